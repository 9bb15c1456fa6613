/*
 * Shared form for binding one withdrawal account; each subclass supplies only the account type and
 * the title. The user requests an SMS code (type 4) for the phone number typed here, then submits
 * name, account, bank name and that code. The phone number itself is not part of the bind request.
 * On a code-1 reply the page finishes, and BindingAccActivity reloads the accounts when it
 * resumes.
 */
package com.ixvera.iamin.wallet.binding;

import android.view.View;
import android.widget.EditText;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.iamin.WalletRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.wallet.R;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 绑定一个提现账户：真实姓名、账号（银行卡另填开户行），本账号手机收到的验证码，提交
 */
public abstract class BindingPayActivity extends BaseActivity {
    private EditText edtName;
    private EditText edtAccount;
    private EditText edtBankName;
    private EditText edtPhone;
    private EditText edtCode;

    /**
     * 账户类型：1 微信，2 支付宝，3 银行卡（与提现方式相同）
     */
    protected abstract String getAccountType();

    /**
     * Title text passed to initTitle when the page is built.
     */
    protected abstract String getPageTitle();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getPageTitle());
        edtName = findViewById(R.id.edt_name);
        edtAccount = findViewById(R.id.edt_account);
        edtBankName = findViewById(R.id.edt_bank_name);
        // Only bank cards take a bank name; for every other type the field is hidden.
        edtBankName.setVisibility("3".equals(getAccountType()) ? View.VISIBLE : View.GONE);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    /**
     * 验证码，type 4 = 绑定提现账户
     */
    private void sendCode() {
        String phone = edtPhone.getText().toString().trim();
        // Each empty-field check toasts that field's hint as the message and stops.
        if (StringUtils.isEmpty(phone)) {
            toast(edtPhone.getHint().toString());
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_CODE))
                .addParam("mobile", phone)
                .addParam("type", "4")
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // A BaseResponse callback gets onSuccess for any code (see CallServer.dispatch),
                // so the code is checked here.
                toast(result.code == 1 ? "验证码已发送" : result.msg);
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    private void submit() {
        String name = edtName.getText().toString().trim();
        String account = edtAccount.getText().toString().trim();
        String bankName = edtBankName.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            toast(edtName.getHint().toString());
            return;
        }
        if (StringUtils.isEmpty(account)) {
            toast(edtAccount.getHint().toString());
            return;
        }
        // Checks run in form order (name, account, bank name, code), and only the first missing
        // field is reported.
        if ("3".equals(getAccountType()) && StringUtils.isEmpty(bankName)) {
            toast(edtBankName.getHint().toString());
            return;
        }
        if (StringUtils.isEmpty(code)) {
            toast(edtCode.getHint().toString());
            return;
        }
        // bank_name is added for every account type, not only for bank cards.
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC))
                .addParam("type", getAccountType())
                .addParam("name", name)
                .addParam("account", account)
                .addParam("bank_name", bankName)
                .addParam("code", code)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Finishing on success returns to BindingAccActivity, whose onResume fetches the
                // accounts again.
                if (result.code == 1) {
                    toast("绑定成功");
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
