/*
 * Runs the main screen, where five list fragments are switched so that one is shown at a time,
 * chosen by a CHANNEL value. Clicks, launch intents and push intents all go through switchChannel,
 * which picks the bottom tab with updateTabSelection and the visible fragment with
 * showChannelFragment. The master and near sub-tabs share the MASTER bottom tab, and nearTabActive
 * remembers which of the two was picked last. A user search poller reports matches to onUserFound,
 * which slides a match panel into view. The panel's dislike and greet buttons hide it, restart the
 * poller and post the choice to the server.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.fragment.MessageListFragment;
import com.cydetra.todayDating.fragment.UserListEncounterFragment;
import com.cydetra.todayDating.fragment.UserListFateFragment;
import com.cydetra.todayDating.fragment.UserListNearFragment;
import com.cydetra.todayDating.fragment.UserMasterFragment;
import com.cydetra.todayDating.model.MessagePush;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.network.callback.ResultSubscriber;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.poll.MessagePoller;
import com.cydetra.todayDating.poll.UserInfoListener;
import com.cydetra.todayDating.poll.UserSearchPoller;
import com.cydetra.todayDating.util.Logger;
import com.cydetra.todayDating.util.image.ImageLoader;

import java.text.MessageFormat;

/**
 * 首页
 */
public class GlHomeActivity extends BaseActivity implements UserInfoListener {
	
	/**
	 * Visible only on the MASTER channel; switchChannel hides it for ENCOUNTER, MESSAGE and
	 * USER_CENTER and leaves it as it was for NEAR.
	 */
	@ViewId(R.id.filter)
	protected ViewGroup filterBar;
	/**
	 * Sub-tab whose selected state onClick toggles against nearTab; updateTabSelection never
	 * touches either sub-tab.
	 */
	@ViewId(R.id.tab_friends)
	protected ViewGroup masterTab;
	@ViewId(R.id.tab_near)
	protected ViewGroup nearTab;
	/**
	 * Passed with messageBadgeText to updateBadge each time message data arrives, together with
	 * the unread count.
	 */
	@ViewId(R.id.tab_messages)
	protected ViewGroup messageBadgeContainer;
	@ViewId(R.id.tab_messages_badge_text)
	protected TextView messageBadgeText;
	@ViewId(R.id.tab_friends_label)
	protected TextView masterTabLabel;
	@ViewId(R.id.tab_encounter_label)
	protected TextView encounterTabLabel;
	@ViewId(R.id.tab_messages_label)
	protected ViewGroup messageTab;
	@ViewId(R.id.unread_messages)
	protected TextView unreadCountText;
	@ViewId(R.id.tab_acc)
	protected TextView userCenterTab;
	
	/**
	 * Slides in to translationY 0 and out by its own height. Its tag holds the id of the user on
	 * offer, which the dislike and greet clicks read back.
	 */
	@ViewId(R.id.match_panel)
	protected ViewGroup matchPanel;
	@ViewId(R.id.match_user)
	protected SimpleDraweeView userAvatar;
	@ViewId(R.id.match_dislike)
	protected TextView dislikeButton;
	@ViewId(R.id.match_greet)
	protected TextView greetButton;
	
	protected UserListFateFragment fateFragment;
	protected UserListNearFragment nearFragment;
	protected UserListEncounterFragment encounterFragment;
	protected MessageListFragment messageFragment;
	protected UserMasterFragment masterFragment;
	
	/**
	 * Last channel given to switchChannel; a NEAR switch stores NEAR even though no bottom tab
	 * changes.
	 */
	protected CHANNEL currentChannel;
	/**
	 * True after the near sub-tab is picked and false after the master sub-tab.
	 * showChannelFragment reads it so that the MASTER channel reopens whichever list was chosen
	 * last.
	 */
	protected boolean nearTabActive;
	/**
	 * Wall-clock time of the last back press that showed the exit toast; 0 means there has been no
	 * such press yet.
	 */
	protected long lastBackPressTime;

	/**
	 * The enum has no toString override, so the extra "t" holds the constant's name, which
	 * onCreate and onNewIntent turn back into a CHANNEL with valueOf.
	 */
	public static void start(BaseActivity activity, CHANNEL channel) {
		Intent intent = new Intent(activity, GlHomeActivity.class);
		intent.putExtra("t", channel.toString());
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		// All five fragments are hidden before any channel is chosen, so nothing shows until
		// switchChannel picks one.
		fateFragment = (UserListFateFragment) findFragment(R.id.fragment_friends);
		nearFragment = (UserListNearFragment) findFragment(R.id.fragment_near);
		encounterFragment = (UserListEncounterFragment) findFragment(R.id.fragment_encounter);
		messageFragment = (MessageListFragment) findFragment(R.id.fragment_messages);
		masterFragment = (UserMasterFragment) findFragment(R.id.fragment_user_master);
		hideFragments(fateFragment, nearFragment, encounterFragment, messageFragment, masterFragment);
		
		// register events
		this.masterTabLabel.setOnClickListener(this);
		this.encounterTabLabel.setOnClickListener(this);
		this.messageTab.setOnClickListener(this);
		this.userCenterTab.setOnClickListener(this);
		
		// switch to the primary page
		this.masterTab.setSelected(true);
		this.masterTab.setOnClickListener(this);
		this.nearTab.setOnClickListener(this);
		try {
			// valueOf throws IllegalArgumentException for a string that names no constant, such as
			// "HOME", and the catch then opens MASTER.
			switchChannel(CHANNEL.valueOf(getStringArg("t", CHANNEL.MASTER.name())));
		} catch (Exception ex) {
			Logger.error(getClass().getSimpleName(), "attempted to open gl page with an illegal tab name!");
			switchChannel(CHANNEL.MASTER);
		}
		
		// The listener is added before search polling starts; onDestroy removes it again but stops
		// neither poller.
		registerEventBus();
		MessagePoller.getInstance().startPolling();
		UserSearchPoller.getInstance().addListener(this);
		UserSearchPoller.getInstance().startPolling();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sent on every resume, including returns from other screens, not only on first display.
		ApiClient.getUserService().postUserSearch(10007).compose(RxSchedulers.ioMainTransformer())
				.subscribe(new GlHomeFirstVisibleObserver(this), new ErrorCallback());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Each case goes through onClick with the matching tab view, so a tab that is already
			// selected stays as it is. NEAR has no case and changes nothing.
			String tab = intent.getStringExtra("t");
			if (!TextUtils.isEmpty(tab)) {
				CHANNEL channel = CHANNEL.valueOf(tab);
				switch (channel) {
					case MASTER: onClick(masterTabLabel); break;
					case ENCOUNTER: onClick(encounterTabLabel); break;
					case MESSAGE: onClick(messageTab); break;
					case USER_CENTER: onClick(userCenterTab); break;
					default: break;
				}
			} else if (intent.hasExtra("message")) {
				MessagePush message = (MessagePush) intent.getSerializableExtra("message");
				// A missing message maps to -1 and returns. pushType 0 opens the conversation with
				// message.userId and then falls into case 1, which selects the message tab; other
				// types do nothing.
				switch (message == null ? -1 : message.pushType) {
					// falls through to open the message tab
					case 0: MessageConverseActivity.start(this, message.userId, message.userName);
					case 1: onClick(messageTab); break;
					default: return;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UserSearchPoller.getInstance().removeListener(this);
	}

	@Override
	public void onBackPressed() {
		// Two presses within 2000 ms send the task to the background instead of finishing. For
		// example, presses at 5000 and 6500 are 1500 apart, so the second one exits; a gap of 2500
		// only shows the toast again and restarts the window.
		if (this.lastBackPressTime != 0 && (System.currentTimeMillis() - this.lastBackPressTime) <= 2000) {
			moveTaskToBack(true);
		} else {
			showToast(R.string.toast_double_tap_to_exit);
			this.lastBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onClick(View v) {
		// Every tab case acts only when the clicked view is not yet selected, so tapping the
		// current tab does nothing.
		switch (v.getId()) {
			case R.id.tab_friends:
				if (!v.isSelected()) {
					v.setSelected(true);
					this.nearTab.setSelected(false);
					// expire near tab active
					this.nearTabActive = false;
					switchChannel(CHANNEL.MASTER);
				}
				break;
			case R.id.tab_near:
				if (!v.isSelected()) {
					v.setSelected(true);
					this.masterTab.setSelected(false);
					// mark near tab active
					this.nearTabActive = true;
					switchChannel(CHANNEL.NEAR);
				}
				break;
			case R.id.tab_messages_label:
			case R.id.tab_messages:
				if (!v.isSelected()) {
					switchChannel(CHANNEL.MESSAGE);
				}
				break;
			case R.id.tab_acc:
				if (!v.isSelected()) {
					switchChannel(CHANNEL.USER_CENTER);
				}
				break;
			// The bottom master label only switches channel and leaves the sub-tab state and
			// nearTabActive as they were, so the list chosen last comes back.
			case R.id.tab_friends_label:
				if (!v.isSelected()) {
					switchChannel(CHANNEL.MASTER);
				}
				break;
			case R.id.tab_encounter_label:
				if (!v.isSelected()) {
					switchChannel(CHANNEL.ENCOUNTER);
				}
				break;
			// Slides the panel down by its height over 500 ms, restarts the poller with a
			// remaining count of 0 and reports the user in the panel tag as not interested.
			case R.id.match_dislike:
				showToast(R.string.first_eliminate_maj);
				this.matchPanel.animate().setDuration(500L).translationY(this.matchPanel.getHeight());
				UserSearchPoller.getInstance().close();
				UserSearchPoller.getInstance().setRemaining(0);
				UserSearchPoller.getInstance().startPolling();
				
				// Api
				String matchUser = (String) this.matchPanel.getTag();
				ApiClient.getUserService().postUserUnInterested(matchUser, "RANDOM")
					.compose(RxSchedulers.ioMainTransformer()).subscribe(new ResultSubscriber(this));
				break;
			// Same sequence as dislike, but the remaining count is 2 and a greet request is sent.
			case R.id.match_greet:
				showToast(R.string.first_welcome_maj);
				this.matchPanel.animate().setDuration(500L).translationY(this.matchPanel.getHeight());
				UserSearchPoller.getInstance().close();
				UserSearchPoller.getInstance().setRemaining(2);
				UserSearchPoller.getInstance().startPolling();
				
				// Api
				String userToGreet = (String) this.matchPanel.getTag();
				ApiClient.getUserService().postUserGreet(userToGreet, "RANDOM")
						.compose(RxSchedulers.ioMainTransformer()).subscribe(new ResultSubscriber(this));
				break;
			default: break;
		}
	}

	@Override
	public final void onUserFound(UserInfo userInfo) {
		// A null user is ignored. The dislike and greet listeners are attached only here, so those
		// buttons get no click handling from this class before the first match.
		if (userInfo != null) {
			this.dislikeButton.setOnClickListener(this);
			this.greetButton.setOnClickListener(this);
			this.matchPanel.setTag(userInfo.id);
			this.matchPanel.animate().setDuration(1000L).translationY(0F);
			ImageLoader.loadUri(userInfo.photo, this.userAvatar);
		}
	}

	@Override
	public void mOnMessageDataReceived(RetroListMessageResult data, boolean initialized) {
		updateBadge(data.unread, this.messageBadgeContainer, this.messageBadgeText);
		// INVISIBLE rather than GONE keeps the text's space in the layout when the count is 0; the
		// formatted text is set either way.
		this.unreadCountText.setVisibility(data.unread > 0 ? View.VISIBLE : View.INVISIBLE);
		this.unreadCountText.setText(MessageFormat.format(getString(R.string.message_unread), data.unread));
	}

	/**
	 * The four bottom-tab channels each select their tab, record the channel, show its fragment
	 * and set the toolbar and filter bar. NEAR only records and shows, because it comes from the
	 * near sub-tab and leaves the bottom tabs as they were.
	 */
	private void switchChannel(CHANNEL channel) {
		switch (channel) {
			case MASTER:
				updateTabSelection(this.masterTabLabel.getId());
				this.currentChannel = channel;
				showChannelFragment(channel);
				hideToolbarRightView();
				this.filterBar.setVisibility(View.VISIBLE);
				break;
			case ENCOUNTER:
				updateTabSelection(this.encounterTabLabel.getId());
				this.currentChannel = channel;
				showChannelFragment(channel);
				setTitleAndActions(getString(R.string.label_encounter_tab), false);
				this.filterBar.setVisibility(View.GONE);
				break;
			case MESSAGE:
				updateTabSelection(this.messageTab.getId());
				this.currentChannel = channel;
				showChannelFragment(channel);
				setTitleAndActions(getString(R.string.label_message_tab), false);
				this.filterBar.setVisibility(View.GONE);
				break;
			case USER_CENTER:
				updateTabSelection(this.userCenterTab.getId());
				this.currentChannel = channel;
				showChannelFragment(channel);
				hideToolbarRightView();
				this.filterBar.setVisibility(View.GONE);
				break;
			case NEAR:
				this.currentChannel = channel;
				showChannelFragment(channel);
				break;
			default: break;
		}
	}

	/**
	 * Compares ids so that only the tab matching tabId ends up selected; an id that matches none
	 * of the four clears all of them.
	 */
	private void updateTabSelection(int tabId) {
		this.masterTabLabel.setSelected(tabId == this.masterTabLabel.getId());
		this.encounterTabLabel.setSelected(tabId == this.encounterTabLabel.getId());
		this.messageTab.setSelected(tabId == this.messageTab.getId());
		this.userCenterTab.setSelected(tabId == this.userCenterTab.getId());
	}

	private void showChannelFragment(CHANNEL channel) {
		switch (channel) {
			case MASTER:
				// When nearTabActive is true, control falls through into the NEAR case. The
				// reassignment of channel does not steer the switch; the missing return and break
				// do.
				if (this.nearTabActive) {
					// picks up near fragment
					channel = CHANNEL.NEAR;
					// falls through to the near case
				} else {
					showFragment(fateFragment);
					hideFragments(nearFragment, encounterFragment, messageFragment, masterFragment);
					return;
				}
			case NEAR:
				showFragment(nearFragment);
				hideFragments(fateFragment, encounterFragment, messageFragment, masterFragment);
				break;
			case ENCOUNTER:
				showFragment(encounterFragment);
				hideFragments(fateFragment, nearFragment, messageFragment, masterFragment);
				break;
			case MESSAGE:
				showFragment(messageFragment);
				hideFragments(fateFragment, nearFragment, encounterFragment, masterFragment);
				break;
			case USER_CENTER:
				showFragment(masterFragment);
				hideFragments(fateFragment, nearFragment, encounterFragment, messageFragment);
				break;
			default: break;
		}
	}

	/**
	 * The constant names double as the string values of the "t" extra, so renaming one changes
	 * what start, onCreate and onNewIntent pass between them.
	 */
	public enum CHANNEL {

		MASTER, NEAR, ENCOUNTER, MESSAGE, USER_CENTER

	}
	
}
