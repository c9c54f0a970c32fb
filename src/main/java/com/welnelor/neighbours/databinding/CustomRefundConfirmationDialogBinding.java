/*
 * Binds the custom_refund_confirmation_dialog layout: a LinearLayout root holding cancel and
 * confirm buttons, a spinner and two text views. bind resolves the five children in declaration
 * order. It either returns a complete binding or throws a NullPointerException naming the first ID
 * not found. Callers use inflate for a fresh view and bind for a view that already exists; both
 * paths run the same lookup sequence.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class CustomRefundConfirmationDialogBinding implements ViewBinding {
  /**
   * A plain LinearLayout, not the compat variant used by the item bindings, so getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogRefundCancel;

  @NonNull
  public final AppCompatButton btnDialogRefundConfirm;

  /**
   * The spinner is exposed directly. The binding sets no adapter or selection, so those stay with
   * the caller.
   */
  @NonNull
  public final AppCompatSpinner spnrConfirmDialogReason;

  @NonNull
  public final AppCompatTextView tvAmountTotalTax;

  @NonNull
  public final AppCompatTextView tvConfirmDialogAmount;

  private CustomRefundConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogRefundCancel,
      @NonNull AppCompatButton btnDialogRefundConfirm,
      @NonNull AppCompatSpinner spnrConfirmDialogReason,
      @NonNull AppCompatTextView tvAmountTotalTax,
      @NonNull AppCompatTextView tvConfirmDialogAmount) {
    this.rootView = rootView;
    this.btnDialogRefundCancel = btnDialogRefundCancel;
    this.btnDialogRefundConfirm = btnDialogRefundConfirm;
    this.spnrConfirmDialogReason = spnrConfirmDialogReason;
    this.tvAmountTotalTax = tvAmountTotalTax;
    this.tvConfirmDialogAmount = tvConfirmDialogAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRefundConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the dialog view comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRefundConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_refund_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRefundConfirmationDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_dialog_refund_cancel;
      AppCompatButton btnDialogRefundCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRefundCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_refund_confirm;
      AppCompatButton btnDialogRefundConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRefundConfirm == null) {
        break missingId;
      }

      id = R.id.spnr_confirm_dialog_reason;
      // Resolved third. If both buttons exist but this ID is absent, the exception names
      // spnr_confirm_dialog_reason.
      AppCompatSpinner spnrConfirmDialogReason = ViewBindings.findChildViewById(rootView, id);
      if (spnrConfirmDialogReason == null) {
        break missingId;
      }

      id = R.id.tv_amount_total_tax;
      AppCompatTextView tvAmountTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotalTax == null) {
        break missingId;
      }

      id = R.id.tv_confirm_dialog_amount;
      AppCompatTextView tvConfirmDialogAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDialogAmount == null) {
        break missingId;
      }

      // Reached only when all five views were found. The LinearLayout cast is the last step that
      // can fail.
      return new CustomRefundConfirmationDialogBinding((LinearLayout) rootView,
          btnDialogRefundCancel, btnDialogRefundConfirm, spnrConfirmDialogReason, tvAmountTotalTax,
          tvConfirmDialogAmount);
    }
    // getResourceName expands the integer ID held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
