package com.ixvera.stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Everything the replacement backend knows, kept in memory: accounts, sign-in sessions, pending
 * SMS codes and uploaded files. StubServer runs every request under this object's lock.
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

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    private final Random random = new SecureRandom();
    private long nextId = 10001;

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
