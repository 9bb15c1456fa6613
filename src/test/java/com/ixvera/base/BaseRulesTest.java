/*
 * Robolectric tests that pin down input rules and base helpers: the phone-number and
 * letter-and-digit checks, MoneyInputFilter's decimal and maximum limits,
 * CommonQuickAdapter.addNewData replacing rather than appending, and JSONUtils.parseObject giving
 * null for bodies that are not JSON. Each test calls the class directly and opens no screen.
 */
package com.ixvera.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannedString;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.MoneyInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * A plain Application lets Android classes such as SpannedString and the adapter run without the
 * app's own Application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRulesTest {

    @Test
    public void phoneNumberMustBeElevenDigitsOfAMainlandMobile() {
        // Each rejected case differs from the valid numbers by one rule: length 10 or 12, first
        // digit, second digit, or a letter. Empty and null inputs must give false, not throw.
        assertTrue(InputCheckUtil.checkPhoneNum("13800138000"));
        assertTrue(InputCheckUtil.checkPhoneNum("19912345678"));
        assertFalse("too short", InputCheckUtil.checkPhoneNum("1380013800"));
        assertFalse("too long", InputCheckUtil.checkPhoneNum("138001380001"));
        assertFalse("wrong first digit", InputCheckUtil.checkPhoneNum("23800138000"));
        assertFalse("wrong second digit", InputCheckUtil.checkPhoneNum("12800138000"));
        assertFalse("not digits", InputCheckUtil.checkPhoneNum("1380013800a"));
        assertFalse(InputCheckUtil.checkPhoneNum(""));
        assertFalse(InputCheckUtil.checkPhoneNum(null));
    }

    @Test
    public void passwordNeedsLettersAndDigitsOnly() {
        // Both a letter and a digit are required, and any other character, such as an underscore
        // or a space, fails.
        assertTrue(InputCheckUtil.isLetterDigit("abc123"));
        assertTrue(InputCheckUtil.isLetterDigit("1A2b3C4d"));
        assertFalse("letters only", InputCheckUtil.isLetterDigit("abcdef"));
        assertFalse("digits only", InputCheckUtil.isLetterDigit("123456"));
        assertFalse("symbol", InputCheckUtil.isLetterDigit("abc_123"));
        assertFalse("blank", InputCheckUtil.isLetterDigit("abc 123"));
        assertFalse(InputCheckUtil.isLetterDigit(""));
    }

    @Test
    public void moneyFilterKeepsAtMostTwoDecimalsAndTheMaximum() {
        // Arguments follow InputFilter.filter: the typed source and its range, then the text
        // already in the field and the range it would replace. Here every case appends at the end.
        MoneyInputFilter filter = new MoneyInputFilter();
        // null lets the typed text through, "" drops it
        assertNull(filter.filter("5", 0, 1, new SpannedString("1.2"), 3, 3));
        assertNull(filter.filter(".", 0, 1, new SpannedString("12"), 2, 2));
        // "1.23" followed by "5" would have three decimals.
        assertEquals("third decimal", "", filter.filter("5", 0, 1, new SpannedString("1.23"), 4, 4).toString());
        assertEquals("second point", "", filter.filter(".", 0, 1, new SpannedString("1.2"), 3, 3).toString());
        assertEquals("letter", "", filter.filter("a", 0, 1, new SpannedString("1"), 1, 1).toString());

        // Example: with a maximum of 100, "10" plus "0" gives 100 and is kept, while "10" plus "1"
        // gives 101 and is dropped, so the maximum itself is allowed.
        filter.setMaxValue(100);
        assertNull(filter.filter("0", 0, 1, new SpannedString("10"), 2, 2));
        assertEquals("above the maximum", "", filter.filter("1", 0, 1, new SpannedString("10"), 2, 2).toString());
    }

    @Test
    public void addNewDataReplacesTheList() {
        // The anonymous subclass exists only to supply convert. No row is drawn here.
        CommonQuickAdapter<String> adapter = new CommonQuickAdapter<String>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
            }
        };
        adapter.addNewData(Arrays.asList("a", "b", "c"));
        adapter.addNewData(Arrays.asList("d", "e"));
        assertEquals(Arrays.asList("d", "e"), adapter.getData());
        // Handing in the same two items again leaves two rows, not four, and null empties the
        // list.
        adapter.addNewData(Arrays.asList("d", "e"));
        assertEquals(2, adapter.getData().size());
        adapter.addNewData(null);
        assertTrue(adapter.getData().isEmpty());
    }

    @Test
    public void parseObjectReturnsNullForABodyThatIsNotJson() {
        // Plain text, HTML, a cut-off object and an empty body must each give null rather than
        // throw.
        assertNull(JSONUtils.parseObject("Internal Server Error", Body.class));
        assertNull(JSONUtils.parseObject("<html><body>502</body></html>", Body.class));
        assertNull(JSONUtils.parseObject("{\"code\":", Body.class));
        assertNull(JSONUtils.parseObject("", Body.class));
        Body body = JSONUtils.parseObject("{\"code\":1,\"msg\":\"ok\"}", Body.class);
        assertEquals(1, body.code);
        assertEquals("ok", body.msg);
    }

    /**
     * The field names match the keys of the JSON body parsed above.
     */
    static class Body {
        int code;
        String msg;
    }
}
