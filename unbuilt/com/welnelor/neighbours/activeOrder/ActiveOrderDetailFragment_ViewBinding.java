/*
 * Looks up each view of the active-order detail layout by id in a given root view, stores it in
 * the matching fragment field, and wires three clickable views to fragment methods. The
 * constructor does all of the binding at once. unbind reverses it by nulling the fragment's view
 * fields and detaching the click listeners, and it may run only once per binding. The binder keeps
 * its own references to the clickable views so it can still reach them after the fragment's fields
 * are cleared.
 */
package com.welnelor.neighbours.activeOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class ActiveOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ActiveOrderDetailFragment target;

  /**
   * Held apart from target.btnOrderStatus so that unbind can remove the listener after the
   * fragment field has already been set to null.
   */
  private View btnOrderStatusView;

  private View imagePrinterView;

  private View stopSoundView;

  /**
   * source must be the inflated root that contains every id below. Each lookup throws
   * IllegalStateException naming the field when the id is absent or the view has another type. A
   * failure partway therefore leaves the earlier fragment fields set, with no binder object to
   * unbind them.
   */
  public ActiveOrderDetailFragment_ViewBinding(final ActiveOrderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemRecyclerView, "field 'itemRecyclerView'", RecyclerView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llOrderStatusView = Utils.findRequiredViewAsType(source, R.id.llOrderStatusView, "field 'llOrderStatusView'", LinearLayout.class);
    target.llTopLayout = Utils.findRequiredViewAsType(source, R.id.llTopLayout, "field 'llTopLayout'", LinearLayout.class);
    target.vehicleDetailInfo = Utils.findRequiredViewAsType(source, R.id.vehicleDetailInfo, "field 'vehicleDetailInfo'", TextView.class);
    target.txtLocationArea = Utils.findRequiredViewAsType(source, R.id.txtLocationArea, "field 'txtLocationArea'", TextView.class);
    target.llLocationArea = Utils.findRequiredViewAsType(source, R.id.llLocationArea, "field 'llLocationArea'", LinearLayout.class);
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
    target.txtTotalItem = Utils.findRequiredViewAsType(source, R.id.txtTotalItem, "field 'txtTotalItem'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field,
    // remembered for unbind and given a listener. The description string names both the field and
    // the handler for use in the error message.
    view = Utils.findRequiredView(source, R.id.btn_order_status, "field 'btnOrderStatus' and method 'setBtnOrderStatus'");
    target.btnOrderStatus = Utils.castView(view, R.id.btn_order_status, "field 'btnOrderStatus'", AppCompatButton.class);
    btnOrderStatusView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a quick double tap calls setBtnOrderStatus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnOrderStatus();
      }
    });
    target.txtPickUpTime = Utils.findRequiredViewAsType(source, R.id.txtPickUpTime, "field 'txtPickUpTime'", TextView.class);
    // ImagePrinter goes through the same find, cast, remember and listen steps as the status
    // button, and its click runs SetPrinterCommand.
    view = Utils.findRequiredView(source, R.id.ImagePrinter, "field 'ImagePrinter' and method 'SetPrinterCommand'");
    target.ImagePrinter = Utils.castView(view, R.id.ImagePrinter, "field 'ImagePrinter'", ImageView.class);
    imagePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetPrinterCommand();
      }
    });
    // The same steps apply to stopSound, whose click runs StopSoundCurbside on the fragment.
    view = Utils.findRequiredView(source, R.id.stopSound, "field 'stopSound' and method 'StopSoundCurbside'");
    target.stopSound = Utils.castView(view, R.id.stopSound, "field 'stopSound'", AppCompatButton.class);
    stopSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.StopSoundCurbside();
      }
    });
    target.llPickAt = Utils.findRequiredViewAsType(source, R.id.ll_pick_at, "field 'llPickAt'", LinearLayout.class);
    target.txtPickTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_time, "field 'txtPickTime'", TextView.class);
    target.llDriverDetail = Utils.findRequiredViewAsType(source, R.id.ll_driver_detail, "field 'llDriverDetail'", LinearLayout.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.txtDeliveryId = Utils.findRequiredViewAsType(source, R.id.delivery_id, "field 'txtDeliveryId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.driverCompanyName = Utils.findRequiredViewAsType(source, R.id.driver_company_name, "field 'driverCompanyName'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
    target.txtDriverPhn = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'txtDriverPhn'", TextView.class);
    target.txDeliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'txDeliveryTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it before any clearing makes a repeated call fail
    // fast with IllegalStateException instead of touching the fragment again.
    ActiveOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRecyclerView = null;
    target.tvOrderStatus = null;
    target.llOrderStatusView = null;
    target.llTopLayout = null;
    target.vehicleDetailInfo = null;
    target.txtLocationArea = null;
    target.llLocationArea = null;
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
    target.txtTotalItem = null;
    target.btnOrderStatus = null;
    target.txtPickUpTime = null;
    target.ImagePrinter = null;
    target.stopSound = null;
    target.llPickAt = null;
    target.txtPickTime = null;
    target.llDriverDetail = null;
    target.driverName = null;
    target.txtDeliveryId = null;
    target.tvPhone = null;
    target.driverCompanyName = null;
    target.arrivalTime = null;
    target.txtDriverPhn = null;
    target.txDeliveryTime = null;

    // Listeners are removed through the binder's own references because the fragment fields above
    // are already null. Afterwards these views no longer hold the fragment through the anonymous
    // listeners.
    btnOrderStatusView.setOnClickListener(null);
    btnOrderStatusView = null;
    imagePrinterView.setOnClickListener(null);
    imagePrinterView = null;
    stopSoundView.setOnClickListener(null);
    stopSoundView = null;
  }
}
