/*
 * Binds the views of the order-details layout into one object of typed, final fields, so callers
 * reach each view without lookups of their own. Both inflate overloads inflate
 * R.layout.fragment_complete_order_details and pass the root to bind, and bind can also be called
 * directly on a root that is already inflated. bind fetches every required child by id in a fixed
 * order and wraps the two included sub-layouts in their own binding types. Only then does it call
 * the private constructor, so a returned object never holds a null field. The first id that cannot
 * be found stops the lookups and is reported by name in a NullPointerException.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same view objects for as long as it lives.
 */
public final class FragmentCompleteOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View that was passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView arrivalTime;

  /**
   * A nested binding, not a View: bind wraps the view found at R.id.bottom_sheet_refund with
   * BottomSheetRefundBinding.bind, so that sub-layout's children are reached through this object.
   */
  @NonNull
  public final BottomSheetRefundBinding bottomSheetRefund;

  @NonNull
  public final AppCompatButton btnOrderStatus;

  @NonNull
  public final AppCompatButton btnRefund;

  @NonNull
  public final TextView comments;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView curbsideHeading;

  @NonNull
  public final LinearLayout curbsideInfoLayout;

  @NonNull
  public final AppCompatTextView deliveryId;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView driverCompanyName;

  @NonNull
  public final AppCompatTextView driverName;

  /**
   * Also a nested binding, built from the view at R.id.include_progress_bar, so the progress bar's
   * own views are reached through it rather than directly from this class.
   */
  @NonNull
  public final IncludeProgressBarBinding includeProgressBar;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDriverDetail;

  @NonNull
  public final LinearLayout llSelfDeliveryArea;

  @NonNull
  public final LinearLayout llSelfDeliveryView;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextView tax;

  /**
   * Looked up by R.id.tax1, a different view from tax; tvTax1 and tvTax are likewise two separate
   * views.
   */
  @NonNull
  public final TextView tax1;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvCustomerSupportPhone;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDeliveryFee;

  /**
   * Bound to R.id.tv_delivery_fee, while tvDeliveryFee is bound to R.id.tvDeliveryFee. The two ids
   * differ only in spelling, so editing either id in the layout changes which of these two fields
   * a view lands in.
   */
  @NonNull
  public final AppCompatTextView tvDeliveryFee1;

  @NonNull
  public final AppCompatTextView tvDiscount;

  /**
   * Bound to R.id.tv_discount, while tvDiscount takes R.id.tvDiscount; the same spelling split as
   * the delivery-fee pair above.
   */
  @NonNull
  public final AppCompatTextView tvDiscount1;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvEstArrival;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSelfDeliveryArea;

  @NonNull
  public final AppCompatTextView tvSelfDeliveryEstTime;

  @NonNull
  public final AppCompatTextView tvSelfDeliveryName;

  @NonNull
  public final AppCompatTextView tvSelfDeliveryPhone;

  @NonNull
  public final AppCompatTextView tvSelfDeliveryStatus;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTax1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView vehicleDetail;

  private FragmentCompleteOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView arrivalTime, @NonNull BottomSheetRefundBinding bottomSheetRefund,
      @NonNull AppCompatButton btnOrderStatus, @NonNull AppCompatButton btnRefund,
      @NonNull TextView comments, @NonNull FrameLayout container, @NonNull TextView curbsideHeading,
      @NonNull LinearLayout curbsideInfoLayout, @NonNull AppCompatTextView deliveryId,
      @NonNull AppCompatTextView deliveryTime, @NonNull AppCompatTextView driverCompanyName,
      @NonNull AppCompatTextView driverName, @NonNull IncludeProgressBarBinding includeProgressBar,
      @NonNull RecyclerView itemRecyclerView, @NonNull LinearLayout llDeliveryFee,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDriverDetail,
      @NonNull LinearLayout llSelfDeliveryArea, @NonNull LinearLayout llSelfDeliveryView,
      @NonNull LinearLayout llTax, @NonNull TextView name, @NonNull TextView subTotal,
      @NonNull TextView tax, @NonNull TextView tax1, @NonNull TextView tip,
      @NonNull TextView totalPrice, @NonNull TextView tvCustomerSupportPhone,
      @NonNull TextView tvDateTime, @NonNull AppCompatTextView tvDeliveryFee,
      @NonNull AppCompatTextView tvDeliveryFee1, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvDiscount1, @NonNull TextView tvDriverPhone,
      @NonNull TextView tvEstArrival, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPhone,
      @NonNull AppCompatTextView tvSelfDeliveryArea,
      @NonNull AppCompatTextView tvSelfDeliveryEstTime,
      @NonNull AppCompatTextView tvSelfDeliveryName,
      @NonNull AppCompatTextView tvSelfDeliveryPhone,
      @NonNull AppCompatTextView tvSelfDeliveryStatus, @NonNull TextView tvSubTotal,
      @NonNull TextView tvTax, @NonNull TextView tvTax1, @NonNull TextView tvTip,
      @NonNull TextView tvTotal, @NonNull TextView vehicleDetail) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.bottomSheetRefund = bottomSheetRefund;
    this.btnOrderStatus = btnOrderStatus;
    this.btnRefund = btnRefund;
    this.comments = comments;
    this.container = container;
    this.curbsideHeading = curbsideHeading;
    this.curbsideInfoLayout = curbsideInfoLayout;
    this.deliveryId = deliveryId;
    this.deliveryTime = deliveryTime;
    this.driverCompanyName = driverCompanyName;
    this.driverName = driverName;
    this.includeProgressBar = includeProgressBar;
    this.itemRecyclerView = itemRecyclerView;
    this.llDeliveryFee = llDeliveryFee;
    this.llDiscount = llDiscount;
    this.llDriverDetail = llDriverDetail;
    this.llSelfDeliveryArea = llSelfDeliveryArea;
    this.llSelfDeliveryView = llSelfDeliveryView;
    this.llTax = llTax;
    this.name = name;
    this.subTotal = subTotal;
    this.tax = tax;
    this.tax1 = tax1;
    this.tip = tip;
    this.totalPrice = totalPrice;
    this.tvCustomerSupportPhone = tvCustomerSupportPhone;
    this.tvDateTime = tvDateTime;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFee1 = tvDeliveryFee1;
    this.tvDiscount = tvDiscount;
    this.tvDiscount1 = tvDiscount1;
    this.tvDriverPhone = tvDriverPhone;
    this.tvEstArrival = tvEstArrival;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvSelfDeliveryArea = tvSelfDeliveryArea;
    this.tvSelfDeliveryEstTime = tvSelfDeliveryEstTime;
    this.tvSelfDeliveryName = tvSelfDeliveryName;
    this.tvSelfDeliveryPhone = tvSelfDeliveryPhone;
    this.tvSelfDeliveryStatus = tvSelfDeliveryStatus;
    this.tvSubTotal = tvSubTotal;
    this.tvTax = tvTax;
    this.tvTax1 = tvTax1;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.vehicleDetail = vehicleDetail;
  }

  /**
   * Returns the root that bind received, typed as CoordinatorLayout rather than View through this
   * covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters of the layout's root
   * element are not resolved against any parent. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentCompleteOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentCompleteOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps inflate returning the layout's own root rather
    // than parent, so bind receives the CoordinatorLayout. Attaching is done by hand below, while
    // a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_complete_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding runs after the optional addView, a missing view is reported only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Throws instead of returning when any required view is missing, so a successful return always
   * carries every field filled in.
   */
  @NonNull
  public static FragmentCompleteOrderDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still names the view that was not found, which the code after the block
    // turns into the error message.
    int id;
    // The labeled block serves as the single failure exit. Any null lookup breaks out to the throw
    // below, and only a run with no breaks reaches the return at the end of the block.
    missingId: {
      // id is assigned before each lookup, never after, so a break always leaves id holding the
      // view that failed.
      id = R.id.arrival_time;
      // The result is assigned straight to the field's type. If a view with this id exists but
      // belongs to another class, the assignment fails with a ClassCastException instead of the
      // missing-view error.
      AppCompatTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_refund;
      View bottomSheetRefund = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRefund == null) {
        break missingId;
      }
      // Bound right after its null check, so BottomSheetRefundBinding.bind works on that subtree
      // before the remaining lookups here. Any exception it throws escapes this method directly
      // rather than through the missingId exit.
      BottomSheetRefundBinding bindingBottomSheetRefund = BottomSheetRefundBinding.bind(bottomSheetRefund);

      id = R.id.btn_order_status;
      AppCompatButton btnOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderStatus == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      AppCompatButton btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.curbsideHeading;
      TextView curbsideHeading = ViewBindings.findChildViewById(rootView, id);
      if (curbsideHeading == null) {
        break missingId;
      }

      id = R.id.curbsideInfoLayout;
      LinearLayout curbsideInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (curbsideInfoLayout == null) {
        break missingId;
      }

      id = R.id.delivery_id;
      AppCompatTextView deliveryId = ViewBindings.findChildViewById(rootView, id);
      if (deliveryId == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.driver_company_name;
      AppCompatTextView driverCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (driverCompanyName == null) {
        break missingId;
      }

      id = R.id.driver_name;
      AppCompatTextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.include_progress_bar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // The same pattern as the refund sheet: the included view is wrapped in its own binding as
      // soon as it is found, ahead of the remaining lookups.
      IncludeProgressBarBinding bindingIncludeProgressBar = IncludeProgressBarBinding.bind(includeProgressBar);

      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_delivery_fee;
      LinearLayout llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_driver_detail;
      LinearLayout llDriverDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDriverDetail == null) {
        break missingId;
      }

      id = R.id.llSelfDeliveryArea;
      LinearLayout llSelfDeliveryArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelfDeliveryArea == null) {
        break missingId;
      }

      id = R.id.llSelfDeliveryView;
      LinearLayout llSelfDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (llSelfDeliveryView == null) {
        break missingId;
      }

      id = R.id.llTax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subTotal;
      TextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax1;
      TextView tax1 = ViewBindings.findChildViewById(rootView, id);
      if (tax1 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_customer_support_phone;
      TextView tvCustomerSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSupportPhone == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      AppCompatTextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      AppCompatTextView tvDeliveryFee1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee1 == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      TextView tvDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_est_arrival;
      TextView tvEstArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvEstArrival == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSelfDeliveryArea;
      AppCompatTextView tvSelfDeliveryArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDeliveryArea == null) {
        break missingId;
      }

      id = R.id.tvSelfDeliveryEstTime;
      AppCompatTextView tvSelfDeliveryEstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDeliveryEstTime == null) {
        break missingId;
      }

      id = R.id.tvSelfDeliveryName;
      AppCompatTextView tvSelfDeliveryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDeliveryName == null) {
        break missingId;
      }

      id = R.id.tvSelfDeliveryPhone;
      AppCompatTextView tvSelfDeliveryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDeliveryPhone == null) {
        break missingId;
      }

      id = R.id.tv_self_delivery_status;
      AppCompatTextView tvSelfDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTax1;
      TextView tvTax1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTax1 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every id earlier in this block was found.
      id = R.id.vehicleDetail;
      TextView vehicleDetail = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetail == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a CoordinatorLayout. A root of another class
      // that still contains all these ids passes every lookup and then throws ClassCastException
      // here.
      return new FragmentCompleteOrderDetailsBinding((CoordinatorLayout) rootView, arrivalTime,
          bindingBottomSheetRefund, btnOrderStatus, btnRefund, comments, container, curbsideHeading,
          curbsideInfoLayout, deliveryId, deliveryTime, driverCompanyName, driverName,
          bindingIncludeProgressBar, itemRecyclerView, llDeliveryFee, llDiscount, llDriverDetail,
          llSelfDeliveryArea, llSelfDeliveryView, llTax, name, subTotal, tax, tax1, tip,
          totalPrice, tvCustomerSupportPhone, tvDateTime, tvDeliveryFee, tvDeliveryFee1, tvDiscount,
          tvDiscount1, tvDriverPhone, tvEstArrival, tvOrderNumber, tvOrderStatus, tvPhone,
          tvSelfDeliveryArea, tvSelfDeliveryEstTime, tvSelfDeliveryName, tvSelfDeliveryPhone,
          tvSelfDeliveryStatus, tvSubTotal, tvTax, tvTax1, tvTip, tvTotal, vehicleDetail);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tvTax is reported with a name ending in id/tvTax
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object and
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
