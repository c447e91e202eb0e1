/*
 * Length filter that defers entirely to InputFilter.LengthFilter: with a limit of 5 and "abcd" in
 * the field, typing "xyz" keeps only "x".
 */
package com.cydetra.todayDating.view;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxLengthInputFilter extends InputFilter.LengthFilter {

    public MaxLengthInputFilter(int length) {
        super(length);
    }

    @Override
    public final CharSequence filter(CharSequence str, int start, int end, Spanned dest, int dstart, int dend) {
        return super.filter(str, start, end, dest, dstart, dend);
    }
}
