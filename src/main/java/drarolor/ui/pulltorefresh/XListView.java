/*
 * Adds a text header above the rows and a text footer below them. Touch handling grows the header
 * while the list is at its top, so the finger's pull opens it. Releasing past the threshold keeps
 * the header open and calls onRefresh, and the header stays until stopRefresh closes it. Tapping
 * the footer sets a loading flag and calls onLoadMore, and later taps are ignored until
 * stopLoadMore clears the flag. setPullLoadEnable hides or shows the footer.
 */
package drarolor.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down at its top: a header grows with the pull and, released
 * past its threshold, calls the listener's onRefresh until stopRefresh. With load-more enabled a
 * footer at the end calls onLoadMore when tapped, until stopLoadMore.
 */
public class XListView extends ListView {
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView mHeader, mFooter;
    private IXListViewListener mListener;
    /**
     * mRefreshing and mLoading each block a second start of their action until the matching stop
     * method clears them.
     */
    private boolean mRefreshing, mLoading, mPullLoadEnable = true;
    /**
     * -1 only marks that no gesture is in progress.
     */
    private float mLastY = -1;
    private final int mThreshold;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull distance, in pixels, the header must pass to refresh: 60dp, so 120px at density 2.
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = bar(context, "");
        FrameLayout headerRow = new FrameLayout(context);
        // One pixel high while closed, so the list still counts it as its first visible row.
        headerRow.addView(mHeader, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Added as not selectable, so tapping the header row fires no item click.
        addHeaderView(headerRow, null, false);
        mFooter = bar(context, "查看更多");
        mFooter.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooter.setOnClickListener(v -> {
            // Taps are ignored while loading-more is disabled, while a load is running, or when no
            // listener is set.
            if (mPullLoadEnable && !mLoading && mListener != null) {
                mLoading = true;
                mFooter.setText("正在加载…");
                mListener.onLoadMore();
            }
        });
        addFooterView(mFooter, null, false);
    }

    private static TextView bar(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
        mFooter.setPadding(0, 0, 0, 0);
        // Zeroing the height as well as setting GONE keeps the footer from reserving space at the
        // end of the list.
        mFooter.getLayoutParams().height = enable ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        mFooter.requestLayout();
    }

    public void stopRefresh() {
        mRefreshing = false;
        // setHeaderHeight clamps to 1, so the header row shrinks back to its one-pixel closed
        // height.
        setHeaderHeight(0);
        mHeader.setText("");
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText("查看更多");
    }

    private void setHeaderHeight(int height) {
        // Never below 1, which keeps the header row measurable as position 0 for the pull check in
        // onTouchEvent.
        mHeader.getLayoutParams().height = Math.max(height, 1);
        mHeader.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, so the delta is not changed as the header's growth moves
                // the list under the finger.
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Pulls only when idle and the header row is on screen, and the header is either
                // already open or the finger moves down. Once open, moving up shrinks it, because
                // dy is negative.
                if (!mRefreshing && getFirstVisiblePosition() == 0 && (mHeader.getLayoutParams().height > 1 || dy > 0)) {
                    // Dividing by 1.8 damps the pull: a 90px finger move opens the header by 50px.
                    setHeaderHeight((int) (mHeader.getLayoutParams().height + dy / 1.8f));
                    mHeader.setText(mHeader.getLayoutParams().height > mThreshold ? "松开刷新" : "下拉刷新");
                    // Consuming the move keeps the list from scrolling while the header changes
                    // height.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // Releasing with no listener set never starts a refresh, so the header just
                // closes.
                if (!mRefreshing && mHeader.getLayoutParams().height > mThreshold && mListener != null) {
                    mRefreshing = true;
                    // The header is held open at exactly the threshold height until stopRefresh is
                    // called.
                    setHeaderHeight(mThreshold);
                    mHeader.setText("正在刷新…");
                    mListener.onRefresh();
                } else if (!mRefreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        // Every other event still goes to ListView, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }
}
