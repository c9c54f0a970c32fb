/*
 * Connects ForgotPasswordActivity's views and clicks to its fields and handlers. Each required
 * view is looked up by id inside a root view and assigned to the matching activity field. The
 * submit and back buttons get debounced click listeners that call setBtForgotPassword and
 * ib_back_image_button. unbind reverses all of this and can succeed only once per instance.
 */
package com.welnelor.neighbours.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so it doubles as the flag that tells whether bindings are still in place.
   */
  private ForgotPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener from the submit button.
   */
  private View btForgotPasswordView;

  private View ibBackImageButtonView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the description string names the
    // field in that error.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvHeaderTitle'", AppCompatTextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    // A single lookup serves both the field and the click handler, and castView then checks the
    // view's type.
    View view = Utils.findRequiredView(source, R.id.btForgotPassword, "field 'btForgotPassword' and method 'setBtForgotPassword'");
    target.btForgotPassword = Utils.castView(view, R.id.btForgotPassword, "field 'btForgotPassword'", Button.class);
    btForgotPasswordView = view;
    // The debouncing listener stops a rapid double tap from sending two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtForgotPassword();
      }
    });
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.llProgressView, "field 'llProgressView'", LinearLayoutCompat.class);
    target.ib_setting_button = Utils.findRequiredViewAsType(source, R.id.imgRefreshIcon, "field 'ib_setting_button'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_back_image_button, "field 'ib_back_image_button' and method 'ib_back_image_button'");
    target.ib_back_image_button = Utils.castView(view, R.id.ib_back_image_button, "field 'ib_back_image_button'", ImageView.class);
    ibBackImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_back_image_button();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.etUserName = null;
    target.btForgotPassword = null;
    target.llProgressView = null;
    target.ib_setting_button = null;
    target.ib_back_image_button = null;

    // Removing the listeners breaks their references to the activity so the views no longer hold
    // it.
    btForgotPasswordView.setOnClickListener(null);
    btForgotPasswordView = null;
    ibBackImageButtonView.setOnClickListener(null);
    ibBackImageButtonView = null;
  }
}
