package com.ixvera.stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user's home page and notices: user/queryUser with the viewer's friendship state and the
 * user's moment of today, the interaction messages (message/*), the caption of a moment
 * (works/edit) and the memories by month and by day (works/getWorkHistory, getWorksHistoryByDate).
 */
public class HomeRoutes {
    /** The app keys the memories by days in UTC+8 (CollectionBean); the days are counted there. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final List<String> INTERACTIONS = Arrays.asList("3", "4", "5");

    public static void register(StubServer server) {
        State state = server.state();

        StubServer.Handler queryUser = server.handler("user/queryUser");
        server.route("user/queryUser", true, req -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> user = (Map<String, Object>) queryUser.handle(req);
            String id = (String) user.get("id");
            user.put("friendCount", state.friendsOf(id).size());
            user.put("isFriend", state.areFriends(req.user.id, id) ? 1 : 0);
            user.put("isAdd", state.friendRequest(req.user.id, id) != null ? 1 : 0);
            user.put("isAdded", state.friendRequest(id, req.user.id) != null ? 1 : 0);
            State.Work work = state.todayWork(id);
            user.put("works", work != null && MomentRoutes.visible(state, work, req.user)
                    ? MomentRoutes.work(state, req, work, true) : null);
            return user;
        });

        // A friend request to someone, and its acceptance, are told to the other user.
        StubServer.Handler add = server.handler("friend/friend/add");
        server.route("friend/friend/add", true, req -> {
            Object data = add.handle(req);
            String target = req.param("targetUserId");
            if (state.friendRequest(req.user.id, target) != null) {
                state.addMessage(target, req.user.id, "2", "", "请求添加你为好友");
            } else {
                state.addMessage(target, req.user.id, "1", "", "已和你成为好友");
            }
            return data;
        });
        StubServer.Handler check = server.handler("friend/friend/check");
        server.route("friend/friend/check", true, req -> {
            Object data = check.handle(req);
            if (state.areFriends(req.user.id, req.param("targetUserId"))) {
                state.addMessage(req.param("targetUserId"), req.user.id, "1", "", "通过了你的好友申请");
            }
            return data;
        });

        // The unread interactions (likes, comments, @) of the user.
        server.route("message/countUnreadMessage", true, req -> {
            int count = 0;
            for (State.Message message : messages(state, req.user)) {
                if (!message.read && INTERACTIONS.contains(message.type)) {
                    count++;
                }
            }
            return String.valueOf(count);
        });

        // Marks the user's messages of the given types ("1,2" or "3,4,5") read.
        StubServer.Handler read = server.handler("message/read");
        server.route("message/read", true, req -> {
            List<String> types = Arrays.asList(req.required("type").split(","));
            for (State.Message message : messages(state, req.user)) {
                if (types.contains(message.type)) {
                    message.read = true;
                }
            }
            return read == null ? null : read.handle(req);
        });

        server.route("message/queryPageList", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (State.Message message : messages(state, req.user)) {
                State.Account from = state.account(message.fromId);
                State.Work work = state.works.get(message.foreignId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("messageId", message.messageId);
                row.put("type", message.type);
                row.put("foreignId", message.foreignId);
                row.put("avatar", from.avatar);
                row.put("imgUrl", work == null ? "" : work.versoImgUrl);
                row.put("nickName", from.nickName);
                row.put("createTime", MomentRoutes.timeDiff(message.createTime));
                row.put("content", message.content);
                rows.add(row);
            }
            int pageNo = req.param("pageNo").isEmpty() ? 1 : Integer.parseInt(req.param("pageNo"));
            int pageSize = req.param("pageSize").isEmpty() ? 10 : Integer.parseInt(req.param("pageSize"));
            int from = Math.min((pageNo - 1) * pageSize, rows.size());
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size()))));
            page.put("total", rows.size());
            return page;
        });

        server.route("message/del", true, req -> {
            String id = req.required("messageId");
            if (!state.messages.removeIf(m -> m.messageId.equals(id) && m.toId.equals(req.user.id))) {
                throw fail("消息不存在");
            }
            return null;
        });

        server.route("works/edit", true, req -> {
            State.Work work = state.works.get(req.required("workId"));
            if (work == null || !work.issuerId.equals(req.user.id)) {
                throw fail("只能编辑自己的瞬间");
            }
            work.title = req.required("title");
            return null;
        });

        // time "YYYY-MM": the month's memories, one {id, verso_img_url, create_time} each.
        server.route("works/getWorkHistory", true, req -> {
            YearMonth month;
            try {
                month = YearMonth.parse(req.required("time"));
            } catch (DateTimeParseException e) {
                throw fail("时间格式错误");
            }
            List<Object> rows = new ArrayList<>();
            for (State.Work work : memories(state, req.user)) {
                if (YearMonth.from(day(work)).equals(month)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", work.id);
                    row.put("verso_img_url", work.versoImgUrl);
                    row.put("create_time", work.createTime);
                    rows.add(row);
                }
            }
            return rows;
        });

        // nowDate "YYYY-MM-DD": that day's memories as cards.
        server.route("works/getWorksHistoryByDate", true, req -> {
            LocalDate date;
            try {
                date = LocalDate.parse(req.required("nowDate"));
            } catch (DateTimeParseException e) {
                throw fail("时间格式错误");
            }
            List<Object> rows = new ArrayList<>();
            for (State.Work work : memories(state, req.user)) {
                if (day(work).equals(date)) {
                    rows.add(MomentRoutes.work(state, req, work, false));
                }
            }
            return rows;
        });
    }

    /** The user's messages, newest first, leaving out those about a moment since deleted. */
    private static List<State.Message> messages(State state, State.Account user) {
        List<State.Message> list = new ArrayList<>();
        for (State.Message message : state.messages) {
            if (message.toId.equals(user.id) && (message.foreignId.isEmpty() || state.works.containsKey(message.foreignId))) {
                list.add(message);
            }
        }
        return list;
    }

    /** The user's own works and those added to the album, oldest first. */
    private static List<State.Work> memories(State state, State.Account user) {
        Set<String> album = state.album.getOrDefault(user.id, new LinkedHashSet<>());
        List<State.Work> list = new ArrayList<>();
        for (State.Work work : state.works.values()) {
            if (work.issuerId.equals(user.id) || album.contains(work.id)) {
                list.add(work);
            }
        }
        list.sort((a, b) -> Long.compare(a.createTime, b.createTime));
        return list;
    }

    private static LocalDate day(State.Work work) {
        return Instant.ofEpochMilli(work.createTime).atZone(ZONE).toLocalDate();
    }

    private static StubServer.ApiException fail(String msg) {
        return new StubServer.ApiException(StubServer.CODE_FAIL, msg);
    }
}
