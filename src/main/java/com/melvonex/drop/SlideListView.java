/*
 * A ListView that works with SlideMenuView rows: the open row is stored in this list's tag under
 * R.id.empty_view, which SlideMenuView.setAutoClose writes. On a down touch, if that row is still
 * open and the touch lands on a different row or on no row, the list closes it, clears the tag and
 * swallows the whole gesture through isTouch. A touch on the open row itself passes through. When
 * scrolling comes to rest, any open row is closed as well.
 */
package com.melvonex.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melvonex.R;

public class SlideListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * True means both onInterceptTouchEvent and onTouchEvent consume the current gesture; it is
     * only recomputed on ACTION_DOWN.
     */
    boolean isTouch = true;

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isTouch = false;
            Object target = getTag(R.id.empty_view);
            if (target != null && target instanceof SlideMenuView) {
                if (((SlideMenuView) target).isOpen()) {
                    // 有打开的项时，除非点到的正是该项，否则拦截本次触摸并关闭它
                    isTouch = true;
                    // A touch outside every row gives INVALID_POSITION, so getChildAt returns
                    // null, holder stays null and the open row is closed.
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    View view = getChildAt(position - getFirstVisiblePosition());
                    SlideMenuViewHolder holder = null;
                    if (view != null) {
                        Object obj = view.getTag(R.id.empty_view);
                        if (obj != null && obj instanceof SlideMenuViewHolder) {
                            holder = (SlideMenuViewHolder) obj;
                        }
                    }
                    // Only the very same SlideMenuView instance lets the gesture through, so the
                    // open row can still be dragged closed or clicked.
                    if (holder != null && holder.getSlideMenuView() == target) {
                        isTouch = false;
                    } else {
                        ((SlideMenuView) target).closeTool(0, true, false);
                        setTag(R.id.empty_view, null);
                    }
                } else {
                    // The tag held a row that is already closed, so it is dropped and later downs
                    // skip this check.
                    setTag(R.id.empty_view, null);
                }
            }
        }
        // Intercepting sends the rest of the gesture to onTouchEvent below, which consumes it
        // without scrolling or clicking.
        if (isTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isTouch) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // An open row is closed once scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE) {
            Object target = getTag(R.id.empty_view);
            if (target != null && target instanceof SlideMenuView && ((SlideMenuView) target).isOpen()) {
                ((SlideMenuView) target).closeTool(0, true, false);
                setTag(R.id.empty_view, null);
            }

        }

    }

    /**
     * No-op; only the scroll-state callback is needed.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
