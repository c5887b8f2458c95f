/*
 * A pull-to-refresh list whose wrapped list is a SectionHeaderView, so setAdapter with a
 * SectionedBaseAdapter gets pinned section headers.
 */
package com.handmark.pulltorefresh.library.sectionview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * A pull-to-refresh list whose list pins section headers.
 */
public class RefreshHeaderListView extends PullToRefreshListView {
    public RefreshHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new SectionHeaderView(context);
    }
}
