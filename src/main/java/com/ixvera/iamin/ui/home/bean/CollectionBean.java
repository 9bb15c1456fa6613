/*
 * Holds one collected item (image URL, creation time in milliseconds, id) and derives a
 * calendar-day key from its timestamp. String setters and getters turn null into "", so callers
 * get "" in place of null.
 */
package com.ixvera.iamin.ui.home.bean;

import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class CollectionBean implements Serializable {

    private String verso_img_url;
    private long create_time;
    private String id;

    /**
     * Formats create_time as yyyy-MM-dd in zone Etc/GMT-8, which is UTC+8 because the POSIX sign
     * is inverted; for example, create_time 0 gives "1970-01-01", since that instant is 08:00
     * there.
     */
    public String getKey() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("Etc/GMT-8"));
              return TimeUtils.millis2String(getCreate_time(), format);
    }


    public String getVerso_img_url() {
        return verso_img_url==null?"":verso_img_url;
    }

    public void setVerso_img_url(String verso_img_url) {
        this.verso_img_url = verso_img_url==null?"":verso_img_url;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id==null?"":id;
    }
}
