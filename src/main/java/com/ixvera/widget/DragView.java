/*
 * Lets this layout be dragged inside its parent by changing its translation, while a touch that
 * stays within the touch slop counts as a click. onInterceptTouchEvent takes every touch away from
 * the children. onTouchEvent records where the finger and the view were at ACTION_DOWN, switches
 * to dragging once the finger has moved beyond the slop, and clamps each new position through
 * moveTo. The listener hears touchStart and touchEnd for every gesture, and a click only on an
 * ACTION_UP that never turned into a drag.
 */
package com.ixvera.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view that can be dragged around inside its parent with a finger; a touch that does not move
 * counts as a click. Children, if any, move with it. The listener hears when a touch starts and
 * ends, so a scrolling container around it can hold still meanwhile.
 */
public class DragView extends FrameLayout {

    /**
     * touchStart and touchEnd come in pairs for each gesture, because ACTION_CANCEL also calls
     * touchEnd.
     */
    public interface OnDragViewClickListener {
        void onDragViewClick(View view);

        void touchStart();

        void touchEnd();
    }

    private OnDragViewClickListener onDragViewClickListener;
    /**
     * The distance in pixels, scaled for screen density, that the finger must travel before a
     * touch counts as a drag.
     */
    private final int touchSlop;
    /**
     * These are screen coordinates, because the view moves under the finger during a drag and
     * view-local coordinates would shift with it.
     */
    private float downRawX;
    private float downRawY;
    private float downTranslationX;
    private float downTranslationY;
    private boolean dragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragViewClickListener(OnDragViewClickListener onDragViewClickListener) {
        this.onDragViewClickListener = onDragViewClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event, ACTION_DOWN included, sends the whole gesture to
        // onTouchEvent.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent and its ancestors from taking the gesture, for example as a
                // scroll, until UP or CANCEL releases them.
                getParent().requestDisallowInterceptTouchEvent(true);
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                dragging = false;
                if (onDragViewClickListener != null) {
                    onDragViewClickListener.touchStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Example: with a slop of 16, a move of (10, 10) has length 14.1 and is still a
                // click, while (12, 12) has length 17 and starts the drag. dragging stays true
                // until the next DOWN, so moving back near the start does not turn the gesture
                // back into a click.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The offset is measured from the down point, not from the last move, so
                    // errors do not add up over many moves.
                    moveTo(downTranslationX + dx, downTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onDragViewClickListener != null) {
                    onDragViewClickListener.touchEnd();
                    if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        onDragViewClickListener.onDragViewClick(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves by translation, kept inside the parent's bounds. */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        // Example: a view with left 100 and right 200 in a parent 500 wide gets translationX
        // between -100 and 300, so its edges stay within 0 and 500. If the view is wider than its
        // parent, maxX falls below minX and the outer max pins the view to minX.
        float minX = -getLeft();
        float maxX = parent.getWidth() - getRight();
        float minY = -getTop();
        float maxY = parent.getHeight() - getBottom();
        setTranslationX(Math.max(minX, Math.min(maxX, translationX)));
        setTranslationY(Math.max(minY, Math.min(maxY, translationY)));
    }
}
