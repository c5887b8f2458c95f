/*
 * End-to-end Robolectric tests of browsing the shop: the home tab, the category tab, the product
 * list and the product detail screen. Each runs against the test server and the helpers of the
 * TestShop base class. The tests build real activities and wait with await until server data is
 * bound. They then click, drag or search and check the next started intent, toasts, adapter counts
 * and the server's cart. Some flows switch the network off with offline, so they also check what
 * screens show from cache or after a failed request, and logout and loginDemo set the login state
 * where a screen depends on it.
 */
package com.quadatro.quadatro;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.acticity.GoodsDetailActivity;
import com.quadatro.quadatro.acticity.LoginActivity;
import com.quadatro.quadatro.acticity.QueryCategoryActivity;
import com.quadatro.quadatro.acticity.WebViewActivity;
import com.quadatro.quadatro.fragment.ShoppingCartFragment;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, category, product list and product detail, from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends TestShop {
    /**
     * Takes the next recorded startActivity intent; each call consumes one, so the checks read
     * intents in the order the clicks started them.
     */
    static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits until both home grids hold four entries, which means the first server responses have
     * been bound.
     */
    static MainActivity1 home() {
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        GridView categories = (GridView) activity.findViewById(R.id.egv_home_category);
        GridView news = (GridView) activity.findViewById(R.id.egv_home_new);
        await(() -> categories.getAdapter().getCount() == 4 && news.getAdapter().getCount() == 4);
        return activity;
    }

    @Test
    public void homeTabFillsFromTheServerAndItsTilesOpenWhatTheySay() {
        // Starts logged out, so the cart icon is only tried after loginDemo below.
        logout();
        MainActivity1 activity = home();
        ListView topics = (ListView) activity.findViewById(R.id.xList);
        // Topic rows are counted without the list's header and footer views.
        await(() -> topics.getAdapter().getCount() - topics.getHeaderViewsCount() - topics.getFooterViewsCount() == 2);
        GridView categories = (GridView) activity.findViewById(R.id.egv_home_category);
        // Each tile's intent carries the category id the server sent for it, such as 402 for the
        // second category.
        click(categories.getAdapter().getView(1, null, categories));
        assertEquals(402, next(activity).getIntExtra("categoryId", -1));
        click(activity.findViewById(R.id.iv_theme2));
        Intent theme = next(activity);
        assertEquals("newGoods", theme.getStringExtra("goodsType"));
        assertEquals(603, theme.getIntExtra("categoryId", -1));
        GridView news = (GridView) activity.findViewById(R.id.egv_home_new);
        click(news.getAdapter().getView(2, null, news).findViewById(R.id.rl_item));
        Intent detail = next(activity);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());

        Banner banner = (Banner) activity.findViewById(R.id.banner);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        // The banner's pages appear later, so the test waits before clicking the first one.
        await(() -> pager.getChildCount() > 0);
        click(pager.getChildAt(0));
        Intent web = next(activity);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("titleNull", web.getStringExtra("type"));

        EditText search = (EditText) activity.findViewById(R.id.et_query_key);
        // An empty search only warns; a typed keyword shows the clear icon, starts the search with
        // that keyword and empties the box.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.query_goods), ShadowToast.getTextOfLatestToast());
        search.setText("茶");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_delete).getVisibility());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("茶", next(activity).getStringExtra("keyword"));
        assertEquals("", search.getText().toString());

        loginDemo();
        // After login, the cart icon switches the main screen to the cart fragment.
        click(activity.findViewById(R.id.iv_cart));
        assertTrue(MainActivity1Test.shown(activity) instanceof ShoppingCartFragment);
    }

    @Test
    public void homeShowsItsCachedCopyWhenTheServerFailsAndPullRefreshes() {
        // With nothing cached yet, a scroll stop has no topics to fetch for.
        offline(() -> {
            MainActivity1 first = Robolectric.buildActivity(MainActivity1.class).setup().get();
            ListView none = (ListView) first.findViewById(R.id.xList);
            await(() -> first.getString(R.string.network_anomaly).equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(none).getOnScrollListener().onScrollStateChanged(none, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        });
        MainActivity1 loaded = home();
        // A successful load stores the topics under home_topic_item in the cache preferences,
        // which the offline run below reads back.
        await(() -> loaded.getSharedPreferences("cache", 0).getString("home_topic_item", null) != null);
        ListView topics = (ListView) loaded.findViewById(R.id.xList);
        // Dragging down by the full list height starts a refresh: the refreshing label shows, and
        // after 1600 ms of looper time it is gone.
        drag(topics, topics.getHeight());
        assertTrue(shows(topics, "正在刷新…"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertTrue(!shows(topics, "正在刷新…"));
        offline(() -> {
            MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
            GridView categories = (GridView) activity.findViewById(R.id.egv_home_category);
            // Offline, the error toast still appears, yet categories and topics come back from
            // cache with the same counts as online.
            await(() -> activity.getString(R.string.network_anomaly).equals(ShadowToast.getTextOfLatestToast()));
            await(() -> categories.getAdapter().getCount() == 4);
            ListView cached = (ListView) activity.findViewById(R.id.xList);
            await(() -> cached.getAdapter().getCount() - cached.getHeaderViewsCount() - cached.getFooterViewsCount() == 2);
            // The first topic row's inner grid is built from cached product data, checked through
            // the title of its first cell.
            GridView cells = (GridView) cached.getAdapter().getView(cached.getHeaderViewsCount(), null, cached).findViewById(R.id.egv_category_content);
            assertEquals("黄油饼干", ((TextView) cells.getAdapter().getView(0, null, cells).findViewById(R.id.tv_title)).getText().toString());
        });
    }

    @Test
    public void homeFillsTheSquareTilesItIsGiven() throws Exception {
        // Reaches the test server's data by reflection and removes the last entry of its topics
        // array, so the home screen gets one topic fewer.
        java.lang.reflect.Field field = shopserver.Shop.class.getDeclaredField("data");
        field.setAccessible(true);
        com.google.gson.JsonArray topics = ((com.google.gson.JsonObject) field.get(server().shop)).getAsJsonArray("topics");
        com.google.gson.JsonElement last = topics.remove(topics.size() - 1);
        // A failure on the main thread that nothing handles would end the app.
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Main-thread exceptions are collected instead of ending the run, and the test checks
        // afterwards that there are none.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MainActivity1 activity = home();
            click(activity.findViewById(R.id.iv_theme4));
            // The fourth theme tile still opens its category, 605.
            assertEquals(605, next(activity).getIntExtra("categoryId", -1));
        } finally {
            // Restoring the topic and the handler in finally keeps later tests on the full server
            // data even when an assertion fails.
            topics.add(last);
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        assertEquals(java.util.Collections.emptyList(), crashes);
    }

    @Test
    public void categoryTreeSelectsAndOpensProducts() {
        MainActivity1 activity = home();
        // Switches the main screen to the category tab.
        click(activity.findViewById(R.id.ll_category));
        ListView left = (ListView) activity.findViewById(R.id.listview_category);
        ListView right = ((PullToRefreshListView) activity.findViewById(R.id.listview_content)).getRefreshableView();
        // Waits for two top categories on the left and two groups for the first of them on the
        // right.
        await(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2 && right.getAdapter().getCount() == 2);
        // Asks for row 1 while passing row 0's view as the recycled view, so the click goes
        // through a reused row that must have been rebound to the second category.
        View recycled = left.getAdapter().getView(1, left.getAdapter().getView(0, null, left), left);
        click(recycled.findViewById(R.id.ll_item));
        // Selecting the second category shows its single group, and its left row turns white.
        assertEquals(1, right.getAdapter().getCount());
        assertEquals(activity.getResources().getColor(R.color.white),
                ((android.graphics.drawable.ColorDrawable) left.getAdapter().getView(1, null, left).findViewById(R.id.ll_item).getBackground()).getColor());
        View row = right.getAdapter().getView(0, null, right);
        assertEquals("清洁", ((TextView) row.findViewById(R.id.tv_category)).getText().toString());
        GridView cells = (GridView) row.findViewById(R.id.egv_category_content);
        click(cells.getAdapter().getView(0, null, cells));
        // A cell in a group opens the product list for that subcategory, here 3211.
        assertEquals(3211, next(activity).getIntExtra("categoryId", -1));
    }

    static ListAdapter rows(QueryCategoryActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.plv_listview)).getRefreshableView().getAdapter();
    }

    static int count(QueryCategoryActivity activity) {
        return rows(activity).getCount();
    }

    /**
     * Searches depth first for a shown TextView whose text is exactly text; isShown also requires
     * each ancestor to be visible.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void productListPagesRefreshesSearchesAndAddsToCart() {
        QueryCategoryActivity list = Robolectric.buildActivity(QueryCategoryActivity.class,
                new Intent().putExtra("categoryId", 3111)).setup().get();
        // The first page of category 3111 holds 20 products.
        await(() -> count(list) == 20);
        PullToRefreshListView plv = (PullToRefreshListView) list.findViewById(R.id.plv_listview);
        ListView inner = plv.getRefreshableView();
        // Scrolling to the last row and dragging up by the list height loads the next page, 7 more
        // rows, for 27 in all.
        inner.setSelection(19);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(plv, -plv.getHeight());
        await(() -> count(list) == 27);
        // Idling 1600 ms lets the pull-to-refresh finish resetting before the next drag.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        inner.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Dragging down from the top refreshes and replaces the rows with the first page again:
        // 20.
        drag(plv, plv.getHeight());
        await(() -> count(list) == 20);

        // A search page that fails is asked for again by the next pull, still in the search.
        EditText search = (EditText) list.findViewById(R.id.et_query_key);
        search.setText("曲奇");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search results replace the category's rows, and the first title begins with the
        // keyword.
        await(() -> count(list) == 20 && ((TextView) rows(list).getView(0, null, inner).findViewById(R.id.tv_title)).getText().toString().startsWith("曲奇"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        offline(() -> {
            inner.setSelection(19);
            drag(plv, -plv.getHeight());
            await(() -> list.getString(R.string.network_anomaly).equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        });
        inner.setSelection(19);
        drag(plv, -plv.getHeight());
        // 20 + 5 = 25 rows.
        await(() -> count(list) == 25);

        search.setText("茶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new keyword starts over with only its own results.
        await(() -> count(list) == 2);

        logout();
        // Logged out, the row's cart button opens the login screen instead of adding.
        click(rows(list).getView(0, null, inner).findViewById(R.id.add_shopping_cart));
        assertEquals(LoginActivity.class.getName(), next(list).getComponent().getClassName());
        String token = loginDemo();
        click(rows(list).getView(0, null, inner).findViewById(R.id.add_shopping_cart));
        await(() -> list.getString(R.string.add_cart_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // The server's cart for this token now holds that row's variant, 103.
        assertTrue(api("GET", "orders/cart", token, null).contains("\"variant_id\":103"));

        click(rows(list).getView(0, null, inner).findViewById(R.id.rl_item));
        assertEquals(GoodsDetailActivity.class.getName(), next(list).getComponent().getClassName());

        // A main screen is started so the list's cart icon has one to return to; the list finishes
        // and the main screen shows the cart.
        MainActivity1 main = home();
        click(list.findViewById(R.id.iv_cart));
        assertTrue(list.isFinishing());
        assertTrue(MainActivity1Test.shown(main) instanceof ShoppingCartFragment);
    }

    @Test
    public void productDetailShowsPricesStockTagsAndBoundsQuantity() {
        QueryCategoryActivity list = Robolectric.buildActivity(QueryCategoryActivity.class,
                new Intent().putExtra("keyword", "糖")).setup().get();
        // The keyword matches one product, and the intent its row starts is then used to build the
        // detail screen.
        await(() -> count(list) == 1);
        ListView inner = ((PullToRefreshListView) list.findViewById(R.id.plv_listview)).getRefreshableView();
        click(rows(list).getView(0, null, inner).findViewById(R.id.rl_item));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next(list)).setup().get();
        assertEquals("水果糖", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("€2.00", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        // With no original price that row is hidden, low stock shows the shortage text, and no
        // tags hides the tag layout.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_price_original).getVisibility());
        assertEquals(detail.getString(R.string.shortage_goods), ((TextView) detail.findViewById(R.id.tv_is_enough)).getText().toString());
        assertEquals(View.GONE, ((TagFlowLayout) detail.findViewById(R.id.id_flowlayout)).getVisibility());

        TextView number = (TextView) detail.findViewById(R.id.tv_goods_number);
        // Subtracting below the minimum only warns.
        click(detail.findViewById(R.id.tv_subtract));
        assertEquals(detail.getString(R.string.min_goods_number), ShadowToast.getTextOfLatestToast());
        // Eight taps on add stop at 8 with the lack-of-stock warning.
        for (int i = 0; i < 8; i++) {
            click(detail.findViewById(R.id.tv_add));
        }
        assertEquals("8", number.getText().toString());
        assertEquals(detail.getString(R.string.lack_goods), ShadowToast.getTextOfLatestToast());

        String token = loginDemo();
        // Logged in, one subtract gives 7, and adding to the cart sends quantity 7 at 2.00 for
        // variant 102.
        click(detail.findViewById(R.id.tv_subtract));
        click(detail.findViewById(R.id.tv_add_cart));
        await(() -> detail.getString(R.string.add_cart_succeed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api("GET", "orders/cart", token, null).contains("\"quantity\":7,\"price\":\"2.00\",\"variant_id\":102"));
    }

    @Test
    public void detailShowsOriginalPriceAndTags() {
        QueryCategoryActivity list = Robolectric.buildActivity(QueryCategoryActivity.class,
                new Intent().putExtra("keyword", "黄油")).setup().get();
        await(() -> count(list) == 1);
        ListView inner = ((PullToRefreshListView) list.findViewById(R.id.plv_listview)).getRefreshableView();
        click(rows(list).getView(0, null, inner).findViewById(R.id.rl_item));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next(list)).setup().get();
        // A product with an original price shows it, reports adequate stock and renders one tag.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_price_original).getVisibility());
        assertEquals("€4.20", ((TextView) detail.findViewById(R.id.tv_price_original)).getText().toString());
        assertEquals(detail.getString(R.string.adequate_stock), ((TextView) detail.findViewById(R.id.tv_is_enough)).getText().toString());
        assertEquals(1, ((TagFlowLayout) detail.findViewById(R.id.id_flowlayout)).getChildCount());
    }
}

