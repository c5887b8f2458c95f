/*
 * A row layout whose content view slides left to reveal a tool (menu) view mToolWidth pixels wide.
 * It does this by setting the content view's left margin to the offset and its right margin to the
 * opposite value. init, run after inflation or from setID, finds both views and measures the tool
 * width. handleDrop classifies each gesture once, as horizontal or vertical, after it passes the
 * touch slop. A horizontal drag in the allowed direction is intercepted, the content follows the
 * finger, and on release openTool or closeTool animates it the rest of the way depending on
 * whether a third of the width was passed. setAutoClose records the open row in the parent's
 * R.id.empty_view tag and closes the previous row when another starts opening; SlideListView reads
 * the same tag.
 */
package com.melvonex.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.melvonex.R;

/**
 * 一行多菜单+滑动跟随 控件
 */
public class SlideMenuView extends RelativeLayout {

    /**
     * Gesture kinds for mCurtScrollType; -1 means not yet classified.
     */
    private static final int TYPE_SCROLL_X = 1;
    private static final int TYPE_SCROLL_Y = 2;

    private View mContentView;
    private View mToolView;
    private int mDownX;
    private int mDownY;
    /**
     * Reset to -1 on every down; once set it holds for the rest of the gesture, because handleDrop
     * only acts while it is -1.
     */
    private int mCurtScrollType = -1;
    /**
     * All slide positions are written through this cached reference, so init must have run before
     * any touch, open or close.
     */
    private ViewGroup.MarginLayoutParams mContentParams;
    StatusChangeListener mListener, mListenerForAuto;
    /**
     * Returned from onInterceptTouchEvent; it becomes true only once a horizontal drag in the
     * allowed direction is recognized.
     */
    boolean mCanIntercept = false;
    /**
     * 如果没有通过setID()指定id，就直接使用整个SlideMenuView作为内容和菜单
     */
    private int mContentId = -1;
    private int mToolId = -1;
    private int mToolWidth;
    boolean isOpen = false;
    /**
     * When false, both touch methods fall back to plain RelativeLayout behaviour.
     */
    private boolean mIsAllowScroll = true;
    /**
     * Only closeTool keeps its animator here; openTool's animator is local.
     */
    private ValueAnimator mAnimator = null;

    public SlideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //将子View的焦点劫持掉
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public View getToolView() {
        return mToolView;
    }

    /**
     * Finalize inflating a view from XML.  This is called as the last phase
     * of inflation, after all child views have been added.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    /**
     * Re-runs init with child ids; toolId is only looked up when contentId is not -1.
     */
    public void setID(int contentId, int toolId) {
        mContentId = contentId;
        mToolId = toolId;
        init();
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAllowScrollEnable(boolean flag) {
        mIsAllowScroll = flag;
    }

    /**
     * 查找内容和菜单View，并测量菜单宽度
     */
    public void init() {
        if (mContentId == -1) {
            mContentView = this;
            mToolView = this;
        } else {
            mContentView = findViewById(mContentId);
            mToolView = findViewById(mToolId);
        }
        // The cast requires the content view's layout params to be MarginLayoutParams.
        mContentParams = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        // mToolWidth is only measured here. When the tool view is a RelativeLayout it keeps its
        // previous value, starting at 0, and the animated open and close then take no time.
        if (!(mToolView instanceof RelativeLayout)) {// 即使InflateToolView时设置了wrap也可以保证计算出的宽度可用
            // Measuring with UNSPECIFIED in both directions gives the tool view's natural width.
            mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mToolWidth = mToolView.getMeasuredWidth();
        }
    }

    /**
     * 如果到达了可以拖动状态，就一路onInterceptTouchEvent到底，否则就一路到TouchEvent
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mIsAllowScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        // super is called for its own handling, but its result is ignored in favour of
        // mCanIntercept.
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
                mCurtScrollType = -1;
                mCanIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                handleDrop(ev);
                break;
        }
        // Once this returns true, the rest of the gesture goes to this view's onTouchEvent instead
        // of the children.
        return mCanIntercept;
    }

    private void handleDrop(MotionEvent ev) {
        // Classifies once, the first time movement passes the slop. With a slop of 8 px on a
        // closed row, a move of (-20, 5) is horizontal and (-20, 30) is vertical. A move of (15,
        // 3) matches no branch, so it stays unclassified and later moves check again.
        if (mCurtScrollType == -1) {
            int curtX = (int) ev.getX();
            int curtY = (int) ev.getY();
            int offsetX = curtX - mDownX;
            int offsetY = curtY - mDownY;
            // 系统认为的最小滑动距离
            int leastMove = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            //关闭状态下向左滑动
            if (offsetX < 0 && !isOpen && Math.abs(offsetX) > leastMove && Math.abs(offsetX) > Math.abs(offsetY)) {
                mCurtScrollType = TYPE_SCROLL_X;
                mCanIntercept = true;
                //拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // The list is disabled while the row is dragged and re-enabled in onTouchEvent's
                // default branch on UP or CANCEL.
                if (getParent() instanceof ListView) {
                    ((ListView) getParent()).setEnabled(false);
                }
            } else if (offsetX > 0 && isOpen && Math.abs(offsetX) > leastMove && Math.abs(offsetX) > Math.abs(offsetY)) {
                //打开状态下向右滑动
                mCurtScrollType = TYPE_SCROLL_X;
                mCanIntercept = true;
                if (getParent() instanceof ListView) {
                    ((ListView) getParent()).setEnabled(false);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (Math.abs(offsetY) > leastMove) {
                // A vertical gesture blocks horizontal recognition for the rest of it, and
                // intercept stays false.
                mCurtScrollType = TYPE_SCROLL_Y;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsAllowScroll) {
            return super.onTouchEvent(event);
        }
        // The drag handling runs before the switch, so on UP after a drag mCurtScrollType is still
        // TYPE_SCROLL_X and performClick is skipped.
        if (mCurtScrollType == TYPE_SCROLL_X) {
            if (!isOpen) {
                // 当拖动关闭状态下的开关时
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // Called on release as well; with setAutoClose this closes the row recorded in
                    // the parent's tag.
                    if (mListener != null) mListener.notifyStartOpen();
                    //超过三分之一则打开
                    int offsetX = (int) (event.getX() - mDownX);
                    if (offsetX > 0) {
                        offsetX = 0;
                    }
                    if (offsetX < -mToolWidth) {
                        offsetX = -mToolWidth;
                    }
                    // Example with mToolWidth 300: releasing at -150 passes -100, so
                    // openTool(-150) animates the last 150 px in 150 ms. Releasing at -60 does
                    // not, so closeTool(240) runs instead, going from -60 back to 0 in 60 ms.
                    if (offsetX < -mToolWidth / 3) {
                        openTool(offsetX, true, true);
                    } else {
                        //松手时未超过三分之一则收回
                        isOpen = true;
                        closeTool(mToolWidth + offsetX, true, false);
                    }
                } else {
                    // 未松手时跟随手指移动
                    if (mListener != null) mListener.notifyStartOpen();
                    int offsetX = (int) (event.getX() - mDownX);
                    if (offsetX > 0) {
                        offsetX = 0;
                    }
                    if (offsetX < -mToolWidth) {
                        offsetX = -mToolWidth;
                    }
                    // Mirrored margins shift the content without changing its width.
                    mContentParams.leftMargin = offsetX;
                    mContentParams.rightMargin = -offsetX;
                    mToolView.requestLayout();
                    mContentView.requestLayout();
                }
            } else {
                // 当拖动已打开的开关时
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    //超过三分之一则关闭
                    int offsetX = (int) (event.getX() - mDownX);
                    if (offsetX < 0) {
                        offsetX = 0;
                    }
                    if (offsetX > mToolWidth) {
                        offsetX = mToolWidth;
                    }
                    // Example with width 300: dragging right by 150 gives closeTool(150), from
                    // -150 to 0 in 150 ms. Dragging right by 60 gives openTool(-240), from -240
                    // back to -300 in 60 ms.
                    if (offsetX > mToolWidth / 3) {
                        closeTool(offsetX, true, true);
                    } else {
                        openTool(offsetX - mToolWidth, true, false);
                    }
                } else {

                    int offsetX = (int) (event.getX() - mDownX);
                    if (offsetX < 0) {
                        offsetX = 0;
                    }
                    if (offsetX > mToolWidth) {
                        offsetX = mToolWidth;
                    }
                    // The margin moves from -mToolWidth (fully open) toward 0 as the finger goes
                    // right.
                    mContentParams.leftMargin = -mToolWidth + offsetX;
                    mContentParams.rightMargin = mToolWidth - offsetX;

                    mContentView.requestLayout();
                }
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getX();
                mDownY = (int) event.getY();
                mCurtScrollType = -1;
                mCanIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                handleDrop(event);
                break;
            case MotionEvent.ACTION_UP:
                // An unclassified gesture ending in UP counts as a tap; there is no break, so it
                // falls into default and re-enables the list.
                if (mCurtScrollType == -1) {
                    performClick();
                }
            default:
                if (getParent() instanceof ListView) {
                    ((ListView) getParent()).setEnabled(true);
                }
                break;
        }
        // Every event is consumed so this view keeps receiving the gesture.
        return true;
    }

    /**
     * @param startPosition 开始打开的位置
     */
    public void openTool(int startPosition, boolean isAnimation, boolean isNotify) {
        if (isAnimation) {
            ValueAnimator positionAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            // The duration scales with the distance left: the full width takes 300 ms, and a width
            // of 0 gives 0 to avoid dividing by zero.
            positionAnimator.setDuration(mToolWidth == 0 ? 0 : (mToolWidth - Math.abs(startPosition)) * 300 / mToolWidth);
            positionAnimator.addUpdateListener(animation -> {
                Float current = (Float) animation.getAnimatedValue();
                // The left margin runs from startPosition to -mToolWidth as current goes from 0 to
                // 1.
                mContentParams.leftMargin = (int) (startPosition - (mToolWidth + startPosition) * current);
                mContentParams.rightMargin = -(int) (startPosition - (mToolWidth + startPosition) * current);
                mContentView.requestLayout();
            });
            positionAnimator.start();
        } else {
            mContentParams.leftMargin = -mToolWidth;
            mContentParams.rightMargin = mToolWidth;
            mContentView.requestLayout();
        }
        // isOpen is set at once, before the animation ends.
        isOpen = true;
        // Only notified when isNotify is true; restoring an open row after a short drag passes
        // false.
        if (isNotify && mListener != null) mListener.notifyChange(isOpen);
    }

    public void closeTool(int startPostion, boolean isAnimation, boolean isNotify) {
        // On a closed row nothing happens, not even a listener call.
        if (isOpen) { // 当Open了的时候才Close
            // The parent's tag is cleared, so SlideListView no longer treats any row as open.
            if (getParent() != null) {
                ((View) getParent()).setTag(R.id.empty_view, null);
            }
            isOpen = false;
            if (isAnimation) {
                mAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // startPostion is how far the row has already moved toward closed, with 0 meaning
                // fully open.
                mAnimator.setDuration(mToolWidth == 0 ? 0 : (mToolWidth - Math.abs(startPostion)) * 300 / mToolWidth);
                mAnimator.addUpdateListener(animation -> {
                    Float current = (Float) animation.getAnimatedValue();
                    // The left margin runs from -mToolWidth + startPostion up to 0.
                    mContentParams.leftMargin = (int) (-mToolWidth + startPostion + (mToolWidth - startPostion) * current);
                    mContentParams.rightMargin = (int) (mToolWidth - startPostion - (mToolWidth - startPostion) * current);
                    mContentView.requestLayout();
                });
                mAnimator.start();
            } else {
                mContentParams.leftMargin = 0;
                mContentParams.rightMargin = 0;
                mContentView.requestLayout();
            }
            if (isNotify && mListener != null)
                mListener.notifyChange(isOpen);
        }
    }

    /**
     * Snaps the row closed without animating, without notifying and without touching the parent's
     * tag.
     */
    public void setToolHidden() {
        mContentParams.leftMargin = 0;
        mContentParams.rightMargin = 0;
        mContentView.requestLayout();
        isOpen = false;
    }

    public SlideMenuView setChangeListener(StatusChangeListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Replaces any listener set earlier with a wrapper; the given listener only receives
     * notifyChange, and only while this view has a parent.
     */
    public void setAutoClose(final StatusChangeListener listener) {
        mListenerForAuto = listener;
        this.setChangeListener(new StatusChangeListener() {
            @Override
            public void notifyChange(boolean isOpen) {
                if (getParent() != null) {
                    // Only openings are recorded here; closeTool clears the tag itself.
                    if (isOpen) {
                        ((View) getParent()).setTag(R.id.empty_view, SlideMenuView.this);
                    }
                    if (mListenerForAuto != null) mListenerForAuto.notifyChange(isOpen);
                }
            }

            @Override
            public void notifyStartOpen() {
                if (getParent() != null) {
                    Object object = ((View) getParent()).getTag(R.id.empty_view);
                    // Closes whichever row is recorded; this is called only while this row is
                    // closed, and closeTool ignores closed rows.
                    if (object instanceof SlideMenuView) {
                        ((SlideMenuView) object).closeTool(0, true, false);
                    }
                }
            }
        });

    }

    /**
     * Receives open and close results, plus a call when a drag toward opening starts or is
     * released.
     */
    public interface StatusChangeListener {
        void notifyChange(boolean isOpen);

        void notifyStartOpen();
    }

}
