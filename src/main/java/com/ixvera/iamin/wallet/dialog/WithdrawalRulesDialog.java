/*
 * Shows a title and a block of text given at construction, and closes when tv_ok is tapped.
 */
package com.ixvera.iamin.wallet.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.iamin.base.BaseDialog;
import com.ixvera.iamin.wallet.R;

/**
 * 显示一段规则文字，"我知道了" 关闭
 */
public class WithdrawalRulesDialog extends BaseDialog {

    /**
     * Sets both texts right after super, so it relies on view having been inflated by the
     * BaseDialog constructor.
     */
    public WithdrawalRulesDialog(Activity activity, String title, String content) {
        super(activity);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal_rules;
    }

    @Override
    protected void initView() {
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
