/*
 * Gives typed access to the year_text_indicator layout: a LinearLayout root, exposed again as
 * yearElementContainer, and one TextCircularIndicatorView child. inflate builds the tree and
 * passes its root to bind. bind casts the root, looks up the child by the year_textView ID and
 * either returns both or throws a NullPointerException naming that ID.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.dateTimePicker.date.widget.TextCircularIndicatorView;

public final class YearTextIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout yearElementContainer;

  /**
   * Uses the same ID as the TextView in year_text, but here the view must be a
   * TextCircularIndicatorView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextCircularIndicatorView yearTextView;

  private YearTextIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout yearElementContainer,
      @NonNull TextCircularIndicatorView yearTextView) {
    this.rootView = rootView;
    this.yearElementContainer = yearElementContainer;
    this.yearTextView = yearTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearTextIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearTextIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.year_text_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearTextIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout yearElementContainer = (LinearLayout) rootView;

      id = R.id.year_textView;
      TextCircularIndicatorView yearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearTextView == null) {
        break missingId;
      }

      return new YearTextIndicatorBinding((LinearLayout) rootView, yearElementContainer,
          yearTextView);
    }
    // Reached only when the single lookup returned null, so id always holds R.id.year_textView
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
