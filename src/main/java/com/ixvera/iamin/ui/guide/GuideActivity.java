/*
 * Runs the first-run guide: it stores the "index_first" flag in SPUtils preferences, then shows
 * one full-screen GuideFragment per picture in a ViewPager. Each page gets its index as a string,
 * and only the page with index "2" turns a tap into leaving the guide.
 */
package com.ixvera.iamin.ui.guide;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.widget.tabandviewpage.ViewpagerFragmentAdapter;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guideViewPager)
    ViewPager mViewPager;
    private final List<Fragment> fragmentList = new ArrayList<>();
    ViewpagerFragmentAdapter adapter;
    /**
     * The page order follows this array. GuideFragment ends the guide only on index "2", so that
     * index has to stay the last picture.
     */
    int[] pics = {R.mipmap.ic_splash1, R.mipmap.ic_splash2, R.mipmap.ic_splash3};
    @Override
    protected void initViewsAndEvents() {
        SPUtils.getInstance().put("index_first",true);
        for (int i = 0; i < pics.length; i++) {
            fragmentList.add(new GuideFragment("" + i,pics[i]));
        }
        adapter = new ViewpagerFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so swiping back does not recreate
        // a fragment.
        mViewPager.setOffscreenPageLimit(3);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }
    
}
