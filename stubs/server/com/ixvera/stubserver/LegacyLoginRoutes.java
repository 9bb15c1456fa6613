package com.ixvera.stubserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The legacy sign-in endpoints of LoginRequestApi: SMS code, password and code sign-in,
 * registration and its agreement, phone binding after a WeChat sign-in. The new password after a
 * forgotten one (URL_FORGET_PWD) is set by SettingsRoutes with the "resetpwd" code sent here for type 2.
 * Registered after WalletRoutes: the code route replaces its own (same path, same behaviour for
 * the other types) and the agreement route passes other categories on to it.
 */
public class LegacyLoginRoutes {
    /** "no account": the app offers registration (or phone binding after a social sign-in). */
    public static final int CODE_NO_ACCOUNT = -999;
    public static final String AGREEMENT_REGISTER = "15";
    private static final String PASSWORD = "(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z\\d]{6,12}";
    /** SMS code type of the legacy screens → the event of sms/aliSend the code counts for. */
    private static final Map<String, String> EVENTS = new HashMap<>();

    static {
        EVENTS.put("1", "register");
        EVENTS.put("2", "resetpwd");
        EVENTS.put("3", "login");
    }

    public static void register(StubServer server) {
        State state = server.state();

        // URL_CODE. The SMS gateway is an outside service: the code is logged and kept for the check.
        server.route("/api/v1/5b5bdc44796e8", false, req -> {
            String mobile = req.required("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "手机号格式不正确");
            }
            String event = EVENTS.getOrDefault(req.param("type"), req.param("type"));
            String code = state.newSmsCode(event, mobile);
            System.out.println("[stub-server] SMS (" + event + ") to " + mobile + ": " + code);
            return null;
        });

        // URL_LOGIN
        server.route("/api/v1/5c78dbfd977cf", false, req -> {
            State.Account account = existing(state, req.required("mobile"));
            if (account.password.isEmpty() || !account.password.equals(req.required("password"))) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "密码错误");
            }
            return signedIn(state, account);
        });

        // URL_LOGIN_CODE
        server.route("/api/v1/5c78dca45ebc1", false, req -> {
            State.Account account = existing(state, req.required("mobile"));
            checkCode(state, "login", account.mobile, req.required("code"));
            return signedIn(state, account);
        });

        // URL_BIND_PHONE: the WeChat identity ("uid" of the authorisation map the screen sends) is
        // bound to the account of this phone, or to a new one, and that account is signed in.
        server.route("/api/v1/5d7757d28d076", false, req -> {
            String uid = req.required("uid");
            String mobile = req.required("mobile");
            checkCode(state, "login", mobile, req.required("code"));
            State.Account account = state.accountByMobile(mobile);
            if (account == null) {
                account = state.signUp(mobile);
            }
            account.wechatUid = uid;
            return signedIn(state, account);
        });

        // URL_REGISTER. A number already used for a code sign-in gets its password here.
        server.route("/api/v1/5cad9f63e4f94", false, req -> {
            String mobile = req.required("mobile");
            State.Account account = state.accountByMobile(mobile);
            if (account != null && !account.password.isEmpty()) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "该手机号已注册");
            }
            String password = req.required("password");
            if (!password.matches(PASSWORD)) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "请输入数字和字母6~12位密码");
            }
            checkCode(state, "register", mobile, req.required("code"));
            if (account == null) {
                account = state.signUp(mobile);
            }
            account.password = password;
            return AccountRoutes.user(account, true);
        });

        // URL_AGREEMENT_REGISTER (same path as URL_RECHARGE_PROTOCOL)
        StubServer.Handler other = server.handler("/api/v1/5d63befcb25d9");
        server.route("/api/v1/5d63befcb25d9", false, req -> {
            if (!req.param("category_id").equals(AGREEMENT_REGISTER)) {
                if (other == null) {
                    throw new StubServer.ApiException(StubServer.CODE_FAIL, "协议不存在");
                }
                return other.handle(req);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", "用户注册协议");
            data.put("content", "<p>注册即表示您同意以手机号作为账号，并妥善保管您的密码。</p>");
            return data;
        });
    }

    private static State.Account existing(State state, String mobile) {
        State.Account account = state.accountByMobile(mobile);
        if (account == null) {
            throw new StubServer.ApiException(CODE_NO_ACCOUNT, "该手机号未注册，请先注册");
        }
        return account;
    }

    private static void checkCode(State state, String event, String mobile, String code) {
        if (!state.useSmsCode(event, mobile, code)) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "验证码错误或已失效");
        }
    }

    /** A new session: data.userinfo is the user with its token (LoginResponse). */
    private static Map<String, Object> signedIn(State state, State.Account account) {
        Map<String, Object> user = AccountRoutes.user(account, true);
        user.put("userToken", state.newSession(account));
        return Collections.singletonMap("userinfo", user);
    }
}
