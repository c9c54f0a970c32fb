/*
 * Connects LoginActivity to its layout: the constructor looks up each required view by id, stores
 * it in the activity's fields, and wires debounced click listeners for login, forgot password and
 * back to the matching activity methods. The three click views are kept here so unbind can detach
 * their listeners; unbind nulls the activity fields and may run only once, throwing
 * IllegalStateException on a second call.
 */
package com.welnelor.neighbours.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;
  private View forgotPasswordView;
  private View backImageButtonView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvHeaderTitle'", AppCompatTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassowrd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassowrd'", AppCompatEditText.class);
    // The login button is both a field and a click target, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btnLogin' and method 'setBtnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btLogin, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls setBtnLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnLogin();
      }
    });
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.llProgressView, "field 'llProgressView'", LinearLayoutCompat.class);
    target.ib_setting_button = Utils.findRequiredViewAsType(source, R.id.imgRefreshIcon, "field 'ib_setting_button'", ImageView.class);
    target.image_log_out = Utils.findRequiredViewAsType(source, R.id.image_log_out, "field 'image_log_out'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'tv_forgot_password'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_forgot_password();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back_image_button, "method 'ib_back_image_button'");
    backImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_back_image_button();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.etUserName = null;
    target.etPassowrd = null;
    target.btnLogin = null;
    target.llProgressView = null;
    target.ib_setting_button = null;
    target.image_log_out = null;

    // Removing the listeners drops the references they hold to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    backImageButtonView.setOnClickListener(null);
    backImageButtonView = null;
  }
}
