/*
 * Binds the home activity's views by id into its fields and wires eleven clickable views to
 * activity methods, including four tab buttons that share one handler. Either constructor performs
 * the whole binding. The one-argument form searches the window's decor view, so the content layout
 * must already be set. unbind clears every bound field, detaches each listener through the
 * binder's own view references, and throws if called a second time.
 */
package com.welnelor.neighbours.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.utility.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. unbind nulls it to mark the binding as cleared.
   */
  private HomeActivity target;

  /**
   * Each of these View fields mirrors one clickable activity field, so unbind can still remove its
   * listener after the activity fields are nulled.
   */
  private View imageLogOutView;

  private View appBtnPrinterView;

  private View imgSettingIconView;

  private View ibBackImageButtonView;

  private View ibSettingButtonView;

  private View btnTabCompleteOrderView;

  private View btnTabStopTakingOrderView;

  private View btnTabActiveOrderView;

  private View btnTabPreOrderView;

  private View btnTabLogoutView;

  private View newOrderSplashView;

  /**
   * Uses the decor view as the search root. Calling this before the activity's layout is in place
   * makes the first lookup, image_log_out, throw IllegalStateException.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order below. A missing id or mismatched type throws IllegalStateException
   * naming the field, and leaves in place the fields assigned and listeners attached before it.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_log_out, "field 'image_log_out' and method 'setImage_log_out'");
    target.image_log_out = Utils.castView(view, R.id.image_log_out, "field 'image_log_out'", AppCompatTextView.class);
    imageLogOutView = view;
    // The debouncing listener suppresses a click that arrives before the previous click's reset
    // runs on the main thread, so rapid taps call setImage_log_out only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImage_log_out();
      }
    });
    view = Utils.findRequiredView(source, R.id.AppBtnPrinter, "field 'AppBtnPrinter' and method 'SetBtnPrint'");
    target.AppBtnPrinter = Utils.castView(view, R.id.AppBtnPrinter, "field 'AppBtnPrinter'", AppCompatButton.class);
    appBtnPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SetBtnPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSettingIcon, "field 'imgSettingIcon' and method 'OnClickSettingIcon'");
    target.imgSettingIcon = Utils.castView(view, R.id.imgSettingIcon, "field 'imgSettingIcon'", ImageView.class);
    imgSettingIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickSettingIcon();
      }
    });
    // Both toggle buttons are only stored; they get no click handler here.
    target.TogglePrintButton = Utils.findRequiredViewAsType(source, R.id.TogglePrintButton, "field 'TogglePrintButton'", AppCompatToggleButton.class);
    target.toggleAutoStopButton = Utils.findRequiredViewAsType(source, R.id.ToggleAutoStopButton, "field 'toggleAutoStopButton'", AppCompatToggleButton.class);
    view = Utils.findRequiredView(source, R.id.ib_back_image_button, "field 'ib_back_image_button' and method 'ib_back_image_button'");
    target.ib_back_image_button = Utils.castView(view, R.id.ib_back_image_button, "field 'ib_back_image_button'", ImageView.class);
    ibBackImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_back_image_button();
      }
    });
    // The view with id imgRefreshIcon is stored in ib_setting_button, and its click calls
    // ib_setting_button(), so the field name and the id differ.
    view = Utils.findRequiredView(source, R.id.imgRefreshIcon, "field 'ib_setting_button' and method 'ib_setting_button'");
    target.ib_setting_button = Utils.castView(view, R.id.imgRefreshIcon, "field 'ib_setting_button'", ImageView.class);
    ibSettingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_setting_button();
      }
    });
    target.textNetworkStatus = Utils.findRequiredViewAsType(source, R.id.textNetworkStatus, "field 'textNetworkStatus'", AppCompatTextView.class);
    // All four tab buttons call onClickTabOrderAction and pass the clicked view p0, which is the
    // only thing that differs between the four calls.
    view = Utils.findRequiredView(source, R.id.BtnTabCompleteOrder, "field 'BtnTabCompleteOrder' and method 'onClickTabOrderAction'");
    target.BtnTabCompleteOrder = Utils.castView(view, R.id.BtnTabCompleteOrder, "field 'BtnTabCompleteOrder'", AppCompatButton.class);
    btnTabCompleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabOrderAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnTabStopTakingOrder, "field 'BtnTabStopTakingOrder' and method 'onClickTabOrderAction'");
    target.BtnTabStopTakingOrder = Utils.castView(view, R.id.BtnTabStopTakingOrder, "field 'BtnTabStopTakingOrder'", AppCompatButton.class);
    btnTabStopTakingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabOrderAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnTabActiveOrder, "field 'BtnTabActiveOrder' and method 'onClickTabOrderAction'");
    target.BtnTabActiveOrder = Utils.castView(view, R.id.BtnTabActiveOrder, "field 'BtnTabActiveOrder'", AppCompatButton.class);
    btnTabActiveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabOrderAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnTabPreOrder, "field 'BtnTabPreOrder' and method 'onClickTabOrderAction'");
    target.BtnTabPreOrder = Utils.castView(view, R.id.BtnTabPreOrder, "field 'BtnTabPreOrder'", AppCompatButton.class);
    btnTabPreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTabOrderAction(p0);
      }
    });
    // Unlike the four tabs above, BtnTabLogout has its own handler, which takes no argument.
    view = Utils.findRequiredView(source, R.id.BtnTabLogout, "field 'BtnTabLogout' and method 'BtnTabLogout'");
    target.BtnTabLogout = Utils.castView(view, R.id.BtnTabLogout, "field 'BtnTabLogout'", AppCompatButton.class);
    btnTabLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnTabLogout();
      }
    });
    // viewPager is typed as CustomViewPager, so the layout's pager element must be that class or
    // the cast throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", CustomViewPager.class);
    // Setting a click listener also makes this LinearLayout clickable, and a tap calls
    // setNewOrderSplash.
    view = Utils.findRequiredView(source, R.id.newOrderSplash, "field 'newOrderSplash' and method 'setNewOrderSplash'");
    target.newOrderSplash = Utils.castView(view, R.id.newOrderSplash, "field 'newOrderSplash'", LinearLayout.class);
    newOrderSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNewOrderSplash();
      }
    });
    target.TxtTotalItem = Utils.findRequiredViewAsType(source, R.id.TxtTotalItem, "field 'TxtTotalItem'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The printer views are bound last, so a missing one throws only after every click listener
    // above has been attached.
    target.printerListView = Utils.findRequiredViewAsType(source, R.id.printerListView, "field 'printerListView'", ListView.class);
    target.llPrinterChildView = Utils.findRequiredViewAsType(source, R.id.llPrinterChildView, "field 'llPrinterChildView'", LinearLayout.class);
    target.printerSelectionView = Utils.findRequiredViewAsType(source, R.id.printerSelectionView, "field 'printerSelectionView'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it makes a second unbind throw instead of clearing an
    // already released activity.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_log_out = null;
    target.AppBtnPrinter = null;
    target.imgSettingIcon = null;
    target.TogglePrintButton = null;
    target.toggleAutoStopButton = null;
    target.ib_back_image_button = null;
    target.ib_setting_button = null;
    target.textNetworkStatus = null;
    target.BtnTabCompleteOrder = null;
    target.BtnTabStopTakingOrder = null;
    target.BtnTabActiveOrder = null;
    target.BtnTabPreOrder = null;
    target.BtnTabLogout = null;
    target.viewPager = null;
    target.newOrderSplash = null;
    target.TxtTotalItem = null;
    target.mDrawerLayout = null;
    target.printerListView = null;
    target.llPrinterChildView = null;
    target.printerSelectionView = null;

    // The listeners are removed through the saved views because the activity fields were nulled
    // above. Afterwards the views no longer reference the activity through the anonymous
    // listeners, and each remove-then-null pair is independent of the others.
    imageLogOutView.setOnClickListener(null);
    imageLogOutView = null;
    appBtnPrinterView.setOnClickListener(null);
    appBtnPrinterView = null;
    imgSettingIconView.setOnClickListener(null);
    imgSettingIconView = null;
    ibBackImageButtonView.setOnClickListener(null);
    ibBackImageButtonView = null;
    ibSettingButtonView.setOnClickListener(null);
    ibSettingButtonView = null;
    btnTabCompleteOrderView.setOnClickListener(null);
    btnTabCompleteOrderView = null;
    btnTabStopTakingOrderView.setOnClickListener(null);
    btnTabStopTakingOrderView = null;
    btnTabActiveOrderView.setOnClickListener(null);
    btnTabActiveOrderView = null;
    btnTabPreOrderView.setOnClickListener(null);
    btnTabPreOrderView = null;
    btnTabLogoutView.setOnClickListener(null);
    btnTabLogoutView = null;
    newOrderSplashView.setOnClickListener(null);
    newOrderSplashView = null;
  }
}
