/*
 * Wraps a plain ScrollView for pull to refresh, judging each edge from the scroll offset.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scroll = getRefreshableView();
        // Example: content 1000 px, view 400 px, scrolled 600 gives 1000 <= 1000, so the end is
        // reached.
        return scroll.getChildCount() == 0 || scroll.getChildAt(0).getHeight() <= scroll.getScrollY() + scroll.getHeight();
    }
}
