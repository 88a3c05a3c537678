/*
 * Opens the member popup and the card balance popup from the main screen for members in the test
 * server's data, and checks what each shows. mainFor confirms the guide, logs in, starts the main
 * screen and waits until its view model holds the membership bundle, so the popups have data when
 * clicked. openedDialog clicks a view and returns the dialog of the expected type, failing if none
 * is showing. Card buttons are checked by the web page address the main screen starts next. The
 * test that removes a member's card puts it back in finally.
 */
package membership.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/** The membership popup and the card balance popup of the main screen. */
public class MembershipJobsTest extends AppTest {

    /** Starts the main screen for a logged-in member and waits for the member's answer. */
    private MainActivity mainFor(int intNum, String grade, String name) {
        // Order matters: the guide is confirmed and the member logged in before the main screen
        // starts, so it loads that member.
        permissionGuideConfirmed();
        loggedIn(intNum, grade, name);
        MainActivity main = startMain();
        waitUntil(() -> mainViewModel(main).getMembershipBundle().getValue() != null);
        return main;
    }

    /** The dialog the click opened, shown with window focus as Android gives it. */
    private static <T extends Dialog> T openedDialog(View clicked, Class<T> type) {
        clicked.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the type and isShowing are checked, and the message names the dialog type that was
        // expected.
        assertTrue("no " + type.getSimpleName() + " shown", type.isInstance(dialog) && dialog.isShowing());
        dialog.onWindowFocusChanged(true);
        return type.cast(dialog);
    }

    private static String text(Dialog dialog, int id) {
        // Throws if the view is missing or not a TextView, which also fails the test.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void assertBarcodeDrawn(Dialog dialog, int id) {
        ImageView barcode = dialog.findViewById(id);
        // A barcode counts as drawn only when the view holds a BitmapDrawable with a bitmap; no
        // drawable or any other kind fails.
        assertTrue("no barcode bitmap", barcode.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) barcode.getDrawable()).getBitmap() != null);
    }

    @Test
    public void membershipPopupShowsGradeBarcodeStampsAndCoupons() {
        MainActivity main = mainFor(1001, "GOLD", "김민준");
        // The member's three coupons are counted on the main screen.
        assertEquals("3", ((TextView) main.findViewById(R.id.icCouponBadge)).getText().toString());

        MembershipDialog dialog = openedDialog(main.findViewById(R.id.membership_open), MembershipDialog.class);
        TextView grade = dialog.findViewById(R.id.member_grade);
        assertEquals("GOLD", grade.getText().toString());
        // The grade text colour follows the grade: GOLD uses m_color_gold.
        assertEquals(main.getColor(R.color.m_color_gold), grade.getCurrentTextColor());
        assertEquals("9410010012345678", text(dialog, R.id.membership_barcode_num));
        assertBarcodeDrawn(dialog, R.id.membership_barcode);
        // 18 crowns with a free coupon every 12: 6 stamped, 6 to go; 30 - 18 = 12 to the next grade.
        assertEquals("06", text(dialog, R.id.membership_point_count));
        // Counts are shown as two digits, so 6 becomes "06" and 12 stays "12".
        assertEquals("06", text(dialog, R.id.member_middle_coupon_point));
        assertEquals("12", text(dialog, R.id.member_middle_grade_point));
    }

    @Test
    public void membershipWithoutLoginAsksToLogIn() {
        permissionGuideConfirmed();
        MainActivity main = startMain();
        main.findViewById(R.id.membership_open).performClick();
        idle();
        // Without a member the click shows the not-logged-in confirmation instead of the member
        // popup.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MembershipDialog);
        assertEquals(main.getString(R.string.not_login), text(ShadowDialog.getLatestDialog(), R.id.con_msg));
    }

    @Test
    public void gradeColoursStampsAndFreeCouponLayouts() {
        MainActivity main = mainFor(1002, "SILVER", "이서연");
        MembershipDialog dialog = openedDialog(main.findViewById(R.id.membership_open), MembershipDialog.class);
        TextView grade = dialog.findViewById(R.id.member_grade);
        assertEquals(main.getColor(R.color.m_color_silver), grade.getCurrentTextColor());
        // 4 crowns of 12: 4 stamped, 8 to go.
        assertEquals("04", text(dialog, R.id.membership_point_count));
        // Padded to two digits as well: 12 - 4 = 8 shows as "08".
        assertEquals("08", text(dialog, R.id.member_middle_coupon_point));
        assertEquals(View.GONE, dialog.findViewById(R.id.free_coupon_rel2).getVisibility());

        // setGrade is called on the open dialog directly, so each grade's colour and coupon layout
        // is checked without new server data: DIAMOND shows free_coupon_rel2 and hides rel1; RED
        // shows rel1.
        dialog.setGrade("DIAMOND", "");
        assertEquals(main.getColor(R.color.m_color_dia), grade.getCurrentTextColor());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.free_coupon_rel2).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.free_coupon_rel1).getVisibility());
        dialog.setGrade("RED", "");
        assertEquals(main.getColor(R.color.m_color_red), grade.getCurrentTextColor());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.free_coupon_rel1).getVisibility());
    }

    @Test
    public void cardBalancePopupShowsBalanceBarcodeAndChargeButtons() {
        MainActivity main = mainFor(1001, "GOLD", "김민준");
        TextView cardPoint = main.findViewById(R.id.card_point);
        // The balance text is filled after the main screen loads, so the test waits until it is
        // not empty; it shows the plain number followed by 원.
        waitUntil(() -> cardPoint.getText().length() > 0);
        assertEquals("25300원", cardPoint.getText().toString());

        CardBalanceDialog dialog = openedDialog(main.findViewById(R.id.main_set_card), CardBalanceDialog.class);
        assertEquals("마이 카드", text(dialog, R.id.tv_card_name));
        assertEquals("25300원", text(dialog, R.id.tv_card_point));
        assertEquals("7001100012345678", text(dialog, R.id.tv_card_balance_barcode_num));
        assertBarcodeDrawn(dialog, R.id.iv_card_balance_barcode);
        dialog.findViewById(R.id.btn_general_charge).performClick();
        // The general charge button closes the popup before the gift card page opens.
        assertFalse(dialog.isShowing());
        assertTrue(openedWebUrl(main).endsWith("/web/giftCard.do"));
        // The popup is opened again because the previous click closed it; auto charge leads to the
        // same gift card page.
        openedDialog(main.findViewById(R.id.main_set_card), CardBalanceDialog.class).findViewById(R.id.btn_auto_charge).performClick();
        assertTrue(openedWebUrl(main).endsWith("/web/giftCard.do"));
    }

    /** The address of the web page the main screen opened last (SubActivity's web fragment). */
    private static String openedWebUrl(MainActivity main) {
        android.content.Intent web = shadowOf(main).getNextStartedActivity();
        // getNextStartedActivity hands out each started intent once, so each call sees the next
        // page and null means none was opened.
        assertNotNull("no page opened", web);
        assertEquals(SubActivity.class.getName(), web.getComponent().getClassName());
        return web.getBundleExtra("bundle").getString("KEY_WEB_URL");
    }

    @Test
    public void memberWithoutCardIsShownTheCardShop() {
        // The second member entry is the one mainFor(1002, ...) logs in; removing its card yields
        // a member without one.
        JsonObject member = server.data().getAsJsonArray("members").get(1).getAsJsonObject();
        JsonElement card = member.remove("card");
        try {
            MainActivity main = mainFor(1002, "SILVER", "이서연");
            // Without a card the click opens the gift card page directly, with no balance popup.
            main.findViewById(R.id.main_set_card).performClick();
            idle();
            android.content.Intent web = shadowOf(main).getNextStartedActivity();
            assertEquals(SubActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getBundleExtra("bundle").getString("KEY_WEB_URL").endsWith("/web/giftCard.do"));
        } finally {
            member.add("card", card);
        }
    }
}
