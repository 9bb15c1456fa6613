/*
 * A single public content string with no logic or validation.
 */
package com.ixvera.dome.settings.bean;

/**
 * 协议/指南内容
 */
public class TreatyBean {
    public String content;
}
