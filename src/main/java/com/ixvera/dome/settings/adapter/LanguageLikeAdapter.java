/*
 * An adapter for language rows. The selection lives in each LanguageBean's isSelect flag: convert
 * reads it and setSelectLanguage rewrites it across the whole list.
 */
package com.ixvera.dome.settings.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.LanguageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 语言列表：名称，选中的一项显示勾
 */
public class LanguageLikeAdapter extends CommonQuickAdapter<LanguageBean> {

    public LanguageLikeAdapter() {
        super(R.layout.item_language_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        // The tick is hidden for every item whose isSelect is false.
        helper.setText(R.id.tv_name, item.name)
                .setGone(R.id.iv_select, !item.isSelect);
    }

    /**
     * 只选中 position 这一项
     */
    public void setSelectLanguage(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // A position outside the list matches no index, so every tick is cleared.
            getData().get(i).isSelect = i == position;
        }
        notifyDataSetChanged();
    }
}
