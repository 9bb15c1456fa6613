/*
 * Lets the user ask for account cancellation and shows the status of that request. getIntentData
 * reads an optional "ModifyType" extra into mType, and initViewsAndEvents uses it to open straight
 * on the status section when it is 0. A tap on bnt_ok opens a two-button confirm dialog, and only
 * its right button calls putCloseAccount. putCloseAccount posts to the cancelUser endpoint and, on
 * response code 1, swaps the form section for the status section.
 */
package com.ixvera.iamin.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.setting.bean.CloseAccountBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 注销账号
 */
public class CloseAccountActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnt_ok)
    TextView bnt_ok;
    @BindView(R.id.bnt_back)
    TextView bnt_back;
    @BindView(R.id.close_layout)
    LinearLayout close_layout;
    @BindView(R.id.type_layout)
    LinearLayout type_layout;
    @BindView(R.id.tv_commit_coentext)
    TextView tv_commit_coentext;
    @BindView(R.id.tv_commit_title)
    TextView tv_commit_title;

    /**
     * Stays -1 (no request yet) when the intent has no extras or no "ModifyType" key. 0 picks the
     * processing view below.
     */
    private int mType = -1;

    @Override
    protected void getIntentData(Intent intent) {
        // getExtras returns null when the intent carries no extras, so the null check leaves mType
        // at -1 instead of failing.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mType = bundle.getInt("ModifyType", -1);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_close_account;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("注销账号");
        // bnt_back gets its listener here rather than through @OnClick, so both bnt_back and
        // img_back close the screen.
        bnt_back.setOnClickListener(v -> finish());
        // Any mType other than 0, including the default -1, leaves the visibility set by the
        // layout untouched.
        if (mType == 0) {
            close_layout.setVisibility(View.GONE);
            type_layout.setVisibility(View.VISIBLE);
            tv_commit_coentext.setVisibility(View.GONE);
            tv_commit_title.setText("处理中");
        }
    }

    @OnClick({R.id.bnt_ok, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bnt_ok:
                closeAccount();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Nothing is sent from here; the request waits for the right-hand button. The left button only
     * dismisses the dialog and leaves the screen as it was.
     */
    private void closeAccount(){
        showTwoDialog("提示","请再次确认，你已了解注销风险，并要继续执行该操作","取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                putCloseAccount();
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    public void putCloseAccount() {

        // The reply arrives in onSuccess or onFail. Both only touch views and toasts, so a failed
        // request leaves the form section in place for another try.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl2("user/userCancel/cancelUser"))
                .build().postAsync(new ICallback<MyBaseResponse<CloseAccountBean>>() {

            @Override
            public void onSuccess(MyBaseResponse<CloseAccountBean> data) {
                // Code 1 switches to the status section with the commit text visible, unlike the
                // type 0 path, which hides it. Other codes show the server's message.
                if (data.code == 1) {
                    toast("操作成功，请耐心等待审核");
                    close_layout.setVisibility(View.GONE);
                    type_layout.setVisibility(View.VISIBLE);
                    tv_commit_coentext.setVisibility(View.VISIBLE);
                } else {
                    toast(data.msg);
                }
            }

            // Request errors show the error text as a toast and change no views.
            @Override
            public void onFail(int code, String error) {
                toast(error);
            }
        });
    }

}
