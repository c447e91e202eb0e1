package com.cydetra.todayDating.model;

import android.content.Context;
import android.text.TextUtils;

import com.cydetra.todayDating.R;

import java.io.Serializable;

/**
 * A user's profile as the server sends it. gender is 1 for male and 2 for female; vipStatus 1
 * marks a VIP; avatar is set only while a new avatar waits for review.
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = -8624350157328190417L;

	public String id;
	public String name;
	public String account;
	public int age;
	public int gender;

	public String photo;
	public Photo avatar;
	public Photo[] imageList;

	public int vipStatus;
	public boolean greetStatus;
	public TAG[] tags;
	public String distance;
	public int onlineStatus;
	/**
	 * 1 when the user's own province may be shown.
	 */
	public int normal;
	public int percent;

	public int height;
	public int weight;
	public String constellation;
	public String zodiac;
	public String birthday;
	public String blood;
	public String province;
	public String city;
	public String originCity;

	public PropertyOption degree;
	public PropertyOption occupation;
	public PropertyOption salary;
	public PropertyOption maritalStatus;
	public PropertyOption userCharmBody;
	public PropertyOption userHousing;
	public PropertyOption userLikeSex;
	public PropertyOption userRemoteLove;
	public PropertyOption userAcceptLove;
	public PropertyOption userLiveParents;
	public PropertyOption userWantChild;

	public PropertyOption[] personalitys;
	public PropertyOption[] hobbies;
	public String userInterior;

	public Conditions personalConditions;

	/**
	 * The picture shown for a user without a photo.
	 */
	public static int avatar(int gender) {
		// Any gender other than 2, 0 included, gets the male picture.
		return gender == 2 ? R.drawable.ic_avatar_female : R.drawable.ic_avatar_male;
	}

	public enum TAG {
		RECOMMEND, HOT, NEW, VIP
	}

	/**
	 * The partner the user looks for. age and height are [lower, upper], 0 meaning no limit.
	 */
	public static class Conditions implements Serializable {

		private static final long serialVersionUID = 4430913787015263751L;

		/**
		 * Two values expected. RangeFormatter shows a null or shorter array as one "unlimited".
		 */
		public int[] age;
		public int[] height;
		public String province;
		public String city;
		public PropertyOption degree;
		public PropertyOption salary;

		public String getCityStr(Context context) {
			if (!TextUtils.isEmpty(city)) {
				return city;
			}
			// The city is shown before the province. With neither set, "unlimited" is shown.
			return TextUtils.isEmpty(province) ? context.getString(R.string.public_status_unlimited) : province;
		}

		public String getDegreeStr(Context context) {
			// context is not read, because the text comes from the application's resources.
			return PropertyOption.value(degree, R.string.public_status_unlimited);
		}

		public String getSalaryStr(Context context) {
			return PropertyOption.value(salary, R.string.public_status_unlimited);
		}
	}
}
