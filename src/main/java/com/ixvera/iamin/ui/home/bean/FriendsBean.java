/*
 * Holds one page of friends as records plus a total, with each friend as a nested RecordsBean.
 * Both are Serializable, so they can go into an Intent or a Bundle.
 */
package com.ixvera.iamin.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of friend/friend/list.
 */
public class FriendsBean implements Serializable {

    /**
     * Unlike the string getters, getRecords passes null through, so check for an absent list
     * before iterating it.
     */
    private List<RecordsBean> records;
    /**
     * Read as the server sends it; nothing here ties it to the size of records.
     */
    private int total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A friend. isSelect is kept by the friend picker only: "1" selected, "0" (the default) not.
     */
    public static class RecordsBean implements Serializable {
        /**
         * getId returns "" rather than null when the value is missing.
         */
        private String id;
        private String avatar;
        private String nickName;
        private String friendRemark;
        /**
         * This is a String flag, not a boolean. The getter maps null to "0", so after
         * setIsSelect(null) the friend reads as not selected.
         */
        private String isSelect = "0";

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getFriendRemark() {
            return friendRemark == null ? "" : friendRemark;
        }

        public void setFriendRemark(String friendRemark) {
            this.friendRemark = friendRemark;
        }

        public String getIsSelect() {
            return isSelect == null ? "0" : isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }
}
