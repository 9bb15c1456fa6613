/*
 * Checks each raw response body for account-state codes. The body is parsed as a BaseResponse.
 * Code -201 logs out and then runs the login check on the top Activity, while -202 logs out and
 * shows a confirm popup whose button opens MyLoginActivity. Bodies that fail to parse, and all
 * other codes, pass through with no action.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.ui.login.MyLoginActivity;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;

public class TokenInterceptor implements NetworkInterceptor {
    @Override
    public void interceptor(String data) {
        BaseResponse baseResponse = JSONUtils.parseObject(data, BaseResponse.class);
        if (baseResponse != null) {
            int code = baseResponse.code;
            if (code == -201) {
                AccountManger.getInstance().logout();
                AccountManger.getInstance().checkLogin(ActivityUtils.getTopActivity());
            } else if (code == -202) {
                AccountManger.getInstance().logout();
                // The popup can be closed by back or by an outside touch without opening the login
                // screen, which leaves the account logged out.
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asConfirm("提示", "您的账号已在其它设备登录", "", "重新登录", () ->
                                ActivityUtils.startActivity(MyLoginActivity.class), null, true)
                        .show();
            }
        }
    }
}
