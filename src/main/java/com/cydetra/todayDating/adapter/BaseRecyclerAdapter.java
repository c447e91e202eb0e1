/*
 * Base adapter that the other list adapters extend. It inflates row layouts, gives each row the
 * adapter_row id and routes its clicks here. It builds holders by reflection from their
 * HolderLayout annotation. It records each bound row's position as the row view's tag. The default
 * holder factory returns null and the default count is zero, so subclasses override
 * createTypedHolder and getItemCount.
 */
package com.cydetra.todayDating.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.holder.HolderLayout;

import java.lang.reflect.Constructor;

/**
 * 增强型适配器,进一步简化Holder的调用和数据注入
 */
public class BaseRecyclerAdapter<T extends BaseHolder> extends RecyclerView.Adapter implements View.OnClickListener {


    protected OnItemClickListener onAdapterItemClickListener;



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, so every holder this adapter produces must be a BaseHolder;
        // anything else fails when the typed overload is called.
        this.onBindViewHolder((T)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createTypedHolder(parent, viewType);
    }




    public void setOnAdapterItemClickListener(OnItemClickListener onAdapterItemClickListener) {
        this.onAdapterItemClickListener = onAdapterItemClickListener;
    }

    public T createTypedHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindViewHolder(T viewHolder, int position) {
        // Click handlers read this tag back, e.g. MessageListAdapter.onClick, so overrides must
        // call super to keep it current.
        viewHolder.itemView.setTag(Integer.valueOf(position));
    }



    @Override
    public int getItemCount() {

        return 0;
    }

    @Override
    public void onClick(View v) {
        // Only views given the adapter_row id by getConvertView reach the item listener; other ids
        // are ignored.
        switch (v.getId()) {
            case R.id.adapter_row:
                if (this.onAdapterItemClickListener != null) {
                    this.onAdapterItemClickListener.onItemClick(v);
                }
                break;

            default:
                break;
        }
    }



    public View getConvertView(ViewGroup parent, int convertId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(convertId, parent, false);
        // The fixed id replaces any id from the layout so onClick can recognise a row view.
        view.setId(R.id.adapter_row);
        view.setOnClickListener(this);
        return view;
    }

    /**
     * The method's own type parameter T hides the class's T. It returns null when the annotation
     * is absent, the resource is 0, there is no (View) constructor, or construction throws.
     * Exceptions are printed, not rethrown.
     */
    public <T> T injectChildHolder(Class<T> holderClass, ViewGroup parent) {
        Object holder = null;

        if (holderClass.isAnnotationPresent(HolderLayout.class)) {
            HolderLayout holderLayout = holderClass.getAnnotation(HolderLayout.class);
            if (holderLayout.holderResource() != 0) {
                try {
                    Constructor<T> constructor = holderClass.getDeclaredConstructor(View.class);
                    // Lets holder classes keep a non-public (View) constructor.
                    constructor.setAccessible(true);
                    View convertView = getConvertView(parent, holderLayout.holderResource());
                    holder = constructor.newInstance(convertView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return (T)holder;
    }
}
