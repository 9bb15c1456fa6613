/*
 * Robolectric tests walk each settings screen against a StubServer started once for the class.
 * They open screens with start, tap with click and open, and then read what the server's state
 * recorded. start and click idle the main looper, so posted work runs before the test reads views.
 * await polls up to 250 times at 20 ms intervals. signIn creates each account with a numbered
 * phone and stores its session token in AccountManger. The SystemPermissions shadow ties
 * PackageManager permission checks to the grants made on the application shadow, and drain lets
 * late answers land within the test that asked for them.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixvera.dome.settings.*;
import com.ixvera.iamin.base.WebViewActivity;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.dialog.MorePopu;
import com.ixvera.iamin.ui.MainActivity;
import com.ixvera.iamin.ui.login.MyLoginActivity;
import com.ixvera.iamin.ui.setting.activity.*;
import com.ixvera.iamin.user.PersonalActivity;
import com.ixvera.stubserver.State;
import com.ixvera.stubserver.StubServer;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

/** The settings area's jobs, each from its screen through the app's code to the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsJobsTest.SystemPermissions.class)
public class SettingsJobsTest {
    /** The system's grants: PackageManager.checkPermission answers what ShadowApplication grants or denies. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class SystemPermissions extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkPermission(String permission, String pkg) {
            // The package argument is ignored, so any package gets the app's own grant state. That
            // lets grantPermissions and denyPermissions in the privacy test change what the app
            // sees.
            return app().checkSelfPermission(permission);
        }
    }

    /**
     * These are the view ids shared by the password screens: the submit button, the new password
     * field and the repeat field.
     */
    private static final int SUBMIT = R.id.tv_modify_password_submit;
    private static final int NEW = R.id.edt_modify_new_password;
    private static final int AGAIN = R.id.edt_modify_password;
    private static StubServer server;
    /**
     * signIn pre-increments this counter, so the first phone is 13900000001. Because it is static,
     * numbers do not repeat within the class.
     */
    private static int phones;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // The property is set before any screen is built, so the app's requests reach this server.
        System.setProperty("iamin.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("iamin.server");
    }

    /** Lets answers still on their way arrive within the test that asked. */
    @After
    public void drain() throws InterruptedException {
        // The loop runs 10 passes of a 20 ms sleep plus an idle, about 200 ms, for answers from
        // the server's threads.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void settingsScreenRows() throws Exception {
        SettingActivity settings = start(SettingActivity.class, null);
        // The version row shows "v" followed by the installed versionName.
        assertEquals("v" + app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName, text(settings, R.id.tv_to_update));
        // Clearing the cache needs the confirm dialog. The cache row then shows 0KB and a success
        // toast appears.
        click(settings, R.id.ll_clear_cache);
        confirm();
        assertEquals("0KB 清理成功", text(settings, R.id.tv_clear_cache) + " " + toast());
        click(settings, R.id.ll_updates);
        assertEquals("已是最新版本~", toast());
        // open taps the row and returns the intent it started: a WebViewActivity titled by the
        // row.
        Intent web = open(settings, R.id.tv_privacy_policy);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));

        OperatingGuideActivity guide = start(OperatingGuideActivity.class, open(settings, R.id.tv_operating_guide));
        RecyclerView groups = guide.findViewById(com.ixvera.widget.R.id.lib_widget_recycler);
        // The test waits for both groups to be laid out, then idles so the inner list binds its
        // rows before its first row is tapped.
        await(() -> groups.getChildCount() == 2);
        idle();
        ((RecyclerView) groups.getChildAt(1).findViewById(R.id.rv_content)).getChildAt(0).performClick();
        web = next(guide);
        assertEquals("添加好友", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("link").contains("二维码"));
    }

    @Test
    public void logOutOpensSignIn() throws Exception {
        State.Account account = signIn();
        MainActivity main = start(MainActivity.class, null);
        SettingActivity settings = start(SettingActivity.class, null);
        // After confirming, the user is logged out and the main screen starts MyLoginActivity. The
        // server eventually clears the registrationId that signIn set to "reg".
        click(settings, R.id.bt_out_login);
        confirm();
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals(MyLoginActivity.class.getName(), next(main).getComponent().getClassName());
        await(() -> account.registrationId == null);
    }

    @Test
    public void loginPasswordSetBySmsThenChangedWithOld() throws Exception {
        State.Account account = signIn();
        SettingActivity settings = start(SettingActivity.class, null);
        AccountSafeActivity safe = start(AccountSafeActivity.class, open(settings, R.id.tv_account_security));
        // The forgotten-password path goes through the SMS step and leads to the password screen
        // with type 1.
        Intent intent = smsStep(start(ModifyActivity.class, open(safe, R.id.tv_forget_password)), account.mobile);
        assertEquals(1, intent.getIntExtra("type", 0));
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, intent);
        // The new password reaches the server's account, and the screen finishes with its toast.
        submit(modify, SUBMIT, NEW, "abc123", AGAIN, "abc123");
        await(modify::isFinishing);
        assertEquals("修改成功 abc123", toast() + " " + account.password);

        // Changing the password with the old one needs the password just set by SMS.
        OldPasswordActivity old = start(OldPasswordActivity.class, open(safe, R.id.tv_modify_password));
        submit(old, SUBMIT, R.id.edt_modify_old_password, "abc123", NEW, "xyz789", AGAIN, "xyz789");
        await(old::isFinishing);
        assertEquals("密码修改成功 xyz789", toast() + " " + account.password);
    }

    @Test
    public void payPasswordSetBySms() throws Exception {
        State.Account account = signIn();
        AccountSafeActivity safe = start(AccountSafeActivity.class, null);
        Intent intent = smsStep(start(ModifyActivity.class, open(safe, R.id.tv_pay_password)), account.mobile);
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, intent);
        assertEquals("修改支付密码", text(modify, R.id.center_title));
        ((EditText) modify.findViewById(NEW)).setText("12a34");
        assertEquals("1234", text(modify, NEW));
        submit(modify, SUBMIT, NEW, "123456", AGAIN, "123456");
        await(modify::isFinishing);
        assertEquals("123456", account.payPassword);
    }

    @Test
    public void phoneChangedBySmsToTheNewNumber() throws Exception {
        State.Account account = signIn();
        SettingActivity settings = start(SettingActivity.class, null);
        ModifyActivity verify = start(ModifyActivity.class, open(settings, R.id.tv_updata_or_binding_phone));
        assertEquals("更换手机号", text(verify, R.id.center_title));
        // The SMS step on the change-phone screen moves the account to the new number.
        smsStep(verify, "13712345678");
        await(verify::isFinishing);
        assertEquals("修改成功 13712345678", toast() + " " + account.mobile);
    }

    @Test
    public void passwordRulesAndRefusals() throws Exception {
        State.Account account = signIn();
        // The intent is built directly with code "000000", which the server does not accept, so
        // only the client-side checks can pass on it.
        Intent intent = new Intent(app(), ModifyPasswordActivity.class)
                .putExtra("phone", account.mobile).putExtra("code", "000000").putExtra("type", 1);
        ModifyPasswordActivity login = start(ModifyPasswordActivity.class, intent);
        // The client refuses an empty password, a 5-character password, a letters-only password
        // and two entries that differ.
        assertToast("请输入新密码", login, SUBMIT, NEW, "", AGAIN, "");
        assertToast("请输入数字和字母6~12位密码", login, SUBMIT, NEW, "abc12", AGAIN, "abc12");
        assertToast("请输入数字和字母6~12位密码", login, SUBMIT, NEW, "abcdef", AGAIN, "abcdef");
        assertToast("两次输入的密码不一致", login, SUBMIT, NEW, "abc123", AGAIN, "abc124");
        // putExtra changes the same intent, so the pay screen gets type 2 with the same phone and
        // code.
        ModifyPasswordActivity pay = start(ModifyPasswordActivity.class, intent.putExtra("type", 2));
        assertToast("支付密码必须6位", pay, SUBMIT, NEW, "12345", AGAIN, "12345");
        // Six digits pass the client check, but the server refuses the code and payPassword stays
        // "".
        assertToast("验证码错误或已失效", pay, SUBMIT, NEW, "123456", AGAIN, "123456");
        assertEquals("", account.payPassword);
        OldPasswordActivity old = start(OldPasswordActivity.class, null);
        // A wrong old password is refused by the server, and the screen stays open.
        assertToast("原密码错误", old, SUBMIT, R.id.edt_modify_old_password, "nothing1", NEW, "abc123", AGAIN, "abc123");
        assertFalse(old.isFinishing());

        ModifyActivity verify = start(ModifyActivity.class, null);
        // Getting a code checks the number's format first and then asks the server. For a plain
        // verify screen an unknown number is refused.
        assertToast("手机号格式不正确", verify, R.id.tv_get_code, R.id.edt_phone, "1234");
        assertToast("该手机号未注册", verify, R.id.tv_get_code, R.id.edt_phone, "13698765432");
        // With ModifyType 3 the screen refuses a number that is already registered.
        ModifyActivity phone = start(ModifyActivity.class, new Intent(verify, ModifyActivity.class).putExtra("ModifyType", 3));
        assertToast("该手机号已被注册", phone, R.id.tv_get_code, R.id.edt_phone, account.mobile);
    }

    @Test
    public void feedbackSentWithTypePictureAndContact() throws Exception {
        signIn();
        FeedBackActivity feedback = start(FeedBackActivity.class, open(start(SettingActivity.class, null), R.id.tv_feedback));
        ((RecyclerView) feedback.findViewById(R.id.rv_type)).getChildAt(1).performClick();
        pickPicture(feedback, R.id.iv_add_picture, 2048);
        assertEquals(2, ((ViewGroup) feedback.findViewById(R.id.ll_pictures)).getChildCount());
        submit(feedback, R.id.tv_submit, R.id.edt_content, "页面卡顿", R.id.edt_contact, "me@example.com");
        await(feedback::isFinishing);
        // The first path segment of the stored image name is the key into server.state().files,
        // and that file holds the 2048 bytes sent.
        State.Feedback sent = lastFeedback();
        assertEquals("提交成功 内容问题 me@example.com", toast() + " " + sent.feedbackType + " " + sent.contact);
        assertEquals(2048, server.state().files.get(sent.imageList.get(0).split("/")[0]).bytes.length);
    }

    @Test
    public void reportFromTheMoreMenuNeedsTypeAndText() throws Exception {
        signIn();
        SettingActivity settings = start(SettingActivity.class, null);
        // A MorePopu created with id "777" starts FeedBackActivity as a report. The report's
        // feedback carries reportType 1 and reportId "777".
        new MorePopu(settings, "777").getContentView().findViewById(R.id.bnt_report).performClick();
        FeedBackActivity report = start(FeedBackActivity.class, next(settings));
        assertEquals("举报", text(report, R.id.center_title));
        // Checks run in order: without a type the submit is refused first, and with a type but no
        // text it is refused for missing content.
        click(report, R.id.tv_submit);
        assertEquals("请选择反馈类型", toast());
        ((RecyclerView) report.findViewById(R.id.rv_type)).getChildAt(1).performClick();
        click(report, R.id.tv_submit);
        assertEquals("请输入反馈内容", toast());
        submit(report, R.id.tv_submit, R.id.edt_content, "广告");
        await(report::isFinishing);
        State.Feedback sent = lastFeedback();
        assertEquals("垃圾广告 1 777", sent.feedbackType + " " + sent.reportType + " " + sent.reportId);
    }

    @Test
    public void feedbackHistoryPagesExpandsRepliesAndPictures() throws Exception {
        State.Account account = signIn();
        String longText = "第0行\n第1行\n第2行\n第3行\n";
        synchronized (server.state()) {
            // Twelve feedbacks are added under the lock. Index 11, the last one added, gets the
            // four-line text.
            for (int i = 0; i < 12; i++) {
                State.Feedback f = new State.Feedback();
                f.userId = account.id;
                f.feedbackType = "其他";
                f.content = i == 11 ? longText : "反馈" + i;
                f.createTime = "2024-01-01 10:00:00";
                server.state().feedbacks.add(f);
            }
            // The last feedback added gets a reply and two image names. The list shows it at
            // position 0.
            State.Feedback newest = lastFeedback();
            newest.handleFlag = "1";
            newest.handleContent = "已修复";
            newest.imageList.addAll(Arrays.asList("a/1.jpg", "b/2.jpg"));
        }
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        FeedbackRecordActicity history = start(FeedbackRecordActicity.class, open(feedback, R.id.right_title));
        CustomRecyclerView list = history.findViewById(R.id.rv_content);
        RecyclerView rows = list.getRecyclerView();
        // The first page holds 10 rows, and autoLoadMore fetches the remaining 2.
        await(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(list.getRefreshView().autoLoadMore());
        await(() -> rows.getAdapter().getItemCount() == 12);

        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_reply).getVisibility());
        assertEquals("已修复", ((TextView) first.findViewById(R.id.tv_reply_connet)).getText().toString());
        TextView content = first.findViewById(R.id.tv_connet);
        // The long text is cut to two lines followed by two spaces. Tapping its ClickableSpan
        // restores the full text.
        assertEquals("第0行\n第1行  ", content.getText().toString());
        Spanned cut = (Spanned) content.getText();
        cut.getSpans(0, cut.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(longText, content.getText().toString());

        ((ViewGroup) first.findViewById(R.id.ngv_view)).getChildAt(1).performClick();
        Intent enlarge = next(history);
        assertEquals(1, enlarge.getIntExtra(EnlargePhotoActivity.EXTRA_ENLARGE_INDEX, -1));
        assertEquals(server.url() + "/files/b/2.jpg", enlarge.getStringArrayListExtra(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO).get(1));
        assertEquals("2/2", text(start(EnlargePhotoActivity.class, enlarge), R.id.tv_index));
    }

    @Test
    public void feedbackHistoryLoadFailureEndsTheLoad() throws Exception {
        State.Account account = signIn();
        synchronized (server.state()) {
            for (int i = 0; i < 10; i++) {
                State.Feedback f = new State.Feedback();
                f.userId = account.id;
                f.content = "反馈" + i;
                server.state().feedbacks.add(f);
            }
        }
        CustomRecyclerView list = start(FeedbackRecordActicity.class, null).findViewById(R.id.rv_content);
        await(() -> list.getRecyclerView().getAdapter().getItemCount() == 10);
        // The session is expired after the first page, so loading more gets the expiry answer.
        server.expireSession(AccountManger.getInstance().getUserInfo().getUserToken());
        assertTrue(list.getRefreshView().autoLoadMore());
        await(() -> "登录已过期，请重新登录".equals(toast()));
        // A second of app time lets the refresh view settle back to None rather than stay loading.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(RefreshState.None, list.getRefreshView().getState());
    }

    @Test
    public void aboutUsAndContactUs() throws Exception {
        SettingActivity settings = start(SettingActivity.class, null);
        AboutUsActivity about = start(AboutUsActivity.class, open(settings, R.id.tv_about));
        // The about screen shows the same version text as the settings row.
        assertEquals(text(settings, R.id.tv_to_update), text(about, R.id.tv_version));
        ContactUsActivity contact = start(ContactUsActivity.class, open(settings, R.id.tv_contact_us));
        assertEquals(FeedBackActivity.class.getName(), open(contact, R.id.tv_feedback).getComponent().getClassName());
    }

    @Test
    public void closeAccountConfirmedTwiceThenProcessing() throws Exception {
        State.Account account = signIn();
        SettingActivity settings = start(SettingActivity.class, null);
        click(settings, R.id.tv_close_account);
        // awaitNext polls for the started intent, while open reads it only once right after the
        // tap.
        CloseAccountActivity close = start(CloseAccountActivity.class, awaitNext(settings));
        assertEquals(View.VISIBLE, close.findViewById(R.id.close_layout).getVisibility());
        click(close, R.id.bnt_ok);
        confirm();
        await(() -> close.findViewById(R.id.type_layout).getVisibility() == View.VISIBLE);
        // After the double confirmation the server's cancelStatus is 0 and the screen switches to
        // type_layout.
        assertEquals("操作成功，请耐心等待审核 0", toast() + " " + account.cancelStatus);

        // Coming back with the request pending hides close_layout and shows "处理中".
        click(settings, R.id.tv_close_account);
        CloseAccountActivity again = start(CloseAccountActivity.class, awaitNext(settings));
        assertEquals(View.GONE, again.findViewById(R.id.close_layout).getVisibility());
        assertEquals("处理中", text(again, R.id.tv_commit_title));
    }

    @Test
    public void closeAccountRefusedWhilePendingAndCancelCloses() throws Exception {
        // cancelStatus 0 set on the server beforehand makes the server refuse a new request.
        signIn().cancelStatus = 0;
        CloseAccountActivity close = start(CloseAccountActivity.class, null);
        assertEquals(View.VISIBLE, close.findViewById(R.id.close_layout).getVisibility());
        click(close, R.id.bnt_ok);
        confirm();
        await(() -> "注销申请正在审核中".equals(toast()));
        assertEquals(View.VISIBLE, close.findViewById(R.id.close_layout).getVisibility());
        // bnt_back closes the screen.
        click(close, R.id.bnt_back);
        assertTrue(close.isFinishing());
    }

    @Test
    public void profileLoadedEditedAndSaved() throws Exception {
        State.Account account = signIn();
        // The profile fields are set under the lock before the screen loads them.
        synchronized (server.state()) {
            account.nickName = "小明";
            account.sex = 1;
            account.birthday = "1990-05-06";
            account.synopsis = "hi";
        }
        PersonalActivity profile = start(PersonalActivity.class, open(start(SettingActivity.class, null), R.id.tv_personal_data));
        await(() -> text(profile, R.id.edt_nick_name).equals("小明"));
        // sex 1 shows as "男". tv_num counts the bio against 20: "hi" gives "2/20" and "hello
        // world" gives "11/20".
        assertEquals("男 1990-05-06 2/20", text(profile, R.id.tv_sex) + " " + text(profile, R.id.tv_birthday) + " " + text(profile, R.id.tv_num));
        ((EditText) profile.findViewById(R.id.edt_profile)).setText("hello world");
        assertEquals("11/20", text(profile, R.id.tv_num));
        // The bio reaches the server without tv_submit being tapped.
        await(() -> account.synopsis.equals("hello world"));

        click(profile, R.id.tv_sex);
        // Choosing tv_woman in the latest dialog saves sex 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        await(() -> account.sex == 0);

        click(profile, R.id.tv_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.year);
        NumberPicker month = picker.findViewById(R.id.month);
        year.setValue(1950);
        // NumberPicker.setValue does not call the listener, so it is called by hand. The month's
        // minimum is then checked to be 1.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 2000, 1950);
        assertEquals(1, month.getMinValue());
        month.setValue(1);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(1);
        picker.findViewById(R.id.tv_finish).performClick();
        // Finishing saves the picked date, and sex stays 0.
        await(() -> account.birthday.equals("1950-01-01"));
        assertEquals(0, account.sex);

        // An empty file is refused with a toast. A 3000-byte file is accepted and uploaded on
        // submit.
        pickPicture(profile, R.id.iv_header, 0);
        assertEquals("所选图片已损坏", toast());
        pickPicture(profile, R.id.iv_header, 3000);
        click(profile, R.id.tv_submit);
        await(profile::isFinishing);
        assertEquals("修改成功", toast());
        // The avatar is a URL under the server's /files/. The local UserInfo holds the same URL,
        // and the user stays signed in.
        assertTrue(account.avatar.startsWith(server.url() + "/files/"));
        assertEquals(account.avatar, AccountManger.getInstance().getUserInfo().getAvatar());
        assertTrue(AccountManger.getInstance().isLogin());
    }

    @Test
    public void profileEditKeepsUnsetSexAndSavesWithoutAvatar() throws Exception {
        State.Account account = signIn();
        account.nickName = "小红";
        PersonalActivity profile = start(PersonalActivity.class, null);
        await(() -> text(profile, R.id.edt_nick_name).equals("小红"));
        // A server account with no sex shows "未知", and submitting stores sex 2.
        assertEquals("未知", text(profile, R.id.tv_sex));
        ((EditText) profile.findViewById(R.id.edt_profile)).setText("hi");
        await(() -> account.synopsis.equals("hi"));
        click(profile, R.id.tv_submit);
        await(profile::isFinishing);
        assertEquals("修改成功 2", toast() + " " + account.sex);
    }

    @Test
    public void messageNotificationsToggled() throws Exception {
        State.Account account = signIn();
        MessageRemindingActivity reminding = start(MessageRemindingActivity.class,
                open(start(SettingActivity.class, null), R.id.tv_message_reminding));
        ImageView comment = reminding.findViewById(R.id.bnt_comment);
        ImageView push = reminding.findViewById(R.id.bnt_push);
        // The test waits until the flags are loaded and both switches show on.
        await(() -> icon(comment) == R.mipmap.icon_open_ok && icon(push) == R.mipmap.icon_open_ok);
        click(reminding, R.id.bnt_comment);
        await(() -> icon(comment) == R.mipmap.icon_open_no);
        click(reminding, R.id.bnt_push);
        await(() -> icon(push) == R.mipmap.icon_open_no);
        // Turning push off stops JPush, and turning it back on resumes it.
        assertTrue(JPushInterface.isPushStopped(reminding));
        click(reminding, R.id.bnt_push);
        await(() -> icon(push) == R.mipmap.icon_open_ok);
        assertFalse(JPushInterface.isPushStopped(reminding));
        ImageView publish = reminding.findViewById(R.id.bnt_publish);
        click(reminding, R.id.bnt_friend);
        click(reminding, R.id.bnt_publish);
        await(() -> icon(publish) == R.mipmap.icon_open_no && icon(reminding.findViewById(R.id.bnt_friend)) == R.mipmap.icon_open_no);
        // After the taps the server holds commentFlag 0, pushFlag 1, inviteFlag 0 and
        // friendMessageFlag 0.
        assertEquals("0 1 0 0", account.commentFlag + " " + account.pushFlag + " " + account.inviteFlag + " " + account.friendMessageFlag);
    }

    @Test
    public void flagsLoadFailureClosesProgressAndTapsWait() throws Exception {
        State.Account account = signIn();
        // With the session expired, loading the flags fails with a toast and the progress dialog
        // is closed.
        server.expireSession(AccountManger.getInstance().getUserInfo().getUserToken());
        MessageRemindingActivity reminding = start(MessageRemindingActivity.class, null);
        await(() -> "登录已过期，请重新登录".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A tap after the failed load leaves the server's commentFlag at 1.
        click(reminding, R.id.bnt_comment);
        assertEquals(1, account.commentFlag);
    }

    @Test
    public void privacyRecommendAndContactsPermission() throws Exception {
        State.Account account = signIn();
        SettingActivity settings = start(SettingActivity.class, null);
        // The controller is kept so the screen can be paused and resumed, which rereads the
        // contacts permission.
        ActivityController<PrivacySettingActivity> controller =
                Robolectric.buildActivity(PrivacySettingActivity.class, open(settings, R.id.tv_privacy_setting)).setup();
        PrivacySettingActivity privacy = controller.get();
        ImageView recommend = privacy.findViewById(R.id.bnt_open);
        ImageView contacts = privacy.findViewById(R.id.bnt_address_book);
        await(() -> icon(recommend) == R.mipmap.icon_open_ok);
        click(privacy, R.id.bnt_open);
        await(() -> icon(recommend) == R.mipmap.icon_open_no);
        // Turning recommendation off stores recommendFlag 1 on the server.
        assertEquals(1, account.recommendFlag);

        // Denying READ_CONTACTS and resuming shows the switch off. The row then opens the app's
        // system details page for this package.
        shadowOf(privacy.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        controller.pause().resume();
        assertEquals(R.mipmap.icon_open_no, icon(contacts));
        Intent system = open(privacy, R.id.rl_address_book);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + privacy.getPackageName(), system.getDataString());
        // Granting the permission and resuming shows the switch on again.
        shadowOf(privacy.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        controller.pause().resume();
        assertEquals(R.mipmap.icon_open_ok, icon(contacts));
    }

    @Test
    public void languageChosenAndKept() {
        // With "fr" stored, the third row is marked. After picking the second row and saving, "en"
        // is stored and the screen finishes.
        AccountManger.getInstance().setLanguageLike("fr");
        LanguageLikeActivity language = start(LanguageLikeActivity.class, null);
        RecyclerView rows = language.findViewById(R.id.rcv_language);
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.iv_select).getVisibility());
        rows.getChildAt(1).performClick();
        idle();
        click(language, R.id.right_title);
        assertEquals("en", AccountManger.getInstance().getLanguageLike());
        assertTrue(language.isFinishing());
    }

    @Test
    public void webLinkOpened() {
        WebActivity web = start(WebActivity.class, new Intent(app(), WebActivity.class)
                .putExtra("link", "https://example.com/help"));
        // The link extra is loaded into the WebView unchanged.
        assertEquals("https://example.com/help", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    // ---- helpers ----

    static State.Account signIn() {
        State.Account account;
        String token;
        synchronized (server.state()) {
            // String.format pads the counter to four digits, so counter 1 gives "13900000001".
            account = server.state().signUp(String.format("1390000%04d", ++phones));
            // registrationId "reg" lets logOutOpensSignIn see it cleared.
            account.registrationId = "reg";
            token = server.state().newSession(account);
        }
        // Only the id and token are set, so profile data comes from the server.
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(
                "{\"id\":\"" + account.id + "\",\"userToken\":\"" + token + "\"}", UserInfo.class));
        return account;
    }

    static State.Feedback lastFeedback() {
        // This returns the feedback added last and throws when the list is empty.
        return server.state().feedbacks.get(server.state().feedbacks.size() - 1);
    }

    /** Phone and SMS code on the verify screen, then 下一步: the intent it starts (if any). */
    static Intent smsStep(ModifyActivity verify, String phone) throws Exception {
        // The test waits for the sent-code toast, then submits the code the server recorded for
        // that number.
        submit(verify, R.id.tv_get_code, R.id.edt_phone, phone);
        await(() -> "验证码已发送".equals(toast()));
        submit(verify, R.id.tv_next, R.id.edt_code, server.lastSmsCode(phone));
        return next(verify);
    }

    /** Taps the picture button and hands back a picture of that many bytes as the picker would. */
    static void pickPicture(Activity activity, int button, int bytes) throws Exception {
        Thread.sleep(850); // PictureSelector ignores a second open within 800 ms
        // The temp file holds the given number of bytes; 0 gives an empty file.
        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[bytes]);
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        // The intent started by the button is answered with RESULT_OK and a one-item media list,
        // in the form PictureSelector returns.
        shadowOf(activity).receiveResult(open(activity, button), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Fills the fields (id, text, id, text, ...), then taps the button. */
    static void submit(Activity activity, int button, Object... fields) {
        // Fields come in (id, text) pairs. An odd count makes fields[i + 1] throw.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        click(activity, button);
    }

    static void assertToast(String toast, Activity activity, int button, Object... fields) throws Exception {
        // Resetting first ensures an earlier toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        submit(activity, button, fields);
        await(() -> toast.equals(toast()));
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A null intent becomes a plain intent for the class. The looper is idled after setup so
        // the first answers are handled.
        T activity = Robolectric.buildActivity(cls, intent == null ? new Intent(app(), cls) : intent)
                .setup().get();
        idle();
        return activity;
    }

    static Intent open(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If the activity started nothing, the application's started activities are checked
        // instead.
        return intent != null ? intent : shadowOf(app()).getNextStartedActivity();
    }

    static Intent awaitNext(Activity from) throws Exception {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = next(from)) != null);
        return intent[0];
    }

    static int icon(ImageView view) {
        // This returns the resource id the drawable was created from, which tells on and off icons
        // apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the right button (确定) of the two-button dialog shown last. */
    static void confirm() {
        // The latest dialog must be showing, or the assertion fails before any tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_lib_dialog_right).performClick();
        idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked once before any sleep. Up to 250 more polls at 20 ms give about
        // 5 s.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 250 && !ok; i++) {
            Thread.sleep(20);
            idle();
            ok = done.getAsBoolean();
        }
        assertTrue("no answer in time", ok);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
