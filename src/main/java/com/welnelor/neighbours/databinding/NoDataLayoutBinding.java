/*
 * Gives typed access to the no_data_layout layout: a RelativeLayout root holding one required
 * AppCompatTextView. inflate produces the view tree and passes its root to bind. bind finds the
 * text view by ID or throws a NullPointerException naming that ID.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView TextNoDataView;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout noDataLayout;

  private NoDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView TextNoDataView, @NonNull RelativeLayout noDataLayout) {
    this.rootView = rootView;
    this.TextNoDataView = TextNoDataView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root itself. Attaching, if asked for, is done
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TextNoDataView;
      AppCompatTextView TextNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (TextNoDataView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout. The lookup above runs
      // first, so a missing text view is reported before a wrong root type.
      RelativeLayout noDataLayout = (RelativeLayout) rootView;

      return new NoDataLayoutBinding((RelativeLayout) rootView, TextNoDataView, noDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
