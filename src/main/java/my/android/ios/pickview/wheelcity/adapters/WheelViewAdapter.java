package my.android.ios.pickview.wheelcity.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
* Adapter interface for wheel view.
 */
public interface  WheelViewAdapter{
	/**
	 * Returns the number of items in wheel.
	 *
	 * @return the items count
	 */
	int getItemsCount();

	/**
	 * Returns the wheel view item as a view with index appropriate
	 * data
	 *
	 * @param index the item index
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel list view
	 */
	 View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * Returns the view for empty wheel. If null then wheel will show specified
	 * empty items count
	 *
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the empty item view
	 */
	 View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Unregisters the data set observer
	 *
	 * @param observer the data set observer
	 */
	 void unregisterDataSetObserver(DataSetObserver observer);

	/**
	 * Registers the data set observer
	*/
	 void registerDataSetObserver(DataSetObserver observer);
}
