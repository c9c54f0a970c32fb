/*
 * Builds an alert dialog with a header text above a date picker and a time picker, of which only
 * one is visible at a time. The setters only store fields, and onCreateDialog reads them when it
 * builds the views, so they must be called before the dialog is created. Each picker change
 * rebuilds the header from getSelectedDateTime, which joins both pickers and clamps the result to
 * the bounds. Both buttons pass that same clamped value to the listener.
 */
package com.welnelor.neighbours.dateTimePicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog to pick a date and a time, one after the other: a header shows the chosen day, month
 * and time, and tapping it switches between the calendar and the clock; picking a day switches
 * to the clock. The chosen value is kept within the minimum and maximum date-times.
 */
public class SwitchDateTimeDialogFragment extends DialogFragment {

    private static final String TAG_TITLE = "title";
    private static final String TAG_POSITIVE_BUTTON = "positiveButton";
    private static final String TAG_NEGATIVE_BUTTON = "negativeButton";

    private boolean startAtCalendarView = false;
    private boolean is24HoursMode = false;
    private Date minimumDateTime;
    private Date maximumDateTime;
    /**
     * Start value of both pickers. It is read only in onCreateDialog, where it defaults to the
     * moment the fragment was constructed.
     */
    private Date defaultDateTime = new Date();
    /**
     * Day-and-month part of the header. Month names follow the default locale, so "dd MMMM" yields
     * the day number and the full month name.
     */
    private SimpleDateFormat dayAndMonthSimpleDate = new SimpleDateFormat("dd MMMM", Locale.getDefault());
    private OnButtonClickListener onButtonClickListener;

    private TextView header;
    private DatePicker datePicker;
    private TimePicker timePicker;

    /**
     * Only the three texts go into the arguments Bundle. Every other setting lives in plain fields
     * set by the caller.
     */
    public static SwitchDateTimeDialogFragment newInstance(String title, String positiveButton, String negativeButton) {
        SwitchDateTimeDialogFragment fragment = new SwitchDateTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_TITLE, title);
        bundle.putString(TAG_POSITIVE_BUTTON, positiveButton);
        bundle.putString(TAG_NEGATIVE_BUTTON, negativeButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens on the calendar instead of the clock.
     */
    public void startAtCalendarView() {
        startAtCalendarView = true;
    }

    public void set24HoursMode(boolean is24HoursMode) {
        this.is24HoursMode = is24HoursMode;
    }

    public void setMinimumDateTime(Date minimumDateTime) {
        this.minimumDateTime = minimumDateTime;
    }

    public void setMaximumDateTime(Date maximumDateTime) {
        this.maximumDateTime = maximumDateTime;
    }

    public void setDefaultDateTime(Date defaultDateTime) {
        this.defaultDateTime = defaultDateTime;
    }

    /**
     * Sets the format of the day and month in the header; it may hold no other fields.
     */
    public void setSimpleDateMonthAndDayFormat(SimpleDateFormat simpleDateFormat) throws SimpleDateMonthAndDayFormatException {
        // The pattern may hold only the letters M, d, D, E, F, u, W and w plus non-word
        // characters. For example, "dd MMMM" passes, while "dd MMMM yyyy" fails at the first y,
        // and so does any quoted literal that contains letters.
        if (!simpleDateFormat.toPattern().matches("[MdDEFuWw\\W]*")) {
            throw new SimpleDateMonthAndDayFormatException(simpleDateFormat.toPattern() + " is not a day and month format");
        }
        dayAndMonthSimpleDate = simpleDateFormat;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(defaultDateTime);

        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextSize(20);
        header.setPadding(0, 24, 0, 24);
        // This runs only on a click, after both pickers exist. It switches to the clock if the
        // calendar is showing, and to the calendar otherwise.
        header.setOnClickListener(view -> showCalendar(datePicker.getVisibility() != View.VISIBLE));

        datePicker = new DatePicker(context);
        // These limits restrict whole days only, so a time on the first or last allowed day can
        // still fall outside them. getSelectedDateTime clamps that case.
        if (minimumDateTime != null) {
            datePicker.setMinDate(minimumDateTime.getTime());
        }
        if (maximumDateTime != null) {
            datePicker.setMaxDate(maximumDateTime.getTime());
        }
        // Calendar months are zero-based, as DatePicker expects, so no offset is needed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, monthOfYear, dayOfMonth) -> {
                    updateHeader();
                    // Picking a day refreshes the header first and then moves on to the clock.
                    showCalendar(false);
                });

        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(is24HoursMode);
        // HOUR_OF_DAY gives 0 to 23, which setHour takes whether or not the 12-hour view is shown.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> updateHeader());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(header);
        layout.addView(datePicker);
        layout.addView(timePicker);
        // Visibility and header text both need the header and both pickers, so these calls come
        // after all three are created.
        showCalendar(startAtCalendarView);
        updateHeader();

        Bundle arguments = requireArguments();
        return new AlertDialog.Builder(context)
                .setTitle(arguments.getString(TAG_TITLE))
                .setView(layout)
                .setPositiveButton(arguments.getString(TAG_POSITIVE_BUTTON), (dialog, which) -> {
                    // Without a listener the buttons only close the dialog.
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onPositiveButtonClick(getSelectedDateTime());
                    }
                })
                .setNegativeButton(arguments.getString(TAG_NEGATIVE_BUTTON), (dialog, which) -> {
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onNegativeButtonClick(getSelectedDateTime());
                    }
                })
                .create();
    }

    private void showCalendar(boolean isCalendar) {
        datePicker.setVisibility(isCalendar ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(isCalendar ? View.GONE : View.VISIBLE);
    }

    private void updateHeader() {
        // A time of 14:05 shows as "14:05" in 24-hour mode and as "02:05" plus the locale's PM
        // marker otherwise.
        SimpleDateFormat timeFormat = new SimpleDateFormat(is24HoursMode ? "HH:mm" : "hh:mm a", Locale.getDefault());
        Date date = getSelectedDateTime();
        header.setText(dayAndMonthSimpleDate.format(date) + "  " + timeFormat.format(date));
    }

    // The picked day and time, moved inside the minimum and maximum when it falls outside them.
    private Date getSelectedDateTime() {
        Calendar calendar = Calendar.getInstance();
        // Seconds are zeroed here, but the milliseconds left from getInstance stay unless the next
        // line clears them.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        // This step keeps a pick at exactly the bound from comparing as after it because of
        // leftover milliseconds.
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();
        // Say the minimum is 10:30 on some day and the pickers show 09:00 that day: the minimum
        // Date object itself is returned. The maximum is handled the same way.
        if (minimumDateTime != null && date.before(minimumDateTime)) {
            return minimumDateTime;
        }
        if (maximumDateTime != null && date.after(maximumDateTime)) {
            return maximumDateTime;
        }
        return date;
    }

    /**
     * Receives the chosen date-time when a button of the dialog is pressed.
     */
    public interface OnButtonClickListener {
        void onPositiveButtonClick(Date date);

        void onNegativeButtonClick(Date date);
    }

    /**
     * Thrown when the header format holds fields other than day and month.
     */
    public static class SimpleDateMonthAndDayFormatException extends Exception {
        SimpleDateMonthAndDayFormatException(String message) {
            super(message);
        }
    }
}
