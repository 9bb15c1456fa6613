/*
 * Keeps fragments in an ArrayList and serves them to a ViewPager by index, so the page count and
 * order follow the add calls.
 */
package com.ixvera.iamin.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager pages in the order they were added. Call notifyDataSetChanged after adding.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm) {
        // With this behavior, fragments learn that they became the current page through
        // setUserVisibleHint, and the kept pages are not limited to started by lifecycle.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void add(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the added range makes ArrayList.get throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
