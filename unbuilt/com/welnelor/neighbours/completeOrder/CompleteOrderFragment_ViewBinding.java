/*
 * Binds the completed-order list screen's recycler view, progress views and empty-state views to
 * CompleteOrderFragment fields, and nulls them again in unbind. There are no click handlers, so
 * unbinding only clears fields and the stored target.
 */
package com.welnelor.neighbours.completeOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class CompleteOrderFragment_ViewBinding implements Unbinder {
  private CompleteOrderFragment target;

  public CompleteOrderFragment_ViewBinding(CompleteOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or its view is of another class.
    target.order_recycler_view = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'order_recycler_view'", RecyclerView.class);
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.llProgressView, "field 'llProgressView'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", RelativeLayout.class);
    target.TextNoDataView = Utils.findRequiredViewAsType(source, R.id.TextNoDataView, "field 'TextNoDataView'", TextView.class);
    // progressBar holds the RlProgressBar layout, which is a RelativeLayout and not a progress
    // widget.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.RlProgressBar, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompleteOrderFragment target = this.target;
    // Throws on a second call because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_recycler_view = null;
    target.llProgressView = null;
    target.noDataLayout = null;
    target.TextNoDataView = null;
    target.progressBar = null;
  }
}
