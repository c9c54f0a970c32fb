/*
 * Binds the fragment_pre_order layout to a RelativeLayout root and three nested bindings. inflate
 * builds the view tree and passes its root to bind. bind finds each nested root by id and wraps it
 * with that binding's own bind method. It builds the object only when all three are present, and
 * otherwise throws with the name of the first missing id.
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

public final class FragmentPreOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested bindings rather than plain views, so callers reach the views inside each sub-layout
     * through that binding's own fields instead of looking them up again.
     */
    @NonNull
    public final IncludePreOrderViewBinding includePreOrderView;

    @NonNull
    public final IncludeProgressBarBinding includeProgressBar;

    @NonNull
    public final NoDataLayoutBinding noDataLayout;

    private FragmentPreOrderBinding(@NonNull RelativeLayout rootView,
                                    @NonNull IncludePreOrderViewBinding includePreOrderView,
                                    @NonNull IncludeProgressBarBinding includeProgressBar,
                                    @NonNull NoDataLayoutBinding noDataLayout) {
        this.rootView = rootView;
        this.includePreOrderView = includePreOrderView;
        this.includeProgressBar = includeProgressBar;
        this.noDataLayout = noDataLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself; attaching is
        // done separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pre_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreOrderBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; id holds the one that was missing when the block is left.
        int id;
        missingId: {
            id = R.id.include_pre_order_view;
            View includePreOrderView = ViewBindings.findChildViewById(rootView, id);
            if (includePreOrderView == null) {
                break missingId;
            }
            // The found view goes to the nested bind before the next id is looked up, so any
            // exception raised inside it surfaces before include_progress_bar or no_data_layout
            // are checked.
            IncludePreOrderViewBinding binding_includePreOrderView = IncludePreOrderViewBinding.bind(includePreOrderView);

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

            // The cast to RelativeLayout happens only after all three nested bindings were built.
            return new FragmentPreOrderBinding((RelativeLayout) rootView, binding_includePreOrderView,
                    binding_includeProgressBar, binding_noDataLayout);
        }
        // Reached only via break; id still holds the first of the three ids whose view was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
