package com.cydetra.todayDating.listener;

import com.cydetra.todayDating.dialog.OnValuesChosenListener;
import com.cydetra.todayDating.model.PropertyOption;

/**
 * Range and option picks from the search filters: the age and height ranges as their low and high
 * ends, and the degree and salary options.
 */
public interface RangePickerCallback extends OnValuesChosenListener {

    void onAgeRangePicked(int min, int max);

    void onHeightRangePicked(int min, int max);

    void onDegreePicked(PropertyOption degree);

    void onSalaryPicked(PropertyOption salary);
}
