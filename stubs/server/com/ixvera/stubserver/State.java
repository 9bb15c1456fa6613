package com.ixvera.stubserver;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Random;

/**
 * Everything the replacement backend knows, kept in memory: accounts, sign-in sessions, pending
 * SMS codes, uploaded files, works with their comments, @-records and likes, friendships.
 * StubServer runs every request under this object's lock.
 */
public class State {
    public static final long SESSION_TTL_MS = 30L * 24 * 60 * 60 * 1000;
    public static final long SMS_TTL_MS = 5L * 60 * 1000;

    public static class Account {
        public String id;
        public String mobile;
        public String nickName = "";
        public String avatar = "";
        public String backGround = "";
        /** 0 = woman, 1 = man, 2 = not given yet. */
        public int sex = 2;
        public String birthday = "";
        public String friendRemark = "";
        public String synopsis = "";
        public String invitationCode;
        public String registrationId;
        /** 1 once nick name, birthday and sex have been given. */
        public int isPerfectInformation;
        /** Privacy and notification switches (user/closeOrOpenMessage): 0 = recommend me, 1 = notify. */
        public int recommendFlag;
        public int commentFlag = 1;
        public int pushFlag = 1;
        public int inviteFlag = 1;
        public int friendMessageFlag = 1;
        /** Login password and 6-digit payment password, "" until set (SettingsRoutes sets them). */
        public String password = "";
        public String payPassword = "";
        /** The WeChat identity bound by phone (LegacyLoginRoutes, URL_BIND_PHONE), null until then. */
        public String wechatUid;
        /** Account closure (user/userCancel): -1 never asked, 0 pending review. */
        public int cancelStatus = -1;
        /** Wallet balance in yuan (WalletRoutes). */
        public BigDecimal money = BigDecimal.ZERO;
    }

    /** A line of a wallet's history: a paid recharge, or a withdrawal (type and status set). */
    public static class MoneyRecord {
        public String userId;
        public String memo;
        /** Signed amount in yuan. */
        public BigDecimal money;
        /** Withdrawal channel: 1 WeChat, 2 Alipay, 3 bank card; null for a recharge. */
        public String type;
        /** Withdrawal review: 0 pending, 1 passed, 2 refused; null for a recharge. */
        public String status;
        public long createTime = System.currentTimeMillis();
    }

    /** A withdrawal account, one per user and type (1 WeChat, 2 Alipay, 3 bank card). */
    public static class WithdrawAccount {
        public String userId;
        public String type;
        public String name;
        public String account;
        public String bankName;
    }

    /** A recharge order; paid only when the billing service reports it (WalletRoutes.orderPaid). */
    public static class Order {
        public String orderSn;
        public String userId;
        public BigDecimal money;
        /** 1 WeChat, 2 Alipay. */
        public String payType;
        public boolean paid;
    }

    public static class Session {
        public String token;
        public String userId;
        public long expiresAt;
        /** Set when the same account signs in again elsewhere. */
        public boolean replaced;
    }

    public static class SmsCode {
        public String event;
        public String code;
        public long expiresAt;
    }

    public static class Upload {
        public String name;
        public String contentType;
        public byte[] bytes;
    }

    /** One feedback or report; the fields carry FeedbackHistoryBean's JSON keys. */
    public static class Feedback {
        public String userId;
        public String feedbackType;
        public String content;
        public String contact = "";
        /** For a report: 1 user, 2 post, with the reported id. */
        public String reportType = "";
        public String reportId = "";
        /** Names of the stored uploads (State.files). */
        public List<String> imageList = new ArrayList<>();
        public String createTime;
        /** "0" until answered, then "1" with handleContent. */
        public String handleFlag = "0";
        public String handleContent;
    }

    /** A friend request, pending until it is accepted, refused or withdrawn. */
    public static class FriendRequest {
        public String fromId;
        public String toId;
        /** Set by message/read (type 1,2) once the receiver has seen it. */
        public boolean read;
        public long time;
    }

    /** A moment ("works"); the fields carry DynamicBeam's JSON keys. */
    public static class Work {
        public String id;
        public String issuerId;
        public String frontImgUrl = "";
        public String versoImgUrl = "";
        /** 0 everyone, 1 friends only. */
        public int showType;
        public String city = "";
        public String issuerSite = "";
        public String title = "";
        public long createTime = System.currentTimeMillis();
        /** 1 when posted within the day's time window. */
        public int isOnTime;
    }

    /**
     * A comment (type "4"; topCommentId = the top comment it replies under, "" at top level;
     * issuerId = the user replied to) or an @-record (type "5", issuerId = the tagged user).
     */
    public static class Comment {
        public String id;
        public String worksId;
        public String userId;
        public String authorId = "";
        public String issuerId = "";
        public String type = "4";
        public String topCommentId = "";
        public String content = "";
        public long createTime = System.currentTimeMillis();
    }

    /** One emoji reaction of a user on a work (one per user and work: a new one replaces it). */
    public static class Like {
        public String worksId;
        public String userId;
        public String phizId;
        public String selfie;
        public long createTime = System.currentTimeMillis();
    }

    /**
     * A notice to a user (message/*) about another user's doing: type "1" my friend request was
     * accepted, "2" a friend request to me, "3" a like, "4" a comment, "5" an @ on a moment
     * (foreignId = the work's id).
     */
    public static class Message {
        public String messageId;
        public String toId;
        public String fromId;
        public String type;
        public String foreignId = "";
        public String content = "";
        public long createTime = System.currentTimeMillis();
        public boolean read;
    }

    /** Works by id, in the order posted. */
    public final Map<String, Work> works = new LinkedHashMap<>();
    /** Comments and @-records, in the order written. */
    public final List<Comment> comments = new ArrayList<>();
    public final List<Like> likes = new ArrayList<>();
    /** Notices, newest first. */
    public final List<Message> messages = new ArrayList<>();
    /** userId -> phizId -> that user's selfie URL for the emoji. */
    public final Map<String, Map<String, String>> selfies = new HashMap<>();
    /** userId -> ids of the works (tagged in) the user added to the album (collect/addHistory). */
    public final Map<String, Set<String>> album = new HashMap<>();
    /** userId -> when the user last deleted a work (allowed once a week). */
    public final Map<String, Long> workDeletes = new HashMap<>();
    /** When each day's publish window opens (PublishRoutes picks it when first asked). */
    public final Map<LocalDate, Long> publishWindows = new HashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Wallet (WalletRoutes): history lines in time order, withdrawal accounts, recharge orders by number. */
    public final List<MoneyRecord> moneyRecords = new ArrayList<>();
    public final List<WithdrawAccount> withdrawAccounts = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Recharge packs (id -> yuan), the withdrawal fee in percent and the withdrawal rules. */
    public final Map<String, BigDecimal> rechargePacks = new LinkedHashMap<>();
    public String withdrawFee = "1";
    public String withdrawRules = "1. 单笔提现不低于10元，不超过余额；\n2. 提现申请1-3个工作日内审核到账。";
    /** Friends of each account id (kept both ways). */
    public final Map<String, Set<String>> friends = new HashMap<>();
    public final List<FriendRequest> friendRequests = new ArrayList<>();
    /** Account ids each account has dismissed from its recommendations. */
    public final Map<String, Set<String>> dismissedRecommendations = new HashMap<>();
    /** Share links handed out by user/appShare → the id of the account that shares. */
    public final Map<String, String> shareLinks = new HashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    /** Feedback and reports (user/feedBack), in the order sent. */
    public final List<Feedback> feedbacks = new ArrayList<>();
    private final Random random = new SecureRandom();
    private long nextId = 10001;

    /** A fresh id for any entity. */
    public String newId() {
        return String.valueOf(nextId++);
    }

    /** The user's work posted today (server time), or null. */
    public Work todayWork(String userId) {
        LocalDate today = LocalDate.now();
        for (Work work : works.values()) {
            if (work.issuerId.equals(userId) && Instant.ofEpochMilli(work.createTime)
                    .atZone(ZoneId.systemDefault()).toLocalDate().equals(today)) {
                return work;
            }
        }
        return null;
    }

    /** The hook for the routes: tells toId of an event done by fromId (nothing for one's own doings). */
    public void addMessage(String toId, String fromId, String type, String foreignId, String content) {
        if (toId.equals(fromId)) {
            return;
        }
        Message message = new Message();
        message.messageId = newId();
        message.toId = toId;
        message.fromId = fromId;
        message.type = type;
        message.foreignId = foreignId;
        message.content = content;
        messages.add(0, message);
    }

    public Account account(String id) {
        return id == null ? null : accounts.get(id);
    }

    public Account accountByMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    /** A new account for this phone number, with its own invitation code. */
    public Account signUp(String mobile) {
        Account account = new Account();
        account.id = String.valueOf(nextId++);
        account.mobile = mobile;
        do {
            account.invitationCode = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (accountByInvitationCode(account.invitationCode) != null);
        accounts.put(account.id, account);
        return account;
    }

    public Account accountByInvitationCode(String code) {
        for (Account account : accounts.values()) {
            if (account.invitationCode.equals(code)) {
                return account;
            }
        }
        return null;
    }

    /** Issues a token for the account; its earlier sessions count as signed in elsewhere. */
    public String newSession(Account account) {
        for (Session session : sessions.values()) {
            if (session.userId.equals(account.id)) {
                session.replaced = true;
            }
        }
        Session session = new Session();
        session.token = randomText("0123456789abcdef", 32);
        session.userId = account.id;
        session.expiresAt = System.currentTimeMillis() + SESSION_TTL_MS;
        sessions.put(session.token, session);
        return session.token;
    }

    public Set<String> friendsOf(String id) {
        return friends.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    public boolean areFriends(String a, String b) {
        return friendsOf(a).contains(b);
    }

    /** Makes the two friends; pending requests between them are settled. */
    public void befriend(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
        friendRequests.removeIf(r -> r.fromId.equals(a) && r.toId.equals(b) || r.fromId.equals(b) && r.toId.equals(a));
    }

    public void unfriend(String a, String b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
    }

    /** The pending request from one account to the other, or null. */
    public FriendRequest friendRequest(String fromId, String toId) {
        for (FriendRequest request : friendRequests) {
            if (request.fromId.equals(fromId) && request.toId.equals(toId)) {
                return request;
            }
        }
        return null;
    }

    /** Other accounts that want to be recommended, not yet friends and not dismissed by this one. */
    public List<Account> recommendationsFor(Account account) {
        List<Account> list = new ArrayList<>();
        Set<String> dismissed = dismissedRecommendations.computeIfAbsent(account.id, k -> new LinkedHashSet<>());
        for (Account other : accounts.values()) {
            if (other != account && other.recommendFlag == 0 && !areFriends(account.id, other.id)
                    && !dismissed.contains(other.id)) {
                list.add(other);
            }
        }
        return list;
    }

    /** The download link this account shares: it carries userId and the invitation code. */
    public String shareLink(Account account) {
        String link = "http://app.example/h5/share.html?userId=" + account.id + "&invitationCode=" + account.invitationCode;
        shareLinks.put(link, account.id);
        return link;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** A new 6-digit code for this phone number; it replaces any code sent before. */
    public String newSmsCode(String event, String mobile) {
        SmsCode sms = new SmsCode();
        sms.event = event;
        sms.code = randomText("0123456789", 6);
        sms.expiresAt = System.currentTimeMillis() + SMS_TTL_MS;
        smsCodes.put(mobile, sms);
        return sms.code;
    }

    /** True if the code is the one last sent to this number for this event and still valid; it is then used up. */
    public boolean useSmsCode(String event, String mobile, String code) {
        SmsCode sms = smsCodes.get(mobile);
        if (sms == null || !sms.event.equals(event) || !sms.code.equals(code)
                || sms.expiresAt < System.currentTimeMillis()) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    public String storeFile(Upload upload) {
        String id = randomText("0123456789abcdef", 16);
        files.put(id, upload);
        return id;
    }

    private String randomText(String alphabet, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }
}
