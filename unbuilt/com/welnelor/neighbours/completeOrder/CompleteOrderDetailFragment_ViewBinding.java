/*
 * Binds the views of the completed-order detail screen to fields of CompleteOrderDetailFragment
 * and releases them again. The constructor finds each required view by resource id under the given
 * root, casts it to the field's type and stores it on the fragment. It also wires the order-status
 * button to the fragment's setBtnOrderStatus handler. unbind may run only once; afterwards every
 * bound field is null and the button has no listener.
 */
package com.welnelor.neighbours.completeOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class CompleteOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind, which sets this to null and then treats null as the
   * already-cleared marker.
   */
  private CompleteOrderDetailFragment target;

  /**
   * Kept as a plain View so that unbind can still detach the click listener after the fragment's
   * typed button field has been cleared.
   */
  private View btnOrderStatusView;

  /**
   * Every id below must exist under source with a view of the stated class, or the lookup throws,
   * so removing a view from the layout breaks binding here.
   */
  public CompleteOrderDetailFragment_ViewBinding(final CompleteOrderDetailFragment target,
      View source) {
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
    // Looked up untyped first because the same view is needed both for the button cast and for the
    // click listener; the description names both uses so a missing view reports each of them.
    View view = Utils.findRequiredView(source, R.id.btn_order_status, "field 'btnOrderStatus' and method 'setBtnOrderStatus'");
    target.btnOrderStatus = Utils.castView(view, R.id.btn_order_status, "field 'btnOrderStatus'", AppCompatButton.class);
    btnOrderStatusView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap calls setBtnOrderStatus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnOrderStatus();
      }
    });
    target.llDriverDetail = Utils.findRequiredViewAsType(source, R.id.ll_driver_detail, "field 'llDriverDetail'", LinearLayout.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    // The customer-support phone view goes into tvPhone, which is a different field from tv_phone
    // bound above; here the field name does not follow the id name.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_support_phone, "field 'tvPhone'", TextView.class);
    target.driverCompanyName = Utils.findRequiredViewAsType(source, R.id.driver_company_name, "field 'driverCompanyName'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
    target.txtDriverPhn = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'txtDriverPhn'", TextView.class);
    // The curbsideInfoLayout view is stored in llCurbInfo, another case where the field and id
    // names differ.
    target.llCurbInfo = Utils.findRequiredViewAsType(source, R.id.curbsideInfoLayout, "field 'llCurbInfo'", LinearLayout.class);
    target.txDeliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'txDeliveryTime'", TextView.class);
    target.txtDeliveryId = Utils.findRequiredViewAsType(source, R.id.delivery_id, "field 'txtDeliveryId'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteOrderDetailFragment target = this.target;
    // A second call finds target already null and throws, so unbinding is strictly one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this object no longer keeps the fragment
    // reachable.
    this.target = null;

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
    target.btnOrderStatus = null;
    target.llDriverDetail = null;
    target.driverName = null;
    target.tvPhone = null;
    target.driverCompanyName = null;
    target.arrivalTime = null;
    target.txtDriverPhn = null;
    target.llCurbInfo = null;
    target.txDeliveryTime = null;
    target.txtDeliveryId = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, which
    // would otherwise stay alive for as long as the button view does.
    btnOrderStatusView.setOnClickListener(null);
    btnOrderStatusView = null;
  }
}
