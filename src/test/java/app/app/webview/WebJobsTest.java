package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.menu.MenuListFragment;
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
        assertEquals("S001", form.get("storeCd"));
        assertEquals("서울 종로구 세종대로 172", form.get("address"));
        assertEquals("5층 501호", form.get("addressDetail"));

        pageSays(web, "app::goBack");
        idle();
        assertTrue(shown(sub) instanceof MenuListFragment);
    }

    // ------------------------------------------------------------------ helpers

    /** Main → delivery → the member's earlier address → its store → that store's menu list. */
    static SubActivity openMenuList() {
        permissionGuideConfirmed();
        loggedIn(1001, "GOLD", "김민준");
        MainActivity main = startMain();
        main.findViewById(R.id.delivery_layout).performClick();
        SubActivity sub = followStartedActivity(main);
        idle();

        RecyclerView earlier = first(shown(sub).requireView(), RecyclerView.class);
        waitUntil(() -> earlier.getAdapter() != null && earlier.getAdapter().getItemCount() > 0);
        idle();
        earlier.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        first(shown(sub).requireView(), Button.class).performClick();
        waitUntil(() -> !(shown(sub) instanceof app.delivery.search.DeliveryInputAddrFragment));

        RecyclerView stores = first(shown(sub).requireView(), RecyclerView.class);
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        idle();
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(shown(sub) instanceof MenuListFragment);
        return sub;
    }

    static Fragment shown(SubActivity sub) {
        return sub.getSupportFragmentManager().findFragmentById(R.id.fragment_layout_sub);
    }

    static <T extends View> T first(View root, Class<T> type) {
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
    static void pageSays(Fragment webFragment, String message) throws Exception {
        WebView webView = first(webFragment.requireView(), WebView.class);
        Object bridge = ((ShadowWebView) Shadow.extract(webView)).getJavascriptInterface("AppBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
        idle();
    }

    static PostingWebView posted(Fragment webFragment) {
        PostingWebView shadow = Shadow.extract(first(webFragment.requireView(), WebView.class));
        assertNotNull("nothing was posted", shadow.url);
        return shadow;
    }

    static Map<String, String> postedForm(Fragment webFragment) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : posted(webFragment).body.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    /** Robolectric's WebView does not keep what postUrl sends; this one records the address and body. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        public String url;
        public String body;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            this.body = new String(postData, StandardCharsets.UTF_8);
        }
    }
}
