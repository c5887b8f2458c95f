/*
 * A ListView that listens to its own scrolling and asks a listener for more rows once the user
 * nears the end of a long list. A flag blocks repeat requests until notifyLoadComplete is called,
 * and setLoadEnable can switch the mechanism off.
 */
package com.melvonex.listload;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {
    private LoadListener mLoadListener;

    public interface LoadListener{
        void notifyLoad();
    }

    public void setLoadListener(LoadListener loadListener) {
        mLoadListener = loadListener;
    }

    public void setLoadEnable(boolean b){
        isLoad = b;
    }

    ListAdapter mAutoAdapter;
    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    private boolean isLoading = false, isLoad = true;

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        mAutoAdapter = adapter;
    }

    public void notifyLoadComplete(){
        isLoading = false;
    }



    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when enabled, not already loading, with a listener, more than 10 rows, and
        // the last visible position past count minus 5; e.g. with 20 rows it fires at position 16
        // or later.
        if (isLoad && !isLoading && mLoadListener != null && mAutoAdapter.getCount() > 10&& getLastVisiblePosition() > mAutoAdapter.getCount() - 5) {
            isLoading = true;
            mLoadListener.notifyLoad();
        }
    }
}
