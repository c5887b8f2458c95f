/*
 * A fragment base that shows a pull-to-refresh list and fills it page by page from an Rx
 * Observable that the subclass supplies. Pulling down reloads page 1, pulling up requests the next
 * page, and each result either replaces the adapter's rows or is appended to them. The page number
 * is shared by the refresh listener, refresh() and the result handlers, which step it back when a
 * page fails or comes back empty. Subscriptions are collected so that onDestroy can unsubscribe
 * them all.
 */
package com.melvonex.listload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.sectionview.RefreshHeaderListView;
import com.handmark.pulltorefresh.library.sectionview.SectionHeaderView;
import com.melvonex.R;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseListLoadFragment<E extends DataMode<T>, T> extends Fragment {
    protected PullToRefreshListView mListView;
    protected CompositeSubscription mSub = new CompositeSubscription();
    View mEmptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts are expected to hold the refresh_list_view and empty_view ids that
        // onViewCreated looks up.
        return isSectionMode() ?
                inflater.inflate(R.layout.base_section_list_load_fragment, null)
                : inflater.inflate(R.layout.base_list_load_fragment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (PullToRefreshListView) view.findViewById(R.id.refresh_list_view);
        mEmptyView = view.findViewById(R.id.empty_view);
        mListView.setEmptyView(mEmptyView);
        // Only pull-down is allowed until a result reports that more pages exist.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        if (mListView instanceof RefreshHeaderListView) {
            ((SectionHeaderView) mListView.getRefreshableView())
                    .setPinHeaders(false);
        }
        mAdapter = getAdapter();
        // The adapter must also be a BaseAdapter, because it is cast to one for
        // notifyDataSetChanged; otherwise pulling is disabled and nothing loads.
        if (mAdapter != null && mAdapter instanceof BaseAdapter) {
            mListView.setAdapter((BaseAdapter) mAdapter);
            mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    mPage = 1;
                    loadData(mPage);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // The page is advanced before the request so that a failure can step it back.
                    mPage++;
                    loadData(mPage);
                }
            });
            loadData(1);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }


    protected abstract AdapterInterface<T> getAdapter();

    AdapterInterface<T> mAdapter;

    protected abstract boolean isSectionMode();

    public void refresh(int page) {
        mPage = page;
        loadData(mPage);
    }

    protected abstract Observable<E> getData(int page);

    Toast mToast;

    /**
     * Pages start at 1, and page 1 always replaces the list contents.
     */
    private int mPage = 1;

    /**
     * 每页数量，返回 -1 表示不分页
     */
    protected abstract int getOnePageCount();

    private void loadData(final int page) {
        if (mAdapter != null && mAdapter instanceof BaseAdapter) {
            Observable<E> observable = getData(
                    page);
            if (observable != null)
                mSub.add(observable.doOnError(throwable -> {
                    // Undoes the pull-up increment so that the next pull retries the same page.
                    if (mPage > 1) {
                        mPage--;
                    }
                    // Cancels any earlier toast so that repeated errors do not queue messages.
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_LONG);
                    mToast.show();
                    mListView.onRefreshComplete();
                }).onExceptionResumeNext(Observable.empty()).onErrorResumeNext(Observable.empty()).subscribe(dataMode -> {
                    mListView.onRefreshComplete();
                    if (dataMode != null && dataMode.getList() != null) {
                        // Page 1, or an unpaged source (-1), replaces the rows, and any later page
                        // is appended.
                        if (page == 1 || getOnePageCount() == -1) {
                            mAdapter.setData(dataMode.getList());
                        } else {
                            mAdapter.addData(dataMode.getList());
                        }
                        ((BaseAdapter) mAdapter).notifyDataSetChanged();
                        if (getOnePageCount() > -1) {
                            // Pull-up stays on while the source reports more pages; e.g. page 2
                            // with isPageLast false gives mode BOTH.
                            mListView.setMode(!dataMode.isPageLast() ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        // A null result or list on a later page steps the page back, while on page
                        // 1 the adapter is given null data.
                        if (mPage > 1) {
                            mPage--;
                        } else {
                            mAdapter.setData(null);
                            ((BaseAdapter) mAdapter).notifyDataSetChanged();
                        }
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        if (dataMode != null && !TextUtils.isEmpty(dataMode.getResultMessage())) {
                            if (mToast != null) {
                                mToast.cancel();
                            }
                            mToast = Toast.makeText(getActivity(), dataMode.getResultMessage(), Toast.LENGTH_LONG);
                            mToast.show();
                        }
                    }
                }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops pending requests from delivering results to a destroyed view.
        mSub.unsubscribe();
        super.onDestroy();
    }

    /**
     * 是否加载动画
     */
    protected boolean isLoadAnimation() {
        return true;
    }

    public void setRefundState(int state) {
    }

}
