/*
 * A section header. Its order is the index of the wrapped item it appears before. Its position is
 * its flat index, which SectionHeaderAdapter.setSections assigns.
 */
package com.cydetra.todayDating.adapter;

/**
 * 分节类
 */
public final class Section {

    int position;
    int order;
    public CharSequence title;

    public Section(int order, CharSequence title) {
        this.order = order;
        this.title = title;
    }
}
