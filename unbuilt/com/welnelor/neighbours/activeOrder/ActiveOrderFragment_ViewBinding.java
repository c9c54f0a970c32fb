/*
 * Binds the active-order list fragment's views from a root view into its fields, and routes clicks
 * on the ScrollViewText layout to setScrollViewClick. unbind clears those fields and the listener,
 * and a second call throws because the target is already null.
 */
package com.welnelor.neighbours.activeOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class ActiveOrderFragment_ViewBinding implements Unbinder {
  private ActiveOrderFragment target;

  /**
   * Kept apart from target.ScrollViewText so that unbind can detach the listener after that field
   * is nulled.
   */
  private View scrollViewTextView;

  /**
   * Every id must exist in source with the stated type; otherwise the lookup throws
   * IllegalStateException carrying the quoted field description.
   */
  public ActiveOrderFragment_ViewBinding(final ActiveOrderFragment target, View source) {
    this.target = target;

    View view;
    target.order_recycler_view = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'order_recycler_view'", RecyclerView.class);
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.llProgressView, "field 'llProgressView'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ScrollViewText, "field 'ScrollViewText' and method 'setScrollViewClick'");
    target.ScrollViewText = Utils.castView(view, R.id.ScrollViewText, "field 'ScrollViewText'", LinearLayout.class);
    scrollViewTextView = view;
    // The debouncing wrapper ignores a repeat click delivered before the previous click's reset
    // runs, so setScrollViewClick fires once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setScrollViewClick();
      }
    });
    target.TextNoDataView = Utils.findRequiredViewAsType(source, R.id.TextNoDataView, "field 'TextNoDataView'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_recycler_view = null;
    target.llProgressView = null;
    target.noDataLayout = null;
    target.swipeRefreshLayout = null;
    target.ScrollViewText = null;
    target.TextNoDataView = null;

    // Removing the listener ends the view's reference to the fragment through the anonymous class.
    scrollViewTextView.setOnClickListener(null);
    scrollViewTextView = null;
  }
}
