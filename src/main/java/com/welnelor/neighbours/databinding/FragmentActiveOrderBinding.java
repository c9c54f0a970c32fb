/*
 * Gives typed access to the active-order screen layout, whose root is a RelativeLayout holding
 * three included sections: the order view, a progress bar and a no-data layout. inflate builds the
 * view tree and hands it to bind, and bind resolves every section before it constructs the object.
 * A returned binding therefore never has an unset field, and a missing section ends in an
 * exception instead.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class FragmentActiveOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a nested binding over an included layout, so callers reach the inner
   * views through it rather than by id.
   */
  @NonNull
  public final IncludeOrderViewBinding includeOrderView;

  @NonNull
  public final IncludeProgressBarBinding includeProgressBar;

  @NonNull
  public final NoDataLayoutBinding noDataLayout;

  private FragmentActiveOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOrderViewBinding includeOrderView,
      @NonNull IncludeProgressBarBinding includeProgressBar,
      @NonNull NoDataLayoutBinding noDataLayout) {
    this.rootView = rootView;
    this.includeOrderView = includeOrderView;
    this.includeProgressBar = includeProgressBar;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block to the throw below with id still set to the failed
    // lookup; for example, if the order view is found but the progress bar is not, the message
    // names include_progress_bar.
    missingId: {
      id = R.id.include_order_view;
      View includeOrderView = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderView == null) {
        break missingId;
      }
      IncludeOrderViewBinding binding_includeOrderView = IncludeOrderViewBinding.bind(includeOrderView);

      id = R.id.include_progress_bar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      IncludeProgressBarBinding binding_includeProgressBar = IncludeProgressBarBinding.bind(includeProgressBar);

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataLayoutBinding binding_noDataLayout = NoDataLayoutBinding.bind(noDataLayout);

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentActiveOrderBinding((RelativeLayout) rootView, binding_includeOrderView,
          binding_includeProgressBar, binding_noDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
