/*
 * Collects the old password, a new password and its confirmation, checks them on the device, and
 * posts them to the server to change the password. Views are bound in onCreate. onViewClicked
 * handles both the back row and the submit button. A reply with code 1 closes the screen, and any
 * other reply or a failure shows a toast.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class OldPasswordActivity extends BaseActivity {
    /**
     * The annotations take R2 ids because annotation values must be compile-time constants, and R
     * ids in an Android library module are not.
     */
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.edt_modify_old_password)
    EditText edtModifyOldPassword;
    @BindView(R2.id.edt_modify_new_password)
    EditText edtModifyNewPassword;
    @BindView(R2.id.edt_modify_password)
    EditText edtModifyPassword;
    @BindView(R2.id.tv_modify_password_submit)
    TextView tvModifyPasswordSubmit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_old_password;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改密码");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @OnClick({R2.id.rl_back, R2.id.tv_modify_password_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // This uses an if/else chain rather than a switch because R.id values in a library module
        // are not final, so they cannot be case labels.
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_modify_password_submit) {
            // Inputs are trimmed, so leading or trailing spaces never reach the server, and an
            // input of only spaces counts as empty.
            String old = edtModifyOldPassword.getText().toString().trim();
            String newPwd = edtModifyNewPassword.getText().toString().trim();
            String confirmPwd  = edtModifyPassword.getText().toString().trim();

            // Checks run in field order and stop at the first problem. Each empty field's own hint
            // doubles as the prompt.
            if (StringUtils.isEmpty(old)) {
                toast(edtModifyOldPassword.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(newPwd)) {
                toast(edtModifyNewPassword.getHint().toString());
                return;
            }
            if (StringUtils.isEmpty(confirmPwd)) {
                toast(edtModifyPassword.getHint().toString());
                return;
            }
            // Reads "the two passwords do not match"; nothing is sent until the new password and
            // the confirmation are identical.
            if (!newPwd.equals(confirmPwd)) {
                toast("两次密码输入不一致");
                return;
            }
            // The old password goes in security_code and the confirmation in password_code, next
            // to the new password.
            ProRequest.get(mActivity)
                    .setUrl(SettingsRequestApi.getUrl("/api/v1/5da9ab4c4c7af"))
                    .addParam("password", newPwd)
                    .addParam("security_code", old)
                    .addParam("password_code", confirmPwd)
                    .build()
                    .postAsync(new ICallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse result) {
                            // Only code 1 counts as success. Any other code shows the server's
                            // message and keeps the screen open so the user can try again.
                            if (result.code == 1) {
                                toast("密码修改成功");
                                finish();
                            } else {
                                toast(result.msg);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            toast(msg);
                        }
                    });
        }
    }
}
