package com.ixvera.stubserver;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sign-in and profile endpoints: sms/aliSend, user/captchaLogin, user/queryUser, user/getUser,
 * user/modifyUserInfo, user/delRegistrationId, and the file upload common/fileUploadAli.
 */
public class AccountRoutes {

    public static void register(StubServer server) {
        State state = server.state();

        // The SMS gateway is an outside service: the code is logged and kept for the check.
        server.route("sms/aliSend", false, req -> {
            String mobile = req.required("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "手机号格式不正确");
            }
            String event = req.param("event");
            if ((event.equals("resetpwd") || event.equals("paypwd")) && state.accountByMobile(mobile) == null) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "该手机号未注册");
            }
            if (event.equals("changemobile") && state.accountByMobile(mobile) != null) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "该手机号已被注册");
            }
            String code = state.newSmsCode(event, mobile);
            System.out.println("[stub-server] SMS (" + event + ") to " + mobile + ": " + code);
            return null;
        });

        // Signs in with the SMS code; an unknown number gets a new account (profile not filled in).
        server.route("user/captchaLogin", false, req -> {
            String mobile = req.required("mobile");
            if (!state.useSmsCode(req.param("event"), mobile, req.required("captcha"))) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "验证码错误或已失效");
            }
            State.Account account = state.accountByMobile(mobile);
            if (account == null) {
                account = state.signUp(mobile);
            }
            account.registrationId = req.param("registrationId");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", state.newSession(account));
            data.put("user", user(account, true));
            return data;
        });

        server.route("user/getUser", true, req -> user(req.user, true));

        server.route("user/queryUser", true, req -> {
            State.Account target = state.account(req.required("targetUser"));
            if (target == null) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "用户不存在");
            }
            return user(target, target == req.user);
        });

        // Only the fields sent non-empty change.
        server.route("user/modifyUserInfo", true, req -> {
            State.Account account = req.user;
            String sex = req.param("sex");
            if (!sex.isEmpty() && !sex.matches("[01]")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "性别参数错误");
            }
            if (!sex.isEmpty()) {
                account.sex = Integer.parseInt(sex);
            }
            if (!req.param("avatar").isEmpty()) {
                account.avatar = req.param("avatar");
            }
            if (!req.param("backGround").isEmpty()) {
                account.backGround = req.param("backGround");
            }
            if (!req.param("birthday").isEmpty()) {
                account.birthday = req.param("birthday");
            }
            if (!req.param("friendRemark").isEmpty()) {
                account.friendRemark = req.param("friendRemark");
            }
            if (!req.param("nickName").isEmpty()) {
                account.nickName = req.param("nickName");
            }
            if (!req.param("synopsis").isEmpty()) {
                account.synopsis = req.param("synopsis");
            }
            if (!account.nickName.isEmpty() && !account.birthday.isEmpty() && account.sex != 2) {
                account.isPerfectInformation = 1;
            }
            return null;
        });

        // Called on sign-out, after the token is gone: needs no sign-in.
        server.route("user/delRegistrationId", false, req -> {
            State.Account account = state.account(req.param("userId"));
            if (account == null) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "用户不存在");
            }
            account.registrationId = null;
            return null;
        });

        // Keeps the file (part "file") and answers the URL it is served back from.
        server.route("common/fileUploadAli", true, req -> {
            State.Upload upload = req.files.get("file");
            if (upload == null) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "请选择要上传的文件");
            }
            String id = state.storeFile(upload);
            return req.baseUrl + "/files/" + id + "/" + URLEncoder.encode(upload.name, "UTF-8").replace("+", "%20");
        });
    }

    /** A user as the app reads it (UserInfo); the phone number and switches only for the user himself. */
    static Map<String, Object> user(State.Account account, boolean self) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("nickName", account.nickName);
        user.put("avatar", account.avatar);
        user.put("backGround", account.backGround);
        user.put("sex", account.sex);
        user.put("birthday", account.birthday);
        user.put("friendRemark", account.friendRemark);
        user.put("synopsis", account.synopsis);
        user.put("invitationCode", account.invitationCode);
        user.put("isPerfectInformation", account.isPerfectInformation);
        if (self) {
            user.put("mobile", account.mobile);
            user.put("recommendFlag", account.recommendFlag);
            user.put("commentFlag", account.commentFlag);
            user.put("pushFlag", account.pushFlag);
            user.put("inviteFlag", account.inviteFlag);
            user.put("friendMessageFlag", account.friendMessageFlag);
        }
        return user;
    }
}
