/*
 * Drives the wallet screens under Robolectric against a StubServer started once for the class; its
 * URL reaches the app through the system property "iamin.server". Each test signs up a fresh
 * account in the server's State, gives the app its session through AccountManger, seeds data with
 * arrange, then clicks through activities and checks texts, toasts, started intents and server
 * state. Answers arrive asynchronously, so checks poll with await, which also advances the main
 * looper. Reads and changes of State are made while holding its lock.
 */
package com.ixvera.iamin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvera.dome.settings.ModifyActivity;
import com.ixvera.iamin.base.WebViewActivity;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.wallet.RechargeActivity;
import com.ixvera.iamin.wallet.SubmitReviewActivity;
import com.ixvera.iamin.wallet.UserWalletActivity;
import com.ixvera.iamin.wallet.UserWalletDetailActivity;
import com.ixvera.iamin.wallet.WithdrawActivity;
import com.ixvera.iamin.wallet.WithdrawDetailActivity;
import com.ixvera.iamin.wallet.binding.BindingAccActivity;
import com.ixvera.iamin.wallet.binding.BindingAliPayActivity;
import com.ixvera.iamin.wallet.dialog.CalendarScreenDialog;
import com.ixvera.iamin.wallet.dialog.PasswordDialog;
import com.ixvera.iamin.wallet.dialog.WithdrawalRulesDialog;
import com.ixvera.stubserver.State;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.WalletRoutes;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet jobs: each from its screen, through the app's code, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * One day in milliseconds, 86,400,000, used to space seeded withdrawal times.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static StubServer server;
    /**
     * Counts sign-ups across tests so each account gets its own mobile: "13900000000", then
     * "13900000001"; from the eleventh on the number gains a digit, e.g. "139000000010".
     */
    private static int users;
    /**
     * The server's State, shared by every test in the class, so helpers filter by this test's user
     * id.
     */
    private State state;
    private State.Account user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // Set before any activity starts, so the app talks to the stub; stopServer clears it.
        System.setProperty("iamin.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("iamin.server");
    }

    @Before
    public void signIn() {
        state = server.state();
        UserInfo info;
        synchronized (state) {
            user = state.signUp("1390000000" + users++);
            // The UserInfo is built from JSON holding only the id; its other fields keep Gson
            // defaults until the app loads them.
            info = new Gson().fromJson("{\"id\":\"" + user.id + "\"}", UserInfo.class);
            info.setUserToken(state.newSession(user));
        }
        // The app treats this account as signed in before any screen opens.
        AccountManger.getInstance().setUserInfo(info);
    }

    @Test
    public void walletHomeShowsBalanceAndItsWays() throws Exception {
        // A seeded balance of 25.5 must show as "25.50" on the home screen and as the withdraw
        // amount hint.
        arrange(() -> user.money = new BigDecimal("25.5"));
        UserWalletActivity home = route("/wallet/user_wallet", UserWalletActivity.class);
        await(() -> text(home, R.id.tv_money).equals("25.50"));
        WithdrawActivity withdraw = open(WithdrawActivity.class, clickTo(home, R.id.tv_withdraw, WithdrawActivity.class)).get();
        assertEquals("25.50", ((EditText) withdraw.findViewById(R.id.edt_money)).getHint().toString());
        assertEquals("提现收取 1% 的手续费", text(withdraw, R.id.tv_fee));
        // Each clickTo reads and consumes one started intent, so later entries can be clicked from
        // the same home screen.
        clickTo(home, R.id.right_title, UserWalletDetailActivity.class);
        clickTo(home, R.id.tv_recharge, RechargeActivity.class);
        clickTo(home, R.id.tv_binding_acc, BindingAccActivity.class);
    }

    @Test
    public void withdrawPassesThePasswordGate() throws Exception {
        arrange(() -> {
            user.money = new BigDecimal("25.5");
            user.payPassword = "123456";
        });
        // withdrawScreen waits until the home screen shows the seeded balance before it opens
        // withdraw.
        WithdrawActivity withdraw = withdrawScreen().get();
        // Waits until the app's user info reports a pay password (isPassword 1), matching the
        // payPassword seeded on the server.
        await(() -> AccountManger.getInstance().getUserInfo().isPassword() == 1);
        // The click is repeated on each poll until the latest dialog is the rules dialog.
        await(() -> {
            click(withdraw, R.id.ll_withdraw_rule);
            return ShadowDialog.getLatestDialog() instanceof WithdrawalRulesDialog;
        });
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString().contains("10元"));
        // "All" fills the whole balance, 25.50.
        click(withdraw, R.id.tv_all);
        EditText money = withdraw.findViewById(R.id.edt_money);
        assertEquals("25.50", money.getText().toString());
        money.setText("20");
        click(withdraw, R.id.rb_ali);
        click(withdraw, R.id.tv_withdraw);
        // Only the text is entered and no confirm click follows, so filling the six digits is what
        // submits.
        password("123456");
        Intent review = awaitStarted(SubmitReviewActivity.class);
        SubmitReviewActivity done = open(SubmitReviewActivity.class, review).get();
        assertEquals("提现方式：支付宝", text(done, R.id.tv_type));
        assertEquals("提现金额：20.00", text(done, R.id.tv_money));
        assertTrue(withdraw.isFinishing());
        synchronized (state) {
            // 25.5 minus 20 leaves 5.5; compareTo ignores scale, so "5.50" also matches.
            assertEquals(0, new BigDecimal("5.5").compareTo(user.money));
            State.MoneyRecord record = records().get(0);
            assertEquals("2", record.type);
            assertEquals("0", record.status);
        }
    }

    @Test
    public void withdrawRefusals() throws Exception {
        // Opened by route with no balance loaded, the screen refuses 20 with an
        // insufficient-balance toast.
        WithdrawActivity noData = route("/wallet/withdraw", WithdrawActivity.class);
        ((EditText) noData.findViewById(R.id.edt_money)).setText("20");
        click(noData, R.id.tv_withdraw);
        assertEquals("余额不足", toast());

        arrange(() -> user.money = new BigDecimal("25.5"));
        ActivityController<WithdrawActivity> controller = withdrawScreen();
        WithdrawActivity withdraw = controller.get();
        EditText money = withdraw.findViewById(R.id.edt_money);
        // The local checks fire in order: empty amount, below the minimum of 10 (5 fails), then no
        // pay password.
        click(withdraw, R.id.tv_withdraw);
        assertEquals("请输入提现金额", toast());
        money.setText("5");
        click(withdraw, R.id.tv_withdraw);
        assertEquals("最低提现10", toast());
        money.setText("20");
        click(withdraw, R.id.tv_withdraw);
        assertEquals("请设置支付密码", toast());
        // The missing-password refusal also starts ModifyActivity with ModifyType 2.
        Intent modify = started();
        assertEquals(ModifyActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals(2, modify.getIntExtra("ModifyType", 0));

        arrange(() -> user.payPassword = "123456");
        // Pausing and resuming the same screen, then awaiting isPassword 1, relies on the screen
        // reloading user info on resume.
        controller.pause().resume();
        await(() -> AccountManger.getInstance().getUserInfo().isPassword() == 1);
        click(withdraw, R.id.tv_withdraw);
        // A wrong password gives a toast and leaves the screen open.
        password("654321");
        await(() -> "支付密码错误".equals(toast()));
        assertFalse(withdraw.isFinishing());

        // The balance drops to 15 after the screen has loaded 25.5, so the request for 20 reaches
        // the server, which refuses it. The screen finishes with a toast, starts nothing, and
        // leaves the balance and records unchanged.
        arrange(() -> user.money = new BigDecimal("15"));
        click(withdraw, R.id.tv_withdraw);
        password("123456");
        await(withdraw::isFinishing);
        assertEquals("余额不足", toast());
        assertNull(started());
        synchronized (state) {
            assertEquals(0, new BigDecimal("15").compareTo(user.money));
            assertTrue(records().isEmpty());
        }
    }

    @Test
    public void withdrawDetailPagesAndFiltersByDate() throws Exception {
        long now = System.currentTimeMillis();
        arrange(() -> {
            // Twelve withdrawals, one per day, from 11 days back to now.
            for (int i = 11; i >= 0; i--) {
                withdrawal(now - i * DAY);
            }
        });
        WithdrawActivity withdraw = route("/wallet/withdraw", WithdrawActivity.class);
        click(withdraw, R.id.right_title);
        WithdrawDetailActivity detail = open(WithdrawDetailActivity.class, started()).get();
        SmartRefreshLayout refresh = detail.findViewById(R.id.srl_refresh);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv_content)).getAdapter();
        // The first page holds 10; loading more brings the other 2, giving 12.
        await(() -> adapter.getData().size() == 10);
        // autoLoadMore returns a boolean, so await calls it until it reports true.
        await(refresh::autoLoadMore);
        await(() -> adapter.getData().size() == 12);
        // A thirteenth record is added, then a refresh goes back to a first page of 10.
        arrange(() -> withdrawal(now));
        await(refresh::autoRefresh);
        await(() -> adapter.getData().size() == 10);

        // The filter works by calendar date, so 3 days back to yesterday covers the records at i =
        // 3, 2 and 1: 3 items.
        filter(detail, now - 3 * DAY, now - DAY);
        await(() -> adapter.getData().size() == 3);
        // No record is 30 days old, so the list is empty and position 0 holds the adapter's empty
        // view.
        filter(detail, now - 30 * DAY, now - 30 * DAY);
        await(() -> adapter.getData().isEmpty());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }

    @Test
    public void balanceDetailListsRechargesAndWithdrawals() throws Exception {
        arrange(() -> {
            State.Order order = new State.Order();
            order.orderSn = "T1";
            order.userId = user.id;
            order.money = new BigDecimal("30");
            order.payType = "1";
            state.orders.put(order.orderSn, order);
            // WalletRoutes.orderPaid settles order T1 of 30, which must show as a recharge of
            // "+30.00".
            WalletRoutes.orderPaid(state, "T1");
            withdrawal(System.currentTimeMillis());
        });
        UserWalletActivity home = openHome();
        UserWalletDetailActivity detail = open(UserWalletDetailActivity.class, clickTo(home, R.id.right_title, UserWalletDetailActivity.class)).get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rv_content)).getAdapter();
        await(() -> adapter.getData().size() == 2);
        RecyclerView list = detail.findViewById(R.id.rv_content);
        // Waits for the RecyclerView to lay out both rows before reading child views.
        await(() -> list.getChildCount() == 2);
        // The withdrawal is listed before the recharge.
        assertEquals("-10.00", text(list.getChildAt(0), R.id.tv_money));
        assertEquals("审核中", text(list.getChildAt(0), R.id.tv_status));
        assertEquals("充值", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("+30.00", text(list.getChildAt(1), R.id.tv_money));
    }

    @Test
    public void rechargeCreatesAnOrderThatStaysUnpaid() throws Exception {
        RechargeActivity recharge = open(RechargeActivity.class, clickTo(openHome(), R.id.tv_recharge, RechargeActivity.class)).get();
        RecyclerView packs = recharge.findViewById(R.id.rv_money);
        // Three recharge packs; the second one chosen below must produce an order of 30.
        await(() -> packs.getChildCount() == 3);
        click(recharge, R.id.tv_agreement);
        Intent agreement = awaitStarted(WebViewActivity.class);
        assertEquals("充值协议", agreement.getStringExtra("title"));
        packs.getChildAt(1).performClick();
        click(recharge, R.id.rb_ali);
        click(recharge, R.id.tv_recharge);
        // The payment does not complete: the order stays unpaid with payType "2" for Alipay, the
        // balance stays zero and the screen stays open.
        await(() -> "支付未完成".equals(toast()));
        assertFalse(recharge.isFinishing());
        synchronized (state) {
            // findFirst takes the first order of this user.
            State.Order order = state.orders.values().stream().filter(o -> o.userId.equals(user.id)).findFirst().get();
            assertEquals(0, new BigDecimal("30").compareTo(order.money));
            assertEquals("2", order.payType);
            assertFalse(order.paid);
            assertEquals(0, user.money.signum());
        }
    }

    @Test
    public void bindsAWithdrawalAccountWithAnSmsCode() throws Exception {
        ActivityController<BindingAccActivity> accounts = open(BindingAccActivity.class, clickTo(openHome(), R.id.tv_binding_acc, BindingAccActivity.class));
        BindingAliPayActivity bind = open(BindingAliPayActivity.class, clickTo(accounts.get(), R.id.ll_ali, BindingAliPayActivity.class)).get();
        ((EditText) bind.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.edt_account)).setText("zhangsan@example.com");
        ((EditText) bind.findViewById(R.id.edt_phone)).setText(user.mobile);
        click(bind, R.id.tv_get_code);
        // lastSmsCode gives the code sent to this mobile, and null until one has been sent.
        await(() -> server.lastSmsCode(user.mobile) != null);
        String code = server.lastSmsCode(user.mobile);
        ((EditText) bind.findViewById(R.id.edt_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tv_submit);
        await(() -> "验证码错误或已失效".equals(toast()));
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.edt_code)).setText(code);
        click(bind, R.id.tv_submit);
        await(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // After the resume, the accounts screen must show the bound Alipay account while WeChat
        // shows as unbound.
        accounts.pause().resume();
        await(() -> text(accounts.get(), R.id.tv_ali_account).equals("zhangsan@example.com"));
        assertEquals("未绑定", text(accounts.get(), R.id.tv_wx_account));
        synchronized (state) {
            assertEquals("张三", state.withdrawAccounts.get(0).name);
        }
    }

    /**
     * Seeds a -10 withdrawal record for the current user at the given time; callers run it inside
     * arrange, so it holds the lock.
     */
    private void withdrawal(long time) {
        State.MoneyRecord record = new State.MoneyRecord();
        record.userId = user.id;
        record.memo = "提现到微信";
        record.money = new BigDecimal("-10");
        record.type = "1";
        record.status = "0";
        record.createTime = time;
        state.moneyRecords.add(record);
    }

    /**
     * Other tests' accounts share the list, so records are filtered to this user; callers hold the
     * state lock.
     */
    private List<State.MoneyRecord> records() {
        return state.moneyRecords.stream().filter(r -> r.userId.equals(user.id)).collect(Collectors.toList());
    }

    /**
     * Runs the change while holding the state lock, so it does not interleave with other code
     * locking the same State.
     */
    private void arrange(Runnable change) {
        synchronized (state) {
            change.run();
        }
    }

    private static UserWalletActivity openHome() {
        return route("/wallet/user_wallet", UserWalletActivity.class);
    }

    /** Wallet home, its balance loaded, then its withdraw entry. */
    private static ActivityController<WithdrawActivity> withdrawScreen() throws Exception {
        UserWalletActivity home = openHome();
        // Waits until the balance differs from "0.00", so callers must seed a nonzero balance
        // first.
        await(() -> !text(home, R.id.tv_money).equals("0.00"));
        return open(WithdrawActivity.class, clickTo(home, R.id.tv_withdraw, WithdrawActivity.class));
    }

    private static void password(String pwd) {
        // Fails unless the latest dialog is a PasswordDialog that is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PasswordDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt_password)).setText(pwd);
    }

    private static void filter(Activity detail, long start, long end) {
        // Opens the date filter, sets both pickers, then confirms.
        click(detail, R.id.iv_right);
        CalendarScreenDialog dialog = (CalendarScreenDialog) ShadowDialog.getLatestDialog();
        date(dialog.findViewById(R.id.dp_start), start);
        date(dialog.findViewById(R.id.dp_end), end);
        click(dialog, R.id.tv_sure);
    }

    private static void date(DatePicker picker, long time) {
        Calendar day = Calendar.getInstance();
        // Only year, month and day are used, in the default time zone; the time of day is dropped.
        day.setTimeInMillis(time);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    private static <T extends Activity> T route(String path, Class<T> cls) {
        // Navigation queues an activity start, which started() then reads.
        ARouter.getInstance().build(path).navigation();
        return open(cls, started()).get();
    }

    private static Intent clickTo(Activity from, int id, Class<? extends Activity> cls) {
        from.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each start is read once.
        Intent intent = started();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent awaitStarted(Class<? extends Activity> cls) throws Exception {
        Intent[] intent = new Intent[1];
        // The one-element array lets the lambda keep the intent; polling goes on until any start
        // appears.
        await(() -> (intent[0] = started()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** A click, then the main looper runs (ButterKnife ignores a second click until it has). */
    private static void click(Object parent, int id) {
        (parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((Dialog) parent).findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // Posted work runs first, so starts made from handlers are queued before reading.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Object parent, int id) {
        TextView view = parent instanceof Activity ? ((Activity) parent).findViewById(id)
                : ((View) parent).findViewById(id);
        return view.getText().toString();
    }

    /** The latest toast's text, also of a custom-view toast (ToastUtils.showCustom). */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // A plain toast's text is returned directly; with no toast this gives null.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // A custom-view toast has no plain text, so the text is read from its tv_lib_toast_msg
        // view.
        return ((TextView) toast.getView().findViewById(R.id.tv_lib_toast_msg)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Fails after 250 polls, each sleeping 20 ms and advancing the looper clock 20 ms: about 5
        // seconds of wall time.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("no answer in time", i < 250);
            Thread.sleep(20);
            // idleFor advances the looper clock, so delayed tasks also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
