/*
 * Holds one page of interaction notices as records, each a nested RecordsBean, and both are
 * Serializable. Every string getter of a notice returns "" in place of null.
 */
package com.ixvera.iamin.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of message/queryPageList.
 */
public class TheInteractiveMessageBean implements Serializable {

    /**
     * The list is returned exactly as set, so a page without records can read as null rather than
     * as an empty list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One notice. type "1"/"2" are friend events; other types concern the moment foreignId.
     * createTime is display text.
     */
    public static class RecordsBean implements Serializable {
        /**
         * messageId names the notice itself, while foreignId names what the notice points at, such
         * as the moment for the non-friend types.
         */
        private String messageId;
        /**
         * The type is kept as text. A missing type reads as "", which is neither "1" nor "2", so
         * it counts among the other types.
         */
        private String type;
        private String foreignId;
        private String avatar;
        /**
         * imgUrl is a separate field from the sender's avatar, and either one reads as "" when
         * absent.
         */
        private String imgUrl;
        private String nickName;
        private String createTime;
        /**
         * Content is stored as received; no trimming or length limit is applied here.
         */
        private String content;

        public String getMessageId() {
            return messageId == null ? "" : messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getForeignId() {
            return foreignId == null ? "" : foreignId;
        }

        public void setForeignId(String foreignId) {
            this.foreignId = foreignId;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
