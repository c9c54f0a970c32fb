/*
 * Binds the custom_addon_refund_item_view layout. It exposes two text views, minus and plus
 * buttons, a quantity text view and a CheckBoxTriStates from the app's utility package. Both
 * inflate overloads delegate to bind. bind resolves the six children in declaration order and
 * stops at the first ID that yields no view, throwing a NullPointerException that carries its
 * resource name. A partial binding is never returned. As in the addon item binding, the root is
 * also published as LinearLayout1.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.utility.CheckBoxTriStates;

public final class CustomAddonRefundItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not looked up by ID. bind assigns the root itself here, so this field and getRoot() return the
   * same view.
   */
  @NonNull
  public final LinearLayoutCompat LinearLayout1;

  @NonNull
  public final AppCompatTextView addOnName;

  @NonNull
  public final AppCompatTextView addOnPrice;

  @NonNull
  public final AppCompatButton btnSubItemMinus;

  @NonNull
  public final AppCompatButton btnSubItemPlus;

  /**
   * The lookup's generic result is cast to this type on assignment. A view with this ID but of a
   * different class therefore fails with a ClassCastException, not a null check.
   */
  @NonNull
  public final CheckBoxTriStates cbSubItemCheck;

  @NonNull
  public final AppCompatTextView tvSubItemQty;

  private CustomAddonRefundItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat LinearLayout1, @NonNull AppCompatTextView addOnName,
      @NonNull AppCompatTextView addOnPrice, @NonNull AppCompatButton btnSubItemMinus,
      @NonNull AppCompatButton btnSubItemPlus, @NonNull CheckBoxTriStates cbSubItemCheck,
      @NonNull AppCompatTextView tvSubItemQty) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.addOnName = addOnName;
    this.addOnPrice = addOnPrice;
    this.btnSubItemMinus = btnSubItemMinus;
    this.btnSubItemPlus = btnSubItemPlus;
    this.cbSubItemCheck = cbSubItemCheck;
    this.tvSubItemQty = tvSubItemQty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddonRefundItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddonRefundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, and the parent is used only for layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_addon_refund_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddonRefundItemViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayoutCompat fails before any child is
      // searched.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = R.id.addOnName;
      AppCompatTextView addOnName = ViewBindings.findChildViewById(rootView, id);
      if (addOnName == null) {
        break missingId;
      }

      id = R.id.addOnPrice;
      AppCompatTextView addOnPrice = ViewBindings.findChildViewById(rootView, id);
      if (addOnPrice == null) {
        break missingId;
      }

      id = R.id.btn_sub_item_minus;
      AppCompatButton btnSubItemMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnSubItemMinus == null) {
        break missingId;
      }

      id = R.id.btn_sub_item_plus;
      AppCompatButton btnSubItemPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnSubItemPlus == null) {
        break missingId;
      }

      id = R.id.cb_sub_item_check;
      CheckBoxTriStates cbSubItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbSubItemCheck == null) {
        break missingId;
      }

      id = R.id.tv_sub_item_qty;
      AppCompatTextView tvSubItemQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSubItemQty == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. rootView2 and the cast rootView refer to the
      // same object.
      return new CustomAddonRefundItemViewBinding((LinearLayoutCompat) rootView, rootView2, addOnName,
          addOnPrice, btnSubItemMinus, btnSubItemPlus, cbSubItemCheck, tvSubItemQty);
    }
    // id still holds the failed lookup's ID. For example, if only tv_sub_item_qty is absent, the
    // five earlier lookups pass and that view is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
