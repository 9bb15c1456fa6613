/*
 * Bottom dialog with two date pickers capped at today. On confirm it formats both dates as
 * yyyy-MM-dd and rejects a start later than the end. Otherwise it dismisses and passes both
 * strings to the listener set by setOnCalendarListener.
 */
package com.ixvera.iamin.wallet.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.DatePicker;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.iamin.base.BaseDialog;
import com.ixvera.iamin.wallet.R;

import java.util.Locale;

/**
 * 按日期筛选：选开始、结束日期，确定后回调 (yyyy-MM-dd, yyyy-MM-dd)
 */
public class CalendarScreenDialog extends BaseDialog {
    private setOnCalendarListener mListener;
    private DatePicker dpStart;
    private DatePicker dpEnd;

    public CalendarScreenDialog(Activity activity) {
        super(activity);
        setWindow(Gravity.BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_calendar_screen;
    }

    @Override
    protected void initView() {
        dpStart = view.findViewById(R.id.dp_start);
        dpEnd = view.findViewById(R.id.dp_end);
        // Capping both pickers at the current time keeps future days out of the range.
        dpStart.setMaxDate(System.currentTimeMillis());
        dpEnd.setMaxDate(System.currentTimeMillis());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String start = format(dpStart);
            String end = format(dpEnd);
            // yyyy-MM-dd 可直接按字符串比较
            if (start.compareTo(end) > 0) {
                ToastUtils.show(mActivity, "开始时间不能晚于结束时间");
                return;
            }
            // The listener runs after dismiss and only when start is not after end; equal days are
            // accepted.
            dismiss();
            if (mListener != null) {
                mListener.OnCalendarListener(start, end);
            }
        });
    }

    private String format(DatePicker picker) {
        // getMonth counts from 0, hence the +1. Zero padding makes string order match date order:
        // month "03" sorts before "11", where a bare "3" would sort after it.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    public void setOnCalendarListener(setOnCalendarListener listener) {
        this.mListener = listener;
    }

    public interface setOnCalendarListener {
        void OnCalendarListener(String start, String end);
    }
}
