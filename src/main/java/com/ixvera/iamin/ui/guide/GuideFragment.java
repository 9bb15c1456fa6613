/*
 * Shows one guide page with a background image. On the page whose index is "2", a tap leaves the
 * guide for the main screen or the login screen, depending on login state. The index and the image
 * resource travel in the fragment arguments, so a fragment restored through the no-arg constructor
 * gets the same values back.
 */
package com.ixvera.iamin.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseFragment;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.iamin.ui.MainActivity;
import com.ixvera.iamin.ui.login.MyLoginActivity;

public class GuideFragment extends BaseFragment {
    @BindView(R.id.imgPic)
    ImageView imgPic;
    private String position;
    private int bg;

    /**
     * For the fragment manager, which restores the page from its arguments.
     */
    public GuideFragment() {
    }

    /**
     * Values go into the arguments rather than into fields. initViewsAndEvents reads them back
     * under the same keys, "postion" and "bg".
     */
    public GuideFragment(String position,int bg) {
        Bundle args = new Bundle();
        args.putString("postion", position);
        args.putInt("bg", bg);
        setArguments(args);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        position = getArguments().getString("postion");
        bg = getArguments().getInt("bg");
        imgPic.setBackgroundResource(bg);
        imgPic.setOnClickListener(v -> {
            // Taps on pages other than index "2" do nothing.
            if ("2".equals(position)) {
                goFinish();
            }
        });
    }
    private void goFinish(){
        if (AccountManger.getInstance().isLogin()) {
            openActivity(MainActivity.class);
        } else {
            openActivity(MyLoginActivity.class);
        }
        // Finishes the host activity after starting the next screen, so going back does not return
        // to the guide.
        getLifecycleActivity().finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide;
    }

}
