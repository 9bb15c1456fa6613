package com.ixvera.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The wallet's legacy endpoints (WalletRequestApi): balance, payment-password status and check,
 * withdrawal and its rules, balance history, recharge packs, orders and their payment parameters,
 * withdrawal accounts, and the recharge agreement. The SMS code for binding an account (URL_CODE,
 * type 4) is sent by LegacyLoginRoutes.
 */
public class WalletRoutes {
    /** category_id of the recharge agreement (LoginRequestApi.URL_RECHARGE_PROTOCOL). */
    private static final String RECHARGE_AGREEMENT = "16";
    /** URL_CODE type for binding a withdrawal account. */
    private static final String SMS_BIND_ACCOUNT = "4";
    private static final BigDecimal MIN_WITHDRAW = BigDecimal.TEN;
    private static final String[] CHANNELS = {"微信", "支付宝", "银行卡"};

    public static void register(StubServer server) {
        State state = server.state();
        state.rechargePacks.put("1", new BigDecimal("6"));
        state.rechargePacks.put("2", new BigDecimal("30"));
        state.rechargePacks.put("3", new BigDecimal("98"));

        server.route("/api/v1/5cc45274d6be9", true, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", yuan(req.user.money));
            data.put("withdraw_handling_fee", state.withdrawFee);
            return data;
        });

        server.route("/api/v1/604f064040df0", true, req ->
                Collections.singletonMap("is_pay_password", req.user.payPassword.isEmpty() ? 0 : 1));

        server.route("/api/v1/5f64a4d364b44", true, req -> {
            checkPayPassword(req);
            return null;
        });

        server.route("/api/v1/5ff560e8c3278", true, req ->
                Collections.singletonList(Collections.singletonMap("content", state.withdrawRules)));

        server.route("/api/v1/5ce25d5e1ffb8", true, req -> {
            checkPayPassword(req);
            String type = req.required("type");
            if (!type.matches("[123]")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "请选择提现方式");
            }
            BigDecimal money = amount(req.required("money"));
            if (money.compareTo(MIN_WITHDRAW) < 0) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "最低提现10");
            }
            if (money.compareTo(req.user.money) > 0) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "余额不足");
            }
            req.user.money = req.user.money.subtract(money);
            State.MoneyRecord record = record(state, req.user.id, "提现到" + CHANNELS[type.charAt(0) - '1'], money.negate());
            record.type = type;
            record.status = "0";
            return null;
        });

        // Withdrawals only, newest first, optionally within start_time..end_time (yyyy-MM-dd).
        server.route("/api/v1/5ff5675a0bb6e", true, req -> {
            String start = req.param("start_time");
            String end = req.param("end_time");
            List<State.MoneyRecord> rows = new ArrayList<>();
            for (State.MoneyRecord record : history(state, req.user.id)) {
                String day = format("yyyy-MM-dd", record.createTime);
                if (record.status != null && (start.isEmpty() || day.compareTo(start) >= 0)
                        && (end.isEmpty() || day.compareTo(end) <= 0)) {
                    rows.add(record);
                }
            }
            return page(req, rows);
        });

        // The whole balance history, newest first.
        server.route("/api/v1/5cc45422e5c87", true, req -> page(req, history(state, req.user.id)));

        server.route("/api/v1/5cd2b4631e656", true, req -> {
            List<Object> packs = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> pack : state.rechargePacks.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", pack.getKey());
                row.put("money", yuan(pack.getValue()));
                packs.add(row);
            }
            return packs;
        });

        server.route("/api/v1/5d784b976769e", true, req -> {
            BigDecimal money = state.rechargePacks.get(req.required("recharge_id"));
            String payType = req.required("pay_type");
            if (money == null || !payType.matches("[12]")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "充值金额或支付方式无效");
            }
            State.Order order = new State.Order();
            order.orderSn = "R" + System.currentTimeMillis() + state.newId();
            order.userId = req.user.id;
            order.money = money;
            order.payType = payType;
            state.orders.put(order.orderSn, order);
            return Collections.singletonMap("order_sn", order.orderSn);
        });

        server.route("/api/v1/5d7868c138418", true, req -> payParams(state, req, "1"));
        server.route("/api/v1/5d7a088403825", true, req -> payParams(state, req, "2"));

        server.route("/api/v1/5d7b9bd1c7d7c", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (State.WithdrawAccount account : state.withdrawAccounts) {
                if (account.userId.equals(req.user.id)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", account.type);
                    row.put("account", account.account);
                    row.put("name", account.name);
                    row.put("bank_name", account.bankName);
                    rows.add(row);
                }
            }
            return rows;
        });

        // Binds (or replaces) the account of this type, with the code sent to the user's own phone.
        server.route("/api/v1/5d7b7d4007529", true, req -> {
            String type = req.required("type");
            if (!type.matches("[123]")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "账户类型错误");
            }
            String name = req.required("name");
            String number = req.required("account");
            if (type.equals("3") && req.param("bank_name").isEmpty()) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "请输入开户银行");
            }
            if (!state.useSmsCode(SMS_BIND_ACCOUNT, req.user.mobile, req.required("code"))) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "验证码错误或已失效");
            }
            state.withdrawAccounts.removeIf(a -> a.userId.equals(req.user.id) && a.type.equals(type));
            State.WithdrawAccount account = new State.WithdrawAccount();
            account.userId = req.user.id;
            account.type = type;
            account.name = name;
            account.account = number;
            account.bankName = req.param("bank_name");
            state.withdrawAccounts.add(account);
            return null;
        });

        server.route("/api/v1/5d63befcb25d9", false, req -> {
            if (!req.param("category_id").equals(RECHARGE_AGREEMENT)) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "协议不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", "充值协议");
            data.put("content", "<p>充值金额到账后计入余额，可按提现规则提现。</p>");
            return data;
        });
    }

    /**
     * The billing service's notice that an order has been paid (it has no route here: payment is
     * outside): the order is marked paid once and its amount credited to the balance.
     */
    public static void orderPaid(State state, String orderSn) {
        State.Order order = state.orders.get(orderSn);
        if (order != null && !order.paid) {
            order.paid = true;
            State.Account account = state.account(order.userId);
            account.money = account.money.add(order.money);
            record(state, account.id, "充值", order.money);
        }
    }

    private static void checkPayPassword(StubServer.Req req) {
        if (req.user.payPassword.isEmpty()) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "请设置支付密码");
        }
        if (!req.user.payPassword.equals(req.param("pay_password"))) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "支付密码错误");
        }
    }

    /** What the app hands to the billing service for an unpaid order of this user. */
    private static Object payParams(State state, StubServer.Req req, String payType) {
        State.Order order = state.orders.get(req.required("order_sn"));
        if (order == null || !order.userId.equals(req.user.id)) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "订单不存在");
        }
        if (order.paid) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "订单已支付");
        }
        if (!order.payType.equals(payType)) {
            throw new StubServer.ApiException(StubServer.CODE_FAIL, "支付方式与订单不符");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_sn", order.orderSn);
        data.put("total_amount", yuan(order.money));
        return data;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(text);
            if (money.scale() <= 2) {
                return money;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new StubServer.ApiException(StubServer.CODE_FAIL, "金额格式不正确");
    }

    private static State.MoneyRecord record(State state, String userId, String memo, BigDecimal money) {
        State.MoneyRecord record = new State.MoneyRecord();
        record.userId = userId;
        record.memo = memo;
        record.money = money;
        state.moneyRecords.add(record);
        return record;
    }

    private static List<State.MoneyRecord> history(State state, String userId) {
        List<State.MoneyRecord> rows = new ArrayList<>();
        for (State.MoneyRecord record : state.moneyRecords) {
            if (record.userId.equals(userId)) {
                rows.add(0, record);
            }
        }
        return rows;
    }

    /** {total, current_page, data} for page (from 1) of list_rows rows. */
    private static Object page(StubServer.Req req, List<State.MoneyRecord> rows) {
        int page = Math.max(1, Integer.parseInt(req.required("page")));
        int size = Math.max(1, Integer.parseInt(req.required("list_rows")));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            State.MoneyRecord record = rows.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memo", record.memo);
            row.put("money", (record.money.signum() > 0 ? "+" : "") + yuan(record.money));
            row.put("create_time", format("yyyy-MM-dd HH:mm", record.createTime));
            row.put("status", record.status);
            data.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", rows.size());
        answer.put("current_page", page);
        answer.put("data", data);
        return answer;
    }

    private static String yuan(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
