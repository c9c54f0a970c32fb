/*
 * Binds the pre-order list screen's recycler view, loading views and empty-state views to
 * PreOrderFragment fields, and nulls them in unbind. No listeners are attached, so unbind only
 * clears fields and the stored target.
 */
package com.welnelor.neighbours.preOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class PreOrderFragment_ViewBinding implements Unbinder {
  private PreOrderFragment target;

  public PreOrderFragment_ViewBinding(PreOrderFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw during construction.
    target.order_recycler_view = Utils.findRequiredViewAsType(source, R.id.order_recycler_view, "field 'order_recycler_view'", RecyclerView.class);
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.llProgressView, "field 'llProgressView'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", RelativeLayout.class);
    target.TextNoDataView = Utils.findRequiredViewAsType(source, R.id.TextNoDataView, "field 'TextNoDataView'", TextView.class);
    // The RlProgressBar RelativeLayout is stored in the progressBar field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.RlProgressBar, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreOrderFragment target = this.target;
    // A repeated unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_recycler_view = null;
    target.llProgressView = null;
    target.noDataLayout = null;
    target.TextNoDataView = null;
    target.progressBar = null;
  }
}
