/*
 * Contact screen laid out by activity_contact_us, whose single button opens FeedBackActivity.
 */
package com.ixvera.dome.settings;

import com.ixvera.iamin.base.BaseActivity;

/**
 * 联系我们：说明文字，按钮进入意见反馈
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("联系我们");
        findViewById(R.id.tv_feedback).setOnClickListener(v -> openActivity(FeedBackActivity.class));
    }
}
