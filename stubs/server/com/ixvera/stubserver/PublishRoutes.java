package com.ixvera.stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Publishing the day's moment: the publish window (works/queryWorksTime) and the post with its two
 * GIF URLs (works/addWorks). Each day the window opens once, at a time picked between 9:00 and
 * 21:00, for PUBLISH_WINDOW_MS; a moment posted outside it is still kept, as late (isOnTime 0).
 */
public class PublishRoutes {
    public static final long PUBLISH_WINDOW_MS = 5L * 60 * 1000;

    public static void register(StubServer server) {
        State state = server.state();

        // sec: whole seconds left in today's window, "0" while it is not open.
        server.route("works/queryWorksTime", true, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sec", String.valueOf((msLeft(state, System.currentTimeMillis()) + 999) / 1000));
            return data;
        });

        // One moment a day, from the signed-in user; showType 1 friends only, 0 everyone.
        server.route("works/addWorks", true, req -> {
            if (state.todayWork(req.user.id) != null) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "今天已经发布过瞬间了");
            }
            String showType = req.required("showType");
            if (!showType.matches("[01]")) {
                throw new StubServer.ApiException(StubServer.CODE_FAIL, "可见范围参数错误");
            }
            State.Work work = new State.Work();
            work.id = state.newId();
            work.issuerId = req.user.id;
            work.frontImgUrl = req.required("frontImgUrl");
            work.versoImgUrl = req.required("versoImgUrl");
            work.showType = Integer.parseInt(showType);
            work.city = req.param("city");
            work.issuerSite = req.param("issuerSite");
            work.isOnTime = msLeft(state, work.createTime) > 0 ? 1 : 0;
            state.works.put(work.id, work);
            return work.id;
        });
    }

    /** Milliseconds from time to the end of today's window; 0 before it opens or after it closes. */
    private static long msLeft(State state, long time) {
        long opens = state.publishWindows.computeIfAbsent(LocalDate.now(), day -> day.atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli() + ThreadLocalRandom.current().nextLong(9 * 3600_000L, 21 * 3600_000L));
        return time < opens ? 0 : Math.max(0, opens + PUBLISH_WINDOW_MS - time);
    }
}
