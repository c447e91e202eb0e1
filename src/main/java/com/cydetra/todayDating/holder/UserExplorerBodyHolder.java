/*
 * Renders a user profile card: an album grid, a summary of the user's own details, up to three
 * personality tags and three hobby tags, a description of the partner they seek, a status line and
 * the signature. onBind runs the helper binders in a fixed order on a non-null UserInfo. The
 * location in both the summary and the partner text falls back from a profile province to the
 * device city, then to the stored session user's province, then to a default string. Taps on the
 * status line and on album items go to the UserMasterListener set through
 * setOnUserTemplateClickListener; with no listener they are ignored.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.adapter.UserExploreAlbumAdapter;
import com.cydetra.todayDating.conf.SearchRanges;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.listener.UserMasterListener;
import com.cydetra.todayDating.manage.LocationHelper;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.model.PropertyOption;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.ArrayUtil;

@HolderLayout(holderResource = R.layout.holder_user_explorer)
public class UserExplorerBodyHolder extends BodyHolder<UserInfo> implements ItemClickCallback {
	@ViewId(value = R.id.body_album_container)
	protected RecyclerView bodyAlbumContainer;
	@ViewId(value = R.id.body_condition)
	protected TextView bodyCondition;
	@ViewId(value = R.id.body_favor_one)
	protected TextView bodyFavorOne;
	@ViewId(value = R.id.body_favor_three)
	protected TextView bodyFavorThree;
	@ViewId(value = R.id.body_favor_two)
	protected TextView bodyFavorTwo;
	@ViewId(value = R.id.body_personality_one)
	protected TextView bodyPersonalityOne;
	@ViewId(value = R.id.body_personality_three)
	protected TextView bodyPersonalityThree;
	@ViewId(value = R.id.body_personality_two)
	protected TextView bodyPersonalityTwo;
	@ViewId(value = R.id.body_signature)
	protected TextView bodySignature;
	@ViewId(value = R.id.body_summary)
	protected TextView bodySummary;
	@ViewId(value = R.id.body_user_status)
	protected TextView bodyUserStatus;

	/**
	 * Receives status-line clicks and album item taps; it stays null until
	 * setOnUserTemplateClickListener is called.
	 */
	protected UserMasterListener listener;
	/**
	 * Basic constructor
	 *
	 * @param itemView the item view
	 */
	public UserExplorerBodyHolder(View itemView) {
		super(itemView);
		// The @ViewId fields must already be filled when super(itemView) returns, because they are
		// used right away here.
		bodyUserStatus.setOnClickListener(this);
		bodyAlbumContainer.addOnItemTouchListener(new ItemTouchHandler(GlSysApp.getInstance(), this));
		// A vertical staggered grid with 4 columns; onBindAlbum sizes the container's height from
		// this same column count.
		bodyAlbumContainer.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
	}
	public void setOnUserTemplateClickListener(UserMasterListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (null != listener) {
			switch (v.getId()) {
				// Only the status view is registered with this click listener, so any other view
				// ID falls to the empty default.
				case R.id.body_user_status:
					listener.onBodyUserStatusClick();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onBind(Context context, int position, UserInfo userInfo, UserInfo prefix, UserInfo suffix) {
		// A null user skips the whole bind and leaves whatever a recycled holder showed before.
		if (null != userInfo) {
			onBindAlbum(userInfo.imageList);
			onBindBase(context, userInfo);
			onBindPersonality(userInfo);
			onBindFavor(userInfo);
			onBindCondition(context, userInfo);
			onBindUserStatus(context, userInfo);
			bodySignature.setText(userInfo.userInterior);
		}
	}

	@Override
	public void onItemClick(View itemView, int position) {
		if (null != listener) {
			// The listener receives the inner album ViewHolder for the tapped view, along with its
			// position in the album.
			listener.onHeaderAlbumClick(bodyAlbumContainer.getChildViewHolder(itemView), position);
		}
	}

	@Override
	public void onItemLongPress(View itemView, int position) {

	}

	protected void onBindAlbum(Photo[] album) {
		// A new adapter is set on every bind instead of updating an existing one.
		bodyAlbumContainer.setAdapter(new UserExploreAlbumAdapter(album));
		int size = null == album ? 1 : album.length;
		ViewGroup.LayoutParams params = bodyAlbumContainer.getLayoutParams();
		// Height is the number of grid rows times one photo size. For example, 5 photos give
		// ceil(5/4) = 2 rows, a null album counts as 1 and gives one row, and an empty array gives
		// 0 and collapses the container.
		params.height = (int) (Math.ceil(size * 1f / 4f) * GlSysApp.getAppResources().getDimensionPixelOffset(R.dimen.explore_albums_photo_size));
		bodyAlbumContainer.setLayoutParams(params);
	}

	protected void onBindBase(Context context, UserInfo userInfo) {
		// The summary starts with search_gender_min when gender equals SearchRanges.indexRange[0],
		// and with search_gender_max for any other value.
		StringBuilder builder = new StringBuilder(context.getString(userInfo.gender == SearchRanges.indexRange[0] ? R.string.search_gender_min : R.string.search_gender_max));
		String location = userInfo.province;
		// When normal is 1, the profile's own province is used if it is set. Any other value
		// ignores the province and starts from the device city. Both paths then fall back to the
		// session user's province and finally to system_no_application.
		switch (userInfo.normal) {
			case 1:
				if (null == location || "".equals(location)) {
					location = LocationHelper.getInstance().getCity();
					if (null == location || "".equals(location)) {
						UserInfo userDB = UserSessionStore.getInstance().getUser(context);
						if (null != userDB && !TextUtils.isEmpty(userDB.province)) {
							location = userDB.province;
						} else {
							location = context.getString(R.string.system_no_application);
						}
					}
				}
				break;
			default:
				location = LocationHelper.getInstance().getCity();
				if (null == location || "".equals(location)) {
					UserInfo userDB = UserSessionStore.getInstance().getUser(context);
					if (null != userDB && !TextUtils.isEmpty(userDB.province)) {
						location = userDB.province;
					} else {
						location = context.getString(R.string.system_no_application);
					}
				}
				break;
		}
		// location is empty here only if a fallback string is itself empty; the same default
		// string is used in that case.
		if (TextUtils.isEmpty(location)) {
			builder.append(context.getString(R.string.search_condition_province, context.getString(R.string.system_no_application)));
		} else {
			builder.append(context.getString(R.string.search_condition_province, location));
		}
		// Age, height and weight are appended only when positive, so a value of 0 is left out of
		// the summary.
		if (userInfo.age > 0) {
			builder.append(context.getString(R.string.search_condition_ages, userInfo.age));
		}
		if (userInfo.height > 0) {
			builder.append(context.getString(R.string.search_condition_heights, userInfo.height));
		}
		if (userInfo.weight > 0) {
			builder.append(context.getString(R.string.search_condition_weight, userInfo.weight));
		}
		// Option fields are appended only when PropertyOption.available accepts them. The marital
		// status value is appended as it is, without a format string.
		if (PropertyOption.available(userInfo.degree)) {
			builder.append(context.getString(R.string.search_condition_degree, userInfo.degree.value));
		}
		if (PropertyOption.available(userInfo.occupation)) {
			builder.append(context.getString(R.string.user_profession_base, userInfo.occupation.value));
		}
		if (PropertyOption.available(userInfo.salary)) {
			builder.append(context.getString(R.string.search_condition_salary, userInfo.salary.value));
		}
		if (!TextUtils.isEmpty(userInfo.zodiac)) {
			builder.append(context.getString(R.string.user_property_sign_text, userInfo.zodiac));
		}
		if (!TextUtils.isEmpty(userInfo.blood)) {
			builder.append(context.getString(R.string.user_property_blood_text, userInfo.blood));
		}
		if (PropertyOption.available(userInfo.maritalStatus)) {
			builder.append(userInfo.maritalStatus.value);
		}
		bodySummary.setText(builder.toString());
	}

	/**
	 * All three tag views are hidden first so a recycled holder never shows a previous user's
	 * tags. Each of the first three personalitys entries then fills its own slot if available.
	 * Entries past the third are ignored, and an unavailable entry leaves a gap: for example, [A,
	 * unavailable, C] shows A and C with the middle slot invisible.
	 */
	protected void onBindPersonality(UserInfo userInfo) {
		//用户个性
		bodyPersonalityOne.setVisibility(View.INVISIBLE);
		bodyPersonalityTwo.setVisibility(View.INVISIBLE);
		bodyPersonalityThree.setVisibility(View.INVISIBLE);
		if (!ArrayUtil.isEmpty(userInfo.personalitys)) {
			PropertyOption option = userInfo.personalitys[0];
			if (PropertyOption.available(option)) {
				bodyPersonalityOne.setText(option.value);
				bodyPersonalityOne.setVisibility(View.VISIBLE);
			}
			if (userInfo.personalitys.length > 1) {
				option = userInfo.personalitys[1];
				if (PropertyOption.available(option)) {
					bodyPersonalityTwo.setText(option.value);
					bodyPersonalityTwo.setVisibility(View.VISIBLE);
				}
			}
			if (userInfo.personalitys.length > 2) {
				option = userInfo.personalitys[2];
				if (PropertyOption.available(option)) {
					bodyPersonalityThree.setText(option.value);
					bodyPersonalityThree.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Follows the same pattern for hobbies: hide all three slots, then show each of the first
	 * three available entries in its matching slot.
	 */
	protected void onBindFavor(UserInfo userInfo) {
		//兴趣爱好
		bodyFavorOne.setVisibility(View.INVISIBLE);
		bodyFavorTwo.setVisibility(View.INVISIBLE);
		bodyFavorThree.setVisibility(View.INVISIBLE);
		if (!ArrayUtil.isEmpty(userInfo.hobbies)) {
			PropertyOption option = userInfo.hobbies[0];
			if (PropertyOption.available(option)) {
				bodyFavorOne.setText(option.value);
				bodyFavorOne.setVisibility(View.VISIBLE);
			}
			if (userInfo.hobbies.length > 1) {
				option = userInfo.hobbies[1];
				if (PropertyOption.available(option)) {
					bodyFavorTwo.setText(option.value);
					bodyFavorTwo.setVisibility(View.VISIBLE);
				}
			}
			if (userInfo.hobbies.length > 2) {
				option = userInfo.hobbies[2];
				if (PropertyOption.available(option)) {
					bodyFavorThree.setText(option.value);
					bodyFavorThree.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Builds the partner-preference sentence. A null personalConditions gives user_lover_empty
	 * directly. Otherwise the location is resolved as in onBindBase, but starting from
	 * condition.province.
	 */
	protected void onBindCondition(Context context, UserInfo userInfo) {
		UserInfo.Conditions condition = userInfo.personalConditions;
		if (null == condition) {
			bodyCondition.setText(R.string.user_lover_empty);
		} else {
			String location = condition.province;
			switch (userInfo.normal) {
				case 1:
					if (null == location || "".equals(location)) {
						location = LocationHelper.getInstance().getCity();
						if (null == location || "".equals(location)) {
							UserInfo userDB = UserSessionStore.getInstance().getUser(context);
							if (null != userDB && !TextUtils.isEmpty(userDB.province)) {
								location = userDB.province;
							} else {
								location = context.getString(R.string.system_no_application);
							}
						}
					}
					break;
				default:
					location = LocationHelper.getInstance().getCity();
					if (null == location || "".equals(location)) {
						UserInfo userDB = UserSessionStore.getInstance().getUser(context);
						if (null != userDB && !TextUtils.isEmpty(userDB.province)) {
							location = userDB.province;
						} else {
							location = context.getString(R.string.system_no_application);
						}
					}
					break;
			}
			StringBuilder builder = new StringBuilder();
			if (TextUtils.isEmpty(location)) {
				builder.append(context.getString(R.string.search_lover_province, context.getString(R.string.system_no_application)));
			} else {
				builder.append(context.getString(R.string.search_lover_province, location));
			}
			// A range is shown only when the array has at least two entries and they are not both
			// 0, with 0 marking an open end. For example, age [0, 30] uses search_lover_age_upper
			// with 30, [25, 0] uses search_lover_age_lower with 25, and [25, 30] uses
			// search_lover_ages with both.
			if (null != condition.age && condition.age.length > 1 && (condition.age[0] != 0 || condition.age[1] != 0)) {
				if (condition.age[0] == 0) {
					builder.append(context.getString(R.string.search_lover_age_upper, condition.age[1]));
				} else if (condition.age[1] == 0) {
					builder.append(context.getString(R.string.search_lover_age_lower, condition.age[0]));
				} else {
					builder.append(context.getString(R.string.search_lover_ages, condition.age[0], condition.age[1]));
				}
			}
			// Height uses the same checks, with 0 as an open end, and its own three format
			// strings.
			if (null != condition.height && condition.height.length > 1 && (condition.height[0] != 0 || condition.height[1] != 0)) {
				if (condition.height[0] == 0) {
					builder.append(context.getString(R.string.search_lover_height_lower, condition.height[1]));
				} else if (condition.height[1] == 0) {
					builder.append(context.getString(R.string.search_lover_height_upper, condition.height[0]));
				} else {
					builder.append(context.getString(R.string.search_lover_heights, condition.height[0], condition.height[1]));
				}
			}
			if (PropertyOption.available(condition.degree)) {
				builder.append(context.getString(R.string.search_lover_document, condition.degree.value));
			}
			if (PropertyOption.available(condition.salary)) {
				builder.append(context.getString(R.string.search_lover_salary, condition.salary.value));
			}
			if (builder.length() == 0) {
				bodyCondition.setText(R.string.user_lover_empty);
			} else {
				// The gender-specific opening is inserted at the front only after the rest is
				// built, and the end string closes the sentence.
				builder.insert(0, context.getString(userInfo.gender == SearchRanges.indexRange[0] ? R.string.search_lover_min : R.string.search_lover_max));
				builder.append(context.getString(R.string.end));
				bodyCondition.setText(builder.toString());
			}

		}
	}

	/**
	 * The status line depends on the stored session user as well as the shown user. A session user
	 * with a non-zero vipStatus sees online (onlineStatus 1) or offline. Otherwise an upgrade
	 * prompt is shown.
	 */
	protected void onBindUserStatus(Context context, UserInfo bean) {
		UserInfo userDB = UserSessionStore.getInstance().getUser(context);
		if (null != userDB && userDB.vipStatus != 0) {
			if (bean.onlineStatus == 1) {
				bodyUserStatus.setText(R.string.user_online);
			} else {
				bodyUserStatus.setText(R.string.user_offline);
			}
		} else {
			SpannableString spannableString = new SpannableString(context.getString(R.string.user_to_member));
			// The first four characters of user_to_member are tinted with main_fore_color; setSpan
			// requires the string to be at least four characters long.
			spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_fore_color)),
					0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			bodyUserStatus.setText(spannableString);
		}
	}

}
