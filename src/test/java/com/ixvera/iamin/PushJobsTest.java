/*
 * Robolectric tests deliver JPush custom messages as broadcasts and check the notification, the
 * EventBus push events and the badge reload that follow. They also check when the JPush,
 * PictureSelector and Bugly SDKs get started. The server, sign-in and screen helpers are shared
 * from StartLoginJobsTest and its Jobs class. Each test registers the test object on EventBus and
 * records the push event types. FreshInstall and AgreedEarlier are application classes that set up
 * the stored agreement before the app's own onCreate runs.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import cn.jpush.android.api.JPushInterface;
import com.blankj.utilcode.util.*;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.iamin.StartLoginJobsTest.Jobs;
import com.ixvera.iamin.base.utils.CacheUtil;
import com.ixvera.iamin.ui.*;
import com.ixvera.stubserver.State;
import com.luck.picture.lib.app.PictureAppMaster;
import com.tencent.bugly.crashreport.CrashReport;
import java.util.*;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Issue 15: push messages as JPush delivers them, and the SDKs started once the user has agreed. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * The types of push events received, in arrival order; only types of 17 or more are recorded.
     */
    private final List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // The class uses the server that StartLoginJobsTest starts and stops, rather than one of
        // its own.
        StartLoginJobsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartLoginJobsTest.stopServer();
    }

    @Before
    public void setUp() {
        // Jobs is reset before registering, so each test starts from clean shared state.
        Jobs.reset();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering first means events posted while screens close are not recorded. Jobs is
        // reset again after closing so the next class starts clean.
        EventBus.getDefault().unregister(this);
        Jobs.closeAll();
        Jobs.reset();
    }

    @Subscribe
    public void on(MessageEvent event) {
        if (event.getType() >= 17) { // the push events
            events.add(event.getType());
        }
    }

    // J1: type "6" is a notice of its own
    @Test
    public void noticePushPostsNotification() {
        push("{\"type\":\"6\",\"content\":\"小明提醒你：今天还没发布瞬间\"}");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // A type "6" message gives exactly one notification on task_channel, using the channel's
        // raw sound, the launcher icon, the app title and the message content as text.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("task_channel", notification.getChannelId());
        assertEquals(Uri.parse("android.resource://com.ixvera.iamin/" + R.raw.notify128),
                manager.getNotificationChannel("task_channel").getSound());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals("我在", shadowOf(notification).getContentTitle().toString());
        assertEquals("小明提醒你：今天还没发布瞬间", shadowOf(notification).getContentText().toString());
        // The notice produces event 18 and nothing else.
        assertEquals(List.of(18), events);
    }

    // J1: any other type makes the main screen reload its badges
    @Test
    public void otherPushReloadsMainBadges() throws Exception {
        State.Account me = Jobs.account("13900001501", true);
        Jobs.signIn(me);
        TextView requests = Jobs.openMain().get().findViewById(R.id.tv_mine_num);
        assertEquals(View.GONE, requests.getVisibility());
        synchronized (StartLoginJobsTest.server.state()) {
            // The friend request is created under the server state's lock because the server's
            // threads read the same state.
            Jobs.friendRequest(Jobs.account("13900001502", true), me);
        }
        push("{\"type\":\"2\",\"content\":\"用户1502请求添加你为好友\"}");
        // A type "2" message posts only event 17 and no notification. The main screen then
        // reloads, and its request badge shows "1" and becomes visible.
        assertEquals(List.of(17), events);
        Jobs.await(() -> "1".equals(requests.getText().toString()));
        assertEquals(View.VISIBLE, requests.getVisibility());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().isEmpty());
    }

    // J2: right after the first agreement
    @Test
    @Config(application = FreshInstall.class)
    public void sdksStartRightAfterFirstAgreement() {
        assertSdks(false);
        Jobs.open(SplashActivity.class);
        // Opening SplashActivity alone starts nothing. Tapping tv_garee in the latest dialog
        // starts all three SDKs.
        assertSdks(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee).performClick();
        assertSdks(true);
    }

    // J2: on a later start
    @Test
    @Config(application = AgreedEarlier.class)
    public void sdksStartOnStartAfterAgreement() {
        // With status 1 stored before onCreate, the SDKs are already running without any screen
        // opened.
        assertSdks(true);
    }

    private static void assertSdks(boolean started) {
        Application app = RuntimeEnvironment.getApplication();
        // Each SDK counts as started when JPush has a registration id, when PictureAppMaster holds
        // this app, and when CrashReport has this app as its context.
        assertEquals(started, !JPushInterface.getRegistrationID(app).isEmpty());
        assertEquals(started, PictureAppMaster.getInstance().getApp() == app);
        assertEquals(started, CrashReport.getContext() == app);
    }

    /** A custom message as JPush hands it to the app's receiver. */
    private static void push(String message) {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is addressed to the app's package and category. Each call gets a new
        // message id from System.nanoTime().
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m" + System.nanoTime())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message));
        // Idling lets the app's receiver handle the broadcast before the test checks the results.
        Jobs.idle();
    }

    /** A fresh install starting: utilcode set up by its provider before onCreate, as on a device; nothing stored. */
    public static class FreshInstall extends AppApplication {
        @Override
        public void onCreate() {
            // utilcode is set up and the store cleared before prepare and before super.onCreate,
            // so the app reads only what prepare stores.
            Utils.init(this);
            SPUtils.getInstance().clear();
            prepare();
            super.onCreate();
        }

        /**
         * The hook is empty here; AgreedEarlier overrides it.
         */
        void prepare() {
        }
    }

    /** A start after the user agreed on an earlier run. */
    public static class AgreedEarlier extends FreshInstall {
        @Override
        void prepare() {
            // Status 1 is saved before super.onCreate, so the app starts as if agreement had
            // already been given.
            new CacheUtil().saveUserStatus(1);
        }
    }
}
