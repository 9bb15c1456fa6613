/*
 * An adapter over plain strings whose row layout id is supplied by the caller; its bind step sets
 * no views.
 */
package com.ixvera.iamin.ui.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeAdapter extends CommonQuickAdapter<String> {
    public HomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
