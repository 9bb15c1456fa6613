/*
 * ViewGroup that lays picture URLs out as square image cells, three per row, showing at most nine.
 * setUrlList rebuilds the child ImageViews and starts each network load, onMeasure sizes every
 * cell from the available width, and onLayout places children by index using those measured sizes.
 * Taps go to the listener, if one is set.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.base.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in rows of three square cells. Tapping a picture reports its index and the
 * whole list.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    private final int spacing;
    private List<String> urlList = new ArrayList<>();
    private ImageLoaderListener imageLoaderListener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between cells: 4 dp converted to pixels.
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urlList) {
        // A null list is kept as an empty one, so later reads never see null.
        this.urlList = urlList == null ? new ArrayList<>() : urlList;
        removeAllViews();
        // Entries past the ninth get no view, though the click callback still receives the whole
        // list.
        int count = Math.min(this.urlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            // The listener is read at tap time, so one set after setUrlList still gets the taps.
            imageView.setOnClickListener(v -> {
                if (imageLoaderListener != null) {
                    imageLoaderListener.onLoadImgList(index, this.urlList);
                }
            });
            addView(imageView);
            ImageLoader.loadNetImage(getContext(), this.urlList.get(i), imageView);
        }
    }

    public void setOnImageLoaderListener(ImageLoaderListener imageLoaderListener) {
        this.imageLoaderListener = imageLoaderListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cell side: for a 330 px width, no padding and 4 px spacing, (330 - 8) / 3 = 107.
        int cell = (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
        int count = getChildCount();
        // Rounds up: 4 pictures need 2 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // With no children the height is only the padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            // Column is i % 3 and row is i / 3; index 4 lands in row 1, column 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface ImageLoaderListener {
        void onLoadImgList(int index, List<String> urls);
    }
}
