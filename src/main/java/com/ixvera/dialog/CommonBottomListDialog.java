/*
 * Bottom-sheet dialog built entirely in its constructor: it inflates one TextView row per
 * BottomListBean into the list container, wires the cancel row, and pins the window to the bottom
 * at full width. A tap on a row dismisses the sheet first, then reports the row's index to the
 * listener if one is set.
 */
package com.ixvera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.widget.R;

import java.util.ArrayList;

/**
 * A bottom sheet with one row per entry and a cancel row. A tap on an entry closes the sheet and
 * reports the entry's position.
 */
public class CommonBottomListDialog extends Dialog {
    private OnClickListener onClickListener;

    public CommonBottomListDialog(Activity activity, ArrayList<BottomListBean> list) {
        super(activity, R.style.lib_base_bottom_dialog);
        setContentView(R.layout.lib_dialog_bottom_list);
        LinearLayout llList = findViewById(R.id.ll_lib_bottom_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            // Inflated with the container as parent but not attached, so the item layout's own
            // layout params are kept until addView.
            TextView tvItem = (TextView) inflater.inflate(R.layout.lib_dialog_bottom_list_item, llList, false);
            tvItem.setText(list.get(i).getName());
            final int position = i;
            tvItem.setOnClickListener(v -> {
                dismiss();
                if (onClickListener != null) {
                    // position is the bean's index in the list given to the constructor.
                    onClickListener.onItemClick(position);
                }
            });
            llList.addView(tvItem);
        }
        findViewById(R.id.tv_lib_bottom_cancel).setOnClickListener(v -> dismiss());
        BaseCommonBottomDialog.toBottom(getWindow());
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
