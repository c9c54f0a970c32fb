/*
 * Gives typed access to the views of the layout_list layout, found once when bound. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child and
 * either builds the object or throws, naming the first ID it could not find.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceNameTxt;

  /**
   * The same object as rootView, since bind casts the root itself instead of searching for an ID.
   */
  @NonNull
  public final LinearLayout llPrinterView;

  @NonNull
  public final ImageView printerConnectIcon;

  private LayoutListBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceNameTxt,
      @NonNull LinearLayout llPrinterView, @NonNull ImageView printerConnectIcon) {
    this.rootView = rootView;
    this.deviceNameTxt = deviceNameTxt;
    this.llPrinterView = llPrinterView;
    this.printerConnectIcon = printerConnectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while parent
    // only supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still naming the view sought, e.g.
    // R.id.printerConnectIcon when only that icon is absent.
    missingId: {
      id = R.id.deviceNameTxt;
      TextView deviceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTxt == null) {
        break missingId;
      }

      LinearLayout llPrinterView = (LinearLayout) rootView;

      id = R.id.printerConnectIcon;
      ImageView printerConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (printerConnectIcon == null) {
        break missingId;
      }

      return new LayoutListBinding((LinearLayout) rootView, deviceNameTxt, llPrinterView,
          printerConnectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
