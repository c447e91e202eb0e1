package com.cydetra.todayDating.dialog;

public interface OnValuesChosenListener {

    void onValuesChosen(String field, String weight);
}
