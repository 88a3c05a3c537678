/*
 * Robolectric tests drive the delivery flow inside a SubActivity that openDelivery opens for a
 * given member: the address input screen, the address search screen and the store list that
 * follows. Search results come from a keyword call for places and an address call, merged into one
 * list and paged by scrolling. Tests that add rows to server.data() take them off again in a
 * finally block. The helpers read each screen's binding from the shown fragment and build place
 * and address JSON with the field names the server data uses.
 */
package app.delivery.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.StoreData;
import com.kr.hollyscoffee.ui.common.SubActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.databinding.AbstractDeliveryInputAddrBinding;
import app.databinding.DeliverySearchAddrBinding;
import app.menu.MenuListFragment;
import testsupport.AppTest;
import ui.storelist.StoreListFragment;

/** Delivery address (entered, earlier or searched) and the store list that delivers to it. */
public class DeliveryJobsTest extends AppTest {

    // ---------------------------------------------------------------- delivery address

    @Test
    public void searchedAddressReturnsToInputScreenAndOnToStoreList() {
        SubActivity sub = openDelivery(1001, "GOLD", "회원1001");
        assertTrue(shown(sub) instanceof DeliveryInputAddrFragment);

        // btn_search replaces the input screen with the search screen.
        sub.findViewById(R.id.btn_search).performClick();
        idle();
        DeliverySearchAddrBinding search = searchScreen(sub);
        RecyclerView results = searchFor(search, "세종대로");
        // One place (keyword call) and one address (address call) name this road.
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
        // Row 1 is the address-call row; choosing it returns to the input screen with its road
        // address in resultText.
        row(results, 1).performClick();
        waitUntil(() -> shown(sub) instanceof DeliveryInputAddrFragment);

        AbstractDeliveryInputAddrBinding input = DataBindingUtil.getBinding(shown(sub).requireView());
        assertEquals("서울 종로구 세종대로 172", input.resultText.getText().toString());
        input.addressInput.setText("3층");
        idle();
        input.searchButton.performClick();
        // With an address and a detail set, searchButton opens the store list.
        waitUntil(() -> shown(sub) instanceof StoreListFragment);

        RecyclerView stores = storeList(sub);
        waitUntil(() -> stores.getAdapter() != null);
        // Stores that deliver within 5 km of 세종대로 172, nearest first.
        assertEquals(2, stores.getAdapter().getItemCount());
        assertTrue(text(row(stores, 0)).contains("광화문점"));
        // The distance in metres, as the "%dm" label reads it (4.88 km once showed as "5m").
        assertTrue(texts(row(stores, 0)).contains("45m"));
        // The second store is 4880 metres away, still inside the 5 km range.
        assertTrue(texts(row(stores, 1)).contains("4880m"));
    }

    @Test
    public void emptySearchWordIsRefused() {
        SubActivity sub = openDelivery(1001, "GOLD", "회원1001");
        sub.findViewById(R.id.btn_search).performClick();
        idle();
        RecyclerView results = searchFor(searchScreen(sub), "");

        // An empty word only shows the validation toast; no search runs and the list stays empty.
        assertEquals(sub.getString(R.string.delivery_search_address_validation), ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());
    }

    /** Keyword rows first, then address rows; rows without a road address are left out; none at all is shown as empty. */
    @Test
    public void searchMergesPlacesAndAddressesAndShowsEmptyResult() {
        JsonArray places = server.data().getAsJsonArray("places");
        // A place whose road address is empty, which the search leaves out, so the word still
        // gives four rows.
        JsonObject noRoad = place("강남 포장마차", "서울 강남구 역삼동 1", "");
        places.add(noRoad);
        try {
            SubActivity sub = openDelivery(1001, "GOLD", "회원1001");
            sub.findViewById(R.id.btn_search).performClick();
            idle();
            DeliverySearchAddrBinding search = searchScreen(sub);

            RecyclerView results = searchFor(search, "강남");
            // Two keyword rows come first, then two address rows, told apart by their zone
            // numbers.
            waitUntil(() -> results.getAdapter().getItemCount() == 4);
            assertTrue(text(row(results, 0)).contains("강남역 2호선"));
            assertTrue(text(row(results, 1)).contains("강남파이낸스센터"));
            assertTrue(text(row(results, 2)).contains("06232"));
            assertTrue(text(row(results, 3)).contains("06236"));

            // Only the address call finds a lot number: its rows count, so nothing is "not found".
            ShadowToast.reset();
            searchFor(search, "역삼동 825");
            waitUntil(() -> results.getAdapter().getItemCount() == 1);
            assertEquals(null, ShadowToast.getTextOfLatestToast());

            // A word neither call matches shows the not-found toast, empties and hides the list,
            // and shows addrSearchLayout.
            searchFor(search, "부산");
            waitUntil(() -> sub.getString(R.string.delivery_address_search_not_list).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, results.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, search.addrSearchLayout.getVisibility());
            assertEquals(View.GONE, results.getVisibility());
        } finally {
            places.remove(noRoad);
        }
    }

    /** 15 a page from each call; scrolling to the last row fetches the next page until both calls end. */
    @Test
    public void scrollingToLastRowLoadsNextPagesUntilBothSourcesEnd() {
        JsonArray places = server.data().getAsJsonArray("places");
        JsonArray addresses = server.data().getAsJsonArray("addresses");
        int placeCount = places.size(), addressCount = addresses.size();
        // Twenty places and 32 addresses are added; at 15 a page from each call, page 1 is 15 + 15
        // = 30 rows, places first, so the first address, zone 99101, is row 15.
        for (int n = 1; n <= 20; n++) places.add(place("테스트동 카페 " + n, "서울 테스트구 테스트동 " + n, "서울 테스트구 테스트로 " + n));
        for (int n = 1; n <= 32; n++) addresses.add(address("서울 테스트구 테스트동 " + (100 + n), "서울 테스트구 테스트대로 " + n, "99" + (100 + n)));
        try {
            SubActivity sub = openDelivery(1001, "GOLD", "회원1001");
            sub.findViewById(R.id.btn_search).performClick();
            idle();
            RecyclerView results = searchFor(searchScreen(sub), "테스트동");
            waitUntil(() -> results.getAdapter().getItemCount() == 30);
            assertTrue(text(row(results, 14)).contains("테스트동 카페 15"));
            assertTrue(text(row(results, 15)).contains("99101"));

            // Reaching row 29, the last row of page 1, asks both calls for the next page.
            row(results, 29);
            // Page 2: the last 5 places and 15 more addresses.
            waitUntil(() -> results.getAdapter().getItemCount() == 50);
            assertTrue(text(row(results, 30)).contains("테스트동 카페 16"));

            // Page 2 gave only 5 of the 20 places, ending them; the addresses make 15 + 15 + 2 =
            // 32, so page 3 brings the total to 52.
            row(results, 49);
            // Page 3: only the address call goes on; the places, already ended, are not added again.
            waitUntil(() -> results.getAdapter().getItemCount() == 52);
            assertTrue(text(row(results, 51)).contains("99132"));

            // Both calls have ended, so reaching the last row again fetches nothing and the count
            // stays 52.
            row(results, 51);
            pause(300);
            assertEquals(52, results.getAdapter().getItemCount());
        } finally {
            while (places.size() > placeCount) places.remove(places.size() - 1);
            while (addresses.size() > addressCount) addresses.remove(addresses.size() - 1);
        }
    }

    // ---------------------------------------------------------------- delivery store list

    @Test
    public void earlierAddressListsDeliveringStoresAndStoreOpensMenuList() {
        SubActivity sub = openDelivery(1001, "GOLD", "회원1001");
        RecyclerView earlier = inputScreen(sub).recyclerView;
        // The member's two earlier delivery addresses.
        waitUntil(() -> earlier.getAdapter() != null && earlier.getAdapter().getItemCount() == 2);
        // Row 1 is the earlier address whose detail, 12층, fills addressInput.
        row(earlier, 1).performClick();
        idle();
        AbstractDeliveryInputAddrBinding input = inputScreen(sub);
        assertEquals("12층", input.addressInput.getText().toString());
        input.searchButton.performClick();
        waitUntil(() -> shown(sub) instanceof StoreListFragment);

        RecyclerView stores = storeList(sub);
        waitUntil(() -> stores.getAdapter() != null);
        // One store delivers there; tapping it opens MenuListFragment with its code, road address
        // and the chosen detail in the storeData argument.
        assertEquals(1, stores.getAdapter().getItemCount());
        row(stores, 0).performClick();
        idle();

        Fragment menu = shown(sub);
        assertTrue(menu instanceof MenuListFragment);
        StoreData store = (StoreData) menu.requireArguments().getSerializable("storeData");
        assertEquals("S002", store.getStoreCd());
        assertEquals("서울 강남구 테헤란로 152", store.getRoadAddress());
        assertEquals("12층", store.getAddressDetail());
    }

    @Test
    public void closedStoreDoesNotOpen() {
        // Member 1002 has one earlier address, and its store list starts with a store not open
        // now.
        SubActivity sub = openDelivery(1002, "SILVER", "회원1002");
        RecyclerView earlier = inputScreen(sub).recyclerView;
        waitUntil(() -> earlier.getAdapter() != null && earlier.getAdapter().getItemCount() == 1);
        row(earlier, 0).performClick();
        idle();
        inputScreen(sub).searchButton.performClick();
        waitUntil(() -> shown(sub) instanceof StoreListFragment);

        RecyclerView stores = storeList(sub);
        waitUntil(() -> stores.getAdapter() != null);
        // 홍대입구점 (nearest) is not open now.
        assertTrue(text(row(stores, 0)).contains("홍대입구점"));
        row(stores, 0).performClick();
        idle();
        // Tapping a closed store leaves the store list shown.
        assertTrue(shown(sub) instanceof StoreListFragment);
    }

    // ---------------------------------------------------------------- helpers

    private static AbstractDeliveryInputAddrBinding inputScreen(SubActivity sub) {
        // Asserting the fragment type first makes a wrong screen fail here rather than later, when
        // the binding is used.
        Fragment f = shown(sub);
        assertTrue(f instanceof DeliveryInputAddrFragment);
        return DataBindingUtil.getBinding(f.requireView());
    }

    private static DeliverySearchAddrBinding searchScreen(SubActivity sub) {
        Fragment f = shown(sub);
        assertTrue(f instanceof DeliverySearchFragment);
        return DataBindingUtil.getBinding(f.requireView());
    }

    private static RecyclerView storeList(SubActivity sub) {
        return shown(sub).requireView().findViewById(R.id.recyclerView);
    }

    /** Types the word and presses the keyboard's search key. */
    private static RecyclerView searchFor(DeliverySearchAddrBinding search, String word) {
        // Sets the word and sends IME_ACTION_SEARCH as the keyboard would; idle after each lets
        // the listeners and server calls run.
        search.etAddr.setText(word);
        idle();
        search.etAddr.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return search.recyclerView;
    }

    private static JsonObject place(String name, String lot, String road) {
        JsonObject p = new JsonObject();
        // The id is 9 followed by the absolute hash of the name, so added places with distinct
        // names get distinct ids.
        p.addProperty("id", "9" + Math.abs(name.hashCode()));
        p.addProperty("place_name", name);
        p.addProperty("category_name", "음식점 > 카페");
        p.addProperty("address_name", lot);
        p.addProperty("road_address_name", road);
        // Every place and address built here has the same x and y.
        p.addProperty("x", "126.9768");
        p.addProperty("y", "37.5716");
        return p;
    }

    /**
     * The road address sits in a nested road object, whose zone_no is the text the paging test
     * finds rows by.
     */
    private static JsonObject address(String lot, String roadName, String zone) {
        JsonObject road = new JsonObject();
        road.addProperty("address_name", roadName);
        road.addProperty("road_name", "테스트대로");
        road.addProperty("zone_no", zone);
        JsonObject a = new JsonObject();
        a.addProperty("address_name", lot);
        a.addProperty("x", "126.9768");
        a.addProperty("y", "37.5716");
        a.add("road", road);
        return a;
    }
}
