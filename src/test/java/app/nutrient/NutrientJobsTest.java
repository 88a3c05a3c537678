/*
 * Drives the nutrient and origin screen reached from a store's menu list: the list of posted
 * files, one file's image dialog, and the empty case. Both tests enter through openNutrient, which
 * reuses WebJobsTest's route to the menu list and then taps the nutrient button. The empty-case
 * test edits the server's shared origin data in place and puts every closeDt back in a finally
 * block, so later tests see the original origins.
 */
package app.nutrient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.widget.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.menu.MenuListFragment;
import app.webview.WebJobsTest;
import membership.popup.NutrientDialog;
import testsupport.AppTest;
import testsupport.PostingWebView;

/** Nutrient / origin information from the menu list: the posted files, and one opened with its image. */
@Config(shadows = PostingWebView.class)
public class NutrientJobsTest extends AppTest {

    @Test
    public void menuListOpensPostedFilesAndItemShowsItsImage() {
        SubActivity sub = openNutrient();
        // The file list is looked up by type, as the first RecyclerView inside the shown
        // fragment's view, rather than by id.
        RecyclerView files = first(shown(sub).requireView(), RecyclerView.class);
        // Waits for exactly three rows, so an extra or missing posted file fails here rather than
        // at a later row lookup.
        waitUntil(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 3);
        // The three files of the origin information posted now (2024), in this order.
        assertTrue(text(row(files, 0)).contains("영양소정보"));
        assertTrue(text(row(files, 1)).contains("원산지정보"));
        assertTrue(text(row(files, 2)).contains("알레르기 유발물질 정보"));

        // The plus button of row 1 opens that file's dialog, and the dialog's title must match
        // that row's name.
        row(files, 1).findViewById(R.id.btnImgPlus).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NutrientDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("원산지정보", ((TextView) dialog.findViewById(R.id.txItemTitle)).getText().toString());
        PhotoView image = dialog.findViewById(R.id.nutrientImg);
        // Glide fetches the item's file from the server into the dialog's image.
        waitUntil(() -> image.getDrawable() != null);
        // The request Glide attached to the PhotoView is read back through a new target on the
        // same view; it must be complete, and its string form must name this file's path.
        Request shown = new DrawableImageViewTarget(image).getRequest();
        assertTrue(shown.isComplete() && shown.toString().contains("/images/origin_2024.png"));
    }

    @Test
    public void noPostedInformationIsToldAndScreenCloses() {
        List<JsonObject> origins = new ArrayList<>();
        // These are the JsonObjects held in server.data(), so the edits below change what the
        // server returns.
        for (JsonElement e : server.data().getAsJsonArray("origins")) origins.add(e.getAsJsonObject());
        // The original closeDt values are kept in the same order, so the finally block can restore
        // each origin to its own value.
        List<String> closing = new ArrayList<>();
        for (JsonObject o : origins) {
            closing.add(o.get("closeDt").getAsString());
            // Every origin gets this closeDt, and the screen is then expected to report that
            // nothing is posted.
            o.addProperty("closeDt", "20000101");
        }
        try {
            SubActivity sub = openNutrient();
            waitUntil(() -> dialogSays("현재 게시 중인 원산지 정보가 없습니다."));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            // Confirming the message closes the nutrient screen, and the menu list is shown again.
            waitUntil(() -> shown(sub) instanceof MenuListFragment);
        } finally {
            for (int n = 0; n < origins.size(); n++) origins.get(n).addProperty("closeDt", closing.get(n));
        }
    }

    /** Main → delivery → store → menu list → its nutrient button. */
    private static SubActivity openNutrient() {
        SubActivity sub = WebJobsTest.openMenuList();
        waitUntil(() -> sub.findViewById(R.id.nutrientButton) != null);
        sub.findViewById(R.id.nutrientButton).performClick();
        waitUntil(() -> shown(sub) instanceof NutrientFragment);
        return sub;
    }
}
