/*
 * Holds typed references to the LinearLayoutCompat root and four children of the
 * include_order_view layout, with swipeRefreshLayout typed as an androidx SwipeRefreshLayout.
 * Inflated trees and roots passed in from outside both go through bind, which finds each child by
 * id in field order and throws on the first one that is absent.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class IncludeOrderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ScrollViewText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private IncludeOrderViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ScrollViewText, @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView orderRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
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
  public static IncludeOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params without attaching it; the next step attaches it when asked.
    View root = inflater.inflate(R.layout.include_order_view, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // ScrollViewText is the first id checked, so it is the one named whenever it is absent, even
      // if later views are missing too.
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
      // The assignment casts the found view to SwipeRefreshLayout, so a view of another class
      // under this id throws ClassCastException here rather than reaching the missing-view path.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new IncludeOrderViewBinding((LinearLayoutCompat) rootView, ScrollViewText,
          fragmentContainer, orderRecyclerView, swipeRefreshLayout);
    }
    // Reached only through a break, when id holds the first unresolved id. getResourceName turns
    // it into the package:id/entry form used in the message, for example
    // package:id/order_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
