/*
 * Mutable public fields with no logic. LanguageLikeAdapter writes isSelect on them directly.
 */
package com.ixvera.dome.settings.bean;

/**
 * 语言偏好的一项：显示名、语言代码、是否选中
 */
public class LanguageBean {
    public String name;
    public String local;
    public boolean isSelect;
}
