/*
 * Sorts sections by ascending order so that setSections can assign flat positions in a single
 * pass.
 */
package com.cydetra.todayDating.adapter;

import java.util.Comparator;

/**
 * 分节Section排序类
 */
final class SectionComparator implements Comparator<Section> {
    final SectionHeaderAdapter owner;

    SectionComparator(SectionHeaderAdapter adapter) {
        owner = adapter;
    }

    @Override
    public int compare(Section section1, Section section2) {
        // Compares directly instead of subtracting, so extreme order values cannot overflow.
        return (section1.order == section2.order)
                ? 0
                : ((section1.order < section2.order) ? -1 : 1);
    }
}
