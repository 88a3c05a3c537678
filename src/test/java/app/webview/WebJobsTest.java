/*
 * Opens the cart and order history pages from the toolbar and checks both directions of the web
 * link. One direction is the form the WebViewFragment posts, read through the PostingWebView
 * shadow. The other is the messages a page sends to the AppBridge JavaScript interface.
 * openMenuList walks from delivery address input through the store list to a store's menu list,
 * and pageSays delivers a message as the page's script would; other test classes reuse both
 * helpers.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.receipt.ReceiptActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractDeliveryInputAddrBinding;
import app.delivery.search.DeliveryInputAddrFragment;
import app.menu.MenuListFragment;
import ui.storelist.StoreListFragment;
import testsupport.AppTest;
import testsupport.PostingWebView;

/** Cart and order history: the web pages the toolbar opens, and the messages those pages send. */
@Config(shadows = PostingWebView.class)
public class WebJobsTest extends AppTest {

    @Test
    public void cartPostsStoreAndAddressAndPageMessageLeadsBackToMenus() throws Exception {
        // Store S002 and the 테헤란로 address checked below come from the choices openMenuList makes.
        SubActivity sub = openMenuList();

        sub.findViewById(R.id.sub_activity_cart).performClick();
        idle();
        WebViewFragment web = (WebViewFragment) shown(sub);
        Map<String, String> form = postedForm(web);
        assertTrue(posted(web).url.endsWith("/dlvOrder/cartList.do"));
        assertEquals("1001", form.get("regIntNum"));
        assertEquals("S002", form.get("storeCd"));
        assertEquals("서울 강남구 테헤란로 152", form.get("address"));
        assertEquals("12층", form.get("addressDetail"));
        assertEquals("서울 강남구 역삼동 737", form.get("addressGroundNum"));
        assertEquals("37.5000", form.get("latitude"));
        // The coordinates are posted as text with four decimals.
        assertEquals("127.0364", form.get("longitude"));

        // app::goBack leaves the web page, and the menu list underneath is shown again.
        pageSays(web, "app::goBack");
        waitUntil(() -> shown(sub) instanceof MenuListFragment);
    }

    /** From the order history page: a receipt message opens the receipt at its address; the address message asks, then opens address input. */
    @Test
    public void historyPageMessagesOpenReceiptAndAddressInput() throws Exception {
        SubActivity sub = openDelivery(1001, "GOLD", "김민준");
        sub.findViewById(R.id.sub_activity_history).performClick();
        idle();
        WebViewFragment history = (WebViewFragment) shown(sub);

        // A message without the "::" separator names no action and is ignored.
        Dialog before = ShadowDialog.getLatestDialog();
        pageSays(history, "goSearchAddress");
        // The latest dialog is the same one as before, so the message opened nothing.
        assertSame(before, ShadowDialog.getLatestDialog());

        String receiptPage = server.baseUrl() + "/web/dlvOrder/orderView.do?orderNo=D2405010001";
        // The text after the second :: is the receipt address, which ReceiptActivity loads
        // unchanged.
        pageSays(history, "app::openReceipt::" + receiptPage);
        ReceiptActivity receipt = followStartedActivity(sub);
        assertEquals(receiptPage, shadowOf((WebView) receipt.findViewById(R.id.receipt_webview)).getLastLoadedUrl());

        pageSays(history, "app::goSearchAddress");
        // goSearchAddress first asks in a dialog; agreeing opens the address input.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        waitUntil(() -> shown(sub) instanceof DeliveryInputAddrFragment);
    }

    // ------------------------------------------------------------------ helpers

    /** Main → delivery → the member's earlier address (테헤란로 152, 12층) → its store → that store's menu list. */
    public static SubActivity openMenuList() {
        SubActivity sub = openDelivery(1001, "GOLD", "김민준");

        AbstractDeliveryInputAddrBinding input = DataBindingUtil.getBinding(shown(sub).requireView());
        // Once the member's addresses load, the input lists two rows; row 1 is the earlier address
        // that the cart form later posts.
        waitUntil(() -> input.recyclerView.getAdapter() != null && input.recyclerView.getAdapter().getItemCount() == 2);
        row(input.recyclerView, 1).performClick();
        idle();
        // The search button looks for stores around the chosen address and shows the store list.
        input.searchButton.performClick();
        waitUntil(() -> shown(sub) instanceof StoreListFragment);

        RecyclerView stores = shown(sub).requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        // Row 0 is the store whose code, S002, the cart form posts.
        row(stores, 0).performClick();
        waitUntil(() -> shown(sub) instanceof MenuListFragment);
        return sub;
    }

    /** A page's message, as the page's script hands it to the app's JavaScript bridge. */
    public static void pageSays(Fragment webFragment, String message) throws Exception {
        pageSays(first(webFragment.requireView(), WebView.class), message);
    }

    public static void pageSays(WebView webView, String message) throws Exception {
        // Reads the object the app registered under the name AppBridge, which the shadow records
        // when the interface is added.
        Object bridge = ((ShadowWebView) Shadow.extract(webView)).getJavascriptInterface("AppBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        // The bridge's class need not be public, and reflection refuses to call even a public
        // method of a non-public class unless it is made accessible.
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
        // Work the bridge posts to the main looper runs before the caller checks the outcome.
        idle();
    }
}
