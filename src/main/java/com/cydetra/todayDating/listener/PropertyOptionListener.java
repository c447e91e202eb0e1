package com.cydetra.todayDating.listener;

import com.cydetra.todayDating.dialog.OnValuesChosenListener;
import com.cydetra.todayDating.model.PropertyOption;

/**
 * Receives one value per profile field; option fields pass a PropertyOption, while free values
 * such as age, salary and city are passed raw.
 */
public interface PropertyOptionListener extends OnValuesChosenListener {

    void onOccupationSelected(PropertyOption option);

    void onIncomeSelected(PropertyOption option);

    void onEducationSelected(PropertyOption option);

    void onMarriageSelected(PropertyOption option);

    void onAgeChanged(int age);

    void onHeightSelected(PropertyOption option);

    void onWeightSelected(PropertyOption option);

    void onCityChanged(String city);

    /**
     * Start and end of a chosen range, passed as option strings.
     */
    void onRangeSelected(String startOption, String endOption);

    void onSalaryChanged(int salary);

    void onHouseSelected(PropertyOption option);

    void onCarSelected(PropertyOption option);

    void onHobbySelected(PropertyOption option);

    void onAcceptDistanceSelected(PropertyOption option);

    void onAcceptCloseSelected(PropertyOption option);

    void onAcceptBabySelected(PropertyOption option);
}
