// Stand-in for NCalendar (com.necer), which no registry serves: a month calendar. It lays out the
// shown month as 6 rows of 7 days (Sunday first, padded with the neighbouring months' days), with
// cells made and filled by the CalendarAdapter; it turns months, and tells the listener about each
// change of month or chosen day. Tapping a day chooses it.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarAdapter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public abstract class BaseCalendar extends ViewGroup {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private CalendarAdapter calendarAdapter;
    private OnCalendarChangedListener onCalendarChangedListener;
    /** The chosen day; the shown month is always the month it falls in. */
    private LocalDate selectDate = new LocalDate();

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the 42 day cells with the adapter and fills them. */
    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        removeAllViews();
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            View itemView = calendarAdapter.getCalendarItemView(getContext());
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(getCellDate(index));
                }
            });
            addView(itemView);
        }
        refreshData();
    }

    /** The listener first hears the current month and day (INITIALIZE) once the view is up. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.onCalendarChangedListener = onCalendarChangedListener;
        post(new Runnable() {
            @Override
            public void run() {
                notifyCalendarChanged(DateChangeBehavior.INITIALIZE);
            }
        });
    }

    /** Previous month, keeping the day of month where it exists (31 March goes to 28/29 February). */
    public void toLastPager() {
        changeDate(selectDate.minusMonths(1), DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        changeDate(selectDate.plusMonths(1), DateChangeBehavior.PAGE);
    }

    /** Shows the given month (1 = January) with its first day chosen. */
    public void jumpMonth(int year, int month) {
        changeDate(new LocalDate(year, month, 1), DateChangeBehavior.API);
    }

    /** Binds every cell again, e.g. after the adapter's data changed. */
    public void refreshData() {
        if (calendarAdapter == null) {
            return;
        }
        LocalDate today = new LocalDate();
        List<LocalDate> selectedDateList = new ArrayList<>();
        selectedDateList.add(selectDate);
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            LocalDate date = getCellDate(i);
            if (!isInShownMonth(date)) {
                calendarAdapter.onBindLastOrNextMonthView(itemView, date, selectedDateList);
            } else if (date.equals(today)) {
                calendarAdapter.onBindToadyView(itemView, date, selectedDateList);
            } else {
                calendarAdapter.onBindCurrentMonthOrWeekView(itemView, date, selectedDateList);
            }
        }
    }

    private void onDayClick(LocalDate date) {
        changeDate(date, isInShownMonth(date) ? DateChangeBehavior.CLICK : DateChangeBehavior.CLICK_PAGE);
    }

    private void changeDate(LocalDate date, DateChangeBehavior behavior) {
        selectDate = date;
        refreshData();
        notifyCalendarChanged(behavior);
    }

    private void notifyCalendarChanged(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, selectDate.getYear(), selectDate.getMonthOfYear(), selectDate, behavior);
        }
    }

    private boolean isInShownMonth(LocalDate date) {
        return date.getYear() == selectDate.getYear() && date.getMonthOfYear() == selectDate.getMonthOfYear();
    }

    /** Cell 0 is the Sunday on or before the first day of the shown month. */
    private LocalDate getCellDate(int index) {
        LocalDate firstDay = selectDate.withDayOfMonth(1);
        // Joda numbers Monday 1 .. Sunday 7, so Sunday needs no padding.
        int padding = firstDay.getDayOfWeek() % 7;
        return firstDay.minusDays(padding).plusDays(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / COLUMNS;
        int cellHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            cellHeight = heightSize / ROWS;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            cellHeight = Math.min(cellWidth, heightSize / ROWS);
        } else {
            // Square cells when the height is free.
            cellHeight = cellWidth;
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, heightMode == MeasureSpec.EXACTLY ? heightSize : cellHeight * ROWS);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        int cellHeight = (b - t) / ROWS;
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % COLUMNS) * cellWidth;
            int top = (i / COLUMNS) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
    }
}
