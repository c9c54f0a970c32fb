/*
 * Binds the item_menu_categories layout: a ConstraintLayout root holding an ImageView and a
 * TextView. inflate creates the tree and hands it to bind, which also serves callers that already
 * have the root. Both children must resolve before a binding exists.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ItemMenuCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemCategoryArrow;

  @NonNull
  public final TextView tvItemCategoryName;

  private ItemMenuCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemCategoryArrow, @NonNull TextView tvItemCategoryName) {
    this.rootView = rootView;
    this.ivItemCategoryArrow = ivItemCategoryArrow;
    this.tvItemCategoryName = tvItemCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it. false keeps the
    // inflater from attaching, so addView below is the only attach.
    View root = inflater.inflate(R.layout.item_menu_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The arrow is checked before the name, which decides which id is reported if both are
      // absent.
      id = R.id.iv_item_category_arrow;
      ImageView ivItemCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCategoryArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_category_name;
      TextView tvItemCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCategoryName == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type.
      return new ItemMenuCategoriesBinding((ConstraintLayout) rootView, ivItemCategoryArrow,
          tvItemCategoryName);
    }
    // Example: with the arrow present and tv_item_category_name absent, the second break leaves id
    // as R.id.tv_item_category_name, so the exception ends in package:id/tv_item_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
