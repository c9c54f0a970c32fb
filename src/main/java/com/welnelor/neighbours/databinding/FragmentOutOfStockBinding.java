/*
 * Binds the views of the fragment_out_of_stock layout to typed fields, so callers reach them
 * without repeated id lookups. Callers either use one of the inflate methods, which build the view
 * tree and pass its root to bind, or call bind on a view already inflated from that layout. bind
 * looks up all eight required child views by id in a fixed order. It calls the private constructor
 * only when every one is found, and otherwise throws naming the first id it could not find.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class FragmentOutOfStockBinding implements ViewBinding {
    /**
     * Root of the layout, as passed to bind; bind casts it to ConstraintLayout, so a root of any
     * other class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and non-null once built, because bind only constructs the object
     * after each lookup has returned a view.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RecyclerView rvOutOfStockMenuModifiers;

    @NonNull
    public final RecyclerView rvOutOfStockMenus;

    @NonNull
    public final TextView tvCategoryHeader;

    @NonNull
    public final TextView tvMenu86Header;

    @NonNull
    public final TextView tvMenuHeader;

    @NonNull
    public final TextView tvModifier86Header;

    @NonNull
    public final TextView tvNoCategory;

    /**
     * Private, so an instance exists only through bind, which has already checked every argument
     * for null.
     */
    private FragmentOutOfStockBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
                                      @NonNull RecyclerView rvOutOfStockMenuModifiers,
                                      @NonNull RecyclerView rvOutOfStockMenus, @NonNull TextView tvCategoryHeader,
                                      @NonNull TextView tvMenu86Header, @NonNull TextView tvMenuHeader,
                                      @NonNull TextView tvModifier86Header, @NonNull TextView tvNoCategory) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.rvOutOfStockMenuModifiers = rvOutOfStockMenuModifiers;
        this.rvOutOfStockMenus = rvOutOfStockMenus;
        this.tvCategoryHeader = tvCategoryHeader;
        this.tvMenu86Header = tvMenu86Header;
        this.tvMenuHeader = tvMenuHeader;
        this.tvModifier86Header = tvModifier86Header;
        this.tvNoCategory = tvNoCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the root gets no layout parameters
     * from a container and is not attached.
     */
    @NonNull
    public static FragmentOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOutOfStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters; attaching with true would make inflate return the parent instead of the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_out_of_stock, parent, false);
        // Passing true with a null parent makes addView throw NullPointerException, so attaching
        // requires a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOutOfStockBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one that was missing when the block is left.
        int id;
        missingId: {
            // Lookups stop at the first miss, so if both guideline and tv_no_category are absent,
            // only guideline is reported.
            id = R.id.guideline;
            // findChildViewById searches the children of rootView and returns null when none has
            // the id; a view of a different class fails with ClassCastException on assignment
            // instead of giving the missing-view message.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.rv_out_of_stock_menu_modifiers;
            RecyclerView rvOutOfStockMenuModifiers = ViewBindings.findChildViewById(rootView, id);
            if (rvOutOfStockMenuModifiers == null) {
                break missingId;
            }

            id = R.id.rv_out_of_stock_menus;
            RecyclerView rvOutOfStockMenus = ViewBindings.findChildViewById(rootView, id);
            if (rvOutOfStockMenus == null) {
                break missingId;
            }

            id = R.id.tv_category_header;
            TextView tvCategoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryHeader == null) {
                break missingId;
            }

            id = R.id.tv_menu_86_header;
            TextView tvMenu86Header = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu86Header == null) {
                break missingId;
            }

            id = R.id.tv_menu_header;
            TextView tvMenuHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuHeader == null) {
                break missingId;
            }

            id = R.id.tv_modifier_86_header;
            TextView tvModifier86Header = ViewBindings.findChildViewById(rootView, id);
            if (tvModifier86Header == null) {
                break missingId;
            }

            id = R.id.tv_no_category;
            TextView tvNoCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCategory == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded, so the root cast happens after every
            // child was found.
            return new FragmentOutOfStockBinding((ConstraintLayout) rootView, guideline,
                    rvOutOfStockMenuModifiers, rvOutOfStockMenus, tvCategoryHeader, tvMenu86Header,
                    tvMenuHeader, tvModifier86Header, tvNoCategory);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message ends in something like id/guideline rather than
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
