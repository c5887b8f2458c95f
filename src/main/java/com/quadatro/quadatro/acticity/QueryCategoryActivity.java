/*
 * Lists products for a category or topic id, or for a keyword search, in a pull-to-refresh list
 * with paging, and lets the user open a product or add it to the cart. initView reads the intent
 * extras, wires the list, search field and delete icon, and sends the first request; pull gestures
 * then call the same request methods. Keyword pages (mKeyPage) and id pages (mIdPage) are counted
 * separately, and each request method reads its page field, so callers set or advance that field
 * before calling. Replies fill the shared adapter, whose item count also decides which pull
 * directions the list allows.
 */
package com.quadatro.quadatro.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.MainActivity1;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.adapter.QueryCategoryAdapter;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.melvonex.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class QueryCategoryActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_query_key)
    EditText etQueryKey;
    @Bind(R.id.plv_listview)
    PullToRefreshListView plvListview;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;

    QueryCategoryAdapter queryCategoryAdapter;
    /**
     * Category or topic id from the intent. It is -1 when the extra is absent, which makes the
     * screen start as a keyword search instead.
     */
    int cagegoryId;
    /**
     * Stays true until the first category or topic reply arrives. A request shows the loading
     * indicator only while it is true, so later page loads do not cover the list.
     */
    boolean flag = true;
    /**
     * Plays the same role as flag for keyword searches, and is set back to true when the user
     * submits a new search.
     */
    boolean flagQuery = true;
    /**
     * mIdPage is the page sent with category or topic requests and mKeyPage the page sent with
     * keyword searches. Each starts at 1, is reset to 1 on pull-down and is advanced on pull-up.
     */
    int mIdPage = 1;
    int mKeyPage = 1;
    /**
     * Set to "queryKey" only by a search submitted from the keyboard, so an empty reply to that
     * search is reported even when the list still holds older items. It is cleared once results
     * arrive or the empty reply has been reported.
     */
    String type = "";

    /**
     * keyword holds the last search submitted from the keyboard, or the field's text saved after
     * an empty reply; initialKeyword comes from the intent. Pull gestures use keyword and fall
     * back to initialKeyword.
     */
    String keyword, initialKeyword;
    /**
     * "newGoods" sends id requests to getTopicsProducts; any other value, including null, sends
     * them to getCategoryCotent.
     */
    String goodsType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_categroy_listview);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化控件 设置网络加载属性
     */
    private void initView() {
        cagegoryId = getIntent().getIntExtra("categoryId", -1);
        initialKeyword = getIntent().getStringExtra("keyword");
        goodsType = getIntent().getStringExtra("goodsType");
        queryCategoryAdapter = new QueryCategoryAdapter(this);
        plvListview.setAdapter(queryCategoryAdapter);
        // Runs after setAdapter because it reads the adapter's item count. While the list is still
        // empty, only pull-down is allowed.
        setListRefreshMode();
        plvListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Id browsing is chosen only when both keywords are empty. For example, a screen
                // opened with keyword "tea" and a cleared search field searches "tea" again from
                // page 1.
                if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(initialKeyword)) {
                    mIdPage = 1;
                    if ("newGoods".equals(goodsType)) {
                        getTopicsProducts(cagegoryId);
                    } else {
                        getCategoryCotent(cagegoryId);
                    }
                } else {
                    mKeyPage = 1;
                    queryCyclopedia(TextUtils.isEmpty(keyword) ? initialKeyword : keyword);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(initialKeyword)) {
                    // The page number is advanced before the request is sent, and taken back if
                    // it fails.
                    mIdPage++;
                    if ("newGoods".equals(goodsType)) {
                        getTopicsProducts(cagegoryId);
                    } else {
                        getCategoryCotent(cagegoryId);
                    }
                } else {
                    // Keyword paging works the same way, using mKeyPage, which queryCyclopedia
                    // lowers again if the request fails.
                    mKeyPage++;
                    queryCyclopedia(TextUtils.isEmpty(keyword) ? initialKeyword : keyword);
                }
            }
        });
        queryCategoryAdapter.setClick(new QueryCategoryAdapter.Click() {
            @Override
            public void onAddShoppingCart(int position, int variantId) {
                addShoppingCart(variantId);
            }

            @Override
            public void onClickItem(int position, QueryCategoryResponse.ProductsBean model) {
                // The tapped product model is passed whole to the detail screen as the
                // "goodsDetail" extra.
                startActivity(new Intent(QueryCategoryActivity.this, GoodsDetailActivity.class).putExtra("goodsDetail", model));
            }
        });
        etQueryKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean res = false;
                // Only the keyboard's search action starts a query. Returning false, for other
                // actions or an empty field, leaves the event to the default handling.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    keyword = etQueryKey.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        res = true;
                        flagQuery = true;
                        mKeyPage = 1;
                        type = "queryKey";
                        queryCyclopedia(keyword);
                    } else {
                        ToastUtil.showToast(QueryCategoryActivity.this, getResources().getString(R.string.query_goods));
                    }
                }
                return res;
            }
        });

        // An id in the intent starts id browsing; otherwise the screen searches the intent's
        // keyword.
        if (cagegoryId != -1) {
            if ("newGoods".equals(goodsType)) {
                getTopicsProducts(cagegoryId);
            } else {
                getCategoryCotent(cagegoryId);
            }
        } else {
            // The text watcher is only registered further down, so this setText does not update
            // the delete icon; the icon is shown by hand two lines later.
            etQueryKey.setText(initialKeyword);
            queryCyclopedia(initialKeyword);
            ivDelete.setVisibility(View.VISIBLE);
        }

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etQueryKey.setText("");
            }
        });

        etQueryKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the delete icon only while the field has text, including after code clears
                // the field following an empty search.
                ivDelete.setVisibility(TextUtils.isEmpty(etQueryKey.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_cart})
    public void onClickMessage(View view) {
        // Both ids are routed here by the binder's debounced click listeners.
        switch (view.getId()) {
            case R.id.iv_cart:
                // Switches the main screen, if one is open, to its cart tab, then closes this one.
                if (MainActivity1.getInstance() != null) {
                    MainActivity1.getInstance().switchPage(R.id.ll_cart);
                }
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 列表为空时只允许下拉刷新，否则设置为双向模式
     */
    private void setListRefreshMode() {
        // With no items there is nothing to page, so pull-up stays disabled until a reply fills
        // the adapter.
        plvListview.setMode((queryCategoryAdapter.getCount() == 0)
                ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
    }

    /**
     * 网络请求查询关键字
     */
    public void queryCyclopedia(String name) {
        if (flagQuery) {
            showLoading();
        }
        // doOnError hides the loader, steps the page back and shows a toast. The two resume
        // operators then turn the error into an empty completion, so the subscriber below only
        // ever receives replies and the subscription never ends in an unhandled error.
        mSub.add(mApi.querGoods(mKeyPage, name)
                .doOnError(throwable -> {
                    hideLoading();
                    // The search stays in force; the page that failed is asked for again next time.
                    if (mKeyPage > 1) {
                        mKeyPage--;
                    }
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.<QueryCategoryResponse>empty())
                .onErrorResumeNext(Observable.<QueryCategoryResponse>empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        return;
                    }
                    // flagQuery is cleared only after a non-null reply, so a first search that
                    // failed shows the loader again when it is retried.
                    flagQuery = false;
                    if (response.getProducts() != null && response.getProducts().size() > 0) {
                        // Page 1 replaces the list, and later pages are appended to it.
                        if (mKeyPage == 1) {
                            queryCategoryAdapter.refresh(response.getProducts());
                        } else {
                            queryCategoryAdapter.add(response.getProducts());
                        }
                        type = "";
                        setListRefreshMode();
                    } else {
                        // For an empty reply with an empty list, the field's text is kept in
                        // keyword so pull-down repeats it, and the field is cleared. When items
                        // are already shown, only a search from the keyboard is reported.
                        if (queryCategoryAdapter.getCount() == 0) {
                            keyword = etQueryKey.getText().toString();
                            etQueryKey.setText("");
                            ToastUtil.showToast(this, getString(R.string.query_empty));
                        } else if ("queryKey".equals(type)) {
                            keyword = etQueryKey.getText().toString();
                            etQueryKey.setText("");
                            ToastUtil.showToast(this, getString(R.string.query_empty));
                            type = "";
                        }
                    }
                }));
        // The refresh indicator stops after a fixed 1.5 s delay rather than when the reply
        // arrives. The null check covers the field having been cleared by the binder's unbind in
        // the meantime.
        plvListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (plvListview != null) {
                    plvListview.onRefreshComplete();
                }
            }
        }, 1500);
    }

    /**
     * 网络请求查询分类产品
     */
    public void getCategoryCotent(int cagegoryId) {
        if (flag) {
            showLoading();
        }
        mSub.add(mApi.getCategoryCotent(mIdPage, cagegoryId)
                .doOnError(throwable -> {
                    hideLoading();
                    // The page that failed is asked for again on the next pull.
                    if (mIdPage > 1) {
                        mIdPage--;
                    }
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.<QueryCategoryResponse>empty())
                .onErrorResumeNext(Observable.<QueryCategoryResponse>empty())
                .subscribe(response -> {
                    hideLoading();
                    // Unlike queryCyclopedia, flag is cleared before the null check, so any reply
                    // that reaches the subscriber ends the first-load indicator.
                    flag = false;
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        return;
                    }
                    // Example: after page 1 loads, a pull-up sets mIdPage to 2 and appends the
                    // reply. If page 2 fails, doOnError lowers it back to 1, so the next pull-up
                    // asks for page 2 again.
                    if (mIdPage == 1) {
                        queryCategoryAdapter.refresh(response.getProducts());
                    } else {
                        queryCategoryAdapter.add(response.getProducts());
                    }
                    setListRefreshMode();
                }));
        plvListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (plvListview != null) {
                    plvListview.onRefreshComplete();
                }
            }
        }, 1500);
    }

    /**
     * 网络请求查询专题产品
     */
    public void getTopicsProducts(int cagegoryId) {
        if (flag) {
            showLoading();
        }
        // Follows the same flow as getCategoryCotent and shares mIdPage and flag with it, but
        // sends the id to the topics request as a string.
        mSub.add(mApi.getTopicsProducts(mIdPage, String.valueOf(cagegoryId))
                .doOnError(throwable -> {
                    hideLoading();
                    if (mIdPage > 1) {
                        mIdPage--;
                    }
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.<QueryCategoryResponse>empty())
                .onErrorResumeNext(Observable.<QueryCategoryResponse>empty())
                .subscribe(response -> {
                    hideLoading();
                    flag = false;
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        return;
                    }
                    if (mIdPage == 1) {
                        queryCategoryAdapter.refresh(response.getProducts());
                    } else {
                        queryCategoryAdapter.add(response.getProducts());
                    }
                    setListRefreshMode();
                }));
        plvListview.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (plvListview != null) {
                    plvListview.onRefreshComplete();
                }
            }
        }, 1500);
    }

    /**
     * 物品加入购物车请求
     *
     * @param variantId
     */
    public void addShoppingCart(int variantId) {
        // Runs only when requireLogin() returns true.
        if (requireLogin()) {
            // For variantId 42, fastjson turns this into
            // {"line_item":{"quantity":"1","variant_id":"42"}}. Both values are sent as strings,
            // and the quantity is fixed at one.
            Map<String, String> shoppingCat = new HashMap<>();
            Map<String, Map> lineItem = new HashMap<>();
            shoppingCat.put("quantity", String.valueOf(1));
            shoppingCat.put("variant_id", String.valueOf(variantId));
            lineItem.put("line_item", shoppingCat);
            showLoading();
            mSub.add(mApi.addShoppingCart(JSON.toJSON(lineItem).toString())
                    .doOnError(throwable -> {
                        hideLoading();
                        // Any HTTP error status is shown as out of stock once its error body has
                        // been read and logged. If reading the body throws, or the error is not an
                        // HTTP one, the general network toast is shown instead.
                        if (throwable instanceof HttpException) {
                            ResponseBody body = ((HttpException) throwable).response().errorBody();
                            try {
                                Log.i("lxl", body.string());
                                ToastUtil.showToast(this, getString(R.string.stockout));
                                return;
                            } catch (IOException IOe) {
                                IOe.printStackTrace();
                            }
                        }
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }).onExceptionResumeNext(Observable.<ShoppingCartResponse>empty())
                    .onErrorResumeNext(Observable.<ShoppingCartResponse>empty())
                    .subscribe(responses -> {
                        hideLoading();
                        // Because errors are turned into an empty completion above, this
                        // subscriber runs only for a reply, and any non-null reply counts as a
                        // successful add.
                        if (responses == null) {
                            ToastUtil.showToast(this, getString(R.string.network_anomaly));
                            return;
                        } else {
                            ToastUtil.showToast(this, getString(R.string.add_cart_succeed));
                        }
                    }));
        }
    }
}
