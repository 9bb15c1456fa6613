/*
 * Shows a month calendar of collected records and lets the user move by month or by year. Every
 * month change reaches the calendar's change listener, which loads that month through the
 * presenter and updates the year and month labels. Picking a day in the month already loaded opens
 * ReCallListActivity for that date instead. mYear and mMonth hold the loaded month and are shared
 * by the year buttons and the listener. setData fills the calendar and schedules a redraw five
 * seconds later.
 */
package com.ixvera.iamin.ui.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.intercept.IRecallView;
import com.ixvera.iamin.ui.home.adapter.CalendarAdapter;
import com.ixvera.iamin.ui.home.bean.CollectionBean;
import com.ixvera.iamin.ui.home.presenter.RecallPresenter;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import java.util.List;

import org.joda.time.LocalDate;

public class RecallActivity extends BaseActivity implements IRecallView {

    @BindView(R.id.calendarView)
    Miui10Calendar mCalendarView;
    @BindView(R.id.iv_last_month)
    ImageView iv_last_month;
    @BindView(R.id.iv_later_month)
    ImageView iv_later_month;

    @BindView(R.id.tv_time_month)
    TextView tv_time_month;
    @BindView(R.id.iv_last_year)
    ImageView iv_last_year;
    @BindView(R.id.iv_later_year)
    ImageView iv_later_year;
    @BindView(R.id.tv_time_year)
    TextView tv_time_year;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView img_back;

    private String mLeftDate;
    private String mRightDate;


    private int mYear;
    private int mMonth;
    RecallPresenter presenter;
    private CalendarAdapter calendarAdapter;

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("回忆");
        // The presenter is wired here by hand, with this activity as both its view and its
        // context, before initCalendar registers the listener that calls it.
        presenter = new RecallPresenter();
        presenter.setBaseView(this);
        presenter.setContext(this);
        initCalendar();

        iv_last_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.toLastPager();
            }
        });
        iv_later_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.toNextPager();
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_last_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year buttons keep the current month and move one year. mYear is left to the
                // change listener, which then loads the new month.
                mCalendarView.jumpMonth(mYear - 1, mMonth);
            }
        });

        iv_later_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.jumpMonth(mYear + 1, mMonth);
            }
        });

    }

    private void initCalendar() {
        calendarAdapter = new CalendarAdapter();
        mCalendarView.setCalendarAdapter(calendarAdapter);
        mCalendarView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Same month selected again: open the list for the chosen day
                if (mYear == year && mMonth == month) {
                    Intent intent = new Intent(RecallActivity.this, ReCallListActivity.class);
                    intent.putExtra("key", localDate.toString());
                    startActivity(intent);
                } else {
                    // mMonth starts at 0, which never equals a calendar month, so the first change
                    // always loads data. Example: with month 5 loaded, tapping another day in
                    // month 5 matches and opens the list keyed by that day's localDate string.
                    // Paging to month 6 loads month 6 and sets mMonth to 6.
                    presenter.getData(year, month);
                    mYear = year;
                    mMonth = month;
                    tv_time_year.setText(mYear + "年");
                    tv_time_month.setText(mMonth + "月");
                }
            }
        });
    }


    @Override
    public void setData(List<CollectionBean> data) {
        calendarAdapter.setList(data);
        // Each load queues message 1 to redraw the calendar after 5000 ms; the handler ignores the
        // message contents, so repeated loads queue repeated redraws.
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    /**
     * Bound to the main looper, so refreshData runs on the UI thread; the null check covers a
     * message that arrives after the view field was cleared.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mCalendarView != null) {
                mCalendarView.refreshData();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping every pending message keeps a queued redraw from reaching the calendar
            // after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recall;
    }

    @Override
    public void release() {

    }
}
