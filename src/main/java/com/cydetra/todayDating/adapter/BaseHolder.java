/*
 * Base RecyclerView holder whose fields ViewInjector fills from the row view at construction.
 * Subclasses override onBind and onClick, which do nothing here.
 */
package com.cydetra.todayDating.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.Injector.ViewInjector;

/**
 * 基础视图保持器
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseHolder(View parent) {
        super(parent);
        // Injection runs inside the constructor, so injected fields are set before any onBind
        // call.
        ViewInjector.inject(this, parent);
    }

    public void onBind(Context context, int pos, T data, T prevData, T nextData) {
    }

    @Override
    public void onClick(View v) {
    }

}
