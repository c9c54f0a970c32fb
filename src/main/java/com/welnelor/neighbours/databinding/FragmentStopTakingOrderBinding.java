/*
 * Wraps the inflated fragment_stop_taking_order layout and exposes eleven of its views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads lead into bind.
 * bind looks up each required view by id, stops at the first one that is absent and reports it by
 * resource name, and otherwise hands all the found views to the private constructor. The object
 * holds no other state, and its fields never change after construction.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class FragmentStopTakingOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts the supplied view to
   * this type, so a layout whose root is any other type fails with ClassCastException once all
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView BtnTabEndDateTime;

  @NonNull
  public final AppCompatButton BtnTabOnlineAgain;

  @NonNull
  public final AppCompatTextView BtnTabStartDateTime;

  @NonNull
  public final AppCompatButton BtnTabTodayStopOrder;

  @NonNull
  public final AppCompatButton BtnTabTomorrowStopOrder;

  @NonNull
  public final AppCompatTextView CustomTextTitleDates;

  @NonNull
  public final LinearLayoutCompat llCustomDatesView;

  @NonNull
  public final LinearLayoutCompat llDisableStopTrackingScreen;

  @NonNull
  public final LinearLayoutCompat llEnableStopTrackingScreen;

  @NonNull
  public final LinearLayoutCompat llEndDateTime;

  @NonNull
  public final LinearLayoutCompat llStartDateTime;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentStopTakingOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView BtnTabEndDateTime, @NonNull AppCompatButton BtnTabOnlineAgain,
      @NonNull AppCompatTextView BtnTabStartDateTime, @NonNull AppCompatButton BtnTabTodayStopOrder,
      @NonNull AppCompatButton BtnTabTomorrowStopOrder,
      @NonNull AppCompatTextView CustomTextTitleDates,
      @NonNull LinearLayoutCompat llCustomDatesView,
      @NonNull LinearLayoutCompat llDisableStopTrackingScreen,
      @NonNull LinearLayoutCompat llEnableStopTrackingScreen,
      @NonNull LinearLayoutCompat llEndDateTime, @NonNull LinearLayoutCompat llStartDateTime) {
    this.rootView = rootView;
    this.BtnTabEndDateTime = BtnTabEndDateTime;
    this.BtnTabOnlineAgain = BtnTabOnlineAgain;
    this.BtnTabStartDateTime = BtnTabStartDateTime;
    this.BtnTabTodayStopOrder = BtnTabTodayStopOrder;
    this.BtnTabTomorrowStopOrder = BtnTabTomorrowStopOrder;
    this.CustomTextTitleDates = CustomTextTitleDates;
    this.llCustomDatesView = llCustomDatesView;
    this.llDisableStopTrackingScreen = llDisableStopTrackingScreen;
    this.llEnableStopTrackingScreen = llEnableStopTrackingScreen;
    this.llEndDateTime = llEndDateTime;
    this.llStartDateTime = llStartDateTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back detached and gets no layout parameters from a
   * parent; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentStopTakingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopTakingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new layout root rather than
    // the parent, and root points at the layout whether or not it is attached below. Passing
    // parent still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_stop_taking_order, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable annotation, since
    // addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all eleven ids are found beneath rootView. The lookups run in field order,
   * so for a layout lacking both llEndDateTime and llStartDateTime the exception names
   * llEndDateTime, the one checked first.
   */
  @NonNull
  public static FragmentStopTakingOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // On success the block ends in a return. Every break leaves id holding the id of the failed
    // lookup, which the code after the block turns into the error message.
    missingId: {
      id = R.id.BtnTabEndDateTime;
      AppCompatTextView BtnTabEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabEndDateTime == null) {
        break missingId;
      }

      id = R.id.BtnTabOnlineAgain;
      AppCompatButton BtnTabOnlineAgain = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabOnlineAgain == null) {
        break missingId;
      }

      id = R.id.BtnTabStartDateTime;
      AppCompatTextView BtnTabStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabStartDateTime == null) {
        break missingId;
      }

      id = R.id.BtnTabTodayStopOrder;
      AppCompatButton BtnTabTodayStopOrder = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabTodayStopOrder == null) {
        break missingId;
      }

      id = R.id.BtnTabTomorrowStopOrder;
      AppCompatButton BtnTabTomorrowStopOrder = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabTomorrowStopOrder == null) {
        break missingId;
      }

      id = R.id.CustomTextTitleDates;
      AppCompatTextView CustomTextTitleDates = ViewBindings.findChildViewById(rootView, id);
      if (CustomTextTitleDates == null) {
        break missingId;
      }

      id = R.id.llCustomDatesView;
      LinearLayoutCompat llCustomDatesView = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDatesView == null) {
        break missingId;
      }

      id = R.id.llDisableStopTrackingScreen;
      LinearLayoutCompat llDisableStopTrackingScreen = ViewBindings.findChildViewById(rootView, id);
      if (llDisableStopTrackingScreen == null) {
        break missingId;
      }

      id = R.id.llEnableStopTrackingScreen;
      LinearLayoutCompat llEnableStopTrackingScreen = ViewBindings.findChildViewById(rootView, id);
      if (llEnableStopTrackingScreen == null) {
        break missingId;
      }

      id = R.id.llEndDateTime;
      LinearLayoutCompat llEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndDateTime == null) {
        break missingId;
      }

      id = R.id.llStartDateTime;
      LinearLayoutCompat llStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartDateTime == null) {
        break missingId;
      }

      return new FragmentStopTakingOrderBinding((LinearLayoutCompat) rootView, BtnTabEndDateTime,
          BtnTabOnlineAgain, BtnTabStartDateTime, BtnTabTodayStopOrder, BtnTabTomorrowStopOrder,
          CustomTextTitleDates, llCustomDatesView, llDisableStopTrackingScreen,
          llEnableStopTrackingScreen, llEndDateTime, llStartDateTime);
    }
    // Converts the numeric id back to its full resource name in package:type/entry form, so the
    // failure names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts binding with NullPointerException instead of producing a partly filled
    // instance, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
