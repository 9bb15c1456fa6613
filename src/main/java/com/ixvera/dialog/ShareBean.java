/*
 * Immutable pair of a share target's display name and its icon, read by ShareDialog's adapter;
 * shareIcon is a drawable resource id.
 */
package com.ixvera.dialog;

/**
 * One share target: its name and icon.
 */
public class ShareBean {
    private String shareName;
    private int shareIcon;

    public ShareBean(String shareName, int shareIcon) {
        this.shareName = shareName;
        this.shareIcon = shareIcon;
    }

    public String getShareName() {
        return shareName;
    }

    public int getShareIcon() {
        return shareIcon;
    }
}
