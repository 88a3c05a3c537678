package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;
import com.kr.hollyscoffee.ui.receipt.ReceiptActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractDeliveryInputAddrBinding;
import app.delivery.search.DeliveryInputAddrFragment;
import app.menu.MenuListFragment;
import ui.storelist.StoreListFragment;
import testsupport.AppTest;

/** Cart and order history: the web pages the toolbar opens, and the messages those pages send. */
@Config(shadows = WebJobsTest.PostingWebView.class)
public class WebJobsTest extends AppTest {

    @Test
    public void cartPostsStoreAndAddressAndPageMessageLeadsBackToMenus() throws Exception {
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
        assertEquals("127.0364", form.get("longitude"));

        pageSays(web, "app::goBack");
        idle();
        assertTrue(shown(sub) instanceof MenuListFragment);
    }

    /** From the order history page: a receipt message opens the receipt at its address; the address message asks, then opens address input. */
    @Test
    public void historyPageMessagesOpenReceiptAndAddressInput() throws Exception {
        permissionGuideConfirmed();
        loggedIn(1001, "GOLD", "김민준");
        MainActivity main = startMain();
        main.findViewById(R.id.delivery_layout).performClick();
        SubActivity sub = followStartedActivity(main);
        idle();
        sub.findViewById(R.id.sub_activity_history).performClick();
        idle();
        WebViewFragment history = (WebViewFragment) shown(sub);

        // A message without the "::" separator names no action and is ignored.
        Dialog before = ShadowDialog.getLatestDialog();
        pageSays(history, "goSearchAddress");
        assertSame(before, ShadowDialog.getLatestDialog());

        String receiptPage = server.baseUrl() + "/web/dlvOrder/orderView.do?orderNo=D2405010001";
        pageSays(history, "app::openReceipt::" + receiptPage);
        ReceiptActivity receipt = followStartedActivity(sub);
        assertEquals(receiptPage, shadowOf((WebView) receipt.findViewById(R.id.receipt_webview)).getLastLoadedUrl());

        pageSays(history, "app::goSearchAddress");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        idle();
        assertTrue(shown(sub) instanceof DeliveryInputAddrFragment);
    }

    // ------------------------------------------------------------------ helpers

    /** Main → delivery → the member's earlier address (테헤란로 152, 12층) → its store → that store's menu list. */
    public static SubActivity openMenuList() {
        permissionGuideConfirmed();
        loggedIn(1001, "GOLD", "김민준");
        MainActivity main = startMain();
        main.findViewById(R.id.delivery_layout).performClick();
        SubActivity sub = followStartedActivity(main);
        idle();

        AbstractDeliveryInputAddrBinding input = DataBindingUtil.getBinding(shown(sub).requireView());
        waitUntil(() -> input.recyclerView.getAdapter() != null && input.recyclerView.getAdapter().getItemCount() == 2);
        row(input.recyclerView, 1).performClick();
        idle();
        input.searchButton.performClick();
        waitUntil(() -> shown(sub) instanceof StoreListFragment);

        RecyclerView stores = shown(sub).requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        row(stores, 0).performClick();
        idle();
        assertTrue(shown(sub) instanceof MenuListFragment);
        return sub;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Fragment shown(SubActivity sub) {
        return sub.getSupportFragmentManager().findFragmentById(R.id.fragment_layout_sub);
    }

    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A page's message, as the page's script hands it to the app's JavaScript bridge. */
    public static void pageSays(Fragment webFragment, String message) throws Exception {
        WebView webView = first(webFragment.requireView(), WebView.class);
        Object bridge = ((ShadowWebView) Shadow.extract(webView)).getJavascriptInterface("AppBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
        idle();
    }

    public static PostingWebView posted(Fragment webFragment) {
        PostingWebView shadow = Shadow.extract(first(webFragment.requireView(), WebView.class));
        assertNotNull("nothing was posted", shadow.url);
        return shadow;
    }

    public static Map<String, String> postedForm(Fragment webFragment) throws Exception {
        return form(posted(webFragment).body);
    }

    public static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    /**
     * Robolectric's WebView neither keeps what postUrl sends nor loads pages. This one records the
     * address and body, fetches the page from the server as the engine would, and reports a content
     * height for it (24 px a block element) the way an engine reports a laid-out page.
     */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        public String url;
        public String body;
        public String page = "";

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            this.body = new String(postData, StandardCharsets.UTF_8);
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                http.getOutputStream().write(postData);
                try (InputStream in = http.getInputStream()) {
                    page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                page = "";
            }
        }

        @Implementation
        protected int getContentHeight() {
            return 24 * page.split("<(p|li|h1|dt|dd)[ >]", -1).length - 24;
        }
    }
}
