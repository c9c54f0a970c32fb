/*
 * Connects a StoreListAdapter.OrderHolder to the views of one inflated row. The constructor looks
 * up four views by id and stores them in the holder's fields, and unbind sets those fields back to
 * null. unbind may run only once for each binding, because the first call clears target and a
 * second call then throws.
 */
package com.welnelor.neighbours.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class StoreListAdapter$OrderHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.OrderHolder target;

  public StoreListAdapter$OrderHolder_ViewBinding(StoreListAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // so a row layout that lacks any of these four ids fails here, when the row is built.
    target.tv_item_store_name = Utils.findRequiredViewAsType(source, R.id.tv_item_store_name, "field 'tv_item_store_name'", AppCompatTextView.class);
    target.tv_item_group_name = Utils.findRequiredViewAsType(source, R.id.tv_item_group_name, "field 'tv_item_group_name'", AppCompatTextView.class);
    target.tv_item_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_item_brand_name, "field 'tv_item_brand_name'", AppCompatTextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreListAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the null check instead of
    // nulling the fields again.
    this.target = null;

    target.tv_item_store_name = null;
    target.tv_item_group_name = null;
    target.tv_item_brand_name = null;
    target.ll_main = null;
  }
}
