/*
 * Turns a row into a horizontal drag surface that scrolls its own content, clamped between zero
 * and the menu width, to uncover menu children laid out outside the row's bounds. onMeasure sums
 * the menu children's widths into menuWidth, and clamp, the release threshold and the open and
 * close animations all use that value. dispatchTouchEvent follows every gesture from down through
 * move to up or cancel before the children see it. onInterceptTouchEvent takes the gesture from
 * the children once the drag passes the touch slop or the gesture is blocked. A static field
 * shared by all rows records the open one, so a down on any other row closes it first.
 */
package com.ixvera.iamin.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that slides sideways to reveal menu buttons. The first child is the content and
 * fills the row; the other children are the menu, laid out beyond the right edge (left swipe) or
 * the left edge. Only one row is open at a time: touching another row closes the open one, and in
 * iOS mode that touch does nothing else.
 */
public class SwipeMenuLayout extends ViewGroup {

    /** The row whose menu is open, if any. */
    private static SwipeMenuLayout sOpened;

    /**
     * Distance a finger must move before a touch counts as a drag, scaled for the screen density.
     */
    private final int touchSlop;
    /**
     * Upper bound passed to computeCurrentVelocity, so a reading on release never exceeds it.
     */
    private final int maxVelocity;

    private boolean swipeEnable = true;
    private boolean ios = true;
    private boolean leftSwipe = true;

    /**
     * Sum of the measured widths of the visible children after the first, recomputed on every
     * measure pass; it bounds the scroll range.
     */
    private int menuWidth;
    /**
     * Raw screen x at the down event; the distance from it decides the slop checks.
     */
    private float downX;
    /**
     * Raw x of the previous event, so each move scrolls only by the step since then.
     */
    private float lastX;
    /**
     * Becomes true once the finger has moved past the slop during this gesture, and stays true
     * until the next down.
     */
    private boolean swiped;
    /**
     * Set on down when another row was open and iOS mode is on; it stops scrolling and makes
     * intercept swallow the rest of the gesture.
     */
    private boolean blocked;
    /**
     * Obtained lazily for each gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        // A clickable view consumes the down event, so the row keeps receiving the move and up
        // events even when no child takes the touch.
        setClickable(true);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    /** iOS mode: while a row is open, a touch elsewhere only closes it. */
    public void setIos(boolean ios) {
        this.ios = ios;
    }

    /** true: the menu is on the right and opens by swiping left. */
    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // Reset before each pass, so removed or hidden menu children stop counting.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            // The first child alone sets the row width; if it is GONE the content width stays 0.
            if (i == 0) {
                width = child.getMeasuredWidth();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // The menu buttons take the full row height.
        int rowHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Second pass: each menu child keeps its width but is measured again at exactly the row
        // height, e.g. a button measured at 80 px in a 120 px row becomes 120 px tall.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != rowHeight) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        // For a right swipe, menu children stack leftward from the padding edge into negative x,
        // e.g. widths 100 and 80 land at [-100, 0] and [-180, -100] relative to the padding.
        int right = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (i == 0) {
                child.layout(left, top, left + w, top + child.getMeasuredHeight());
                left += w;
            } else if (leftSwipe) {
                child.layout(left, top, left + w, top + child.getMeasuredHeight());
                left += w;
            } else {
                child.layout(right - w, top, right, top + child.getMeasuredHeight());
                right -= w;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With swiping off, nothing is tracked and the row behaves as a plain ViewGroup.
        if (!swipeEnable) {
            return super.dispatchTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                swiped = false;
                blocked = false;
                // Raw screen coordinates are used, so positions stay comparable for the whole
                // gesture.
                downX = lastX = ev.getRawX();
                if (sOpened != null && sOpened != this) {
                    sOpened.smoothClose();
                    // The other row's close animation starts either way; only in iOS mode does
                    // this touch do nothing else.
                    blocked = ios;
                }
                // Clears any earlier request, so at the start of a gesture the parent may still
                // take a vertical scroll.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (blocked) {
                    break;
                }
                // A finger moving left gives a positive dx, e.g. from 300 to 280 is 20, which
                // raises scrollX by 20 and moves the content with the finger.
                float dx = lastX - ev.getRawX();
                // Once the row is dragged or already partly open, the parent must not steal the
                // rest of the gesture.
                if (Math.abs(ev.getRawX() - downX) > touchSlop || getScrollX() != 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (Math.abs(ev.getRawX() - downX) > touchSlop) {
                    swiped = true;
                }
                // The row follows the finger even before the slop is passed, always within clamp.
                scrollTo(clamp(getScrollX() + (int) dx), 0);
                lastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Taps and blocked gestures are not settled, so the row stays where it was.
                if (!blocked && swiped) {
                    // Units of 1000 give pixels per second.
                    velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                    float velocity = velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > 1000) {
                        // A fling opens towards the menu side and closes the other way.
                        if ((velocity < 0) == leftSwipe) {
                            smoothExpand();
                        } else {
                            smoothClose();
                        }
                    } else if (Math.abs(getScrollX()) > menuWidth * 0.3f) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        // Events are always passed on, so the children still get the down event and taps.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A sideways drag is this row's, not a tap on its children.
                if (blocked || Math.abs(ev.getRawX() - downX) > touchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (blocked || swiped) {
                    return true;
                }
                // A tap on the content of an open row closes it instead of clicking it.
                if (getScrollX() != 0 && isOnContent(ev.getX())) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean performLongClick() {
        // No long press while the row is scrolled more than the slop.
        if (Math.abs(getScrollX()) > touchSlop) {
            return false;
        }
        return super.performLongClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row is no longer recorded as the open one.
        if (sOpened == this) {
            sOpened = null;
        }
        cancelAnimator();
        // A row attached again starts closed.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    public void smoothExpand() {
        // The row is recorded as open as soon as the animation starts, not when it ends.
        sOpened = this;
        animateTo(leftSwipe ? menuWidth : -menuWidth);
    }

    public void smoothClose() {
        // Only clears the record when this row holds it, so closing another row cannot lose it.
        if (sOpened == this) {
            sOpened = null;
        }
        animateTo(0);
    }

    /** Closes at once, without animation. */
    public void quickClose() {
        if (sOpened == this) {
            sOpened = null;
        }
        cancelAnimator();
        scrollTo(0, 0);
    }

    private boolean isOnContent(float x) {
        int scrollX = getScrollX();
        // Content occupies [0, width - scrollX) for a left swipe, e.g. width 400 and scrollX 120
        // give x < 280; for a right swipe it begins at x > -scrollX.
        return leftSwipe ? x < getWidth() - scrollX : x > -scrollX;
    }

    private int clamp(int scrollX) {
        if (leftSwipe) {
            // With menuWidth 200, a left swipe keeps scrollX in [0, 200], so 250 becomes 200 and
            // -10 becomes 0; a right swipe keeps it in [-200, 0].
            return Math.max(0, Math.min(scrollX, menuWidth));
        }
        return Math.min(0, Math.max(scrollX, -menuWidth));
    }

    private void animateTo(int target) {
        cancelAnimator();
        // Starts from the current scroll, so an interrupted animation continues from where the row
        // is.
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.addUpdateListener(animation -> scrollTo((Integer) animation.getAnimatedValue(), 0));
        animator.setDuration(200);
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}
