package my.android.ios.pickview.wheelview;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {


    /**
     * Return the data at position with the given index.
     */
    public String getItem(int index);

    /**
     * Returns the number of items.
     */
    public int getItemsCount();

    /**
     * Returns the maximum item length.
     */
    public int getMaximumLength();
}
