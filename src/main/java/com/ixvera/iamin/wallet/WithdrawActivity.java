/*
 * Withdrawal screen: it reads the balance from the launching intent, shows the fee rate, caps the
 * amount input at that balance, and loads the withdrawal rule in the background. A tap on the
 * withdraw button checks the amount and makes sure a pay password exists. It then asks for the
 * password in a dialog, verifies it on the server, and only after that submits the withdrawal,
 * whose result comes back to this activity's own getSucc or getError. The radio group keeps type
 * and mPayTypeName in step with the chosen method, and onResume refreshes the pay-password flag so
 * the check before the dialog sees the current state.
 */
package com.ixvera.iamin.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.MoneyInputFilter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.iamin.WalletRequestApi;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.interfaces.CommonBack;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.wallet.bean.MyMoneyBean;
import com.ixvera.iamin.wallet.bean.PasswordStatus;
import com.ixvera.iamin.wallet.bean.WithdrawConnetBean;
import com.ixvera.iamin.wallet.dialog.PasswordDialog;
import com.ixvera.iamin.wallet.dialog.WithdrawalRulesDialog;
import com.ixvera.iamin.wallet.presenter.WithdrawPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    /**
     * Stays null when the intent has no extras; the balance check then treats the balance as 0.
     */
    private MyMoneyBean myMoneyBean;
    /**
     * Display label of the chosen method; it is replaced by the checked button's text on each
     * change and passed to the review screen on success.
     */
    private String mPayTypeName = "微信";
    private WithdrawPresenter withdrawPresenter;
    /**
     * Method code sent with the withdrawal: 1 for rb_wechat, 2 for rb_ali, 3 for rb_bank. It stays
     * 1 until a button is checked.
     */
    private String type = "1";
    /**
     * First rule returned by the server; it stays null if the request fails or returns an empty
     * list, and the rules row then does nothing when tapped.
     */
    private WithdrawConnetBean withdrawRule;

    @Override
    protected void getIntentData(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // The "data" extra must hold a MyMoneyBean; any other Serializable type makes this
            // cast throw ClassCastException.
            myMoneyBean = (MyMoneyBean) intent.getExtras().getSerializable("data");
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现");
        rightTitle.setText("明细");
        rightTitle.setTextColor(getResources().getColor(R.color.color_666666));
        rightTitle.setVisibility(View.VISIBLE);
        if (null != myMoneyBean) {
            edtMoney.setHint(myMoneyBean.money);
            if (null != tvFee) {
                tvFee.setText("提现收取 " + myMoneyBean.withdraw_handling_fee + "% 的手续费");
            }
            MoneyInputFilter filter = new MoneyInputFilter();
            // The balance text is parsed to a double and used as the filter's maximum; setFilters
            // replaces any filters the layout set on the field.
            filter.setMaxValue(StringUtils.toDouble(myMoneyBean.money));
            edtMoney.setFilters(new InputFilter[]{filter});
        }
        withdrawPresenter = new WithdrawPresenter(mActivity);
        // The rule loads asynchronously; failures are ignored and only the first list entry is
        // kept.
        withdrawPresenter.getWithdrawRule(new CommonBack<List<WithdrawConnetBean>>() {
            @Override
            public void getSucc(List<WithdrawConnetBean> data) {
                if (null != data && data.size() > 0) {
                    withdrawRule = data.get(0);
                }
            }

            @Override
            public void getError(int code, String msg) {
            }
        });
        initRgPay();
    }

    @OnClick({R.id.right_title, R.id.tv_withdraw, R.id.tv_all, R.id.ll_withdraw_rule})
    public void setClick(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {
            routeActivity("/wallet/withdraw_detail");
        } else if (id == R.id.tv_all) {
            if (myMoneyBean != null) {
                edtMoney.setText("" + myMoneyBean.money);
            }
        } else if (id == R.id.tv_withdraw) {
            String money = edtMoney.getText().toString().trim();
            if (!StringUtils.isEmpty(money)) {
                // The balance check runs before the minimum check. With a balance of 30, an input
                // of 50 gets the insufficient-balance toast, while 5 passes this check and then
                // fails the minimum of 10.
                if (StringUtils.toDouble(money) > (myMoneyBean != null ? StringUtils.toDouble(myMoneyBean.money) : 0)) {
                    ToastUtils.show(mActivity, "余额不足");
                    return;
                }
                if (StringUtils.toDouble(money) < 10) {
                    ToastUtils.show(mActivity, "最低提现10");
                    return;
                }

                // A value of 0 means no pay password is set. The user is sent to the settings
                // screen with ModifyType 2 and isModify 2, and onResume refreshes the flag on
                // return.
                if (AccountManger.getInstance().getUserInfo().isPassword() == 0) {
                    showToast("请设置支付密码");
                    ARouter.getInstance().build("/settings/modify").withInt("ModifyType", 2).withInt("isModify", 2).navigation();
                    return;
                }

                PasswordDialog dialog = new PasswordDialog(this);
                dialog.setOnBackListener(new PasswordDialog.setClick() {
                    @Override
                    public void onClickListeners(String pwd) {
                        // The password is verified first. Only a response code of 1 starts the
                        // withdrawal with the same money, type and password, reporting back to
                        // this activity's getSucc or getError.
                        withdrawPresenter.getPasswordCheck(pwd, new CommonBack<BaseResponse>() {
                            @Override
                            public void getSucc(BaseResponse data) {
                                if (data.code == 1) {
                                    withdrawPresenter.getWithdraw(money, type, pwd, WithdrawActivity.this);
                                } else {
                                    toast(data.msg);
                                }
                            }

                            @Override
                            public void getError(int code, String msg) {
                                toast(msg);
                            }
                        });
                    }
                });
                dialog.showSoft();
            } else {
                ToastUtils.show(mActivity, "请输入提现金额");
            }
        } else if (id == R.id.ll_withdraw_rule) {
            if (withdrawRule != null) {
                new WithdrawalRulesDialog(mActivity, "提现规则", withdrawRule.content).show();
            }
        }
    }

    private void initRgPay() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // mPayTypeName takes the visible text of the checked button.
                RadioButton rbChecked = group.findViewById(checkedId);
                mPayTypeName = rbChecked.getText().toString();
                // Any other checked id leaves type unchanged.
                if (checkedId == R.id.rb_wechat) {
                    type = "1";
                } else if (checkedId == R.id.rb_ali) {
                    type = "2";
                } else if (checkedId == R.id.rb_bank) {
                    type = "3";
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the password settings screen, so the
        // check in setClick reads a fresh flag.
        getPasswordStatus();
    }

    /**
     * 获取支付密码状态
     */
    private void getPasswordStatus() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/604f064040df0"))
                .build().postAsync(new ICallback<MyBaseResponse<PasswordStatus>>() {
            @Override
            public void onSuccess(MyBaseResponse<PasswordStatus> result) {
                if (result != null && result.data != null) {
                    // Only a non-null payload updates the shared user info; on failure the
                    // previous flag stays.
                    AccountManger.getInstance().getUserInfo().setIs_password(result.data.is_pay_password);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void getSucc(BaseResponse data) {
        if (null != data) {
            if (data.code == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("type", mPayTypeName);
                bundle.putDouble("money", StringUtils.toDouble(edtMoney.getText().toString().trim()));
                openActivity(SubmitReviewActivity.class, bundle);
            }
            ToastUtils.show(mActivity, data.msg);
            finish();
        }
    }

    @Override
    public void getError(int code, String msg) {
        // A failed withdrawal request keeps the screen open and shows only the message.
        ToastUtils.show(mActivity, msg);
    }
}
