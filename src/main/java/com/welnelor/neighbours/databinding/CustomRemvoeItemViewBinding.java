/*
 * Binds the custom_remvoe_item_view layout, a LinearLayoutCompat root with two text views,
 * itemTxtName and itemTxtSubject. inflate passes the new view to bind, which looks up itemTxtName
 * and then itemTxtSubject. It throws a NullPointerException naming the first ID not found. The
 * itemTxtName ID is also used by the addon view binding, but each bind searches only under its own
 * root.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class CustomRemvoeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemTxtName;

  @NonNull
  public final AppCompatTextView itemTxtSubject;

  private CustomRemvoeItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemTxtName, @NonNull AppCompatTextView itemTxtSubject) {
    this.rootView = rootView;
    this.itemTxtName = itemTxtName;
    this.itemTxtSubject = itemTxtSubject;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRemvoeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRemvoeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attachment happens below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_remvoe_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRemvoeItemViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.itemTxtName;
      AppCompatTextView itemTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtName == null) {
        break missingId;
      }

      id = R.id.itemTxtSubject;
      AppCompatTextView itemTxtSubject = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtSubject == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast is the last step that can fail, with a
      // ClassCastException.
      return new CustomRemvoeItemViewBinding((LinearLayoutCompat) rootView, itemTxtName,
          itemTxtSubject);
    }
    // If itemTxtName is present but itemTxtSubject is not, id holds R.id.itemTxtSubject and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
