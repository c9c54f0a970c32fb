/*
 * Links the fragment's four @BindView fields to views in an inflated layout and clears them again
 * on unbind. The constructor looks up each id and fails if a view is missing or of the wrong type.
 * unbind may run only once per binding, and afterwards the fields are null.
 */
package com.welnelor.neighbours.outOfStock;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class OutOfStockFragment_ViewBinding implements Unbinder {
    private OutOfStockFragment target;

    public OutOfStockFragment_ViewBinding(OutOfStockFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not the given class;
        // the quoted field name appears in that error.
        target.rvMenuItems = Utils.findRequiredViewAsType(source, R.id.rv_out_of_stock_menus, "field 'rvMenuItems'", RecyclerView.class);
        target.rvMenuModifiers = Utils.findRequiredViewAsType(source, R.id.rv_out_of_stock_menu_modifiers, "field 'rvMenuModifiers'", RecyclerView.class);
        target.tvNoDataMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_category, "field 'tvNoDataMessage'", TextView.class);
        target.llProgressView = Utils.findRequiredViewAsType(source, R.id.llProgressView, "field 'llProgressView'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        OutOfStockFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.rvMenuItems = null;
        target.rvMenuModifiers = null;
        target.tvNoDataMessage = null;
        target.llProgressView = null;
    }
}
