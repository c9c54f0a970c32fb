/*
 * Wraps the root of the printer_sheet_view layout, a LinearLayoutCompat, and holds no child view
 * references. inflate builds the tree and passes its root to bind. bind only checks for null and
 * casts, so no ID lookup can fail.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welnelor.neighbours.R;

public final class PrinterSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PrinterSheetViewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.printer_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterSheetViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayoutCompat.
    return new PrinterSheetViewBinding((LinearLayoutCompat) rootView);
  }
}
