package com.ixvera.widget.customrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The paged list as placed in layouts and bound with ButterKnife; all behaviour is in
 * {@link BaseCustomRecyclerView}.
 */
public class CustomRecyclerView extends BaseCustomRecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
