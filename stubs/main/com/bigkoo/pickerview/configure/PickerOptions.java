// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the settings
// a TimePickerBuilder collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which of year, month, day, hours, minutes, seconds are shown (only the date part is built). */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;
    /** Unit labels for year, month, day, hours, minutes, seconds. */
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public boolean cancelable = true;
    public int layoutRes;
    public CustomListener customListener;
    // Kept for the caller's choice; the platform NumberPicker has no separate colour for the
    // rows around the centre one, nor for its divider lines.
    public int textColorOut;
    public int dividerColor;
}
