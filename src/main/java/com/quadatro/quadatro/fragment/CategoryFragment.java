/*
 * Implements a two-pane category browser: the left ListView lists top-level categories and the
 * pull-to-refresh list on the right shows the selected category's subcategories. getCategory loads
 * the category tree from mApi, caches it as JSON under "category" in mSb, and restores that cache
 * when the request fails. The flag field stays true until the first successful load, so only that
 * load shows the loading dialog and resets the selection. Tapping a subcategory opens
 * QueryCategoryActivity with its id.
 */
package com.quadatro.quadatro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.QueryCategoryActivity;
import com.quadatro.quadatro.acticity.adapter.CategoryAdapter;
import com.quadatro.quadatro.acticity.adapter.CategoryContentAdapter;
import com.quadatro.quadatro.acticity.base.BaseFragment;
import com.quadatro.quadatro.network.respone.CategoryResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class CategoryFragment extends BaseFragment {
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.listview_content)
    PullToRefreshListView listviewContent;
    @Bind(R.id.listview_category)
    ListView listviewCategory;
    CategoryAdapter categoryAdapter;
    CategoryContentAdapter categoryContentAdapter;
    CategoryResponse categoryResponse;
    /**
     * Example: the first getCategory call shows the loader and selects item 0 on success, which
     * sets this to false; later pull-down refreshes do neither.
     */
    boolean flag = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initView() {
        menuTitlebar.setTitleText(R.string.category);
        categoryAdapter = new CategoryAdapter(getContext());
        categoryContentAdapter = new CategoryContentAdapter(getContext());
        listviewCategory.setAdapter(categoryAdapter);
        listviewContent.setAdapter(categoryContentAdapter);
        // Selecting a left item records its position for highlighting, redraws the left list, and
        // loads that item's children into the right pane.
        categoryAdapter.setClick(new CategoryAdapter.Click() {
            @Override
            public void onSeleteCategroy(List<CategoryResponse.TaxonsBeanXX.TaxonsBeanX> model, int postion) {
                categoryAdapter.setCur_pos(postion);
                categoryAdapter.notifyDataSetChanged();
                categoryContentAdapter.refresh(model);
            }
        });
        categoryContentAdapter.setClick(new CategoryContentAdapter.Click() {
            @Override
            public void onGetCategroyGoods(int categroyId) {
                // The subcategory id is passed under the "categoryId" extra key.
                startActivity(new Intent(getContext(), QueryCategoryActivity.class).putExtra("categoryId", categroyId));
            }
        });
        listviewContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getCategory();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        getCategory();
    }

    public void getCategory() {
        if (flag) {
            showLoading();
        }
        // On failure doOnError shows a toast and restores the cached copy. The error then becomes
        // an empty completion, so the success subscriber does not run.
        mSub.add(mApi.getCategory().doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideLoading();
                ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                // Fall back to the cached categories
                categoryResponse = JSONS.parseObject(mSb.getString("category", null), CategoryResponse.class);
                if (categoryResponse != null) {
                    categoryAdapter.refresh(categoryResponse.getTaxons());
                    categoryAdapter.setCur_pos(0);
                    // Reads the first category's children, so the cached tree needs at least one
                    // category here.
                    categoryContentAdapter.refresh(categoryResponse.getTaxons().get(0).getTaxons());
                }
            }
        }).onExceptionResumeNext(Observable.<CategoryResponse>empty()).
                onErrorResumeNext(Observable.<CategoryResponse>empty()).subscribe(new Action1<CategoryResponse>() {
            @Override
            public void call(CategoryResponse categoryResponse) {
                hideLoading();
                if (categoryResponse == null) {
                    ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                } else {
                    // Only the first successful load resets the selection and the right pane;
                    // later refreshes keep the user's current choice and replace only the left
                    // list.
                    if (flag) {
                        categoryAdapter.setCur_pos(0);
                        categoryContentAdapter.refresh(categoryResponse.getTaxons().get(0).getTaxons());
                    }
                    flag = false;
                    // Each successful response overwrites the cache, so the fallback holds the
                    // most recent tree the server returned.
                    mSb.edit().putString("category", JSONS.parseJson(categoryResponse)).apply();
                    categoryAdapter.refresh(categoryResponse.getTaxons());
                }
            }
        }));
        // Ends the pull-to-refresh animation 1500 ms after the request starts, whether or not a
        // response has arrived. The null check covers the view having been unbound by then.
        listviewContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listviewContent != null) {
                    listviewContent.onRefreshComplete();
                }
            }
        }, 1500);
    }
}
