// Stand-in for NCalendar (com.necer), which no registry serves: why the calendar's month or
// chosen day changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
    /** The first report, once the listener is set. */
    INITIALIZE,
    /** A day of the shown month was tapped. */
    CLICK,
    /** A day of the previous or next month was tapped, which turned the page to that month. */
    CLICK_PAGE,
    /** toLastPager / toNextPager. */
    PAGE,
    /** jumpMonth. */
    API
}
