/*
 * Two-element arrays, low then high, for age, index, height and weight.
 */
package com.cydetra.todayDating.conf;

public interface SearchRanges {

    int[] ageRange = {18, 65};

    int[] indexRange = {1, 2};

    int[] heightRange = {150, 199};

    int[] weightRange = {80, 199};
}
