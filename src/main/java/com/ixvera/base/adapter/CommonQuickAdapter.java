package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter with the plain BaseViewHolder, the base of the app's list adapters.
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Replaces the whole list with a copy of data; null clears it.
     */
    public void addNewData(List<T> data) {
        setList(data);
    }
}
