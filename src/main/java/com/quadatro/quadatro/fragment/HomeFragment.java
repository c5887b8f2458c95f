/*
 * Builds a shop home screen: a search box, a cart icon and a pull-to-refresh list whose header
 * holds a banner, a category grid, five theme tiles and a new-goods grid, with topic rows below.
 * initView attaches the adapters and listeners, then starts four loads (banner, categories,
 * topics, themes). Each success is saved as JSON in mSb under its own key and drawn, while each
 * failure shows a toast and redraws from that saved copy. Topic rows get their products lazily:
 * first and last topic after a topic load, then the topic at the top each time scrolling stops,
 * all collected in mapTopicItem. Taps on categories, topics, tiles and banners open other screens
 * with ids or URLs taken from the last response.
 */
package com.quadatro.quadatro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.MainActivity1;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.QueryCategoryActivity;
import com.quadatro.quadatro.acticity.WebViewActivity;
import com.quadatro.quadatro.acticity.adapter.HomeCategoryAdapter;
import com.quadatro.quadatro.acticity.adapter.HomeNewGoodsAdapter;
import com.quadatro.quadatro.acticity.adapter.HomeTopicAdapter;
import com.quadatro.quadatro.acticity.base.BaseFragment;
import com.quadatro.quadatro.network.respone.CategoryResponse;
import com.quadatro.quadatro.network.respone.GetBanner;
import com.quadatro.quadatro.network.respone.GetHomeThemeResponse;
import com.quadatro.quadatro.network.respone.GetTopicResponse;
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.quadatro.quadatro.utils.ACache;
import com.quadatro.quadatro.utils.custom.ExpandedGridView;
import com.quadatro.quadatro.utils.custom.banner1.GlideImageLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.JSONS;
import com.melvonex.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

import drarolor.ui.pulltorefresh.XListView;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.et_query_key)
    EditText etQueryKey;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.iv_cart)
    ImageView ivCart;
    @Bind(R.id.elv_topic)
    ListView elvTopic;
    @Bind(R.id.xList)
    XListView xList;
    View headerView;

    GetBanner getBanner;
    Banner banner;
    ExpandedGridView egvHomeCategory;
    CategoryResponse categoryResponse;
    HomeCategoryAdapter homeCategoryAdapter;
    HomeTopicAdapter homeTopicAdapter;
    /**
     * Last topic list shown, from the server or from the cache; the scroll listener does nothing
     * while it is null and indexes its taxons by list position.
     */
    GetTopicResponse getTopicResponse;
    /**
     * True until the first successful topic response; while true getTopic shows the loading
     * indicator, so later refreshes reload topics without it.
     */
    boolean flag = true;
    /**
     * Ids of topics whose products have arrived; the scroll listener skips a fetch when the top
     * topic is already here. The same id can be added more than once.
     */
    List<Integer> mListId = new ArrayList<Integer>();
    /**
     * Products per topic, keyed by the topic id as a decimal string (id 12 gives "12"); handed
     * whole to homeTopicAdapter and saved whole under home_topic_item.
     */
    Map<String, List<QueryCategoryResponse.ProductsBean>> mapTopicItem = new HashMap<>();
    ACache aCache;
    GetHomeThemeResponse getHomeThemeResponse;
    ExpandedGridView egvHomeNewGoods;
    HomeNewGoodsAdapter homeNewGoodsAdapter;
    QueryCategoryResponse queryCategoryResponse;
    ImageView theme1, theme2, theme3, theme4, theme5;
    TextView tvMore;
    /**
     * Ids behind the five tiles and the more link, set by setTheme; 0 means no theme data yet, and
     * a tap then shows a network error toast instead of opening a list.
     */
    int theme1Id = 0;
    int theme2Id = 0;
    int theme3Id = 0;
    int theme4Id = 0;
    int theme5Id = 0;
    int newCategroyId = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind sets the bound fields to null, so callbacks that outlive the view
        // must check them first.
        ButterKnife.unbind(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts are inflated with no parent. headerView is a list header, so every header
        // child below is looked up on headerView rather than on the fragment root.
        View view = inflater.inflate(R.layout.home_fragment, null);
        headerView = inflater.inflate(R.layout.item_home_header, null);
        // Binds the @Bind fields from the fragment root; it has to run before addHeaderView, which
        // uses elvTopic and xList.
        ButterKnife.bind(this, view);
        banner = (Banner) headerView.findViewById(R.id.banner);
        egvHomeCategory = (ExpandedGridView) headerView.findViewById(R.id.egv_home_category);
        egvHomeNewGoods = (ExpandedGridView) headerView.findViewById(R.id.egv_home_new);
        tvMore = (TextView) headerView.findViewById(R.id.tv_more);
        theme1 = (ImageView) headerView.findViewById(R.id.iv_theme1);
        theme2 = (ImageView) headerView.findViewById(R.id.iv_theme2);
        theme3 = (ImageView) headerView.findViewById(R.id.iv_theme3);
        theme4 = (ImageView) headerView.findViewById(R.id.iv_theme4);
        theme5 = (ImageView) headerView.findViewById(R.id.iv_theme5);
        elvTopic.addHeaderView(headerView);
        xList.addHeaderView(headerView);
        return view;
    }

    @Override
    protected void initView() {
        // Adapters are created and attached before the four loads below, because each load's
        // callbacks refresh one of them.
        homeNewGoodsAdapter = new HomeNewGoodsAdapter(getContext());
        egvHomeNewGoods.setAdapter(homeNewGoodsAdapter);
        homeCategoryAdapter = new HomeCategoryAdapter(getContext());
        egvHomeCategory.setAdapter(homeCategoryAdapter);
        homeTopicAdapter = new HomeTopicAdapter(getContext());
        aCache = ACache.get(getContext());
        // Topic rows go into xList; elvTopic only receives the header.
        xList.setAdapter(homeTopicAdapter);
        // Only pull-to-refresh is used; onLoadMore is left empty.
        xList.setPullLoadEnable(false);
        getBanner();
        getHomeCategory();
        getTopic();
        getHomeTheme();
        etQueryKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A non-empty query opens QueryCategoryActivity with it as the keyword extra,
                // clears the box and consumes the action; an empty one shows a hint toast and
                // returns false, as for any other action.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    String keyword = etQueryKey.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                                .putExtra("keyword", keyword));
                        etQueryKey.setText("");
                        return true;
                    } else {
                        ToastUtil.showToast(getContext(), getResources().getString(R.string.query_goods));
                    }
                }
                return false;
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged below, which hides this icon again.
                etQueryKey.setText("");
            }
        });
        etQueryKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The delete icon shows only while the box holds text.
                ivDelete.setVisibility(TextUtils.isEmpty(etQueryKey.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        homeCategoryAdapter.setListener(new HomeCategoryAdapter.ItemClickListener() {
            @Override
            public void click(final int id, int postion) {
                // Category and topic taps both open QueryCategoryActivity with the tapped id as
                // categoryId; postion is not used.
                startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                        .putExtra("categoryId", id));
            }
        });
        homeTopicAdapter.setClick(new HomeTopicAdapter.Click() {
            @Override
            public void onClickItemTopic(GetTopicResponse.TaxonsBean mMode) {
                startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                        .putExtra("categoryId", mMode.getId()));
            }
        });

        xList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Products are fetched only once scrolling stops, not on every scroll frame, and
                // only once there are topics to fetch them for.
                if (i == SCROLL_STATE_IDLE && getTopicResponse != null) {
                    xList.getFirstVisiblePosition();
                    // Index of the row above the top one, floored at 0: top position 3 gives 2,
                    // and positions 0 and 1 both give 0.
                    final int lastPostion = (xList.getFirstVisiblePosition() - 1) < 0 ? 0 : (xList.getFirstVisiblePosition() - 1);
                    // Index of the top row, with positions at or past the end of the topic list
                    // falling back to the last topic; with five topics, top position 3 picks taxon
                    // 3.
                    final int firstTopicId = getTopicResponse.getTaxons().get(xList.getFirstVisiblePosition() >= getTopicResponse.getTaxons().size() ? getTopicResponse.getTaxons().size() - 1 : xList.getFirstVisiblePosition()).getId();
                    final int lastTopicId = getTopicResponse.getTaxons().get(lastPostion).getId();
                    // Same value as firstTopicId; used only for the already-loaded test.
                    final int topicId = getTopicResponse.getTaxons().get(xList.getFirstVisiblePosition() >= getTopicResponse.getTaxons().size() ? getTopicResponse.getTaxons().size() - 1 : xList.getFirstVisiblePosition()).getId();
                    // Fetches only when the top topic has no products yet; the neighbour above is
                    // fetched alongside whether or not it was loaded.
                    if (!mListId.contains(topicId)) {
                        // The two fetches run on separate threads, so either may finish first and
                        // add its products to mapTopicItem.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getTopicProducts(firstTopicId);
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Skipped when the floored index is 0 (top positions 0 and 1);
                                // getTopic already fetches the first topic after a successful
                                // load.
                                if (lastPostion != 0) {
                                    getTopicProducts(lastTopicId);
                                }
                            }
                        }).start();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        xList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads banner, categories and topics but not the themes.
                getBanner();
                getHomeCategory();
                getTopic();
                // The spinner stops after a fixed 1.5 s whether or not the loads have finished;
                // the null check covers a view destroyed in the meantime, since unbind clears
                // xList.
                xList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xList != null) {
                            xList.stopLoadMore();
                            xList.stopRefresh();
                        }
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Needs theme1 to theme5 and tvMore from onCreateView; the ids they use are filled in
        // later by setTheme.
        setThemeClick();
    }

    @OnClick({R.id.iv_cart})
    public void onClickMessage(View view) {
        // Reached through the debounced iv_cart binding; the cast requires the host activity to be
        // MainActivity1, which is switched to its cart page.
        switch (view.getId()) {
            case R.id.iv_cart:
                ((MainActivity1) getActivity()).switchPage(R.id.ll_cart);
                break;
        }
    }

    /**
     * All five tiles and the more link open QueryCategoryActivity with goodsType newGoods and
     * their own id, read at tap time, so ids set after this call are the ones sent.
     */
    private void setThemeClick() {
        theme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // theme1Id stays 0 until setTheme has applied a rect topic.
                if (theme1Id==0){
                    ToastUtil.showToast(getContext(), getString(R.string.network_error));
                }else {
                    startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                            .putExtra("goodsType", "newGoods")
                            .putExtra("categoryId", theme1Id));
                }
            }
        });
        theme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (theme2Id==0){
                    ToastUtil.showToast(getContext(), getString(R.string.network_error));
                }else {
                    startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                            .putExtra("goodsType", "newGoods")
                            .putExtra("categoryId", theme2Id));
                }

            }
        });
        theme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (theme3Id==0){
                    ToastUtil.showToast(getContext(), getString(R.string.network_error));
                }else {
                    startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                            .putExtra("goodsType", "newGoods")
                            .putExtra("categoryId", theme3Id));
                }

            }
        });
        theme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (theme4Id==0){
                    ToastUtil.showToast(getContext(), getString(R.string.network_error));
                }else {
                    startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                            .putExtra("goodsType", "newGoods")
                            .putExtra("categoryId", theme4Id));
                }

            }
        });
        theme5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (theme5Id==0){
                    ToastUtil.showToast(getContext(), getString(R.string.network_error));
                }else {
                    startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                            .putExtra("goodsType", "newGoods")
                            .putExtra("categoryId", theme5Id));
                }

            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newCategroyId==0){
                    ToastUtil.showToast(getContext(), getString(R.string.network_error));
                }else {
                    startActivity(new Intent(getContext(), QueryCategoryActivity.class)
                            .putExtra("goodsType", "newGoods")
                            .putExtra("categoryId", newCategroyId));
                }

            }
        });
    }


    //请求product
    public void getTopicProducts(final int topicId) {
        // Loads one topic's products. On error the stream ends empty, so the subscriber is not
        // called and only the loading indicator is hidden; no cached products are read here.
        mSub.add(mApi.getTopicProducts(topicId)
                .doOnError(throwable -> hideLoading())
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    // A null response only shows a toast; the topic is not recorded, so a later
                    // scroll can fetch it again.
                    if (response == null) {
                        ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    } else {
                        // A topic counts as loaded only once its products have arrived.
                        mListId.add(topicId);
                        mapTopicItem.put(topicId + "", response.getProducts());
                        // The whole map, every topic loaded so far, is rewritten under
                        // home_topic_item so getTopic's error path can restore it.
                        mSb.edit().putString("home_topic_item", JSONS.parseJson(mapTopicItem)).apply();
                        homeTopicAdapter.setmItemDatas(mapTopicItem);
                        homeTopicAdapter.notifyDataSetChanged();
                    }
                })
        );
    }


    /**
     * 请求theme
     */
    public void getHomeTheme() {
        // doOnError runs before the resume operators swallow the error, so the cache fallback
        // lives there and the subscriber sees only real responses. Unlike getTopic, this never
        // calls showLoading.
        mSub.add(mApi.getHomeTheme()
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    // Falls back to the last response saved under home_theme; nothing is drawn if
                    // none was saved.
                    getHomeThemeResponse = JSONS.parseObject(mSb.getString("home_theme", null), GetHomeThemeResponse.class);
                    if (getHomeThemeResponse != null) {
                        setTheme(getHomeThemeResponse);
                    }
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    } else {
                        // Saved before drawing so a later failed call can redraw from it.
                        mSb.edit().putString("home_theme", JSONS.parseJson(response)).apply();
                        getHomeThemeResponse = response;
                        setTheme(getHomeThemeResponse);
                    }
                })
        );
    }

    /**
     * Sorts topics by type: the rect one fills theme1, the new one sets newCategroyId and the
     * new-goods grid, square ones are kept for the other tiles, and any other type is ignored; a
     * repeated rect or new topic overwrites the earlier one. For example, types [square, rect,
     * square, new] put index 1 on theme1, index 0 on theme2 and index 2 on theme3, and leave
     * theme4 and theme5 as they were.
     */
    private void setTheme(GetHomeThemeResponse getHomeThemeResponse) {
        ArrayList<GetHomeThemeResponse.TopicsBean> square = new ArrayList<>();
        for (int i = 0; i < getHomeThemeResponse.getTopics().size(); i++) {
            if ("rect".equals(getHomeThemeResponse.getTopics().get(i).getType())) {
                theme1Id=getHomeThemeResponse.getTopics().get(i).getId();
                ImageLoader.getInstance().displayImage(getHomeThemeResponse.getTopics().get(i).getNormal_url(), theme1);
            } else if ("new".equals(getHomeThemeResponse.getTopics().get(i).getType())) {
                newCategroyId=getHomeThemeResponse.getTopics().get(i).getId();
                homeNewGoodsAdapter.refresh(getHomeThemeResponse.getTopics().get(i).getProducts());
            } else if ("square".equals(getHomeThemeResponse.getTopics().get(i).getType())) {
                square.add(getHomeThemeResponse.getTopics().get(i));
            }
        }
        // The "square" topics fill theme2 to theme5 in response order; tiles without one stay as
        // they are.
        if (square.size() > 0) {
            theme2Id = square.get(0).getId();
            ImageLoader.getInstance().displayImage(square.get(0).getNormal_url(), theme2);
        }
        if (square.size() > 1) {
            theme3Id = square.get(1).getId();
            ImageLoader.getInstance().displayImage(square.get(1).getNormal_url(), theme3);
        }
        if (square.size() > 2) {
            theme4Id = square.get(2).getId();
            ImageLoader.getInstance().displayImage(square.get(2).getNormal_url(), theme4);
        }
        if (square.size() > 3) {
            theme5Id = square.get(3).getId();
            ImageLoader.getInstance().displayImage(square.get(3).getNormal_url(), theme5);
        }
    }

    /**
     * 请求Topic
     */
    public void getTopic() {
        // Shows the loading indicator only until the first successful load (see flag).
        if (flag) {
            showLoading();
        }
        mSub.add(mApi.getTopic()
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    // The error path restores both the topic list and the per-topic products from
                    // mSb, so rows can show with no response.
                    getTopicResponse = JSONS.parseObject(mSb.getString("home_topic", null), GetTopicResponse.class);
                    if (getTopicResponse != null) {
                        homeTopicAdapter.refresh(getTopicResponse.getTaxons());
                    }
                    // JSON.parse yields a generic map here; it replaces mapTopicItem only when
                    // something was saved.
                    Map<String, List<QueryCategoryResponse.ProductsBean>> cachedItems = (Map<String, List<QueryCategoryResponse.ProductsBean>>) JSON.parse(mSb.getString("home_topic_item", null));
                    if (cachedItems != null) {
                        mapTopicItem = cachedItems;
                        homeTopicAdapter.setmItemDatas(mapTopicItem);
                    }
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    } else {
                        // flag is cleared only on success, so after failures the next call shows
                        // loading again.
                        flag = false;
                        mSb.edit().putString("home_topic", JSONS.parseJson(response)).apply();
                        getTopicResponse = response;
                        homeTopicAdapter.refresh(getTopicResponse.getTaxons());
                        // Preloads products for the first and last topic, leaving the rest to the
                        // scroll listener; this needs at least one taxon, and with exactly one,
                        // both calls fetch the same topic.
                        getTopicProducts(getTopicResponse.getTaxons().get(0).getId());
                        getTopicProducts(getTopicResponse.getTaxons().get(getTopicResponse.getTaxons().size() - 1).getId());
                    }
                })
        );
    }

    /**
     * 商品分类
     */
    public void getHomeCategory() {
        // Success refreshes the category grid and saves the response under home_category; failure
        // redraws the grid from that copy if one exists. categoryResponse is set only on this
        // cache path.
        showLoading();
        mSub.add(mApi.getHomeCategory()
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    categoryResponse = JSONS.parseObject(mSb.getString("home_category", null), CategoryResponse.class);
                    if (categoryResponse != null) {
                        homeCategoryAdapter.refresh(categoryResponse.getTaxons());
                    }
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    } else {
                        mSb.edit().putString("home_category", JSONS.parseJson(response)).apply();
                        homeCategoryAdapter.refresh(response.getTaxons());
                    }
                })
        );
    }

    /**
     * 请求Banner
     */
    public void getBanner() {
        // As with categories, the banner falls back to the copy under home_banner; the getBanner
        // field is set only from the cache, while a fresh response goes straight to setBanner.
        showLoading();
        mSub.add(mApi.getBanner()
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    getBanner = JSONS.parseObject(mSb.getString("home_banner", null), GetBanner.class);
                    if (getBanner != null) {
                        setBanner(getBanner);
                    }
                }).onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
                    } else {
                        mSb.edit().putString("home_banner", JSONS.parseJson(response)).apply();
                        setBanner(response);
                    }
                })
        );
    }

    private void setBanner(GetBanner getBanner) {
        // A missing or empty carousel list is handled like a network problem: a toast, and the
        // banner keeps whatever it showed before.
        if (getBanner == null || getBanner.getCarousels() == null || getBanner.getCarousels().size() == 0) {
            ToastUtil.showToast(getContext(), getString(R.string.network_anomaly));
        } else {
            // Images come from each carousel's normal_url in response order, so banner positions
            // match the carousel indexes the click handler uses.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < getBanner.getCarousels().size(); i++) {
                list.add(getBanner.getCarousels().get(i).getNormal_url());
            }
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置轮播图片
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(list);
            //设置动画
            banner.setBannerAnimation(Transformer.DepthPage);
            //是否自动轮播
            banner.isAutoPlay(true);
            //设置轮播间隔
            banner.setDelayTime(4000);
            //指示器的位置
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //开始加载
            banner.start();
            // A tap looks up the carousel by position in the getBanner argument captured here, and
            // opens WebViewActivity only when that carousel has a URL.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (!TextUtils.isEmpty(getBanner.getCarousels().get(position).getUrl())) {
                        startActivity(new Intent(getContext(), WebViewActivity.class)
                                .putExtra("url", getBanner.getCarousels().get(position).getUrl())
                                .putExtra("type", "titleNull")
                                .putExtra("title", getResources().getString(R.string.logistics_explain))
                        );
                    }

                }
            });
        }
    }

}
