/*
 * Loads the signed-in user from UserSessionStore and fills a profile screen with that user's
 * stored values. Each editable row opens a picker dialog, and the dialog reports back through
 * PropertyOptionListener callbacks on this activity. Each callback updates the row text, usually
 * writes the choice into the in-memory UserInfo, and queues a server field name with its new value
 * in pendingUpdates. Submitting sends the whole map in one postUpdateUserInfo request, or just
 * closes the screen when nothing was changed. Callers open the screen with startFromActivity or
 * startFromFragment, and both use request code 1119 so the caller can get a result back.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.listener.PropertyOptionListener;
import com.cydetra.todayDating.dialog.UserBaseAcceptBabyFragment;
import com.cydetra.todayDating.dialog.UserBaseAcceptCloseFragment;
import com.cydetra.todayDating.dialog.UserBaseAcceptDistanceFragment;
import com.cydetra.todayDating.dialog.UserBaseAcceptParentFragment;
import com.cydetra.todayDating.dialog.UserBaseBirthdayFragment;
import com.cydetra.todayDating.dialog.UserBaseBloodFragment;
import com.cydetra.todayDating.dialog.UserBaseCareerFragment;
import com.cydetra.todayDating.dialog.UserBaseCharmingFragment;
import com.cydetra.todayDating.dialog.UserBaseCityFragment;
import com.cydetra.todayDating.dialog.UserBaseEducationFragment;
import com.cydetra.todayDating.dialog.UserBaseFavorFragment;
import com.cydetra.todayDating.dialog.UserBaseHeightFragment;
import com.cydetra.todayDating.dialog.UserBaseHouseFragment;
import com.cydetra.todayDating.dialog.UserBaseMarriageFragment;
import com.cydetra.todayDating.dialog.UserBaseNameFragment;
import com.cydetra.todayDating.dialog.UserBaseNativePlaceFragment;
import com.cydetra.todayDating.dialog.UserBaseSalaryFragment;
import com.cydetra.todayDating.dialog.UserBaseWeightFragment;
import com.cydetra.todayDating.fragment.BaseFragment;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改个人信息界面
 */

public class UserBaseInfoActivity extends BaseActivity implements PropertyOptionListener {

    @ViewId(R.id.user_account_text)
    protected TextView    accountText;
    /**
     * Account, age, constellation and zodiac are read-only here: onCreate fills them but never
     * gives them a click listener.
     */
    @ViewId(R.id.user_age_text)
    protected TextView    ageText;
    @ViewId(R.id.user_constellation_text)
    protected TextView    constellationText;
    @ViewId(R.id.user_zodiac_text)
    protected TextView    zodiacText;
    /**
     * Every row from nameText through wantChildText gets a click listener in onCreate, and onClick
     * maps the row's id to exactly one picker dialog.
     */
    @ViewId(R.id.user_name_text)
    protected TextView    nameText;
    @ViewId(R.id.user_birthday_text)
    protected TextView    birthdayText;
    @ViewId(R.id.user_blood_text)
    protected TextView    bloodText;
    @ViewId(R.id.user_city_text)
    protected TextView    cityText;
    @ViewId(R.id.user_origin_city_text)
    protected TextView    originCityText;
    @ViewId(R.id.user_height_text)
    protected TextView    heightText;
    @ViewId(R.id.user_weight_text)
    protected TextView    weightText;
    @ViewId(R.id.user_degree_text)
    protected TextView    degreeText;
    @ViewId(R.id.user_occupation_text)
    protected TextView    occupationText;
    @ViewId(R.id.user_salary_text)
    protected TextView    salaryText;
    @ViewId(R.id.user_marital_status_text)
    protected TextView    maritalStatusText;
    @ViewId(R.id.user_charm_body_text)
    protected TextView    charmBodyText;
    @ViewId(R.id.user_housing_text)
    protected TextView    housingText;
    @ViewId(R.id.user_like_sex_text)
    protected TextView    likeSexText;
    @ViewId(R.id.user_remote_love_text)
    protected TextView    remoteLoveText;
    @ViewId(R.id.user_accept_love_text)
    protected TextView    acceptLoveText;
    @ViewId(R.id.user_live_parents_text)
    protected TextView    liveParentsText;
    /**
     * Bound to the accept-baby row id; the onClick case for that id and onAcceptBabySelected both
     * drive this view.
     */
    @ViewId(R.id.user_accept_baby_text)
    protected TextView    wantChildText;
    /**
     * Clicking this button goes through the same submit path as the toolbar action.
     */
    @ViewId(R.id.user_submit_button)
    protected TextView    saveButton;

    /**
     * The session user loaded in onCreate. Pickers are seeded from it, and 16 of the 18 callbacks
     * write the new choice back into it, so reopening a picker shows the latest pick rather than
     * the saved value.
     */
    protected UserInfo userInfo;

    /**
     * Maps server field names to new values. Picking the same field twice replaces the earlier
     * entry, so only the last choice is sent. An empty map makes submit simply finish.
     */
    protected Map<String, Object> pendingUpdates;

    /**
     * 从Activity中启动修改信息界面
     *
     * @param activity 当前访问的Activity
     */
    public static void startFromActivity(BaseActivity activity) {
        // Both starters use the same request code, so the caller's result handling can match
        // either entry point with one check.
        activity.startActivityForResult(new Intent(activity, UserBaseInfoActivity.class), 1119);
    }

    /**
     * 从Fragment中启动修改信息界面
     *
     * @param fragment 当前访问的Fragment
     */
    public static void startFromFragment(BaseFragment fragment) {
        // The Intent uses the fragment's host activity as its context, while the fragment itself
        // issues startActivityForResult.
        fragment.startActivityForResult(new Intent(fragment.pGetActivity(), UserBaseInfoActivity.class), 1119);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value returned by getInstance is discarded; the user comes from the static getUser
        // call on the next line.
        UserSessionStore.getInstance();
        this.userInfo = UserSessionStore.getUser(getApplicationContext());
        // With no signed-in user the screen closes without inflating a layout. The else branch
        // keeps the view fields and pendingUpdates from being touched in that case.
        if (this.userInfo == null) {
            finish();
        } else {
            setContentWithSwipeBack(R.layout.user_base_info_layout, null);
            // The map is created fresh on each launch, so edits from an earlier visit that were
            // never submitted are not carried over.
            pendingUpdates = new HashMap<>();
            // 设置标题
            setTitleAndActions(this.userInfo.name, true, R.string.common_submit);
            // 设置用户基本信息
            accountText.setText(this.userInfo.account);
            ageText.setText(getString(R.string.common_format_age, this.userInfo.age));
            constellationText.setText(this.userInfo.constellation);
            zodiacText.setText(this.userInfo.zodiac);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing string field shows
            // the not-filled placeholder instead of a blank row.
            nameText.setText(TextUtils.isEmpty(this.userInfo.name) ? getString(R.string.common_not_filled) : this.userInfo.name);
            birthdayText.setText(TextUtils.isEmpty(this.userInfo.birthday) ? getString(R.string.common_not_filled)
                    : this.userInfo.birthday);
            cityText.setText(TextUtils.isEmpty(this.userInfo.city) ? getString(R.string.common_not_filled)
                    : this.userInfo.city);
            bloodText.setText(TextUtils.isEmpty(this.userInfo.blood) ? getString(R.string.common_not_filled)
                    : this.userInfo.blood);
            originCityText.setText(TextUtils.isEmpty(this.userInfo.originCity)
                    ? getString(R.string.common_not_filled) : this.userInfo.originCity);
            // Height and weight are formatted with MessageFormat patterns from resources. For
            // example, a pattern such as {0}cm with height 170 gives 170cm. Any exception from
            // formatting is printed and skipped, so the rows below are still filled.
            try {
                heightText.setText(MessageFormat.format(getString(R.string.common_format_user_height), this.userInfo.height));
                weightText.setText(MessageFormat.format(getString(R.string.common_edit_user_weight_default), this.userInfo.weight));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Option-valued fields go through PropertyOption.value, with the not-filled string id
            // passed as the second argument, matching the placeholder used for the plain text rows
            // above.
            degreeText
                    .setText(PropertyOption.value(this.userInfo.degree, R.string.common_not_filled));
            occupationText.setText(PropertyOption.value(this.userInfo.occupation,
                    R.string.common_not_filled));
            salaryText.setText(PropertyOption.value(this.userInfo.salary,
                    R.string.common_not_filled));
            maritalStatusText.setText(PropertyOption.value(this.userInfo.maritalStatus,
                    R.string.common_not_filled));
            charmBodyText.setText(PropertyOption.value(this.userInfo.userCharmBody,
                    R.string.common_not_filled));
            housingText.setText(PropertyOption.value(this.userInfo.userHousing,
                    R.string.common_not_filled));
            likeSexText.setText(PropertyOption.value(this.userInfo.userLikeSex,
                    R.string.common_not_filled));
            remoteLoveText.setText(PropertyOption.value(this.userInfo.userRemoteLove,
                    R.string.common_not_filled));
            acceptLoveText.setText(PropertyOption.value(this.userInfo.userAcceptLove,
                    R.string.common_not_filled));
            liveParentsText.setText(PropertyOption.value(this.userInfo.userLiveParents,
                    R.string.common_not_filled));
            wantChildText.setText(PropertyOption.value(this.userInfo.userWantChild,
                    R.string.common_not_filled));
            // 添加监听
            nameText.setOnClickListener(this);
            // All of these rows share this activity as their click listener, and onClick tells
            // them apart by view id.
            birthdayText.setOnClickListener(this);
            cityText.setOnClickListener(this);
            bloodText.setOnClickListener(this);
            heightText.setOnClickListener(this);
            weightText.setOnClickListener(this);
            originCityText.setOnClickListener(this);
            degreeText.setOnClickListener(this);
            occupationText.setOnClickListener(this);
            salaryText.setOnClickListener(this);
            maritalStatusText.setOnClickListener(this);
            charmBodyText.setOnClickListener(this);
            housingText.setOnClickListener(this);
            likeSexText.setOnClickListener(this);
            remoteLoveText.setOnClickListener(this);
            acceptLoveText.setOnClickListener(this);
            liveParentsText.setOnClickListener(this);
            wantChildText.setOnClickListener(this);
            // The bottom save button is wired here as well.
            saveButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case creates its dialog with Fragment.instantiate by class name, seeds it with the
        // current value where the dialog has a setter, attaches a listener and shows it with a
        // fragment tag. The name and city pickers get no current value.
        switch (v.getId()) {
            case R.id.user_name_text://姓名
                UserBaseNameFragment nameFragment = (UserBaseNameFragment) UserBaseNameFragment.instantiate(this,
                        UserBaseNameFragment.class.getName());
                nameFragment.setListener(this);
                nameFragment.show(getSupportFragmentManager(), UserBaseNameFragment.class.getName());
                break;
            case R.id.user_birthday_text://出生日期
                UserBaseBirthdayFragment birthdayFragment = (UserBaseBirthdayFragment) UserBaseBirthdayFragment.instantiate(
                        this, UserBaseBirthdayFragment.class.getName());
                birthdayFragment.setBirthday(userInfo.birthday);
                birthdayFragment.setListener(this);
                birthdayFragment.show(getSupportFragmentManager(), UserBaseBirthdayFragment.class.getName());
                break;
            case R.id.user_city_text://所在地
                UserBaseCityFragment cityFragment = (UserBaseCityFragment) UserBaseCityFragment.instantiate(this,
                        UserBaseCityFragment.class.getName());
                cityFragment.setListener(this);
                cityFragment.show(getSupportFragmentManager(), UserBaseCityFragment.class.getName());
                break;
            case R.id.user_blood_text://血型
                UserBaseBloodFragment bloodFragment = (UserBaseBloodFragment) UserBaseBloodFragment.instantiate(this,
                        UserBaseBloodFragment.class.getName());
                bloodFragment.setBloodType(this.userInfo.blood);
                bloodFragment.setListener(this);
                bloodFragment.show(getSupportFragmentManager(), UserBaseCityFragment.class.getName());
                break;
            case R.id.user_origin_city_text://籍贯
                UserBaseNativePlaceFragment placeFragment = (UserBaseNativePlaceFragment) UserBaseNativePlaceFragment.instantiate(
                        this, UserBaseNativePlaceFragment.class.getName());
                // The native-place picker reports to a UserBaseInfoRegionListener wrapped around
                // this activity, not to the activity directly.
                placeFragment.setListener(new UserBaseInfoRegionListener(this));
                placeFragment.show(getSupportFragmentManager(), UserBaseNativePlaceFragment.class.getName());
                break;
            case R.id.user_height_text://身高
                UserBaseHeightFragment heightFragment = (UserBaseHeightFragment) UserBaseHeightFragment.instantiate(this,
                        UserBaseHeightFragment.class.getName());
                heightFragment.setHeight(this.userInfo.height);
                heightFragment.setListener(this);
                heightFragment.show(getSupportFragmentManager(), UserBaseHeightFragment.class.getName());
                break;
            case R.id.user_weight_text://体重
                UserBaseWeightFragment weightFragment = (UserBaseWeightFragment) UserBaseWeightFragment.instantiate(this,
                        UserBaseWeightFragment.class.getName());
                weightFragment.setSelectedWeight(this.userInfo.weight);
                // The weight and salary pickers take their listener through setCallback instead of
                // setListener.
                weightFragment.setCallback(this);
                weightFragment.show(getSupportFragmentManager(), UserBaseWeightFragment.class.getName());
                break;
            case R.id.user_degree_text://最高学历
                UserBaseEducationFragment educationFragment = (UserBaseEducationFragment) UserBaseEducationFragment.instantiate(this,
                        UserBaseEducationFragment.class.getName());
                educationFragment.setSelectedOption(this.userInfo.degree);
                educationFragment.setListener(this);
                educationFragment.show(getSupportFragmentManager(), UserBaseEducationFragment.class.getName());
                break;
            case R.id.user_occupation_text://职业
                UserBaseCareerFragment careerFragment = (UserBaseCareerFragment) UserBaseCareerFragment.instantiate(this,
                        UserBaseCareerFragment.class.getName());
                careerFragment.setSelectedOption(this.userInfo.occupation);
                careerFragment.setListener(this);
                careerFragment.show(getSupportFragmentManager(), UserBaseCareerFragment.class.getName());
                break;
            case R.id.user_salary_text://工资
                UserBaseSalaryFragment salaryFragment = (UserBaseSalaryFragment) UserBaseSalaryFragment.instantiate(this,
                        UserBaseSalaryFragment.class.getName());
                salaryFragment.setSelected(this.userInfo.salary);
                salaryFragment.setCallback(this);
                salaryFragment.show(getSupportFragmentManager(), UserBaseSalaryFragment.class.getName());
                break;
            case R.id.user_marital_status_text://婚姻状况
                UserBaseMarriageFragment marriageFragment = (UserBaseMarriageFragment) UserBaseMarriageFragment.instantiate(
                        this, UserBaseMarriageFragment.class.getName());
                marriageFragment.setSelectedOption(this.userInfo.maritalStatus);
                marriageFragment.setListener(this);
                marriageFragment.show(getSupportFragmentManager(), UserBaseMarriageFragment.class.getName());
                break;
            case R.id.user_charm_body_text://魅力部位
                UserBaseCharmingFragment charmingFragment = (UserBaseCharmingFragment) UserBaseCharmingFragment.instantiate(
                        this, UserBaseCharmingFragment.class.getName());
                charmingFragment.setSelectedOption(this.userInfo.userCharmBody);
                charmingFragment.setListener(this);
                charmingFragment.show(getSupportFragmentManager(), UserBaseCharmingFragment.class.getName());
                break;
            case R.id.user_housing_text://住房
                UserBaseHouseFragment houseFragment = (UserBaseHouseFragment) UserBaseHouseFragment.instantiate(
                        this, UserBaseHouseFragment.class.getName());
                houseFragment.setSelectedOption(this.userInfo.userHousing);
                houseFragment.setListener(this);
                houseFragment.show(getSupportFragmentManager(), UserBaseHouseFragment.class.getName());
                break;
            case R.id.user_like_sex_text://喜好性别
                UserBaseFavorFragment favorFragment = (UserBaseFavorFragment) UserBaseFavorFragment.instantiate(
                        this, UserBaseFavorFragment.class.getName());
                favorFragment.setSelectedOption(this.userInfo.userLikeSex);
                favorFragment.setListener(this);
                favorFragment.show(getSupportFragmentManager(), UserBaseFavorFragment.class.getName());
                break;
            case R.id.user_remote_love_text://接受远距离恋爱
                UserBaseAcceptDistanceFragment distanceFragment = (UserBaseAcceptDistanceFragment) UserBaseAcceptDistanceFragment
                        .instantiate(this, UserBaseAcceptDistanceFragment.class.getName());
                distanceFragment.setSelectedOption(this.userInfo.userRemoteLove);
                distanceFragment.setListener(this);
                distanceFragment.show(getSupportFragmentManager(), UserBaseAcceptDistanceFragment.class.getName());
                break;
            case R.id.user_accept_love_text:
                UserBaseAcceptCloseFragment acceptCloseFragment = (UserBaseAcceptCloseFragment) UserBaseAcceptCloseFragment.instantiate(
                        this, UserBaseAcceptCloseFragment.class.getName());
                acceptCloseFragment.setSelectedOption(this.userInfo.userAcceptLove);
                acceptCloseFragment.setListener(this);
                acceptCloseFragment.show(getSupportFragmentManager(), UserBaseAcceptCloseFragment.class.getName());
                break;
            case R.id.user_live_parents_text://父母同住
                UserBaseAcceptParentFragment parentFragment = (UserBaseAcceptParentFragment) UserBaseAcceptParentFragment.instantiate(this,
                        UserBaseAcceptParentFragment.class.getName());
                parentFragment.setSelectedOption(this.userInfo.userLiveParents);
                parentFragment.setListener(this);
                parentFragment.show(getSupportFragmentManager(), UserBaseAcceptParentFragment.class.getName());
                break;
            case R.id.user_accept_baby_text://想要孩子
                UserBaseAcceptBabyFragment babyFragment = (UserBaseAcceptBabyFragment) UserBaseAcceptBabyFragment.instantiate(this,
                        UserBaseAcceptBabyFragment.class.getName());
                babyFragment.setSelectedOption(this.userInfo.userWantChild);
                babyFragment.setListener(this);
                babyFragment.show(getSupportFragmentManager(), UserBaseAcceptBabyFragment.class.getName());
                break;
            case R.id.user_submit_button://提交
                // The bottom button reuses the toolbar submit logic, so the two cannot drift
                // apart.
                tOnToolbarRightViewClick(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void tOnToolbarRightViewClick(View view) {
        // When nothing has changed, no request is sent and the screen closes at once.
        if (pendingUpdates.size() == 0) {
            finish();
        } else {
            // A state masker is shown before the request starts; the argument 10 is passed as-is.
            pShowStateMasker(10);
            // All queued fields go in a single request. Success is handled by
            // UserBaseInfoSaveObserver and failure by UserBaseInfoErrorHandler, both built around
            // this activity.
            ApiClient.getUserService()
                    .postUpdateUserInfo(pendingUpdates)
                    .compose(RxSchedulers.ioMainTransformer())
                    .subscribe(new UserBaseInfoSaveObserver(this), new UserBaseInfoErrorHandler(this));
        }
    }

    @Override
    public final void onValuesChosen(String province, String city) {
        cityText.setText(city);
        pendingUpdates.put("province", province);
        pendingUpdates.put("city", city);
    }

    @Override
    public final void onNamePicked(String name) {
        // An empty or null name is rejected with a toast. Nothing is queued and the row keeps its
        // old text.
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.user_base_name_error_name);
        } else {
            nameText.setText(name);
            pendingUpdates.put("name", name);
        }
    }

    @Override
    public final void onBirthdayPicked(String month, String day) {
        // The birthday string is built from month and day with a format resource. That same string
        // is stored on the user, shown in the row and queued, so all three always match.
        userInfo.birthday = GlSysApp.getAppString(R.string.common_format_user_birthday, month, day);
        birthdayText.setText(userInfo.birthday);
        pendingUpdates.put("birthday", userInfo.birthday);
    }

    @Override
    public final void onBloodPicked(PropertyOption blood) {
        // Blood type stores and sends the option's display value, not its id, and unlike the
        // option pickers below it has no availability check.
        userInfo.blood = blood.value;
        bloodText.setText(userInfo.blood);
        pendingUpdates.put("blood", userInfo.blood);
    }

    @Override
    public final void onHeightPicked(int height) {
        userInfo.height = height;
        // After an edit the row is re-rendered with getString, which uses String.format style, and
        // a separate edit format resource. The int is autoboxed into the map, so 175 is sent as
        // Integer 175.
        heightText.setText(getString(R.string.common_format_user_edit_height, userInfo.height));
        pendingUpdates.put("height", userInfo.height);
    }

    @Override
    public final void onWeightPicked(int weight) {
        userInfo.weight = weight;
        // Weight follows the same pattern as height: it is stored on the user, re-rendered with
        // the edit format and queued as an Integer.
        weightText.setText(getString(R.string.common_format_user_edit_weight, userInfo.weight));
        pendingUpdates.put("weight", userInfo.weight);
    }

    @Override
    public final void onDegreePicked(PropertyOption degree) {
        // An option is applied only when PropertyOption.available accepts it; otherwise the pick
        // changes nothing. The row shows the option's value, but the server gets its id under
        // degreeId.
        if (PropertyOption.available(degree)) {
            userInfo.degree = degree;
            degreeText.setText(degree.value);
            pendingUpdates.put("degreeId", degree.id);
        }
    }

    @Override
    public final void onOccupationPicked(PropertyOption occupation) {
        // Same availability rule as degree. The occupation id is sent under occupationId.
        if (PropertyOption.available(occupation)) {
            userInfo.occupation = occupation;
            occupationText.setText(occupation.value);
            pendingUpdates.put("occupationId", occupation.id);
        }
    }

    @Override
    public final void onSalaryPicked(PropertyOption salary) {
        // The salary id is sent under salaryId, and only for an available option.
        if (PropertyOption.available(salary)) {
            userInfo.salary = salary;
            salaryText.setText(salary.value);
            pendingUpdates.put("salaryId", salary.id);
        }
    }

    @Override
    public final void onMaritalStatusPicked(PropertyOption maritalStatus) {
        // The marital status id is queued under maritalStatusId after the same availability check.
        if (PropertyOption.available(maritalStatus)) {
            userInfo.maritalStatus = maritalStatus;
            maritalStatusText.setText(maritalStatus.value);
            pendingUpdates.put("maritalStatusId", maritalStatus.id);
        }
    }

    @Override
    public final void onCharmBodyPicked(PropertyOption charmBody) {
        // The option id is sent under the key userCharmBody, with no Id suffix, unlike the degree
        // to marital-status keys above.
        if (PropertyOption.available(charmBody)) {
            userInfo.userCharmBody = charmBody;
            charmBodyText.setText(charmBody.value);
            pendingUpdates.put("userCharmBody", charmBody.id);
        }
    }

    @Override
    public final void onLikeSexPicked(PropertyOption likeSex) {
        // The preferred-sex option id is queued under userLikeSex.
        if (PropertyOption.available(likeSex)) {
            userInfo.userLikeSex = likeSex;
            likeSexText.setText(likeSex.value);
            pendingUpdates.put("userLikeSex", likeSex.id);
        }
    }

    @Override
    public final void onHousingPicked(PropertyOption housing) {
        // The housing option id is queued under userHousing.
        if (PropertyOption.available(housing)) {
            userInfo.userHousing = housing;
            housingText.setText(housing.value);
            pendingUpdates.put("userHousing", housing.id);
        }
    }

    @Override
    public final void onAcceptDistanceSelected(PropertyOption distance) {
        // The long-distance choice is stored in userRemoteLove and its id is queued under the same
        // key name.
        if (PropertyOption.available(distance)) {
            userInfo.userRemoteLove = distance;
            remoteLoveText.setText(distance.value);
            pendingUpdates.put("userRemoteLove", distance.id);
        }
    }

    @Override
    public final void onAcceptCloseSelected(PropertyOption close) {
        // The accept-close choice is stored in userAcceptLove and its id is queued under that key.
        if (PropertyOption.available(close)) {
            userInfo.userAcceptLove = close;
            acceptLoveText.setText(close.value);
            pendingUpdates.put("userAcceptLove", close.id);
        }
    }

    @Override
    public final void onLiveParentsPicked(PropertyOption liveParents) {
        // The live-with-parents option id is queued under userLiveParents.
        if (PropertyOption.available(liveParents)) {
            userInfo.userLiveParents = liveParents;
            liveParentsText.setText(liveParents.value);
            pendingUpdates.put("userLiveParents", liveParents.id);
        }
    }

    @Override
    public final void onAcceptBabySelected(PropertyOption baby) {
        // The want-child option id is queued under userWantChild and shown in wantChildText.
        if (PropertyOption.available(baby)) {
            userInfo.userWantChild = baby;
            wantChildText.setText(baby.value);
            pendingUpdates.put("userWantChild", baby.id);
        }
    }
}
