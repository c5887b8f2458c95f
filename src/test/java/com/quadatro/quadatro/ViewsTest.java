/*
 * Robolectric checks of custom views, each run against the shop server that TestShop points the
 * app at. Each view is built on a bare activity, measured through the measure helper, and checked
 * for its height, its texts or its click callbacks. The time-zone picker is driven through its
 * month listener. The topic grid fills from a server answer, so it is awaited, while the topic
 * adapter gets a hand-made taxon and is bound by hand without a RecyclerView.
 */
package com.quadatro.quadatro;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.MaxHeightListView;
import com.quadatro.quadatro.acticity.adapter.HomeTopicAdapter1;
import com.quadatro.quadatro.fragment.HomeTopicItemFragment;
import com.quadatro.quadatro.network.respone.GetTopicResponse;
import com.quadatro.quadatro.utils.ImageOptionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velrodor.widget.datepicker.NumberPicker;
import org.velrodor.widget.datepicker.TimeZonePicker;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;

import drarolor.ui.SquareRelateLayout;
import drarolor.ui.TextHeader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The list, layout and header views, the time-zone picker and the topic grid pieces. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest extends TestShop {
    static int measure(View view, int width) {
        // The width is EXACTLY the given value, so views sized from their width get a known input.
        // The height is AT_MOST 2000, so the view picks its own height, and any cap below 2000
        // shows up in the result.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        return view.getMeasuredHeight();
    }

    @Test
    public void listIsCappedSquareZoomsAndHeaderShowsItsTexts() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MaxHeightListView list = new MaxHeightListView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build());
        // Fifty one-line rows would be far taller than 100px, so a measured height of exactly 100
        // shows the maxHeight attribute capping the list.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(50, "行")));
        assertEquals(100, measure(list, 300));

        SquareRelateLayout square = new SquareRelateLayout(activity);
        // Before zooming, the layout is square: a width of 240 gives a height of 240.
        assertEquals(240, measure(square, 240));
        square.zoom(false);
        // zoom must request a new layout, or the parent would keep the old square height until
        // something else triggered a layout.
        assertTrue(square.isLayoutRequested());
        // After zoom(false), a width of 240 gives 144, which is 0.6 of the width.
        assertEquals(144, measure(square, 240));

        TextHeader header = new TextHeader(activity, Robolectric.buildAttributeSet()
                .addAttribute(drarolor.ui.R.attr.text_left, "返回").addAttribute(drarolor.ui.R.attr.text_middle, "标题").build());
        assertEquals("返回", header.left.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.c4a4a4a), header.left.getCurrentTextColor());
        // A one-slot array lets the anonymous listener record the view it got, since a captured
        // local must be effectively final.
        View[] clicked = {null};
        header.setTextButtonClickerListener(new TextHeader.TextButtonClickerListener() {
            @Override
            public void onLeftClick(View v) {
                clicked[0] = v;
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        header.left.performClick();
        assertSame(header.left, clicked[0]);
    }

    @Test
    public void timeZonePickerBuildsAndKeepsTheDayInTheMonth() {
        TimeZonePicker picker = new TimeZonePicker(Robolectric.setupActivity(Activity.class));
        // Both dates fall on January 31, at 9:00 and 11:00, which puts the day at the last day of
        // a 31-day month.
        picker.setDate(new GregorianCalendar(2027, Calendar.JANUARY, 31, 9, 0).getTime(), new GregorianCalendar(2027, Calendar.JANUARY, 31, 11, 0).getTime());
        // This fires the month picker's listener directly, as if the user moved it from value 1 to
        // value 2.
        picker.onValueChange((NumberPicker) picker.findViewById(org.velrodor.widget.datepicker.R.id.month_picker), 1, 2);
        assertEquals(2, picker.getMonth());
        // February 2027 has 28 days, so day 31 must be clamped to 28 and not roll over into March.
        assertEquals(28, picker.getDayOfMonth());
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(picker.getEndTimestamp());
        assertEquals(Calendar.FEBRUARY, end.get(Calendar.MONTH));
        // The end time moves to February with the month but keeps the 11:00 hour it was given.
        assertEquals(11, end.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void topicFragmentFillsItsGridAndTopicRowsReportTaps() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeTopicItemFragment fragment = new HomeTopicItemFragment();
        fragment.setTopicId(501);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        GridView grid = (GridView) fragment.getView().findViewById(R.id.egv_category_content);
        // The grid fills from the shop server's answer for topic 501 on a network thread, so the
        // main looper is run until both items have arrived.
        await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("黄油饼干", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_title)).getText().toString());

        HomeTopicAdapter1 topics = new HomeTopicAdapter1(activity);
        GetTopicResponse.TaxonsBean taxon = new GetTopicResponse.TaxonsBean();
        taxon.setId(502);
        taxon.setName("新品上市");
        taxon.setIcon(new GetTopicResponse.TaxonsBean.IconBean());
        topics.refresh(Collections.singletonList(taxon));
        GetTopicResponse.TaxonsBean[] tapped = {null};
        topics.setClick(model -> tapped[0] = model);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) topics;
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(row, 0);
        // The tap on the row must hand back the very same taxon object that was bound, not a copy.
        row.itemView.findViewById(R.id.rl_topic).performClick();
        assertSame(taxon, tapped[0]);

        assertNotNull(ImageOptionUtil.DEFAULT_OPTIONS_BANNER.getImageOnFail(activity.getResources()));
    }
}
