/*
 * Draws the header of the section holding the first visible row over the top of the list after its
 * rows are drawn. It finds that header by walking back from the first visible position. It builds
 * the header view only when the section changes and reuses it on later draws.
 */
package com.handmark.pulltorefresh.library.sectionview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list of a SectionedBaseAdapter that can pin the current section's header at its top.
 */
public class SectionHeaderView extends ListView {
    private boolean mPinHeaders = true;
    private View mPinned;
    private int mPinnedSection = -1;

    public SectionHeaderView(Context context) {
        super(context);
    }

    public void setPinHeaders(boolean pinHeaders) {
        mPinHeaders = pinHeaders;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        // An empty adapter is skipped, as locate would throw for position 0.
        if (!mPinHeaders || !(adapter instanceof SectionedBaseAdapter) || adapter.getCount() == 0) {
            return;
        }
        SectionedBaseAdapter sections = (SectionedBaseAdapter) adapter;
        int header = getFirstVisiblePosition();
        // Stops at 0 at the latest, and position 0 is always the first section's header.
        while (header > 0 && !sections.isSectionHeader(header)) {
            header--;
        }
        if (header != mPinnedSection) {
            mPinnedSection = header;
            // A null convertView gives a fresh view, measured at the list's width and its own
            // height and laid out at the top.
            mPinned = sections.getView(header, null, this);
            mPinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mPinned.layout(0, 0, getWidth(), mPinned.getMeasuredHeight());
        }
        mPinned.draw(canvas);
    }
}
