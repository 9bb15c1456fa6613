/*
 * Dialog with a single password field. The edit that brings the text to six characters dismisses
 * it and hands the text to the setClick listener. showSoft opens it with the keyboard up.
 */
package com.ixvera.iamin.wallet.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;

import com.ixvera.iamin.base.BaseDialog;
import com.ixvera.iamin.wallet.R;

/**
 * 输入 6 位支付密码，输满 6 位即关闭并回调
 */
public class PasswordDialog extends BaseDialog {
    private setClick mClick;
    private EditText edtPassword;

    public PasswordDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_password;
    }

    @Override
    protected void initView() {
        edtPassword = view.findViewById(R.id.edt_password);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closed.
                if (s.length() == 6) {
                    dismiss();
                    if (mClick != null) {
                        mClick.onClickListeners(s.toString());
                    }
                }
            }
        });
    }

    public void setOnBackListener(setClick click) {
        this.mClick = click;
    }

    /**
     * 显示并弹出键盘
     */
    public void showSoft() {
        // The soft input mode is set before show so the window opens with the keyboard. Focus is
        // requested after show, once the field is on screen.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        show();
        edtPassword.requestFocus();
    }

    public interface setClick {
        void onClickListeners(String pwd);
    }
}
