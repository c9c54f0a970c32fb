package com.welnelor.neighbours.outOfStock;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welnelor.neighbours.databinding.CustomActive86PopupBinding;
import com.welnelor.neighbours.utility.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Asks how long a menu item or modifier stays deactivated (86) before OutOfStockFragment sends it:
 * for the rest of the day, until a picked date, or indefinitely. Arguments as
 * OutOfStockFragment.OnMenuItemClickListener puts them: id, position, type, isActive.
 */
public class ShowDeactivateDialog extends DialogFragment {
    CustomActive86PopupBinding binding;
    /**
     * The start of the picked day in the store's time zone; null until a date is picked.
     */
    Calendar selectedDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CustomActive86PopupBinding.inflate(inflater, container, false);
        // Only the two buttons close the dialog, so an untouched tick is always put back.
        setCancelable(false);
        // The arguments must be set. A missing int reads as 0, and "type" must not be null because
        // both buttons call equalsIgnoreCase on it.
        int id = getArguments().getInt("id");
        int position = getArguments().getInt("position");
        String type = getArguments().getString("type");
        boolean isActive = getArguments().getBoolean("isActive");

        binding.rbDeactiveSelectedDate.setOnClickListener(v -> ShowDatePicker());
        binding.btnDeactivate.setOnClickListener(v -> {
            String reactivateAfter;
            if (binding.rbDeactiveRestDay.isChecked()) {
                // Local midnight is sent as UTC. In a UTC-5 zone, 00:00 becomes 05:00 on the same
                // date.
                reactivateAfter = FormatUTC(StartOfTomorrow());
            } else if (binding.rbDeactiveSelectedDate.isChecked()) {
                // With the date option chosen but no date yet, the picker opens instead of
                // sending, and the dialog stays open.
                if (selectedDate == null) {
                    ShowDatePicker();
                    return;
                }
                reactivateAfter = FormatUTC(selectedDate);
            } else {
                // As in OutOfStockFragment, an empty string means no scheduled reactivation.
                reactivateAfter = "";
            }
            // Any type other than "modifier", in any letter case, is handled as a menu item.
            if (type.equalsIgnoreCase("modifier")) {
                OutOfStockFragment.getInstance().UpdateModifierStatus(isActive, id, position, reactivateAfter);
            } else {
                OutOfStockFragment.getInstance().UpdateMenuItemStatus(isActive, id, position, reactivateAfter);
            }
            dismiss();
        });
        binding.btnCancelDeactivation.setOnClickListener(v -> {
            // The row was unticked by the tap; redrawing it shows the still active state again.
            if (type.equalsIgnoreCase("modifier")) {
                OutOfStockFragment.getInstance().menuItemModifierAdapter.notifyItemChanged(position);
            } else {
                OutOfStockFragment.getInstance().menuItemsAdapter.notifyItemChanged(position);
            }
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * Picks a day from tomorrow on; the item comes back at the start of that day.
     */
    private void ShowDatePicker() {
        // Reopening the picker starts at the date already chosen, otherwise at tomorrow.
        Calendar calendar = selectedDate != null ? selectedDate : StartOfTomorrow();
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            // A fresh calendar from the same source as StartOfTomorrow, so both use one time zone.
            selectedDate = DateTimeUtils.getInstance().GetCalenderInstance();
            // The item returns at midnight of the picked day. This set() leaves the milliseconds
            // alone, so they are cleared next.
            selectedDate.set(year, month, dayOfMonth, 0, 0, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);
            // Shown in local form, while the value sent is the UTC text from FormatUTC.
            binding.tvSelectedDate.setText(DateTimeUtils.getInstance().ConvertDateToTextLocal(selectedDate.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Today cannot be picked because the rest-of-day option already covers it.
        datePickerDialog.getDatePicker().setMinDate(StartOfTomorrow().getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * The start of tomorrow in the store's time zone, i.e. the end of the rest of today.
     */
    private Calendar StartOfTomorrow() {
        Calendar calendar = DateTimeUtils.getInstance().GetCalenderInstance();
        // add() rolls over month and year ends, so the last day of a month becomes the first of
        // the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The server's date text: UTC "yyyy-MM-dd'T'HH:mm:ss".
     */
    private String FormatUTC(Calendar calendar) {
        // Locale.ENGLISH keeps ASCII digits whatever the device language. The text has no zone
        // suffix, so it only means UTC to a reader that expects UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(calendar.getTime());
    }
}
