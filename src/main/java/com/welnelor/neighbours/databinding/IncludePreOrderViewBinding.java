/*
 * Binds the include_pre_order_view layout: its LinearLayoutCompat root plus five child views,
 * namely two RelativeLayouts, a LinearLayoutCompat, a FrameLayout and a RecyclerView. inflate
 * builds the tree and passes it to bind, and bind can also wrap a tree inflated elsewhere. Either
 * way all five children must be present or no binding is made.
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

/**
 * Each public field is final and non-null, so once bind returns the views can be used without
 * further null checks.
 */
public final class IncludePreOrderViewBinding implements ViewBinding {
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

  private IncludePreOrderViewBinding(@NonNull LinearLayoutCompat rootView,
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
  public static IncludePreOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePreOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pre_order_view, parent, false);
    // addView is called on parent only here, so a null parent is allowed only when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePreOrderViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // When no id is missing, the return inside the block exits the method, so the code after the
    // block runs only through a break.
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
      RelativeLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat, so a root of another type throws
      // ClassCastException even though every child was found.
      return new IncludePreOrderViewBinding((LinearLayoutCompat) rootView, RlProgressBar,
          ScrollViewText, fragmentContainer, orderRecyclerView, swipeRefreshLayout);
    }
    // Example: a tree missing both order_recycler_view and swipeRefreshLayout stops at the fourth
    // check, so id is R.id.order_recycler_view and only that name appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
