/*
 * Turns the login screen layout into one object with typed references to its login button, user
 * name and password fields, header and forgot-password text. Both inflate overloads build the view
 * tree and hand its root to bind, and bind can also be called directly on a root the caller
 * already inflated. bind looks up each required child in a fixed order and throws on the first one
 * it cannot find, so a returned instance has every field set. The instance keeps only these
 * references and never changes them.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final EditText etUserName;

  /**
   * Holds the result of HeaderLayoutBinding.bind on the found header view, not the raw view that
   * bind located.
   */
  @NonNull
  public final HeaderLayoutBinding toolbar;

  @NonNull
  public final TextView tvForgotPassword;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull AppCompatEditText etPassword, @NonNull EditText etUserName,
      @NonNull HeaderLayoutBinding toolbar, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.toolbar = toolbar;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach=false even when attaching, because LayoutInflater would otherwise return the
    // parent rather than the new root. The parent still supplies layout params, and the view is
    // added by hand below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing child. For
    // example, a layout lacking et_password exits with id = R.id.et_password, and the message ends
    // in that resource's :id/et_password name.
    missingId: {
      id = R.id.btLogin;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_toolbar = HeaderLayoutBinding.bind(toolbar);

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityLoginBinding((RelativeLayout) rootView, btLogin, etPassword, etUserName,
          binding_toolbar, tvForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
