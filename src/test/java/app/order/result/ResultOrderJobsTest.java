/*
 * Exercises the delivery order result screen, opened when the order history web page sends an
 * app:: message, and the receipt screen opened from it. Tests reach the history page through
 * openDelivery and the history button, then feed a message to the page with WebJobsTest.pageSays.
 * resultScreen asserts that ResultOrderFragment is shown and returns its data binding. Order state
 * lives in the server's shared JSON, so tests that change orderStateDiv restore it in finally. The
 * progress step is identified by the drawable resource the image was created from, and receipt
 * saving is checked through the DCIM folder, toasts and the media scanner shadow.
 */
package app.order.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.receipt.ReceiptActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import app.databinding.ResultOrderBinding;
import app.webview.WebJobsTest;
import app.webview.WebViewFragment;
import testsupport.AppTest;
import testsupport.PostingWebView;

/** Order result (from the order history page's message) and the receipt it opens. */
@Config(shadows = PostingWebView.class)
public class ResultOrderJobsTest extends AppTest {

    /**
     * The order number sent in each page message and expected back as the receipt form's orderNo.
     */
    private static final String ORDER = "D2405010001";

    // ---------------------------------------------------------------- order result

    @Test
    public void orderMessageOpensResultWithStoreMenusTimeAndStep() throws Exception {
        SubActivity sub = openDelivery(1001, "GOLD", "김민준");
        sub.findViewById(R.id.sub_activity_history).performClick();
        idle();
        WebViewFragment history = (WebViewFragment) shown(sub);
        // The history page is posted: its URL and form show it is the order list for member 1001.
        assertTrue(posted(history).url.endsWith("/dlvOrder/orderList.do"));
        assertEquals("1001", postedForm(history).get("regIntNum"));

        // An orderNumber message carrying ORDER switches the sub screen to the result fragment.
        WebJobsTest.pageSays(history, "app::orderNumber::" + ORDER);
        ResultOrderBinding result = resultScreen(sub);
        waitUntil(() -> result.listOrders.getAdapter() != null);

        // As the asserts show, tvStatus holds the store name and tvAmount holds its phone number.
        assertEquals("광화문점", result.tvStatus.getText().toString());
        assertEquals("02-720-1001", result.tvAmount.getText().toString());
        assertEquals(2, result.listOrders.getAdapter().getItemCount());
        // setting_time_text is formatted with "40", so the screen must contain that exact
        // formatted sentence.
        assertTrue(text(result.getRoot()).contains(sub.getString(R.string.setting_time_text, "40")));
        // progress03 is the step drawn for the order's state as first loaded.
        assertEquals(R.drawable.progress03, step(result));
    }

    @Test
    public void orderMessageWithoutNumberStaysOnPage() throws Exception {
        SubActivity sub = openDelivery(1001, "GOLD", "김민준");
        sub.findViewById(R.id.sub_activity_history).performClick();
        idle();
        WebViewFragment history = (WebViewFragment) shown(sub);

        // An empty number after the prefix is ignored, and the web page stays shown.
        WebJobsTest.pageSays(history, "app::orderNumber::");
        assertTrue(shown(sub) instanceof WebViewFragment);

        // Pages send their messages URL-encoded; the app decodes before splitting.
        WebJobsTest.pageSays(history, "app%3A%3AorderNumber%3A%3A" + ORDER);
        assertTrue(shown(sub) instanceof ResultOrderFragment);
    }

    /** 01–04 each have their progress step, reloaded by the refresh button; 05 and 07 end with the closing popup. */
    @Test
    public void refreshShowsStepOfOrderState() throws Exception {
        // Order 0 of the shared server data; its orderStateDiv is what the result screen reads on
        // each reload.
        JsonObject order = server.data().getAsJsonArray("orders").get(0).getAsJsonObject();
        String state = order.get("orderStateDiv").getAsString();
        try {
            SubActivity sub = openResult();
            ResultOrderBinding result = resultScreen(sub);
            int[] steps = {R.drawable.progress01, R.drawable.progress02, R.drawable.progress03, R.drawable.progress04};
            for (int n = 0; n < steps.length; n++) {
                // States "01" to "04" are built as "0" + (n + 1); btnFirst reloads the order, and
                // the image must become steps[n].
                order.addProperty("orderStateDiv", "0" + (n + 1));
                result.btnFirst.performClick();
                // The expected step is copied into a final local so the lambda can capture it.
                int expected = steps[n];
                waitUntil(() -> step(result) == expected);
            }
            // Each closing state shows result_order_popup_content; each popup is dismissed so that
            // the next one can be detected.
            for (String closing : new String[]{"05", "07"}) {
                order.addProperty("orderStateDiv", closing);
                result.btnFirst.performClick();
                waitUntil(() -> dialogSays(sub.getString(R.string.result_order_popup_content)));
                ShadowDialog.getLatestDialog().dismiss();
            }
            // Neither closing state changes the image, so it still shows progress04, the last step
            // from the loop.
            assertEquals(R.drawable.progress04, step(result));
        } finally {
            order.addProperty("orderStateDiv", state);
        }
    }

    /** A push about the order reloads it; the payment-complete push does not. */
    @Test
    public void orderPushReloadsResult() throws Exception {
        JsonObject order = server.data().getAsJsonArray("orders").get(0).getAsJsonObject();
        String state = order.get("orderStateDiv").getAsString();
        try {
            SubActivity sub = openResult();
            ResultOrderBinding result = resultScreen(sub);

            // The server state changes to "02" before any push, so only a reload can move the
            // image off progress03.
            order.addProperty("orderStateDiv", "02");
            // The payment-complete push must not reload: after the sleep and idle, the image is
            // still progress03 even though the server now says "02".
            push("결제완료");
            Thread.sleep(300);
            idle();
            assertEquals(R.drawable.progress03, step(result));

            // A push with other content reloads the order, and the image follows the server to
            // progress02.
            push("배달을 시작했습니다");
            waitUntil(() -> step(result) == R.drawable.progress02);
        } finally {
            order.addProperty("orderStateDiv", state);
        }
    }

    // ---------------------------------------------------------------- receipt

    @Test
    public void receiptButtonLoadsReceiptAndSavesItAsPng() throws Exception {
        SubActivity sub = openResult();
        resultScreen(sub).btnSecond.performClick();
        ReceiptActivity receipt = followStartedActivity(sub);
        idle();

        // The receipt web view's shadow keeps what was posted: the URL, the body and the page
        // served back.
        PostingWebView page = org.robolectric.shadow.api.Shadow.extract(receipt.findViewById(R.id.receipt_webview));
        assertTrue(page.url.endsWith("/dlvOrder/orderView.do"));
        // The body is parsed as a form, and its member and order number must match the result's.
        Map<String, String> form = form(page.body);
        assertEquals("1001", form.get("regIntNum"));
        assertEquals(ORDER, form.get("orderNo"));
        assertTrue(page.page.contains("광화문점"));

        receipt.findViewById(R.id.receipt_save).performClick();
        idle();
        File saved = savedReceipt();
        // If nothing was saved, the latest toast text becomes the failure message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), saved);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded, which is enough to prove the file is a readable image of
        // nonzero size.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertTrue(bounds.outWidth > 0 && bounds.outHeight > 0);
        // The saved path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
    }

    /** A file standing where the receipt folder goes: the save is reported as failed and nothing is scanned. */
    @Test
    public void receiptFolderBlockedByFileIsReportedAsFailure() throws Exception {
        SubActivity sub = openResult();
        resultScreen(sub).btnSecond.performClick();
        ReceiptActivity receipt = followStartedActivity(sub);
        idle();
        receipt.findViewById(R.id.receipt_save).performClick();
        idle();
        // A first save creates the folder; it is then emptied, deleted and replaced by a plain
        // file of the same name.
        File folder = savedReceipt().getParentFile();
        for (File f : folder.listFiles()) assertTrue(f.delete());
        assertTrue(folder.delete() && folder.createNewFile());
        // The scan count before the failing save; it must not grow.
        int scanned = ShadowMediaScannerConnection.getSavedPaths().size();

        receipt.findViewById(R.id.receipt_save).performClick();
        idle();
        assertEquals("영수증 저장 실패", ShadowToast.getTextOfLatestToast());
        assertEquals(scanned, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    // ---------------------------------------------------------------- helpers

    /** Main → delivery → order history → the page's message for the member's order. */
    private static SubActivity openResult() throws Exception {
        SubActivity sub = openDelivery(1001, "GOLD", "김민준");
        sub.findViewById(R.id.sub_activity_history).performClick();
        idle();
        WebJobsTest.pageSays(shown(sub), "app::orderInfo::" + ORDER);
        ResultOrderBinding result = resultScreen(sub);
        waitUntil(() -> result.listOrders.getAdapter() != null);
        return sub;
    }

    /** The one PNG saved in a folder of DCIM, or null. */
    private static File savedReceipt() {
        // listFiles returns null when DCIM doesn't exist, and that case is treated below as no
        // folders.
        File[] folders = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles(File::isDirectory);
        File found = null;
        for (File folder : folders == null ? new File[0] : folders) {
            for (File png : folder.listFiles((dir, name) -> name.endsWith(".png"))) {
                // A second PNG in any folder fails the test, so the file returned is the only
                // receipt saved.
                assertEquals("more than one receipt saved", null, found);
                found = png;
            }
        }
        return found;
    }

    private static ResultOrderBinding resultScreen(SubActivity sub) {
        assertTrue(shown(sub) instanceof ResultOrderFragment);
        // Returns the data binding attached to the fragment's root view.
        return DataBindingUtil.getBinding(shown(sub).requireView());
    }

    private static int step(ResultOrderBinding result) {
        // The step is the resource id the image's drawable was created from, compared with
        // R.drawable.progress01 to progress04.
        return shadowOf(result.imgFirst.getDrawable()).getCreatedFromResId();
    }

    /** An order-status push arriving through the app's messaging service. */
    private static void push(String content) {
        // The content string is the only data entry in the push, and the tests above show it
        // decides whether the result reloads.
        pushArrives(java.util.Map.of("content", content));
    }
}
