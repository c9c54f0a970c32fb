/*
 * Wraps the inflated header_printer layout and exposes three of its views, two image views and one
 * text view, as final fields. Both inflate overloads lead into bind. bind looks up iv_printer,
 * iv_refresh1 and printer in that order and names the first absent id in a NullPointerException.
 * Otherwise it casts the root to RelativeLayout and passes everything to the private constructor.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class HeaderPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPrinter;

  @NonNull
  public final AppCompatImageView ivRefresh1;

  @NonNull
  public final AppCompatTextView printer;

  private HeaderPrinterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPrinter, @NonNull AppCompatImageView ivRefresh1,
      @NonNull AppCompatTextView printer) {
    this.rootView = rootView;
    this.ivPrinter = ivPrinter;
    this.ivRefresh1 = ivRefresh1;
    this.printer = printer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the new layout. Attaching, when requested, is done next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure, so if both ivRefresh1 and printer are missing, the error
   * names iv_refresh1.
   */
  @NonNull
  public static HeaderPrinterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_printer;
      AppCompatImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.iv_refresh1;
      AppCompatImageView ivRefresh1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh1 == null) {
        break missingId;
      }

      id = R.id.printer;
      AppCompatTextView printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view message.
      return new HeaderPrinterBinding((RelativeLayout) rootView, ivPrinter, ivRefresh1, printer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full resource name and never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
