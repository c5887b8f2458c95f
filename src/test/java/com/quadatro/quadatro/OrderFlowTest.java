/*
 * Walks the checkout side of the app against the shop server: saved addresses and cards, the order
 * screen's refusals and its three ways to pay, the order list and detail, and the success page.
 * Each test runs on a newly registered account whose token is stored as logged in, and data the UI
 * need not create is posted straight through the API. Screens are built one by one with start().
 * Because they are separate activities, a result that a picker returns is handed to the waiting
 * screen with receiveResult. Screens that an activity starts are found with next() or
 * getNextStartedActivityForResult.
 */
package com.quadatro.quadatro;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadatro.quadatro.acticity.AddAddressActivity;
import com.quadatro.quadatro.acticity.AddBankActivity;
import com.quadatro.quadatro.acticity.AddressManageActivity;
import com.quadatro.quadatro.acticity.AllGoodsActivity;
import com.quadatro.quadatro.acticity.BankManageActivity;
import com.quadatro.quadatro.acticity.CashPayActivity;
import com.quadatro.quadatro.acticity.MyOrderActivity;
import com.quadatro.quadatro.acticity.OrderActivity;
import com.quadatro.quadatro.acticity.OrderDetailActivity;
import com.quadatro.quadatro.acticity.OrderSucceedActivity;
import com.quadatro.quadatro.acticity.SelectAddressActivity;
import com.quadatro.quadatro.acticity.SelectBankActivity;
import com.quadatro.quadatro.acticity.SelectDistributionActivity;
import com.quadatro.quadatro.acticity.TransferPayActivity;
import com.quadatro.quadatro.acticity.WebViewActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses, cards, checkout with its three ways to pay, orders and the success page. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest extends TestShop {
    String token;

    @Before
    public void setUp() {
        // A new phone per test gives a separate account, so addresses, cards and carts never carry
        // over between tests.
        token = registerPhone("655" + System.nanoTime() % 1000000, "password1");
        UserManager.getInstance().saveToken(token);
        UserManager.getInstance().saveLogin(true);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Runs the activity through create, start and resume with the given intent, so extras put
        // there by the screen that started it are seen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen started for that class, passing over others the app started before. */
    static Intent next(Activity activity, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        // Each getNextStartedActivity call removes the intent it returns, so intents for other
        // classes are dropped while waiting; the one-slot array lets the lambda hand the match
        // out.
        await(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null
                && type.getName().equals(found[0].getComponent().getClassName()));
        return found[0];
    }

    static void toast(String text) {
        // Waits rather than asserts, because the toast may follow a server reply.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    JsonObject get(String path) {
        return new JsonParser().parse(api("GET", path, token, null)).getAsJsonObject();
    }

    String addAddress(String stateId) {
        // Posts a complete address in country 1 where only the state id varies; the tests tell
        // addresses apart by that id and by the order in which they were added.
        return api("POST", "users/addresses", token, "{\"address\":{\"firstname\":\"Ana\",\"lastname\":\"Ruiz\",\"phone\":\"600111222\","
                + "\"address1\":\"Calle 1\",\"address2\":\"\",\"city\":\"Madrid\",\"zipcode\":\"28001\",\"country_id\":\"1\",\"state_id\":\"" + stateId + "\"}}");
    }

    String cartNumber() {
        // The number of the order currently used as the cart.
        return get("orders/cart").get("number").getAsString();
    }

    void buy(int variant, int quantity) {
        api("POST", "cart/line_items", token, "{\"line_item\":{\"quantity\":\"" + quantity + "\",\"variant_id\":\"" + variant + "\"}}");
    }

    /** Picks row i of the picker that the activity opened. */
    static void pick(Activity from, int i) {
        // The picker screen is built from the intent the form started, and a click on a row's view
        // picks it; the form then shows the choice, as the Barcelona check below reads.
        SelectDistributionActivity picker = start(SelectDistributionActivity.class, next(from, SelectDistributionActivity.class));
        ListView list = (ListView) picker.findViewById(R.id.distribution_list);
        click(list.getAdapter().getView(i, null, list));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        addAddress("11");
        // A token the server no longer takes lists nothing and says so.
        UserManager.getInstance().saveToken("expired");
        AddressManageActivity refused = start(AddressManageActivity.class, new Intent());
        toast(refused.getString(R.string.network_anomaly));
        // The real token is put back so the second screen lists the address posted above.
        UserManager.getInstance().saveToken(token);
        AddressManageActivity manage = start(AddressManageActivity.class, new Intent());
        ListView list = (ListView) manage.findViewById(R.id.elv_address);
        await(() -> list.getChildCount() == 1);
        click(manage.findViewById(R.id.add_address));
        Intent addIntent = shadowOf(manage).getNextStartedActivityForResult().intent;
        AddAddressActivity add = start(AddAddressActivity.class, addIntent);
        click(add.findViewById(R.id.tv_save_address));
        // Saving checks the fields in a fixed order, one toast at a time: surname, nation, city,
        // area, then area code, as the following steps show.
        assertEquals(add.getString(R.string.please_surname), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tv_surname)).setText("Ana");
        ((EditText) add.findViewById(R.id.tv_name)).setText("Ruiz");
        ((EditText) add.findViewById(R.id.tv_contact)).setText("600111222");
        click(add.findViewById(R.id.tv_save_address));
        assertEquals(add.getString(R.string.please_nation), ShadowToast.getTextOfLatestToast());
        // The area picker will not open before a nation is chosen and repeats the nation toast.
        click(add.findViewById(R.id.iv_choose));
        assertEquals(add.getString(R.string.please_nation), ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.iv_choose1));
        pick(add, 0);
        click(add.findViewById(R.id.iv_choose));
        pick(add, 1);
        assertEquals("Barcelona", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        // Picking the nation again clears the area. Once the city is typed, the next save asks for
        // the area, so nation and area are picked a second time.
        click(add.findViewById(R.id.iv_choose1));
        pick(add, 1);
        click(add.findViewById(R.id.tv_save_address));
        assertEquals(add.getString(R.string.please_city), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tv_city)).setText("Barcelona");
        click(add.findViewById(R.id.tv_save_address));
        assertEquals(add.getString(R.string.please_area), ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.iv_choose1));
        pick(add, 0);
        click(add.findViewById(R.id.iv_choose));
        pick(add, 1);
        ((EditText) add.findViewById(R.id.tv_detail_address)).setText("Rambla 2");
        click(add.findViewById(R.id.tv_save_address));
        assertEquals(add.getString(R.string.please_area_code), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.tv_area_code)).setText("08001");
        click(add.findViewById(R.id.tv_save_address));
        // The form closes itself after a successful save.
        await(add::isFinishing);
        // A third address is posted outside the screen, so the reload after the result must show
        // three rows.
        addAddress("13");

        // The form's result is handed back by hand, which makes the list screen load again.
        shadowOf(manage).receiveResult(addIntent, Activity.RESULT_OK, null);
        await(() -> list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
        // Row 1 is the address saved through the form.
        click(shownRow(list, 1).findViewById(R.id.iv_selcet));
        // Waits until the user record loads and the address listing has a default flag set
        // somewhere after the state_id 12 entry.
        await(() -> get("users/mine").has("id") && api("GET", "users/addresses", token, null).matches(".*\"state_id\":12,.*\"default\":true.*"));
        for (int i = 0; i < 3; i++) {
            // Only the new default row shows the selected icon; every row keeps the address cover
            // icon.
            assertEquals(i == 1 ? R.mipmap.ic_select : R.mipmap.ic_select_normal, shownPicture(shownRow(list, i).findViewById(R.id.iv_selcet)));
            assertEquals(R.mipmap.ic_address, shownPicture(shownRow(list, i).findViewById(R.id.iv_cover)));
        }

        click(shownRow(list, 1).findViewById(R.id.iv_edit));
        // Edit opens the same form, filled from the chosen address.
        AddAddressActivity edit = start(AddAddressActivity.class, shadowOf(manage).getNextStartedActivityForResult().intent);
        assertEquals("Rambla 2", ((EditText) edit.findViewById(R.id.tv_detail_address)).getText().toString());
        ((EditText) edit.findViewById(R.id.tv_detail_address)).setText("Rambla 3");
        click(edit.findViewById(R.id.tv_save_address));
        // Waits on the server, since the list is not reloaded here.
        await(() -> api("GET", "users/addresses", token, null).contains("Rambla 3"));

        // Deleting asks for confirmation; afterwards the two addresses posted through the API
        // remain, in the order they were added.
        click(shownRow(list, 1).findViewById(R.id.iv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> list.getChildCount() == 2);
        assertTrue(((TextView) shownRow(list, 0).findViewById(R.id.tv_area)).getText().toString().contains("Madrid"));
        assertTrue(((TextView) shownRow(list, 1).findViewById(R.id.tv_area)).getText().toString().contains("Valencia"));
        // No address with the form's street, edited or not, is left on the server.
        assertFalse(api("GET", "users/addresses", token, null).contains("Rambla"));
    }

    @Test
    public void cardsAreAddedWithTheExpiryPickerAndPickedForAnOrder() {
        BankManageActivity manage = start(BankManageActivity.class, new Intent());
        click(manage.findViewById(R.id.rl_add_bank));
        AddBankActivity add = start(AddBankActivity.class, next(manage, AddBankActivity.class));
        ((EditText) add.findViewById(R.id.et_cardholder_name)).setText("Ana Ruiz");
        ((EditText) add.findViewById(R.id.et_car_code)).setText("4111111111111112");
        // Without an expiry the save is refused with a toast.
        click(add.findViewById(R.id.tv_save_bank));
        assertEquals(add.getString(R.string.input_timeout), ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.rl_timeout));
        Dialog expiry = ShadowDialog.getLatestDialog();
        // Accepting the dialog without changes fills the field with its default date in MM/YYYY
        // form.
        click(expiry.findViewById(android.R.id.button1));
        String chosen = ((TextView) add.findViewById(R.id.et_timeout)).getText().toString();
        assertTrue(chosen, chosen.matches("\\d\\d/\\d{4}"));
        ((EditText) add.findViewById(R.id.et_security_code)).setText("123");
        click(add.findViewById(R.id.tv_save_bank));
        // A number that is not accepted keeps the form open and shows this message.
        toast("Card number is not valid");
        ((EditText) add.findViewById(R.id.et_car_code)).setText("4111111111111111");
        click(add.findViewById(R.id.tv_save_bank));
        await(add::isFinishing);
        // The saved card appears on the server by its last four digits.
        assertTrue(api("GET", "credit_cards/mine", token, null).contains("\"last_digits\":\"1111\""));
        BankManageActivity again = start(BankManageActivity.class, new Intent());
        ListView owned = (ListView) again.findViewById(R.id.elv_banks);
        // A new card starts unselected, and tapping its icon switches it to selected.
        assertEquals(R.mipmap.ic_select_normal, shownPicture(shownRow(owned, 0).findViewById(R.id.iv_selcet)));
        click(shownRow(owned, 0).findViewById(R.id.iv_selcet));
        await(() -> shownPicture(shownRow(owned, 0).findViewById(R.id.iv_selcet)) == R.mipmap.ic_select);
        // A reload empties the list for the list to see, before the rows come back.
        again.getBanks();
        // Right after getBanks, the ListView's own count matches the adapter, so the list was told
        // about the emptied data before the rows come back.
        assertEquals(owned.getAdapter().getCount(), owned.getCount());
        await(() -> owned.getCount() == 1);

        SelectBankActivity select = start(SelectBankActivity.class, new Intent());
        ListView cards = (ListView) select.findViewById(R.id.elv_banks);
        await(() -> cards.getAdapter().getCount() == 1);
        // performItemClick goes through the list's item listener, as a tap on the row would.
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
        cards.getAdapter().getView(0, null, cards);
        assertTrue(select.isFinishing());
        // Picking a card finishes the screen with result code 1005, the code the order screen is
        // handed later.
        assertEquals(1005, shadowOf(select).getResultCode());
    }

    OrderActivity checkout() {
        OrderActivity order = start(OrderActivity.class, new Intent());
        // The goods total fills in once the cart arrives, and the tests read prices and shipments
        // only after that.
        await(() -> ((TextView) order.findViewById(R.id.tv_goods_money)).getText().length() > 0);
        return order;
    }

    @Test
    public void checkoutRefusesWithoutAddressOrUnderMinimumAndPaysByCard() {
        // A single line that stays under the order minimum, as the refusal below shows.
        buy(102, 2);
        OrderActivity order = checkout();
        // Online card payment is the default choice, and freight insurance starts at €0.00.
        assertEquals(R.mipmap.ic_select, shownPicture(order.findViewById(R.id.iv_online_pay)));
        ViewGroup insurance = (ViewGroup) order.findViewById(R.id.ll_freight_insurance);
        assertEquals(order.getString(R.string.freight_insurance), ((TextView) insurance.getChildAt(0)).getText().toString());
        assertEquals("€0.00", ((TextView) insurance.getChildAt(1)).getText().toString());
        // With no saved address, the screen shows its empty-address row and refuses to go on.
        await(() -> order.findViewById(R.id.tv_empty_address).isShown());
        click(order.findViewById(R.id.tv_go_payment));
        assertEquals(order.getString(R.string.please_order_address), ShadowToast.getTextOfLatestToast());

        addAddress("12");
        addAddress("13");
        click(order.findViewById(R.id.ll_address));
        Intent choose = shadowOf(order).getNextStartedActivityForResult().intent;
        SelectAddressActivity select = start(SelectAddressActivity.class, choose);
        ListView list = (ListView) select.findViewById(R.id.elv_address);
        await(() -> list.getAdapter().getCount() == 2);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.rl_item));
        await(select::isFinishing);
        // The picker has finished, but its result must be passed on by hand so the order screen
        // loads the chosen address and its one shipment.
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, null);
        LinearLayout shipments = (LinearLayout) order.findViewById(R.id.checkout_shipments_linear_layout);
        await(() -> shipments.getChildCount() == 1);
        click(order.findViewById(R.id.tv_go_payment));
        // The address check now passes, and the total under the minimum is what stops checkout.
        assertEquals(order.getString(R.string.min_money), ShadowToast.getTextOfLatestToast());

        // Cash on delivery, picked in Madrid, gives way to the card where it is not offered.
        addAddress("11");
        click(order.findViewById(R.id.ll_address));
        choose = shadowOf(order).getNextStartedActivityForResult().intent;
        SelectAddressActivity madrid = start(SelectAddressActivity.class, choose);
        ListView three = (ListView) madrid.findViewById(R.id.elv_address);
        await(() -> three.getAdapter().getCount() == 3);
        // Row 2 is the address just added; choosing it brings up the cash-on-delivery row, which
        // is then picked.
        click(three.getAdapter().getView(2, null, three).findViewById(R.id.rl_item));
        await(madrid::isFinishing);
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, null);
        await(() -> order.findViewById(R.id.rl_offline_delivery).isShown());
        click(order.findViewById(R.id.iv_offline_delivery));

        // A second line lifts the total past the minimum, and picking row 1 next moves the order
        // to an address where cash on delivery is not offered.
        buy(103, 2);
        click(order.findViewById(R.id.ll_address));
        choose = shadowOf(order).getNextStartedActivityForResult().intent;
        select = start(SelectAddressActivity.class, choose);
        ListView again = (ListView) select.findViewById(R.id.elv_address);
        await(() -> again.getAdapter().getCount() == 3);
        click(again.getAdapter().getView(1, null, again).findViewById(R.id.rl_item));
        await(select::isFinishing);
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, null);
        await(() -> ((TextView) order.findViewById(R.id.tv_area)).getText().toString().startsWith("Valencia"));
        // Changing the address keeps a single shipment, and the goods total now covers both lines.
        assertEquals(1, shipments.getChildCount());
        assertEquals("€29.60", ((TextView) order.findViewById(R.id.tv_goods_money)).getText().toString());

        // Card payment is selected again, so without a card checkout asks for one.
        assertEquals(R.mipmap.ic_select, shownPicture(order.findViewById(R.id.iv_online_pay)));
        click(order.findViewById(R.id.tv_go_payment));
        assertEquals(order.getString(R.string.please_select_bank), ShadowToast.getTextOfLatestToast());
        // A card posted through the API becomes the only row in the card picker.
        api("POST", "credit_cards", token, "{\"credit_card\":{\"number\":\"5555555555554444\",\"name\":\"Ana\",\"cvv\":\"123\",\"year\":\"2099\",\"month\":\"12\"}}");
        click(order.findViewById(R.id.rl_online_pay));
        Intent bank = shadowOf(order).getNextStartedActivityForResult().intent;
        SelectBankActivity cards = start(SelectBankActivity.class, bank);
        ListView cardList = (ListView) cards.findViewById(R.id.elv_banks);
        await(() -> cardList.getAdapter().getCount() == 1);
        cardList.performItemClick(cardList.getAdapter().getView(0, null, cardList), 0, 0);
        cardList.getAdapter().getView(0, null, cardList);
        // The picker's result code and intent are passed back by hand; the order screen shows the
        // card masked down to its last four digits.
        shadowOf(order).receiveResult(bank, 1005, shadowOf(cards).getResultIntent());
        assertEquals("****  4444", ((TextView) order.findViewById(R.id.tv_card_id)).getText().toString());
        click(order.findViewById(R.id.rl_online_pay));
        // Reopening the picker marks the chosen card as selected.
        SelectBankActivity picked = start(SelectBankActivity.class, shadowOf(order).getNextStartedActivityForResult().intent);
        assertEquals(R.mipmap.ic_select, shownPicture(shownRow((ListView) picked.findViewById(R.id.elv_banks), 0).findViewById(R.id.iv_selcet)));
        // The number is read before paying, so the finished order can be looked up afterwards.
        String number = cartNumber();
        click(order.findViewById(R.id.tv_go_payment));
        // Card payment goes on in the web view while the order screen closes, and the server then
        // reports the order complete.
        next(order, WebViewActivity.class);
        assertTrue(order.isFinishing());
        assertEquals("complete", get("orders/" + number + ".json").get("state").getAsString());
    }

    /**
     * Shared path for the offline ways to pay. payIcon picks the method, screen is the payment
     * screen expected, and method is its id in the intent. credit says whether the user holds
     * store credit, so the balance toggle is accepted and not refused.
     */
    void payOffline(int payIcon, Class<? extends Activity> screen, int method, boolean credit) {
        addAddress("11");
        buy(101, 1);
        String number = cartNumber();
        // The ship address is set on the server before the screen opens, so the order screen loads
        // with an address where offline delivery is offered.
        api("PUT", "checkouts/" + number + ".json", token, "{\"order\":{\"ship_address_attributes\":{\"firstname\":\"Ana\",\"lastname\":\"Ruiz\",\"phone\":\"6\","
                + "\"address1\":\"Calle 1\",\"city\":\"Madrid\",\"zipcode\":\"28001\",\"country_id\":\"1\",\"state_id\":\"11\"}}}");
        OrderActivity order = checkout();
        await(() -> order.findViewById(R.id.rl_offline_delivery).isShown());
        // The balance toggle either turns store credit on or, with no credit, is refused with a
        // toast.
        click(order.findViewById(R.id.iv_balance_pay));
        if (!credit) {
            assertEquals(order.getString(R.string.balance_deficiency), ShadowToast.getTextOfLatestToast());
        }
        click(order.findViewById(payIcon));
        click(order.findViewById(R.id.tv_go_payment));
        Intent pay = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), pay.getComponent().getClassName());
        // The payment screen gets the method id and whether store credit is used; the defaults 0
        // and false would show up a missing extra.
        assertEquals(method, pay.getIntExtra("paymentMethodId", 0));
        assertEquals(credit, pay.getBooleanExtra("isBalance", false));
        Activity payScreen = start(screen, pay);
        // Confirming on the payment screen finishes it and the order screen behind it.
        click(payScreen.findViewById(R.id.tv_okay));
        await(payScreen::isFinishing);
        assertTrue(order.isFinishing());
        JsonObject paid = get("orders/" + number + ".json");
        assertEquals("complete", paid.get("state").getAsString());
        // Store credit counts as a payment of its own, so using it adds a second entry.
        assertEquals(credit ? 2 : 1, paid.getAsJsonArray("payments").size());
    }

    @Test
    public void cashOnDeliveryInMadridUsesStoreCredit() {
        // Gives this user, found by phone, 5 of store credit; the €0.00 total afterwards shows it
        // was all spent on the order.
        server().shop.addStoreCredit(get("users/mine").get("phone").getAsString(), 5);
        payOffline(R.id.iv_offline_delivery, CashPayActivity.class, 4, true);
        assertEquals("€0.00", get("users/store_credits").get("total").getAsString());
    }

    @Test
    public void bankTransferCompletesWithoutCredit() {
        // Method 7 goes through the transfer screen with no store credit, so the balance toggle is
        // refused.
        payOffline(R.id.iv_offline_pay, TransferPayActivity.class, 7, false);
    }

    @Test
    public void ordersListDetailAllGoodsBuyAgainAndSuccessPage() {
        addAddress("11");
        buy(101, 2);
        buy(103, 1);
        buy(105, 1);
        buy(102, 1);
        String number = cartNumber();
        api("PUT", "checkouts/" + number + ".json", token, "{\"order\":{\"ship_address_attributes\":{\"firstname\":\"Ana\",\"lastname\":\"Ruiz\",\"phone\":\"6\","
                + "\"address1\":\"Calle 1\",\"city\":\"Madrid\",\"zipcode\":\"28001\",\"country_id\":\"1\",\"state_id\":\"11\"}}}");
        // Paying with method 7 and no store credit through the API completes the order, so the
        // list opens on one finished order.
        api("PUT", "checkouts/" + number, token, "{\"order\":{\"channel\":\"android\",\"use_store_credit\":0,\"payments_attributes\":[{\"payment_method_id\":\"7\"}]}}");

        MyOrderActivity orders = start(MyOrderActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.plv_listview)).getRefreshableView();
        await(() -> list.getAdapter().getCount() == 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals(orders.getString(R.string.order_state_complete), ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        click(row.findViewById(R.id.rl_item));
        OrderDetailActivity detail = start(OrderDetailActivity.class, next(orders, OrderDetailActivity.class));
        await(() -> ((TextView) detail.findViewById(R.id.tv_together)).getText().length() > 0);
        // The detail screen lists three goods while the full list below has four, so the rest sits
        // behind the more row.
        assertEquals(3, ((ListView) detail.findViewById(R.id.elv_goods)).getAdapter().getCount());
        assertEquals(detail.getString(R.string.pay_state_checkout), ((TextView) detail.findViewById(R.id.tv_pay_state)).getText().toString());
        click(detail.findViewById(R.id.tv_change_pay));
        // Tapping the change-pay label toasts the label's own text.
        assertEquals(ShadowToast.getTextOfLatestToast(), ((TextView) detail.findViewById(R.id.tv_change_pay)).getText().toString());
        click(detail.findViewById(R.id.rl_more));
        AllGoodsActivity all = start(AllGoodsActivity.class, next(detail, AllGoodsActivity.class));
        ListView goods = ((PullToRefreshListView) all.findViewById(R.id.plv_listview)).getRefreshableView();
        assertEquals(4, goods.getAdapter().getCount());
        // Adding row 1 to the cart puts variant 103 into the new cart, which the server check
        // confirms.
        click(goods.getAdapter().getView(1, null, goods).findViewById(R.id.add_shopping_cart));
        toast(all.getString(R.string.add_cart_succeed));
        assertTrue(api("GET", "orders/cart", token, null).contains("\"variant_id\":103"));

        // The order is read into the app's response type with Gson and passed as the "order"
        // extra, from which the success page takes the number.
        ShoppingCartResponse order = new com.google.gson.Gson().fromJson(api("GET", "orders/" + number + ".json", token, null), ShoppingCartResponse.class);
        OrderSucceedActivity succeed = start(OrderSucceedActivity.class, new Intent().putExtra("order", order));
        assertTrue(((TextView) succeed.findViewById(R.id.tv_order_number)).getText().toString().contains(number));
        ((QuadatroApplication) succeed.getApplication()).addActivityPool(orders);
        // The order list was put into the application's pool just above, so the home button on the
        // success page finishes it.
        click(succeed.findViewById(R.id.ll_car_home));
        assertTrue(orders.isFinishing());
    }
}
