/*
 * Holds typed references to the activity_home layout: five tab buttons, two text views, two linear
 * layouts, a frame layout, a CustomViewPager and two included layouts. inflate builds the layout
 * and passes its root to bind. bind checks the children in a fixed order and either returns a
 * binding with every field set or throws, naming the first id it could not find. The two included
 * layouts are wrapped in their own binding classes, whose bind calls run partway through this one.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.utility.CustomViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton BtnTabActiveOrder;

  @NonNull
  public final AppCompatButton BtnTabCompleteOrder;

  @NonNull
  public final AppCompatButton BtnTabLogout;

  @NonNull
  public final AppCompatButton BtnTabPreOrder;

  @NonNull
  public final AppCompatButton BtnTabStopTakingOrder;

  @NonNull
  public final AppCompatTextView TxtTotalItem;

  /**
   * This is the binding of the included header, not the include's view; its root is the view found
   * under R.id.header_layout.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final FrameLayout homeContainer;

  /**
   * Wraps the view found under R.id.include_progress_bar; reach the included views through this
   * binding's own fields.
   */
  @NonNull
  public final IncludeProgressBarBinding includeProgressBar;

  @NonNull
  public final LinearLayoutCompat llHomeParental;

  @NonNull
  public final AppCompatTextView newOrder;

  @NonNull
  public final LinearLayoutCompat newOrderSplash;

  /**
   * The layout must declare a CustomViewPager under R.id.pager, since the lookup's result is cast
   * to that type.
   */
  @NonNull
  public final CustomViewPager pager;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton BtnTabActiveOrder, @NonNull AppCompatButton BtnTabCompleteOrder,
      @NonNull AppCompatButton BtnTabLogout, @NonNull AppCompatButton BtnTabPreOrder,
      @NonNull AppCompatButton BtnTabStopTakingOrder, @NonNull AppCompatTextView TxtTotalItem,
      @NonNull HeaderLayoutBinding headerLayout, @NonNull FrameLayout homeContainer,
      @NonNull IncludeProgressBarBinding includeProgressBar,
      @NonNull LinearLayoutCompat llHomeParental, @NonNull AppCompatTextView newOrder,
      @NonNull LinearLayoutCompat newOrderSplash, @NonNull CustomViewPager pager) {
    this.rootView = rootView;
    this.BtnTabActiveOrder = BtnTabActiveOrder;
    this.BtnTabCompleteOrder = BtnTabCompleteOrder;
    this.BtnTabLogout = BtnTabLogout;
    this.BtnTabPreOrder = BtnTabPreOrder;
    this.BtnTabStopTakingOrder = BtnTabStopTakingOrder;
    this.TxtTotalItem = TxtTotalItem;
    this.headerLayout = headerLayout;
    this.homeContainer = homeContainer;
    this.includeProgressBar = includeProgressBar;
    this.llHomeParental = llHomeParental;
    this.newOrder = newOrder;
    this.newOrderSplash = newOrderSplash;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with attachToParent false, so the layout root comes back
    // rather than the parent; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id is reset before every lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.BtnTabActiveOrder;
      AppCompatButton BtnTabActiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabActiveOrder == null) {
        break missingId;
      }

      id = R.id.BtnTabCompleteOrder;
      AppCompatButton BtnTabCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabCompleteOrder == null) {
        break missingId;
      }

      id = R.id.BtnTabLogout;
      AppCompatButton BtnTabLogout = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabLogout == null) {
        break missingId;
      }

      id = R.id.BtnTabPreOrder;
      AppCompatButton BtnTabPreOrder = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabPreOrder == null) {
        break missingId;
      }

      id = R.id.BtnTabStopTakingOrder;
      AppCompatButton BtnTabStopTakingOrder = ViewBindings.findChildViewById(rootView, id);
      if (BtnTabStopTakingOrder == null) {
        break missingId;
      }

      id = R.id.TxtTotalItem;
      AppCompatTextView TxtTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (TxtTotalItem == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Binding the header here means a header layout missing one of its own views throws from
      // HeaderLayoutBinding.bind before the remaining lookups below are tried.
      HeaderLayoutBinding binding_headerLayout = HeaderLayoutBinding.bind(headerLayout);

      id = R.id.home_container;
      FrameLayout homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.include_progress_bar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }
      // Like the header, the progress bar include is checked through its own binding, so its
      // failures surface before llHomeParental and the later views are looked up.
      IncludeProgressBarBinding binding_includeProgressBar = IncludeProgressBarBinding.bind(includeProgressBar);

      id = R.id.llHomeParental;
      LinearLayoutCompat llHomeParental = ViewBindings.findChildViewById(rootView, id);
      if (llHomeParental == null) {
        break missingId;
      }

      id = R.id.newOrder;
      AppCompatTextView newOrder = ViewBindings.findChildViewById(rootView, id);
      if (newOrder == null) {
        break missingId;
      }

      id = R.id.newOrderSplash;
      LinearLayoutCompat newOrderSplash = ViewBindings.findChildViewById(rootView, id);
      if (newOrderSplash == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a layout with another root type
      // passes every lookup and then fails here with a ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, BtnTabActiveOrder,
          BtnTabCompleteOrder, BtnTabLogout, BtnTabPreOrder, BtnTabStopTakingOrder, TxtTotalItem,
          binding_headerLayout, homeContainer, binding_includeProgressBar, llHomeParental, newOrder,
          newOrderSplash, pager);
    }
    // Worked case: if only newOrderSplash is absent, every lookup through newOrder succeeds and
    // both included bindings are already built. The exception then reports the full resource name
    // of R.id.newOrderSplash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
