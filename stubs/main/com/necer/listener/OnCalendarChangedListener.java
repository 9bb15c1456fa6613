// Stand-in for NCalendar (com.necer), which no registry serves: told when the shown month or the
// chosen day changes.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    /**
     * @param year      year of the shown month
     * @param month     shown month, 1 = January
     * @param localDate the chosen day
     */
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
