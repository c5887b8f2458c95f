/*
 * Lays out a header bar, the wrapped scrolling view and a footer bar in a vertical column, and
 * turns a vertical drag at the wrapped view's edge into a refresh request. Both touch handlers
 * pass each event through startsPull. It records where the finger went down and decides once per
 * gesture whether the drag is a pull, asking the subclass hooks isReadyForPullStart and
 * isReadyForPullEnd whether the view sits at that edge. While pulling, half the finger distance
 * picks which bar shows and its label. A release past a sixth of the height calls the listener,
 * and touches are refused until onRefreshComplete hides both bars.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvonex.R;

/**
 * A view that wraps a scrolling view: pulled down at its top or up at its end, it shows a header or
 * footer and, when released far enough, tells its listener to refresh until onRefreshComplete.
 * Children given in XML go into the wrapped view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Which edges may start a pull; DISABLED makes both touch handlers return false for every
     * event.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean canPullStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final View mHeader, mFooter;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    /**
     * mAddingOwn is true only while the constructor adds its own three children, so addView keeps
     * them in this layout instead of forwarding them.
     */
    private boolean mRefreshing, mAddingOwn;
    /**
     * Distance in pixels the finger must move from the down point before a drag can count as a
     * pull.
     */
    private final int mTouchSlop;
    private float mStartY;
    /** Positive while pulling down from the start, negative while pulling up from the end. */
    private float mPull;
    /**
     * Latched per gesture: cleared on down and on release, and once set it is not re-evaluated by
     * later moves.
     */
    private boolean mPulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Header and footer come from the same layout; only the text showLabel sets on
        // R.id.pull_to_refresh_text tells them apart.
        mHeader = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this, false);
        mFooter = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this, false);
        mRefreshableView = createRefreshableView(context, attrs);
        mAddingOwn = true;
        addView(mHeader);
        // Height 0 with weight 1 gives the wrapped view all space the bars leave, and a GONE bar
        // takes none.
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter);
        mAddingOwn = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    /**
     * Runs inside this class's constructor, before a subclass's own field initializers, so it must
     * not rely on the subclass's fields.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * Later children, such as those inflated from XML, go into the wrapped view when it is a
     * ViewGroup; the index is not passed on.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mAddingOwn || !(mRefreshableView instanceof ViewGroup)) {
            super.addView(child, index, params);
        } else {
            ((ViewGroup) mRefreshableView).addView(child, params);
        }
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing or disabled, events reach the children untouched.
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        return startsPull(event);
    }

    /** Whether the touch so far is a pull: past the slop, in an allowed direction, at that edge. */
    private boolean startsPull(MotionEvent event) {
        // A down resets the latch, so each gesture is judged afresh.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mStartY = event.getY();
            mPulling = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !mPulling) {
            float dy = event.getY() - mStartY;
            mPulling = (dy > mTouchSlop && mMode.canPullStart() && isReadyForPullStart())
                    || (dy < -mTouchSlop && mMode.canPullEnd() && isReadyForPullEnd());
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        if (!startsPull(event)) {
            // Touches that no child takes still come here, so a pull can start from them too.
            return event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE;
        }
        // For a 600 px tall view the threshold is 100; the pull is half the drag, so the finger
        // must travel more than 200 px.
        int threshold = getHeight() / 6;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Half the drag, signed: positive means pulling down from the start.
                mPull = (event.getY() - mStartY) / 2;
                showLabel(mPull > 0 ? mHeader : mFooter, Math.abs(mPull) > threshold
                        ? (mPull > 0 ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_from_bottom_release_label)
                        : (mPull > 0 ? R.string.pull_to_refresh_pull_label : R.string.pull_to_refresh_from_bottom_pull_label));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                // A short release, or no listener, just hides the bars and starts no refresh.
                if (Math.abs(mPull) <= threshold || mListener == null) {
                    onRefreshComplete();
                    return true;
                }
                // Set before the callback, so both touch handlers refuse events until
                // onRefreshComplete.
                mRefreshing = true;
                if (mPull > 0) {
                    showLabel(mHeader, R.string.pull_to_refresh_refreshing_label);
                    mListener.onPullDownToRefresh(this);
                } else {
                    showLabel(mFooter, R.string.pull_to_refresh_from_bottom_refreshing_label);
                    mListener.onPullUpToRefresh(this);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Shows only the given bar, hides the other and sets its text.
     */
    private void showLabel(View bar, int text) {
        (bar == mHeader ? mFooter : mHeader).setVisibility(GONE);
        bar.setVisibility(VISIBLE);
        ((TextView) bar.findViewById(R.id.pull_to_refresh_text)).setText(text);
    }
}
