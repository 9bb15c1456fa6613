/*
 * Drives the login, registration, password-reset and phone-binding screens under Robolectric
 * against one stub server shared by the whole class. Each test signs out, seeds accounts straight
 * into the server's state with account(), types with text() and taps with click(). Answers that
 * arrive from other threads are polled with await(). Results are checked through toasts, started
 * intents, AccountManger, SPUtils, the network headers and the server's own records. Because
 * server state outlives each test, every test uses its own phone number.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.ixvera.iamin.base.BuildConfig;
import com.ixvera.iamin.base.RoutePathCommon;
import com.ixvera.iamin.base.WebViewActivity;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.login.BindPhoneActivity;
import com.ixvera.iamin.login.ForgetPasswordActivity;
import com.ixvera.iamin.login.LoginActivity;
import com.ixvera.iamin.login.RegisterActivity;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.stubserver.State;
import com.ixvera.stubserver.StubServer;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 14: the legacy login screens (LoginActivity, RegisterActivity, ForgetPasswordActivity, BindPhoneActivity) against the server. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginJobsTest {
    /**
     * Started once for the class, so accounts created by one test stay in its state for the later
     * tests.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("iamin.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("iamin.server");
    }

    @Before
    public void signedOut() {
        // Signs out before every test so that no session left by an earlier test counts as signed
        // in.
        AccountManger.getInstance().logout();
    }

    @Test
    public void passwordSignIn() throws Exception {
        State.Account account = account("13900000001", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.edt_password);
        text(login, R.id.edt_phone, "13900000001");
        // The text "ab c1_2!3" reads back as "abc123", so the field drops the space, underscore
        // and "!"; the next assert checks that filtering.
        password.setText("ab c1_2!3");
        assertEquals("abc123", password.getText().toString());
        click(login, R.id.iv_show_password);
        // Tapping the eye icon switches the field to HideReturnsTransformationMethod, which shows
        // the password as plain text.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        click(login, R.id.tv_login);
        // On success the login screen finishes itself, and await polls until it does.
        await(login::isFinishing);
        AccountManger manager = AccountManger.getInstance();
        assertEquals(account.id, manager.getUserId());
        assertEquals("13900000001", SPUtils.getInstance().getString("account_phone"));
        // The token is checked on both sides: the server holds a session for it owned by this
        // account, and the network layer sends it under the header named BuildConfig.TOKEN_KEY.
        String token = manager.getUserInfo().getUserToken();
        assertEquals(account.id, server.state().session(token).userId);
        assertEquals(token, NetSetting.getInstance().getHeaders().get(BuildConfig.TOKEN_KEY));
    }

    @Test
    public void wrongPasswordAndUnknownNumberRefused() throws Exception {
        account("13900000002", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.edt_phone, "13900000002");
        text(login, R.id.edt_password, "abc124");
        click(login, R.id.tv_login);
        // This refusal comes only after a server round trip, so it is awaited, unlike the local
        // checks in register().
        await(() -> "密码错误".equals(toast()));
        // Only the number changes while the wrong password stays, so this second refusal must come
        // from the unknown number.
        text(login, R.id.edt_phone, "13900000009");
        click(login, R.id.tv_login);
        await(() -> "该手机号未注册，请先注册".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void codeSignIn() throws Exception {
        // With an empty password this account can sign in only by SMS code.
        State.Account account = account("13900000003", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_login_type switches to code mode, which makes the get-code button visible.
        click(login, R.id.tv_login_type);
        TextView getCode = login.findViewById(R.id.tv_login_get_code);
        assertEquals(View.VISIBLE, getCode.getVisibility());
        text(login, R.id.edt_phone, "13900000003");
        click(login, R.id.tv_login_get_code);
        codeSent(login);
        assertTrue(getCode.getText().toString().endsWith("s后重新获取"));

        // In code mode the password field takes the code. The code typed is the last one the stub
        // server generated for this number.
        text(login, R.id.edt_password, server.lastSmsCode("13900000003"));
        click(login, R.id.tv_login);
        await(login::isFinishing);
        assertEquals(account.id, AccountManger.getInstance().getUserId());
        assertTrue(AccountManger.getInstance().isLogin());
    }

    @Test
    public void agreementOpensWebView() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_registration_protocol);
        // The web view may start after click() has already idled the looper, so the test polls for
        // the started intent.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户注册协议", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("link").contains("注册"));
    }

    @Test
    public void register() throws Exception {
        RegisterActivity register = open(R.id.tv_regist, RegisterActivity.class);
        click(register, R.id.tv_register);
        // These local checks run in order: agreement, then empty phone, then a 7-digit phone, then
        // a 3-letter password. Each toast is already present once click() returns, so no await is
        // needed.
        assertEquals("请阅读并同意用户注册协议", toast());
        click(register, R.id.llyt_agree);
        click(register, R.id.tv_register);
        assertEquals("电话号码不能为空", toast());
        text(register, R.id.edt_phone, "1390000");
        click(register, R.id.tv_register);
        assertEquals("电话号码格式不正确", toast());
        text(register, R.id.edt_phone, "13900000004");
        text(register, R.id.edt_password, "abc");
        click(register, R.id.tv_register);
        assertEquals("请输入密码(6~12位字母和数字)", toast());

        // The phone was set above, so the code request goes out for 13900000004.
        click(register, R.id.tv_login_get_code);
        codeSent(register);
        text(register, R.id.edt_code, server.lastSmsCode("13900000004"));
        text(register, R.id.edt_password, "abc123");
        click(register, R.id.tv_register);
        await(register::isFinishing);
        // The server stores the password typed on the screen, which shows that registration
        // reached it.
        assertEquals("abc123", server.state().accountByMobile("13900000004").password);
    }

    @Test
    public void registeredNumberAndWrongCodeRefused() throws Exception {
        account("13900000005", "abc123");
        RegisterActivity register = open(R.id.tv_regist, RegisterActivity.class);
        click(register, R.id.llyt_agree);
        text(register, R.id.edt_phone, "13900000005");
        text(register, R.id.edt_password, "xyz789");
        // "000000" is never requested from the server. With the registered number it is refused
        // for the number first; with a fresh number the same code is refused as wrong.
        text(register, R.id.edt_code, "000000");
        click(register, R.id.tv_register);
        await(() -> "该手机号已注册".equals(toast()));
        text(register, R.id.edt_phone, "13900000006");
        click(register, R.id.tv_register);
        await(() -> "验证码错误或已失效".equals(toast()));
        assertFalse(register.isFinishing());
        // A refused registration leaves no account behind for the new number.
        assertNull(server.state().accountByMobile("13900000006"));
    }

    @Test
    public void forgottenPassword() throws Exception {
        State.Account account = account("13900000007", "abc123");
        ForgetPasswordActivity forget = open(R.id.tv_forget_psd, ForgetPasswordActivity.class);
        text(forget, R.id.edt_phone, "13900000007");
        click(forget, R.id.tv_login_get_code);
        codeSent(forget);
        String code = server.lastSmsCode("13900000007");
        text(forget, R.id.edt_password, "new456");
        text(forget, R.id.edt_password_again, "new457");
        text(forget, R.id.edt_code, code);
        click(forget, R.id.tv_submit);
        // Rejected before any request: the two passwords differ.
        assertEquals("两次输入的密码不一致", toast());

        text(forget, R.id.edt_password_again, "new456");
        // Picks a code sure to differ from the real one: "111111" if the server happened to send
        // "000000", otherwise "000000".
        text(forget, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.tv_submit);
        await(() -> "验证码错误或已失效".equals(toast()));
        assertFalse(forget.isFinishing());
        text(forget, R.id.edt_code, code);
        click(forget, R.id.tv_submit);
        await(forget::isFinishing);
        // The test holds the same Account object that the server changed, so the new password
        // shows in its field directly.
        assertEquals("new456", account.password);
    }

    @Test
    public void routesOpenRegisterAndForget() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Routing with the login activity as context starts the screen on that activity, so its
        // shadow holds the intent without waiting.
        ARouter.getInstance().build(RoutePathCommon.ACTIVITY_REGISTER).navigation(login);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        ARouter.getInstance().build(RoutePathCommon.ACTIVITY_FORGET_PWD).navigation(login);
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat is an outside service: its stand-in refuses, and the screen says so and stays signed out. */
    @Test
    public void weChatSignInReportsTheStandInsAnswer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.img_login_by_wchat);
        assertEquals("失败：第三方登录服务不可用", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AccountManger.getInstance().isLogin());
    }

    /** After a WeChat sign-in with no account, the phone and its code bind that identity and sign in. */
    @Test
    public void bindPhoneAfterWeChat() throws Exception {
        State.Account account = account("13900000008", "");
        // The sign-in identity reaches the screen as a Serializable HashMap under the extra key
        // "qqwxmap".
        HashMap<String, String> weChat = new HashMap<>();
        weChat.put("uid", "wx-7788");
        weChat.put("name", "小北");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("qqwxmap", weChat);
        intent.putExtras(bundle);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        text(bind, R.id.edt_phone, "13900000008");
        click(bind, R.id.tv_login_get_code);
        codeSent(bind);
        text(bind, R.id.edt_code, server.lastSmsCode("13900000008"));
        click(bind, R.id.tv_submit);
        await(bind::isFinishing);
        // Binding writes the third-party uid onto the existing account that owns the phone number.
        assertEquals("wx-7788", account.wechatUid);
        assertEquals(account.id, AccountManger.getInstance().getUserId());
        assertEquals(account.id, server.state().session(AccountManger.getInstance().getUserInfo().getUserToken()).userId);
    }

    private static State.Account account(String mobile, String password) {
        // Locks the server state object so that creating the account and setting its password
        // happen as one step for any server thread that locks the same object.
        synchronized (server.state()) {
            State.Account account = server.state().signUp(mobile);
            account.password = password;
            return account;
        }
    }

    /** Opens the screen from the login screen's link, as the user does. */
    private static <T extends Activity> T open(int link, Class<T> screen) {
        // Builds a fresh login screen and taps the link. It checks that the started intent targets
        // the expected screen, then builds that screen from the same intent so the intent's extras
        // reach it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, link);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the screen has the server's answer to its code request: the resend countdown runs. */
    private static void codeSent(Activity activity) throws InterruptedException {
        View getCode = activity.findViewById(R.id.tv_login_get_code);
        // A disabled get-code button is taken as the sign that the answer arrived and the
        // countdown started.
        await(() -> !getCode.isEnabled());
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle runs everything already queued on the main looper, so toasts and started activities
        // caused directly by the click are visible on return. Work on other threads is not waited
        // for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text, also for the app's custom toasts. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Plain toasts have no custom view and are read from the shadow. The app's own toasts
        // carry their text in the widget library's tv_lib_toast_msg view.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(com.ixvera.widget.R.id.tv_lib_toast_msg)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep each, about 5 seconds in all. It idles the main
        // looper after each sleep so callbacks posted from network threads run. If the condition
        // is still false, the final assert fails with "no answer in time".
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
