/*
 * Binds the item_menu_items layout: a ConstraintLayout root with a CheckBox and a TextView as
 * children. Both inflate overloads delegate to bind, which looks up the CheckBox and then the
 * TextView and throws a NullPointerException naming the first one it cannot find.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ItemMenuItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItemMenuSelection;

  @NonNull
  public final TextView tvItemMenuName;

  private ItemMenuItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItemMenuSelection, @NonNull TextView tvItemMenuName) {
    this.rootView = rootView;
    this.cbItemMenuSelection = cbItemMenuSelection;
    this.tvItemMenuName = tvItemMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent and
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_items, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // this id must sit below the ConstraintLayout.
      id = R.id.cb_item_menu_selection;
      CheckBox cbItemMenuSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbItemMenuSelection == null) {
        break missingId;
      }

      id = R.id.tv_item_menu_name;
      TextView tvItemMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMenuName == null) {
        break missingId;
      }

      return new ItemMenuItemsBinding((ConstraintLayout) rootView, cbItemMenuSelection,
          tvItemMenuName);
    }
    // id names whichever lookup broke out: cb_item_menu_selection if the CheckBox is absent,
    // otherwise tv_item_menu_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
