/*
 * Drives the cart tab of the main screen against the shop server. Each test registers a new
 * account, puts lines in its cart through the API and sets stock on the server. It then opens the
 * tab and checks how the lines are split among four list groups, and how checkout is refused until
 * the out-of-stock groups are dealt with. It also checks how quantity picking, deletion and coupon
 * codes change the cart. Tests that change stock set it back to fixed values in finally blocks, so
 * a failed assertion does not leave changed stock for the tests that follow.
 */
package com.quadatro.quadatro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.quadatro.quadatro.acticity.OrderActivity;
import com.quadatro.quadatro.acticity.base.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab: its four groups, quantities, deleting, coupons and the way to checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends TestShop {
    String token;
    MainActivity1 activity;

    @Before
    public void setUp() {
        // A fresh phone number gives each test its own account and so an empty cart. The suffix is
        // nanoTime mod 1000000 without zero padding, so a remainder of 42 gives "64442".
        token = registerPhone("644" + System.nanoTime() % 1000000, "password1");
        // Token and login flag are stored before any activity is built, so the cart tab opens
        // without the login gate.
        UserManager.getInstance().saveToken(token);
        UserManager.getInstance().saveLogin(true);
    }

    void add(int variant, int quantity) {
        // Lines are added through the API rather than the UI, so a test starts from a cart the
        // server already holds.
        api("POST", "cart/line_items", token, "{\"line_item\":{\"quantity\":\"" + quantity + "\",\"variant_id\":\"" + variant + "\"}}");
    }

    void openCart() {
        // setup() takes the activity through create, start and resume before the tab is clicked.
        activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        click(activity.findViewById(R.id.ll_cart));
        // An empty total label means the cart has not arrived yet; waiting on its text keeps the
        // row counts from reading adapters that are still unfilled.
        await(() -> activity.findViewById(R.id.tv_total_price) != null
                && ((TextView) activity.findViewById(R.id.tv_total_price)).getText().length() > 0);
    }

    ListView group(int id) {
        return (ListView) activity.findViewById(id);
    }

    int rows(int id) {
        return group(id).getAdapter().getCount();
    }

    View row(int id, int position) {
        // Builds the row straight from the adapter with no view to reuse, so it reflects the
        // adapter's data even before the list has laid out its children.
        return group(id).getAdapter().getView(position, null, group(id));
    }

    /** The words of a label in the group's first row, or null while the label is hidden. */
    String label(int id, int label) {
        TextView view = (TextView) row(id, 0).findViewById(label);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    static void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is found by type in the dialog's view tree, so no id is needed for it.
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(index);
        // button1 is the dialog's positive button, which confirms the value just set.
        click(picker.findViewById(android.R.id.button1));
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * match in that order, or null when nothing in the tree matches.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void refresh() {
        // Dragging by the view's full height pulls far enough to start a refresh.
        drag(activity.findViewById(R.id.plv_ScrollView), activity.findViewById(R.id.plv_ScrollView).getHeight());
        // advance() always returns false, so it adds nothing to the condition; it only idles the
        // main looper 100 ms between checks so the refresh can finish.
        await(() -> !((com.handmark.pulltorefresh.library.PullToRefreshScrollView) activity.findViewById(R.id.plv_ScrollView)).isRefreshing()
                || advance());
    }

    static boolean advance() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return false;
    }

    @Test
    public void groupsTotalsAndCheckoutRefusals() {
        // With these four lines and the two stock changes below, each of the four groups holds
        // exactly one row, as the asserts that follow check.
        add(101, 2);
        add(104, 1);
        add(102, 3);
        add(105, 1);
        server().shop.setStock(2, 2);
        server().shop.setStock(5, 0);
        try {
            openCart();
            assertEquals(1, rows(R.id.elv_stockout_delete));
            assertEquals(1, rows(R.id.elv_stockout_reduce));
            assertEquals(1, rows(R.id.elv_stockout_on_hand));
            assertEquals(1, rows(R.id.elv_stockout_backorderable));
            // The delete group's header text carries its row count, one here.
            assertEquals("1件商品缺货，请删除", ((TextView) activity.findViewById(R.id.tv_stockout_delete)).getText().toString());
            assertEquals(activity.getString(R.string.moment_stockout), label(R.id.elv_stockout_delete, R.id.tv_understock));
            assertEquals(activity.getString(R.string.shortage_goods), label(R.id.elv_stockout_reduce, R.id.tv_goods_tension));
            assertEquals(activity.getString(R.string.sale_label), label(R.id.elv_stockout_on_hand, R.id.tv_lable));
            // An on-hand row shows the sale label but keeps the understock label hidden, which
            // label() reports as null.
            assertNull(label(R.id.elv_stockout_on_hand, R.id.tv_understock));
            assertEquals("€37.90", ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
            assertEquals("€5.00", ((TextView) activity.findViewById(R.id.tv_freight)).getText().toString());

            // Checkout is refused group by group: while the delete group has a row the toast asks
            // for deletion, and only after that does it ask for a reduction.
            click(activity.findViewById(R.id.tv_go_payment));
            assertEquals(activity.getString(R.string.delete_goods), ShadowToast.getTextOfLatestToast());
            click(row(R.id.elv_stockout_delete, 0).findViewById(R.id.iv_delete));
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            // The group hides itself once its last row is removed.
            await(() -> rows(R.id.elv_stockout_delete) == 0 && !activity.findViewById(R.id.elv_stockout_delete).isShown());

            click(activity.findViewById(R.id.tv_go_payment));
            assertEquals(activity.getString(R.string.reduce_goods), ShadowToast.getTextOfLatestToast());
            click(row(R.id.elv_stockout_reduce, 0).findViewById(R.id.rl_add));
            // Picking wheel index 2 brings the line within stock, so it leaves the reduce group
            // and the on-hand group grows to two rows.
            pick(2);
            await(() -> !activity.findViewById(R.id.elv_stockout_reduce).isShown() && rows(R.id.elv_stockout_on_hand) == 2);

            click(activity.findViewById(R.id.tv_go_payment));
            // With both problem groups empty, checkout goes through and starts the order screen.
            assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server().shop.setStock(2, 8);
            server().shop.setStock(5, 20);
        }
    }

    @Test
    public void pickingDeleteRemovesTheLineAndCouponsAreChecked() {
        add(101, 1);
        add(103, 1);
        openCart();
        assertEquals(2, rows(R.id.elv_stockout_on_hand));
        // Tapping the quantity area opens the wheel; index 0 leads to a confirmation dialog, and
        // its positive button removes the line.
        click(row(R.id.elv_stockout_on_hand, 0).findViewById(R.id.rl_add));
        pick(0);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> rows(R.id.elv_stockout_on_hand) == 1);
        // The server's cart is checked as well, so the removal is known to have reached the API
        // and not only the list.
        assertTrue(!api("GET", "orders/cart", token, null).contains("\"variant_id\":101"));

        android.widget.EditText code = (android.widget.EditText) activity.findViewById(R.id.et_promotion_code);
        // An empty code is refused with a toast before anything is sent.
        click(activity.findViewById(R.id.tv_ok));
        assertEquals(activity.getString(R.string.please_coupon), ShadowToast.getTextOfLatestToast());
        code.setText("NOPE");
        click(activity.findViewById(R.id.tv_ok));
        // Unknown and valid codes are answered by the server, so their toasts are awaited and
        // matched on part of the message.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("doesn't exist"));
        code.setText("SAVE5");
        click(activity.findViewById(R.id.tv_ok));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("successfully applied"));
        // The applied coupon shows in the server's order as a -5.00 adjustment.
        assertTrue(api("GET", "orders/cart", token, null).contains("\"adjustment_total\":\"-5.00\""));
    }

    @Test
    public void aGroupEmptiedAndRefilledShowsItsCurrentRows() {
        add(101, 1);
        add(105, 1);
        server().shop.setStock(5, 0);
        try {
            openCart();
            click(row(R.id.elv_stockout_delete, 0).findViewById(R.id.iv_delete));
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> !activity.findViewById(R.id.elv_stockout_delete).isShown());
            // Stock for the remaining line is zeroed after the delete group was hidden, so the
            // refresh must show that group again with its current row and leave the on-hand group
            // empty.
            server().shop.setStock(1, 0);
            refresh();
            await(() -> rows(R.id.elv_stockout_delete) == 1);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.elv_stockout_delete).getVisibility());
            assertEquals(0, rows(R.id.elv_stockout_on_hand));
        } finally {
            server().shop.setStock(1, 50);
            server().shop.setStock(5, 20);
        }
    }
}
