/*
 * A fragment base that pairs a tab strip with a ViewPager whose pages the subclass creates. Tab
 * titles from getTabList drive both the strip and the pager's page count, and each page fragment
 * is created once and cached under its title. Clicking a tab moves the pager and swiping the pager
 * moves the strip's selection, which keeps the two in step. Only a click on a tab other than the
 * current one calls onTabItemSelect.
 */
package com.melvonex.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvonex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTabFragment extends Fragment implements TabSwitchRadioGroup.OnRadioItemClickListener, ViewPager.OnPageChangeListener {
    /**
     * 标签栏
     */
    protected TabSwitchLayout mTabGroup;

    protected ViewPager mViewPager;
    List<String> mTabs = new ArrayList<>();
    /**
     * Keyed by tab title, so two tabs with the same title share one fragment.
     */
    protected Map<String, Fragment> mViewPagerFragment = new HashMap<>();

    private int mStartSelect = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_tab_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabGroup = (TabSwitchLayout) view.findViewById(R.id.switch_layout);
        mTabGroup.setOnRadioListener(this);
        // Read before addTab, which hands it to the strip, and before the pager is moved to it.
        mStartSelect = getFirstPosition();
        addTab();
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mOrderAdapter = new OrderPageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mOrderAdapter);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(mStartSelect);
    }

    private void addTab(){
        refreshTab(getTabList());
    }



    protected void refreshTab(List<String> tabs) {
        mTabs = tabs;
        if (mTabs != null && !mTabs.isEmpty()) {
            // Resetting the current position means that clicking the start tab will not call
            // onTabItemSelect.
            mCurtPosition = mStartSelect;
            mTabGroup.setVisibility(View.VISIBLE);
            mTabGroup.addData(mTabs, mStartSelect);
            // The adapter is still null during the first call, which comes from onViewCreated.
            if (mOrderAdapter != null)
                mOrderAdapter.notifyDataSetChanged();
        } else {
            mTabGroup.setVisibility(View.GONE);
            if (mOrderAdapter != null)
                mOrderAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 得到第一个选中点
     */
    protected int getFirstPosition(){
        return 0;
    }

    public abstract Fragment createContentFragment(int position);

    private OrderPageAdapter mOrderAdapter;

    public class OrderPageAdapter extends MenuStatePagerAdapter {

        public OrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses the cached fragment for this title and creates one only on the first request.
            Fragment fragment = mViewPagerFragment.get(mTabs.get(position));
            if (fragment == null) {
                fragment = createContentFragment(position);
                mViewPagerFragment.put(mTabs.get(position), fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // A null or empty tab list gives zero pages.
            return mTabs != null && !mTabs.isEmpty() ? mTabs.size() : 0;
        }
    }

    @Override
    public void onRadioItem(int position) {
        if (mViewPager != null)
            mViewPager.setCurrentItem(position, true);
        // Reselecting the current tab scrolls the pager but does not repeat the callback.
        if (mCurtPosition != position) {
            mCurtPosition = position;
            onTabItemSelect(position);
        }
    }

    /**
     * tab item条目的选择回调
     */
    public abstract void onTabItemSelect(int position);

    private int mCurtPosition = 0;

    /**
     * 子类获得tab 列表
     */
    public abstract List<String> getTabList();

    public Fragment getItemFragment(int position) {
        Fragment fragment = null;
        // An out-of-range position or a null tab list yields null instead of throwing.
        try {
            fragment = mViewPagerFragment.get(mTabs.get(position));
        } catch (Exception e) {
        }
        return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void setSelectedPosition(int position) {
        mTabGroup.setSelect(position);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the strip's selection in step with swipes.
        mTabGroup.setSelect(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
