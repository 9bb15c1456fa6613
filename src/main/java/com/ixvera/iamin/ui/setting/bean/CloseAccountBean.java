/*
 * Plain data holder with one public, directly accessed text field holding the reason.
 */
package com.ixvera.iamin.ui.setting.bean;

public class CloseAccountBean {
    //注销原因
    public String reason;
}
