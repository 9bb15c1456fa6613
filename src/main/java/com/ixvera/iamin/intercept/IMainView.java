/*
 * Main-screen view callbacks for the message and friend-application counts, both passed as
 * strings, and for an added friend.
 */
package com.ixvera.iamin.intercept;

import com.ixvera.Base.BaseView;
import com.ixvera.iamin.base.bean.UserInfo;

public interface IMainView extends BaseView {


    void setMessageNum(String data);

    void setApplyFriendNum(String data);

    void addFriendSuccess(UserInfo bean);

}
