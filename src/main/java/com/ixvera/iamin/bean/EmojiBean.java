package com.ixvera.iamin.bean;

import java.io.Serializable;

/**
 * One emoji of like/likePicture/getphizIdList. selfie is the current user's saved photo for it,
 * empty until one is taken.
 */
public class EmojiBean implements Serializable {

    private String phizId;
    private String phizImg;
    private String selfie;

    public String getPhizId() {
        return phizId == null ? "" : phizId;
    }

    public void setPhizId(String phizId) {
        this.phizId = phizId;
    }

    public String getPhizImg() {
        return phizImg == null ? "" : phizImg;
    }

    public void setPhizImg(String phizImg) {
        this.phizImg = phizImg;
    }

    public String getSelfie() {
        return selfie == null ? "" : selfie;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }
}
