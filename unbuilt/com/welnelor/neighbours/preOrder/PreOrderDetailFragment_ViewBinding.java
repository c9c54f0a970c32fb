/*
 * Binds the pre-order detail screen's views to fields of PreOrderDetailFragment and releases them
 * in unbind. Besides the item list, price, tax and customer fields, it binds a countdown text for
 * time remaining before preparation starts. It wires the cancel button to the fragment's
 * preOrderCancel handler through a debouncing listener. unbind may run only once; it clears every
 * field and detaches the cancel button's listener.
 */
package com.welnelor.neighbours.preOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class PreOrderDetailFragment_ViewBinding implements Unbinder {
  private PreOrderDetailFragment target;

  /**
   * Untyped copy of the cancel button, kept so unbind can detach its listener after the fragment's
   * field is nulled.
   */
  private View btnOrderCancelView;

  /**
   * Every id below must be present under source with a matching view class, or construction throws
   * before the fragment gets any later field.
   */
  public PreOrderDetailFragment_ViewBinding(final PreOrderDetailFragment target, View source) {
    this.target = target;

    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.vehicleDetail = Utils.findRequiredViewAsType(source, R.id.vehicleDetail, "field 'vehicleDetail'", TextView.class);
    target.curbsideHeading = Utils.findRequiredViewAsType(source, R.id.curbsideHeading, "field 'curbsideHeading'", TextView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.subTotal, "field 'subTotal'", TextView.class);
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.tax1 = Utils.findRequiredViewAsType(source, R.id.tax1, "field 'tax1'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvTax1 = Utils.findRequiredViewAsType(source, R.id.tvTax1, "field 'tvTax1'", TextView.class);
    target.llTax = Utils.findRequiredViewAsType(source, R.id.llTax, "field 'llTax'", LinearLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.tv_est_arrival = Utils.findRequiredViewAsType(source, R.id.tv_est_arrival, "field 'tv_est_arrival'", TextView.class);
    // This is the only text view not also bound by the completed-order detail binding.
    target.tv_time_remaining_for_starting_preparation = Utils.findRequiredViewAsType(source, R.id.tv_time_remaining_for_starting_preparation, "field 'tv_time_remaining_for_starting_preparation'", TextView.class);
    // Fetched once as a plain View because it serves both as the typed AppCompatButton field and
    // as the click target.
    View view = Utils.findRequiredView(source, R.id.btn_order_cancel, "field 'btn_order_cancel' and method 'preOrderCancel'");
    target.btn_order_cancel = Utils.castView(view, R.id.btn_order_cancel, "field 'btn_order_cancel'", AppCompatButton.class);
    btnOrderCancelView = view;
    // Rapid repeat taps are filtered, so preOrderCancel runs once per handled click and not once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preOrderCancel();
      }
    });
  }

  @Override
  public void unbind() {
    PreOrderDetailFragment target = this.target;
    // target doubles as the cleared flag: null means unbind already ran, and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment's view tree be released even if the fragment object
    // itself lives on.
    target.itemRecyclerView = null;
    target.tvOrderStatus = null;
    target.vehicleDetail = null;
    target.curbsideHeading = null;
    target.subTotal = null;
    target.tax = null;
    target.tax1 = null;
    target.tvTax = null;
    target.tvTax1 = null;
    target.llTax = null;
    target.tip = null;
    target.totalPrice = null;
    target.comments = null;
    target.tv_order_number = null;
    target.tv_phone = null;
    target.name = null;
    target.tv_date_time = null;
    target.tv_est_arrival = null;
    target.tv_time_remaining_for_starting_preparation = null;
    target.btn_order_cancel = null;

    // Detaching the listener removes its captured reference to the fragment.
    btnOrderCancelView.setOnClickListener(null);
    btnOrderCancelView = null;
  }
}
