/*
 * Pages a fixed list of fragments with matching tab titles through FragmentPagerAdapter; position
 * n shows fragments[n] titled titles[n].
 */
package com.cyderia.ydt.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyderia.ydt.common.fragment.BaseFragment;

import java.util.List;

/**
 * 标签页适配器
 */

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private FragmentManager fragmentManager;

    private List<BaseFragment> fragments;

    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or get throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
