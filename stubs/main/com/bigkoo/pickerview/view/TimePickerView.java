// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a year /
// month / day picker made of three platform NumberPickers (ids year, month, day in the custom
// layout), kept within the range and shown in a Dialog at the bottom of the screen. returnData()
// hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.ixvera.iamin.R;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;
    private final View contentView;
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        yearPicker = contentView.findViewById(R.id.year);
        monthPicker = contentView.findViewById(R.id.month);
        dayPicker = contentView.findViewById(R.id.day);

        // Without a range: 1900 to 2100.
        startDate = options.startDate != null ? options.startDate : dateOf(1900, 1, 1);
        endDate = options.endDate != null ? options.endDate : dateOf(2100, 12, 31);

        NumberPicker[] pickers = {yearPicker, monthPicker, dayPicker};
        for (int i = 0; i < pickers.length; i++) {
            final String label = options.labels[i];
            pickers[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearPicker.setOnValueChangedListener(rangeUpdater);
        monthPicker.setOnValueChangedListener(rangeUpdater);

        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        setRange(yearPicker, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR));
        yearPicker.setValue(date.get(Calendar.YEAR));
        // Months and days get their widest range first, so that the date's own values can be set
        // before the range of the chosen year and month narrows them.
        setRange(monthPicker, 1, 12);
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, 31);
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
        updateRanges();

        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }

        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Opens the picker on the last chosen values (the setDate date the first time). */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Passes the chosen day (at 00:00:00) to the OnTimeSelectListener. */
    public void returnData() {
        Calendar chosen = dateOf(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        options.timeSelectListener.onTimeSelect(chosen.getTime(), contentView);
    }

    /** Limits months to the chosen year and days to the chosen month, both within the range. */
    private void updateRanges() {
        int year = yearPicker.getValue();
        int startYear = startDate.get(Calendar.YEAR);
        int endYear = endDate.get(Calendar.YEAR);
        setRange(monthPicker, year == startYear ? startDate.get(Calendar.MONTH) + 1 : 1,
                year == endYear ? endDate.get(Calendar.MONTH) + 1 : 12);

        int month = monthPicker.getValue();
        boolean startMonth = year == startYear && month == startDate.get(Calendar.MONTH) + 1;
        boolean endMonth = year == endYear && month == endDate.get(Calendar.MONTH) + 1;
        int daysInMonth = dateOf(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, startMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endDate.get(Calendar.DAY_OF_MONTH) : daysInMonth);
    }

    /** Sets the bounds in an order that never leaves min above max; the value is clamped into them. */
    private static void setRange(NumberPicker picker, int min, int max) {
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }
}
