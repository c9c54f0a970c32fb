/*
 * Binds the printer screen layout: bill and print buttons, a content container, a toolbar
 * container with its title text, and a message edit field. The RelativeLayout root is exposed both
 * by getRoot and as activityMain. Both inflate overloads inflate without attaching and then pass
 * the root to bind. bind checks six children in order and throws naming the first missing one, so
 * every field of a returned instance is non-null.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ActivityPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final AppCompatButton btnBill;

  @NonNull
  public final AppCompatButton btnPrint;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final EditText txtMessage;

  @NonNull
  public final TextView txtToolbarTitle;

  private ActivityPrinterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull AppCompatButton btnBill,
      @NonNull AppCompatButton btnPrint, @NonNull LinearLayoutCompat layoutContent,
      @NonNull RelativeLayout layoutToolbar, @NonNull EditText txtMessage,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnBill = btnBill;
    this.btnPrint = btnPrint;
    this.layoutContent = layoutContent;
    this.layoutToolbar = layoutToolbar;
    this.txtMessage = txtMessage;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false makes inflate return this layout's own root, which bind needs. parent only
    // lends layout params and is attached to below on request, and it must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, because findChildViewById covers only descendants of rootView.
      // A root that is not a RelativeLayout throws ClassCastException before any child lookup
      // runs.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.btnBill;
      AppCompatButton btnBill = ViewBindings.findChildViewById(rootView, id);
      if (btnBill == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      // Declared as EditText, so a view with this id of another class throws ClassCastException on
      // assignment instead of breaking out.
      EditText txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as activityMain, so the two names refer to one
      // view.
      return new ActivityPrinterBinding((RelativeLayout) rootView, activityMain, btnBill, btnPrint,
          layoutContent, layoutToolbar, txtMessage, txtToolbarTitle);
    }
    // id still holds the last resource tried. For example, a missing txt_toolbar_title gives a
    // message ending in :id/txt_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
