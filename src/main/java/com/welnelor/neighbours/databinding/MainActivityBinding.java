/*
 * Gives typed access to the views of the main_activity layout, whose root is a DrawerLayout, and
 * to a nested ActivityHomeBinding for the activity_home child. inflate builds the view tree and
 * passes its root to bind. bind searches for each required ID in a fixed order and wraps the
 * activity_home view in its own binding. It then either returns the full set of references or
 * throws, naming the first ID that is absent.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;
import com.google.android.material.navigation.NavigationView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatToggleButton ToggleAutoStopButton;

  @NonNull
  public final AppCompatToggleButton TogglePreOrderPrintButton;

  @NonNull
  public final AppCompatToggleButton TogglePrintButton;

  /**
   * Not a view but a binding built over the activity_home child, so its own fields reach that
   * subtree's views.
   */
  @NonNull
  public final ActivityHomeBinding activityHome;

  /**
   * Refers to the same DrawerLayout as rootView; bind fills both from the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final LinearLayoutCompat llPrinterChildView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ListView printerListView;

  @NonNull
  public final RadioGroup printerSelectionView;

  @NonNull
  public final AppCompatRadioButton radio0;

  @NonNull
  public final AppCompatRadioButton radio1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatToggleButton ToggleAutoStopButton,
      @NonNull AppCompatToggleButton TogglePreOrderPrintButton,
      @NonNull AppCompatToggleButton TogglePrintButton, @NonNull ActivityHomeBinding activityHome,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView ivRefresh,
      @NonNull LinearLayoutCompat llPrinterChildView, @NonNull NavigationView navView,
      @NonNull ListView printerListView, @NonNull RadioGroup printerSelectionView,
      @NonNull AppCompatRadioButton radio0, @NonNull AppCompatRadioButton radio1) {
    this.rootView = rootView;
    this.ToggleAutoStopButton = ToggleAutoStopButton;
    this.TogglePreOrderPrintButton = TogglePreOrderPrintButton;
    this.TogglePrintButton = TogglePrintButton;
    this.activityHome = activityHome;
    this.drawerLayout = drawerLayout;
    this.ivRefresh = ivRefresh;
    this.llPrinterChildView = llPrinterChildView;
    this.navView = navView;
    this.printerListView = printerListView;
    this.printerSelectionView = printerSelectionView;
    this.radio0 = radio0;
    this.radio1 = radio1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated DrawerLayout itself, not parent.
    // Attaching is then done by addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first failure breaks out with id left at that
    // view's ID. Only one missing view is reported even if several are absent; e.g. if both
    // iv_refresh and nav_view are missing, the message names iv_refresh.
    missingId: {
      id = R.id.ToggleAutoStopButton;
      AppCompatToggleButton ToggleAutoStopButton = ViewBindings.findChildViewById(rootView, id);
      if (ToggleAutoStopButton == null) {
        break missingId;
      }

      id = R.id.TogglePreOrderPrintButton;
      AppCompatToggleButton TogglePreOrderPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (TogglePreOrderPrintButton == null) {
        break missingId;
      }

      id = R.id.TogglePrintButton;
      AppCompatToggleButton TogglePrintButton = ViewBindings.findChildViewById(rootView, id);
      if (TogglePrintButton == null) {
        break missingId;
      }

      id = R.id.activity_home;
      // Looked up as a plain View because typed access to its children comes from the nested
      // binding built just below.
      View activityHome = ViewBindings.findChildViewById(rootView, id);
      if (activityHome == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later ID then
      // turns out to be missing.
      ActivityHomeBinding binding_activityHome = ActivityHomeBinding.bind(activityHome);

      // Throws ClassCastException if the root view is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llPrinterChildView;
      LinearLayoutCompat llPrinterChildView = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterChildView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.printerListView;
      ListView printerListView = ViewBindings.findChildViewById(rootView, id);
      if (printerListView == null) {
        break missingId;
      }

      id = R.id.printerSelectionView;
      RadioGroup printerSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (printerSelectionView == null) {
        break missingId;
      }

      id = R.id.radio0;
      AppCompatRadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      AppCompatRadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, ToggleAutoStopButton,
          TogglePreOrderPrintButton, TogglePrintButton, binding_activityHome, drawerLayout,
          ivRefresh, llPrinterChildView, navView, printerListView, printerSelectionView, radio0,
          radio1);
    }
    // Turns the numeric ID held in id into its resource name, so the message shows which view is
    // absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
