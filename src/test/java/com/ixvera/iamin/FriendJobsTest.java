/*
 * Robolectric end-to-end tests of the friend features. Each test seeds accounts, friend requests
 * and friendships directly into the State of a StubServer, points the app at that server through
 * the "iamin.server" system property, opens the real screens, taps their views, and then checks
 * both the lists on screen and the server's state. Server answers arrive on other threads, so
 * await polls a condition while draining the main looper. Every activity opened through start is
 * recorded and destroyed after the test, and the user is logged out, so no screens or sessions
 * carry over between tests.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.ui.home.activity.*;
import com.ixvera.iamin.ui.home.bean.*;
import com.ixvera.iamin.ui.home.fragment.*;
import com.ixvera.iamin.view.SwipeMenuLayout;
import com.ixvera.stubserver.*;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Friends, requests, search, contacts, QR scan and invitations, from their screens to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {
    /**
     * setUp resets these for each test. phones counts the accounts made by user, so each account
     * gets a distinct phone number.
     */
    private StubServer server;
    private State state;
    private State.Account me;
    private int phones;
    /**
     * Holds every controller created by start, so tearDown can take each one through pause, stop
     * and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so no accounts, requests or friendships carry over. The
        // property is set before any screen is started.
        server = StubServer.start();
        System.setProperty("iamin.server", server.url());
        state = server.state();
        me = user("我");
        // Signs "me" in locally with a session token that the server's State issued, so the app's
        // requests carry a token the server knows, and no login screen is needed.
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(String.format(
                "{\"id\":\"%s\",\"nickName\":\"%s\",\"invitationCode\":\"%s\",\"userToken\":\"%s\"}",
                me.id, me.nickName, me.invitationCode, state.newSession(me)), UserInfo.class));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> activity : started) {
            activity.pause().stop().destroy(); // leaves no screen registered with EventBus
        }
        // These steps undo setUp, so the next test starts signed out, with a new server.
        AccountManger.getInstance().logout();
        server.stop();
        System.clearProperty("iamin.server");
    }

    @Test
    public void recommendedUsersAddedOrDismissed() throws Exception {
        // Cid already has a request from me and is still expected among the three suggestions,
        // while adding him again later is refused.
        State.Account a = user("Ann"), b = user("Bob"), c = user("Cid");
        request(me, c);
        Fragment page = page(friends(-1), SuggestFragment.class);
        BaseQuickAdapter<?, ?> list = adapter(page, R.id.rv_content);
        await(() -> list.getData().size() == 3);
        // Row 1 is Bob. Deleting him records a dismissal on the server and removes only his row.
        click(page, R.id.rv_content, 1, R.id.img_delete);
        await(() -> list.getData().size() == 2);
        assertTrue(state.dismissedRecommendations.get(me.id).contains(b.id));
        assertEquals("[Ann, Cid]", names(list));
        click(page, R.id.rv_content, 0, R.id.bnt_add_friend);
        await(() -> list.getData().size() == 1);
        assertNotNull(state.friendRequest(me.id, a.id));
        assertEquals("[Cid]", names(list));
        // Cid is now row 0. The server already holds my request to him, so the toast appears and
        // the row stays.
        click(page, R.id.rv_content, 0, R.id.bnt_add_friend);
        assertEquals("已发送过申请", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getData().size());
    }

    @Test
    public void searchAddsUserAndEmptyTextRestoresSuggestions() throws Exception {
        State.Account zoe = user("Zoe");
        Fragment page = page(friends(-1), SuggestFragment.class);
        EditText search = page.getView().findViewById(R.id.et_input_search);
        // Typing alone starts the search. results gives -1 until the search list has an adapter.
        search.setText("Zo");
        await(() -> results(page) == 1);
        // While results are shown, the suggestion block is hidden. Clearing the text brings it
        // back and hides the result list.
        assertEquals(View.GONE, page.getView().findViewById(R.id.layout_view).getVisibility());
        assertEquals("添加", rowText(page, R.id.rv_content_search, 0, R.id.bnt_add_friend));
        click(page, R.id.rv_content_search, 0, R.id.bnt_add_friend);
        await(() -> state.friendRequest(me.id, zoe.id) != null);
        search.setText("");
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.layout_view).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.rv_content_search).getVisibility());
    }

    @Test
    public void phoneContactsAddedOrInvitedBySms() throws Exception {
        State.Account kim = user("Kim");
        // Kim's number is stored with a space after the third digit, yet his row is expected to
        // show 添加 like a known user, so the match must ignore the space. Lee's number belongs to
        // no account.
        contacts(new Object[]{"Kim", kim.mobile.substring(0, 3) + " " + kim.mobile.substring(3)}, new Object[]{"Lee", "13911112222"});
        FriendActivity activity = friends(-1);
        Fragment page = page(activity, SuggestFragment.class);
        openBook(page);
        // openBook confirms the app's own prompt first, then the activity asks the system.
        // Robolectric does not deliver the user's answer on its own, so the test grants the
        // permission and calls onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        grant(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        BaseQuickAdapter<?, ?> book = adapter(page, R.id.rv_content_book);
        await(() -> book.getData().size() == 2);
        assertEquals("添加", rowText(page, R.id.rv_content_book, 0, R.id.bnt_add_friend));
        click(page, R.id.rv_content_book, 0, R.id.bnt_add_friend);
        await(() -> state.friendRequest(me.id, kim.id) != null);
        // Lee has no account, so his button invites instead, by an SMS intent whose body holds the
        // download link.
        assertEquals("邀请", rowText(page, R.id.rv_content_book, 1, R.id.bnt_add_friend));
        click(page, R.id.rv_content_book, 1, R.id.bnt_add_friend);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // Joining action, target and body into one string lets a single assertion show all three.
        assertEquals(Intent.ACTION_SENDTO + " smsto:13911112222 http://app.example/h5/download.html",
                sms.getAction() + " " + sms.getDataString() + " " + sms.getStringExtra("sms_body"));
    }

    @Test
    public void contactsDeniedLoadNothingAndGrantedLoadAtOnce() throws Exception {
        contacts(new Object[]{"Lee", "13911112222"});
        FriendActivity activity = friends(-1);
        Fragment page = page(activity, SuggestFragment.class);
        openBook(page);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // idle runs anything already posted, so the empty count is checked after the denial has
        // been handled.
        idle();
        assertEquals(0, adapter(page, R.id.rv_content_book).getData().size());
        grant(Manifest.permission.READ_CONTACTS);
        openBook(page);
        await(() -> adapter(page, R.id.rv_content_book).getData().size() == 1);
        // The same request object means opening the book a second time, with the permission now
        // held, loads the contacts without asking again.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void sentRequestWithdrawn() throws Exception {
        State.Account a = user("Ann"), b = user("Bob");
        request(me, a);
        request(me, b);
        View decor = start(FriendRequestActivity.class, null).getWindow().getDecorView();
        BaseQuickAdapter<?, ?> list = adapter(decor, R.id.rv_content);
        await(() -> list.getData().size() == 2);
        assertEquals("撤销", rowText(decor, R.id.rv_content, 1, R.id.bnt_add_friend));
        click(decor, R.id.rv_content, 1, R.id.bnt_add_friend);
        await(() -> list.getData().size() == 1);
        assertNull(state.friendRequest(me.id, b.id));
        assertNotNull(state.friendRequest(me.id, a.id));
        assertEquals("[Ann]", names(list));
    }

    @Test
    public void requestSettledOnItsProfileLeavesTheReloadedLists() throws Exception {
        State.Account a = user("Ann"), b = user("Bob"), c = user("Cid"), d = user("Dan");
        request(a, me);
        request(b, me);
        request(me, c);
        request(me, d);
        FriendActivity activity = friends(2);
        View received = page(activity, RequestFragment.class).getView();
        // Bob's profile is opened from the received list before Ann's row is accepted, so the list
        // reloads with Bob at a new index. Settling his request on the profile must still remove
        // his row from that reloaded list.
        UserHomePageActivity bob = profileAfterReload(activity, received, 0, R.id.bnt_ok);
        await(() -> bob.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        tap(bob.findViewById(R.id.bnt_agree));
        await(() -> state.areFriends(me.id, b.id) && adapter(received, R.id.rv_content).getData().isEmpty());

        FriendRequestActivity sent = start(FriendRequestActivity.class, null);
        View decor = sent.getWindow().getDecorView();
        // The same check on the sent list: row 1 (Dan) is opened through its rl_layout, and row 0
        // (Cid) is withdrawn.
        UserHomePageActivity dan = profileAfterReload(sent, decor, R.id.rl_layout, R.id.bnt_add_friend);
        await(() -> dan.findViewById(R.id.bnt_cancel_apply).getVisibility() == View.VISIBLE);
        tap(dan.findViewById(R.id.bnt_cancel_apply));
        await(() -> state.friendRequest(me.id, d.id) == null && adapter(decor, R.id.rv_content).getData().isEmpty());
    }

    @Test
    public void friendRemovedBySwipeAndHomePageOpened() throws Exception {
        State.Account a = user("Ann"), b = user("Bob");
        // Friendships are written straight into the State, without any request.
        state.befriend(me.id, a.id);
        state.befriend(me.id, b.id);
        FriendActivity activity = friends(1);
        Fragment page = page(activity, FriendFragment.class);
        BaseQuickAdapter<?, ?> list = adapter(page, R.id.rv_content);
        await(() -> list.getData().size() == 2);
        // Row 1 is Bob. The swipe moves left from x 300 to x 20, which should scroll the row open
        // to show its delete item.
        SwipeMenuLayout row = (SwipeMenuLayout) row(page.getView(), R.id.rv_content, 1).findViewById(R.id.swipe_layout);
        swipe(row, 300, 20);
        assertTrue(row.getScrollX() > 0);
        tap(row.findViewById(R.id.item_delete));
        // Deleting asks for confirmation first.
        confirm();
        await(() -> list.getData().size() == 1);
        assertFalse(state.areFriends(me.id, b.id));
        assertEquals(a.id, ((FriendsBean.RecordsBean) list.getData().get(0)).getId());
        // Tapping the one remaining row opens Ann's home page. Here user_type is "0", while
        // myQrCodeShownSavedAndShared opens my own page with "1".
        click(page, R.id.rv_content, 0, R.id.item_Layout);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(a.id, home.getStringExtra("user_id"));
        assertEquals("0", home.getStringExtra("user_type"));
    }

    @Test
    public void receivedRequestsReadAcceptedAndRefused() throws Exception {
        State.Account a = user("Ann"), b = user("Bob");
        request(a, me);
        request(b, me);
        Fragment page = page(friends(2), RequestFragment.class);
        BaseQuickAdapter<?, ?> list = adapter(page, R.id.rv_content);
        // Opening the list marks each received request as read on the server, so the wait covers
        // both the rows and that flag.
        await(() -> list.getData().size() == 2 && state.friendRequest(a.id, me.id).read);
        assertTrue(state.friendRequest(b.id, me.id).read);
        // bnt_ok on row 0 accepts Ann. After her row leaves, row 0 is Bob, and bnt_add_friend on
        // it refuses him after a prompt whose text is checked.
        click(page, R.id.rv_content, 0, R.id.bnt_ok);
        await(() -> list.getData().size() == 1);
        assertTrue(state.areFriends(me.id, a.id));
        click(page, R.id.rv_content, 0, R.id.bnt_add_friend);
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_lib_common_content);
        assertEquals("确定拒绝其好友申请吗？", prompt.getText().toString());
        confirm();
        await(() -> list.getData().isEmpty());
        assertNull(state.friendRequest(b.id, me.id));
        assertFalse(state.areFriends(me.id, b.id));
    }

    @Test
    public void scannedQrCodeAddsFriend() throws Exception {
        State.Account a = user("Ann");
        // Set so the details screen has a synopsis to show.
        a.synopsis = "hello";
        FriendActivity friends = friends(-1);
        // img_more only has to start the scanner, which is checked from the recorded intent. The
        // scanner is then started separately, with the camera granted so that it does not ask.
        tap(friends.findViewById(R.id.img_more));
        assertEquals(QrCoderActivity.class.getName(), shadowOf(friends).getNextStartedActivity().getComponent().getClassName());
        grant(Manifest.permission.CAMERA);
        QrCoderActivity scanner = start(QrCoderActivity.class, null);
        ((ZBarView) scanner.findViewById(R.id.zbarview)).decodeQRCode(ZXingUtils.createQRCode(state.shareLink(a), 300));
        Intent details = shadowOf(scanner).getNextStartedActivity();
        assertTrue(scanner.isFinishing());
        // Robolectric does not start the next activity on its own, so the recorded intent is
        // started by hand here and in the other tests.
        SweepCodeDetailsActivity card = start(SweepCodeDetailsActivity.class, details);
        await(() -> "Ann".contentEquals(((TextView) card.findViewById(R.id.tv_user_name)).getText()));
        assertEquals("hello", ((TextView) card.findViewById(R.id.tv_context)).getText().toString());
        tap(card.findViewById(R.id.bnt_add_friend));
        await(card::isFinishing);
        assertNotNull(state.friendRequest(me.id, a.id));
    }

    @Test
    public void qrFromGalleryReadAndForeignCodeRefused() throws Exception {
        State.Account a = user("Ann");
        grant(Manifest.permission.CAMERA);
        QrCoderActivity scanner = start(QrCoderActivity.class, null);
        ((ZBarView) scanner.findViewById(R.id.zbarview)).decodeQRCode(ZXingUtils.createQRCode("http://app.example/h5/share.html?id=1", 300));
        assertEquals("无法识别该二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        // A valid code for Ann is saved as a PNG in the cache directory, so it can be returned as
        // the picture picked from the gallery.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ZXingUtils.createQRCode(state.shareLink(a), 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(scanner.findViewById(R.id.img_more));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_lib_bottom_list)).getChildAt(0).performClick();
        Intent gallery = shadowOf(scanner).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        // Answers that request the way the picture selector would, with the saved file's path. The
        // scanner should decode the picture and open Ann's details.
        shadowOf(scanner).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Intent details = shadowOf(scanner).getNextStartedActivity();
        assertEquals(SweepCodeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(a.id, details.getStringExtra("user_id"));
    }

    @Test
    public void cameraDeniedIsAskedAgainUntilRefusedForGood() {
        // No camera grant this time, so the scanner asks as soon as it starts.
        QrCoderActivity scanner = start(QrCoderActivity.class, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        ShadowApplicationPackageManager packages = (ShadowApplicationPackageManager) shadowOf(scanner.getPackageManager());
        // With a rationale to show, a denial makes the scanner ask again, which gives a new
        // request object. Without one, neither the denial nor the empty result asks again, so the
        // last request stays the same object.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadowOf(scanner).getLastRequestedPermission();
        assertNotSame(asked, again);
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false); // "don't ask again"
        scanner.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        scanner.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, new int[0]); // interrupted
        assertSame(again, shadowOf(scanner).getLastRequestedPermission());
    }

    @Test
    public void inviteFriendsCopiesCodeAndSharesLink() throws Exception {
        InviteFriendsActivity activity;
        synchronized (state) { // not answered yet: no code to copy, no link to share
            activity = start(InviteFriendsActivity.class, null);
            tap(activity.findViewById(R.id.bnt_copy_code));
            assertEquals("正在获取邀请码，请稍后", ShadowToast.getTextOfLatestToast());
            tap(activity.findViewById(R.id.bnt_invite_app));
            assertEquals("正在获取分享链接，请稍后", ShadowToast.getTextOfLatestToast());
        }
        // The server keeps every link it hands out in shareLinks, so a link for me means the
        // server has answered.
        await(() -> state.shareLinks.containsValue(me.id));
        assertEquals("我", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("邀请码：" + me.invitationCode, ((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString());
        tap(activity.findViewById(R.id.bnt_copy_code));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the invitation code with ## on both sides.
        assertEquals("##" + me.invitationCode + "##", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        await(() -> { // the server has handed out the link; its answer may not have reached the app yet
            tap(activity.findViewById(R.id.bnt_invite_app));
            return ShadowDialog.getLatestDialog() != null;
        });
        // Row 0 of the share sheet. The test expects the toast that says this share target is not
        // available.
        shareTarget(0);
        assertEquals("微信分享不可用，未能分享到微信好友", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.bnt_invite_friend));
        assertEquals(InviteFriendH5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteByQrAndPosterSaved() throws Exception {
        // The invite page draws a QR code of my share link. qr decodes the image so that text is
        // compared, not pixels.
        InviteFriendH5Activity invite = start(InviteFriendH5Activity.class, null);
        String link = state.shareLink(me);
        await(() -> link.equals(qr(invite.findViewById(R.id.img_user_qr_code))));
        tap(invite.findViewById(R.id.bnt_share));
        // Row 2 of the share sheet opens the poster screen. Storage is granted before that screen
        // starts, so saving does not prompt.
        shareTarget(2);
        Intent poster = shadowOf(invite).getNextStartedActivity();
        assertEquals(SharePhotoActivity.class.getName(), poster.getComponent().getClassName());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharePhotoActivity share = start(SharePhotoActivity.class, poster);
        // gallery is set up before saving, so the picture written lands in this stream. A
        // non-empty stream means bytes were written.
        ByteArrayOutputStream picture = gallery();
        await(() -> link.equals(qr(share.findViewById(R.id.img_user_qr_code))));
        tap(share.findViewById(R.id.bnt_share));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(picture.size() > 0);
    }

    @Test
    public void myQrCodeShownSavedAndShared() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class)
                .putExtra("user_id", me.id).putExtra("user_type", "1");
        // My own home page: my id with user_type "1".
        UserHomePageActivity home = start(UserHomePageActivity.class, intent);
        tap(home.findViewById(R.id.my_qr_code));
        // The QR card shows in a PopupWindow, which is found through the shadow application.
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        await(() -> state.shareLink(me).equals(qr(view.findViewById(R.id.img_qr_code))));
        ByteArrayOutputStream picture = gallery();
        tap(view.findViewById(R.id.bnt_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(picture.size() > 0);
        tap(view.findViewById(R.id.bnt_invite));
        // Inviting closes the popup before the share sheet opens.
        assertFalse(popup.isShowing());
        shareTarget(1);
        assertEquals("微信分享不可用，未能分享到朋友圈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingFriendOrAskerAndStaleRowEvents() throws Exception {
        // Ann is already a friend, and Bob has asked me.
        State.Account a = user("Ann"), b = user("Bob");
        state.befriend(me.id, a.id);
        request(b, me);
        FriendActivity activity = friends(-1);
        BaseQuickAdapter<?, ?> received = adapter(page(activity, RequestFragment.class), R.id.rv_content);
        await(() -> received.getData().size() == 1);
        EventBus.getDefault().post(new MessageEvent(16)); // a request settled on a profile
        assertEquals(1, received.getData().size()); // no row opened here: none goes
        Fragment page = page(activity, SuggestFragment.class);
        EditText search = page.getView().findViewById(R.id.et_input_search);
        search.setText("Ann");
        await(() -> results(page) == 1);
        // Searching for a friend shows 已添加. Clicking it must change nothing on the server, as the
        // final checks show.
        assertEquals("已添加", rowText(page, R.id.rv_content_search, 0, R.id.bnt_add_friend));
        click(page, R.id.rv_content_search, 0, R.id.bnt_add_friend);
        search.setText("Bob");
        await(() -> names(adapter(page, R.id.rv_content_search)).equals("[Bob]"));
        // Adding Bob, who has already asked me, makes us friends straight away and uses up his
        // request, so friendRequests ends empty.
        click(page, R.id.rv_content_search, 0, R.id.bnt_add_friend);
        await(() -> state.areFriends(me.id, b.id));
        assertTrue(state.friendRequests.isEmpty());
        assertTrue(state.areFriends(me.id, a.id));
    }

    // --- helpers ---

    private State.Account user(String nick) {
        // Changes to the shared State are made under its lock, here and in request.
        synchronized (state) {
            // Example: the third account of a test gets a number ending in 0003, eleven digits in
            // all. phones starts again at zero for each test, like the server.
            State.Account account = state.signUp("1380000" + String.format("%04d", ++phones));
            account.nickName = nick;
            return account;
        }
    }

    private void request(State.Account from, State.Account to) {
        synchronized (state) {
            State.FriendRequest request = new State.FriendRequest();
            request.fromId = from.id;
            request.toId = to.id;
            state.friendRequests.add(request);
        }
    }

    private FriendActivity friends(int position) {
        // position is the tab opened first. Tests pass -1, 1 and 2, while page finds fragments by
        // class whatever tab is showing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendActivity.class).putExtra("position", position);
        return start(FriendActivity.class, intent);
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The controller is recorded before setup creates and resumes the activity, so tearDown
        // still sees it.
        started.add(Robolectric.buildActivity(cls, intent));
        return cls.cast(started.get(started.size() - 1).setup().get());
    }

    /**
     * Of a two-row request list: opens row 1's profile (tapping its view {@code open}, 0: the row),
     * acts on row 0 with {@code act} so that the list loads again, then shows that profile.
     */
    private UserHomePageActivity profileAfterReload(Activity screen, View root, int open, int act) throws Exception {
        // Requires a list with exactly two rows.
        BaseQuickAdapter<?, ?> list = adapter(root, R.id.rv_content);
        await(() -> list.getData().size() == 2);
        View opener = row(root, R.id.rv_content, 1);
        (open == 0 ? opener : opener.findViewById(open)).performClick();
        // The profile intent is taken before row 0 is acted on, so it is for row 1 as it was. The
        // profile starts only after the list has reloaded to one row.
        Intent profile = shadowOf(screen).getNextStartedActivity();
        click(root, R.id.rv_content, 0, act);
        await(() -> list.getData().size() == 1);
        return start(UserHomePageActivity.class, profile);
    }

    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> cls) {
        // Searches every fragment the manager holds, so the tab need not be selected. The first
        // fragment of the class wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView recycler(View root, int listId) {
        // The id may name a wrapper, such as the paged list layout, rather than the RecyclerView
        // itself, so find searches below it for the first RecyclerView.
        return (RecyclerView) find(root.findViewById(listId), RecyclerView.class);
    }

    private static BaseQuickAdapter<?, ?> adapter(Object owner, int listId) {
        // owner is a Fragment, whose view is used, or a View.
        return (BaseQuickAdapter<?, ?>) recycler(root(owner), listId).getAdapter();
    }

    private static View root(Object owner) {
        return owner instanceof Fragment ? ((Fragment) owner).getView() : (View) owner;
    }

    private static View row(View root, int listId, int position) {
        return row(recycler(root, listId), position);
    }

    /** The row, laid out as on a screen (pages off screen are not laid out). */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out at 480 by 2000, so view holders exist for the few rows these tests
        // use. Without this, findViewHolderForAdapterPosition could return null for a page that is
        // not shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Object owner, int listId, int position, int viewId) {
        row(root(owner), listId, position).findViewById(viewId).performClick();
    }

    private static String rowText(Object owner, int listId, int position, int viewId) {
        return ((TextView) row(root(owner), listId, position).findViewById(viewId)).getText().toString();
    }

    private static String names(BaseQuickAdapter<?, ?> list) {
        StringBuilder names = new StringBuilder();
        for (Object item : list.getData()) {
            // Every item is cast to SuggestBean, so this works only on lists of that type.
            names.append(names.length() == 0 ? "" : ", ").append(((SuggestBean) item).getNickName());
        }
        return "[" + names + "]";
    }

    private static View find(View view, Class<?> type) {
        // Depth first: the view itself, then each child in order, and the first match is returned.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a target in the share sheet that is showing. */
    private static void shareTarget(int position) {
        // The share sheet is the latest dialog, and its targets are rows of the first RecyclerView
        // in its window.
        row((RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), position).performClick();
    }

    private static void swipe(View row, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // All three events are at y 10 and spaced 300 ms apart. The looper then runs for one
        // second so the row can settle.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, to, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, to, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of the QR code an ImageView shows, or null. */
    private static String qr(View view) {
        // Gives null while no bitmap is shown yet, so await keeps polling.
        if (!(((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // PURE_BARCODE tells the reader the image holds only the code, as generated images do.
            // Any decoding failure also gives null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Phone contacts as the ContactsContract provider would give them: {name, number} rows. */
    private static void contacts(Object[]... rows) {
        // Robolectric creates the provider itself, so its rows are passed through a static field.
        // The provider is registered under the contacts authority.
        Device.rows = rows;
        Robolectric.setupContentProvider(Device.class, "com.android.contacts");
    }

    /** The phone's gallery (MediaStore): what a saved picture is written to. */
    private static ByteArrayOutputStream gallery() {
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The same provider class is registered under "media". Its insert returns SAVED, and the
        // stream registered for SAVED takes the bytes written there.
        Robolectric.setupContentProvider(Device.class, "media");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Device.SAVED, picture);
        return picture;
    }

    /** Stand-in for the device's contacts and media providers. */
    public static class Device extends ContentProvider {
        static final Uri SAVED = Uri.parse("content://media/external/images/media/1");
        static Object[][] rows;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // display_name and data1 are the column names ContactsContract uses for a contact's
            // name and number.
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return SAVED; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 1; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
    }

    private static void openBook(Fragment page) {
        page.getView().findViewById(R.id.open_Book).performClick();
        // The app shows its own prompt before asking the system, so the prompt has to be
        // confirmed.
        confirm();
    }

    /** The right button ("授权", "确认") of the prompt showing. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lib_common_right).performClick();
    }

    private static void grant(String... permissions) {
        // Granted for the whole application, so later permission checks by any screen succeed.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Rows of the search results, -1 before the first answer. */
    private static int results(Fragment page) {
        // The adapter is null until the first search answer arrives.
        BaseQuickAdapter<?, ?> list = adapter(page, R.id.rv_content_search);
        return list == null ? -1 : list.getData().size();
    }

    /** A click; ButterKnife takes one click per main-looper turn. */
    private static void tap(View view) {
        // A view with no click listener returns false and fails the test. idle then drains the
        // looper so the next tap is accepted.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, which is about five seconds. Each round runs the
        // main looper so that callbacks posted from network threads are delivered. The final check
        // outside the loop gives the failure message.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
