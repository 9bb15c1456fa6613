// Stand-in for NCalendar (com.necer), which no registry serves: makes and fills the calendar's day
// cells. Each bind call gets the cell's date and the list of chosen dates.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.joda.time.LocalDate;

public abstract class CalendarAdapter {

    /** Makes one day cell; the calendar calls it once per cell. */
    public abstract View getCalendarItemView(Context context);

    /** Today, shown in its own month. */
    public abstract void onBindToadyView(View calendarItemView, LocalDate localDate, List<LocalDate> selectedDateList);

    /** Any other day of the shown month. */
    public abstract void onBindCurrentMonthOrWeekView(View calendarItemView, LocalDate localDate, List<LocalDate> selectedDateList);

    /** The days of the previous or next month that fill the first and last rows. */
    public abstract void onBindLastOrNextMonthView(View calendarItemView, LocalDate localDate, List<LocalDate> selectedDateList);
}
