/*
 * EditText that shows its current length against a maximum in a separate TextView, such as "12 /
 * 2000", and refreshes it on every text change. The length limit is an InputFilter built by
 * setMaxLength. It takes effect only when setCountingText binds the counter view and installs the
 * filter.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框限制文字长度
 */
public class ClientCountingEditView extends EditText {

    protected TextView counterView;

    protected int maxLength = 2000;

    protected MaxLengthInputFilter inputFilter;

    public ClientCountingEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLength(2000);
    }

    public void setCountingText(TextView countingText) {
        counterView = countingText;
        setContentCounterText(true);
        // setFilters replaces any filters set earlier, so the length filter becomes the only one
        // active.
        setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // TextView can call this before counterView is bound; the null check in
        // setContentCounterText covers that case.
        setContentCounterText(false);
    }

    public void setMaxLength(int length) {
        maxLength = length;
        inputFilter = new MaxLengthInputFilter(length);
    }

    public void setContentCounterText(boolean isInit) {
        if (getText() != null && counterView != null) {
            int len = getText().length();
            if (len >= 0) {
                counterView.setText(String.format("%d / %d", len, maxLength));
                if (isInit) {
                    // Only the initial call moves the cursor to the end of the existing text.
                    setSelection(len);
                }
            }
        }
    }
}
