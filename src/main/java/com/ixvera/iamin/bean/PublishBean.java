package com.ixvera.iamin.bean;

/**
 * Publish time window from works/queryWorksTime: sec is the number of seconds left to publish.
 */
public class PublishBean {
    private String sec;

    public String getSec() {
        return sec;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }
}
