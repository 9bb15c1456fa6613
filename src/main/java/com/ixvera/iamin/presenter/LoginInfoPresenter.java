/*
 * Saves profile edits and then refreshes the cached account. updateInfo optionally uploads a new
 * avatar first, updateUserName posts every field, and on success getMyInfo fetches the user back
 * and copies the fresh values into the UserInfo held by AccountManger before calling showSuccess.
 * One loading dialog is opened at the start and each step's callbacks dismiss it, so it is closed
 * whichever step ends the chain.
 */
package com.ixvera.iamin.presenter;

import android.text.TextUtils;

import com.ixvera.Base.BasePresenter;
import com.ixvera.Base.OssFinalCallback;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.intercept.ILoginInfoView;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginInfoPresenter extends BasePresenter<ILoginInfoView> {

    public void updateInfo(String file, String nickName, String birthday, String friendRemark, int sex) {
        mBaseView.showLoadingDialog(context,"");
        // An empty or null file skips the upload and an empty string is sent as avatar instead.
        if (!TextUtils.isEmpty(file)) {
            List<String> imgPathList = new ArrayList<>();
            imgPathList.add(file);
            upLoadImages("common/fileUploadAli", imgPathList, new OssFinalCallback() {
                @Override
                public void onFailure(String code, String message) {
                    mBaseView.dismissLoadingDialog();
                    // A fixed message is shown, and the chain stops without posting the other
                    // fields.
                    ToastUtils.showShort("头像上传失败");
                }

                @Override
                public void onSuccess(List<String> strings) {
                    // The dialog is closed before modifyUserInfo is sent and is not reopened for
                    // the remaining requests.
                    mBaseView.dismissLoadingDialog();
                    updateUserName(strings.get(0), nickName, birthday, friendRemark, sex);
                }
            });

        } else {
            updateUserName("",nickName, birthday, friendRemark, sex);
        }
    }
    /**
     * 昵称（nickName）、生日（birthday）、备注（friendRemark）、头像（avatar）
     * 性别	sex
     */
    private void updateUserName(String path, String nickName, String birthday, String friendRemark, int sex) {
        Map<String, Object> myParam = new HashMap<>();
        myParam.put("avatar", path);
        myParam.put("birthday", birthday);
        myParam.put("friendRemark", friendRemark);
        myParam.put("nickName", nickName);
        myParam.put("sex", sex);
        // Raw ICallback: the result is not inspected, so any success leads to a reload of the
        // user.
        addPost("user/modifyUserInfo", myParam, new ICallback() {
            @Override
            public void onSuccess(Object result) {
                mBaseView.dismissLoadingDialog();
                getMyInfo();
            }

            @Override
            public void onFail(int errorCode, String error) {
                mBaseView.dismissLoadingDialog();
            }
        });
    }

    private void getMyInfo() {
        Map<String, Object> map = new HashMap<>();
        // The cached account's userId() is the lookup key, so a logged-in user must already be
        // stored in AccountManger.
        map.put("targetUser", AccountManger.getInstance().getUserInfo().userId());
        addGet("user/queryUser", map, new ICallback<MyBaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfo> response) {
                mBaseView.dismissLoadingDialog();
                // The cached object is updated field by field rather than replaced, so fields not
                // copied below keep their cached values.
                UserInfo userInfo = AccountManger.getInstance().getUserInfo();
                userInfo.setAvatar(response.data.getAvatar());
                userInfo.setFriendRemark(response.data.getFriendRemark());
                userInfo.setInvitationCode(response.data.getInvitationCode());
                userInfo.setNickName(response.data.getNickName());
                userInfo.setSex(response.data.getSex());
                // The profile is marked complete no matter what the server returned for that flag.
                userInfo.setIsPerfectInformation(1);
                AccountManger.getInstance().setUserInfo(userInfo);
                mBaseView.showSuccess();
            }

            @Override
            public void onFail(int errorCode, String error) {
                mBaseView.dismissLoadingDialog();
            }
        });
    }
}
