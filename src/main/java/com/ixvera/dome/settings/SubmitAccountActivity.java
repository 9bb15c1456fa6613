/*
 * Shows the result screen for an account cancellation request. The "type" extra chooses between an
 * in-progress state, which shows the description passed by the caller, and a fixed message saying
 * the request was submitted. Views are bound in onCreate, and tapping the back row closes the
 * screen.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.dome.settings.R;
import com.ixvera.iamin.base.BaseActivity;

public class SubmitAccountActivity extends BaseActivity {
    @BindView(R2.id.iv_status)
    ImageView ivStatus;
    @BindView(R2.id.tv_status)
    TextView tvStatus;
    @BindView(R2.id.tv_describe)
    TextView tvDescribe;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_account;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        // A missing "type" extra gives 1, so the in-progress branch is the default. Any other
        // value selects the submitted message.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            String describe = getIntent().getStringExtra("describe");
            tvStatus.setText("处理中");
            ivStatus.setImageResource(R.mipmap.ic_result_waiting);
            tvDescribe.setText(describe);
        } else {
            tvStatus.setText("注销申请提交成功！");
            ivStatus.setImageResource(R.mipmap.icon_review_sucss);
            tvDescribe.setText("我们工作人员将会对您的账号进行审核，审核通\n过后，账号将会被注销，请知悉");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back-row click handler to this activity's views
        // through ButterKnife.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
