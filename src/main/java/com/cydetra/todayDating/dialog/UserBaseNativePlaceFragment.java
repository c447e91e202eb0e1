/*
 * Reuses its parent's province and city picker unchanged, with the same layout, title and
 * callback.
 */
package com.cydetra.todayDating.dialog;

public class UserBaseNativePlaceFragment extends UserBaseCityFragment {

}
