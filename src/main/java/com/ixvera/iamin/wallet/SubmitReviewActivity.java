/*
 * Shows a confirmation for a submitted withdrawal, built from the Intent extras "type" and
 * "money", and closes when the finish button is tapped.
 */
package com.ixvera.iamin.wallet;

import android.widget.TextView;

import com.ixvera.iamin.base.BaseActivity;

import java.util.Locale;

/**
 * 提现申请已提交：显示提现方式和金额，等待审核
 */
public class SubmitReviewActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_review;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现");
        String type = getIntent().getStringExtra("type");
        // Without the extra the amount is 0, shown as 0.00; a value such as 12.5 shows as 12.50.
        double money = getIntent().getDoubleExtra("money", 0);
        ((TextView) findViewById(R.id.tv_type)).setText("提现方式：" + type);
        ((TextView) findViewById(R.id.tv_money)).setText(String.format(Locale.CHINA, "提现金额：%.2f", money));
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
    }
}
