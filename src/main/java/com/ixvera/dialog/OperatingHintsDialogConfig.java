package com.ixvera.dialog;

import android.text.SpannableString;

/**
 * What CommonDialog and CommonDialog2 show. A null title hides the title; the left button shows
 * unless isLeftButtonShow is set to false.
 */
public class OperatingHintsDialogConfig {
    public SpannableString title;
    public SpannableString content;
    public String textLeft;
    public String textRight;
    /** Shows an input field under the content. */
    public boolean isInput;
    public boolean isLeftButtonShow = true;
    /** A colour value (not a resource) for the right button text; 0 keeps the layout's. */
    public int rightTextColor;
}
