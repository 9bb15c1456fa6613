/*
 * Login view callbacks: loginSuccess carries the user data from login, and showCode takes no data.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;
import com.ixvera.iamin.user.bean.UserInfoBean;

public interface IMyLoginView extends BaseView {
    void loginSuccess(UserInfoBean data);
    void showCode();
}
