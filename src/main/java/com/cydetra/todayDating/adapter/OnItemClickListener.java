package com.cydetra.todayDating.adapter;

import android.view.View;

/**
 * 列表项单击监听
 */
public interface OnItemClickListener {

    /**
     * 单击事件处理
     */
    public void onItemClick(View v);
}
