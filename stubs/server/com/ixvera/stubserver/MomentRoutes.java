package com.ixvera.stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Moments and what others do on them: the feeds and a work (works/list, listAll, queryById,
 * checkWorks, delete, getRecordList*), comments and @-tags (comment/commentRecord/*), emoji
 * reactions (like/*) and adding a work one is tagged in to the album (collect/addHistory).
 */
public class MomentRoutes {
    private static final long WEEK_MS = 7L * 24 * 60 * 60 * 1000;
    /** A work carries the first page of its comments (comment/commentRecord/list pages by 12). */
    private static final int COMMENT_PAGE = 12;
    /** The emoji catalogue: phizId -> colour of its (stand-in) picture. */
    private static final int[] PHIZ_COLORS = {0xF5A623, 0xE94B3C, 0x7ED321, 0x4A90E2, 0x9013FE, 0x50E3C2, 0xF8E71C, 0xB8E986};

    public static void register(StubServer server) {
        State state = server.state();
        for (int i = 0; i < PHIZ_COLORS.length; i++) {
            state.files.put("phiz" + (i + 1), picture(PHIZ_COLORS[i]));
        }

        // "0" until the user has posted today's moment: the feeds stay blurred.
        server.route("works/checkWorks", true, req -> state.todayWork(req.user.id) == null ? "0" : "1");

        // The user's own and friends' works, newest first.
        server.route("works/list", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (State.Work work : newestFirst(state)) {
                if (work.issuerId.equals(req.user.id) || state.areFriends(req.user.id, work.issuerId)) {
                    rows.add(work(state, req, work, true));
                }
            }
            return page(req, rows);
        });

        // Every work the user may see, newest first.
        server.route("works/listAll", true, req -> {
            List<Object> rows = new ArrayList<>();
            for (State.Work work : newestFirst(state)) {
                if (visible(state, work, req.user)) {
                    rows.add(work(state, req, work, false));
                }
            }
            return page(req, rows);
        });

        // type 2: as seen from the friend feed (likes of friends only); otherwise all likes.
        server.route("works/queryById", true, req ->
                work(state, req, work(state, req, "worksId"), "2".equals(req.param("type"))));

        server.route("works/delete", true, req -> {
            State.Work work = work(state, req, "workId");
            if (!work.issuerId.equals(req.user.id)) {
                throw fail("只能删除自己的瞬间");
            }
            Long last = state.workDeletes.get(req.user.id);
            if (last != null && System.currentTimeMillis() - last < WEEK_MS) {
                throw fail("一周只能删除一次瞬间");
            }
            state.workDeletes.put(req.user.id, System.currentTimeMillis());
            state.works.remove(work.id);
            state.comments.removeIf(c -> c.worksId.equals(work.id));
            state.likes.removeIf(l -> l.worksId.equals(work.id));
            for (Set<String> album : state.album.values()) {
                album.remove(work.id);
            }
            return null;
        });

        server.route("works/getRecordList", true, req -> page(req, likes(state, req, work(state, req, "workId"), false)));
        server.route("works/getRecordListByFriend", true, req -> page(req, likes(state, req, work(state, req, "workId"), true)));

        server.route("comment/commentRecord/list", true, req -> page(req, comments(state, work(state, req, "worksId"))));

        // type "4": a comment (topCommentId/issuerId: the comment and the user replied to);
        // type "5": the @-tags of the issuer's work, replaced by the ids in issuerId.
        server.route("comment/commentRecord/add", true, req -> {
            State.Work work = work(state, req, "worksId");
            if ("5".equals(req.param("type"))) {
                tag(state, work, req.user, req.param("issuerId"));
                return null;
            }
            State.Comment comment = new State.Comment();
            comment.content = req.param("content");
            if (comment.content.isEmpty()) {
                throw fail("请输入评论内容");
            }
            comment.topCommentId = req.param("topCommentId");
            if (!comment.topCommentId.isEmpty() && comment(state, comment.topCommentId, work) == null) {
                throw fail("评论不存在");
            }
            comment.issuerId = req.param("issuerId");
            if (!comment.issuerId.isEmpty() && state.account(comment.issuerId) == null) {
                throw fail("用户不存在");
            }
            comment.id = state.newId();
            comment.worksId = work.id;
            comment.userId = req.user.id;
            comment.authorId = work.issuerId;
            state.comments.add(comment);
            state.addMessage(work.issuerId, req.user.id, "4", work.id, comment.content);
            if (!comment.issuerId.isEmpty() && !comment.issuerId.equals(work.issuerId)) {
                state.addMessage(comment.issuerId, req.user.id, "4", work.id, comment.content);
            }
            return null;
        });

        // The writer or the work's issuer deletes a comment, with the replies under it.
        server.route("comment/commentRecord/del", true, req -> {
            String id = req.required("id");
            State.Comment comment = comment(state, id, null);
            if (comment == null) {
                throw fail("评论不存在");
            }
            State.Work work = state.works.get(comment.worksId);
            if (!comment.userId.equals(req.user.id) && !work.issuerId.equals(req.user.id)) {
                throw fail("无权删除该评论");
            }
            state.comments.removeIf(c -> c.id.equals(id) || c.topCommentId.equals(id));
            return null;
        });

        // The catalogue, each with the user's own selfie for it ("" until taken).
        server.route("like/likePicture/getphizIdList", true, req -> {
            Map<String, String> selfies = state.selfies.computeIfAbsent(req.user.id, k -> new LinkedHashMap<>());
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= PHIZ_COLORS.length; i++) {
                Map<String, Object> phiz = new LinkedHashMap<>();
                phiz.put("phizId", String.valueOf(i));
                phiz.put("phizImg", phizImg(req, String.valueOf(i)));
                phiz.put("selfie", selfies.getOrDefault(String.valueOf(i), ""));
                list.add(phiz);
            }
            return list;
        });

        // One reaction per user and work (a new one replaces it); the selfie is kept for the emoji.
        server.route("like/addLike", true, req -> {
            State.Work work = work(state, req, "dataId");
            String phizId = req.required("phizId");
            if (!phizId.matches("[1-9]\\d*") || Integer.parseInt(phizId) > PHIZ_COLORS.length) {
                throw fail("表情不存在");
            }
            State.Like like = new State.Like();
            like.worksId = work.id;
            like.userId = req.user.id;
            like.phizId = phizId;
            like.selfie = req.required("selfie");
            state.likes.removeIf(l -> l.worksId.equals(work.id) && l.userId.equals(req.user.id));
            state.likes.add(like);
            state.selfies.computeIfAbsent(req.user.id, k -> new LinkedHashMap<>()).put(phizId, like.selfie);
            state.addMessage(work.issuerId, req.user.id, "3", work.id, "回应了你的瞬间");
            return null;
        });

        // Only a work the user is @-tagged in.
        server.route("collect/addHistory", true, req -> {
            State.Work work = work(state, req, "worksId");
            if (!tagged(state, work, req.user.id)) {
                throw fail("只能添加@你的瞬间");
            }
            state.album.computeIfAbsent(req.user.id, k -> new LinkedHashSet<>()).add(work.id);
            return null;
        });
    }

    /** A work as DynamicBeam reads it, as req.user sees it (likes of his friends only if friendScope). */
    public static Map<String, Object> work(State state, StubServer.Req req, State.Work work, boolean friendScope) {
        State.Account issuer = state.account(work.issuerId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", work.id);
        row.put("issuerId", work.issuerId);
        row.put("nickName", issuer.nickName);
        row.put("avatar", issuer.avatar);
        row.put("friendRemark", issuer.friendRemark);
        row.put("title", work.title);
        row.put("city", work.city);
        row.put("issuerSite", work.issuerSite);
        row.put("frontImgUrl", work.frontImgUrl);
        row.put("versoImgUrl", work.versoImgUrl);
        row.put("showType", work.showType);
        row.put("createTime", work.createTime);
        row.put("timeDiff", timeDiff(work.createTime));
        row.put("isOnTime", work.isOnTime);
        List<Object> comments = comments(state, work);
        row.put("commentNum", comments.size());
        row.put("commentRecords", new ArrayList<>(comments.subList(0, Math.min(COMMENT_PAGE, comments.size()))));
        List<Object> tags = new ArrayList<>();
        for (State.Comment tag : state.comments) {
            if (tag.worksId.equals(work.id) && tag.type.equals("5")) {
                tags.add(record(state, tag));
            }
        }
        row.put("twoRecords", tags);
        row.put("likes", likes(state, req, work, friendScope));
        return row;
    }

    static boolean visible(State state, State.Work work, State.Account viewer) {
        return work.showType == 0 || work.issuerId.equals(viewer.id) || state.areFriends(viewer.id, work.issuerId);
    }

    static String timeDiff(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        return minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前";
    }

    /** The work named by the parameter, if the user may see it. */
    private static State.Work work(State state, StubServer.Req req, String param) {
        State.Work work = state.works.get(req.required(param));
        if (work == null || !visible(state, work, req.user)) {
            throw fail("瞬间不存在或已删除");
        }
        return work;
    }

    private static List<State.Work> newestFirst(State state) {
        List<State.Work> works = new ArrayList<>(state.works.values());
        works.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return works;
    }

    private static State.Comment comment(State state, String id, State.Work work) {
        for (State.Comment comment : state.comments) {
            if (comment.id.equals(id) && comment.type.equals("4") && (work == null || comment.worksId.equals(work.id))) {
                return comment;
            }
        }
        return null;
    }

    /** The comments of a work in the order written (a reply names the user it answers). */
    private static List<Object> comments(State state, State.Work work) {
        List<Object> list = new ArrayList<>();
        for (State.Comment comment : state.comments) {
            if (comment.worksId.equals(work.id) && comment.type.equals("4")) {
                list.add(record(state, comment));
            }
        }
        return list;
    }

    /** A comment or @-record as CommentRecords reads it. */
    private static Map<String, Object> record(State state, State.Comment comment) {
        State.Account writer = state.account(comment.userId);
        State.Account issuer = state.account(comment.issuerId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.id);
        row.put("worksId", comment.worksId);
        row.put("userId", comment.userId);
        row.put("authorId", comment.authorId);
        row.put("nickName", writer.nickName);
        row.put("avatar", writer.avatar);
        row.put("content", comment.content);
        row.put("releaseTime", timeDiff(comment.createTime));
        row.put("issuerId", comment.issuerId);
        row.put("issuerNickName", issuer == null ? "" : issuer.nickName);
        row.put("issuerAvatar", issuer == null ? "" : issuer.avatar);
        row.put("issuerFriendRemark", issuer == null ? "" : issuer.friendRemark);
        row.put("commentType", comment.type.equals("4") ? "1" : "2");
        row.put("children", new ArrayList<>());
        return row;
    }

    /** The issuer tags exactly these friends (comma-separated ids) on the work. */
    private static void tag(State state, State.Work work, State.Account user, String ids) {
        if (!work.issuerId.equals(user.id)) {
            throw fail("只能在自己的瞬间@好友");
        }
        List<String> tagged = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty() && !tagged.contains(id.trim())) {
                tagged.add(id.trim());
            }
        }
        if (tagged.isEmpty()) {
            throw fail("请选择好友");
        }
        for (String id : tagged) {
            if (!state.areFriends(user.id, id)) {
                throw fail("只能@好友");
            }
        }
        for (String id : tagged) {
            if (!tagged(state, work, id)) {
                state.addMessage(id, user.id, "5", work.id, "在瞬间中@了你");
            }
        }
        state.comments.removeIf(c -> c.worksId.equals(work.id) && c.type.equals("5"));
        for (String id : tagged) {
            State.Comment tag = new State.Comment();
            tag.id = state.newId();
            tag.worksId = work.id;
            tag.userId = user.id;
            tag.authorId = user.id;
            tag.issuerId = id;
            tag.type = "5";
            tag.content = "@" + state.account(id).nickName;
            state.comments.add(tag);
        }
    }

    private static boolean tagged(State state, State.Work work, String userId) {
        for (State.Comment comment : state.comments) {
            if (comment.worksId.equals(work.id) && comment.type.equals("5") && comment.issuerId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The reactions on a work, newest first; friendScope: only the viewer's and his friends'. */
    private static List<Object> likes(State state, StubServer.Req req, State.Work work, boolean friendScope) {
        State.Account viewer = req.user;
        List<Object> list = new ArrayList<>();
        for (int i = state.likes.size() - 1; i >= 0; i--) {
            State.Like like = state.likes.get(i);
            if (!like.worksId.equals(work.id)
                    || friendScope && !like.userId.equals(viewer.id) && !state.areFriends(viewer.id, like.userId)) {
                continue;
            }
            State.Account liker = state.account(like.userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", liker.id);
            row.put("nickName", liker.nickName);
            row.put("selfie", like.selfie);
            row.put("phizId", like.phizId);
            row.put("phizImg", phizImg(req, like.phizId));
            row.put("isWorks", state.todayWork(liker.id) == null ? 0 : 1);
            list.add(row);
        }
        return list;
    }

    private static String phizImg(StubServer.Req req, String phizId) {
        return req.baseUrl + "/files/phiz" + phizId;
    }

    /** {records, total} of the requested page (pageNo from 1, pageSize default 10). */
    private static Map<String, Object> page(StubServer.Req req, List<Object> rows) {
        int pageNo = req.param("pageNo").isEmpty() ? 1 : Integer.parseInt(req.param("pageNo"));
        int pageSize = req.param("pageSize").isEmpty() ? 10 : Integer.parseInt(req.param("pageSize"));
        int from = Math.min(Math.max(pageNo - 1, 0) * pageSize, rows.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(rows.subList(from, Math.min(from + pageSize, rows.size()))));
        page.put("total", rows.size());
        return page;
    }

    /** A small solid PNG standing for an emoji picture. */
    private static State.Upload picture(int rgb) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        State.Upload upload = new State.Upload();
        upload.name = "phiz.png";
        upload.contentType = "image/png";
        upload.bytes = out.toByteArray();
        return upload;
    }

    private static StubServer.ApiException fail(String msg) {
        return new StubServer.ApiException(StubServer.CODE_FAIL, msg);
    }
}
