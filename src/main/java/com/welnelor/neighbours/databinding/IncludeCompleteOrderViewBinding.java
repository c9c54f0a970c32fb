/*
 * Holds typed references to the root and five child views of the include_complete_order_view
 * layout. Both inflate overloads end in bind, which resolves each child by id once, in a fixed
 * order, and throws if any is absent. The final fields then keep the binding tied to that one view
 * tree.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class IncludeCompleteOrderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout RlProgressBar;

  @NonNull
  public final LinearLayoutCompat ScrollViewText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final RelativeLayout swipeRefreshLayout;

  private IncludeCompleteOrderViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout RlProgressBar, @NonNull LinearLayoutCompat ScrollViewText,
      @NonNull FrameLayout fragmentContainer, @NonNull RecyclerView orderRecyclerView,
      @NonNull RelativeLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.RlProgressBar = RlProgressBar;
    this.ScrollViewText = ScrollViewText;
    this.fragmentContainer = fragmentContainer;
    this.orderRecyclerView = orderRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCompleteOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCompleteOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.include_complete_order_view, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCompleteOrderViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, so when several ids are absent only the first is reported;
    // RlProgressBar is checked before the rest.
    missingId: {
      id = R.id.RlProgressBar;
      RelativeLayout RlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (RlProgressBar == null) {
        break missingId;
      }

      id = R.id.ScrollViewText;
      LinearLayoutCompat ScrollViewText = ViewBindings.findChildViewById(rootView, id);
      if (ScrollViewText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.order_recycler_view;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // In this binding swipeRefreshLayout is typed as a RelativeLayout, so a view of another
      // class under that id fails the cast at this assignment.
      RelativeLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayoutCompat throws
      // ClassCastException instead of the missing-view error.
      return new IncludeCompleteOrderViewBinding((LinearLayoutCompat) rootView, RlProgressBar,
          ScrollViewText, fragmentContainer, orderRecyclerView, swipeRefreshLayout);
    }
    // Example: if RlProgressBar and ScrollViewText are found but fragment_container is not, id
    // still holds R.id.fragment_container, and the message ends with its full name in
    // package:id/fragment_container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
