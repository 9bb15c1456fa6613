/*
 * Holds the label text for one row of CommonBottomListDialog.
 */
package com.ixvera.dialog;

/**
 * One row of CommonBottomListDialog.
 */
public class BottomListBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
