package com.ixvera.iamin.bean;

/**
 * An agreement page by type: its title and its text (or link).
 */
public class TreatyBean {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
