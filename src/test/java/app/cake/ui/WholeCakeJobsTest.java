/*
 * Robolectric tests drive the whole-cake flow from the main screen's entry through the cake list,
 * the detail screen, the options activity and the pages the app posts to a web view. Each test
 * starts over through openCakeList, which logs member 1001 in and replays the activity the main
 * screen starts. Detail, options and order pages are then reached by clicking views and waiting
 * for the test server's data. The options activity is not driven by the SubActivity controller, so
 * openOptions and returnFrom pause the detail, hand it the result and resume it by hand. Tests
 * that edit server.data() put the old value back in a finally block.
 */
package app.cake.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewActivity;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.TreeMap;

import app.databinding.AbstractWholeCakeDetailBinding;
import app.databinding.MainBinding;
import app.databinding.WholeCakeOptionBinding;
import app.webview.WebViewFragment;
import testsupport.AppTest;
import testsupport.PostingWebView;

/** Whole cakes: list and detail, the options screen, and the delivery order page. */
@Config(shadows = PostingWebView.class)
public class WholeCakeJobsTest extends AppTest {

    // ---------------------------------------------------------------- list, detail, order history

    @Test
    public void cakeListOpensDetailWithQuantityAndTotalAndOrderHistoryPage() throws Exception {
        ActivityController<SubActivity> sub = openCakeList();
        RecyclerView list = shown(sub).requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(text(row(list, 1)).contains("초콜릿 가나슈 케이크"));

        row(list, 0).performClick();
        AbstractWholeCakeDetailBinding detail = detailShown(sub);
        assertTrue(text(detail.getRoot()).contains("생크림 딸기 케이크"));
        assertEquals("1", detail.textView2.getText().toString());
        assertTrue(text(detail.getRoot()).contains("32,000원"));
        // Each backButton click adds one cake: two clicks take 1 to 3, and the total follows as 3
        // × 32,000 = 96,000원.
        detail.backButton.performClick();
        detail.backButton.performClick();
        // The wait gives the quantity change time to reach the bound text views before they are
        // read.
        pause(50);
        assertEquals("3", detail.textView2.getText().toString());
        assertTrue(text(detail.getRoot()).contains("96,000원"));

        // Back pops the detail off and shows the list again, whose order-history button opens a
        // web view fragment.
        sub.get().onBackPressed();
        idle();
        assertTrue(shown(sub) instanceof WholeCakeListFragment);
        shown(sub).requireView().findViewById(R.id.btnOrderHistory).performClick();
        idle();
        assertTrue(shown(sub) instanceof WebViewFragment);
        // The history page is requested by POST, with the logged-in member number 1001 as
        // regIntNum in the form body.
        PostingWebView page = posted(shown(sub));
        assertEquals(server.baseUrl() + "/smtMypage/smtCakeOrderList.do", page.url);
        assertEquals("1001", form(page.body).get("regIntNum"));
    }

    /** Pressing minus at one cake: the order stays at one cake and its price. */
    @Test
    public void minusAtOneCakeKeepsOne() {
        AbstractWholeCakeDetailBinding detail = detailShown(openCakeDetail(0));
        // cartButton takes one cake off; at one cake it changes nothing, so the text stays 1 and
        // the price 32,000원.
        detail.cartButton.performClick();
        pause(50);
        assertEquals("1", detail.textView2.getText().toString());
        assertTrue(text(detail.getRoot()).contains("32,000원"));
    }

    /** At most ten cakes; the total is always price times quantity. */
    @Test
    public void quantityStopsAtTenAndTotalFollowsIt() {
        AbstractWholeCakeDetailBinding detail = detailShown(openCakeDetail(0));
        // Eleven clicks from 1 would reach 12 without a cap; the text stops at 10 and the total at
        // 10 × 32,000 = 320,000원, and one cartButton click then gives 9 and 288,000원.
        for (int n = 0; n < 11; n++) detail.backButton.performClick();
        pause(50);
        assertEquals("10", detail.textView2.getText().toString());
        assertTrue(text(detail.getRoot()).contains("320,000원"));
        detail.cartButton.performClick();
        pause(50);
        assertEquals("9", detail.textView2.getText().toString());
        assertTrue(text(detail.getRoot()).contains("288,000원"));
    }

    // ---------------------------------------------------------------- options

    @Test
    public void candlesAndTopperReturnOptionsAndTotalToDetail() {
        ActivityController<SubActivity> sub = openCakeDetail(0);
        Options options = openOptions(sub);
        // Topper 0 is tapped before any spinner is set, and the total reflects the topper and both
        // spinners together.
        tapTopper(options, 0);
        candles(options, R.id.spOne, 2);
        candles(options, R.id.spZero, 1);
        // 3 candles at 500 and the 3,000 topper, chosen in that order.
        assertEquals("4,500원", options.binding.priceLabelThree.getText().toString());
        options.activity.findViewById(R.id.btnSelect).performClick();
        returnFrom(sub, options);

        // The detail shows the option total as the hint of textView1, prefixed with the option
        // label.
        assertEquals("옵션 4,500원", detailShown(sub).textView1.getHint().toString());
        // The option JSON holds one entry per code: spOne's two candles as CG15-1, spZero's one as
        // CG15-0, topper 0 as T01, and K01, which goes along unchosen, four entries in all.
        Map<String, String> chosen = optionQuantities(sub.get().getMenuOptionJson());
        assertEquals("2", chosen.get("CG15-1"));
        assertEquals("1", chosen.get("CG15-0"));
        assertEquals("1", chosen.get("T01"));
        assertEquals("1", chosen.get("K01"));
        assertEquals(4, chosen.size());
    }

    /** The candle spinners follow the candles wherever the server lists them, here after the knife. */
    @Test
    public void candlesKeepTheirCodesWhenAnotherOptionComesFirst() {
        // The third entry of the server's other options gets dispSeq 0, putting it before the
        // candles in display order.
        JsonObject knife = server.data().getAsJsonObject("cakeOptions").getAsJsonArray("others").get(2).getAsJsonObject();
        knife.addProperty("dispSeq", 0);
        try {
            ActivityController<SubActivity> sub = openCakeDetail(0);
            Options options = openOptions(sub);
            candles(options, R.id.spOne, 2);
            // Two candles at 500 give 1,000원, and with no topper chosen that is the whole total.
            assertEquals("1,000원", options.binding.priceLabelThree.getText().toString());
            options.activity.findViewById(R.id.btnSelect).performClick();
            returnFrom(sub, options);

            Map<String, String> chosen = optionQuantities(sub.get().getMenuOptionJson());
            assertEquals("2", chosen.get("CG15-1"));
            assertEquals("1", chosen.get("K01"));
            assertEquals(2, chosen.size());
        } finally {
            // dispSeq 13 is put back even when an assertion fails, so later tests see the server
            // data unchanged.
            knife.addProperty("dispSeq", 13);
        }
    }

    /** Selecting without choosing anything: only the cake's standard knife goes along, and no option price is shown. */
    @Test
    public void selectingNothingKeepsOnlyStandardComponent() {
        ActivityController<SubActivity> sub = openCakeDetail(0);
        Options options = openOptions(sub);
        options.activity.findViewById(R.id.btnSelect).performClick();
        returnFrom(sub, options);

        // With nothing chosen the hint is empty, not a zero price.
        assertEquals("", detailShown(sub).textView1.getHint().toString());
        Map<String, String> chosen = optionQuantities(sub.get().getMenuOptionJson());
        assertEquals(1, chosen.size());
        assertEquals("1", chosen.get("K01"));
    }

    /** One topper at a time: a second replaces the first, tapping the chosen one takes it off; choices come back on reopening. */
    @Test
    public void oneTopperAtATimeAndChoicesComeBackOnReopening() {
        ActivityController<SubActivity> sub = openCakeDetail(0);
        Options options = openOptions(sub);
        // Three candles in spTwo cost 1,500원; topper 1 then replaces topper 0, and the total of
        // 4,500원 means topper 1 also costs 3,000원.
        candles(options, R.id.spTwo, 3);
        tapTopper(options, 0);
        tapTopper(options, 1);
        assertEquals("4,500원", options.binding.priceLabelThree.getText().toString());
        // Tapping the chosen topper again takes it off, leaving the candles' 1,500원; the next tap
        // chooses it once more.
        tapTopper(options, 1);
        assertEquals("1,500원", options.binding.priceLabelThree.getText().toString());
        tapTopper(options, 1);
        options.activity.findViewById(R.id.btnSelect).performClick();
        returnFrom(sub, options);
        Map<String, String> chosen = optionQuantities(sub.get().getMenuOptionJson());
        assertEquals("1", chosen.get("T02"));
        // T01 was replaced before selecting, so the JSON has no entry for it.
        assertEquals(null, chosen.get("T01"));

        // Reopening starts a new options activity, which shows the saved spinner position 3 and
        // the same total.
        Options again = openOptions(sub);
        assertEquals(3, ((Spinner) again.activity.findViewById(R.id.spTwo)).getSelectedItemPosition());
        assertEquals("4,500원", again.binding.priceLabelThree.getText().toString());
    }

    // ---------------------------------------------------------------- delivery order

    @Test
    public void deliveryOrderPostsCakeOptionsAndQuantity() throws Exception {
        ActivityController<SubActivity> sub = openCakeDetail(0);
        // One backButton click first makes the quantity 2, which the order form checks below.
        detailShown(sub).backButton.performClick();
        Options options = openOptions(sub);
        tapTopper(options, 1);
        options.activity.findViewById(R.id.btnSelect).performClick();
        returnFrom(sub, options);

        orderButton(sub, "배달").performClick();
        idle();
        PostingWebView page = posted(shown(sub));
        assertEquals(server.baseUrl() + "/smtOrder/smtDlvOrderInfo.do", page.url);
        Map<String, String> form = form(page.body);
        // salePrice is 2 × 32,000 = 64000 and does not include the 3,000원 topper, which goes only
        // in optionList.
        assertEquals("501", form.get("menuIdx"));
        assertEquals("C501", form.get("itemCd"));
        assertEquals("1001", form.get("regIntNum"));
        assertEquals("2", form.get("qty"));
        assertEquals("64000", form.get("salePrice"));
        Map<String, String> sent = optionQuantities(form.get("optionList"));
        assertEquals("1", sent.get("T02"));
        assertEquals("1", sent.get("K01"));
        assertEquals(2, sent.size());
    }

    /** Ordering without opening the options: the cake's standard components go along. */
    @Test
    public void deliveryOrderWithoutOptionsSendsStandardComponents() throws Exception {
        ActivityController<SubActivity> sub = openCakeDetail(0);
        // Without opening the options the order still carries K01, with qty 1 and salePrice 32000.
        orderButton(sub, "배달").performClick();
        idle();
        Map<String, String> form = form(posted(shown(sub)).body);
        assertEquals("1", form.get("qty"));
        assertEquals("32000", form.get("salePrice"));
        Map<String, String> sent = optionQuantities(form.get("optionList"));
        assertEquals(1, sent.size());
        assertEquals("1", sent.get("K01"));
    }

    /** The sale kind decides the order buttons: a pickup-only cake offers no delivery, one sold both ways offers both. */
    @Test
    public void pickupOnlyCakeOffersNoDelivery() {
        // Cake 1 is sold for pickup only, so its delivery button is GONE while pickup stays
        // VISIBLE.
        ActivityController<SubActivity> sub = openCakeDetail(1);
        assertEquals(View.GONE, orderButton(sub, "배달").getVisibility());
        assertEquals(View.VISIBLE, orderButton(sub, "픽업").getVisibility());

        sub.get().onBackPressed();
        idle();
        RecyclerView list = shown(sub).requireView().findViewById(R.id.recyclerView);
        // Row 0, sold both ways, shows both buttons.
        row(list, 0).performClick();
        detailShown(sub);
        assertEquals(View.VISIBLE, orderButton(sub, "배달").getVisibility());
        assertEquals(View.VISIBLE, orderButton(sub, "픽업").getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** From the main screen's whole-cake entry, as member 1001, to the cake list. */
    private static ActivityController<SubActivity> openCakeList() {
        // The permission guide is marked as seen and member 1001 logged in before the main
        // activity starts.
        permissionGuideConfirmed();
        loggedIn(1001, "GOLD", "김민준");
        MainActivity main = startMain();
        // The footer inside the wholeCake view's binding opens the cake list; Robolectric only
        // records the started intent, so a SubActivity is built from it here.
        MainBinding mainBinding = DataBindingUtil.findBinding(main.findViewById(R.id.wholeCake));
        mainBinding.footerLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        ActivityController<SubActivity> sub = Robolectric.buildActivity(SubActivity.class, intent).setup();
        idle();
        assertTrue(shown(sub) instanceof WholeCakeListFragment);
        return sub;
    }

    private static ActivityController<SubActivity> openCakeDetail(int position) {
        ActivityController<SubActivity> sub = openCakeList();
        RecyclerView list = shown(sub).requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, position).performClick();
        detailShown(sub);
        return sub;
    }

    /** The detail screen once its cake has arrived. */
    private static AbstractWholeCakeDetailBinding detailShown(ActivityController<SubActivity> sub) {
        // Waits for the detail fragment, then for its cakeDetail value from the server, then
        // briefly for the bound views to catch up.
        waitUntil(() -> shown(sub) instanceof WholeCakeDetailFragment);
        AbstractWholeCakeDetailBinding binding = DataBindingUtil.getBinding(shown(sub).requireView());
        waitUntil(() -> binding.getViewModel().getCakeDetail().getValue() != null);
        pause(50);
        return binding;
    }

    /** The detail's order button that carries the label. */
    private static View orderButton(ActivityController<SubActivity> sub, String label) {
        TextView found = labeled(shown(sub).requireView(), label);
        assertNotNull("no " + label + " button", found);
        // The label is a TextView inside the button's layout, so the parent is the view whose
        // visibility and click the tests use.
        return (View) found.getParent();
    }

    /**
     * Holds the request intent, the running options activity and its binding, which returnFrom and
     * the assertions read.
     */
    private static final class Options {
        Intent intent;
        WholeCakeOptionViewActivity activity;
        WholeCakeOptionBinding binding;
    }

    /** Taps the detail's option button and starts the option screen it asked for; the detail pauses meanwhile. */
    private static Options openOptions(ActivityController<SubActivity> sub) {
        shown(sub).requireView().findViewById(R.id.btnOption).performClick();
        idle();
        Options options = new Options();
        // The request intent is only peeked, to be handed to receiveResult later, while
        // followStartedActivity builds the options activity; the detail is paused as it would be
        // behind another activity.
        options.intent = shadowOf(sub.get()).peekNextStartedActivityForResult().intent;
        options.activity = followStartedActivity(sub.get());
        sub.pause();
        pause(100);
        options.binding = DataBindingUtil.getBinding(((ViewGroup) options.activity.findViewById(android.R.id.content)).getChildAt(0));
        return options;
    }

    /** Hands the option screen's result to the detail and resumes it, as Android does when the screen finishes. */
    private static void returnFrom(ActivityController<SubActivity> sub, Options options) {
        assertTrue(options.activity.isFinishing());
        // receiveResult matches the request intent, so the detail's result callback gets the
        // options activity's result code and data.
        shadowOf(sub.get()).receiveResult(options.intent, shadowOf(options.activity).getResultCode(), shadowOf(options.activity).getResultIntent());
        sub.resume();
        pause(50);
    }

    /** Picks the count in the candle spinner; the spinner reports it once, from its layout, as on a device. */
    private static void candles(Options options, int spinnerId, int count) {
        ((Spinner) options.activity.findViewById(spinnerId)).setSelection(count, false);
        // The wait lets the spinner's selection callback run before the total is read.
        pause(100);
    }

    /** Taps the topper card at the position. */
    private static void tapTopper(Options options, int position) {
        row(options.binding.recyclerView, position).performClick();
        pause(50);
    }

    /** optCd → qty of an options JSON. */
    private static Map<String, String> optionQuantities(String json) {
        // TreeMap keys by optCd, so a repeated code would keep only its last qty, and the sizes
        // the tests assert count distinct codes.
        Map<String, String> map = new TreeMap<>();
        for (JsonElement e : new Gson().fromJson(json, JsonArray.class)) {
            map.put(e.getAsJsonObject().get("optCd").getAsString(), e.getAsJsonObject().get("qty").getAsString());
        }
        return map;
    }

    private static Fragment shown(ActivityController<SubActivity> sub) {
        return shown(sub.get());
    }

    private static TextView labeled(View view, String label) {
        // Searches depth-first in child order and returns the first match, or null when no
        // TextView has exactly this text.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                TextView found = labeled(((ViewGroup) view).getChildAt(n), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
