/*
 * Gives typed access to the activity_forgot_password layout: a button, a text field and an
 * included header bound through HeaderLayoutBinding. inflate creates the layout and hands its root
 * to bind, which finds each child by id and throws, naming the first required view it cannot find.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btForgotPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final HeaderLayoutBinding toolbar;

  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btForgotPassword, @NonNull EditText etUserName,
      @NonNull HeaderLayoutBinding toolbar) {
    this.rootView = rootView;
    this.btForgotPassword = btForgotPassword;
    this.etUserName = etUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand below, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btForgotPassword;
      Button btForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btForgotPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View and then bound. Binding it checks the header layout's
      // own children too, so a header missing one of its views throws from
      // HeaderLayoutBinding.bind rather than from here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_toolbar = HeaderLayoutBinding.bind(toolbar);

      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btForgotPassword,
          etUserName, binding_toolbar);
    }
    // Reached only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
