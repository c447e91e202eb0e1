package com.cydetra.todayDating.listener;

import com.cydetra.todayDating.dialog.OnValuesChosenListener;
import com.cydetra.todayDating.model.PropertyOption;

/**
 * Range and option picks from the search filters; type picks the field, and index is the position
 * within the range.
 */
public interface RangePickerCallback extends OnValuesChosenListener {

    void selectRange(int type, int index);

    void clearRange(int type, int index);

    void selectOption(PropertyOption option);

    void clearOption(PropertyOption option);
}
