/*
 * Binds the multi-store login layout: a back button and a select button, a logo, a button row, a
 * list of stores and two conglomerate text views become public final fields. Every inflate path
 * ends in bind, which checks the seven children in declaration order and stops at the first one
 * that is absent. A successful return therefore means no field is null. No state is kept beyond
 * these references.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ActivityMultiStoreLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGoBack;

  @NonNull
  public final AppCompatButton btnSelectStore;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * This class only stores the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMultiStores;

  @NonNull
  public final AppCompatTextView tvConglomerateHeader;

  @NonNull
  public final AppCompatTextView tvConglomerateName;

  private ActivityMultiStoreLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGoBack, @NonNull AppCompatButton btnSelectStore,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llButtons,
      @NonNull RecyclerView rvMultiStores, @NonNull AppCompatTextView tvConglomerateHeader,
      @NonNull AppCompatTextView tvConglomerateName) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnSelectStore = btnSelectStore;
    this.ivLogo = ivLogo;
    this.llButtons = llButtons;
    this.rvMultiStores = rvMultiStores;
    this.tvConglomerateHeader = tvConglomerateHeader;
    this.tvConglomerateName = tvConglomerateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiStoreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiStoreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while attaching later lets the parent's LayoutParams type shape the
    // root's layout attributes. The method still gets the new root back rather than the parent. A
    // null parent combined with attachToParent true throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_multi_store_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiStoreLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes every failed lookup to one exit: break skips the constructor and
    // lands on the error path while id still holds the resource being searched.
    // ViewBindings.findChildViewById searches only below rootView, so none of these ids can match
    // the root itself.
    missingId: {
      id = R.id.btn_go_back;
      AppCompatButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btn_select_store;
      AppCompatButton btnSelectStore = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectStore == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rv_multi_stores;
      RecyclerView rvMultiStores = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiStores == null) {
        break missingId;
      }

      id = R.id.tv_conglomerate_header;
      AppCompatTextView tvConglomerateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvConglomerateHeader == null) {
        break missingId;
      }

      id = R.id.tv_conglomerate_name;
      AppCompatTextView tvConglomerateName = ViewBindings.findChildViewById(rootView, id);
      if (tvConglomerateName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new ActivityMultiStoreLoginBinding((RelativeLayout) rootView, btnGoBack, btnSelectStore,
          ivLogo, llButtons, rvMultiStores, tvConglomerateHeader, tvConglomerateName);
    }
    // getResourceName turns the numeric id into package:type/name form. For example, a missing
    // tv_conglomerate_name gives a message ending in :id/tv_conglomerate_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
