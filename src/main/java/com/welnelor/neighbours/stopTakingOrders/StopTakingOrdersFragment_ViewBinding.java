/*
 * Connects StopTakingOrdersFragment to its inflated layout: the constructor looks up each view by
 * id, stores it in the fragment's field, and gives six of them a click listener that forwards to
 * the fragment's OnBtnClickListener. unbind reverses this, nulling every fragment field and
 * removing the listeners, and may be called only once per binding.
 */
package com.welnelor.neighbours.stopTakingOrders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnelor.neighbours.R;

public class StopTakingOrdersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StopTakingOrdersFragment target;

  /**
   * These six fields hold the clickable views so unbind can detach their listeners after the
   * fragment fields are nulled.
   */
  private View view2131296434;

  private View view2131296428;

  private View view2131296430;

  private View view2131296451;

  private View view2131296452;

  private View view2131296621;

  /**
   * findRequiredView throws if the id is absent from source, and castView throws if the view has
   * another type; the quoted strings name the field in that error.
   */
  @UiThread
  public StopTakingOrdersFragment_ViewBinding(final StopTakingOrdersFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.BtnTabOnlineAgain, "field 'BtnTabOnlineAgain' and method 'OnBtnClickListener'");
    target.BtnTabOnlineAgain = Utils.castView(view, R.id.BtnTabOnlineAgain, "field 'BtnTabOnlineAgain'", AppCompatButton.class);
    view2131296434 = view;
    // A debouncing listener ignores further clicks until it re-arms on the next main-thread post,
    // so a quick double tap reaches OnBtnClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClickListener(p0);
      }
    });
    // Views without a click handler are looked up and typed in one call.
    target.llEnableStopTrackingScreen = Utils.findRequiredViewAsType(source, R.id.llEnableStopTrackingScreen, "field 'llEnableStopTrackingScreen'", LinearLayoutCompat.class);
    target.llDisableStopTrackingScreen = Utils.findRequiredViewAsType(source, R.id.llDisableStopTrackingScreen, "field 'llDisableStopTrackingScreen'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.BtnTabStartDateTime, "field 'BtnTabStartDateTime' and method 'OnBtnClickListener'");
    target.BtnTabStartDateTime = Utils.castView(view, R.id.BtnTabStartDateTime, "field 'BtnTabStartDateTime'", AppCompatTextView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnTabEndDateTime, "field 'BtnTabEndDateTime' and method 'OnBtnClickListener'");
    target.BtnTabEndDateTime = Utils.castView(view, R.id.BtnTabEndDateTime, "field 'BtnTabEndDateTime'", AppCompatTextView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClickListener(p0);
      }
    });
    target.llStartDateTime = Utils.findRequiredViewAsType(source, R.id.llStartDateTime, "field 'llStartDateTime'", LinearLayoutCompat.class);
    target.llEndDateTime = Utils.findRequiredViewAsType(source, R.id.llEndDateTime, "field 'llEndDateTime'", LinearLayoutCompat.class);
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.llProgressView, "field 'llProgressView'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.BtnTabTomorrowStopOrder, "field 'BtnTabTomorrowStopOrder' and method 'OnBtnClickListener'");
    target.BtnTabTomorrowStopOrder = Utils.castView(view, R.id.BtnTabTomorrowStopOrder, "field 'BtnTabTomorrowStopOrder'", AppCompatButton.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnTabTodayStopOrder, "field 'BtnTabTodayStopOrder' and method 'OnBtnClickListener'");
    target.BtnTabTodayStopOrder = Utils.castView(view, R.id.BtnTabTodayStopOrder, "field 'BtnTabTodayStopOrder'", AppCompatButton.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClickListener(p0);
      }
    });
    target.CustomTextTitleDates = Utils.findRequiredViewAsType(source, R.id.CustomTextTitleDates, "field 'CustomTextTitleDates'", AppCompatTextView.class);
    // A layout, not only buttons, can be clickable, and it routes to the same handler, which must
    // tell callers apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.llCustomDatesView, "field 'llCustomDatesView' and method 'OnBtnClickListener'");
    target.llCustomDatesView = Utils.castView(view, R.id.llCustomDatesView, "field 'llCustomDatesView'", LinearLayoutCompat.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StopTakingOrdersFragment target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BtnTabOnlineAgain = null;
    target.llEnableStopTrackingScreen = null;
    target.llDisableStopTrackingScreen = null;
    target.BtnTabStartDateTime = null;
    target.BtnTabEndDateTime = null;
    target.llStartDateTime = null;
    target.llEndDateTime = null;
    target.llProgressView = null;
    target.BtnTabTomorrowStopOrder = null;
    target.BtnTabTodayStopOrder = null;
    target.CustomTextTitleDates = null;
    target.llCustomDatesView = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
