/*
 * Wraps the inflated header_layout and exposes twenty-four of its views (buttons, image views,
 * text views and nested layouts) as final fields. Both inflate overloads lead into bind. bind
 * looks up each view by id in a fixed order, breaks out at the first absent one to name it in a
 * NullPointerException, and otherwise passes all of them to the private constructor. One field,
 * header, is not looked up at all but is the root view itself, so header and getRoot return the
 * same object. The fields never change after construction.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class HeaderLayoutBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; the same object is also stored in the public header
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton AppBtnPrinter;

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
  public final LinearLayoutCompat LLToggleSelfDeliveryButton;

  @NonNull
  public final AppCompatTextView TvToggle3rdPartyDeliveryButton;

  @NonNull
  public final AppCompatTextView TvToggleSelfDeliveryButton;

  @NonNull
  public final LinearLayoutCompat clearDataBase;

  /**
   * Holds the same RelativeLayout as rootView. bind fills it by casting the root, not by searching
   * for a child, so this field is never the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout header;

  /**
   * Filled from the id ib_back_image_button. Several fields here use camel-case names for
   * snake-case ids, so searching the layout for the field name will not find them.
   */
  @NonNull
  public final AppCompatImageView ibBackImageButton;

  /**
   * Typed as a text view even though its id is image_log_out. bind assigns the found view to this
   * type, so the layout must declare an AppCompatTextView or a subclass under that id, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView imageLogOut;

  @NonNull
  public final AppCompatImageView img86Icon;

  @NonNull
  public final AppCompatImageView imgRefreshIcon;

  @NonNull
  public final AppCompatImageView imgSettingIcon;

  @NonNull
  public final AppCompatImageView ivHomeSupport;

  @NonNull
  public final LinearLayoutCompat llNameVersion;

  @NonNull
  public final AppCompatTextView textNetworkStatus;

  @NonNull
  public final AppCompatTextView tvStoreId;

  @NonNull
  public final AppCompatTextView tvStoreName;

  @NonNull
  public final AppCompatTextView tvTitleHeader;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Filled from tv_versionnn, a different id from the tvVersion id that fills tvVersion, so the
   * two fields refer to separate views.
   */
  @NonNull
  public final AppCompatTextView tvVersionnn;

  /**
   * Takes the views in the same order the fields are declared. Adding a view means updating the
   * field list, this parameter list, the assignments and the call in bind together.
   */
  private HeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton AppBtnPrinter, @NonNull AppCompatButton BtnTabActiveOrder,
      @NonNull AppCompatButton BtnTabCompleteOrder, @NonNull AppCompatButton BtnTabLogout,
      @NonNull AppCompatButton BtnTabPreOrder, @NonNull AppCompatButton BtnTabStopTakingOrder,
      @NonNull LinearLayoutCompat LLToggleSelfDeliveryButton,
      @NonNull AppCompatTextView TvToggle3rdPartyDeliveryButton,
      @NonNull AppCompatTextView TvToggleSelfDeliveryButton,
      @NonNull LinearLayoutCompat clearDataBase, @NonNull RelativeLayout header,
      @NonNull AppCompatImageView ibBackImageButton, @NonNull AppCompatTextView imageLogOut,
      @NonNull AppCompatImageView img86Icon, @NonNull AppCompatImageView imgRefreshIcon,
      @NonNull AppCompatImageView imgSettingIcon, @NonNull AppCompatImageView ivHomeSupport,
      @NonNull LinearLayoutCompat llNameVersion, @NonNull AppCompatTextView textNetworkStatus,
      @NonNull AppCompatTextView tvStoreId, @NonNull AppCompatTextView tvStoreName,
      @NonNull AppCompatTextView tvTitleHeader, @NonNull AppCompatTextView tvVersion,
      @NonNull AppCompatTextView tvVersionnn) {
    this.rootView = rootView;
    this.AppBtnPrinter = AppBtnPrinter;
    this.BtnTabActiveOrder = BtnTabActiveOrder;
    this.BtnTabCompleteOrder = BtnTabCompleteOrder;
    this.BtnTabLogout = BtnTabLogout;
    this.BtnTabPreOrder = BtnTabPreOrder;
    this.BtnTabStopTakingOrder = BtnTabStopTakingOrder;
    this.LLToggleSelfDeliveryButton = LLToggleSelfDeliveryButton;
    this.TvToggle3rdPartyDeliveryButton = TvToggle3rdPartyDeliveryButton;
    this.TvToggleSelfDeliveryButton = TvToggleSelfDeliveryButton;
    this.clearDataBase = clearDataBase;
    this.header = header;
    this.ibBackImageButton = ibBackImageButton;
    this.imageLogOut = imageLogOut;
    this.img86Icon = img86Icon;
    this.imgRefreshIcon = imgRefreshIcon;
    this.imgSettingIcon = imgSettingIcon;
    this.ivHomeSupport = ivHomeSupport;
    this.llNameVersion = llNameVersion;
    this.textNetworkStatus = textNetworkStatus;
    this.tvStoreId = tvStoreId;
    this.tvStoreName = tvStoreName;
    this.tvTitleHeader = tvTitleHeader;
    this.tvVersion = tvVersion;
    this.tvVersionnn = tvVersionnn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent; the caller is responsible for adding getRoot to a
   * hierarchy.
   */
  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent while still returning the new RelativeLayout. Attaching happens next, by hand.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all twenty-three child ids to be found beneath rootView, and rootView itself to be a
   * RelativeLayout. Lookups run in field order, so if both imgRefreshIcon and tvVersion are
   * absent, the message names imgRefreshIcon.
   */
  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every break leaves id at the value of the failed lookup; only the return inside the block
    // skips the error path below.
    missingId: {
      id = R.id.AppBtnPrinter;
      AppCompatButton AppBtnPrinter = ViewBindings.findChildViewById(rootView, id);
      if (AppBtnPrinter == null) {
        break missingId;
      }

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

      id = R.id.LLToggleSelfDeliveryButton;
      LinearLayoutCompat LLToggleSelfDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (LLToggleSelfDeliveryButton == null) {
        break missingId;
      }

      id = R.id.TvToggle3rdPartyDeliveryButton;
      AppCompatTextView TvToggle3rdPartyDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (TvToggle3rdPartyDeliveryButton == null) {
        break missingId;
      }

      id = R.id.TvToggleSelfDeliveryButton;
      AppCompatTextView TvToggleSelfDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (TvToggleSelfDeliveryButton == null) {
        break missingId;
      }

      id = R.id.clearDataBase;
      LinearLayoutCompat clearDataBase = ViewBindings.findChildViewById(rootView, id);
      if (clearDataBase == null) {
        break missingId;
      }

      // This cast runs after the first ten lookups. A root that is not a RelativeLayout but still
      // contains AppBtnPrinter through clearDataBase throws ClassCastException here, before the
      // remaining lookups run. If one of those first ten views is missing, the missing-view error
      // is thrown first.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.ib_back_image_button;
      AppCompatImageView ibBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (ibBackImageButton == null) {
        break missingId;
      }

      id = R.id.image_log_out;
      AppCompatTextView imageLogOut = ViewBindings.findChildViewById(rootView, id);
      if (imageLogOut == null) {
        break missingId;
      }

      id = R.id.img86Icon;
      AppCompatImageView img86Icon = ViewBindings.findChildViewById(rootView, id);
      if (img86Icon == null) {
        break missingId;
      }

      id = R.id.imgRefreshIcon;
      AppCompatImageView imgRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshIcon == null) {
        break missingId;
      }

      id = R.id.imgSettingIcon;
      AppCompatImageView imgSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_support;
      AppCompatImageView ivHomeSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSupport == null) {
        break missingId;
      }

      id = R.id.ll_name_Version;
      LinearLayoutCompat llNameVersion = ViewBindings.findChildViewById(rootView, id);
      if (llNameVersion == null) {
        break missingId;
      }

      id = R.id.textNetworkStatus;
      AppCompatTextView textNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_id;
      AppCompatTextView tvStoreId = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreId == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      AppCompatTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      AppCompatTextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_versionnn;
      AppCompatTextView tvVersionnn = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionnn == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, as the earlier local header,
      // as the header field.
      return new HeaderLayoutBinding((RelativeLayout) rootView, AppBtnPrinter, BtnTabActiveOrder,
          BtnTabCompleteOrder, BtnTabLogout, BtnTabPreOrder, BtnTabStopTakingOrder,
          LLToggleSelfDeliveryButton, TvToggle3rdPartyDeliveryButton, TvToggleSelfDeliveryButton,
          clearDataBase, header, ibBackImageButton, imageLogOut, img86Icon, imgRefreshIcon,
          imgSettingIcon, ivHomeSupport, llNameVersion, textNetworkStatus, tvStoreId, tvStoreName,
          tvTitleHeader, tvVersion, tvVersionnn);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts binding entirely, so no instance ever carries a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
