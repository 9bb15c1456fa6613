/*
 * A holder for one page of feedback history. records holds one RecordsBean per submitted entry,
 * with its type, time, text, reply flag, reply text and image paths.
 */
package com.ixvera.dome.settings.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈记录（分页）
 */
public class FeedbackHistoryBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * It has no setters or constructor, so code here never writes its fields. They stay null
     * unless filled from outside.
     */
    public static class RecordsBean {
        //反馈类型
        private String feedbackType;
        /**
         * The time is kept as a plain string; nothing here parses or formats it.
         */
        private String createTime;
        //回复内容
        private String handleContent;
        //"0" 未回复
        private String handleFlag;
        private String content;
        //图片（相对路径）
        private ArrayList<String> imageList;

        public String getFeedbackType() {
            return feedbackType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHandleContent() {
            return handleContent;
        }

        public String getHandleFlag() {
            return handleFlag;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<String> getImageList() {
            return imageList;
        }
    }
}
