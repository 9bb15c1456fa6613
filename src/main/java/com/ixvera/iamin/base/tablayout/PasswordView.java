/*
 * Draws LENGTH rounded boxes and fills them left to right with digits that arrive as key events.
 * The typed code lives only in the password builder: add, delete and clearPassword change it, and
 * onDraw reads it. A tap focuses the view and asks the input method for the soft keyboard.
 * onCheckIsTextEditor and onCreateInputConnection declare the view a number editor, so the
 * keyboard's keys reach onKeyDown, which maps digits, delete and Enter onto add, delete and the
 * listener. Each change ends with invalidate so the boxes redraw.
 */
package com.ixvera.iamin.base.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Code entry of the SMS login: a row of boxes, one digit each, typed on the number keyboard that
 * opens on a tap. The listener hears every change, passwordComplete once the last box is filled,
 * passwordClear when the code is cleared, and the Enter key.
 */
public class PasswordView extends View {
    /**
     * Number of boxes and the maximum code length; measuring, drawing and both completeness checks
     * use it.
     */
    private static final int LENGTH = 6;

    /**
     * The typed digits in order; it never grows past LENGTH because add refuses further digits.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rectangle reused for every box in onDraw instead of a new one per box.
     */
    private final RectF box = new RectF();
    private PasswordListener passwordListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Focus is needed so that requestFocus in onTouchEvent succeeds and key events reach
        // onKeyDown.
        setFocusable(true);
        setFocusableInTouchMode(true);
        boxPaint.setStyle(Paint.Style.STROKE);
        // The 1dp stroke is centred on the box edge, which is why onDraw insets each box by half a
        // dp.
        boxPaint.setStrokeWidth(dp(1));
        boxPaint.setColor(Color.parseColor("#999999"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return password.toString();
    }

    /**
     * Sends passwordClear but not passwordChange; with no listener set it only empties the code
     * and redraws.
     */
    public void clearPassword() {
        password.setLength(0);
        if (passwordListener != null) {
            passwordListener.passwordClear();
        }
        invalidate();
    }

    /**
     * A seventh digit is dropped silently. Example: the fifth digit gives passwordChange("12345")
     * only, and the sixth gives passwordChange("123456") and then passwordComplete. The redraw
     * happens even with no listener.
     */
    private void add(char digit) {
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(digit);
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
            if (password.length() == LENGTH) {
                passwordListener.passwordComplete();
            }
        }
        invalidate();
    }

    /**
     * Does nothing on an empty code. Removing the last digit sends passwordChange(""), not
     * passwordClear.
     */
    private void delete() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on ACTION_UP. Returning true for every action, including DOWN, keeps the rest
        // of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Lets the input method treat this plain View as a text editor.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for the number keyboard with a Done action. A BaseInputConnection built with false
        // (not a full editor) turns committed characters into key events, and that is how digits
        // reach onKeyDown.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digit key codes are consecutive, so KEYCODE_5 gives '0' + 5 = '5'.
            add((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (passwordListener != null) {
                // Reports the current code and whether all boxes are filled; the code itself is
                // left unchanged.
                passwordListener.keyEnterPress(getPassword(), password.length() == LENGTH);
            }
            return true;
        }
        // Any other key, such as back, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An exact height is used as given. Otherwise the height is one sixth of the width, capped
        // at 56dp. Example: a 300dp width gives min(50, 56) = 50dp. The width is always the spec
        // size.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.min(width / LENGTH, (int) dp(56));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = dp(8);
        // The largest square that fits: the width minus five 8dp gaps, split six ways, but at most
        // the height minus 2dp. Example: a 360dp width and 56dp height give min(53.3, 54) =
        // 53.3dp.
        float size = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - dp(2));
        // Centres the row. In the example, 360 − 6·53.3 − 40 = 0, so left is 0 and top is (56 −
        // 53.3)/2 ≈ 1.3dp.
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < LENGTH; i++) {
            box.set(left, top, left + size, top + size);
            box.inset(dp(0.5f), dp(0.5f));
            canvas.drawRoundRect(box, dp(4), dp(4), boxPaint);
            if (i < password.length()) {
                // Ascent is negative and descent positive, so subtracting their mean centres the
                // glyph on the box. Example: ascent −20 and descent 5 put the baseline 7.5px below
                // the centre.
                float baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2;
                canvas.drawText(String.valueOf(password.charAt(i)), box.centerX(), baseline, textPaint);
            }
            // Moves to the next box: one box width plus one gap.
            left += size + gap;
        }
    }

    private float dp(float value) {
        // Converts dp to pixels using the current display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Callbacks fire from add, delete, clearPassword and the Enter key; each one is skipped while
     * no listener is set.
     */
    public interface PasswordListener {
        void passwordChange(String password);

        void passwordComplete();

        void passwordClear();

        void keyEnterPress(String password, boolean isComplete);
    }
}
