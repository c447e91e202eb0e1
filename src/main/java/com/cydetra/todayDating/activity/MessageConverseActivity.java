/*
 * Runs a chat screen with one other user. It loads the message list for the userId passed in the
 * Intent, sends typed text or a chosen option through the message service, handles taps on red
 * messages and voice playback, and sends the user to membership payment. A second path through
 * onActivityResult lets the user take or pick a photo, crop it square and upload it as the avatar.
 * Request 1121 results choose camera (1123) or gallery (1120), both paths end in Crop, and the
 * crop result (6709) is posted with a timestamp. The imagePath and outputFile fields carry file
 * paths between these steps, and payment results 11221 and 11222 reload the messages.
 */
package com.cydetra.todayDating.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soundcloud.android.crop.Crop;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.MessageConverseAdapter;
import com.cydetra.todayDating.dialog.BaseDialogFragment;
import com.cydetra.todayDating.dialog.MessageRedFragment;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.listener.MessageConverseListener;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.model.MessageConverse;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.poll.MessagePoller;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.util.StorageDirectory;
import com.cydetra.todayDating.util.JsonHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageConverseActivity extends BaseActivity implements MessageConverseListener {
    @ViewId(value = R.id.list_messages)
    protected RecyclerView messageList;

    @ViewId(value = R.id.container_red)
    protected TextView vipBanner;

    @ViewId(value = R.id.container_input)
    protected ViewGroup inputBar;

    @ViewId(value = R.id.input_message)
    protected EditText messageInput;

    @ViewId(value = R.id.send)
    protected TextView sendButton;

    @ViewId(value = R.id.avatar)
    protected SimpleDraweeView avatarView;

    /**
     * While this is null, onClick sends the red flag as 0.
     */
    protected MessageConverse converse;
    protected MessageConverseAdapter conversAdapter;
    protected String userId;

    /**
     * Released in onDestroy; while it is non-null, playVoice ignores new requests.
     */
    protected MediaPlayer mediaPlayer;

    /**
     * Opens the chat with request code 1121, so the caller's onActivityResult sees this screen's
     * result under 1121; userId and userName travel as extras that onCreate reads back.
     */
    public static void start(BaseActivity activity, String userId, String userName) {
        Intent intent = new Intent(activity, MessageConverseActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        activity.startActivityForResult(intent, 1121);
    }

    /**
     * Fragment variant of start: the result goes to the fragment under the same request code 1121.
     */
    public static void start(BaseFragment fragment, String userId, String userName) {
        Intent intent = new Intent(fragment.pGetActivity(), MessageConverseActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        fragment.startActivityForResult(intent, 1121);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1. 读取界面参数
        this.userId = this.getStringArg("userId", (String) null);
        // A missing or empty userId finishes the screen before any layout is set, since every
        // request below is keyed on it.
        if (TextUtils.isEmpty(this.userId)) {
            this.finish();
            return;
        }
        this.setContentWithSwipeBack(R.layout.slide_chat, null);
        String userName = this.getStringArg("userName", (String) null);
        this.setToolbarTitle(userName);
        // The unread count request runs alongside the message load started below; both are
        // asynchronous.
        this.loadUnreadCount();
        // 2. 设置所有的界面相关
        this.conversAdapter = new MessageConverseAdapter();
        this.conversAdapter.setMessageListener(this);
        this.messageList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // Banner, send and avatar taps all arrive in onClick below.
        this.vipBanner.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.avatarView.setOnClickListener(this);
        messageInput.setOnEditorActionListener(new ConverseEditorActionListener(this));
        // The first load passes mask state 1 and clean true; the reload after payment passes 1 and
        // false, and mOnMessageDataReceived passes 0 and false.
        this.loadMessages(1, true);
        this.registerEventBus();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from MessagePoller and frees any held player before the base teardown runs.
        MessagePoller.getInstance().removeListener(this);
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Source image for the crop: the gallery path from result 11191, or the camera output file
     * created before request 1123.
     */
    protected String imagePath;
    /**
     * Destination of the square crop, a new timestamped .jpg in the avatar subdirectory each time.
     */
    protected File outputFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Results from requests 1119 and 1122 both refresh the unread count; only 11221 and
            // 11222 also reload the messages, with mask 1 and no clean.
            case 1119:
            case 1122:
                loadUnreadCount();
                switch (resultCode) {
                    case 11221:
                    case 11222:
                        this.loadMessages(1, false);
                        break;
                }
                break;
            case 1120:
                // The images extra is a JSON array of Photo and only the first entry is used; an
                // empty array or a null first entry ends here before the masker is shown.
                if (data != null) {
                    String images = data.getStringExtra("images");
                    Photo[] photos = JsonHelper.getInstance().fromJson(images, Photo[].class);
                    if (ArrayUtil.isEmpty(photos) || photos[0] == null) {
                        break;
                    }
                    pShowStateMasker(10);
                    String path = photos[0].path;
                    switch (resultCode) {
                        case 11191:
                            this.imagePath = path;
                            GlSysApp.getInstance();
                            // The file name is the current time in milliseconds, for example
                            // 1234567890123.jpg.
                            this.outputFile = StorageDirectory.createSubDirectory("avatar").getFile(String.format(
                                    "%s.jpg", System.currentTimeMillis()));

                            Crop crop = Crop.of(
                                    Uri.fromFile(new File(imagePath)),
                                    Uri.fromFile(outputFile));
                            crop.asSquare()
                                    .start(this);
                            break;
                    }
                }
                break;
            case 1121:
                switch (resultCode) {
                    // 11211 goes to the camera, 11212 to the gallery picker, and 11193 is passed
                    // up unchanged through setResult.
                    case 11211: {
                        GlSysApp.getInstance();
                        File file = StorageDirectory.createSubDirectory("avatar").getFile(String.format(
                                "%s.jpg", System.currentTimeMillis()));
                        imagePath = file.getAbsolutePath();
                        // Asks a camera app to write the photo into file; imagePath is set first
                        // so that the 1123 branch can crop it.
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.putExtra("output", Uri.fromFile(file));
                        // If no activity can take the capture intent, the exception is only
                        // printed and the flow stops.
                        try {
                            this.startActivityForResult(intent, 1123);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 11212: {
                        GallerySelectorActivity.start(this);
                        break;
                    }
                    case 11193:
                        setResult(resultCode);
                        break;
                }
                break;
            case 1123:
                // Anything but RESULT_OK returns before a crop is started.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                GlSysApp.getInstance();
                this.outputFile = StorageDirectory.createSubDirectory("avatar").getFile(String.format(
                        "%s.jpg", System.currentTimeMillis()));

                Crop crop = Crop.of(
                        Uri.fromFile(new File(imagePath)),
                        Uri.fromFile(outputFile));
                crop.asSquare()
                        .start(this);
                break;
            case 6709:
                // Handles the result of the Crop activity started above: the cropped file is
                // uploaded as image/jpg, and the same timestamp is given to both the upload and
                // ConverseUserSubscriber.
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = Crop.getOutput(data);
                    if (resultUri != null) {
                        String path = resultUri.getPath();
                        long timestamp = System.currentTimeMillis();
                        pShowStateMasker(10);
                        ApiClient.getUserService().postUserAvatar(timestamp, RequestBody.create(
                                MediaType.parse("image/jpg"), new File(path)))
                                .compose(RxSchedulers.ioMainTransformer())
                                .subscribe(new ConverseUserSubscriber(this, this, timestamp));
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                this.finish();
                break;
            case R.id.container_red:
                PayMemberActivity.start(this);
                break;
            case R.id.send:
                // Empty text shows a tip and nothing is sent.
                if (TextUtils.isEmpty(this.messageInput.getText())) {
                    this.showToast(R.string.msg_input_tips);
                    return;
                }
                this.pShowStateMasker(10);
                String targetUserId = this.userId;
                String content = this.messageInput.getText()
                        .toString();
                int optionFlag = 0;
                int redFlag;
                // The red flag is 1 only when the loaded conversation's redStatus is 50302; every
                // other status, or no conversation loaded yet, sends 0.
                if (this.converse != null && this.converse.redStatus == 50302) {
                    redFlag = 1;
                } else {
                    redFlag = 0;
                }
                // Typed messages go out with type 50001 and option flag 0; onOptionSelected uses
                // the same type with option flag 1.
                ApiClient.getMessageService().postMessageWrite(targetUserId, content, 50001, optionFlag, redFlag)
                        .compose(RxSchedulers.ioMainTransformer())
                        .subscribe(new ConverseSendSubscriber(this, this));
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public final void onBackClick() {
        // Reloads the list with mask 1 and clean true, the same call that onCreate makes.
        this.loadMessages(1, true);
    }

    @Override
    public void mOnMessageDataReceived(RetroListMessageResult messageResult, boolean needClean) {
        // Reloads only when needClean is false and unread is above 0. For example, unread 3 with
        // needClean false calls loadMessages(0, false), while unread 0 does nothing.
        if (needClean || messageResult.unread <= 0) {
            return;
        }
        loadMessages(0, false);
    }

    @Override
    public final void onPositionSelected(int position) {
        Message message = this.conversAdapter.getMessage(position);
        if (message != null) {
            // 50301 opens MessageRedFragment with this activity passed in, and 50302 and 50303
            // only show toasts; any other redStatus does nothing.
            switch (message.redStatus) {
                case 50301:
                    MessageRedFragment.showRedMessage(this, this.getSupportFragmentManager(),
                            message, this);
                    break;
                case 50302:
                    this.showToast(R.string.msg_red_opened);
                    break;
                case 50303:
                    this.showToast(R.string.msg_red_refund);
                    break;
            }
        }
    }

    @Override
    public final void openRedMessage(final BaseDialogFragment dialogFragment, final
    Message message) {
        // The subscriber is given the dialog and the message along with this activity.
        ApiClient.getMessageService().postMessageOpenRed(message.id)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ConverseOpenRedSubscriber(this, this, dialogFragment, message));
    }

    @Override
    public final void onAvatarClick() {
        UserInfo userInfo = UserSessionStore.getInstance().getUser(this.getApplicationContext());

        // With no stored user the tap does nothing; vipStatus 1 opens the profile with bottom 2,
        // and any other status uses bottom 1.
        if (userInfo != null) {
            if (userInfo.vipStatus == 1) {
                new UserExplorerActivity.Builder()
                        .setBottom(2)
                        .setUserId(this.userId)
                        .setFrom("MESSAGE_CONVERSE")
                        .build(this);
            } else {
                new UserExplorerActivity.Builder()
                        .setBottom(1)
                        .setUserId(this.userId)
                        .setFrom("MESSAGE_CONVERSE")
                        .build(this);
            }
        }
    }

    @Override
    public final void onOptionSelected(PropertyOption option) {
        this.pShowStateMasker(10);
        // Sends the option's answerDesc as the text with option flag 1 and red flag 0, whatever
        // the conversation's redStatus is.
        ApiClient.getMessageService()
                .postMessageWrite(this.userId, option.answerDesc, 50001, 1, 0)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ConverseOptionSubscriber(this, this));
    }

    @Override
    public final void playVoice(final SimpleDraweeView avatar, int position) {
        // New requests are ignored while mediaPlayer is non-null or the position is negative.
        if (this.mediaPlayer != null || position < 0) {
            return;
        }

        Message message = this.conversAdapter.getMessage(position);
        // message.detail is the source passed to ConversePlayAudioFunc; messages without detail
        // are skipped, and errors go to ConverseErrorToastAction.
        if (message != null && !TextUtils.isEmpty(message.detail)) {
            rx.Observable.just(message.detail)
                    .compose(RxSchedulers.ioMainTransformer())
                    .map(new ConversePlayAudioFunc(this))
                    .subscribe(new ConversePlayAudioAction(this, avatar), new
                            ConverseErrorToastAction(this));
        }
    }

    @Override
    public final void openSchema(String schema) {
        Intent intent = new Intent(this, ClientSchemaActivity.class);
        // The schema string becomes the Intent data; request 1121 routes its result to the 1121
        // branch of onActivityResult.
        intent.setData(Uri.parse(schema));
        this.startActivityForResult(intent, 1121);
    }

    private void loadUnreadCount() {
        // Counts for this user with the constant 103; failures go to an ErrorCallback built with
        // false.
        ApiClient.getMessageService()
                .postMessageDetailCount(this.userId, 103)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ConverseTimeStampSubscriber(this), new ErrorCallback(false));
    }

    protected final void loadMessages(int maskState, boolean clean) {
        // maskState goes to pShowStateMasker before the request; clean is handed to
        // ConverseMessageSubscriber, and failures go to ConverseNetworkErrorSubscriber.
        this.pShowStateMasker(maskState);
        ApiClient.getMessageService().postMessageDetail(this.userId)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ConverseMessageSubscriber(this, clean), new
                        ConverseNetworkErrorSubscriber(this));
    }
}
