/*
 * Holds the cancelStatus integer, with a plain getter and setter and no other logic.
 */
package com.ixvera.dome.settings.bean;

/**
 * 注销申请状态，0 = 审核中
 */
public class CloseAccountTypeBean {
    private int cancelStatus;

    public int getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }
}
