/*
 * Wraps the order details layout and gives typed access to its views and to the nested bindings of
 * its refund bottom sheet and progress bar includes. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind; both paths end in bind.
 * bind looks up every required child by resource ID in a fixed order and passes all of them to the
 * private constructor in one call. If any lookup returns null, bind stops at that point and throws
 * a NullPointerException naming the missing ID. An instance is therefore only ever returned with
 * every field filled in.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

/**
 * Holds one final reference per view or included layout of the order details screen. All fields
 * are assigned once in the constructor and never change, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as fragOrderDetsail, since
   * bind casts the same rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ImagePrinter;

  @NonNull
  public final AppCompatTextView arrivalTime;

  /**
   * A nested binding rather than a view: its own fields reach the refund sheet's children, and it
   * was built by calling BottomSheetRefundBinding.bind on the included view.
   */
  @NonNull
  public final BottomSheetRefundBinding bottomSheetRefund;

  @NonNull
  public final AppCompatButton btnInstructions;

  @NonNull
  public final AppCompatButton btnOrderStatus;

  @NonNull
  public final AppCompatButton btnRefund;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView curbsideHeading;

  @NonNull
  public final AppCompatTextView deliveryId;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final AppCompatTextView driverCompanyName;

  @NonNull
  public final AppCompatTextView driverName;

  /**
   * Not found by an ID lookup; bind fills it with the root view itself, so it and getRoot return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout fragOrderDetsail;

  /**
   * Nested binding for the included progress bar layout, created the same way as
   * bottomSheetRefund.
   */
  @NonNull
  public final IncludeProgressBarBinding includeProgressBar;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final AppCompatImageView ivStoreLogo;

  @NonNull
  public final LinearLayoutCompat llDeliveryFee;

  @NonNull
  public final LinearLayoutCompat llDiscount;

  @NonNull
  public final LinearLayoutCompat llDriverDetail;

  @NonNull
  public final LinearLayoutCompat llLocationArea;

  @NonNull
  public final LinearLayoutCompat llOrderStatusView;

  @NonNull
  public final LinearLayoutCompat llPickAt;

  @NonNull
  public final LinearLayoutCompat llSelfDeliveryArea;

  @NonNull
  public final LinearLayoutCompat llSelfDeliveryView;

  @NonNull
  public final LinearLayoutCompat llTax;

  @NonNull
  public final LinearLayoutCompat llTopLayout;

  @NonNull
  public final AppCompatButton stopSound;

  @NonNull
  public final AppCompatTextView subTotal;

  @NonNull
  public final AppCompatTextView tax;

  @NonNull
  public final AppCompatTextView tax1;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView totalPrice;

  /**
   * Comes from R.id.tvDeliveryFee, while tvDeliveryFee1 comes from the separate ID
   * R.id.tv_delivery_fee, so the two fields point at different views.
   */
  @NonNull
  public final AppCompatTextView tvDeliveryFee;

  @NonNull
  public final AppCompatTextView tvDeliveryFee1;

  /**
   * Comes from R.id.tvDiscount; tvDiscount1 is a different view found by R.id.tv_discount.
   */
  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvDiscount1;

  @NonNull
  public final AppCompatTextView tvDriverPhone;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPickTime;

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
  public final AppCompatTextView tvSubTotal;

  @NonNull
  public final AppCompatTextView tvTax;

  @NonNull
  public final AppCompatTextView tvTax1;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView txtLocationArea;

  @NonNull
  public final AppCompatTextView txtPickUpTime;

  @NonNull
  public final AppCompatTextView txtTotalItem;

  @NonNull
  public final AppCompatTextView vehicleDetail;

  @NonNull
  public final AppCompatTextView vehicleDetailInfo;

  /**
   * Private, so bind is the only way to create an instance; it runs only after every lookup has
   * returned non-null. The parameter order must match the argument order of the call at the end of
   * bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentOrderDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView ImagePrinter, @NonNull AppCompatTextView arrivalTime,
      @NonNull BottomSheetRefundBinding bottomSheetRefund,
      @NonNull AppCompatButton btnInstructions, @NonNull AppCompatButton btnOrderStatus,
      @NonNull AppCompatButton btnRefund, @NonNull FrameLayout container,
      @NonNull AppCompatTextView curbsideHeading, @NonNull AppCompatTextView deliveryId,
      @NonNull AppCompatTextView deliveryTime, @NonNull AppCompatTextView driverCompanyName,
      @NonNull AppCompatTextView driverName, @NonNull CoordinatorLayout fragOrderDetsail,
      @NonNull IncludeProgressBarBinding includeProgressBar,
      @NonNull RecyclerView itemRecyclerView, @NonNull AppCompatImageView ivStoreLogo,
      @NonNull LinearLayoutCompat llDeliveryFee, @NonNull LinearLayoutCompat llDiscount,
      @NonNull LinearLayoutCompat llDriverDetail, @NonNull LinearLayoutCompat llLocationArea,
      @NonNull LinearLayoutCompat llOrderStatusView, @NonNull LinearLayoutCompat llPickAt,
      @NonNull LinearLayoutCompat llSelfDeliveryArea,
      @NonNull LinearLayoutCompat llSelfDeliveryView, @NonNull LinearLayoutCompat llTax,
      @NonNull LinearLayoutCompat llTopLayout, @NonNull AppCompatButton stopSound,
      @NonNull AppCompatTextView subTotal, @NonNull AppCompatTextView tax,
      @NonNull AppCompatTextView tax1, @NonNull AppCompatTextView tip,
      @NonNull AppCompatTextView totalPrice, @NonNull AppCompatTextView tvDeliveryFee,
      @NonNull AppCompatTextView tvDeliveryFee1, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvDiscount1, @NonNull AppCompatTextView tvDriverPhone,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPickTime, @NonNull AppCompatTextView tvSelfDeliveryArea,
      @NonNull AppCompatTextView tvSelfDeliveryEstTime,
      @NonNull AppCompatTextView tvSelfDeliveryName,
      @NonNull AppCompatTextView tvSelfDeliveryPhone,
      @NonNull AppCompatTextView tvSelfDeliveryStatus, @NonNull AppCompatTextView tvSubTotal,
      @NonNull AppCompatTextView tvTax, @NonNull AppCompatTextView tvTax1,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView txtLocationArea, @NonNull AppCompatTextView txtPickUpTime,
      @NonNull AppCompatTextView txtTotalItem, @NonNull AppCompatTextView vehicleDetail,
      @NonNull AppCompatTextView vehicleDetailInfo) {
    // Plain assignments with no checks of their own; the non-null guarantee on each field rests
    // entirely on bind having checked each value before this call.
    this.rootView = rootView;
    this.ImagePrinter = ImagePrinter;
    this.arrivalTime = arrivalTime;
    this.bottomSheetRefund = bottomSheetRefund;
    this.btnInstructions = btnInstructions;
    this.btnOrderStatus = btnOrderStatus;
    this.btnRefund = btnRefund;
    this.container = container;
    this.curbsideHeading = curbsideHeading;
    this.deliveryId = deliveryId;
    this.deliveryTime = deliveryTime;
    this.driverCompanyName = driverCompanyName;
    this.driverName = driverName;
    this.fragOrderDetsail = fragOrderDetsail;
    this.includeProgressBar = includeProgressBar;
    this.itemRecyclerView = itemRecyclerView;
    this.ivStoreLogo = ivStoreLogo;
    this.llDeliveryFee = llDeliveryFee;
    this.llDiscount = llDiscount;
    this.llDriverDetail = llDriverDetail;
    this.llLocationArea = llLocationArea;
    this.llOrderStatusView = llOrderStatusView;
    this.llPickAt = llPickAt;
    this.llSelfDeliveryArea = llSelfDeliveryArea;
    this.llSelfDeliveryView = llSelfDeliveryView;
    this.llTax = llTax;
    this.llTopLayout = llTopLayout;
    this.stopSound = stopSound;
    this.subTotal = subTotal;
    this.tax = tax;
    this.tax1 = tax1;
    this.tip = tip;
    this.totalPrice = totalPrice;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFee1 = tvDeliveryFee1;
    this.tvDiscount = tvDiscount;
    this.tvDiscount1 = tvDiscount1;
    this.tvDriverPhone = tvDriverPhone;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvPickTime = tvPickTime;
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
    this.txtLocationArea = txtLocationArea;
    this.txtPickUpTime = txtPickUpTime;
    this.txtTotalItem = txtTotalItem;
    this.vehicleDetail = vehicleDetail;
    this.vehicleDetailInfo = vehicleDetailInfo;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers can use
   * coordinator-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters derived from a
   * parent; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly and a null parent there throws a NullPointerException.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent
    // still lets the root receive matching layout parameters, and the attach is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // The attach happens before bind, so a missing required view is only reported after the root
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the root whether or not it was attached; bind only searches below root and does not
    // look at parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout, because it is cast to one part-way
   * through; if it is not and no earlier lookup has failed, the cast throws a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out, and control resumes after
    // the block with id still holding the last ID tried. Example: if every view up to driver_name
    // is found but driver_name is not, id equals R.id.driver_name when the exception is built.
    missingId: {
      id = R.id.ImagePrinter;
      // findChildViewById returns null when no view below rootView has this ID. Its result type is
      // inferred from the variable, so a view of another class under this ID would raise a
      // ClassCastException here rather than the missing-view error.
      AppCompatImageView ImagePrinter = ViewBindings.findChildViewById(rootView, id);
      if (ImagePrinter == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      AppCompatTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_refund;
      // The included layout is first looked up as a plain View, because its type only matters to
      // the nested binding that wraps it.
      View bottomSheetRefund = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRefund == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw its own
      // missing-view error; any such error surfaces from this method without being caught.
      BottomSheetRefundBinding binding_bottomSheetRefund = BottomSheetRefundBinding.bind(bottomSheetRefund);

      id = R.id.btn_instructions;
      AppCompatButton btnInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnInstructions == null) {
        break missingId;
      }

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

      // container is a FrameLayout; a view with this ID of any other class fails at this
      // assignment.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.curbsideHeading;
      AppCompatTextView curbsideHeading = ViewBindings.findChildViewById(rootView, id);
      if (curbsideHeading == null) {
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

      // No lookup and no null check: the root itself is taken, and this cast is where a
      // non-CoordinatorLayout root fails.
      CoordinatorLayout fragOrderDetsail = (CoordinatorLayout) rootView;

      // Included progress bar layout, handled the same way as the refund sheet: plain View lookup,
      // null check, then a nested bind.
      id = R.id.include_progress_bar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // Runs only once the include is known to exist, so the nested bind always receives a
      // non-null view.
      IncludeProgressBarBinding binding_includeProgressBar = IncludeProgressBarBinding.bind(includeProgressBar);

      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      AppCompatImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      // Delivery fee row container; like every other lookup, its absence aborts the whole bind,
      // since no view in this layout is treated as optional.
      id = R.id.ll_delivery_fee;
      LinearLayoutCompat llDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayoutCompat llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_driver_detail;
      LinearLayoutCompat llDriverDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDriverDetail == null) {
        break missingId;
      }

      id = R.id.llLocationArea;
      LinearLayoutCompat llLocationArea = ViewBindings.findChildViewById(rootView, id);
      if (llLocationArea == null) {
        break missingId;
      }

      id = R.id.llOrderStatusView;
      LinearLayoutCompat llOrderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusView == null) {
        break missingId;
      }

      id = R.id.ll_pick_at;
      LinearLayoutCompat llPickAt = ViewBindings.findChildViewById(rootView, id);
      if (llPickAt == null) {
        break missingId;
      }

      id = R.id.llSelfDeliveryArea;
      LinearLayoutCompat llSelfDeliveryArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelfDeliveryArea == null) {
        break missingId;
      }

      id = R.id.llSelfDeliveryView;
      LinearLayoutCompat llSelfDeliveryView = ViewBindings.findChildViewById(rootView, id);
      if (llSelfDeliveryView == null) {
        break missingId;
      }

      id = R.id.llTax;
      LinearLayoutCompat llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      LinearLayoutCompat llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      // stopSound is looked up by a camel-case ID while others use underscores; each field simply
      // matches the exact ID it was found by.
      id = R.id.stopSound;
      AppCompatButton stopSound = ViewBindings.findChildViewById(rootView, id);
      if (stopSound == null) {
        break missingId;
      }

      id = R.id.subTotal;
      AppCompatTextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.tax;
      AppCompatTextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.tax1;
      AppCompatTextView tax1 = ViewBindings.findChildViewById(rootView, id);
      if (tax1 == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      AppCompatTextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      // Separate ID from R.id.tvDeliveryFee two lookups earlier, so both views must exist for bind
      // to succeed.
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

      // Separate ID from R.id.tvDiscount; both must be present.
      id = R.id.tv_discount;
      AppCompatTextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      AppCompatTextView tvDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pick_time;
      AppCompatTextView tvPickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTime == null) {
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

      // The status field uses an underscore ID while its neighbouring self-delivery fields use
      // camel-case ones; each field matches only the ID written here.
      id = R.id.tv_self_delivery_status;
      AppCompatTextView tvSelfDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      AppCompatTextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTax;
      AppCompatTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // Found by R.id.tvTax1, distinct from both R.id.tvTax and R.id.tax1, so three separate tax
      // text views are required.
      id = R.id.tvTax1;
      AppCompatTextView tvTax1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTax1 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txtLocationArea;
      AppCompatTextView txtLocationArea = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationArea == null) {
        break missingId;
      }

      id = R.id.txtPickUpTime;
      AppCompatTextView txtPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUpTime == null) {
        break missingId;
      }

      id = R.id.txtTotalItem;
      AppCompatTextView txtTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalItem == null) {
        break missingId;
      }

      id = R.id.vehicleDetail;
      AppCompatTextView vehicleDetail = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetail == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every required view has been found and the block returns
      // without reaching the exception.
      id = R.id.vehicleDetailInfo;
      AppCompatTextView vehicleDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailInfo == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it yields the same object already
      // stored in fragOrderDetsail. Argument order mirrors the constructor's parameter list one
      // for one.
      return new FragmentOrderDetailsBinding((CoordinatorLayout) rootView, ImagePrinter, arrivalTime,
          binding_bottomSheetRefund, btnInstructions, btnOrderStatus, btnRefund, container,
          curbsideHeading, deliveryId, deliveryTime, driverCompanyName, driverName,
          fragOrderDetsail, binding_includeProgressBar, itemRecyclerView, ivStoreLogo,
          llDeliveryFee, llDiscount, llDriverDetail, llLocationArea, llOrderStatusView, llPickAt,
          llSelfDeliveryArea, llSelfDeliveryView, llTax, llTopLayout, stopSound, subTotal, tax,
          tax1, tip, totalPrice, tvDeliveryFee, tvDeliveryFee1, tvDiscount, tvDiscount1,
          tvDriverPhone, tvOrderStatus, tvPhone, tvPickTime, tvSelfDeliveryArea,
          tvSelfDeliveryEstTime, tvSelfDeliveryName, tvSelfDeliveryPhone, tvSelfDeliveryStatus,
          tvSubTotal, tvTax, tvTax1, tvTip, tvTotal, txtLocationArea, txtPickUpTime, txtTotalItem,
          vehicleDetail, vehicleDetailInfo);
    }
    // Reached only through a break, so id is always the ID whose lookup just failed;
    // getResourceName turns it into its full resource name so the error names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example a missing
    // arrival_time view yields a message ending in that name instead of a later crash on a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
