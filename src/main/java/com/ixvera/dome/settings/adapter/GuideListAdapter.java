/*
 * Lists guide groups, each row holding a title and a nested vertical list of that group's child
 * guides. A tap on a child is reported through OnClike with the group's position and the child's
 * position.
 */
package com.ixvera.dome.settings.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.GuideListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GuideListAdapter extends CommonQuickAdapter<GuideListBean> {

    public GuideListAdapter() {
        super(R.layout.guide_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // A new child adapter and layout manager are made on every bind, so a reused row shows
        // only the current item's children.
        GuideChildListAdapter adapter = new GuideChildListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.addNewData(item.getChildGuide());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // If no listener is set, child taps do nothing.
            if (onClike != null) {
                // The group position is looked up from the item when the tap happens, not when the
                // row is bound.
                onClike.onclike(getItemPosition(item), position);
            }
        });
    }

    public OnClike onClike;

    public void setOnClike(OnClike onClike) {
        this.onClike = onClike;
    }

    public interface OnClike {
        void onclike(int groupPosition, int childPosition);
    }
}
