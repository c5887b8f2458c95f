/*
 * Draws up to five rows of text from a WheelAdapter, centered on the current item, with the middle
 * row opaque and the others faded. A vertical drag turns the wheel a whole row at a time through
 * setCurrentItem, which clamps the index and tells change listeners. ACTION_DOWN and ACTION_UP are
 * reported to scroll listeners as start and finish. A release with no row step is passed to
 * notifyClicked with the row under the finger. Subclasses hook in through the protected notify
 * methods.
 */
package my.android.ios.pickview.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items from a WheelAdapter: the current item sits in the middle, a drag moves it
 * by whole rows, and listeners hear of changes and of the drag's start and end.
 */
public class WheelView extends View {
    private WheelAdapter adapter;
    private int currentItem;
    /**
     * Odd, so one row sits in the middle with two above and two below.
     */
    private final int visibleItems = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private float lastY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Listeners are not told of this reset to the first item.
        currentItem = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no adapter or no items there is no valid index, so the call does nothing.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clamped to the item range: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        // Listeners hear only real changes, so a clamped drag at either end stays silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChanged(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    protected void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener l : changingListeners) {
            l.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrolling(boolean started) {
        for (OnWheelScrollListener l : scrollingListeners) {
            if (started) {
                l.onScrollingStarted(this);
            } else {
                l.onScrollingFinished(this);
            }
        }
    }

    /** A tap without a drag on the row at this index. */
    protected void notifyClicked(int index) {
    }

    private float rowHeight() {
        // Twice the text size: 18sp at scaled density 2 is 36px text, so rows are 72px.
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least four text widths wide, so short or missing items still get a usable width.
        int length = adapter == null ? 4 : Math.max(adapter.getMaximumLength(), 4);
        setMeasuredDimension(resolveSize((int) (paint.getTextSize() * length), widthMeasureSpec),
                resolveSize((int) (rowHeight() * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        // Shifting by a third of the text size drops the baseline so the text looks centered on
        // the middle.
        float centerY = getHeight() / 2f + paint.getTextSize() / 3;
        // Rows run from -2 to 2 around the current item; indexes outside the list are skipped,
        // which leaves blanks above the first item and below the last.
        for (int row = -(visibleItems / 2); row <= visibleItems / 2; row++) {
            int index = currentItem + row;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setAlpha(row == 0 ? 255 : 110);
                canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, centerY + row * rowHeight(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                moved = false;
                notifyScrolling(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Casting to int truncates toward zero, so only whole rows count. Moving the
                // finger up (lastY greater than Y) turns toward higher indexes.
                int rows = (int) ((lastY - event.getY()) / rowHeight());
                if (rows != 0) {
                    moved = true;
                    // Only the rows used are taken off lastY, so the remainder carries on. From
                    // 500 to 350 with 72px rows, 2 rows step and lastY becomes 356.
                    lastY -= rows * rowHeight();
                    setCurrentItem(currentItem + rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && adapter != null) {
                    // Rounds the offset from the middle to a row: a tap 80px below center with
                    // 72px rows gives 1.11, which rounds to 1, the next item.
                    int index = currentItem + Math.round((event.getY() - getHeight() / 2f) / rowHeight());
                    if (index >= 0 && index < adapter.getItemsCount()) {
                        notifyClicked(index);
                    }
                }
                notifyScrolling(false);
                return true;
            default:
                // Returning true for every action keeps this view receiving the rest of each
                // gesture.
                return true;
        }
    }
}
