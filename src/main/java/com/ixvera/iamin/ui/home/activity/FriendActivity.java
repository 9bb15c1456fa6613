/*
 * Shows three fragment pages in a ViewPager under a row of three text tabs, with a back button, a
 * scan button that opens QrCoderActivity, and a count badge. initViewsAndEvents reads an optional
 * start page and badge text from the intent, wires the clicks, fills the adapter in a fixed order
 * and then jumps to the start page. Tab taps and page swipes both go through mType and tabLayout,
 * so the highlighted tab follows the page however it changed. Tapping the third tab also hides the
 * badge.
 */
package com.ixvera.iamin.ui.home.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.ui.home.adapter.BaseFragmentAdapter;
import com.ixvera.iamin.ui.home.fragment.FriendFragment;
import com.ixvera.iamin.ui.home.fragment.RequestFragment;
import com.ixvera.iamin.ui.home.fragment.SuggestFragment;

public class FriendActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.bnt_page_one)
    TextView bnt_page_one;
    @BindView(R.id.bnt_page_two)
    TextView bnt_page_two;
    @BindView(R.id.bnt_page_three)
    TextView bnt_page_three;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mine_num)
    TextView tv_mine_num;
    @BindView(R.id.img_more)
    ImageView imgMore;
    /**
     * Start page read from the intent extra "position"; -1 means none was given, and the pager
     * then stays on page 0.
     */
    private int position;
    private SuggestFragment suggestFragment;
    private FriendFragment friendFragment;
    private RequestFragment requestFragment;
    /**
     * Index of the selected page, 0 to 2 in adapter order, written by both onClick and
     * onPageSelected.
     */
    private int mType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initViewsAndEvents() {
        position = getIntent().getIntExtra("position", -1);
        // getExtras is null when the intent carries no extras; the badge then keeps the visibility
        // set in the layout.
        if (getIntent().getExtras() != null) {
            String num = getIntent().getExtras().getString("num");
            tv_mine_num.setText(num);
            // A null or empty "num" hides the badge, so the badge shows only when a count was
            // passed.
            tv_mine_num.setVisibility(TextUtils.isEmpty(num) ? View.GONE : View.VISIBLE);
        }
        tvTitle.setText("好友");
        imgMore.setVisibility(View.VISIBLE);
        imgMore.setImageResource(R.mipmap.icon_sao_ma);
        setOnClick();
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vp_content.setAdapter(adapter);
        // Only onPageSelected does work, so the tabs are recoloured once a swipe settles on a
        // page.
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                mType = page;
                tabLayout(mType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The order of the adds fixes the page indices: 0 suggest, 1 friend, 2 request. tabLayout
        // and onClick rely on that order.
        suggestFragment = SuggestFragment.getInstance();
        friendFragment = FriendFragment.getInstance();
        requestFragment = RequestFragment.getInstance();
        adapter.add(suggestFragment);
        adapter.add(friendFragment);
        adapter.add(requestFragment);
        adapter.notifyDataSetChanged();
        // With three pages, a limit of 3 keeps every fragment attached when it is off screen.
        vp_content.setOffscreenPageLimit(3);
        // The listener is registered above, so a jump to another page also recolours the tabs
        // through onPageSelected; passing false skips the scroll animation.
        if (position != -1) {
            vp_content.setCurrentItem(position,false);
        }
    }

    private void setOnClick() {
        imgBack.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        bnt_page_one.setOnClickListener(this);
        bnt_page_two.setOnClickListener(this);
        bnt_page_three.setOnClickListener(this);
    }

    /**
     * Sets the selected tab's text to white and the other two to #666666; a value outside 0 to 2
     * leaves every colour unchanged.
     */
    private void tabLayout(int mType) {
        if (mType == 0) {
            bnt_page_one.setTextColor(Color.parseColor("#FFFFFF"));
            bnt_page_two.setTextColor(Color.parseColor("#666666"));
            bnt_page_three.setTextColor(Color.parseColor("#666666"));
        } else if (mType == 1) {
            bnt_page_one.setTextColor(Color.parseColor("#666666"));
            bnt_page_two.setTextColor(Color.parseColor("#FFFFFF"));
            bnt_page_three.setTextColor(Color.parseColor("#666666"));
        } else if (mType == 2) {
            bnt_page_one.setTextColor(Color.parseColor("#666666"));
            bnt_page_two.setTextColor(Color.parseColor("#666666"));
            bnt_page_three.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnt_page_one:
                mType = 0;
                tabLayout(mType);
                // The animated switch then fires onPageSelected, which stores the same index
                // again.
                vp_content.setCurrentItem(mType);
                break;
            case R.id.bnt_page_two:
                mType = 1;
                tabLayout(mType);
                vp_content.setCurrentItem(mType);
                break;
            case R.id.bnt_page_three:
                mType = 2;
                tabLayout(mType);
                vp_content.setCurrentItem(mType);
                // Only a tap on the third tab hides the badge; swiping to that page leaves it as
                // it is.
                tv_mine_num.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_more:
                openActivity(QrCoderActivity.class);
                break;
        }
    }
}
