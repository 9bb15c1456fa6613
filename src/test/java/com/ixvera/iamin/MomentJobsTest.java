/*
 * Exercises the moments features against a fresh stub server for each test. These are the friend
 * and public feeds, the detail screen, comment popups, emoji reactions, the likes list, tagging
 * friends, the more menu, sharing and publishing. signIn starts the server, creates the signed-in
 * account and a session directly in State, and hands the token to AccountManger so no login screen
 * runs. Helpers seed works, comments, likes and selfies into State, mostly through sync(). Tests
 * open screens with start() and find views with own(), row() and adapter(). They wait for answers
 * with await() and settle(). stopServer tears down the started screens newest first, then signs
 * out and stops the server.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.dialog.ShareDialog;
import com.ixvera.dome.settings.FeedBackActivity;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.dialog.*;
import com.ixvera.iamin.ui.MainActivity;
import com.ixvera.iamin.ui.home.activity.*;
import com.ixvera.iamin.ui.home.fragment.*;
import com.ixvera.iamin.ui.login.PublishActivity;
import com.ixvera.iamin.utils.CustomShowView;
import com.ixvera.stubserver.*;
import com.ixvera.utils.ProgressUtils;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.otaliastudios.cameraview.StandInCamera;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.time.Duration;
import java.util.*;
import java.util.function.*;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Moments: feeds, detail, comments, emoji reactions, likes, @friends, more menu, share and publish, from their screens to the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {
    /**
     * The prompt text that the tests expect when a card is tapped while the signed-in user has not
     * posted today; after a post, the same tap shows no dialog.
     */
    private static final String GATE = "您今天还未发布瞬间，是否前往发布？";
    /**
     * Static so that the static helpers post, comment, tagOf, like and sync can reach it. signIn
     * points it at each new server's state.
     */
    private static State state;
    private StubServer server;
    /**
     * Controllers in reverse start order, because start() inserts at the front.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Counter for generated phone numbers. JUnit creates a new instance per test, so numbering
     * restarts along with the fresh server.
     */
    private int phones;
    private State.Account me;

    @Before
    public void signIn() throws Exception {
        ReflectionHelpers.setStaticField(ProgressUtils.class, "dialog", null); // left open by an earlier test's app
        Utils.init(RuntimeEnvironment.getApplication()); // blankj tracks this test's activities
        server = StubServer.start();
        System.setProperty("iamin.server", server.url());
        state = server.state();
        // The first user created, so its phone is "13900000001".
        me = user("我");
        // With isFirst true, MainActivity does not show the first-login dialog; the publish test
        // sets it to false to get that dialog.
        SPUtils.getInstance().put("isFirst", true);
        // The UserInfo JSON holds only id and userToken, and the token comes from a session made
        // straight in State.
        AccountManger.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"" + me.id + "\",\"userToken\":\""
                + sync(() -> state.newSession(me)) + "\"}", UserInfo.class));
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : started) {
            try {
                // A controller whose activity already finished can throw on pause, stop or
                // destroy; that is ignored so teardown still reaches the rest.
                controller.pause().stop().destroy();
            } catch (RuntimeException finishedAlready) {
            }
        }
        ProgressUtils.dismissDialog();
        AccountManger.getInstance().logout();
        server.stop();
        System.clearProperty("iamin.server");
    }

    @Test
    public void friendFeedInvitesFriendsPagesByTenAndIsBlurredUntilPosted() throws Exception {
        ActivityController<MainActivity> main = start(MainActivity.class, null);
        Fragment feed = page(main.get(), DynamicFriendFragment.class);
        // With no friends, the feed shows the no_friend view, and its invite link opens
        // InviteFriendsActivity.
        await(() -> shown(feed, R.id.no_friend));
        own(feed, R.id.tv_friend).performClick();
        opened(feed, InviteFriendsActivity.class);

        State.Account ann = friend("Ann");
        // Eleven works, 1 to 11 minutes old. The first page holds ten of them, and load-more
        // brings the eleventh.
        for (int i = 1; i <= 11; i++) post(ann, i);
        // Pausing and resuming MainActivity makes the feed reload from the server.
        main.pause().resume();
        var list = adapter(feed, R.id.crv);
        await(() -> list.getData().size() == 10);
        assertFalse(shown(feed, R.id.no_friend));
        // While the user has not posted, each card shows the no_publish cover, and tapping a card
        // gives the GATE prompt instead of the detail.
        assertTrue(shown(card(feed, 0), R.id.no_publish));
        card(feed, 0).performClick();
        assertEquals(GATE, dialogText());
        // autoLoadMore returns true only if a load actually started.
        assertTrue(refresh(feed, R.id.crv).autoLoadMore());
        await(() -> list.getData().size() == 11);

        post(me, 0);
        main.pause().resume();
        // After the user posts, the newest work "我0" leads the feed, and the reload starts again
        // at a first page of ten.
        await(() -> beam(list, 0).getTitle().equals("我0") && list.getData().size() == 10);
        assertFalse(shown(card(feed, 0), R.id.no_publish));
        post(ann, 0);
        settle();
        // settle first lets any pending answers arrive. The new work "Ann0" is created after "我0"
        // with the same age, so it sorts first after the refresh.
        assertTrue(refresh(feed, R.id.crv).autoRefresh());
        await(() -> beam(list, 0).getTitle().equals("Ann0"));
    }

    @Test
    public void allFeedShowsEveryonesPublicMomentsAndGatesUntilPosted() throws Exception {
        ActivityController<MainActivity> main = start(MainActivity.class, null);
        main.get().findViewById(R.id.tv_all).performClick();
        Fragment feed = page(main.get(), DynamicAllFragment.class);
        await(() -> shown(feed, R.id.lib_widget_empty));
        settle();
        // The empty view and the no_publish prompt show before anyone has posted.
        assertEquals("大家还没来得及分享", text(feed, R.id.lib_widget_empty_text));
        assertTrue(shown(feed, R.id.no_publish));

        State.Account bob = user("Bob");
        post(bob, 1);
        // showType 1 takes Bob's second work out of the public feed, so only one row appears.
        post(bob, 2).showType = 1;
        var list = adapter(feed, R.id.crv);
        assertTrue(refresh(feed, R.id.crv).autoRefresh());
        await(() -> list.getData().size() == 1);
        assertFalse(shown(feed, R.id.no_publish));
        // On the public feed the comment button stays hidden on the card.
        assertFalse(shown(card(feed, 0), R.id.img_comment));
        card(feed, 0).performClick();
        assertEquals(GATE, dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        post(me, 0);
        main.pause().resume();
        assertTrue(refresh(feed, R.id.crv).autoRefresh());
        await(() -> list.getData().size() == 2);
        card(feed, 1).performClick();
        // Once the user has posted, tapping a card opens no gate; the latest dialog is the one
        // dismissed above.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRowReloadAnsweredAfterAnEarlierRowWentIsDropped() throws Exception {
        State.Work mine = post(me, 0);
        post(friend("Ann"), 5);
        // Two rows: the user's work (0 minutes old) and the friend's (5 minutes old).
        Fragment feed = feed(2);
        var list = adapter(feed, R.id.crv);
        // The reload for row 1 is requested before row 0 is deleted. Its answer refers to a
        // position that has since shifted, and the list must end with only the friend's work.
        reloadThenDelete(mine, 1);
        settle();
        await(() -> list.getData().size() == 1);
        assertEquals("Ann5", beam(list, 0).getTitle());

        State.Work again = post(me, 1);
        feed.getActivity().findViewById(R.id.tv_all).performClick();
        Fragment all = page(feed.getActivity(), DynamicAllFragment.class);
        var everyone = adapter(all, R.id.crv);
        assertTrue(refresh(all, R.id.crv).autoRefresh());
        await(() -> everyone.getData().size() == 2);
        reloadThenDelete(again, 1);
        settle();
        // Checked right after settle, without await: the count must already be exactly 1.
        assertEquals(1, everyone.getData().size());
        assertEquals("Ann5", beam(everyone, 0).getTitle());
    }

    @Test
    public void detailShowsTheMomentItsLikesAndCommentsTwelveAPage() throws Exception {
        post(me, 0);
        State.Account ann = friend("Ann");
        State.Work work = post(ann, 5);
        // Thirteen comments, so the detail screen shows 12 on its first page and the 13th after
        // load-more.
        for (int i = 1; i <= 13; i++) comment(work, ann, "c" + i);
        like(work, ann);
        like(work, me);
        // Position 1 is the friend's work, because the user's own work is newer.
        Activity detail = detail(feed(2), 1);
        var comments = adapter(detail, R.id.rv_content);
        await(() -> text(detail, R.id.tv_user_name).equals("Ann") && comments.getData().size() == 12);
        settle();
        assertEquals("Ann5", text(detail, R.id.tv_context));
        // The like strip lists both likers.
        assertEquals(2, adapter(detail, R.id.rl_avatar).getData().size());
        // The background view shows the work's front image URL.
        assertEquals(work.frontImgUrl, ((CustomShowView) detail.findViewById(R.id.dynamic_bg)).getBeforeUrl());
        assertTrue(refresh(detail, R.id.rv_content).autoLoadMore());
        await(() -> comments.getData().size() == 13);
    }

    @Test
    public void commentFromTheFeedCardAndFromTheDetail() throws Exception {
        State.Work mine = post(me, 0);
        Fragment feed = feed(1);
        tap(feed, 0, R.id.img_comment);
        View popup = popup();
        ((EditText) popup.findViewById(R.id.et_input_comment)).setText("好看");
        // The counter shows 2 characters typed of a 50-character limit.
        assertEquals("2/50", text(popup, R.id.tv_counts));
        popup.findViewById(R.id.bnt_commit).performClick();
        var list = adapter(feed, R.id.crv);
        await(() -> beam(list, 0).getCommentNum() == 1);
        // The feed card's comment count is updated, and exactly one success toast was shown.
        assertEquals(1, toasts("评论成功"));
        assertEquals("好看", sync(() -> state.comments.get(0).content));

        Activity detail;
        // The taps happen while the state lock is held, before the moment arrives; the rest of the
        // test checks that commenting still works once it does.
        synchronized (state) { // not answered yet: the box, avatar and menu wait for the moment
            detail = detail(feed, 0);
            for (int id : new int[]{R.id.et_input_comment, R.id.img_header, R.id.iv_more}) detail.findViewById(id).performClick();
        }
        var comments = adapter(detail, R.id.rv_content);
        await(() -> comments.getData().size() == 1);
        detail.findViewById(R.id.et_input_comment).performClick();
        send(popup(), "再来一条");
        await(() -> comments.getData().size() == 2);
        // The second comment is stored against the user's work.
        assertEquals(mine.id, sync(() -> state.comments.get(1).worksId));
    }

    @Test
    public void replyToACommentThenDeleteOnlyWhatMayBeDeleted() throws Exception {
        post(me, 0);
        State.Account ann = friend("Ann");
        State.Comment hers = comment(post(ann, 5), ann, "你好");
        Activity detail = detail(feed(2), 1);
        var comments = adapter(detail, R.id.rv_content);
        await(() -> text(detail, R.id.tv_user_name).equals("Ann") && comments.getData().size() == 1);
        // Tapping a comment row makes it the reply target, and the input hint names its author.
        row(detail, R.id.rv_content, 0).findViewById(R.id.rl_layout).performClick();
        View popup = popup();
        assertEquals("回复 Ann", ((EditText) popup.findViewById(R.id.edit_comment)).getHint().toString());
        send(popup, "谢谢");
        await(() -> comments.getData().size() == 2);
        State.Comment reply = sync(() -> state.comments.get(1));
        // A reply stores the tapped comment as topCommentId and that comment's author as issuerId.
        assertEquals(hers.id, reply.topCommentId);
        assertEquals(ann.id, reply.issuerId);
        assertEquals("回复 Ann:  谢谢", text(row(detail, R.id.rv_content, 1), R.id.tv_comment));

        Dialog before = ShadowDialog.getLatestDialog();
        row(detail, R.id.rv_content, 0).performLongClick();
        // A long press on another user's comment on another user's work opens no dialog, so the
        // latest dialog stays the same object.
        assertSame("not mine, not on my moment: no delete", before, ShadowDialog.getLatestDialog());
        row(detail, R.id.rv_content, 1).performLongClick();
        assertEquals("您确定要删除该条评论吗？", dialogText());
        confirm();
        await(() -> comments.getData().size() == 1);
        assertEquals(1, toasts("删除成功"));
        // Only the original comment remains on the server after deleting the reply.
        assertEquals(1, (int) sync(() -> state.comments.size()));
    }

    @Test
    public void commentListOpensFromTheCardPagesByTwelveAndTakesAComment() throws Exception {
        post(me, 0);
        State.Account ann = friend("Ann");
        State.Work work = post(ann, 5);
        for (int i = 1; i <= 13; i++) comment(work, ann, "c" + i);
        Fragment feed = feed(2);
        // The card shows the server's total of 13, though the list it opens loads 12 at a time.
        assertEquals("共13条评论", text(card(feed, 1), R.id.tv_comment_counts));
        tap(feed, 1, R.id.img_comment);
        View popup = popup();
        var comments = adapter(popup, R.id.rv_content);
        await(() -> comments.getData().size() == 12);
        settle();
        assertTrue(refresh(popup, R.id.rv_content).autoLoadMore());
        await(() -> comments.getData().size() == 13);
        send(popup, "第14条");
        // A comment sent from the popup updates the card's count in the feed to 14.
        await(() -> beam(adapter(feed, R.id.crv), 1).getCommentNum() == 14);
        assertEquals("第14条", sync(() -> state.comments.get(13).content));
    }

    @Test
    public void commentListWaitsForTheMomentAndRepliesToTheTappedComment() throws Exception {
        State.Work mine = post(me, 0);
        comment(mine, friend("Ann"), "a");
        State.Comment bobs = comment(mine, friend("Bob"), "b");
        Fragment feed = feed(1);
        tap(feed, 0, R.id.img_comment);
        View popup = popup();
        send(popup, "太快");
        // Sending before the popup's list has loaded is refused with a loading toast, and nothing
        // is stored.
        assertEquals(1, toasts("正在加载，请稍后"));
        var comments = adapter(popup, R.id.rv_content);
        await(() -> comments.getData().size() == 2);
        settle();
        // Row 1 is the second commenter's comment; tapping it sets the reply target. Row 0 is then
        // deleted, which is allowed because the moment is the user's own. The later reply still
        // goes to the tapped comment.
        row(popup, R.id.rv_content, 1).findViewById(R.id.rl_layout).performClick();
        row(popup, R.id.rv_content, 0).performLongClick();
        confirm();
        await(() -> comments.getData().size() == 1);
        send(popup, "回复Bob");
        await(() -> sync(() -> state.comments.size()) == 2);
        assertEquals(bobs.id, sync(() -> state.comments.get(1).topCommentId));
    }

    @Test
    public void reactWithAnEmojiOnceASelfieExists() throws Exception {
        post(me, 0);
        State.Work work = post(friend("Ann"), 5);
        // A selfie exists only for emoji slot "2". iv_praise, whose slot has none, is refused with
        // a hint; iv_face reacts with slot 2's selfie.
        selfie("2", "/files/my-face");
        Fragment feed = feed(2);
        Dialog sheet = emojiSheet(feed, 1);
        sheet.findViewById(R.id.iv_praise).performClick();
        assertEquals(1, toasts("请先长按编辑表情"));
        sheet.findViewById(R.id.iv_face).performClick();
        await(() -> beam(adapter(feed, R.id.crv), 1).getLikes().size() == 1);
        assertEquals("/files/my-face", beam(adapter(feed, R.id.crv), 1).getLikes().get(0).getSelfie());
        // The stored like records the work id and slot "2".
        assertEquals(work.id + "/2", sync(() -> state.likes.get(0).worksId + "/" + state.likes.get(0).phizId));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void emojiSlotsWaitForTheList() throws Exception {
        // Camera and audio permissions are granted because a long press on an emoji slot opens the
        // selfie-taking dialog.
        grantCamera();
        post(me, 0);
        post(friend("Ann"), 5);
        Fragment feed = feed(2);
        tap(feed, 1, R.id.img_face);
        Dialog sheet = dialog(EmojiDialog.class);
        // Taps made before the emoji list arrives must not close the sheet. Once cl_emoji shows, a
        // long press opens EmojiAddDialog.
        sheet.findViewById(R.id.iv_praise).performClick(); // before the answer
        sheet.findViewById(R.id.iv_face).performLongClick();
        await(() -> shown(sheet, R.id.cl_emoji));
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.iv_face).performLongClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof EmojiAddDialog);
    }

    @Test
    public void takeAnEmojiSelfieFromTheFullListAndReact() throws Exception {
        grantCamera();
        post(me, 0);
        State.Work work = post(friend("Ann"), 5);
        Fragment feed = feed(2);
        emojiSheet(feed, 1).findViewById(R.id.iv_more).performClick();
        View grid = dialog(EmojiMoreDialog.class).findViewById(R.id.rcv);
        // The full emoji list has 8 slots.
        await(() -> adapter(grid, R.id.rcv).getData().size() == 8);
        row(grid, R.id.rcv, 0).performClick();
        assertEquals(1, toasts("请先长按编辑表情"));
        // Position 3 is slot "4", as the stored like shows below, so slot ids are positions plus
        // one.
        row(grid, R.id.rcv, 3).performLongClick();
        Dialog camera = dialog(EmojiAddDialog.class);
        StandInCamera.install(camera.findViewById(R.id.camera_view), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9}, 48, 48);
        camera.findViewById(R.id.camera).performClick();
        await(() -> shown(camera, R.id.tv_user));
        camera.findViewById(R.id.tv_user).performClick();
        await(() -> beam(adapter(feed, R.id.crv), 1).getLikes().size() == 1);
        State.Like like = sync(() -> state.likes.get(0));
        assertEquals(work.id + "/4", like.worksId + "/" + like.phizId);
        assertEquals(like.selfie, sync(() -> state.selfies.get(me.id).get("4")));
        // The fifth "/"-separated part of the selfie URL is the key of the stored file in
        // state.files.
        assertEquals(7, sync(() -> state.files.get(like.selfie.split("/")[4]).bytes.length).intValue());
    }

    @Test
    public void seeWhoReactedFromTheCardTwentyAPage() throws Exception {
        post(me, 0);
        State.Work work = post(friend("Ann"), 5);
        for (int i = 0; i < 21; i++) like(work, friend("F" + i));
        // 22 likes in all: 21 from friends and one from a non-friend. The likes screen loads 20,
        // then 21 after load-more.
        like(work, user("Stranger"));
        Fragment feed = feed(2);
        View strip = card(feed, 1).findViewById(R.id.rl_avatar);
        assertEquals("+16", text(row(strip, R.id.rl_avatar, 0), R.id.tv_more));
        row(strip, R.id.rl_avatar, 0).performClick();
        Intent intent = opened(feed, LikesActivity.class);
        Activity likes = start(LikesActivity.class, intent).get();
        var list = adapter(likes, R.id.crv);
        await(() -> list.getData().size() == 20);
        settle();
        assertTrue(refresh(likes, R.id.crv).autoLoadMore());
        await(() -> list.getData().size() == 21);
        // The last row is F0, whose like was added first.
        assertEquals("F0", ((DynamicBeam.LikesBean) list.getData().get(20)).getNickName());
    }

    @Test
    public void tagFriendsOnMyMoment() throws Exception {
        State.Work mine = post(me, 0);
        State.Account ann = friend("Ann"), bob = friend("Bob");
        friend("Cid");
        Fragment feed = feed(1);
        tap(feed, 0, R.id.img_eit);
        Intent intent = opened(feed, SelectFriendsActivity.class);
        Activity select = start(SelectFriendsActivity.class, intent).get();
        await(() -> adapter(select, R.id.rv_content).getData().size() == 3);
        select.findViewById(R.id.bnt_commit).performClick();
        // Committing with no friend selected is refused with a toast.
        assertEquals(1, toasts("请选择好友"));
        row(select, R.id.rv_content, 0).performClick();
        // The first selection shows a notice dialog about what tagged friends may do.
        assertEquals("被@的好友可下载并将本次瞬间添加到相册", dialogText());
        row(select, R.id.rv_content, 1).performClick();
        assertEquals("@Ann,@Bob", text(select, R.id.tv_select_friends_name));
        select.findViewById(R.id.bnt_commit).performClick();
        await(select::isFinishing);
        assertEquals(1, toasts("@好友成功"));
        // Tags are stored as type "5" comments on the work, with issuerId holding each tagged
        // friend's id in selection order.
        assertEquals(Arrays.asList(ann.id, bob.id), sync(() -> state.comments.stream()
                .filter(c -> c.type.equals("5") && c.worksId.equals(mine.id)).map(c -> c.issuerId).collect(Collectors.toList())));
        await(() -> beam(adapter(feed, R.id.crv), 0).getTwoRecords().size() == 2);
    }

    @Test
    public void moreMenuReportsAddsToAlbumAndDeletesMyMoment() throws Exception {
        post(me, 0);
        State.Account ann = friend("Ann");
        State.Work hers = post(ann, 5);
        // The friend's work gets a tag of the user, and the add-to-album action below succeeds on
        // it.
        sync(() -> state.comments.add(tagOf(hers, me)));
        Fragment feed = feed(2);
        tap(feed, 1, R.id.img_more);
        // The delete entry is hidden on another user's work.
        assertFalse(shown(popup(), R.id.tv_delete));
        popup().findViewById(R.id.bnt_add_photo).performClick();
        await(() -> toasts("已添加到相册") == 1);
        assertTrue(sync(() -> state.album.get(me.id).contains(hers.id)));
        tap(feed, 1, R.id.img_more);
        popup().findViewById(R.id.bnt_report).performClick();
        Intent report = opened(feed, FeedBackActivity.class);
        // The report screen gets type 2 and the work's id.
        assertEquals(2, report.getIntExtra("type", 0));
        assertEquals(hers.id, report.getStringExtra("id"));

        tap(feed, 0, R.id.img_more);
        popup().findViewById(R.id.tv_delete).performClick();
        // Deleting one's own work asks for confirmation first.
        assertEquals("每一个瞬间都很珍贵 一周只能删除一次瞬间哦 您确定要删除吗？", dialogText());
        confirm();
        var list = adapter(feed, R.id.crv);
        await(() -> list.getData().size() == 1);
        assertEquals(1, toasts("删除瞬间成功"));
        assertEquals("Ann5", beam(list, 0).getTitle());
        // After deletion, the server holds no work of today for the user.
        assertNull(sync(() -> state.todayWork(me.id)));
    }

    @Test
    public void shareMyMomentPictureEndsAtTheWeChatStandIn() throws Exception {
        post(me, 0);
        Fragment feed = feed(1);
        tap(feed, 0, R.id.iv_share);
        Dialog share = dialog(ShareDialog.class);
        row(share.findViewById(R.id.rv_lib_share), R.id.rv_lib_share, 0).performClick();
        assertEquals(1, toasts("微信分享不可用，未能分享到微信好友"));
        assertFalse(share.isShowing());
    }

    @Test
    public void publishIsReachedFromTheFirstLoginDialogAndTheFeedPrompts() throws Exception {
        grantCamera();
        // isFirst false makes MainActivity show the first-login dialog, whose ll_publish entry
        // opens PublishActivity.
        SPUtils.getInstance().put("isFirst", false);
        post(friend("Ann"), 5);
        MainActivity main = start(MainActivity.class, null).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_publish).performClick();
        opened(main, PublishActivity.class);
        Fragment feed = page(main, DynamicFriendFragment.class);
        await(() -> adapter(feed, R.id.crv).getData().size() == 1);
        tap(feed, 0, R.id.tvPublish);
        opened(main, PublishActivity.class);
        card(feed, 0).performClick();
        // Confirming the gate prompt also leads to PublishActivity.
        confirm();
        opened(main, PublishActivity.class);
        main.findViewById(R.id.tv_all).performClick();
        own(page(main, DynamicAllFragment.class), R.id.tvPublish).performClick();
        opened(main, PublishActivity.class);
    }

    @Test
    public void refusedDeleteCommentsAndReactionAreReported() throws Exception {
        post(me, 0);
        State.Work hers = post(friend("Ann"), 5);
        selfie("1", "/files/x");
        // A deletion recorded 24 hours ago makes the server refuse another deletion within the
        // week, and both rows stay.
        sync(() -> state.workDeletes.put(me.id, System.currentTimeMillis() - 24 * 3600_000L));
        Fragment feed = feed(2);
        tap(feed, 0, R.id.img_more);
        popup().findViewById(R.id.tv_delete).performClick();
        confirm();
        await(() -> toasts("一周只能删除一次瞬间") == 1);
        assertEquals(2, adapter(feed, R.id.crv).getData().size());
        tap(feed, 1, R.id.img_comment);
        popup().findViewById(R.id.bnt_commit).performClick();
        await(() -> toasts("请输入评论内容") == 1);
        Activity detail = detail(feed, 1);
        await(() -> text(detail, R.id.tv_user_name).equals("Ann"));

        // The work is removed after the detail screen has loaded it. The comment and the reaction
        // that follow are both refused, and nothing is stored.
        sync(() -> state.works.remove(hers.id));
        detail.findViewById(R.id.et_input_comment).performClick();
        send(popup(), "晚了");
        await(() -> toasts("瞬间不存在或已删除") == 1);
        assertFalse("the progress dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = emojiSheet(feed, 1);
        sheet.findViewById(R.id.iv_praise).performClick();
        await(() -> toasts("瞬间不存在或已删除") == 2);
        assertTrue(sheet.isShowing());
        assertTrue(sync(() -> state.comments.isEmpty() && state.likes.isEmpty()));
    }

    private State.Account user(String name) {
        // The phone number is "139" plus an 8-digit counter; the third user created gets
        // "13900000003".
        State.Account account = sync(() -> state.signUp("139" + String.format("%08d", ++phones)));
        account.nickName = name;
        return account;
    }

    private State.Account friend(String name) {
        State.Account friend = user(name);
        // The lambda returns null only to fit the Supplier that sync() takes.
        sync(() -> { state.befriend(me.id, friend.id); return null; });
        return friend;
    }

    /**
     * The title is the nickname plus the age, so a friend posting 5 minutes ago gets "Ann5".
     * createTime moves back by minutesAgo minutes (5 gives 300000 ms). The method returns null if
     * the id was already in works.
     */
    private static State.Work post(State.Account issuer, int minutesAgo) {
        State.Work work = new State.Work();
        work.id = sync(state::newId);
        work.issuerId = issuer.id;
        work.title = issuer.nickName + minutesAgo;
        work.frontImgUrl = "front" + work.id + ".gif";
        work.versoImgUrl = "back" + work.id + ".gif";
        work.createTime -= minutesAgo * 60_000L;
        return sync(() -> state.works.put(work.id, work) == null ? work : null);
    }

    private static State.Comment comment(State.Work work, State.Account writer, String content) {
        // Starts from an @-record and turns it into a plain comment: type "4", written by the
        // writer, with an empty issuerId. authorId stays the work's issuer.
        State.Comment comment = tagOf(work, writer);
        comment.type = "4";
        comment.userId = writer.id;
        comment.issuerId = "";
        comment.content = content;
        sync(() -> state.comments.add(comment));
        return comment;
    }

    /** An @-record: the work's issuer tags the user. */
    private static State.Comment tagOf(State.Work work, State.Account user) {
        State.Comment tag = new State.Comment();
        tag.id = sync(state::newId);
        tag.worksId = work.id;
        // The work's issuer is both the user and the author of the tag.
        tag.userId = tag.authorId = work.issuerId;
        tag.issuerId = user.id;
        tag.type = "5";
        tag.content = "@" + user.nickName;
        return tag;
    }

    private static void like(State.Work work, State.Account liker) {
        State.Like like = new State.Like();
        like.worksId = work.id;
        like.userId = liker.id;
        like.phizId = "1";
        // Every like uses slot "1" and a selfie string unique to the liker.
        like.selfie = "selfie-" + liker.id;
        sync(() -> state.likes.add(like));
    }

    /** The shown feed reloads a row (event 7); before the answer comes, my moment, its first row, is deleted (event 8). */
    private static void reloadThenDelete(State.Work mine, int position) {
        // Event 7 carries the row position to reload, and event 8 carries the position of the
        // deleted row.
        MessageEvent<Integer> reload = new MessageEvent<>(7);
        reload.setObject(position);
        EventBus.getDefault().post(reload);
        sync(() -> state.works.remove(mine.id));
        MessageEvent<Integer> deleted = new MessageEvent<>(8);
        deleted.setObject(0);
        EventBus.getDefault().post(deleted);
    }

    private void selfie(String phizId, String url) {
        // computeIfAbsent creates the user's slot map on the first selfie.
        sync(() -> state.selfies.computeIfAbsent(me.id, k -> new HashMap<>()).put(phizId, url));
    }

    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Inserting at the front makes teardown close the newest screen first.
        started.add(0, controller);
        return controller;
    }

    /** The friend feed as MainActivity opens it, once it shows its rows. */
    private Fragment feed(int rows) throws Exception {
        Fragment feed = page(start(MainActivity.class, null).get(), DynamicFriendFragment.class);
        // Waits until the feed holds exactly this many rows, so the caller knows both the count
        // and the order.
        await(() -> adapter(feed, R.id.crv).getData().size() == rows);
        return feed;
    }

    /** Taps a card of the friend feed and opens the detail screen it asks for. */
    private Activity detail(Fragment feed, int position) {
        card(feed, position).performClick();
        Intent intent = opened(feed, DynamicDetailActivity.class);
        // The detail intent carries the tapped position as clickPosition.
        assertEquals(position, intent.getIntExtra("clickPosition", -1));
        return start(DynamicDetailActivity.class, intent).get();
    }

    /** The emoji sheet of a card, once its emojis are loaded. */
    private static Dialog emojiSheet(Fragment feed, int position) throws Exception {
        tap(feed, position, R.id.img_face);
        Dialog sheet = dialog(EmojiDialog.class);
        await(() -> shown(sheet, R.id.cl_emoji));
        return sheet;
    }

    /** The screen the owner started last, which must be of this type. */
    private static Intent opened(Object owner, Class<?> type) {
        // getNextStartedActivity consumes the intent, so each call checks the next screen started;
        // with none started it returns null and the call fails.
        Intent intent = shadowOf(owner instanceof Fragment ? ((Fragment) owner).getActivity() : (Activity) owner).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of that type among those the activity's manager currently
        // holds.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Dialog dialog(Class<? extends Dialog> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the end, so the most recently shown dialog of the type wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i))) return dialogs.get(i);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String dialogText() {
        return text(ShadowDialog.getLatestDialog(), R.id.tv_lib_common_content);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lib_common_right).performClick();
    }

    private static View popup() {
        // The latest popup window must be showing, or the test fails here.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void send(View popup, String text) {
        ((EditText) popup.findViewById(R.id.edit_comment)).setText(text);
        popup.findViewById(R.id.tv_send).performClick();
    }

    private static View card(Fragment feed, int position) {
        return row(feed, R.id.crv, position);
    }

    private static void tap(Fragment feed, int position, int id) {
        card(feed, position).findViewById(id).performClick();
    }

    private static DynamicBeam beam(BaseQuickAdapter<?, ?> list, int position) {
        return (DynamicBeam) list.getData().get(position);
    }

    private static BaseQuickAdapter<?, ?> adapter(Object owner, int listId) {
        return (BaseQuickAdapter<?, ?>) recycler(owner, listId).getAdapter();
    }

    private static RecyclerView recycler(Object owner, int listId) {
        View view = own(owner, listId);
        return view instanceof CustomRecyclerView ? ((CustomRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    private static SmartRefreshLayout refresh(Object owner, int listId) {
        return ((CustomRecyclerView) own(owner, listId)).getRefreshView();
    }

    private static View row(Object owner, int listId, int position) {
        RecyclerView list = recycler(owner, listId);
        // Measuring and laying out at 480x20000 px makes the RecyclerView bind holders for rows
        // far down the list; without layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object owner, int id) {
        return ((TextView) own(owner, id)).getText().toString();
    }

    private static boolean shown(Object owner, int id) {
        return own(owner, id).getVisibility() == View.VISIBLE;
    }

    /** The view with this id in a fragment, activity, dialog or view, outside list rows (a list itself counts). */
    private static View own(Object owner, int id) {
        // Searches depth first but does not descend into a RecyclerView, so ids inside list rows
        // are not matched. It returns null when nothing matches, and callers then fail on the
        // null.
        View view = owner instanceof Fragment ? ((Fragment) owner).getView() : owner instanceof Activity ? ((Activity) owner).getWindow().getDecorView()
                : owner instanceof Dialog ? ((Dialog) owner).getWindow().getDecorView() : (View) owner;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = own(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** How many toasts with this text were shown, plain or with their own view (blankj's ToastUtils). */
    private static int toasts(String text) {
        // Idles first so toasts still queued on the main looper are counted.
        shadowOf(Looper.getMainLooper()).idle();
        int count = 0;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View message = toast.getView() == null ? null : own(toast.getView(), android.R.id.message);
            // A custom view supplies the text through android.R.id.message; otherwise the text is
            // read by reflection from the shadow's "text" field.
            String shown = message instanceof TextView ? ((TextView) message).getText().toString() : ReflectionHelpers.<String>getField(shadowOf(toast), "text");
            count += text.equals(shown) ? 1 : 0;
        }
        return count;
    }

    private static <T> T sync(Supplier<T> action) {
        // Locks the current static state, so sync must not run before signIn has set it.
        synchronized (state) {
            return action.get();
        }
    }

    /** Lets answers still on their way arrive. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 30 ms sleep and 100 ms of looper time: about 0.3 s of real time and 1 s
        // of looper clock.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times: about 10 s of real sleep, advancing the looper clock 100 ms each
        // round (up to 50 s), so delayed tasks such as countdowns also run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
