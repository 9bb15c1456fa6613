/*
 * Sets a new login or payment password, chosen by the type passed in the bundle along with the
 * phone and code sent to the server. initViewsAndEvents configures both masked fields for that
 * mode: up to 12 letters or digits for a login password, or up to 6 digits for a payment one. In
 * both modes a text watcher strips other characters as they are typed. On submit, onViewClicked
 * checks that both fields are filled, long enough and equal. It then posts that mode's request and
 * closes on a response with code 1, otherwise it shows the returned message. getSucc and getError
 * give the same finish-or-toast handling for CommonBack results.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.interfaces.CommonBack;
import com.ixvera.dome.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyPasswordActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R2.id.view_line)
    View viewLine;
    @BindView(R2.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R2.id.edt_modify_new_password)
    EditText edtModifyNewPassword;
    @BindView(R2.id.edt_modify_password)
    EditText edtModifyPassword;
    @BindView(R2.id.tv_modify_password_submit)
    TextView tvModifyPasswordSubmit;
    private boolean isEyePassword = true;

    private String mPhone;
    private String mCode;
    private ModifyPasswordPresenter presenter;
    /**
     * Selects the mode. Any value other than ModifyActivity.TYPE_LOGIN_PASSWORD, including the
     * default 0, is treated as the payment password.
     */
    public int type = 0;
    /**
     * initViewsAndEvents and onViewClicked compare against ModifyActivity.TYPE_LOGIN_PASSWORD, not
     * these constants.
     */
    public static final int MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY = 1;
    public static final int MODIFY_PASSWORD_ACTIVITY_PHONE_VERIFICATION_CODE_TYPE_KEY = 2;

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // Phone and code are not checked here. They are passed unchanged into the request's mobile
        // and code parameters.
        mPhone = bundle.getString("phone");
        type = bundle.getInt("type");
        mCode = bundle.getString("code");
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance().getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new ModifyPasswordPresenter(mActivity);

        if (type == ModifyActivity.TYPE_LOGIN_PASSWORD) { // 登录密码
            initTitle("修改密码");
            edtModifyNewPassword.setHint("请输入新密码");
            // LengthFilter caps input at 12 characters. The 6-character minimum is enforced only
            // on submit.
            edtModifyNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            edtModifyNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtModifyPassword.setHint("请再次输入新密码");
            edtModifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtModifyPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

            addTextWatcher(edtModifyNewPassword);
            addTextWatcher(edtModifyPassword);
        } else { // 支付密码
            initTitle("修改支付密码");
            edtModifyNewPassword.setHint("请输入新支付密码");
            edtModifyNewPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edtModifyNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtModifyPassword.setHint("请再次输入新支付密码");
            edtModifyPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtModifyPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

            // Payment fields accept digits only. Together with the 6-character filter, a valid
            // entry is therefore exactly six digits.
            addTextWatcherNum(edtModifyNewPassword);
            addTextWatcherNum(edtModifyPassword);
        }

    }

    /**
     * Filtering happens in onTextChanged: the whole text is re-read and non-digits are removed. If
     * anything changed, the text is replaced and the cursor moved to the end. setText fires the
     * watcher again, but the second pass finds nothing to remove and stops. For example, typing
     * "12a" yields "12", and the nested call then sees "12" unchanged.
     */
    private void addTextWatcherNum(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String string = evPwd.getText().toString();
                //正则表达式，匹配非数字字符
                Pattern pattern = Pattern.compile("[^0-9]");
                Matcher matcher = pattern.matcher(string);

                String strNew = matcher.replaceAll("").trim();//把中文等过滤掉，得到只有数字的字符串。
                if (!string.equals(strNew)) {//判断一下，当输入的内容和过滤以后的内容不相等时，改为过滤后的内容。
                    evPwd.setText(strNew);
                    evPwd.setSelection(strNew.length());//光标移到最后。
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same filtering as addTextWatcherNum, but letters A to Z in either case are kept as well. For
     * example, "ab 1" becomes "ab1".
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String string = evPwd.getText().toString();
                //正则表达式，匹配非字母数字字符
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
                Matcher matcher = pattern.matcher(string);

                String strNew = matcher.replaceAll("").trim();//把中文等过滤掉，得到只有数字和字母的字符串。
                if (!string.equals(strNew)) {//判断一下，当输入的内容和过滤以后的内容不相等时，改为过滤后的内容。
                    evPwd.setText(strNew);
                    evPwd.setSelection(strNew.length());//光标移到最后。
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R2.id.tv_modify_password_submit)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tv_modify_password_submit) {
            return;
        }
        String newPwd = edtModifyNewPassword.getText().toString();
        if (StringUtils.isEmpty(newPwd)) {
            // The field's hint is reused as the prompt, so the message matches the mode chosen in
            // initViewsAndEvents.
            toast(edtModifyNewPassword.getHint().toString());
            return;
        }
        String newPwdConfirm = edtModifyPassword.getText().toString();
        if (StringUtils.isEmpty(newPwdConfirm)) {
            toast(edtModifyPassword.getHint().toString());
            return;
        }

        if (type == ModifyActivity.TYPE_LOGIN_PASSWORD) {//改修登录密码
            // With the 12-character filter, this leaves lengths 6 to 12. For example, "abc12" (5
            // characters) is rejected here, before the letter-digit check.
            if (newPwd.length() < 6) {
                ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                return;
            }
            if (!InputCheckUtil.isLetterDigit(newPwd)) {
                ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                return;
            }
            // The confirmation is format-checked on its own. The equality check comes last, so a
            // mismatch is reported only when both entries pass the earlier checks.
            if (!InputCheckUtil.isLetterDigit(newPwdConfirm)) {
                ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                return;
            }
            if (!newPwdConfirm.equals(newPwd)) {
                ToastUtils.show(mActivity, "两次输入的密码不一致");
                return;
            }
            // The request is built on ActivityUtils.getTopActivity(), while the callback finishes
            // this activity by its explicit outer reference.
            ProRequest.get(ActivityUtils.getTopActivity()).setUrl(SettingsRequestApi.getUrl("/api/v1/5caeeba9866aa"))
                    .addParam("mobile", mPhone)
                    .addParam("code", mCode)
                    .addParam("password", newPwd)
                    .addParam("type", "2")
                    .build().postAsync(new ICallback<MyBaseResponse>() {
                        // Code 1 shows a toast and finishes. Any other code shows data.msg and
                        // keeps the screen open for another attempt.
                        @Override
                        public void onSuccess(MyBaseResponse data) {
                            if (data.code == 1) {
                                toast("修改成功");
                                ModifyPasswordActivity.this.finish();
                            } else {
                                ModifyPasswordActivity.this.toast(data.msg);
                            }
                        }

                        // Request failures only show the message; both fields keep their text.
                        @Override
                        public void onFail(int code, String msg) {
                            ModifyPasswordActivity.this.toast(msg);
                        }
                    });
        } else {//修改支付密码
            // Because of the 6-character filter, this check passes only for exactly six digits.
            // For example, "12345" is rejected here.
            if (newPwd.length() < 6) {
                toast("支付密码必须6位");
                return;
            }
            if (!newPwd.equals(newPwdConfirm)) {
                toast("两次输入的密码不一致");
                return;
            }
            // Sends pay_password with type as the int 6, whereas the login branch sends type as
            // the string "2".
            ProRequest.get(ActivityUtils.getTopActivity()).setUrl(SettingsRequestApi.getUrl("/api/v1/5f69e1b6a9b68"))
                    .addParam("mobile", mPhone)
                    .addParam("code", mCode)
                    .addParam("pay_password", newPwd)
                    .addParam("type", 6)
                    .build().postAsync(new ICallback<MyBaseResponse>() {
                        @Override
                        public void onSuccess(MyBaseResponse data) {
                            if (data.code == 1) {
                                toast("修改成功");
                                ModifyPasswordActivity.this.finish();
                            } else {
                                ModifyPasswordActivity.this.toast(data.msg);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            ModifyPasswordActivity.this.toast(msg);
                        }
                    });

        }
    }

    @Override
    public void getSucc(BaseResponse data) {
        ToastUtils.show(mActivity, "修改成功");
        finish();
    }

    @Override
    public void getError(int code, String error) {
        toast(error);
    }
}
