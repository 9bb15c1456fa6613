/*
 * Backs the main screen with counters and account actions: it fetches the pending friend-request
 * count and the unread-message count, clears the push registration on the server, and adds a
 * friend by invitation code. Each method passes its parameters to the inherited addGet helper, and
 * the user id is read from AccountManger at call time.
 */
package com.ixvera.iamin.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.intercept.IMainView;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<IMainView> {
    public void getFriendApplyNum() {
        Map<String, Object> param = new HashMap<>();
        // The count arrives as a String in data and is forwarded unparsed; a failure leaves the
        // view unchanged.
        addGet("friend/friend/receiveList", param, new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> result) {
                mBaseView.setApplyFriendNum(result.data);
            }

            @Override
            public void onFail(int errorCode, String error) {
            }

        });
    }

    public void getMessageNum() {
        Map<String, Object> param = new HashMap<>();
        // Same pattern as getFriendApplyNum: the unread count is passed on as a String, and
        // failures are ignored.
        addGet("message/countUnreadMessage", param, new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> result) {
                mBaseView.setMessageNum(result.data);
            }

            @Override
            public void onFail(int errorCode, String error) {
            }
        });
    }

    /**
     * Sends the cached user's getId() to delRegistrationId; both callbacks are empty, so the
     * caller learns nothing of the outcome.
     */
    public void unBindingJPUSH() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", AccountManger.getInstance().getUserInfo().getId());
        addGet("user/delRegistrationId", param, new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onFail(int errorCode, String error) {
            }

            @Override
            public void onSuccess(MyBaseResponse<String> result) {
            }
        });
    }

    /**
     * userId	用户id
     * invitationCode	添加好友的邀请码
     */
    public void addFriend(String code) {
        // The dialog is closed in both callbacks, and only a failure shows a message.
        mBaseView.showLoadingDialog(context, "");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AccountManger.getInstance().getUserInfo().getId());
        map.put("invitationCode", code);
        // Both the cached user id and the typed code go as GET parameters; on success, data holds
        // the UserInfo passed to addFriendSuccess.
        addGet("friend/friend/addByInvitationCode", map, new ICallback<MyBaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfo> result) {
                mBaseView.dismissLoadingDialog();
                mBaseView.addFriendSuccess(result.data);
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtils.showShort(error);
                mBaseView.dismissLoadingDialog();
            }
        });
    }
}
