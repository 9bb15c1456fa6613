// Stand-in for NCalendar (com.necer), which no registry serves: the month calendar the app puts in
// its layouts; all the work is in BaseCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui10Calendar extends BaseCalendar {

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
