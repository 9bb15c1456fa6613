package com.ixvera.iamin.ui.login.bean;

/**
 * One cell of the avatar dialog's grid: an icon resource and the name shown under it.
 */
public class ImageTypeBean {
    private int icon;
    private String name;

    public ImageTypeBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
