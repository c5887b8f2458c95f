/*
 * Shows one product passed in the launching Intent and lets the user add it to the shopping cart.
 * onCreate binds the views, initView reads the product, and showData fills in the title, the
 * price, a struck-through original price, a stock label, coloured tags, an HTML description and an
 * image banner. The banner's auto-play runs only between onStart and onStop. The chosen quantity
 * lives only in the tvGoodsNumber text: onClickMessage keeps it between 1 and 100 and within
 * stock, and on add-to-cart passes it with the product's master id to addShoppingCart, which posts
 * a line_item JSON body and reports the outcome by toast.
 */
package com.quadatro.quadatro.acticity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.quadatro.quadatro.utils.custom.banner1.GlideImageLoader;
import com.melvonex.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class GoodsDetailActivity extends BaseActivity {


    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.tv_subtract)
    TextView tvSubtract;
    @Bind(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.rl_add)
    LinearLayout rlAdd;
    @Bind(R.id.tv_add_cart)
    TextView tvAddCart;
    @Bind(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_price_original)
    TextView tvPriceOriginal;
    @Bind(R.id.ll_price_original)
    LinearLayout llPriceOriginal;
    @Bind(R.id.tv_is_enough)
    TextView tvIsEnough;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_view)
    TextView tvView;
    @Bind(R.id.tv_goods_describe)
    TextView tvGoodsDescribe;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tv_view1)
    TextView tvView1;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;

    /**
     * Set once in initView from the Intent; the click handler still checks it for null before it
     * reads stock or the id.
     */
    QueryCategoryResponse.ProductsBean productsBean;

    /**
     * Obtained in initView before showData builds the tag adapter, whose getView inflates each tag
     * with it.
     */
    LayoutInflater mInflate = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail);
        // Binding must follow setContentView, because views are looked up in the inflated layout;
        // initView depends on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        menuTitlebar.setTitleText(R.string.goods_detail);
        menuTitlebar.setLeftText("", R.mipmap.back);

        // The product arrives as a Serializable extra under the key "goodsDetail".
        productsBean = (QueryCategoryResponse.ProductsBean) getIntent().getSerializableExtra("goodsDetail");
        mInflate = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        showData(productsBean);

    }

    private void showData(QueryCategoryResponse.ProductsBean productsBean) {
        tvTitle.setText(productsBean.getMaster().getName());//商品标题
        tvPrice.setText(productsBean.getMaster().getDisplay_price());//价格

        // The description HTML is rewritten by getNewContent and loaded with a null base URL; with
        // no description, both the WebView and its heading are hidden.
        if (!TextUtils.isEmpty(productsBean.getMaster().getDescription())) {
            webView.setVisibility(View.VISIBLE);
            tvGoodsDescribe.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, getNewContent(productsBean.getMaster().getDescription()), "text/html", "utf-8", null);//商品描述
        } else {
            webView.setVisibility(View.GONE);
            tvGoodsDescribe.setVisibility(View.GONE);
        }
        // The original price row appears only when the original price is strictly higher: an
        // original of 12.00 against a price of 9.50 shows it struck through, while equal prices
        // hide it.
        if (Double.valueOf(productsBean.getOrigin_price())>Double.valueOf(productsBean.getPrice())){
            llPriceOriginal.setVisibility(View.VISIBLE);
            tvPriceOriginal.setText(productsBean.getMaster().getDisplay_origin_price());
            tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }else {
            llPriceOriginal.setVisibility(View.GONE);
        }
        // Below 10 units on hand (0 to 9) the shortage text is shown in one colour; 10 or more
        // shows the adequate-stock text in another.
        if (productsBean.getTotal_on_hand() < 10) {
            tvIsEnough.setText(getResources().getString(R.string.shortage_goods));//库存不足
            tvIsEnough.setTextColor(getResources().getColor(R.color.cD0011B));//库存不足
        } else {
            tvIsEnough.setText(getResources().getString(R.string.adequate_stock));//库存充足
            tvIsEnough.setTextColor(getResources().getColor(R.color.cf6a623));//库存充足
        }

        if(productsBean.getTags() != null && productsBean.getTags().size() > 0) {
            idFlowlayout.setVisibility(View.VISIBLE);
            List<String> tagsList = new ArrayList<>();
            for(int i = 0; i < productsBean.getTags().size(); ++ i) {
                // Each tag is flattened to "name,color" and split again in getView: part 0 becomes
                // the label and part 1 goes to Color.parseColor as the background, so
                // "New,#FF0000" gives the label New on red.
                String tags = productsBean.getTags().get(i).getName() + "," + productsBean.getTags().get(i).getColor();
                tagsList.add(tags);
            }
            idFlowlayout.setAdapter(new TagAdapter<String>(tagsList) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // The tag view is inflated against idFlowlayout without being attached, so the
                    // item layout's params apply when the flow layout adds it.
                    TextView tv = (TextView) mInflate.inflate(R.layout.item_tags, idFlowlayout, false);
                    tv.setText(s.split(",")[0]);
                    tv.setBackgroundColor(Color.parseColor(s.split(",")[1]));
                    return tv;
                }
            });
        }else {
            idFlowlayout.setVisibility(View.GONE);
        }

        setBanner(productsBean);//banner的初始化
    }

    /**
     * banner相关设置
     */
    private void setBanner(QueryCategoryResponse.ProductsBean productsBean) {
        // The large_url of every master image, in order, becomes a banner page.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < productsBean.getMaster().getImages().size(); i++) {
            list.add(productsBean.getMaster().getImages().get(i).getLarge_url());
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);//设置指示器样式
        banner.setImageLoader(new GlideImageLoader());//设置加载器
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.DepthPage);//设置动画效果
        // Pages advance every 3000 ms; onStart and onStop restart and halt this, so it does not
        // run while the screen is hidden.
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }



    /**
     * 获取新的图片,优化问题
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html/head/body document. Every img gets width 100%
        // and height auto, so images are sized to the WebView's width instead of their own, and
        // the whole serialized document is returned.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");//设置宽高
        }
        return doc.toString();
    }

    /**
     * These ids are the same three the view binder wires to this handler.
     */
    @OnClick({R.id.tv_add_cart, R.id.tv_subtract, R.id.tv_add})
    public void onClickMessage(View view) {
        // The displayed text is the only store of the count, so it is parsed again on every click.
        int goodsNumber = Integer.valueOf(tvGoodsNumber.getText().toString().trim());//已选择的个数
        switch (view.getId()) {
            case R.id.tv_add_cart://加入购物车
                // Adding goes ahead only when requireLogin() returns true. A product with 0 on
                // hand is blocked here; any other stock level lets the request through.
                if (requireLogin()) {
                    if (productsBean == null) {
                        ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.network_anomaly));//网络异常
                    } else if (productsBean.getTotal_on_hand() == 0) {//判断库存
                        ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.moment_stockout));//暂时缺货
                    } else {
                        addShoppingCart(goodsNumber, productsBean.getMaster().getId());//加入购物车
                    }
                }
                break;
            case R.id.tv_subtract://-
                // The quantity never drops below 1: at 1 a toast is shown and the text is left as
                // it is.
                if (goodsNumber > 1) {
                    goodsNumber--;
                    tvGoodsNumber.setText(String.valueOf(goodsNumber));
                } else {
                    ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.min_goods_number));//商品数量最少为1
                }
                break;
            case R.id.tv_add://＋
                if (productsBean == null) {
                    ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.network_anomaly));//网络异常
                } else if (goodsNumber < 100) {

                    goodsNumber++;

                    if (goodsNumber > productsBean.getTotal_on_hand()) {//判断库存
                        ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.lack_goods));//库存不足
                    } else {
                        tvGoodsNumber.setText(String.valueOf(goodsNumber));
                    }
                } else {
                    ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.max_goods_number));//商品数量最多为100
                }
                break;
        }
    }


    /**
     * 添加到购物车
     */
    public void addShoppingCart(int goodsNumber, int variantId) {

        // Builds {"line_item": {"quantity": "...", "variant_id": "..."}} with both values as
        // strings; fastjson then serializes it as the request body.
        Map<String, String> shoppingCat = new HashMap<>();
        Map<String, Map> lineItem = new HashMap<>();

        shoppingCat.put("quantity", String.valueOf(goodsNumber));
        shoppingCat.put("variant_id", String.valueOf(variantId));
        lineItem.put("line_item", shoppingCat);

        // The loading indicator shown here is hidden again in both the error path and the success
        // path.
        showLoading();//加载
        // doOnError only observes a failure. The onExceptionResumeNext and onErrorResumeNext steps
        // then replace it with an empty stream, so the error never reaches subscribe, which has no
        // error callback, and the success lambda does not run after a failure.
        mSub.add(mApi.addShoppingCart(JSON.toJSON(lineItem).toString())
                .doOnError(throwable -> {
                    hideLoading();
                    // For an HTTP error response, the error body is logged and the stockout
                    // message is shown. Any other error, or an IOException while reading that
                    // body, falls through to the network-anomaly toast.
                    if (throwable instanceof HttpException) {// HTTP error
                        ResponseBody body = ((HttpException) throwable).response().errorBody();
                        try {
                            Log.i("lxl", body.string());
                            ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.stockout));
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe((ShoppingCartResponse response) -> {
                    hideLoading();
                    // A null response is reported as a network anomaly; any non-null response
                    // counts as success without its contents being checked.
                    if (response == null) {
                        ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.network_anomaly));//网络异常
                    } else {
                        ToastUtil.showToast(GoodsDetailActivity.this, getString(R.string.add_cart_succeed));//添加成功
                    }
                }));
    }


}
