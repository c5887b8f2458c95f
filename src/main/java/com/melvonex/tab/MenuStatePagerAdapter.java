package com.melvonex.tab;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pages of fragments for the tabs; a changed tab list redraws every page.
 */
public abstract class MenuStatePagerAdapter extends FragmentStatePagerAdapter {
    public MenuStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
