/*
 * Small popup with report and cancel buttons; report opens FeedBackActivity with type 1 and the
 * given id, then closes the popup, and cancel only closes it.
 */
package com.ixvera.iamin.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvera.dome.settings.FeedBackActivity;
import com.ixvera.iamin.R;
import com.ixvera.share.pop.BasePopup;

public class MorePopu extends BasePopup {

    private final TextView bntReport;
    private final TextView bntCancel;

    private String id;

    public MorePopu(Activity activity, String id) {
        super(activity, 4);
        bntReport = view.findViewById(R.id.bnt_report);
        bntCancel = view.findViewById(R.id.bnt_cancel);

        // The listener reads the constructor's id argument, captured as effectively final, not the
        // id field.
        bntReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, FeedBackActivity.class);
                // Type 1 sends the id passed to the constructor; MoreDynamicPopu sends type 2 with
                // a post id.
                intent.putExtra("type", 1);
                intent.putExtra("id", id);
                mActivity.startActivity(intent);
                dismiss();
            }
        });
        bntCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.more_layout;
    }
}
