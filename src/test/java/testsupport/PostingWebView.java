package testsupport;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric's WebView neither keeps what postUrl sends nor loads pages. This one records the
 * address and body, fetches the page from the server as the engine would, and reports a content
 * height for it (24 px a block element) the way an engine reports a laid-out page.
 */
@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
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
            // Writing a body with doOutput set makes the request a POST.
            http.getOutputStream().write(postData);
            try (InputStream in = http.getInputStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // A failed fetch leaves an empty page, whose height is 0.
            page = "";
        }
    }

    @Implementation
    protected int getContentHeight() {
        // Splitting gives one more piece than there are tags, hence the minus 24. Two <p> tags
        // give 3 pieces: 24 × 3 − 24 = 48. Limit -1 keeps the trailing pieces, so a tag at the
        // very end still counts.
        return 24 * page.split("<(p|li|h1|dt|dd)[ >]", -1).length - 24;
    }
}
