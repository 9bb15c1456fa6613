package com.ixvera.iamin.login.bean;

/**
 * An agreement document of one category: its name and its content (HTML or a link).
 */
public class TreatyBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
