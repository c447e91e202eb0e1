package com.cydetra.todayDating.listener;

import com.cydetra.todayDating.dialog.OnValuesChosenListener;
import com.cydetra.todayDating.model.PropertyOption;

/**
 * Receives one value per profile field; option fields pass a PropertyOption, while free values
 * such as name, height and weight are passed raw, and the city comes through onValuesChosen.
 */
public interface PropertyOptionListener extends OnValuesChosenListener {

    void onNamePicked(String name);

    void onBirthdayPicked(String month, String day);

    void onBloodPicked(PropertyOption blood);

    void onHeightPicked(int height);

    void onWeightPicked(int weight);

    void onDegreePicked(PropertyOption degree);

    void onOccupationPicked(PropertyOption occupation);

    void onSalaryPicked(PropertyOption salary);

    void onMaritalStatusPicked(PropertyOption maritalStatus);

    void onCharmBodyPicked(PropertyOption charmBody);

    void onLikeSexPicked(PropertyOption likeSex);

    void onHousingPicked(PropertyOption housing);

    void onAcceptDistanceSelected(PropertyOption option);

    void onAcceptCloseSelected(PropertyOption option);

    void onLiveParentsPicked(PropertyOption liveParents);

    void onAcceptBabySelected(PropertyOption option);
}
