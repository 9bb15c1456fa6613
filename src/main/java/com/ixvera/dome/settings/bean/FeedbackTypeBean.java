/*
 * One feedback type tile. The label is fixed by the constructor, and the select flag starts false
 * and is set by FeedBackActivity's tile click.
 */
package com.ixvera.dome.settings.bean;

/**
 * 反馈类型
 */
public class FeedbackTypeBean {
    private String value;
    private boolean select;

    public FeedbackTypeBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
