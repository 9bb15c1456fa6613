/*
 * A read-only holder for one feedback entry. Its snake_case field names are kept as they are by
 * the getters.
 */
package com.ixvera.dome.settings.bean;

import java.util.ArrayList;

/**
 * 反馈记录（旧接口）
 */
public class FeedbackRecordBean {
    private String contact;
    private String type;
    private String create_time;
    private String replay;
    //1 已回复
    private int is_replay;
    private String body;
    //图片完整地址
    private ArrayList<String> thumb;

    public String getContact() {
        return contact;
    }

    public String getType() {
        return type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getReplay() {
        return replay;
    }

    public int getIs_replay() {
        return is_replay;
    }

    public String getBody() {
        return body;
    }

    public ArrayList<String> getThumb() {
        return thumb;
    }
}
