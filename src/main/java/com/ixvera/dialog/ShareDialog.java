/*
 * Bottom-sheet dialog that shows share targets in a single-row grid backed by a private quick
 * adapter, filled in the constructor from the given list. setListener wraps the caller's item
 * listener, so a tap dismisses the sheet before the adapter, view and position are passed on.
 */
package com.ixvera.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.widget.R;

import java.util.ArrayList;

/**
 * A bottom sheet of share targets in one row. A tap closes the sheet and reports the target's
 * position in the list.
 */
public class ShareDialog extends Dialog {
    private final ShareAdapter adapter = new ShareAdapter();

    public ShareDialog(Context context, ArrayList<ShareBean> list) {
        super(context, R.style.lib_base_bottom_dialog);
        setContentView(R.layout.lib_dialog_share);
        RecyclerView rvShare = findViewById(R.id.rv_lib_share);
        // One column per entry puts every target in one row; Math.max keeps the span count at
        // least 1 for an empty list, since GridLayoutManager needs a span count of at least 1.
        rvShare.setLayoutManager(new GridLayoutManager(context, Math.max(list.size(), 1)));
        rvShare.setAdapter(adapter);
        adapter.addNewData(list);
        findViewById(R.id.tv_lib_share_cancel).setOnClickListener(v -> dismiss());
        BaseCommonBottomDialog.toBottom(getWindow());
    }

    public void setListener(OnItemClickListener listener) {
        // Calling this again replaces the earlier wrapped listener; listener must not be null or a
        // tap fails.
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            dismiss();
            listener.onItemClick(itemAdapter, view, position);
        });
    }

    private static class ShareAdapter extends CommonQuickAdapter<ShareBean> {
        ShareAdapter() {
            super(R.layout.lib_dialog_share_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ShareBean item) {
            holder.setText(R.id.tv_lib_share_name, item.getShareName())
                    .setImageResource(R.id.iv_lib_share_icon, item.getShareIcon());
        }
    }
}
