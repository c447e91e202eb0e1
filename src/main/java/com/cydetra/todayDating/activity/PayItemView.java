package com.cydetra.todayDating.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.model.PayData;

/**
 * One pay row, inflated with no parent; its fields are filled by the view injector.
 */
public final class PayItemView
{

   @ViewId(id=2131493039)
   protected TextView nameView;

   @ViewId(id=2131493126)
   protected TextView priceView;
   protected View rootView;


   PayItemView(Context context) {
      this.rootView = LayoutInflater.from(context).inflate(2130968675, (ViewGroup)null);
      // Injection must run before bindData, or the fields stay null.
      ViewInjector.inject(this, this.rootView);
   }

   public final void bindData(PayData payData) {
      // The PayData rides on the name view's tag, so the click listener can read it.
      this.nameView.setTag(payData);
      this.nameView.setText(payData.name);
      this.priceView.setText(payData.each);
   }

   public final PayItemView setClickListener(OnClickListener listener) {
      this.nameView.setOnClickListener(listener);
      return this;
   }

   public final View getRootView() {
      return this.rootView;
   }
}
