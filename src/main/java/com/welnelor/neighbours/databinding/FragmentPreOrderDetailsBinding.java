/*
 * Binds the fragment_pre_order_details layout, rooted at a LinearLayoutCompat, to 32 typed
 * child-view fields, so callers can set text, visibility and listeners without id lookups. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind may also be
 * called directly on a view already inflated from the layout. bind checks the ids one by one in a
 * fixed order and builds the object through the private constructor only when all 32 were found.
 * The first missing id ends the search and is reported by resource name in a NullPointerException.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class FragmentPreOrderDetailsBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayoutCompat; all 32 fields are views found
     * beneath it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Named exactly as its id R.id.ImagePrinter, capital letter included, unlike every other field
     * here.
     */
    @NonNull
    public final AppCompatImageView ImagePrinter;

    /**
     * bottomLayout, curbsideInfoLayout, llDeliveryFee, llDiscount and llTax are LinearLayoutCompat
     * containers rather than text views, so changing the visibility of one of them shows or hides
     * its whole group of children.
     */
    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final AppCompatButton btnOrderCancel;

    @NonNull
    public final AppCompatTextView comments;

    @NonNull
    public final AppCompatTextView curbsideHeading;

    @NonNull
    public final LinearLayoutCompat curbsideInfoLayout;

    /**
     * bind only finds this list; nothing in this class sets an adapter on it.
     */
    @NonNull
    public final RecyclerView itemRecyclerView;

    @NonNull
    public final LinearLayoutCompat llDeliveryFee;

    @NonNull
    public final LinearLayoutCompat llDiscount;

    @NonNull
    public final LinearLayoutCompat llTax;

    /**
     * name, subTotal, tax, tax1, tip and totalPrice map to ids of the same spelling; tvSubTotal,
     * tvTax, tvTip and tvTotal are separate views with their own ids, so writing to one of a pair
     * leaves the other untouched.
     */
    @NonNull
    public final AppCompatTextView name;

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

    @NonNull
    public final AppCompatTextView tvDateTime;

    /**
     * tvDeliveryFee is bound to R.id.tvDeliveryFee, while tvDeliveryFee1 is bound to
     * R.id.tv_delivery_fee; both ids turn into the same camelCase name, so the second takes a
     * trailing 1. Check the id in bind before assuming which view a field refers to.
     */
    @NonNull
    public final AppCompatTextView tvDeliveryFee;

    @NonNull
    public final AppCompatTextView tvDeliveryFee1;

    /**
     * Same split for discounts: tvDiscount is R.id.tvDiscount and tvDiscount1 is R.id.tv_discount.
     */
    @NonNull
    public final AppCompatTextView tvDiscount;

    @NonNull
    public final AppCompatTextView tvDiscount1;

    @NonNull
    public final AppCompatTextView tvEstArrival;

    @NonNull
    public final AppCompatTextView tvOrderNumber;

    @NonNull
    public final AppCompatTextView tvOrderStatus;

    @NonNull
    public final AppCompatTextView tvPhone;

    @NonNull
    public final AppCompatTextView tvSubTotal;

    @NonNull
    public final AppCompatTextView tvTax;

    /**
     * tvTax1 is simply R.id.tvTax1, not a renamed duplicate like tvDeliveryFee1; likewise tax1 is
     * R.id.tax1.
     */
    @NonNull
    public final AppCompatTextView tvTax1;

    /**
     * Bound to R.id.tv_time_remaining_for_starting_preparation; like most fields here it is an
     * AppCompatTextView, so callers can set its text directly.
     */
    @NonNull
    public final AppCompatTextView tvTimeRemainingForStartingPreparation;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTotal;

    @NonNull
    public final AppCompatTextView vehicleDetail;

    /**
     * Private and called only from bind, with arguments in field-declaration order; many
     * parameters share the AppCompatTextView type, so two swapped arguments still compile and
     * silently bind views to the wrong fields.
     */
    private FragmentPreOrderDetailsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ImagePrinter, @NonNull LinearLayoutCompat bottomLayout,
            @NonNull AppCompatButton btnOrderCancel, @NonNull AppCompatTextView comments,
            @NonNull AppCompatTextView curbsideHeading, @NonNull LinearLayoutCompat curbsideInfoLayout,
            @NonNull RecyclerView itemRecyclerView, @NonNull LinearLayoutCompat llDeliveryFee,
            @NonNull LinearLayoutCompat llDiscount, @NonNull LinearLayoutCompat llTax,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView subTotal,
            @NonNull AppCompatTextView tax, @NonNull AppCompatTextView tax1, @NonNull AppCompatTextView tip,
            @NonNull AppCompatTextView totalPrice, @NonNull AppCompatTextView tvDateTime,
            @NonNull AppCompatTextView tvDeliveryFee, @NonNull AppCompatTextView tvDeliveryFee1,
            @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvDiscount1,
            @NonNull AppCompatTextView tvEstArrival, @NonNull AppCompatTextView tvOrderNumber,
            @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvPhone,
            @NonNull AppCompatTextView tvSubTotal, @NonNull AppCompatTextView tvTax,
            @NonNull AppCompatTextView tvTax1,
            @NonNull AppCompatTextView tvTimeRemainingForStartingPreparation,
            @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTotal,
            @NonNull AppCompatTextView vehicleDetail) {
        // Plain assignments; no view is changed, so each view keeps whatever state inflation or
        // earlier code left on it.
        this.rootView = rootView;
        this.ImagePrinter = ImagePrinter;
        this.bottomLayout = bottomLayout;
        this.btnOrderCancel = btnOrderCancel;
        this.comments = comments;
        this.curbsideHeading = curbsideHeading;
        this.curbsideInfoLayout = curbsideInfoLayout;
        this.itemRecyclerView = itemRecyclerView;
        this.llDeliveryFee = llDeliveryFee;
        this.llDiscount = llDiscount;
        this.llTax = llTax;
        this.name = name;
        this.subTotal = subTotal;
        this.tax = tax;
        this.tax1 = tax1;
        this.tip = tip;
        this.totalPrice = totalPrice;
        this.tvDateTime = tvDateTime;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvDeliveryFee1 = tvDeliveryFee1;
        this.tvDiscount = tvDiscount;
        this.tvDiscount1 = tvDiscount1;
        this.tvEstArrival = tvEstArrival;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPhone = tvPhone;
        this.tvSubTotal = tvSubTotal;
        this.tvTax = tvTax;
        this.tvTax1 = tvTax1;
        this.tvTimeRemainingForStartingPreparation = tvTimeRemainingForStartingPreparation;
        this.tvTip = tvTip;
        this.tvTotal = tvTotal;
        this.vehicleDetail = vehicleDetail;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the view bind was given, so adding this root to a container places every bound
        // field on screen with it.
        return rootView;
    }

    @NonNull
    public static FragmentPreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout parameters and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout root rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.fragment_pre_order_details, parent, false);
        // Passing true with a null parent throws NullPointerException at addView, so attaching
        // requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreOrderDetailsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one that was missing when the block is left.
        int id;
        missingId: {
            // The order of these checks decides which id is reported when several are absent:
            // ImagePrinter is checked first and vehicleDetail last.
            id = R.id.ImagePrinter;
            // The search covers only the children of rootView; if rootView is not a ViewGroup,
            // nothing is found and ImagePrinter is reported missing.
            AppCompatImageView ImagePrinter = ViewBindings.findChildViewById(rootView, id);
            if (ImagePrinter == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btn_order_cancel;
            AppCompatButton btnOrderCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderCancel == null) {
                break missingId;
            }

            id = R.id.comments;
            AppCompatTextView comments = ViewBindings.findChildViewById(rootView, id);
            if (comments == null) {
                break missingId;
            }

            id = R.id.curbsideHeading;
            AppCompatTextView curbsideHeading = ViewBindings.findChildViewById(rootView, id);
            if (curbsideHeading == null) {
                break missingId;
            }

            id = R.id.curbsideInfoLayout;
            LinearLayoutCompat curbsideInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (curbsideInfoLayout == null) {
                break missingId;
            }

            id = R.id.itemRecyclerView;
            RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemRecyclerView == null) {
                break missingId;
            }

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

            // llTax uses a camelCase id while ll_delivery_fee and ll_discount above use
            // underscores, so ids in this layout mix two spellings; match each exactly when
            // searching the layout.
            id = R.id.llTax;
            LinearLayoutCompat llTax = ViewBindings.findChildViewById(rootView, id);
            if (llTax == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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

            id = R.id.tv_date_time;
            AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvDeliveryFee;
            AppCompatTextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryFee == null) {
                break missingId;
            }

            // tv_delivery_fee is a different id from tvDeliveryFee, checked just above; the
            // variable takes the 1 suffix so both can exist side by side.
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

            // Likewise tv_discount differs from tvDiscount above and lands in tvDiscount1.
            id = R.id.tv_discount;
            AppCompatTextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount1 == null) {
                break missingId;
            }

            id = R.id.tv_est_arrival;
            AppCompatTextView tvEstArrival = ViewBindings.findChildViewById(rootView, id);
            if (tvEstArrival == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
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

            id = R.id.tvTax1;
            AppCompatTextView tvTax1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTax1 == null) {
                break missingId;
            }

            id = R.id.tv_time_remaining_for_starting_preparation;
            // If the view under this id is not an AppCompatTextView, the assignment throws
            // ClassCastException rather than giving the missing-view message.
            AppCompatTextView tvTimeRemainingForStartingPreparation = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRemainingForStartingPreparation == null) {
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

            id = R.id.vehicleDetail;
            AppCompatTextView vehicleDetail = ViewBindings.findChildViewById(rootView, id);
            if (vehicleDetail == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; with so many
            // AppCompatTextView values in a row, any reordering here must match the constructor or
            // views end up in the wrong fields.
            return new FragmentPreOrderDetailsBinding((LinearLayoutCompat) rootView, ImagePrinter,
                    bottomLayout, btnOrderCancel, comments, curbsideHeading, curbsideInfoLayout,
                    itemRecyclerView, llDeliveryFee, llDiscount, llTax, name, subTotal, tax, tax1,
                    tip, totalPrice, tvDateTime, tvDeliveryFee, tvDeliveryFee1, tvDiscount,
                    tvDiscount1, tvEstArrival, tvOrderNumber, tvOrderStatus, tvPhone, tvSubTotal,
                    tvTax, tvTax1, tvTimeRemainingForStartingPreparation, tvTip, tvTotal,
                    vehicleDetail);
        }
        // id is the last value set before the break, so it names the first lookup that came back
        // null; for example, an absent tv_phone is reported even if later views such as tvTotal
        // are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
