/*
 * Adapts the base text wheel to this package's adapter and listener types. setAdapter wraps the
 * given adapter in a base adapter that forwards each call to it. This class keeps its own listener
 * lists beside the base's, and its overridden notify methods call the base's listeners first and
 * then its own. Taps, which the base ignores, reach only the click listeners here.
 */
package my.android.ios.pickview.wheelcity;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The text wheel for this package's adapter and listeners; a tap on a row also reaches the click
 * listeners.
 */
public class WheelView extends my.android.ios.pickview.wheelview.WheelView {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final WheelAdapter adapter) {
        // The wrapper reads the given adapter on every call, so nothing is copied. The base
        // setAdapter also resets the current item to 0 without telling change listeners.
        setAdapter(new my.android.ios.pickview.wheelview.WheelAdapter() {
            @Override
            public String getItem(int index) {
                return adapter.getItem(index);
            }

            @Override
            public int getItemsCount() {
                return adapter.getItemsCount();
            }

            @Override
            public int getMaximumLength() {
                return adapter.getMaximumLength();
            }
        });
    }

    /**
     * Kept apart from the base's lists, so a listener added through a base-typed overload and one
     * added here both get called.
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    @Override
    protected void notifyChanged(int oldValue, int newValue) {
        // The base's listeners run before this package's listeners on each change.
        super.notifyChanged(oldValue, newValue);
        for (OnWheelChangedListener l : changingListeners) {
            l.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected void notifyScrolling(boolean started) {
        super.notifyScrolling(started);
        for (OnWheelScrollListener l : scrollingListeners) {
            if (started) {
                l.onScrollingStarted(this);
            } else {
                l.onScrollingFinished(this);
            }
        }
    }

    @Override
    protected void notifyClicked(int index) {
        for (OnWheelClickedListener l : clickingListeners) {
            l.onItemClicked(this, index);
        }
    }
}
