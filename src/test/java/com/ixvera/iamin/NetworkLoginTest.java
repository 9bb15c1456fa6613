/*
 * Runs the app's login and profile presenters against a local StubServer under Robolectric, then
 * checks both the client's account state and what the server recorded. The server starts once for
 * the whole class, and its URL goes into a system property. Before each test the user is logged
 * out and a fresh activity is built. Each test starts a presenter call, then uses await to pump
 * the main looper until a fake view records the callback. signIn asks for an SMS code and logs in
 * with the code the server last issued for that phone.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import com.ixvera.iamin.base.BuildConfig;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.intercept.ILoginInfoView;
import com.ixvera.iamin.intercept.IMyLoginView;
import com.ixvera.iamin.presenter.LoginInfoPresenter;
import com.ixvera.iamin.presenter.MyLoginPresenter;
import com.ixvera.iamin.user.bean.UserInfoBean;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.stubserver.StubServer;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** App presenters -> network module -> replacement server (StubServer) and back. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLoginTest {
    /**
     * Shared by every test, so server-side accounts persist between tests; each test therefore
     * uses its own phone number.
     */
    private static StubServer server;
    private Activity activity;
    private final LoginView loginView = new LoginView();
    private final MyLoginPresenter loginPresenter = new MyLoginPresenter();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("iamin.server", server.url()); // before the app starts
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared after stopping so the property does not keep pointing at a server that is gone.
        System.clearProperty("iamin.server");
    }

    @Before
    public void setUp() {
        // AccountManger is a singleton, so without this a login from the previous test would carry
        // over.
        AccountManger.getInstance().logout();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        loginPresenter.setContext(activity);
        loginPresenter.setBaseView(loginView);
    }

    @Test
    public void codeSentThenSignedIn() throws Exception {
        UserInfoBean bean = signIn("13800000001");
        AccountManger account = AccountManger.getInstance();
        assertTrue(account.isLogin());
        assertEquals(bean.getToken(), account.getUserInfo().getUserToken());
        // The client's user id must be the id the server assigned to the account for this phone.
        assertEquals(server.state().accountByMobile("13800000001").id, account.getUserId());
        // After sign-in the network module sends the token as a default header under
        // BuildConfig.TOKEN_KEY.
        assertEquals(bean.getToken(), NetSetting.getInstance().getHeaders().get(BuildConfig.TOKEN_KEY));
    }

    @Test
    public void badPhoneAndWrongCodeRefused() throws Exception {
        // A five-digit number should be refused: the dialog is dismissed once and showCode is
        // never called.
        loginPresenter.getCode("12345");
        await(() -> loginView.dismissed == 1);
        assertFalse(loginView.codeShown);
        loginPresenter.getCode("13800000002");
        await(() -> loginView.codeShown);
        // Chooses a code that cannot match the one issued: if the last code was "000000" it sends
        // "111111", otherwise "000000".
        loginPresenter.login("13800000002", server.lastSmsCode("13800000002").equals("000000") ? "111111" : "000000");
        // Three dismissals: the refused phone, the successful code request, and the failed login.
        await(() -> loginView.dismissed == 3);
        assertNull(loginView.signedIn);
        assertFalse(AccountManger.getInstance().isLogin());
        // A failed login must not create an account on the server.
        assertNull(server.state().accountByMobile("13800000002"));
    }

    @Test
    public void tokenSentAfterSignIn() throws Exception {
        signIn("13800000003");
        InfoView infoView = new InfoView();
        infoPresenter(infoView).updateInfo(null, "小明", "1990-01-02", "hello", 1);
        await(() -> infoView.saved);
        UserInfo user = AccountManger.getInstance().getUserInfo();
        assertEquals("小明", user.getNickName());
        assertEquals(1, user.getSex());
        assertEquals(1, user.getIsPerfectInformation());
        assertEquals(1, server.state().accountByMobile("13800000003").isPerfectInformation);
    }

    @Test
    public void expiredTokenSignsOut() throws Exception {
        // Invalidates the session just created, so the next authenticated call is rejected.
        server.expireSession(signIn("13800000004").getToken());
        InfoView infoView = new InfoView();
        infoPresenter(infoView).updateInfo(null, "小红", "1991-03-04", "", 0);
        await(() -> infoView.dismissed == 1); // onFail(-201); TokenInterceptor has run before it
        assertFalse(infoView.saved);
        assertFalse(AccountManger.getInstance().isLogin());
        // Signing out also removes the token from the default headers.
        assertNull(NetSetting.getInstance().getHeaders().get(BuildConfig.TOKEN_KEY));
        // The server's nickname stays empty, so the refused update was never applied.
        assertEquals("", server.state().accountByMobile("13800000004").nickName);
    }

    private UserInfoBean signIn(String phone) throws Exception {
        loginPresenter.getCode(phone);
        await(() -> loginView.codeShown);
        // Logs in with the code the server generated for this phone, so this step only fails if
        // the server rejects it.
        loginPresenter.login(phone, server.lastSmsCode(phone));
        await(() -> loginView.signedIn != null);
        return loginView.signedIn;
    }

    private LoginInfoPresenter infoPresenter(InfoView view) {
        LoginInfoPresenter presenter = new LoginInfoPresenter();
        presenter.setContext(activity);
        presenter.setBaseView(view);
        return presenter;
    }

    /** Runs the main looper until the OkHttp call has come back. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds. The condition is tested before each idle, so the
        // loop ends as soon as the callback has run.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            // Runs whatever the network layer has posted to the main looper; otherwise presenter
            // callbacks would never reach the view.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Stands for MyLoginActivity: loginSuccess keeps the user as MyLoginActivity.loginSuccess does. */
    static class LoginView implements IMyLoginView {
        /**
         * dismissed counts every dismissLoadingDialog call, so tests can wait for a given number
         * of finished requests.
         */
        boolean codeShown; int dismissed; UserInfoBean signedIn;
        @Override public void showLoadingDialog(Context ctx, String msg) { }
        @Override public void dismissLoadingDialog() { dismissed++; }
        @Override public void release() { }
        @Override public void showCode() { codeShown = true; }
        @Override public void loginSuccess(UserInfoBean bean) {
            UserInfo data = bean.getData();
            // The token comes back beside the user data, not inside it, so it is copied in before
            // the user is stored.
            data.setUserToken(bean.getToken());
            AccountManger.getInstance().setUserInfo(data);
            signedIn = bean;
        }
    }

    /**
     * Records showSuccess and counts dismissals; the expired-token test expects one dismissal and
     * no success.
     */
    static class InfoView implements ILoginInfoView {
        boolean saved; int dismissed;
        @Override public void showLoadingDialog(Context ctx, String msg) { }
        @Override public void dismissLoadingDialog() { dismissed++; }
        @Override public void release() { }
        @Override public void showSuccess() { saved = true; }
    }
}
