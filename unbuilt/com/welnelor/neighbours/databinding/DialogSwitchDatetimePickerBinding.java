/*
 * Gives typed access to a dialog layout that combines a date picker and a time picker with a
 * switch button, header labels and a year list. bind runs thirteen lookups in a fixed order, stops
 * at the first view that is absent and reports its id. Otherwise it passes all of them, plus the
 * root, to the private constructor. One included header is wrapped in its own nested binding,
 * while the other views are returned as their concrete widget types. The root LinearLayout appears
 * twice in the result, as rootView and as datetimePicker.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.dateTimePicker.date.widget.ListPickerYearView;
import com.welnelor.neighbours.dateTimePicker.time.RadialPickerLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DialogSwitchDatetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonSwitch;

  @NonNull
  public final MaterialCalendarView datePicker;

  @NonNull
  public final TextView datePickerMonthAndDay;

  @NonNull
  public final TextView datePickerYear;

  @NonNull
  public final ViewFlipper dateSwitcher;

  /**
   * Holds the same object as rootView: bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout datetimePicker;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RelativeLayout labelHeader;

  @NonNull
  public final LinearLayout sectionAdd;

  /**
   * A nested binding over an included header layout, not a plain view; its inner views are reached
   * through it.
   */
  @NonNull
  public final TimeHeaderLabelBinding timeHeaderValues;

  @NonNull
  public final LinearLayout timePicker;

  /**
   * Bound to the id time_picker, a different id from timePicker, so this field and the timePicker
   * field are two separate views of different types.
   */
  @NonNull
  public final RadialPickerLayout timePicker1;

  @NonNull
  public final RelativeLayout valueDateTime;

  @NonNull
  public final ListPickerYearView yearPicker;

  private DialogSwitchDatetimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonSwitch, @NonNull MaterialCalendarView datePicker,
      @NonNull TextView datePickerMonthAndDay, @NonNull TextView datePickerYear,
      @NonNull ViewFlipper dateSwitcher, @NonNull LinearLayout datetimePicker,
      @NonNull AppCompatTextView label, @NonNull RelativeLayout labelHeader,
      @NonNull LinearLayout sectionAdd, @NonNull TimeHeaderLabelBinding timeHeaderValues,
      @NonNull LinearLayout timePicker, @NonNull RadialPickerLayout timePicker1,
      @NonNull RelativeLayout valueDateTime, @NonNull ListPickerYearView yearPicker) {
    this.rootView = rootView;
    this.buttonSwitch = buttonSwitch;
    this.datePicker = datePicker;
    this.datePickerMonthAndDay = datePickerMonthAndDay;
    this.datePickerYear = datePickerYear;
    this.dateSwitcher = dateSwitcher;
    this.datetimePicker = datetimePicker;
    this.label = label;
    this.labelHeader = labelHeader;
    this.sectionAdd = sectionAdd;
    this.timeHeaderValues = timeHeaderValues;
    this.timePicker = timePicker;
    this.timePicker1 = timePicker1;
    this.valueDateTime = valueDateTime;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true the root is added by hand,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_switch_datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchDatetimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null result jumps to the throw; if
    // label_header were absent, id would hold R.id.label_header and no later view would be
    // searched.
    missingId: {
      id = R.id.button_switch;
      // The result is typed by assignment, so a view that has this id but is of another class
      // fails with a ClassCastException rather than giving a null.
      AppCompatImageButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.datePicker;
      MaterialCalendarView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day;
      TextView datePickerMonthAndDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDay == null) {
        break missingId;
      }

      id = R.id.date_picker_year;
      TextView datePickerYear = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYear == null) {
        break missingId;
      }

      id = R.id.dateSwitcher;
      ViewFlipper dateSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitcher == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so no id check applies; the cast
      // requires the layout root to be a LinearLayout, as does the cast in the return below.
      LinearLayout datetimePicker = (LinearLayout) rootView;

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_header;
      RelativeLayout labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.section_add;
      LinearLayout sectionAdd = ViewBindings.findChildViewById(rootView, id);
      if (sectionAdd == null) {
        break missingId;
      }

      id = R.id.time_header_values;
      View timeHeaderValues = ViewBindings.findChildViewById(rootView, id);
      if (timeHeaderValues == null) {
        break missingId;
      }
      TimeHeaderLabelBinding binding_timeHeaderValues = TimeHeaderLabelBinding.bind(timeHeaderValues);

      id = R.id.timePicker;
      LinearLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.time_picker;
      RadialPickerLayout timePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (timePicker1 == null) {
        break missingId;
      }

      id = R.id.value_dateTime;
      RelativeLayout valueDateTime = ViewBindings.findChildViewById(rootView, id);
      if (valueDateTime == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      ListPickerYearView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // By this point all thirteen looked-up views have been checked non-null, so every @NonNull
      // field is filled; the root is passed twice, once as rootView and once as datetimePicker.
      return new DialogSwitchDatetimePickerBinding((LinearLayout) rootView, buttonSwitch,
          datePicker, datePickerMonthAndDay, datePickerYear, dateSwitcher,
          datetimePicker, label, labelHeader, sectionAdd, binding_timeHeaderValues,
          timePicker, timePicker1, valueDateTime, yearPicker);
    }
    // getResourceName turns the int id into a readable resource name, and it throws if the id
    // cannot be found in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
