/*
 * Serves fragments and titles from two caller-owned lists by position. The page count comes from
 * the fragment list alone, so the title list must be at least as long, or getPageTitle throws
 * IndexOutOfBoundsException.
 */
package com.tellevia.finecontrol.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager with their titles; the titles become the tab texts of a TabLayout set up
 * with the pager.
 */
public class MainIndexAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are kept, not copied; changes to them take effect after notifyDataSetChanged.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public MainIndexAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
