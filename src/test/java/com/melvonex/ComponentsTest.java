/*
 * Robolectric tests that drive the helper widgets only through the calls their users make, then
 * check what shows on screen or what reaches the listeners. Each test builds a bare activity, or
 * hosts a fragment through host. It then measures and lays out views, clicks, drags or idles the
 * main looper before asserting. The nested classes are fixed inputs: Rows and Sections are
 * in-memory adapters, Page is one result page, and Loader, SectionLoader and Tabs fill in the
 * hooks of the list-loading and tab fragments with predictable data.
 */
package com.melvonex;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevia.share.ShareHelper;
import com.melvonex.adapter.BaseHolder;
import com.melvonex.adapter.SectionBaseAdapter;
import com.melvonex.autopage.PageAutoBaseAdapter;
import com.melvonex.dialog.AlertEditUiDialog;
import com.melvonex.drop.SlideMenuView;
import com.melvonex.listload.AdapterInterface;
import com.melvonex.listload.AutoLoadListView;
import com.melvonex.listload.BaseListLoadFragment;
import com.melvonex.listload.DataMode;
import com.melvonex.tab.BaseTabFragment;
import com.quadatro.quadatro.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The helper package's views, lists, tabs, dialog and the share helper, as their callers use them. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest extends TestShop {
    /**
     * Builds an AttributeSet holding one attribute, so a view constructor reads it as if it came
     * from a layout file.
     */
    static AttributeSet attrs(int attr, String value) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }

    @Test
    public void tagViewKeepsToItsLineLimitAndReportsTaps() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A numLine of 1 limits the tags to a single line.
        TagView tags = new TagView(activity, attrs(com.quadatro.quadatro.R.attr.numLine, "1"));
        tags.setHot(Arrays.asList("苹果", "香蕉", "橙子", "葡萄", "西瓜", "芒果", "菠萝", "草莓"));
        int[] tapped = {-1};
        tags.setOnItemClickListener((item, view) -> tapped[0] = item);
        // An exact width of 200 px with unlimited height makes the tags that do not fit on the
        // first line hide.
        tags.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, 200, tags.getMeasuredHeight());
        int shown = 0;
        for (int i = 0; i < tags.getChildCount(); i++) {
            View child = tags.getChildAt(i);
            // Every tag that is still visible must sit on the first line, at top 0.
            if (child.getVisibility() != View.GONE) {
                shown++;
                assertEquals(0, child.getTop());
            }
        }
        // With eight tags in 200 px, some of them, but not all, must be hidden.
        assertTrue(shown > 0 && shown < 8);
        tags.getChildAt(1).performClick();
        // The listener receives the index of the tapped tag.
        assertEquals(1, tapped[0]);

        // Given room, the hidden tags show again; the same list, changed, is built again.
        tags.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, 5000, tags.getMeasuredHeight());
        assertEquals(View.VISIBLE, tags.getChildAt(7).getVisibility());
        List<String> hot = new ArrayList<>(Arrays.asList("苹果", "香蕉"));
        tags.setHot(hot);
        hot.add("橙子");
        tags.setHot(hot);
        assertEquals(3, tags.getChildCount());
    }

    @Test
    public void slideMenuOpensClosesAndTellsWhich() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout list = new FrameLayout(activity);
        SlideMenuView row = new SlideMenuView(activity, null);
        TextView content = new TextView(activity);
        content.setId(1);
        TextView tool = new TextView(activity);
        tool.setId(2);
        tool.setText("删除");
        // The content gets RelativeLayout params because the open state is later read from its
        // leftMargin.
        row.addView(content, new RelativeLayout.LayoutParams(200, 40));
        row.addView(tool);
        list.addView(row);
        // Tells the row which child ids are its content and its tool.
        row.setID(1, 2);
        List<Boolean> told = new ArrayList<>();
        row.setAutoClose(new SlideMenuView.StatusChangeListener() {
            @Override
            public void notifyChange(boolean isOpen) {
                told.add(isOpen);
            }

            @Override
            public void notifyStartOpen() {
            }
        });
        row.openTool(0, false, true);
        assertTrue(row.isOpen());
        // Opening stores the row in its parent's empty_view tag, and closing clears that tag.
        assertSame(row, list.getTag(R.id.empty_view));
        // A negative margin slides the content left to uncover the tool.
        assertTrue(((RelativeLayout.LayoutParams) content.getLayoutParams()).leftMargin < 0);
        row.closeTool(0, false, true);
        assertFalse(row.isOpen());
        assertNull(list.getTag(R.id.empty_view));
        // The status listener is told once per change, in order.
        assertEquals(Arrays.asList(true, false), told);
        // setChangeListener returns the row, so calls can be chained.
        assertSame(row, row.setChangeListener(null));

        // A row without ids is its own tool, with no width to slide over.
        SlideMenuView bare = new SlideMenuView(activity, null);
        list.addView(bare);
        bare.init();
        bare.openTool(0, true, false);
        bare.closeTool(0, true, false);
        assertFalse(bare.isOpen());
    }

    /**
     * An in-memory adapter: setData replaces the rows and treats null as empty, addData appends,
     * and getView builds a new TextView on each call without reusing the recycled view.
     */
    static class Rows extends BaseAdapter implements AdapterInterface<String> {
        final List<String> data = new ArrayList<>();

        @Override
        public void setData(List<String> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }

        @Override
        public void addData(List<String> list) {
            data.addAll(list);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            text.setText(data.get(i));
            return text;
        }
    }

    @Test
    public void autoLoadListAsksOnceNearItsEnd() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AutoLoadListView list = new AutoLoadListView(activity, null);
        // A fixed 400 x 300 size lets only part of the 20 rows lay out, so selecting near the end
        // is a real scroll.
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 300));
        Rows rows = new Rows();
        rows.setData(Collections.nCopies(20, "row"));
        list.setAdapter(rows);
        int[] asked = {0};
        list.setLoadListener(() -> asked[0]++);
        // Scroll callbacks are posted to the main looper, so each step idles it before checking.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // At the top, no load is requested.
        assertEquals(0, asked[0]);
        list.setSelection(19);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A second scroll near the end while the first load is pending must not request again.
        list.setSelection(18);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, asked[0]);
        // Reporting the load complete re-arms the request, so the next scroll to the end requests
        // a second time.
        list.notifyLoadComplete();
        list.setSelection(19);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, asked[0]);
    }

    @Test
    public void pagerIsEndlessFromTwoItems() {
        int[] items = {0};
        Activity activity = Robolectric.setupActivity(Activity.class);
        // getItemCount reads items[0] on every call, so changing the array changes the pager's
        // count directly.
        PageAutoBaseAdapter pager = new PageAutoBaseAdapter(activity) {
            @Override
            protected int getItemCount() {
                return items[0];
            }

            @Override
            protected View getItemView(int position) {
                return new View(activity);
            }

            @Override
            protected void buildView(View view, int position) {
            }
        };
        // With 0 or 1 items the count is the real count; from 2 items on it becomes
        // Integer.MAX_VALUE, so the pager can swipe on without end.
        assertEquals(0, pager.getCount());
        items[0] = 1;
        assertEquals(1, pager.getCount());
        items[0] = 2;
        assertEquals(Integer.MAX_VALUE, pager.getCount());

        // Emptied while pages show, its pages can still be let go.
        android.support.v4.view.ViewPager view = new android.support.v4.view.ViewPager(activity);
        activity.setContentView(view);
        view.setAdapter(pager);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(view.getChildCount() > 0);
        // The count drops to 0 while the ViewPager still holds pages made for the earlier count;
        // setAdapter(null) must then remove all of them.
        items[0] = 0;
        pager.notifyDataSetChanged();
        view.setAdapter(null);
        assertEquals(0, view.getChildCount());
    }

    /**
     * One page of results: a null list stands for no data and comes with a message, and a page
     * with fewer than 10 entries is the last one.
     */
    static class Page implements DataMode<String> {
        final List<String> list;

        Page(List<String> list) {
            this.list = list;
        }

        @Override
        public List<String> getList() {
            return list;
        }

        @Override
        public String getResultMessage() {
            return list == null ? "没有数据" : null;
        }

        @Override
        public boolean isPageLast() {
            return list != null && list.size() < 10;
        }
    }

    /**
     * Page 1 returns 10 entries and later pages return 4, so with a page size of 10 the second
     * page is the last. Setting empty makes every page a null list.
     */
    public static class Loader extends BaseListLoadFragment<Page, String> {
        final Rows rows = new Rows();
        boolean empty;

        /**
         * mListView is a pull-to-refresh wrapper, and the inner ListView is the one that holds the
         * adapter rows.
         */
        ListView list() {
            return mListView.getRefreshableView();
        }

        @Override
        protected AdapterInterface<String> getAdapter() {
            return rows;
        }

        @Override
        protected boolean isSectionMode() {
            return false;
        }

        @Override
        protected Observable<Page> getData(int page) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < (page == 1 ? 10 : 4); i++) {
                list.add("p" + page + "-" + i);
            }
            return Observable.just(new Page(empty ? null : list));
        }

        @Override
        protected int getOnePageCount() {
            return 10;
        }
    }

    /**
     * Adds the fragment to a new activity's content with commitNow, then idles the looper so its
     * view exists and the first page has loaded before the test goes on.
     */
    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void listLoadFragmentPagesAndClearsOnAnEmptyFirstPage() {
        Loader loader = host(new Loader());
        ListView list = loader.list();
        // The first page fills the list with 10 rows.
        assertEquals(10, list.getCount());
        // Dragging up 300 px pulls the next page and appends its 4 rows: 10 + 4 = 14.
        drag(loader.getView().findViewById(R.id.refresh_list_view), -300);
        assertEquals(14, list.getCount());
        loader.empty = true;
        // A refresh of page 1 that returns no list clears the rows and shows the page's message as
        // a toast.
        loader.refresh(1);
        assertEquals(0, list.getCount());
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Uses one layout for both header and row; the bind methods cast its root to a TextView.
     */
    static class Holder extends BaseHolder {
        Holder(Context context) {
            super(context);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.tag_view_item_layout;
        }
    }

    static class Sections extends SectionBaseAdapter<Holder, Holder> implements AdapterInterface<String> {
        final List<String> data = new ArrayList<>();

        @Override
        public void setData(List<String> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }

        @Override
        public void addData(List<String> list) {
            data.addAll(list);
        }

        /**
         * Rounds up to whole sections of five: 10 entries give (10 + 4) / 5 = 2 sections, and 12
         * entries give 3.
         */
        @Override
        public int getSectionCount() {
            return (data.size() + 4) / 5;
        }

        /**
         * The last section gets what is left: with 12 entries, section 2 has min(5, 12 - 10) = 2
         * rows.
         */
        @Override
        public int getCountForSection(int section) {
            return Math.min(5, data.size() - section * 5);
        }

        @Override
        public Holder createViewHolder(int section, int position, ViewGroup parent) {
            return new Holder(parent.getContext());
        }

        @Override
        public Holder createSectionViewHolder(int section, ViewGroup parent) {
            return new Holder(parent.getContext());
        }

        /**
         * Section s at position p maps to entry s * 5 + p.
         */
        @Override
        public void bindViewHolder(Holder holder, int section, int position) {
            ((TextView) holder.mItemView).setText(data.get(section * 5 + position));
        }

        @Override
        public void bindViewSectionHolder(Holder holder, int section) {
            ((TextView) holder.mItemView).setText("第" + (section + 1) + "组");
        }
    }

    /**
     * Pages the same way as Loader, but shows the rows through the sectioned adapter.
     */
    public static class SectionLoader extends Loader {
        final Sections sections = new Sections();

        @Override
        protected AdapterInterface<String> getAdapter() {
            return sections;
        }

        @Override
        protected boolean isSectionMode() {
            return true;
        }
    }

    @Test
    public void sectionModeListsHeadersBeforeTheirRows() {
        SectionLoader loader = host(new SectionLoader());
        ListView list = loader.list();
        // 10 entries in 2 sections, with each header before its five rows, give 2 + 10 = 12 list
        // items.
        assertEquals(12, list.getCount());
        // Item 0 is the first header and items 1 to 5 are its rows, so item 6 is the second header
        // and item 7 is entry 5.
        assertEquals("第2组", ((TextView) list.getAdapter().getView(6, null, list)).getText().toString());
        assertEquals("p1-5", ((TextView) list.getAdapter().getView(7, null, list)).getText().toString());
    }

    /**
     * Records each onTabItemSelect call in selected and exposes refreshTab through tabs; it starts
     * with three tabs.
     */
    public static class Tabs extends BaseTabFragment {
        final List<Integer> selected = new ArrayList<>();

        void tabs(List<String> list) {
            refreshTab(list);
        }

        @Override
        public Fragment createContentFragment(int position) {
            return new Fragment();
        }

        @Override
        public void onTabItemSelect(int position) {
            selected.add(position);
        }

        @Override
        public List<String> getTabList() {
            return Arrays.asList("全部", "待付款", "已完成");
        }
    }

    @Test
    public void tabsFollowTapsAndSwipesAndAnEmptyListLeavesNoPages() {
        Tabs tabs = host(new Tabs());
        ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.view_pager);
        RadioGroup group = (RadioGroup) tabs.getView().findViewById(R.id.order_nav);
        assertEquals(3, group.getChildCount());
        // Tapping a tab moves the pager to that tab and reports it once.
        group.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Collections.singletonList(2), tabs.selected);
        // A swipe to 1 and a tap back to 2 each report, which gives 2, 1, 2.
        pager.setCurrentItem(1);
        group.getChildAt(2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2, 1, 2), tabs.selected);
        // Tab buttons fill the group's height, and the indicator is one tab wide: the group's
        // width divided by the tab count.
        assertEquals(group.getHeight(), group.getChildAt(2).getHeight());
        View indicator = tabs.getView().findViewById(R.id.move_tag);
        assertEquals(group.getWidth() / 3, indicator.getWidth());
        // Replacing the tabs rebuilds buttons and pages to the new count and keeps the checked
        // button on the pager's page.
        tabs.tabs(Arrays.asList("进行中", "已结束"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, group.getChildCount());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(group.getWidth() / 2, indicator.getWidth());
        assertEquals(group.getChildAt(pager.getCurrentItem()).getId(), group.getCheckedRadioButtonId());
        // Swiping to the other page still reports the page it lands on.
        pager.setCurrentItem(1 - pager.getCurrentItem());
        assertEquals(pager.getCurrentItem(), (int) tabs.selected.get(tabs.selected.size() - 1));
        // An empty list leaves no pages and hides the tab bar.
        tabs.tabs(Collections.<String>emptyList());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(View.GONE, tabs.getView().findViewById(R.id.switch_layout).getVisibility());
    }

    @Test
    public void editDialogRefusesEmptyTextAndHandsOnTheRest() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AlertEditUiDialog dialog = AlertEditUiDialog.showDialog(activity, true, "昵称", "", "请输入昵称", 8, false);
        String[] sure = {null};
        dialog.setListener(text -> sure[0] = text);
        ViewGroup buttons = (ViewGroup) dialog.findViewById(R.id.button_layout);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The button row is 44 dp high, rounded to whole pixels at the test density.
        assertEquals(Math.round(44 * activity.getResources().getDisplayMetrics().density), buttons.getHeight());
        // Confirming with empty text shows, as a toast, the same string passed to showDialog, and
        // the dialog stays open.
        buttons.getChildAt(1).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.message)).setText("一二三四五六七八九十");
        // Ten characters are set, but the listener receives only the first eight, matching the 8
        // passed to showDialog, and the dialog closes.
        buttons.getChildAt(1).performClick();
        assertEquals("一二三四五六七八", sure[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareBoardSharesToAPlatformAndCopiesTheLink() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[] back = {0};
        // The first board entry triggers the callback given to getInstance.
        ShareHelper.getInstance(activity, () -> back[0]++).shareExperience(activity, 7, 1, "分享", null);
        android.app.AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board lists five entries, and picking the first one calls back once.
        assertEquals(5, board.getListView().getAdapter().getCount());
        shadowOf(board).clickOnItem(0);
        assertEquals(1, back[0]);

        // This getInstance call passes no callback; its board's entry at index 3 copies the given
        // link to the clipboard.
        ShareHelper.getInstance(activity).shareApplyList(activity, "http://h5.shop.example/list/3");
        android.app.AlertDialog copy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("复制链接", copy.getListView().getAdapter().getItem(3));
        shadowOf(copy).clickOnItem(3);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.shop.example/list/3", clipboard.getText().toString());
    }
}
