/*
 * These Robolectric tests drive the app's start, agreement, guide, SMS sign-in, profile,
 * main-screen and sign-out flows against a stub server. The server is started once for the class,
 * and its URL is handed over in the "iamin.server" system property. Each test opens real
 * activities through the nested Jobs helper, which records every controller so tearDown can close
 * them, and clears login, preferences and EventBus screen subscribers around each test.
 * Main-looper time is moved on by hand with idle and idleFor, but server answers come back in real
 * time, so await and settle poll with real sleeps between looper idles. Most changes to server
 * state are made while holding the lock on server.state().
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.*;
import com.google.gson.Gson;
import com.ixvera.base.baseapp.BaseAppConfig;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.dialog.CommonDialog2;
import com.ixvera.iamin.base.WebViewActivity;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.base.utils.CacheUtil;
import com.ixvera.iamin.dialog.*;
import com.ixvera.iamin.ui.*;
import com.ixvera.iamin.ui.guide.GuideActivity;
import com.ixvera.iamin.ui.home.activity.*;
import com.ixvera.iamin.ui.home.fragment.*;
import com.ixvera.iamin.ui.login.*;
import com.ixvera.stubserver.*;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Issue 7: start, agreement, guide, SMS sign-in, profile, main screen, sign-out, each from its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginJobsTest {
    /**
     * Shared by every test in the class, so accounts pile up; each test picks its own mobile
     * numbers, and Jobs.account reuses an account already on file for a number.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // The stub's base URL is published before any test opens a screen.
        System.setProperty("iamin.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so later test classes in the same JVM do not pick up the URL of a stopped
        // server.
        System.clearProperty("iamin.server");
    }

    @Before
    public void setUp() {
        // Starts each test with no signed-in user, empty preferences and no screen from an earlier
        // test still subscribed to events.
        Jobs.reset();
    }

    @After
    public void tearDown() {
        // Closing comes first and destroys every screen this test opened; the reset after it then
        // clears whatever those screens left behind.
        Jobs.closeAll();
        Jobs.reset();
    }

    // J1
    @Test
    public void laterStartWaitsThenRoutesBySignIn() {
        // With status 1 saved, the splash takes the timed path tested here instead of the
        // agreement dialog that J2 meets with nothing saved.
        new CacheUtil().saveUserStatus(1);
        Activity splash = Jobs.open(SplashActivity.class);
        // 2900 ms in, nothing has been started yet; 100 ms more (3000 in all) and the route is
        // taken, which pins the wait between 2900 and 3000 ms.
        Jobs.idleFor(2900);
        assertNull(Jobs.started(splash));
        Jobs.idleFor(100);
        assertEquals(MyLoginActivity.class.getName(), Jobs.target(splash));
        assertTrue(splash.isFinishing());
        // A signed-in account with an unfinished profile still lands on sign-in; only the complete
        // account in the next step reaches the main screen.
        Jobs.signIn(Jobs.account("13900000101", false));
        assertEquals(MyLoginActivity.class.getName(), routeAfterWait());
        Jobs.signIn(Jobs.account("13900000102", true));
        assertEquals(MainActivity.class.getName(), routeAfterWait());
    }

    @Test
    public void splashLeftBeforeItsWaitRoutesOnlyOnReturn() {
        new CacheUtil().saveUserStatus(1);
        // The null intent overload returns the controller, so the test can drive pause, stop and
        // restart itself.
        ActivityController<SplashActivity> splash = Jobs.open(SplashActivity.class, null);
        Jobs.idleFor(1000);
        // Stopped 1000 ms into the wait, then 5000 ms more (6000 in all, well past 3000) pass
        // without any start.
        splash.pause().stop();
        Jobs.idleFor(5000);
        assertNull(Jobs.started(splash.get()));
        // After returning, the full 3000 ms wait starts over: 2900 ms still gives nothing, and the
        // route comes at 3000.
        splash.restart().resume();
        Jobs.idleFor(2900);
        assertNull(Jobs.started(splash.get()));
        Jobs.idleFor(100);
        assertEquals(MyLoginActivity.class.getName(), Jobs.target(splash.get()));
    }

    // J2
    @Test
    public void agreementAndPrivacyPagesThenDeclineQuits() {
        // Nothing is saved, so the splash shows its agreement dialog, which the steps below take
        // as the latest dialog.
        Activity splash = Jobs.open(SplashActivity.class);
        // The link starts the web page; assertWebPage consumes that intent and opens it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_registration_protocol).performClick();
        assertWebPage(splash, "用户协议", BaseAppConfig.USER_AGREE);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // declining quits
        assertTrue(splash.isFinishing());
        // Declining stores -1 as the user status.
        assertEquals(-1, new CacheUtil().getUserStatus());
        // The privacy link is also reachable from the sign-in screen's own text.
        MyLoginActivity login = Jobs.open(MyLoginActivity.class);
        login.findViewById(R.id.tv_rivacy_protocol).performClick();
        assertWebPage(login, "隐私政策", BaseAppConfig.PRIVATE_AGREE);
    }

    // J3
    @Test
    public void guideShownOnceLastPageLeadsOn() {
        // Opening the guide sets the "index_first" preference to true.
        GuideActivity guide = Jobs.open(GuideActivity.class);
        assertTrue(SPUtils.getInstance().getBoolean("index_first"));
        ViewPager pager = guide.findViewById(R.id.guideViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Tapping the middle page's image does nothing; only the last of the three pages leads on.
        guidePage(pager, 1).performClick();
        assertNull(Jobs.started(guide));
        guidePage(pager, 2).performClick();
        assertEquals(MyLoginActivity.class.getName(), Jobs.target(guide));
        assertTrue(guide.isFinishing());

        // Once signed in with a complete profile, the same last-page tap goes to the main screen.
        Jobs.signIn(Jobs.account("13900000301", true));
        guide = Jobs.open(GuideActivity.class);
        guidePage(guide.findViewById(R.id.guideViewPager), 2).performClick();
        assertEquals(MainActivity.class.getName(), Jobs.target(guide));
        Activity splash = Jobs.open(SplashActivity.class); // guide seen: agreeing routes on directly
        // tv_garee is the agree button of the splash dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee).performClick();
        assertEquals(MainActivity.class.getName(), Jobs.target(splash));
    }

    @Test
    public void guideRecreatedKeepsItsPages() {
        // Recreating the guide checks that the pager's pages survive a configuration rebuild.
        GuideActivity guide = Jobs.open(GuideActivity.class, null).recreate().get();
        ViewPager pager = guide.findViewById(R.id.guideViewPager);
        pager.setCurrentItem(2, false);
        Jobs.idle();
        // This looks up the fragment the manager really holds, by the tag FragmentPagerAdapter
        // gives it ("android:switcher:" + pager id + ":" + position), so the check covers the
        // instance restored after recreate.
        View last = guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":2").getView();
        // A non-null background shows the restored last page still has its picture set.
        assertNotNull(last.findViewById(R.id.imgPic).getBackground());
        last.findViewById(R.id.imgPic).performClick();
        assertEquals(MyLoginActivity.class.getName(), Jobs.target(guide));
    }

    // J4
    @Test
    public void smsCodeSignsIn() throws Exception {
        MyLoginActivity login = Jobs.open(MyLoginActivity.class);
        TextView send = login.findViewById(R.id.tv_send);
        EditText phone = login.findViewById(R.id.edt_phone);
        // The first tap, before agreeing, only gets the agreement toast.
        send.performClick();
        assertEquals("请先同意《用户协议》与《隐私政策》", Jobs.toast());
        login.findViewById(R.id.ll_agree).performClick();
        // The tick icon shows the agreement box is now checked.
        assertEquals(R.mipmap.ic_check, shadowOf(((ImageView) login.findViewById(R.id.cb_treaty)).getDrawable()).getCreatedFromResId());
        Jobs.clickAgain(send);
        assertEquals("请输入手机号", Jobs.toast());
        // Seven digits fail the format check; the eleven-digit number below is accepted.
        phone.setText("1390000");
        Jobs.clickAgain(send);
        assertEquals("手机号格式不正确", Jobs.toast());
        phone.setText("13900000401");
        Jobs.clickAgain(send);
        // The code field only appears once the server answers, which happens off the main looper,
        // so this polls.
        Jobs.await(() -> login.findViewById(R.id.code).getVisibility() == View.VISIBLE);
        assertFalse(send.isEnabled());
        Jobs.idleFor(1000);
        // One second into the countdown the label reads "(5x)", so the countdown starts just under
        // 60.
        assertTrue(send.getText().toString().matches("重新发送\\(5\\d\\)"));

        // Types the code the stub recorded for this number, one digit key at a time.
        typeCode(login, server.lastSmsCode("13900000401"));
        Jobs.await(() -> AccountManger.getInstance().isLogin());
        // The app's stored user id is the server account's id, and its token names a live server
        // session.
        assertEquals(server.state().accountByMobile("13900000401").id, AccountManger.getInstance().getUserId());
        assertNotNull(server.state().session(AccountManger.getInstance().getUserInfo().getUserToken()));
        assertEquals("登录成功", Jobs.toast());
        // An unfinished profile sends the user to the profile screen while sign-in stays open and
        // its send button is enabled again.
        assertEquals(LoginInfoActivity.class.getName(), Jobs.target(login));
        assertFalse(login.isFinishing());
        assertTrue(send.isEnabled());
    }

    @Test
    public void wrongCodeRefusedThenCountdownEnds() throws Exception {
        State.Account account = Jobs.account("13900000402", true);
        MyLoginActivity login = Jobs.open(MyLoginActivity.class);
        TextView send = login.findViewById(R.id.tv_send);
        login.findViewById(R.id.ll_agree).performClick();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(account.mobile);
        send.performClick();
        Jobs.await(() -> !send.isEnabled());
        // Picks whichever of two codes is sure to differ from the one the stub sent.
        typeCode(login, server.lastSmsCode(account.mobile).equals("000000") ? "111111" : "000000");
        // A refused code changes nothing that await could watch, so this only lets the answer
        // arrive.
        Jobs.settle();
        assertEquals("验证码错误或已失效", Jobs.toast());
        assertFalse(AccountManger.getInstance().isLogin());
        assertNull(Jobs.started(login));

        // 60 seconds of looper time end the countdown: the button is enabled again, its label is
        // back, and the code field is hidden.
        Jobs.idleFor(60_000);
        assertTrue(send.isEnabled());
        assertEquals("获取短信验证码", send.getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.code).getVisibility());
        // A second send gives a new code; this account is complete, so the user goes to the main
        // screen and sign-in finishes.
        Jobs.clickAgain(send);
        Jobs.await(() -> !send.isEnabled());
        typeCode(login, server.lastSmsCode(account.mobile));
        Jobs.await(() -> AccountManger.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), Jobs.target(login));
        assertTrue(login.isFinishing());
    }

    // J5
    @Test
    public void firstLoginProfileSetup() throws Exception {
        // Unfinished account, signed in directly, so the profile screen is reached without the SMS
        // flow.
        State.Account account = Jobs.account("13900000501", false);
        Jobs.signIn(account);
        LoginInfoActivity info = Jobs.open(LoginInfoActivity.class);
        View into = info.findViewById(R.id.tv_into);
        into.performClick();
        // Checks run in order (name, then birthday, then sex), each blocking with its own toast.
        assertEquals("请输入名字", Jobs.toast());
        ((EditText) info.findViewById(R.id.et_name)).setText("小王");
        Jobs.clickAgain(into);
        assertEquals("请选择生日", Jobs.toast());
        info.findViewById(R.id.ll_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(1990);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(5);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(3);
        picker.findViewById(R.id.tv_finish).performClick();
        // Month 5 and day 3 come out zero-padded as "1990-05-03".
        assertEquals("1990-05-03", Jobs.text(info, R.id.tv_birthday));
        Jobs.clickAgain(into);
        assertEquals("请选择性别", Jobs.toast());
        info.findViewById(R.id.rl_man).performClick();
        ((TextView) info.findViewById(R.id.tv_remark)).setText("你好");

        info.findViewById(R.id.header).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectorHeaderDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        // The camera path is checked only by the picker activity it starts.
        assertEquals("com.luck.picture.lib.PictureSelectorCameraEmptyActivity", Jobs.target(info));
        Jobs.clickAgain(info.findViewById(R.id.header));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        Intent gallery = Jobs.started(info);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.getComponent().getClassName());
        // Hands back the gallery result: one picked image of 4096 zero bytes.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, pictureResult(4096));

        Jobs.clickAgain(into);
        // peekStarted drains started intents until the main screen turns up, since other starts
        // may come before it.
        Jobs.await(() -> Jobs.peekStarted(info, MainActivity.class));
        // The server account now holds the typed fields, with the rl_man choice stored as sex 1.
        assertEquals(Arrays.asList(1, "小王", "1990-05-03", 1, "你好"), Arrays.asList(account.isPerfectInformation,
                account.nickName, account.birthday, account.sex, account.friendRemark));
        // Index 4 of the "/"-split avatar link (after the scheme, the empty part, the host and one
        // path segment) is the key of the uploaded file in the stub's store, and that file is the
        // full 4096 bytes.
        assertEquals(4096, server.state().files.get(account.avatar.split("/")[4]).bytes.length);
        UserInfo stored = AccountManger.getInstance().getUserInfo();
        assertEquals(1, stored.getIsPerfectInformation());
        assertEquals(account.avatar, stored.getAvatar());
        assertEquals(account.invitationCode, stored.getInvitationCode());
    }

    // J6
    @Test
    public void mainScreenFeedsBadgesAndEntries() throws Exception {
        State.Account me = Jobs.account("13900000601", true);
        State.Account other = Jobs.account("13900000602", true);
        synchronized (server.state()) {
            for (int i = 0; i < 3; i++) {
                Jobs.friendRequest(other, me);
            }
            // 120 unread messages are more than 99, so the badge is expected to be capped at
            // "99+".
            for (int i = 0; i < 120; i++) {
                server.state().addMessage(me.id, other.id, "3", "", "赞了你");
            }
        }
        Jobs.signIn(me);
        MainActivity main = Jobs.open(MainActivity.class);
        // Opened with plain open, not openMain, so the "isFirst" preference is unset and the
        // first-login dialog shows.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof FirstLoginDialog && first.isShowing());
        TextView requests = main.findViewById(R.id.tv_mine_num);
        TextView unread = main.findViewById(R.id.tv_my_num);
        Jobs.await(() -> "3".equals(requests.getText().toString()) && "99+".equals(unread.getText().toString()));

        ViewPager pager = main.findViewById(R.id.crv);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertTrue(pages.getItem(0) instanceof DynamicFriendFragment && pages.getItem(1) instanceof DynamicAllFragment);
        TextView all = main.findViewById(R.id.tv_all);
        all.performClick();
        assertEquals(1, pager.getCurrentItem());
        // The selected tab's text is 18 sp, that is 18 times scaledDensity in pixels.
        assertEquals(18 * main.getResources().getDisplayMetrics().scaledDensity, all.getTextSize(), 0.01);

        main.findViewById(R.id.riv_header).performClick();
        Intent home = Jobs.started(main);
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        // The user's own header opens the home page with user_type "1"; J7 shows another user's
        // page gets "0".
        assertEquals(Arrays.asList(me.id, "1"), Arrays.asList(home.getStringExtra("user_id"), home.getStringExtra("user_type")));
        main.findViewById(R.id.cl_friend).performClick();
        Intent friends = Jobs.started(main);
        assertEquals(FriendActivity.class.getName(), friends.getComponent().getClassName());
        // The friend screen is given the pending request count, here 3.
        assertEquals("3", friends.getStringExtra("num"));

        first.dismiss();
        Jobs.idle();
        Jobs.open(MainActivity.class);
        // Reopening after the dialog was dismissed shows no second first-login dialog: still one
        // among all shown dialogs.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof FirstLoginDialog).count());

        // Signed out locally, the header tap now shows the sign-in prompt dialog and starts
        // nothing.
        AccountManger.getInstance().logout();
        Jobs.clickAgain(main.findViewById(R.id.riv_header));
        assertEquals("您还没有登录请先登录!", Jobs.text(ShadowDialog.getLatestDialog(), R.id.tv_lib_common_content));
        assertNull(Jobs.started(main));
    }

    // J7
    @Test
    public void invitationCodeOnClipboardAddsFriend() throws Exception {
        State.Account me = Jobs.account("13900000701", true);
        State.Account owner = Jobs.account("13900000702", true);
        Jobs.signIn(me);
        // The invitation code is put on the clipboard wrapped in "##" on each side.
        clip("##" + owner.invitationCode + "##");
        MainActivity main = Jobs.openMain().get();
        // Two seconds of looper time let the main screen read the clipboard and show its
        // invitation dialog.
        Jobs.idleFor(2000);
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof InvitationDialog && invite.isShowing());
        // The clipboard is emptied once the code has been read.
        assertEquals("", ClipboardUtils.getText().toString());
        invite.findViewById(R.id.tv_sure).performClick();
        Jobs.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog2);
        synchronized (server.state()) {
            assertTrue(server.state().areFriends(me.id, owner.id));
        }
        Dialog done = ShadowDialog.getLatestDialog();
        // The name comes from Jobs.account: "13900000702".substring(7) is "0702", giving "用户0702".
        assertEquals("已和“ 用户0702 ” 成为好友", Jobs.text(done, R.id.tv_lib_common_content));
        done.findViewById(R.id.tv_lib_common_right).performClick();
        Intent home = Jobs.started(main);
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Arrays.asList(owner.id, "0"), Arrays.asList(home.getStringExtra("user_id"), home.getStringExtra("user_type")));
    }

    // J8
    @Test
    public void logoutEventUnbindsPushAndOpensSignIn() throws Exception {
        State.Account account = Jobs.account("13900000801", true);
        Jobs.signIn(account);
        // Set on the server account after sign-in; unbinding push clears it to null, which is what
        // the await watches.
        account.registrationId = "reg-801";
        MainActivity main = Jobs.openMain().get();
        EventBus.getDefault().post(new MessageEvent(2));
        Jobs.await(() -> account.registrationId == null);
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals(MyLoginActivity.class.getName(), Jobs.target(main));
        // The main screen is only finishing after a further 2 seconds of looper time.
        Jobs.idleFor(2000);
        assertTrue(main.isFinishing());
    }

    @Test
    public void sessionEndedByServer() throws Exception {
        State.Account account = Jobs.account("13900000802", true);
        // The token of the new session is expired at once, so the main screen's first requests
        // meet an ended session.
        server.expireSession(Jobs.signIn(account));
        ActivityController<MainActivity> main = Jobs.openMain(); // its badge requests get -201
        Jobs.await(() -> !AccountManger.getInstance().isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的登录已过期!", Jobs.text(dialog, R.id.tv_lib_common_content));
        dialog.findViewById(R.id.tv_lib_common_right).performClick();
        assertEquals(MyLoginActivity.class.getName(), Jobs.target(main.get()));

        // Signing in again makes a fresh session; a second newSession right after replaces it, as
        // if from another device.
        Jobs.signIn(account);
        synchronized (server.state()) {
            server.state().newSession(account); // signed in on another device: -202
        }
        // Resuming is expected to make the screen query the server again with the replaced token.
        main.pause().resume();
        Jobs.await(() -> !AccountManger.getInstance().isLogin());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其它设备登录", shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.idle();
        // Other intents may have been started first, so this drains until sign-in is found.
        assertTrue(Jobs.peekStarted(main.get(), MyLoginActivity.class));
    }

    private static void assertWebPage(Activity from, String title, String link) {
        // Opens the web screen with the exact intent the other screen started, then checks its
        // title and the URL the WebView loaded.
        Activity web = Jobs.open(WebViewActivity.class, Jobs.started(from)).get();
        assertEquals(title, Jobs.text(web, R.id.web_title));
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static void clip(String text) {
        // Sets the primary clip the way a user copy would.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("code", text));
    }

    /**
     * A fresh splash given the full 3000 ms wait; returns which screen it then routed to.
     */
    private static String routeAfterWait() {
        Activity splash = Jobs.open(SplashActivity.class);
        Jobs.idleFor(3000);
        return Jobs.target(splash);
    }

    private static View guidePage(ViewPager pager, int index) {
        // Jumps without animation, then idles so the page's fragment gets its view; getItem is
        // expected to return the fragment the pager shows.
        pager.setCurrentItem(index, false);
        Jobs.idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.imgPic);
    }

    private static void typeCode(Activity activity, String code) {
        for (char c : code.toCharArray()) {
            // Digit keycodes are consecutive, so '7' maps to KEYCODE_0 + 7 = KEYCODE_7; only digit
            // strings are meaningful here.
            activity.findViewById(R.id.code).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
    }

    /** What the picture selector hands back: one picked image of this many bytes. */
    private static Intent pictureResult(int size) throws IOException {
        // Written to the app's cache directory, named by size (4096 gives "pick4096.jpg") and
        // filled with zero bytes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + size + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** Shared steps of the job tests (StartLoginJobsTest, PushJobsTest). */
    static class Jobs {
        /**
         * Every controller opened during a test, so closeAll can take each one down.
         */
        private static final List<ActivityController<?>> open = new ArrayList<>();

        /**
         * No user, agreement or flag from an earlier test; Utils gets this test's app, as utilcode's
         * provider does. Screens an earlier test left open stop hearing events (they would sign out).
         */
        static void reset() {
            // Points utilcode at this test's application, since Robolectric gives each test a new
            // one.
            Utils.init(RuntimeEnvironment.getApplication());
            try {
                Field field = EventBus.class.getDeclaredField("typesBySubscriber");
                field.setAccessible(true);
                // EventBus has no public list of subscribers, so its private map is read; the keys
                // are copied first because unregister changes that map during the loop.
                for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                    if (subscriber instanceof Activity || subscriber instanceof androidx.fragment.app.Fragment) {
                        EventBus.getDefault().unregister(subscriber);
                    }
                }
            } catch (ReflectiveOperationException e) {
                // A changed EventBus layout fails the test instead of silently leaving old screens
                // subscribed.
                throw new AssertionError(e);
            }
            AccountManger.getInstance().logout();
            // Logout happens before the preferences are cleared, so anything it writes there is
            // wiped too.
            SPUtils.getInstance().clear();
        }

        static <T extends Activity> T open(Class<T> cls) {
            return open(cls, null).get();
        }

        static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
            // setup runs create, start, postCreate, resume and visible; idle then runs what the
            // screen posted during start-up.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            open.add(controller);
            idle();
            return controller;
        }

        /** The main screen, its first-login dialog already seen. */
        static ActivityController<MainActivity> openMain() throws InterruptedException {
            // Marks the first-login dialog as seen so it does not cover the screen; settle lets
            // start-up requests answer.
            SPUtils.getInstance().put("isFirst", true);
            ActivityController<MainActivity> main = open(MainActivity.class, null);
            settle();
            return main;
        }

        static void closeAll() {
            for (ActivityController<?> controller : open) {
                try {
                    // Each controller is taken down on its own; a lifecycle step that throws is
                    // ignored, so the rest are still closed.
                    controller.pause().stop().destroy();
                } catch (RuntimeException finishedByTheApp) {
                }
            }
            open.clear();
        }

        /** An account on the server; complete = its profile is filled in. */
        static State.Account account(String mobile, boolean complete) {
            synchronized (server.state()) {
                // Reuses the account already on file for this number, so repeated calls return the
                // same account.
                State.Account account = server.state().accountByMobile(mobile);
                account = account != null ? account : server.state().signUp(mobile);
                if (complete) {
                    // For "13900000702", substring(7) is "0702", giving the nickname "用户0702"; sex
                    // and the profile flag are both set to 1.
                    account.nickName = "用户" + mobile.substring(7);
                    account.birthday = "1990-01-01";
                    account.sex = account.isPerfectInformation = 1;
                }
                return account;
            }
        }

        static void friendRequest(State.Account from, State.Account to) {
            State.FriendRequest request = new State.FriendRequest();
            request.fromId = from.id;
            request.toId = to.id;
            // Takes no lock itself, so callers hold the server.state() lock, as J6 does.
            server.state().friendRequests.add(request);
        }

        /** Signs the account in (a new server session kept by AccountManger); returns the token. */
        static String signIn(State.Account account) {
            String token;
            synchronized (server.state()) {
                // The session is created under the state lock before the client side is told about
                // it.
                token = server.state().newSession(account);
            }
            // Gson parses leniently here, so unquoted keys and single-quoted values are accepted.
            String user = String.format("{id:'%s',nickName:'%s',invitationCode:'%s',isPerfectInformation:%d,userToken:'%s'}",
                    account.id, account.nickName, account.invitationCode, account.isPerfectInformation, token);
            AccountManger.getInstance().setUserInfo(new Gson().fromJson(user, UserInfo.class));
            return token;
        }

        /** The next activity started from this activity or from the application. */
        static Intent started(Activity activity) {
            // getNextStartedActivity removes the intent it returns, so each call consumes one
            // start and gives null when none is left.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }

        static String target(Activity activity) {
            // Expects a start to be there; with none, started returns null and this throws.
            return started(activity).getComponent().getClassName();
        }

        static boolean peekStarted(Activity activity, Class<?> cls) {
            // Keeps consuming started intents until one names the class; the ones before it are
            // discarded.
            for (Intent intent = started(activity); intent != null; intent = started(activity)) {
                if (cls.getName().equals(intent.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        }

        /** The text of the latest toast (the app's toasts carry utilcode's own view). */
        static String toast() {
            idle();
            // The app's toasts use utilcode's own view, whose text sits in android.R.id.message;
            // idle first so a just-posted toast is shown.
            return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
        }

        static String text(Object screen, int id) {
            // A View or Dialog is searched directly; anything else is cast to Activity.
            View view = screen instanceof View ? ((View) screen).findViewById(id)
                    : screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
            return ((TextView) view).getText().toString();
        }

        /** A second tap on the same view, once the screens' double-tap guard (800 ms) has let go. */
        static void clickAgain(View view) throws InterruptedException {
            // 1100 ms of real time leaves a 300 ms margin over the 800 ms guard.
            Thread.sleep(1100);
            view.performClick();
        }

        static void idle() {
            // In paused looper mode this runs everything due now without moving the clock; idleFor
            // also moves it forward.
            shadowOf(Looper.getMainLooper()).idle();
        }

        static void idleFor(long millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }

        /** Lets the answers of requests in flight arrive. */
        static void settle() throws InterruptedException {
            // 25 rounds of 20 ms give about half a second of real time, idling the looper after
            // each.
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                idle();
            }
        }

        static void await(BooleanSupplier done) throws InterruptedException {
            // Checks the condition first, fails once 10 seconds of real time have passed,
            // otherwise idles the looper and sleeps 20 ms before the next check.
            for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
                assertTrue("no answer in time", System.currentTimeMillis() < end);
                idle();
            }
        }
    }
}
