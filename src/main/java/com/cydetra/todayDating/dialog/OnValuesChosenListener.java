/*
 * Callback that receives a chosen province and city as two strings.
 */
package com.cydetra.todayDating.dialog;

public interface OnValuesChosenListener {

    void onValuesChosen(String province, String city);
}
