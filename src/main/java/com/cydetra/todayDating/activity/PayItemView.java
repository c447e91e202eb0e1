/*
 * Inflates the pay item layout with no parent and lets ViewInjector fill the @ViewId fields from
 * it. It then binds a PayData to the name and price text views. The PayData is also stored as the
 * name view's tag, so the listener given to setClickListener can read back which item was tapped.
 */
package com.cydetra.todayDating.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.PayData;

public final class PayItemView
{

   @ViewId(id=R.id.container_item)
   protected TextView nameView;

   @ViewId(id=R.id.pay_item_price)
   protected TextView priceView;
   protected View rootView;


   PayItemView(Context context) {
      this.rootView = LayoutInflater.from(context).inflate(R.layout.view_pay_item, null);
      // The annotated fields are set nowhere else in this class, so the inject call must follow
      // inflation before bindData or setClickListener is used.
      ViewInjector.inject(this, this.rootView);
   }

   public final void bindData(PayData payData) {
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
