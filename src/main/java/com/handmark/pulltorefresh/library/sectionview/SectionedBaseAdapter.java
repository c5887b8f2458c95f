/*
 * Flattens sections into one adapter list, where each section is a header row followed by its item
 * rows. Positions are mapped to section and row by locate, which scans sections from the first.
 * The list-facing overrides use locate to route each position to a header or item hook.
 */
package com.handmark.pulltorefresh.library.sectionview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list of sections, each a header row followed by its item rows, flattened into one list.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    /**
     * View types 0 and 1 match getViewTypeCount, so recycled header views go only to headers.
     */
    private static final int HEADER = 0, ITEM = 1;

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    /** The section of a flat position, and the position within it (-1 for the header). */
    private int[] locate(int position) {
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getCountForSection(section) + 1;
            if (position < size) {
                return new int[]{section, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    public boolean isSectionHeader(int position) {
        return locate(position)[1] == -1;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        // Header rows have no item; they return null and id 0.
        return at[1] == -1 ? null : getItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        int[] at = locate(position);
        return at[1] == -1 ? 0 : getItemId(at[0], at[1]);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? HEADER : ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] == -1 ? getSectionHeaderView(at[0], convertView, parent) : getItemView(at[0], at[1], convertView, parent);
    }
}
