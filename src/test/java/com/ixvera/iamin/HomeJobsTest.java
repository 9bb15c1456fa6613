/*
 * Robolectric tests of the home page, interaction messages, memory calendar and day list, run
 * against a StubServer that starts once for the whole class. Before each test a new account is
 * signed in as `me`. A test seeds the server's State directly, or calls the server over HTTP as
 * another account, then builds activities and polls the UI until it shows the result. Every read
 * or write of State goes through `sync`, which locks on it. `await` sleeps in real time so server
 * threads can answer, and advances the main looper so the app processes those answers.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.ixvera.dome.settings.FeedBackActivity;
import com.ixvera.dome.settings.SettingActivity;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.ui.MainActivity;
import com.ixvera.iamin.ui.home.activity.DynamicDetailActivity;
import com.ixvera.iamin.ui.home.activity.FriendActivity;
import com.ixvera.iamin.ui.home.activity.ReCallListActivity;
import com.ixvera.iamin.ui.home.activity.RecallActivity;
import com.ixvera.iamin.ui.home.activity.TheInteractiveMessageActivity;
import com.ixvera.iamin.ui.home.activity.UserHomePageActivity;
import com.ixvera.stubserver.State;
import com.ixvera.utils.ProgressUtils;
import com.ixvera.stubserver.StubServer;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** User home page, interaction messages and memories, from their screens to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Created in startServer and stopped in stopServer, so every test in the class talks to the
     * same server and its accumulated data.
     */
    private static StubServer server;
    /**
     * The server's in-memory model, shared with its threads; the report test holds this object's
     * lock to keep a page's request from being answered.
     */
    private static State state;
    /**
     * Never reset between tests, so each sign-up in a class run gets a new phone number: the first
     * is 13700000001, the twelfth 13700000012.
     */
    private static int phones;
    /**
     * The account the app acts as in the current test, replaced in signIn before every test.
     */
    private State.Account me;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Publishes the stub server's URL as a system property for as long as the class runs;
        // stopServer clears it again.
        System.setProperty("iamin.server", server.url());
        state = server.state();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("iamin.server");
    }

    /** The one loading dialog is app-wide: none is left to a later test. */
    @After
    public void closeLoadingDialog() {
        ProgressUtils.dismissDialog();
    }

    @Before
    public void signIn() {
        // A fresh account per test keeps friends, moments and messages made by earlier tests out
        // of this test's screens.
        me = user("我");
        SPUtils.getInstance().put("isFirst", true);
        // The app's current user is built from JSON carrying the id, a nickname and the token of a
        // new server session, so app requests reach the server as `me`.
        AccountManger.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"" + me.id + "\",\"nickName\":\"我\",\"userToken\":\""
                + sync(() -> state.newSession(me)) + "\"}", UserInfo.class));
    }

    @Test
    public void ownPageFromTheAvatarShowsTodaysMomentAndTheMessagesBadge() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.riv_header).performClick();
        // Tapping the avatar starts the user page with user_type "1", the same value `home` uses
        // for one's own page.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("user_type"));
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        await(() -> text(page, R.id.tv_user_name).equals("我"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_publish).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bnt_add_friend).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.my_qr_code).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_rili).getVisibility());

        // Posted zero minutes ago, so it is a moment of today.
        State.Work work = post(me, "早安", 0);
        // A type "4" comment from a friend on my moment puts one message for me on the server,
        // which the badge below counts.
        api(friend("Bob"), "comment/commentRecord/add", "worksId", work.id, "type", "4", "content", "好看");
        // The first page loaded before the post, so a second page is built from the same intent to
        // fetch the new data.
        UserHomePageActivity again = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        await(() -> adapter(again, R.id.rv_content).getData().size() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.no_publish).getVisibility());
        assertEquals("早安", text(row(again, R.id.rv_content, 0), R.id.input_context));
        await(() -> "1".equals(text(again, R.id.tv_message_num)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_message_num).getVisibility());
        // On my own page the more button opens settings; on someone else's page it opens the
        // report popup instead.
        click(again, R.id.img_more);
        assertEquals(SettingActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileSendsWithdrawsAcceptsAndRefusesRequests() throws Exception {
        State.Account ann = user("Ann");
        UserHomePageActivity page = home(ann);
        await(() -> text(page, R.id.tv_user_name).equals("Ann"));
        // Sending a request swaps the add button for the withdraw button and leaves a stored
        // request from me to Ann.
        click(page, R.id.bnt_add_friend);
        await(() -> page.findViewById(R.id.bnt_cancel_apply).getVisibility() == View.VISIBLE);
        assertEquals("操作成功", toast());
        assertNotNull(sync(() -> state.friendRequest(me.id, ann.id)));
        assertEquals(View.GONE, page.findViewById(R.id.bnt_add_friend).getVisibility());
        click(page, R.id.bnt_cancel_apply);
        await(() -> page.findViewById(R.id.bnt_add_friend).getVisibility() == View.VISIBLE);
        assertNull(sync(() -> state.friendRequest(me.id, ann.id)));

        State.Account cara = user("Cara");
        post(cara, "Cara的瞬间", 0);
        // Cara's own request to me is what makes her page show the accept and refuse bar.
        api(cara, "friend/friend/add", "targetUserId", me.id);
        UserHomePageActivity asked = home(cara);
        await(() -> asked.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        click(asked, R.id.bnt_agree);
        await(() -> adapter(asked, R.id.rv_content).getData().size() == 1);
        assertTrue(sync(() -> state.areFriends(me.id, cara.id)));
        assertEquals(View.GONE, asked.findViewById(R.id.ll_apply).getVisibility());

        State.Account dan = user("Dan");
        api(dan, "friend/friend/add", "targetUserId", me.id);
        UserHomePageActivity refusing = home(dan);
        await(() -> refusing.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        click(refusing, R.id.bnt_refused);
        // Refusing asks for confirmation; the right-hand button of the common dialog confirms.
        ShadowDialog.getLatestDialog().findViewById(com.ixvera.widget.R.id.tv_lib_common_right).performClick();
        await(() -> refusing.findViewById(R.id.bnt_add_friend).getVisibility() == View.VISIBLE);
        // After refusal the request is gone and no friendship exists, so the add button returns.
        assertNull(sync(() -> state.friendRequest(dan.id, me.id)));
        assertFalse(sync(() -> state.areFriends(me.id, dan.id)));
    }

    @Test
    public void reportOpensFeedbackWithTypeOneAndTheirId() throws Exception {
        State.Account ann = user("Ann");
        UserHomePageActivity page = home(ann);
        await(() -> text(page, R.id.tv_user_name).equals("Ann"));
        click(page, R.id.img_more);
        // The popup is looked up through the application's shadow, which tracks the most recent
        // popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.bnt_report).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries type 1 and the profile owner's id under "id".
        assertEquals(1, report.getIntExtra("type", 0));
        assertEquals(ann.id, report.getStringExtra("id"));
        assertFalse(popup.isShowing());
        UserHomePageActivity early;
        synchronized (state) { // their page not answered yet
            early = home(ann);
            click(early, R.id.img_more);
        }
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bnt_report).performClick();
        // Even while the profile request is unanswered, the report already carries Ann's id.
        assertEquals(ann.id, shadowOf(early).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void signatureIsEditedOnMyPageOnlyAndNeverEmpty() throws Exception {
        UserHomePageActivity page = home(me);
        await(() -> text(page, R.id.tv_user_name).equals("我"));
        click(page, R.id.tv_user_signature);
        Dialog editor = ShadowDialog.getLatestDialog();
        assertTrue(editor instanceof com.ixvera.iamin.dialog.InputContentDialog);
        // Saving an empty signature is refused with a toast, and the editor stays open.
        editor.findViewById(R.id.sava).performClick();
        assertEquals("请输入配文", toast());
        assertTrue(editor.isShowing());
        ((EditText) editor.findViewById(R.id.content)).setText("今天也要开心");
        editor.findViewById(R.id.sava).performClick();
        await(() -> text(page, R.id.tv_user_signature).equals("今天也要开心"));
        // The server's account record holds the new signature, not just the screen.
        assertEquals("今天也要开心", sync(() -> me.synopsis));
        assertEquals("签名修改", toast());

        State.Account ann = user("Ann");
        UserHomePageActivity theirs = home(ann);
        await(() -> text(theirs, R.id.tv_user_name).equals("Ann"));
        // Noting the latest dialog before the tap shows that tapping another user's signature
        // opens no editor.
        Dialog latest = ShadowDialog.getLatestDialog();
        click(theirs, R.id.tv_user_signature);
        assertSame(latest, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backgroundIsUploadedAndADamagedFileRefused() throws Exception {
        UserHomePageActivity page = home(me);
        await(() -> text(page, R.id.tv_user_name).equals("我"));
        // createTempFile makes a zero-length file, which the page rejects as damaged.
        File empty = File.createTempFile("empty", ".png");
        pick(page, empty);
        assertEquals("所选图片已损坏", toast());
        File picture = File.createTempFile("background", ".png");
        // 4096 zero bytes are enough to pass as a non-empty picture.
        Files.write(picture.toPath(), new byte[4096]);
        pick(page, picture);
        await(() -> "背景修改成功".equals(toast()));
        // The file id is the path segment after /files/; for example ".../files/abc/x.png" yields
        // "abc".
        String id = sync(() -> me.backGround).replaceAll(".*/files/([^/]+)/.*", "$1");
        // The stored upload has exactly the bytes written above.
        assertEquals(4096, sync(() -> state.files.get(id)).bytes.length);
    }

    @Test
    public void captionOfMyMomentIsEdited() throws Exception {
        State.Work work = post(me, "旧配文", 0);
        UserHomePageActivity page = home(me);
        await(() -> adapter(page, R.id.rv_content).getData().size() == 1);
        // Tapping the caption of my own moment opens the same input dialog that the signature
        // uses.
        row(page, R.id.rv_content, 0).findViewById(R.id.input_context).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.content)).setText("新配文");
        editor.findViewById(R.id.sava).performClick();
        await(() -> "保存成功".equals(toast()));
        // `post` returns the object kept in state.works, so the server's edit shows in this field.
        assertEquals("新配文", work.title);
        assertEquals("新配文", text(row(page, R.id.rv_content, 0), R.id.input_context));
    }

    @Test
    public void messagesAreReadListedByTenAndATapOpensWhatTheyAreAbout() throws Exception {
        State.Work work = post(me, "瞬间", 0);
        State.Account bob = friend("Bob");
        // Ten comments fill exactly one page of the message list.
        for (int i = 1; i <= 10; i++) api(bob, "comment/commentRecord/add", "worksId", work.id, "type", "4", "content", "评论" + i);
        api(user("Cara"), "friend/friend/add", "targetUserId", me.id);
        State.Account dan = user("Dan");
        // A request from me to Dan is inserted directly; Dan's check with state "1" accepts it,
        // which gives me an acceptance message. With Cara's request that makes twelve messages.
        sync(() -> { State.FriendRequest mine = new State.FriendRequest(); mine.fromId = me.id; mine.toId = dan.id; return state.friendRequests.add(mine); });
        api(dan, "friend/friend/check", "state", "1", "targetUserId", me.id);
        UserHomePageActivity page = home(me);
        await(() -> "10".equals(text(page, R.id.tv_message_num)));
        click(page, R.id.img_message);
        Intent intent = shadowOf(page).getNextStartedActivity();
        TheInteractiveMessageActivity messages = Robolectric.buildActivity(TheInteractiveMessageActivity.class, intent).setup().get();
        await(() -> adapter(messages, R.id.rv_content).getData().size() == 10);
        // Once the list has opened, each message to me is marked read exactly when its type is
        // neither 1 nor 2.
        assertTrue(sync(() -> state.messages.stream().allMatch(m -> !m.toId.equals(me.id) || m.read == !m.type.matches("[12]"))));
        // Loading more fetches the second page, which brings the two friend-related messages: 10 +
        // 2 = 12.
        assertTrue(((CustomRecyclerView) messages.findViewById(R.id.rv_content)).getRefreshView().autoLoadMore());
        await(() -> adapter(messages, R.id.rv_content).getData().size() == 12);

        // The newest message is first; tapping the acceptance deletes it and opens nothing.
        assertEquals("通过了你的好友申请", text(row(messages, R.id.rv_content, 0), R.id.tv_comment));
        row(messages, R.id.rv_content, 0).performClick();
        await(() -> adapter(messages, R.id.rv_content).getData().size() == 11);
        assertNull(shadowOf(messages).getNextStartedActivity());
        assertEquals("请求添加你为好友", text(row(messages, R.id.rv_content, 0), R.id.tv_comment));
        row(messages, R.id.rv_content, 0).performClick();
        await(() -> adapter(messages, R.id.rv_content).getData().size() == 10);
        // Tapping the friend request deletes it and opens the friends screen at position 2.
        Intent friends = shadowOf(messages).getNextStartedActivity();
        assertEquals(FriendActivity.class.getName(), friends.getComponent().getClassName());
        assertEquals(2, friends.getIntExtra("position", 0));
        row(messages, R.id.rv_content, 0).performClick();
        await(() -> adapter(messages, R.id.rv_content).getData().size() == 9);
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A comment opens its moment, passing the moment's id under the extra key "dyanmic_id" as
        // spelled.
        assertEquals(work.id, detail.getStringExtra("dyanmic_id"));
        // Three taps leave 12 - 3 = 9 messages for me on the server.
        assertEquals(9, sync(() -> state.messages.stream().filter(m -> m.toId.equals(me.id)).count()).intValue());
    }

    @Test
    public void deletesAnsweredInTurnEachRemoveTheirOwnRow() throws Exception {
        State.Work work = post(me, "瞬间", 0);
        State.Account bob = friend("Bob");
        api(bob, "comment/commentRecord/add", "worksId", work.id, "type", "4", "content", "评论1");
        api(bob, "comment/commentRecord/add", "worksId", work.id, "type", "4", "content", "评论2");
        // No intent is needed; the message list is that of the signed-in user.
        TheInteractiveMessageActivity messages = Robolectric.buildActivity(TheInteractiveMessageActivity.class).setup().get();
        await(() -> adapter(messages, R.id.rv_content).getData().size() == 2);
        View first = row(messages, R.id.rv_content, 0), second = row(messages, R.id.rv_content, 1);
        first.performClick();
        // `served` waits for the server-side delete without running the main looper, so the first
        // answer is still unprocessed when the second row is tapped.
        served(1); // its answer waits on the main looper while the second row is tapped
        second.performClick();
        served(0);
        // Both answers must each remove their own row, leaving the list empty and starting two
        // detail screens.
        await(() -> adapter(messages, R.id.rv_content).getData().isEmpty());
        assertEquals(DynamicDetailActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DynamicDetailActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTodaysMomentAMessageTapOnlyOffersToPublish() throws Exception {
        api(user("Cara"), "friend/friend/add", "targetUserId", me.id);
        TheInteractiveMessageActivity messages = Robolectric.buildActivity(TheInteractiveMessageActivity.class).setup().get();
        await(() -> adapter(messages, R.id.rv_content).getData().size() == 1);
        row(messages, R.id.rv_content, 0).performClick();
        idle();
        assertEquals("您今天还未发布瞬间，是否前往发布？", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.ixvera.widget.R.id.tv_lib_common_content)).getText().toString());
        // Offering to publish neither deletes the message nor starts an activity.
        assertEquals(1, sync(() -> state.messages.stream().filter(m -> m.toId.equals(me.id)).count()).intValue());
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    @Test
    public void othersCannotEditMyCaptionNorDeleteMyMessagesAndADeletedMomentLeavesNone() throws Exception {
        State.Work work = post(me, "我的", 0);
        State.Account bob = friend("Bob");
        api(bob, "comment/commentRecord/add", "worksId", work.id, "type", "4", "content", "赞");
        // The friend's comment is the only message stored, so index 0 is it.
        String messageId = sync(() -> state.messages.get(0).messageId);
        // The server refuses another user's edit of my caption, and answers the delete of my
        // message as if it did not exist.
        assertTrue(call(bob, "works/edit", "workId", work.id, "title", "改").contains("只能编辑自己的瞬间"));
        assertTrue(call(bob, "message/del", "messageId", messageId).contains("消息不存在"));
        assertEquals("我的", work.title);
        UserHomePageActivity page = home(me);
        await(() -> "1".equals(text(page, R.id.tv_message_num)));
        // After the moment is removed from the server, a freshly loaded page counts 0 messages and
        // hides the badge.
        sync(() -> state.works.remove(work.id));
        UserHomePageActivity after = home(me);
        await(() -> "0".equals(text(after, R.id.tv_message_num)));
        assertEquals(View.GONE, after.findViewById(R.id.tv_message_num).getVisibility());
    }

    @Test
    public void calendarShowsTheMonthsMomentsAndPagesByMonthAndYear() throws Exception {
        LocalDate today = new LocalDate();
        LocalDate first = today.withDayOfMonth(1);
        // The 15th of the previous month lies in another month than today's first day.
        LocalDate lastMonth = first.minusMonths(1).withDayOfMonth(15);
        post(me, "月初", first);
        post(me, "上月", lastMonth);
        UserHomePageActivity page = home(me);
        click(page, R.id.img_rili);
        RecallActivity recall = Robolectric.buildActivity(RecallActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Only day cells that have a moment get an image: the 1st has one, the 2nd has none.
        await(() -> cellImage(recall, first, first) != null);
        assertEquals(today.getMonthOfYear() + "月", text(recall, R.id.tv_time_month));
        assertNull(cellImage(recall, first, first.plusDays(1)));

        // Paging back one month shows the moment of the 15th and updates the month label.
        recall.findViewById(R.id.iv_last_month).performClick();
        await(() -> cellImage(recall, lastMonth, lastMonth) != null);
        assertEquals(lastMonth.getMonthOfYear() + "月", text(recall, R.id.tv_time_month));
        assertNull(cellImage(recall, lastMonth, lastMonth.withDayOfMonth(1)));

        // Paging forward a year keeps the month, changes the year label, and starts no activity.
        recall.findViewById(R.id.iv_later_year).performClick();
        await(() -> text(recall, R.id.tv_time_year).equals(lastMonth.getYear() + 1 + "年"));
        assertEquals(lastMonth.getMonthOfYear() + "月", text(recall, R.id.tv_time_month));
        assertNull(shadowOf(recall).getNextStartedActivity());

        // Tapping a day opens that day's list with the date as its ISO string under "key", for
        // example "2024-03-10".
        cell(recall, lastMonth.plusYears(1), lastMonth.plusYears(1).withDayOfMonth(10)).performClick();
        Intent day = shadowOf(recall).getNextStartedActivity();
        assertEquals(ReCallListActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(lastMonth.plusYears(1).withDayOfMonth(10).toString(), day.getStringExtra("key"));
    }

    @Test
    public void oneDaysMemoriesAreCardsInPublishedMode() throws Exception {
        // Posts on two neighbouring days check that only the requested day's moment is listed.
        post(me, "那天", new LocalDate(2024, 3, 15));
        post(me, "次日", new LocalDate(2024, 3, 16));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReCallListActivity.class).putExtra("key", "2024-03-15");
        ReCallListActivity day = Robolectric.buildActivity(ReCallListActivity.class, intent).setup().get();
        await(() -> adapter(day, R.id.crv).getData().size() == 1);
        View card = row(day, R.id.crv, 0);
        assertEquals("那天", text(card, R.id.tv_context));
        // Cards in this list hide the publish prompt, image, more, share, comment and face
        // controls.
        for (int id : new int[]{R.id.no_publish, R.id.iv_imag, R.id.img_more, R.id.iv_share, R.id.img_comment, R.id.img_face}) {
            assertEquals(View.GONE, card.findViewById(id).getVisibility());
        }
    }

    // ---- helpers ----

    private State.Account user(String name) {
        // The phone number is "137" followed by the counter padded to eight digits; the nickname
        // is set under the same lock.
        return sync(() -> {
            State.Account account = state.signUp("137" + String.format("%08d", ++phones));
            account.nickName = name;
            return account;
        });
    }

    private State.Account friend(String name) {
        State.Account friend = user(name);
        // Friendship is written directly into State, with no request or message.
        sync(() -> { state.befriend(me.id, friend.id); return null; });
        return friend;
    }

    private static State.Work post(State.Account issuer, String title, int minutesAgo) {
        // Minutes become milliseconds before now as a long: 5 minutes ago is 300000 ms earlier.
        return post(issuer, title, System.currentTimeMillis() - minutesAgo * 60_000L);
    }

    /** A moment posted at noon (UTC+8) of that day. */
    private static State.Work post(State.Account issuer, String title, LocalDate day) {
        // 12:00 in Asia/Shanghai is 04:00 UTC of the same date, so the calendar date is the same
        // in both zones.
        return post(issuer, title, LocalDateTime.of(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 12, 0)
                .atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli());
    }

    private static State.Work post(State.Account issuer, String title, long time) {
        return sync(() -> {
            // Each field is filled in under the lock, and the new work is stored under a fresh id;
            // the caller gets back the stored object itself.
            State.Work work = new State.Work();
            work.id = state.newId();
            work.issuerId = issuer.id;
            work.title = title;
            // Both image URLs point into the stub server's files path.
            work.frontImgUrl = server.url() + "/files/phiz1";
            work.versoImgUrl = server.url() + "/files/phiz2";
            work.createTime = time;
            state.works.put(work.id, work);
            return work;
        });
    }

    private static void api(State.Account as, String path, String... params) throws Exception {
        String answer = call(as, path, params);
        // A success answer starts with {"code":1; on any other answer the assertion fails and
        // shows the answer as its message.
        assertTrue(answer, answer.startsWith("{\"code\":1"));
    }

    /** Calls the server as another user, as his app would. */
    private static String call(State.Account as, String path, String... params) throws Exception {
        // Params come in name/value pairs; only values are URL-encoded, so ("a","1","b","x y")
        // gives "?a=1&b=x+y".
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? "?" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // No method is set, so HttpURLConnection sends a GET.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + StubServer.PATH + path + query).openConnection();
        // Each call opens a new session for the account and sends its token in the server's
        // header.
        connection.setRequestProperty(StubServer.TOKEN_HEADER, sync(() -> state.newSession(as)));
        // HttpURLConnection throws an IOException here for an error status, so only bodies with a
        // success status are returned.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static UserHomePageActivity home(State.Account user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class)
                .putExtra("user_id", user.id).putExtra("user_type", user.id.equals(AccountManger.getInstance().getUserId()) ? "1" : "0");
        return Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
    }

    /** The gallery as PictureSelector answers the activity's request: one picked file. */
    private static void pick(UserHomePageActivity page, File file) throws Exception {
        Thread.sleep(800); // PictureSelector ignores a second call within 800 ms
        click(page, R.id.iv_bg);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The page's pending request for a result is answered with RESULT_OK and a list holding
        // the one picked file.
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Running the main looper delivers the result and whatever work the page posts while
        // handling it.
        idle();
    }

    /** The calendar cell of the day, in the month the calendar shows. */
    private static View cell(RecallActivity recall, LocalDate shown, LocalDate day) {
        // Joda numbers weekdays Monday=1 through Sunday=7; taking them mod 7 puts Sunday at 0, so
        // grid column 0 is Sunday.
        LocalDate firstDay = shown.withDayOfMonth(1);
        // For a month that starts on a Wednesday (3), day 10 is child 3 + 9 = 12 of the grid.
        int index = firstDay.getDayOfWeek() % 7 + org.joda.time.Days.daysBetween(firstDay, day).getDays();
        return ((android.view.ViewGroup) recall.findViewById(R.id.calendarView)).getChildAt(index);
    }

    private static Object cellImage(RecallActivity recall, LocalDate shown, LocalDate day) {
        // The cell's drawable is null when the day has no moment image.
        return ((ImageView) cell(recall, shown, day).findViewById(R.id.bg)).getDrawable();
    }

    private static void click(Activity activity, int id) {
        // Idling before the click finishes pending work; idling after runs what the click posted.
        idle();
        activity.findViewById(id).performClick();
        idle();
    }

    /** The latest toast's text, also of the toasts with their own view (blankj's, the app's). */
    private static String toast() {
        // Plain toasts have no view and yield the shadow's text. Toasts with their own view yield
        // the standard message id if present, or else the widget library's toast text.
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = view.findViewById(android.R.id.message);
        return (text != null ? text : (TextView) view.findViewById(com.ixvera.widget.R.id.tv_lib_toast_msg)).getText().toString();
    }

    private static String text(Object owner, int id) {
        // An activity is searched from its window's decor view; any other owner must be a View,
        // such as a list row.
        View root = owner instanceof Activity ? ((Activity) owner).getWindow().getDecorView() : (View) owner;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView recycler(Activity activity, int id) {
        // CustomRecyclerView wraps an inner RecyclerView, and that inner list holds the adapter.
        return ((CustomRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    private static com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter(Activity activity, int id) {
        return (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler(activity, id).getAdapter();
    }

    private static View row(Activity activity, int id, int position) {
        RecyclerView list = recycler(activity, id);
        // Robolectric does no layout of its own, so the list is measured and laid out 480 by 20000
        // pixels so the rows under test get bound view holders; findViewHolderForAdapterPosition
        // returns null for unbound ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T> T sync(Supplier<T> action) {
        // The same lock guards every access this class makes to the shared State.
        synchronized (state) {
            return action.get();
        }
    }

    /** Waits, without running the main looper, until the server keeps this many of my messages. */
    private void served(long left) throws InterruptedException {
        // Up to 250 polls of 20 ms, about five seconds; unlike await, the main looper is never
        // run, so answers stay queued.
        for (int i = 0; i < 250 && sync(() -> state.messages.stream().filter(m -> m.toId.equals(me.id)).count()) > left; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300); // and its answer is queued
    }

    private static void idle() {
        // Runs every task that is due now on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds: each sleeps 20 ms of real time for server threads and advances the
        // looper clock by 100 ms so delayed posts run; the final assert fails if the condition
        // never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
