/*
 * A read-only holder for one guide group: a title plus a list of child guides, each with its own
 * title and content strings.
 */
package com.ixvera.dome.settings.bean;

import java.util.List;

/**
 * 使用指南分组
 */
public class GuideListBean {
    private String title;
    private List<ChildGuideBean> childGuide;

    public String getTitle() {
        return title;
    }

    public List<ChildGuideBean> getChildGuide() {
        return childGuide;
    }

    public static class ChildGuideBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
