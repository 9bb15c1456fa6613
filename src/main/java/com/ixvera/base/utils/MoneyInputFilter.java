/*
 * Input filter that rejects any edit that would leave the field as something other than a plain
 * amount of at most two decimals within maxValue.
 */
package com.ixvera.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only an amount: digits with at most two decimals, not above the maximum value.
 */
public class MoneyInputFilter implements InputFilter {
    private double maxValue = Double.MAX_VALUE;

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit, e.g. typing 5 after 12.3 gives 12.35.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // An empty string drops the typed text; "1." passes, ".5" fails.
        if (!result.matches("^\\d+(\\.\\d{0,2})?$") || Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}
