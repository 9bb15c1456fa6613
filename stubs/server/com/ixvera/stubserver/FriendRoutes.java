package com.ixvera.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Users as friends: friend/friend/* (friendships, requests, recommendations, search, contacts,
 * invitation codes), message/read for the friend messages (types 1, 2) and user/appShare.
 */
public class FriendRoutes {

    public static void register(StubServer server) {
        State state = server.state();

        server.route("friend/friend/list", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (String id : state.friendsOf(req.user.id)) {
                State.Account friend = state.account(id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", friend.id);
                row.put("nickName", friend.nickName);
                row.put("avatar", friend.avatar);
                row.put("friendRemark", friend.friendRemark);
                rows.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", page(req, rows));
            page.put("total", rows.size());
            return page;
        });

        // Sends a request; when the other one has already asked, the two become friends.
        server.route("friend/friend/add", true, req -> {
            State.Account target = target(state, req);
            if (target == req.user) {
                throw fail("不能添加自己为好友");
            }
            if (state.areFriends(req.user.id, target.id)) {
                throw fail("你们已经是好友了");
            }
            if (state.friendRequest(req.user.id, target.id) != null) {
                throw fail("已发送过申请");
            }
            if (state.friendRequest(target.id, req.user.id) != null) {
                state.befriend(req.user.id, target.id);
                return null;
            }
            State.FriendRequest request = new State.FriendRequest();
            request.fromId = req.user.id;
            request.toId = target.id;
            request.time = System.currentTimeMillis();
            state.friendRequests.add(request);
            return null;
        });

        server.route("friend/friend/del", true, req -> {
            State.Account target = target(state, req);
            if (!state.areFriends(req.user.id, target.id)) {
                throw fail("对方不是你的好友");
            }
            state.unfriend(req.user.id, target.id);
            return null;
        });

        // Type 1: the requests I sent; type 2: those I received. Rows carry the other user.
        server.route("friend/friend/requestList", true, req -> {
            boolean sent = req.required("type").equals("1");
            List<Object> rows = new ArrayList<>();
            for (State.FriendRequest request : state.friendRequests) {
                if ((sent ? request.fromId : request.toId).equals(req.user.id)) {
                    State.Account other = state.account(sent ? request.toId : request.fromId);
                    rows.add(userRow(state, req.user, other));
                }
            }
            return page(req, rows);
        });

        // state 1 accepts the target's request, 2 refuses it.
        server.route("friend/friend/check", true, req -> {
            State.Account target = target(state, req);
            State.FriendRequest request = state.friendRequest(target.id, req.user.id);
            if (request == null) {
                throw fail("好友申请不存在");
            }
            if (req.required("state").equals("1")) {
                state.befriend(req.user.id, target.id);
            } else {
                state.friendRequests.remove(request);
            }
            return null;
        });

        server.route("friend/friend/requestRepeal", true, req -> {
            State.FriendRequest request = state.friendRequest(req.user.id, target(state, req).id);
            if (request == null) {
                throw fail("好友申请不存在");
            }
            state.friendRequests.remove(request);
            return null;
        });

        // The number of received requests not yet read.
        server.route("friend/friend/receiveList", true, req -> {
            int count = 0;
            for (State.FriendRequest request : state.friendRequests) {
                if (request.toId.equals(req.user.id) && !request.read) {
                    count++;
                }
            }
            return String.valueOf(count);
        });

        server.route("friend/friend/recommendList", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (State.Account other : state.recommendationsFor(req.user)) {
                rows.add(userRow(state, req.user, other));
            }
            return rows;
        });

        server.route("friend/friend/recommendDel", true, req -> {
            State.Account target = target(state, req);
            state.dismissedRecommendations.computeIfAbsent(req.user.id, k -> new LinkedHashSet<>()).add(target.id);
            return null;
        });

        // Other users whose nick name contains the keywords or whose number is the keywords.
        server.route("friend/friend/query", true, req -> {
            String keywords = req.required("keywords");
            List<Object> rows = new ArrayList<>();
            for (State.Account other : state.accounts.values()) {
                if (other != req.user && (other.nickName.contains(keywords) || other.mobile.equals(keywords))) {
                    rows.add(userRow(state, req.user, other));
                }
            }
            return rows;
        });

        // The phone contacts, each marked flag 1 with the user's id and avatar when the number is registered.
        server.route("friend/friend/checkMobiles", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : new Gson().fromJson(req.required("targetList"), JsonElement[].class)) {
                JsonObject contact = element.getAsJsonObject();
                String mobile = contact.get("mobile").getAsString().replaceAll("[\\s-]", "").replaceFirst("^\\+?86", "");
                State.Account account = state.accountByMobile(mobile);
                if (account == req.user) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", contact.get("name").getAsString());
                row.put("mobile", mobile);
                row.put("avatar", account == null ? "" : account.avatar);
                row.put("flag", account == null ? 0 : 1);
                row.put("id", account == null ? "" : account.id);
                rows.add(row);
            }
            return rows;
        });

        // Accepting someone's invitation code makes the two friends; answers the code's owner.
        server.route("friend/friend/addByInvitationCode", true, req -> {
            State.Account owner = state.accountByInvitationCode(req.required("invitationCode"));
            if (owner == null) {
                throw fail("邀请码不存在");
            }
            if (owner == req.user) {
                throw fail("不能添加自己为好友");
            }
            state.befriend(req.user.id, owner.id);
            return AccountRoutes.user(owner, false);
        });

        // Types "1,2" are the friend messages: the received requests count as read.
        server.route("message/read", true, req -> {
            if (("," + req.required("type") + ",").matches(".*,[12],.*")) {
                for (State.FriendRequest request : state.friendRequests) {
                    if (request.toId.equals(req.user.id)) {
                        request.read = true;
                    }
                }
            }
            return null;
        });

        server.route("user/appShare", true, req -> {
            State.Account account = state.accountByInvitationCode(req.required("invitationCode"));
            if (account == null) {
                throw fail("邀请码不存在");
            }
            return state.shareLink(account);
        });
    }

    /** A user row (SuggestBean) as the caller sees it: friend already, or asked by the caller. */
    private static Map<String, Object> userRow(State state, State.Account me, State.Account other) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", other.id);
        row.put("userId", other.id);
        row.put("nickName", other.nickName);
        row.put("avatar", other.avatar);
        row.put("isFriend", state.areFriends(me.id, other.id) ? "1" : "0");
        row.put("isAdd", state.friendRequest(me.id, other.id) != null ? "1" : "0");
        return row;
    }

    private static State.Account target(State state, StubServer.Req req) {
        State.Account target = state.account(req.required("targetUserId"));
        if (target == null) {
            throw fail("用户不存在");
        }
        return target;
    }

    private static List<Object> page(StubServer.Req req, List<Object> rows) {
        int pageNo = req.param("pageNo").isEmpty() ? 1 : Integer.parseInt(req.param("pageNo"));
        int pageSize = req.param("pageSize").isEmpty() ? 10 : Integer.parseInt(req.param("pageSize"));
        int from = Math.min((pageNo - 1) * pageSize, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size())));
    }

    private static StubServer.ApiException fail(String msg) {
        return new StubServer.ApiException(StubServer.CODE_FAIL, msg);
    }
}
