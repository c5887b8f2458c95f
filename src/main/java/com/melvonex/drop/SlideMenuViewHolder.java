/*
 * Gives SlideListView the SlideMenuView behind a row's view tag.
 */
package com.melvonex.drop;

public interface SlideMenuViewHolder {
	SlideMenuView getSlideMenuView();
}
