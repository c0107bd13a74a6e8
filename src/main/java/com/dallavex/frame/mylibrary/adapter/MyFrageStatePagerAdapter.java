/*
 * Serves ViewPager pages from a given fragment list. As a state adapter, it removes fragments that
 * leave the cached range and keeps their saved state to restore them.
 */
package com.dallavex.frame.mylibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments. Only the current page is resumed.
 */
public class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public MyFrageStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Pages other than the current one are held at STARTED, so only the visible fragment
        // reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance from the list each time; the position is assumed to be within
        // the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows no pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}
