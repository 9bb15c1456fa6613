/*
 * Robolectric tests drive the publish flow end to end against a StubServer started once for the
 * class, whose URL reaches the app through the iamin.server system property. Before each test,
 * signIn signs up a fresh account on the server's shared state, puts its session token into
 * AccountManger and grants the permissions the camera, location and storage paths ask for. Every
 * activity built through open is recorded so closeScreens can tear it down. advance moves the
 * app's clock by pumping the main looper in 50 ms steps, and await polls a condition while idling
 * the looper. The DecodeBounds shadow keeps bounds-only bitmap decodes at the image's full size.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.ixvera.dialog.CommonDialog2;
import com.ixvera.iamin.base.AppConfig;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.dialog.AddressSelectorDialog;
import com.ixvera.iamin.dialog.FirstLoginDialog;
import com.ixvera.iamin.ui.MainActivity;
import com.ixvera.iamin.ui.home.activity.ReleaseChoseAddressActivity;
import com.ixvera.iamin.ui.home.adapter.DynamicStateAdapter;
import com.ixvera.iamin.ui.login.PublishActivity;
import com.ixvera.iamin.ui.login.PublishSureActivity;
import com.ixvera.iamin.utils.CustomShowView;
import com.ixvera.stubserver.PublishRoutes;
import com.ixvera.stubserver.State;
import com.ixvera.stubserver.StubServer;
import com.ixvera.utils.TimeUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.StandInCamera;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 9: publish a moment (camera bursts, GIF pair, audience, location) and choose an address.
 * AMap's location SDK answers only the first client started in a test JVM (one per class), so chooseAddress, the
 * one test that waits for its fix, runs first (name order).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PublishJobsTest.DecodeBounds.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PublishJobsTest {
    /**
     * A 64x48 RGB JPEG encoded once for the class. It is both the bytes StandInCamera returns for
     * every shot and the content of the pre-written crash frames, so frame files can be compared
     * byte for byte with it.
     */
    private static final byte[] JPEG = jpeg();
    /**
     * Shared by every test in the class. Tests that change its state do so inside synchronized
     * (server.state()), because the server's request threads read the same object.
     */
    private static StubServer server;
    /**
     * Every controller built by open, in creation order. closeScreens tears them down and then
     * empties the list.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * The account signed up for the running test. Its id is the key for server.state().todayWork
     * and for counting the user's works.
     */
    private State.Account user;

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set before any activity is built, so every screen the tests open sends
        // its requests to this server.
        server = StubServer.start();
        System.setProperty("iamin.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property after stopping keeps a later class from reaching a server that no
        // longer runs.
        server.stop();
        System.clearProperty("iamin.server");
    }

    @Before
    public void signIn() {
        // Utils.init has to run before SPUtils.getInstance(). Clearing the store drops
        // publishTime, isPosition and any other value a previous test left behind.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        synchronized (server.state()) {
            // The phone number comes from the current account count, so each sign-up gets a new
            // number. With 3 accounts it is "139" + 10000003 = "13910000003". signUp and
            // newSession run under the state's lock so the count and the new session stay
            // consistent.
            user = server.state().signUp("139" + (10000000 + server.state().accounts.size()));
            String token = server.state().newSession(user);
            // The UserInfo holds the new account's id, a nickname, isPerfectInformation 1 and the
            // server-issued token, so the app's requests carry a session the server knows.
            AccountManger.getInstance().setUserInfo(new Gson().fromJson(
                    "{id:'" + user.id + "',nickName:'小北',isPerfectInformation:1,userToken:'" + token + "'}", UserInfo.class));
        }
        // The permissions are granted on the application shadow so the camera, recording, location
        // and storage code runs without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                // Each screen is paused, stopped and destroyed so its timers and location client
                // do not carry into the next test.
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // destroyed by the test already
            }
        }
        screens.clear();
    }

    /**
     * Job 2: the address row opens the address dialog, which opens the place picker, run on what AMap's SDK answers here: a fix
     * with error 13 at 0,0 and no city, and failed POI and tip searches (1804, unknown host). The
     * list stays empty, so no place can be tapped and the publish screen keeps its address.
     */
    @Test
    public void chooseAddress() throws Exception {
        // The confirm screen is opened with no intent, and a CommonDialog2 appears when it starts.
        // Here the dialog is closed with its left button, whereas publishMoment uses the right
        // button.
        PublishSureActivity confirm = open(PublishSureActivity.class, null).get();
        dialog(CommonDialog2.class).findViewById(R.id.tv_lib_common_left).performClick();
        // The address row opens AddressSelectorDialog; its tv_setting button makes the confirm
        // screen start the picker, whose intent next waits for.
        confirm.findViewById(R.id.tv_address).performClick();
        dialog(AddressSelectorDialog.class).findViewById(R.id.tv_setting).performClick();
        ReleaseChoseAddressActivity picker = open(ReleaseChoseAddressActivity.class, next(confirm)).get();
        // This blocks until the picker's own AMapLocationClient answers. It must happen in this
        // test because the test sorts first by name.
        AMapLocation fix = fix(picker);
        AMap map = field(picker, "aMap");
        // The picker's map camera is expected at zoom 18 once the fix is in.
        assertEquals(18f, map.getCameraPosition().zoom, 0);
        // One second of app time lets the picker set up its POI search around the map's camera
        // target.
        advance(1000);
        PoiSearch places = field(picker, "poiSearch");
        // The search bound is centred on the camera target within 0.01 degrees, and its radius is
        // 50000.
        assertEquals(map.getCameraPosition().target.latitude, places.getBound().getCenter().getLatitude(), 0.01);
        assertEquals(50000, places.getBound().getRange());
        EditText search = picker.findViewById(R.id.edt_search);
        search.setText("咖啡");
        // The IME search action starts an input-tips query. It carries the typed keyword and the
        // city from the fix, which is empty here.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Inputtips tips = field(picker, "inputTips");
        assertEquals("咖啡", tips.getQuery().getKeyword());
        assertEquals(fix.getCity(), tips.getQuery().getCity());
        // Calling both searches directly throws AMapException, which shows the SDK cannot reach
        // its service in this environment.
        assertThrows(AMapException.class, places::searchPOI);
        assertThrows(AMapException.class, tips::requestInputtips);
        advance(1000);
        // With no results the place list stays empty, the picker stays open and the confirm
        // screen's address text is still "".
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.rv_pos)).getAdapter().getItemCount());
        assertFalse(picker.isFinishing());
        assertEquals("", text(confirm, R.id.tv_address));

        Thread.sleep(800); // the row takes one click within 800 ms
        confirm.findViewById(R.id.tv_address).performClick();
        // Choosing tv_close in the dialog writes "定位已关闭" into the address row and hides tv_label.
        dialog(AddressSelectorDialog.class).findViewById(R.id.tv_close).performClick();
        assertEquals("定位已关闭", text(confirm, R.id.tv_address));
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_label).getVisibility());
    }

    /** A refusal of location is kept; a late moment is kept as late; a second one that day is refused. */
    @Test
    public void lateThenSecondMomentRefused() throws Exception {
        // openWindow(0) closes today's window on the server, so the moment published below arrives
        // after the window.
        openWindow(0);
        // Three copies of JPEG go into each crash directory, named 1000..1002 and 2000..2002, so
        // the confirm screen can build its GIF pair without a capture run.
        new File(AppConfig.GIF_CRASH_AFTER).mkdirs();
        new File(AppConfig.GIF_CRASH_BEFORE).mkdirs();
        for (int i = 0; i < 3; i++) {
            Files.write(Paths.get(AppConfig.GIF_CRASH_AFTER, "100" + i + ".tmp"), JPEG);
            Files.write(Paths.get(AppConfig.GIF_CRASH_BEFORE, "200" + i + ".tmp"), JPEG);
        }
        PublishSureActivity late = open(PublishSureActivity.class, null).get();
        dialog(CommonDialog2.class).findViewById(R.id.tv_lib_common_left).performClick();
        // Publishing waits until GIF_BEFORE has bytes, so the upload finds a written file.
        await(() -> new File(AppConfig.GIF_BEFORE).length() > 0);
        late.findViewById(R.id.iv_publish).performClick();
        await(late::isFinishing);
        // The stored work has showType 1 and isOnTime 0, which the closed window from
        // openWindow(0) produces. publishMoment gets showType 0 after tapping tv_all.
        State.Work work = server.state().todayWork(user.id);
        assertEquals(1, work.showType);
        assertEquals(0, work.isOnTime);

        PublishSureActivity second = open(PublishSureActivity.class, null).get();
        // dialog returns null when no CommonDialog2 is showing, so the second confirm screen shows
        // none.
        assertNull(dialog(CommonDialog2.class));
        await(() -> new File(AppConfig.GIF_BEFORE).length() > 0);
        second.findViewById(R.id.iv_publish).performClick();
        // The server refuses the second moment of the day, and its message arrives as a toast that
        // is read through toast().
        await(() -> "今天已经发布过瞬间了".equals(toast()));
        assertFalse(second.isFinishing());
        // The server still holds exactly one work issued by this user.
        assertEquals(1, server.state().works.values().stream().filter(w -> w.issuerId.equals(user.id)).count());
    }

    /** An upload answered as done but without its URL fails the publish instead of leaving it waiting. */
    @Test
    public void uploadAnsweredWithoutUrlFailsThePublish() throws Exception {
        // The original upload handler is kept so the finally block can restore it for the tests
        // that follow.
        StubServer.Handler upload = server.handler("common/fileUploadAli");
        // For the whole test, the upload route answers with null.
        server.route("common/fileUploadAli", true, req -> null);
        try {
            PublishSureActivity confirm = open(PublishSureActivity.class, null).get();
            dialog(CommonDialog2.class).findViewById(R.id.tv_lib_common_left).performClick();
            await(() -> new File(AppConfig.GIF_BEFORE).length() > 0);
            confirm.findViewById(R.id.iv_publish).performClick();
            // The missing URL surfaces as the "上传失败" toast. The screen stays open and the server
            // records no work for today.
            await(() -> "上传失败".equals(toast()));
            assertFalse(confirm.isFinishing());
            assertNull(server.state().todayWork(user.id));
        } finally {
            server.route("common/fileUploadAli", true, upload);
        }
    }

    /** Job 1: first-login dialog → camera (two bursts) → GIF pair, audience, location → the moment is served. */
    @Test
    public void publishMoment() throws Exception {
        // The window is opened with its full length, PublishRoutes.PUBLISH_WINDOW_MS, still left.
        openWindow(PublishRoutes.PUBLISH_WINDOW_MS);
        MainActivity main = open(MainActivity.class, null).get();
        // The FirstLoginDialog that MainActivity shows has an ll_publish row that starts
        // PublishActivity; next picks up that intent from main.
        dialog(FirstLoginDialog.class).findViewById(R.id.ll_publish).performClick();
        PublishActivity publish = open(PublishActivity.class, next(main)).get();
        TextView time = publish.findViewById(R.id.tv_time);
        await(() -> time.getText().length() > 0);
        // The screen stores the remaining time under publishTime. It must be positive, no longer
        // than the window, and match the tv_time text formatted by millis2FitTimeSpan2 with
        // precision 2.
        long left = SPUtils.getInstance().getLong("publishTime");
        assertTrue(left > 0 && left <= PublishRoutes.PUBLISH_WINDOW_MS);
        assertEquals(TimeUtils.millis2FitTimeSpan2(left, 2), time.getText().toString());

        CameraView surface = publish.findViewById(R.id.surface);
        // StandInCamera is attached to the CameraView. It answers each shot with JPEG at 64x48 and
        // counts the shots in camera.shots.
        StandInCamera camera = StandInCamera.install(surface, JPEG, 64, 48);
        // The flash button switches the CameraView to TORCH. The focal-length button shows "2x"
        // and sets the zoom to 0.2.
        publish.findViewById(R.id.iv_flash).performClick();
        assertEquals(Flash.TORCH, surface.getFlash());
        publish.findViewById(R.id.tv_focal_length).performClick();
        assertEquals("2x", text(publish, R.id.tv_focal_length));
        assertEquals(0.2f, surface.getZoom(), 0.001);
        // The first burst takes 10 shots over 10 * SHOT_MS. The screen then turns to the front
        // camera, shows a 3 in tv_content with the blur visible and hides the flash button.
        publish.findViewById(R.id.iv_start).performClick();
        advance(10 * StandInCamera.SHOT_MS);
        assertEquals(10, camera.shots);
        assertEquals(Facing.FRONT, surface.getFacing());
        assertEquals("3", text(publish, R.id.tv_content));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.blur).getVisibility());
        assertEquals(View.GONE, publish.findViewById(R.id.iv_flash).getVisibility());
        // After one second of app time the countdown shows "2".
        advance(1000);
        assertEquals("2", text(publish, R.id.tv_content));
        // 3200 ms covers the rest of the countdown plus some slack, and 10 more shot periods cover
        // the second burst, for 20 shots in total.
        advance(3200 + 10 * StandInCamera.SHOT_MS);
        assertEquals(20, camera.shots);
        // Each crash directory holds the 10 frames of one burst, and every frame's bytes equal
        // JPEG.
        for (String dir : new String[]{AppConfig.GIF_CRASH_AFTER, AppConfig.GIF_CRASH_BEFORE}) {
            assertEquals(10, new File(dir).listFiles().length);
            for (File frame : new File(dir).listFiles()) {
                assertArrayEquals(JPEG, Files.readAllBytes(frame.toPath()));
            }
        }
        // When capture ends, the screen starts PublishSureActivity and finishes itself.
        Intent sure = next(publish);
        assertEquals(PublishSureActivity.class.getName(), sure.getComponent().getClassName());
        assertTrue(publish.isFinishing());

        PublishSureActivity confirm = open(PublishSureActivity.class, sure).get();
        // The confirm screen shows the same time text as the capture screen. Its dialog's right
        // button stores 0 under isPosition.
        assertEquals(time.getText().toString(), text(confirm, R.id.tv_time));
        dialog(CommonDialog2.class).findViewById(R.id.tv_lib_common_right).performClick();
        assertEquals(0, SPUtils.getInstance().getInt("isPosition"));
        // The loading dialog closes only once both GIFs are written; a file's length alone may show it half-written.
        await(() -> new File(AppConfig.GIF_BEFORE).length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // frames() reads the whole GIF, so each file is checked to hold 19 images built from 10
        // shots.
        assertEquals(19, frames(AppConfig.GIF_AFTER));
        assertEquals(19, frames(AppConfig.GIF_BEFORE));
        CustomShowView gifs = confirm.findViewById(R.id.surface);
        // Tapping iv_after_gif makes the view's before URL point at GIF_AFTER.
        gifs.findViewById(R.id.iv_after_gif).performClick();
        assertEquals(AppConfig.GIF_AFTER, gifs.getBeforeUrl());
        confirm.findViewById(R.id.tv_all).performClick();
        confirm.findViewById(R.id.iv_publish).performClick();

        await(confirm::isFinishing);
        assertFalse(main.isFinishing());
        State.Work work = server.state().todayWork(user.id);
        // The server serves the uploaded GIFs back byte for byte: frontImgUrl holds GIF_BEFORE and
        // versoImgUrl holds GIF_AFTER.
        assertArrayEquals(Files.readAllBytes(Paths.get(AppConfig.GIF_BEFORE)), served(work.frontImgUrl));
        assertArrayEquals(Files.readAllBytes(Paths.get(AppConfig.GIF_AFTER)), served(work.versoImgUrl));
        assertEquals(0, work.showType);
        assertEquals(text(confirm, R.id.tv_address), work.city); // AMap gives no city here: none is sent
        // The site is the same value as the city, and isOnTime is 1 because the window was open.
        assertEquals(work.city, work.issuerSite);
        assertEquals(1, work.isOnTime);
        // The main screen, still open, eventually lists the new work in one of its feed lists.
        await(() -> feedShows(main, work.id));
    }

    /** Restart resumes the saved countdown (not the server's); at 0 the screen closes and its 3-2-1 stops. */
    @Test
    public void restartKeepsCountdownAndClosesAtZero() throws Exception {
        // The window has 180 s left, so the first screen stores a positive publishTime.
        openWindow(180_000);
        ActivityController<PublishActivity> first = open(PublishActivity.class, null);
        await(() -> SPUtils.getInstance().getLong("publishTime") > 0);
        // shoot runs both bursts on the first screen, and the confirm screen is opened with the
        // intent it returns.
        PublishSureActivity confirm = open(PublishSureActivity.class, shoot(first.get())).get();
        first.pause().stop().destroy();
        long saved = SPUtils.getInstance().getLong("publishTime");
        // The server's window is closed before the restart, so a positive countdown afterwards can
        // only come from the saved value.
        openWindow(0);
        confirm.findViewById(R.id.tv_restart).performClick();
        Intent restart = next(confirm);
        // The restart intent carries type 2, and the confirm screen finishes.
        assertEquals(2, restart.getIntExtra("type", 0));
        assertTrue(confirm.isFinishing());

        ActivityController<PublishActivity> again = open(PublishActivity.class, restart);
        await(() -> text(again.get(), R.id.tv_time).length() > 0);
        long resumed = SPUtils.getInstance().getLong("publishTime");
        // The resumed value is at most the saved one and less than one second below it.
        assertTrue(resumed <= saved && resumed > saved - 1000); // the server's window is closed: "0"
        // App time advances in 50 ms steps until 2500 ms or less remain.
        while (SPUtils.getInstance().getLong("publishTime") > 2500) {
            advance(50);
        }
        // A new StandInCamera counts only the shots taken on the restarted screen.
        StandInCamera camera = StandInCamera.install(again.get().findViewById(R.id.surface), JPEG, 64, 48);
        again.get().findViewById(R.id.iv_start).performClick();
        // The first burst takes 10 shot periods. The extra 1600 ms reaches 0 while the 3-2-1 is
        // still running, so the screen finishes.
        advance(10 * StandInCamera.SHOT_MS + 1600);
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();
        // After destruction, 5 s more app time adds no shots and starts no confirm screen, so the
        // 3-2-1 has stopped with the screen.
        advance(5000);
        assertEquals(10, camera.shots);
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }

    /**
     * The controller is recorded before setup, so a screen whose setup throws is still torn down.
     * The controller is returned so callers can get the activity or drive its lifecycle.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup();
    }

    /** Runs the capture with the stand-in camera; returns the intent for the confirm screen. */
    private static Intent shoot(PublishActivity publish) throws Exception {
        StandInCamera.install(publish.findViewById(R.id.surface), JPEG, 64, 48);
        publish.findViewById(R.id.iv_start).performClick();
        // 4500 ms plus 20 shot periods covers both bursts and the countdown between them;
        // publishMoment gets through the same stretch with 1000 + 3200 ms.
        advance(4500 + 20 * StandInCamera.SHOT_MS);
        return next(publish);
    }

    /** Sets today's publish window on the server so that msLeft of it remain (0: closed). */
    private static void openWindow(long msLeft) {
        synchronized (server.state()) {
            // The window start is now − PUBLISH_WINDOW_MS + msLeft, so start + PUBLISH_WINDOW_MS −
            // now = msLeft. With msLeft 180000, the window began PUBLISH_WINDOW_MS − 180000 ms
            // ago. The entry is keyed by today's date.
            server.state().publishWindows.put(LocalDate.now(), System.currentTimeMillis() - PublishRoutes.PUBLISH_WINDOW_MS + msLeft);
        }
    }

    /** Waits for the answer of the screen's AMap location client (the SDK's own timers run on the app clock). */
    private static AMapLocation fix(Activity screen) throws Exception {
        // A one-element array lets the listener lambda hand the location back to this method.
        AMapLocation[] fix = new AMapLocation[1];
        ((AMapLocationClient) field(screen, "mLocationClient")).setLocationListener(location -> fix[0] = location);
        // Each pass sleeps 100 ms of wall time and advances 1000 ms of app time. The loop fails
        // after 60 s of wall time with no answer.
        for (long end = System.currentTimeMillis() + 60_000; fix[0] == null; Thread.sleep(100)) {
            assertTrue("no location answer", System.currentTimeMillis() < end);
            advance(1000);
        }
        return fix[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass
        // throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity gets the next started one.
        await(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static Dialog dialog(Class<? extends Dialog> type) {
        // The first dialog of the given type that is still showing is returned. Dialogs that were
        // shown and closed are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest toast's text; blankj's toasts carry it in their own view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        // When no toast exists, or a toast has no view, the text comes from ShadowToast instead.
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    private static int frames(String gif) throws IOException {
        // The first GIF reader ImageIO offers is used. getNumImages(true) scans to the end of the
        // file, so a half-written GIF gives a different count or throws.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(gif))) {
            reader.setInput(in);
            return reader.getNumImages(true);
        }
    }

    private static byte[] served(String url) throws IOException {
        // This reads over HTTP exactly what the server serves at the work's URL.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** True once a feed list on the screen holds the work. */
    private static boolean feedShows(Activity activity, String workId) {
        // The list is a queue for a breadth-first walk: the index loop reads entries while
        // children are appended behind them.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Only a RecyclerView whose adapter is a DynamicStateAdapter is searched, by comparing
            // each row's id with the work id.
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DynamicStateAdapter) {
                for (Object row : ((DynamicStateAdapter) ((RecyclerView) view).getAdapter()).getData()) {
                    if (((DynamicBeam) row).getId().equals(workId)) {
                        return true;
                    }
                }
            }
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        return false;
    }

    /** Lets the app's clock run on by ms (timers, camera shots); the wall clock moves too (frames are named by it). */
    private static void advance(long ms) {
        // An ms value that is not a multiple of 50 rounds up: 1600 gives 32 steps, and 75 gives 2
        // steps, 100 ms in all.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // A 2 ms sleep per step lets wall time move as well, so 1000 ms of app time takes
                // at least 40 ms of real time.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The loop polls every 10 ms and idles the looper each time, so callbacks posted from
        // network threads run. It fails after 20 s.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A fresh TYPE_INT_RGB image is encoded in memory. An IOException becomes an
            // AssertionError, so building the class fails at once.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /**
     * Android's BitmapFactory: with inJustDecodeBounds, outWidth/outHeight are the image's own size,
     * whatever inSampleSize says (Robolectric's legacy decoder divides them too).
     */
    @Implements(BitmapFactory.class)
    public static class DecodeBounds extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeFile(String path, BitmapFactory.Options options) {
            // Full decodes, and calls with null options, go to the default decoder unchanged.
            if (options == null || !options.inJustDecodeBounds) {
                return ShadowBitmapFactory.decodeFile(path, options);
            }
            // inSampleSize is forced to 1 only for the decode and then restored, so the caller's
            // options keep their value. A 64x48 file asked for with sample 4 then reports 64x48
            // rather than 16x12.
            int sample = options.inSampleSize;
            options.inSampleSize = 1;
            Bitmap bounds = ShadowBitmapFactory.decodeFile(path, options);
            options.inSampleSize = sample;
            return bounds;
        }
    }
}
