/*
 * Drives the whole-cake pickup flow in Robolectric against the server from AppTest. cakeDetail
 * signs in member 1001, marks location as agreed, turns GPS on and walks from main to the first
 * cake's detail. pickUpStoresNearDevice adds granted runtime permissions, presses the pickup
 * button and feeds a GPS fix so that the store list appears. The date and time helpers open their
 * pickers from the date screen's binding, and the final checks read the form the WebViewFragment
 * posted through the PostingWebView shadow. Every click is followed by idle() or waitUntil, so
 * queued main-thread work and server answers settle before the next step.
 */
package app.pickupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.MapView;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.DeviceUtils;
import com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;
import com.jalbetro.framework.permission.PermissionActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.cake.ui.WholeCakeDetailFragment;
import app.databinding.AbstractWholeCakeDetailBinding;
import app.databinding.PickUpDateBinding;
import app.databinding.PickUpStoreListBinding;
import app.databinding.PickUpStoreItemBinding;
import app.webview.WebViewFragment;
import testsupport.AppTest;
import testsupport.PostingWebView;

/** Whole-cake pickup: stores near the device's location, a store's map, the date and time, the order page. */
@Config(shadows = PostingWebView.class)
public class PickUpJobsTest extends AppTest {

    /** Seoul City Hall: 광화문점 (0.6 km) and 강남역점 (8.8 km) sell cake 501 within the 10 km pickup radius. */
    private static final double LAT = 37.5665, LON = 126.9780;

    /**
     * The day and the hour are chosen here, so the expected bookingYmd and bookingTm are computed
     * from those choices rather than fixed.
     */
    @Test
    public void locationFindsNearStoresAndChosenDateAndTimeOpenOrderPage() throws Exception {
        SubActivity sub = pickUpStoresNearDevice();
        RecyclerView stores = storeList(sub);
        // Only the two stores named in the LAT/LON comment fall inside the radius, and row 0 is
        // 광화문점, the nearer of the two.
        assertEquals(2, stores.getAdapter().getItemCount());
        PickUpStoreItemBinding first = storeRow(stores, 0);
        assertEquals("광화문점", first.storeAddressText.getText().toString());

        // This row button starts the map activity for the row's store, which shows its name, its
        // address and its coordinates to four decimals.
        first.closeButton.performClick();
        MapView map = followStartedActivity(sub);
        List<String> mapTexts = texts(map.getWindow().getDecorView());
        assertTrue(mapTexts.toString(), mapTexts.contains("광화문점") && mapTexts.contains("서울 종로구 세종대로 175")
                && mapTexts.contains("37.5720, 126.9769"));

        PickUpDateBinding date = openDateScreen(sub, stores);
        DatePickerDialog picker = datePicker(sub, date);
        Calendar min = picker.getMinDate();
        // The picker's minimum is the store's first pickup day. One day after it, moved past any
        // Sunday, is inside the window without being the edge. Calendar months start at 0, hence
        // the +1.
        LocalDate day = LocalDate.of(min.get(Calendar.YEAR), min.get(Calendar.MONTH) + 1, min.get(Calendar.DAY_OF_MONTH)).plusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SUNDAY) day = day.plusDays(1);
        // This goes back to Calendar's 0-based month, so a LocalDate month of 5 is passed as 4.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        NumberPicker hours = timePicker(date);
        // Index 4 of the displayed hours 10..20 is 14, which the form carries as bookingTm 140000.
        hours.setValue(4);
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        idle();

        date.submitButton.performClick();
        idle();
        Fragment web = shown(sub);
        assertTrue(web instanceof WebViewFragment);
        Map<String, String> form = postedForm(web);
        assertEquals(server.baseUrl() + "/smtOrder/smtPickUpOrderInfo.do", posted(web).url);
        assertEquals("S001", form.get("storeCd"));
        assertEquals("501", form.get("menuIdx"));
        // The date is posted as yyyyMMdd with zero padding, so month 3 and day 7 become 03 and 07.
        assertEquals(String.format("%04d%02d%02d", day.getYear(), day.getMonthValue(), day.getDayOfMonth()), form.get("bookingYmd"));
        assertEquals("140000", form.get("bookingTm"));
        assertEquals("1001", form.get("regIntNum"));
    }

    @Test
    public void refusedLocationShowsMessageAndSearchesNothing() {
        SubActivity sub = cakeDetail();
        pickUpButton(sub).performClick();
        // No runtime permission was granted here, so the pickup button opens PermissionActivity to
        // ask for it.
        PermissionActivity ask = followStartedActivity(sub);
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The user answers the system prompt with "deny".
        ask.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.con_msg);
        assertEquals(sub.getString(R.string.gps_disconnect_des4), message.getText().toString());
        // A GPS fix after the denial must not move the flow on: the detail is still shown, so no
        // store search started.
        deviceAt(LAT, LON);
        assertTrue(shown(sub) instanceof WholeCakeDetailFragment);
    }

    /**
     * The date picker offers the store's first pickup day through 14 days later, without the days
     * the store is closed (광화문점: 2 days' lead, closed on Sundays); the time picker offers whole
     * hours 10 to 20.
     */
    @Test
    public void dateScreenKeepsToPickupWindowClosedDaysAndOpeningHours() {
        SubActivity sub = pickUpStoresNearDevice();
        PickUpDateBinding date = openDateScreen(sub, storeList(sub));

        // The first pickup day is two days after today in Seoul, moved past Sundays. If today is a
        // Friday, Friday plus 2 is a Sunday, so first becomes the Monday.
        LocalDate first = LocalDate.now(ZoneId.of("Asia/Seoul")).plusDays(2);
        while (first.getDayOfWeek() == DayOfWeek.SUNDAY) first = first.plusDays(1);
        // This is the first Sunday strictly after first, so the day before it is a Saturday on or
        // after first.
        LocalDate sunday = first.plusDays(1);
        while (sunday.getDayOfWeek() != DayOfWeek.SUNDAY) sunday = sunday.plusDays(1);
        DatePickerDialog picker = datePicker(sub, date);
        assertTrue(out(picker, first.minusDays(1)));
        assertFalse(out(picker, first));
        assertFalse(out(picker, sunday.minusDays(1)));
        assertTrue(out(picker, sunday));
        // first plus 14 falls on the same weekday as first, which is never a Sunday, so this
        // checks only the 14-day limit.
        assertFalse(out(picker, first.plusDays(14)));
        assertTrue(out(picker, first.plusDays(15)));
        picker.dismiss();
        idle();

        NumberPicker hours = timePicker(date);
        // The picker's values are indexes 0 to 10 over these labels, so the hour is 10 plus the
        // index.
        assertArrayEquals(new String[]{"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"}, hours.getDisplayedValues());
        assertEquals(0, hours.getMinValue());
        assertEquals(10, hours.getMaxValue());
    }

    // ------------------------------------------------------------------ helpers

    /** Main → whole cakes → the first cake (501), with location agreed in settings and GPS on. */
    private static SubActivity cakeDetail() {
        // Without the guide confirmed, MainActivity finishes and starts the permission guide
        // instead, as MainActivityTest shows.
        permissionGuideConfirmed();
        loggedIn(1001, "GOLD", "김민준");
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d6e7f");
        // This sets the app's own stored location agreement and enables the GPS provider, and
        // leaves runtime permissions to each test.
        DeviceUtils.setLocationPermission(context(), true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = startMain();
        main.findViewById(R.id.wholeCake).performClick();
        SubActivity sub = followStartedActivity(main);
        idle();
        RecyclerView cakes = shown(sub).requireView().findViewById(R.id.recyclerView);
        // The cake list is filled from the server asynchronously, so the click waits for at least
        // one row.
        waitUntil(() -> cakes.getAdapter() != null && cakes.getAdapter().getItemCount() > 0);
        idle();
        cakes.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Fragment detail = shown(sub);
        assertTrue(detail instanceof WholeCakeDetailFragment);
        WholeCakeDetailViewModel vm = new ViewModelProvider(detail).get(WholeCakeDetailViewModel.class);
        // The pickup button acts on the loaded detail, cake 501 in the posted form, so the test
        // waits for the view model to hold it.
        waitUntil(() -> vm.getCakeDetail().getValue() != null);
        idle();
        return sub;
    }

    /** The detail's pickup button, granted location, and the device's fix near City Hall. */
    private static SubActivity pickUpStoresNearDevice() {
        Application app = (Application) context();
        // Both permissions are granted before the button is pressed, so PermissionActivity reports
        // success without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SubActivity sub = cakeDetail();
        pickUpButton(sub).performClick();
        followStartedActivity(sub);
        idle();
        // The store search waits for a location; this fix near City Hall starts it, and the store
        // list then replaces the detail.
        deviceAt(LAT, LON);
        waitUntil(() -> shown(sub) instanceof PickUpStoreListFragment);
        RecyclerView stores = storeList(sub);
        waitUntil(() -> stores.getAdapter() != null);
        idle();
        return sub;
    }

    private static PickUpDateBinding openDateScreen(SubActivity sub, RecyclerView stores) {
        // Row 0's confirm button chooses that store and moves to the date fragment, whose binding
        // the tests drive.
        storeRow(stores, 0).confirmButton.performClick();
        waitUntil(() -> shown(sub) instanceof PickUpDateFragment);
        return DataBindingUtil.getBinding(shown(sub).requireView());
    }

    private static DatePickerDialog datePicker(SubActivity sub, PickUpDateBinding date) {
        date.calendarContainer.performClick();
        idle();
        // The date picker is a DialogFragment in the activity's fragment manager, not a plain
        // Dialog, so it is looked up there. The loop returns the first one and fails the test if
        // none was added.
        for (Fragment f : sub.getSupportFragmentManager().getFragments()) {
            if (f instanceof DatePickerDialog) return (DatePickerDialog) f;
        }
        throw new AssertionError("no date picker shown");
    }

    private static NumberPicker timePicker(PickUpDateBinding date) {
        date.timeContainer.performClick();
        idle();
        // The hour picker sits in the plain Dialog that the time container opens, so it is read
        // from the latest dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.hourPicker);
    }

    private static boolean out(DatePickerDialog picker, LocalDate day) {
        // LocalDate months are 1-based and the picker's are 0-based, so the month is lowered by
        // one. The call returns true for a day the picker refuses.
        return picker.isOutOfRange(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    private static View pickUpButton(SubActivity sub) {
        AbstractWholeCakeDetailBinding detail = DataBindingUtil.getBinding(shown(sub).requireView());
        // In the detail binding, linearLayout2 is the pickup button.
        return detail.linearLayout2;
    }

    private static LocationManager locationManager() {
        return (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void deviceAt(double lat, double lon) {
        // The fix sets provider, accuracy, wall time and elapsed realtime, the fields Android's
        // Location.isComplete requires.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(fix);
        idle();
    }

    private static RecyclerView storeList(SubActivity sub) {
        PickUpStoreListBinding list = DataBindingUtil.getBinding(shown(sub).requireView());
        return list.recyclerView;
    }

    private static PickUpStoreItemBinding storeRow(RecyclerView list, int position) {
        // The row view comes from AppTest's row; its binding exposes the row's buttons and texts.
        return DataBindingUtil.getBinding(row(list, position));
    }
}
