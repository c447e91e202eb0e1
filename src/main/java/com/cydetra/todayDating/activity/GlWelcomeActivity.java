/*
 * Runs the launch screen: it prepares the local database, starts location lookup, lets a new user
 * pick gender and age, and submits registration with the located city and province. Each time the
 * window regains focus, a 1500 ms timer fires GlWelcomeLauncherAction, and a newer timer replaces
 * one still pending. enterHome opens the home screen on ENCOUNTER or MASTER depending on the
 * stored Logical record, and finishes this activity in both cases. The age dialog reports back
 * through onIndexChanged.
 */
package com.cydetra.todayDating.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.database.ChineseTable;
import com.cydetra.todayDating.database.AppLauncherTable;
import com.cydetra.todayDating.database.LogicalTable;
import com.cydetra.todayDating.database.PropertyTable;
import com.cydetra.todayDating.database.serializers.AppLauncherPaySerializer;
import com.cydetra.todayDating.database.serializers.ClientVersionSerializer;
import com.cydetra.todayDating.database.serializers.IntegerArraySerializer;
import com.cydetra.todayDating.database.serializers.UserQuestionArraySerializer;
import com.cydetra.todayDating.dialog.UserRegisterAgeFragment;
import com.cydetra.todayDating.dialog.UserRegisterProtocolFragment;
import com.cydetra.todayDating.listener.IndexListener;
import com.cydetra.todayDating.fragment.UserRegisterSuccessFragment;
import com.cydetra.todayDating.manage.LocationHelper;
import com.cydetra.todayDating.model.AppLauncher;
import com.cydetra.todayDating.model.ClientVersion;
import com.cydetra.todayDating.model.Logical;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserQuestion;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Sprinkles;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class GlWelcomeActivity extends BaseActivity implements IndexListener {

	@ViewId(R.id.splash_top)
	protected ViewGroup splashRoot;
	@ViewId(R.id.register_gender_icon)
	protected ImageView genderIcon;
	@ViewId(R.id.register_panel)
	protected ViewGroup genderPanel;
	@ViewId(R.id.register_gender_label)
	protected TextView genderLabel;
	@ViewId(R.id.register_gender_avatar)
	protected ImageView genderAvatar;
	@ViewId(R.id.register_age_label)
	protected TextView ageLabel;
	@ViewId(R.id.register_submit)
	protected TextView registerButton;
	@ViewId(R.id.register_protocol)
	protected TextView protocolLink;

	/**
	 * Holds the pending launch timer so that a focus change can replace it and onDestroy can
	 * cancel it.
	 */
	protected Subscription timerSubscription;
	protected UserRegisterSuccessFragment registerSuccessFragment;

	/**
	 * 1 goes with the male label and background and 2 with the female ones; the gender click
	 * toggles between them.
	 */
	protected int gender = 1;
	/**
	 * Starting age shown on the label; replaced by whatever index the age dialog reports.
	 */
	protected int age = 24;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// initialize table schema
		Sprinkles database = Sprinkles.init(GlSysApp.getInstance(), "dating.db");
		database.registerType(Integer[].class, new IntegerArraySerializer());
		database.registerType(UserQuestion[].class, new UserQuestionArraySerializer());
		database.registerType(AppLauncher.Pay.class, new AppLauncherPaySerializer());
		database.registerType(ClientVersion.class, new ClientVersionSerializer());
		database.registerType(PropertyOption.TYPE.class, new PropertyOption());
		database.addMigration(ChineseTable.getInstance());
		database.addMigration(PropertyTable.getInstance());
		database.addMigration(AppLauncherTable.getInstance());
		database.addMigration(LogicalTable.getInstance());
		ChineseTable.getInstance().indexByLevel();
		
		// start location
		LocationHelper.getInstance().startLocation();
		
		timber.log.Timber.plant(new timber.log.Timber.DebugTree());
		// The success fragment comes from the layout and starts hidden.
		registerSuccessFragment = (UserRegisterSuccessFragment) findFragment(R.id.fragment_register_success);
		hideFragments(registerSuccessFragment);
		
		// register events
		this.genderIcon.setOnClickListener(this);
		this.genderAvatar.setOnClickListener(this);
		this.ageLabel.setOnClickListener(this);
		this.registerButton.setOnClickListener(this);
		this.protocolLink.setOnClickListener(this);
		this.ageLabel.setText(getString(R.string.register_default_age, age));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unsubscribing stops a pending timer from calling GlWelcomeLauncherAction after the
		// activity is destroyed.
		if (this.timerSubscription != null && !this.timerSubscription.isUnsubscribed()) {
			this.timerSubscription.unsubscribe();
			this.timerSubscription = null;
		}
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, analytics is told the process is ending, and
		// System.exit(0) then ends the whole process, not just this activity.
		super.onBackPressed();
		MobclickAgent.onKillProcess(getApplicationContext());
		System.exit(0);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Focus comes back after each dialog; a timer still pending is replaced, not left running
			// beside the new one.
			if (this.timerSubscription != null) {
				this.timerSubscription.unsubscribe();
			}
			// callback to enter app home page
			this.timerSubscription = rx.Observable.timer(1500L, TimeUnit.MILLISECONDS)
					.compose(RxSchedulers.ioMainTransformer()).subscribe(new GlWelcomeLauncherAction(this), new ErrorCallback(false));
		}
	}

	/** events callback */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.register_gender_icon:
			case R.id.register_gender_avatar:
				// A gender value other than 1 or 2 is left unchanged and the panel is not redrawn.
				switch (this.gender) {
					case 1:
						this.gender = 2;
						this.genderPanel.setBackgroundResource(R.drawable.register_bg_female);
						this.genderLabel.setText(R.string.user_female_label);
						this.genderLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.register_female_hint, 0, 0);
						break;
					case 2:
						this.gender = 1;
						this.genderPanel.setBackgroundResource(R.drawable.register_bg_male);
						this.genderLabel.setText(R.string.user_male_label);
						this.genderLabel.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.register_male_hint, 0, 0);
						break;
					default: break;
				}
				break;
			case R.id.register_age_label:
				// The dialog is created by class name and given this activity as its callback, so
				// the chosen value arrives in onIndexChanged.
				UserRegisterAgeFragment ageFragment = (UserRegisterAgeFragment) UserRegisterAgeFragment.instantiate(this,
						UserRegisterAgeFragment.class.getName());
				ageFragment.setCallback(this);
				ageFragment.show(getSupportFragmentManager(), UserRegisterAgeFragment.class.getName());
				break;
			case R.id.register_submit: {
				pShowStateMasker(10);
				// The request carries the current age and gender plus the city and province
				// LocationHelper holds at the moment of the click. Success and failure go to
				// separate handlers that receive this activity.
				ApiClient.getUserService().postUserRegister(this.age, this.gender, LocationHelper.getInstance().getCity(), 
						LocationHelper.getInstance().getProvince()).compose(RxSchedulers.ioMainTransformer())
							.subscribe(new GlWelcomeRegisterAction(this), new GlWelcomeRegisterErrorAction(this));
			}
				break;
			case R.id.register_protocol:
				UserRegisterProtocolFragment protocolDialog = new UserRegisterProtocolFragment(); 
				protocolDialog.show(getSupportFragmentManager(), UserRegisterProtocolFragment.class.getName());
				break;
			default: break;
		}
	}

	@Override
	public final void onIndexChanged(int index) {
		// The index is stored as the age itself, so index 30 makes age 30 and puts 30 into the
		// label text.
		this.age = index;
		this.ageLabel.setText(getString(R.string.register_default_age, age));
	}
	
	protected final void showExitDialog() {
		// Skipped while the activity is finishing. The dialog cannot be cancelled, so pressing OK,
		// handled by WelcomeBackClickListener, is the only way to close it.
		if (!isFinishing()) {
			new AlertDialog.Builder(this).setCancelable(false).setMessage(getString(R.string.dialog_exit_content))
				.setPositiveButton(android.R.string.ok, new WelcomeBackClickListener(this)).create().show();
		}
	}
	
	protected final void enterHome() {
		// judge if should enter encounter page
		LogicalTable.getInstance();
		Logical logical = LogicalTable.loadLogical();
		// With no stored Logical, or one that reports it was opened today, home opens on MASTER.
		// Otherwise today's date is saved before home opens on ENCOUNTER. Both branches finish
		// this activity, so pressing back from home does not come back here.
		if (logical == null || logical.hasOpenToday()) {
			GlHomeActivity.start(this, GlHomeActivity.CHANNEL.MASTER);
			finish();
		} else {
			logical.lastOpenDate = Logical.today(); logical.save();
			GlHomeActivity.start(this, GlHomeActivity.CHANNEL.ENCOUNTER);
			finish();
		}
	}

}
