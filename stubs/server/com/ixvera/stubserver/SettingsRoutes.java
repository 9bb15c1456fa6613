package com.ixvera.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Settings endpoints: operating guide, feedback, account closure, notification and privacy
 * switches, phone change, login and payment passwords, and the legacy profile save.
 */
public class SettingsRoutes {
    private static final String PASSWORD = "(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z\\d]{6,12}";

    public static void register(StubServer server) {
        State state = server.state();

        server.route("config/config/queryByOperatingGuide", false, req -> Arrays.asList(
                guide("发布", "拍摄作品", "<p>在首页点击相机，同时拍下前后两张照片即可发布。</p>"),
                guide("好友", "添加好友", "<p>扫描好友的二维码或在推荐中发送好友申请。</p>")));

        // Pictures come as multipart parts file1, file2, ... in the order picked.
        server.route("user/feedBack/add", true, req -> {
            State.Feedback feedback = new State.Feedback();
            feedback.userId = req.user.id;
            feedback.feedbackType = req.required("feedbackType");
            feedback.content = req.required("content");
            feedback.contact = req.param("contact");
            feedback.reportType = req.param("reportType");
            feedback.reportId = req.param("reportId");
            for (State.Upload upload : new TreeMap<>(req.files).values()) {
                feedback.imageList.add(state.storeFile(upload) + "/" + upload.name);
            }
            feedback.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            state.feedbacks.add(feedback);
            return null;
        });

        // The user's own feedback, newest first, a page at a time.
        server.route("user/feedBack/queryFeedbackList", true, req -> {
            List<State.Feedback> own = new ArrayList<>();
            for (State.Feedback feedback : state.feedbacks) {
                if (feedback.userId.equals(req.user.id)) {
                    own.add(feedback);
                }
            }
            Collections.reverse(own);
            int size = Integer.parseInt(req.required("pageSize"));
            int from = Math.min(own.size(), (Integer.parseInt(req.required("pageNo")) - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", own.subList(from, Math.min(own.size(), from + size)));
            return page;
        });

        server.route("user/userCancel/queryCancelStatus", true, req -> {
            if (req.user.cancelStatus < 0) {
                return null;
            }
            return Collections.singletonMap("cancelStatus", req.user.cancelStatus);
        });

        server.route("user/userCancel/cancelUser", true, req -> {
            if (req.user.cancelStatus == 0) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "注销申请正在审核中");
            }
            req.user.cancelStatus = 0;
            return Collections.singletonMap("reason", "");
        });

        server.route("user/closeOrOpenMessage", true, req -> {
            String type = req.required("type");
            if (!type.matches("[01]")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "参数错误");
            }
            int value = Integer.parseInt(type);
            switch (req.required("genre")) {
                case "1": req.user.commentFlag = value; break;
                case "2": req.user.pushFlag = value; break;
                case "3": req.user.inviteFlag = value; break;
                case "4": req.user.recommendFlag = value; break;
                case "6": req.user.friendMessageFlag = value; break;
                default: throw new StubServer.ApiException(StubServer.CODE_FAIL, "参数错误");
            }
            return null;
        });

        server.route("user/changeMobile", true, req -> {
            String mobile = req.required("mobile");
            if (state.accountByMobile(mobile) != null) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "该手机号已被注册");
            }
            checkCode(state, "changemobile", mobile, req.required("code"));
            req.user.mobile = mobile;
            return null;
        });

        // Change the login password with the old one: password = new, security_code = old, password_code = again.
        server.route("/api/v1/5da9ab4c4c7af", true, req -> {
            if (req.user.password.isEmpty() || !req.user.password.equals(req.required("security_code"))) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "原密码错误");
            }
            req.user.password = newPassword(req.required("password"), req.required("password_code"));
            return null;
        });

        // Set the login password after the SMS check (also "forgot password": no sign-in needed).
        server.route("/api/v1/5caeeba9866aa", false, req -> {
            String mobile = req.required("mobile");
            State.Account account = state.accountByMobile(mobile);
            if (account == null) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "该手机号未注册");
            }
            String password = newPassword(req.required("password"), req.required("password"));
            checkCode(state, "resetpwd", mobile, req.required("code"));
            account.password = password;
            return null;
        });

        // Set or change the payment password after the SMS check on the account's own number.
        server.route("/api/v1/5f69e1b6a9b68", true, req -> {
            String mobile = req.required("mobile");
            if (!mobile.equals(req.user.mobile)) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "请使用绑定的手机号");
            }
            String payPassword = req.required("pay_password");
            if (!payPassword.matches("\\d{6}")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "支付密码必须为6位数字");
            }
            checkCode(state, "paypwd", mobile, req.required("code"));
            req.user.payPassword = payPassword;
            return null;
        });

        // Legacy profile save (PersonalActivity): answers the user with its token, which the app keeps.
        server.route("/api/v1/5cb54af125f1c", true, req -> {
            State.Account account = req.user;
            String sex = req.param("sex");
            if (!sex.matches("[01]?")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "性别参数错误");
            }
            account.nickName = req.required("user_nickname");
            account.avatar = req.param("head_img");
            account.sex = sex.isEmpty() ? account.sex : Integer.parseInt(sex);
            account.birthday = req.param("birthday");
            account.synopsis = req.param("autograph");
            Map<String, Object> user = AccountRoutes.user(account, true);
            for (State.Session session : state.sessions.values()) {
                if (session.userId.equals(account.id) && !session.replaced) {
                    user.put("userToken", session.token);
                }
            }
            return Collections.singletonMap("userinfo", user);
        });
    }

    private static Map<String, Object> guide(String title, String childTitle, String content) {
        Map<String, Object> child = new LinkedHashMap<>();
        child.put("title", childTitle);
        child.put("content", content);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", title);
        group.put("childGuide", Collections.singletonList(child));
        return group;
    }

    private static String newPassword(String password, String again) {
        if (!password.matches(PASSWORD)) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "请输入数字和字母6~12位密码");
        }
        if (!password.equals(again)) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "两次输入的密码不一致");
        }
        return password;
    }

    private static void checkCode(State state, String event, String mobile, String code) {
        if (!state.useSmsCode(event, mobile, code)) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "验证码错误或已失效");
        }
    }
}
