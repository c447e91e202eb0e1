package com.cydetra.todayDating.listener;

import com.cydetra.todayDating.dialog.OnValuesChosenListener;
import com.cydetra.todayDating.model.PropertyOption;

/**
 * Picks from the partner condition pickers: age and height as a start and end, degree and salary
 * as an option.
 */
public interface RangePickerCallback extends OnValuesChosenListener {

    void onAgeRangePicked(int start, int end);

    void onHeightRangePicked(int start, int end);

    void onDegreePicked(PropertyOption degree);

    void onSalaryPicked(PropertyOption salary);
}
