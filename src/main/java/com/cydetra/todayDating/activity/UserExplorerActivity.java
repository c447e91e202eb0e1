/*
 * Shows one user's profile at a time and lets the viewer step through a list of user ids, greet
 * the shown user or open the membership screen. Callers fill a Builder, which travels as the
 * Serializable extra "build"; onCreate reads it back and loadUser requests the profile.
 * onUserFound installs a fresh adapter for the loaded user and sets up the bottom controls
 * according to builder.bottom. Results of child screens with request codes 1120 and 1122 are
 * replayed in onActivityResult, finish returns the recorded viewed ids, and mOnMessageDataReceived
 * keeps the message-tab badge current until onDestroy removes the poller listener.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.UserExplorerAdapter;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.holder.UserMasterBodyHolder;
import com.cydetra.todayDating.listener.UserMasterListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.poll.MessagePoller;
import com.cydetra.todayDating.rely.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.cydetra.todayDating.util.ArrayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserExplorerActivity extends BaseActivity implements UserMasterListener {

    /**
     * Launch parameters; the whole object is put into the intent under "build" and read back in
     * onCreate, so every field must stay serializable.
     */
    public static class Builder implements Serializable {

        private static final long serialVersionUID = -5284363245955512200L;

        public String userId;

        public String from;

        /**
         * Ids the next button cycles through; the shown user is looked up in it with indexOf.
         */
        public List<String> userIdList;

        /**
         * Bottom mode used by onUserFound: 0 shows the greet bar, 1 the member button, 2 hides
         * both; mode 1 also changes how onActivityResult reacts.
         */
        public int bottom = 0;

        public Builder setUserId(String uid) {
            userId = uid;
            return this;
        }

        public Builder setUserIdList(List<String> list) {
            userIdList = list;
            return this;
        }

        public Builder setFrom(String fromChn) {
            from = fromChn;
            return this;
        }

        public Builder setBottom(int bottomAction) {
            bottom = bottomAction;
            return this;
        }

        /**
         * Both overloads start the screen with request code 1119; this one routes the result to
         * the fragment.
         */
        public void build(BaseFragment fragment) {
            Intent intent = new Intent(fragment.pGetActivity(), UserExplorerActivity.class);
            intent.putExtra("build", this);

            fragment.startActivityForResult(intent, 1119);
        }

        public void build(BaseActivity activity) {
            Intent intent = new Intent(activity, UserExplorerActivity.class);
            intent.putExtra("build", this);

            activity.startActivityForResult(intent, 1119);
        }
    }

    @Injector.ViewId(value = R.id.user_explorer_send_message)
    protected ViewGroup greetBar;

    @Injector.ViewId(value = R.id.user_explorer_next)
    protected ImageView nextButton;

    @Injector.ViewId(value = R.id.user_explorer_member)
    protected TextView memberButton;

    @Injector.ViewId(value = R.id.user_explorer_back)
    protected ImageView backButton;

    @Injector.ViewId(value = R.id.user_explorer_list)
    protected RecyclerView recyclerView;

    @Injector.ViewId(value = R.id.home_tab_message)
    protected ViewGroup messageTab;

    @Injector.ViewId(value = R.id.home_unread_badge)
    protected TextView unreadBadge;

    protected Builder builder;

    /**
     * 已经查看的用户id
     */
    protected ArrayList<String> viewedUserIds;

    protected UserExplorerAdapter adapter;

    protected UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerEventBus();

        builder = (Builder) getSerializableArg("build");

        // A missing builder or empty start id ends the screen before any view or list is set up.
        if (builder == null || TextUtils.isEmpty(builder.userId)) {
            finish();
            return;
        }

        viewedUserIds = new ArrayList<>();

        setContentWithSwipeBack(R.layout.glv_user_explorer, null);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(GlSysApp.getInstance()).color(GlSysApp.getAppResources().getColor(R.color.theme_color_divide)).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(GlSysApp.getInstance(), LinearLayoutManager.VERTICAL, false));

        loadUser(builder.userId);

        // poll messages
        MessagePoller.getInstance().fetchMessages(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Result codes 11202 and 11203 replay the next and member clicks through onClick, so
            // that logic stays in one place.
            case 1120: {
                switch (resultCode) {
                    case 11202:

                        // next user
                        onClick(nextButton);
                        break;

                    case 11203:

                        // member activity
                        onClick(memberButton);
                        break;
                }
                break;
            }

            case 1122: {
                switch (resultCode) {
                    case 11221:
                    case 11222:

                        // Only in bottom mode 1 is the child's code passed on to this screen's
                        // caller and both bottom controls hidden; other modes ignore it.
                        switch (builder.bottom) {
                            case 1:
                                setResult(resultCode);

                                greetBar.setVisibility(View.GONE);
                                memberButton.setVisibility(View.GONE);
                                break;
                        }

                        break;
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops badge updates for a destroyed activity.
        MessagePoller.getInstance().removeListener(this);
    }

    @Override
    public void finish() {

        // When any ids were recorded, code 11195 replaces whatever result was set earlier, such as
        // the one passed on in onActivityResult; the ids go out both as a list and as text like
        // "[a, b]".
        if (!ArrayUtil.isEmpty(viewedUserIds)) {
            Intent intent = new Intent();

            intent.putStringArrayListExtra("user", viewedUserIds);
            intent.putExtra("userId", viewedUserIds.toString());

            setResult(11195, intent);
        }

        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_explorer_back: {
                finish();
            }
            break;

            case R.id.user_explorer_next: {

                // Load next user
                if (ArrayUtil.isEmpty(builder.userIdList)) {
                    // With no list to step through, next simply closes the screen.
                    finish();
                } else {
                    // builder.userId is the shown user, whom loading takes out of the list, so
                    // index is mostly -1, which selects element 0.
                    int index = builder.userIdList.indexOf(builder.userId);

                    // Stepping wraps around: for a list of size 3, index 1 loads element 2, index
                    // 2 loads element 0, and index -1 loads element 0; a single-entry list that
                    // holds the shown id closes instead.
                    if (builder.userIdList.size() == 1 && index == 0) {

                        // ONLY ONE USER
                        finish();
                    } else if (index < 0 && builder.userIdList.size() == 0) {

                        // INVALID USER
                        finish();
                    } else if (index + 1 >= builder.userIdList.size()) {

                        // LAST USER
                        loadUser(builder.userIdList.get(0));
                    } else {

                        // NOT THE LAST ONE
                        loadUser(builder.userIdList.get(index + 1));
                    }
                }
            }
            break;

            case R.id.user_explorer_member: {
                PayMemberActivity.start(this);
            }
            break;

            case R.id.user_explorer_send_message: {
                // A user already greeted gets a toast and no second request.
                if (userInfo.greetStatus) {
                    showToast(R.string.user_master_send_message_oldy);
                    return;
                }

                pShowStateMasker(10);
                // The greet names builder.userId with the source tag "EXPLORER"; success and
                // failure go to separate handlers.
                ApiClient.getUserService().postUserGreet(builder.userId, "EXPLORER")
                        .compose(RxSchedulers.ioMainTransformer())
                        .subscribe(new UserExplorerGreetObserver(this), new UserExplorerErrorHandler(this));
            }
            break;

            case R.id.home_tab_message: {

                GlHomeActivity.start(this, GlHomeActivity.CHANNEL.MESSAGE);

                // Leaving through the tab also runs the overridden finish, so viewed ids are still
                // returned.
                finish();
            }
            break;

            default:
                // Ids not handled here fall through to BaseActivity.
                super.onClick(v);
                break;
        }
    }

    @Override
    public final void onBackClick() {
        // Reloads the user the screen was opened with.
        loadUser(builder.userId);
    }

    @Override
    public void mOnMessageDataReceived(RetroListMessageResult result, boolean initialized) {

        // Only the unread count is used; the initialized flag is ignored.
        updateBadge(result.unread, messageTab, unreadBadge);
    }

    @Override
    public void onHeaderAvatarClick(View v, int position) {
        // The avatar always opens the gallery at the first image, while an album tap opens it at
        // the tapped position; both pass the user id and bottom mode on.
        new GalleryHdActivity.Builder()
                .setFace(GalleryHdActivity.Builder.FACE.SHOW)
                .setImages(Arrays.asList(userInfo.imageList))
                .setPosition(0)
                .setUserId(builder.userId)
                .setBottom(builder.bottom)
                .build(this);
    }

    @Override
    public void onHeaderAlbumClick(RecyclerView.ViewHolder holder, int position) {
        new GalleryHdActivity.Builder()
                .setFace(GalleryHdActivity.Builder.FACE.SHOW)
                .setImages(Arrays.asList(userInfo.imageList))
                .setPosition(position)
                .setUserId(builder.userId)
                .setBottom(builder.bottom)
                .build(this);
    }

    @Override
    public void onHeaderPercentClick(View v, int position) {
    }

    @Override
    public void onHeaderMemberClick(View v, int position) {
    }

    @Override
    public void onBodyClick(UserMasterBodyHolder.UserMasterBodyData data) {
    }

    @Override
    public void onBodyUserStatusClick() {
        PayMemberActivity.start(this);
    }

    private void loadUser(String userId) {

        pShowStateMasker(1);
        // builder.from is sent with every profile request; the response goes to
        // UserExplorerUserObserver or, on error, UserExplorerErrorAction.
        ApiClient.getUserService().postUserInfo(userId, builder.from).compose(RxSchedulers.ioMainTransformer())
                .subscribe(new UserExplorerUserObserver(this), new UserExplorerErrorAction(this));
    }

    protected final void onUserFound(UserInfo user) {
        // A new adapter is built per loaded user and replaces the previous one on the list.
        adapter = new UserExplorerAdapter(user);

        adapter.setOnUserTemplateClickListener(this);

        recyclerView.setAdapter(adapter);

        switch (builder.bottom) {
            case 0:
                // Only the bar's first child is disabled for an already greeted user; the bar
                // stays clickable, and onClick then shows the toast.
                greetBar.getChildAt(0).setEnabled(!user.greetStatus);
                greetBar.setVisibility(View.VISIBLE);
                greetBar.setOnClickListener(this);
                break;

            case 1:
                memberButton.setVisibility(View.VISIBLE);
                break;

            case 2:
                greetBar.setVisibility(View.GONE);
                memberButton.setVisibility(View.GONE);
                break;
        }

        // Back, next and member only respond to taps after the first user has loaded, since their
        // listeners are set here.
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        memberButton.setOnClickListener(this);
    }
}
