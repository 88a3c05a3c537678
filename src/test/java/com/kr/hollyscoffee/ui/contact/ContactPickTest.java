/*
 * Registers an in-memory provider for ContactsContract, fills it with four phone rows and starts
 * the main screen before each test. openPicker has the main page's bridge send app::getContact,
 * keeps the started intent and follows it to ContactActivity. The tests then search, pick and
 * confirm through the picker's data binding. The result reaches the page only when the test hands
 * it to MainActivity with receiveResult, which needs the intent openPicker kept.
 */
package com.kr.hollyscoffee.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.databinding.ContactBinding;
import app.webview.WebJobsTest;
import testsupport.AppTest;

/**
 * The contact picker, opened by the main page's contact request; its result (101, name and
 * phone) comes back to MainActivity's result launcher, which hands it to the page's setContact().
 */
public class ContactPickTest extends AppTest {

    private MainActivity main;
    /**
     * The intent main started for the picker, kept so that receiveResult can match the result to
     * its launcher.
     */
    private Intent started;

    @Before
    public void deviceContacts() {
        // Phone.CONTENT_URI lies under this authority, so the inserts below and the picker's
        // queries reach DeviceContacts.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // The numbers cover each dashing case: 11 digits, 8 digits, already dashed, and 10 digits.
        contact("김철수", "01012345678");
        contact("박민수", "12345678");
        contact("김영희", "031-987-6543");
        contact("이수진", "0212345678");
        permissionGuideConfirmed();
        main = startMain();
    }

    @Test
    public void searchPickAndConfirmReturnsNameAndDashedPhone() throws Exception {
        ContactActivity picker = openPicker();
        ContactBinding screen = DataBindingUtil.findBinding(picker.findViewById(R.id.list_view));

        screen.searchInput.setText("김");
        // Clicking the title layout applies the text in the search input.
        screen.titleLayout.performClick();
        idle();
        // Only the two names beginning with 김 match, in the name order the provider returns.
        assertEquals(List.of("김영희", "김철수"), names(screen.contactList));
        row(screen.contactList, 1).findViewById(R.id.layout).performClick();
        screen.confirmButton.performClick();

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The value 101 under KEY_INTENT_NAME marks the result as a contact pick.
        assertEquals(101, result.getIntExtra("KEY_INTENT_NAME", 0));
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, result);
        // 11 digits are dashed 3-4-4, so 01012345678 becomes 010-1234-5678.
        assertEquals("setContact(\"김철수\",\"010-1234-5678\")", shadowOf((android.webkit.WebView) main.findViewById(R.id.web_view)).getLastEvaluatedJavascript());
    }

    /** Confirming before a contact is chosen only tells the user to choose one. */
    @Test
    public void confirmWithoutChoiceAsksForAContact() throws Exception {
        ContactActivity picker = openPicker();
        ContactBinding screen = DataBindingUtil.findBinding(picker.findViewById(R.id.list_view));
        screen.confirmButton.performClick();

        assertFalse(picker.isFinishing());
        // No result is set and the picker stays open; only the dialog answers.
        assertNull(shadowOf(picker).getResultIntent());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.con_msg);
        assertEquals(picker.getString(R.string.require_selected_contact), message.getText().toString());
    }

    /** Numbers get dashes by length (10: 3-3-4, longer: 3-4-rest, 8 or less as is); an empty search shows all again. */
    @Test
    public void phoneNumbersAreDashedByLengthAndEmptySearchShowsAll() throws Exception {
        ContactActivity picker = openPicker();
        ContactBinding screen = DataBindingUtil.findBinding(picker.findViewById(R.id.list_view));
        screen.searchInput.setText("박");
        screen.titleLayout.performClick();
        screen.searchInput.setText("");
        screen.titleLayout.performClick();
        idle();

        assertEquals(List.of("김영희", "김철수", "박민수", "이수진"), names(screen.contactList));
        // 031-987-6543 was stored with dashes and comes back unchanged. 0212345678 has 10 digits
        // and becomes 021-234-5678, and 12345678 has 8 digits and stays as it is.
        assertEquals(List.of("031-987-6543", "010-1234-5678", "12345678", "021-234-5678"), column(screen.contactList, R.id.phone_view));
    }

    /** Turning the device rebuilds the picker on its kept view model: each contact still shows once. */
    @Test
    public void recreatedPickerShowsEachContactOnce() throws Exception {
        WebJobsTest.pageSays((android.webkit.WebView) main.findViewById(R.id.web_view), "app::getContact");
        // recreate() rebuilds the activity while its ViewModel survives, so loading a second time
        // must not add the contacts again.
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, shadowOf(main).getNextStartedActivity()).setup().recreate().get();
        idle();
        ContactBinding screen = DataBindingUtil.findBinding(picker.findViewById(R.id.list_view));

        assertEquals(List.of("김영희", "김철수", "박민수", "이수진"), names(screen.contactList));
    }

    private ContactActivity openPicker() throws Exception {
        WebJobsTest.pageSays((android.webkit.WebView) main.findViewById(R.id.web_view), "app::getContact");
        // peek leaves the intent queued for followStartedActivity and also keeps it for
        // receiveResult.
        started = shadowOf(main).peekNextStartedActivity();
        ContactActivity picker = followStartedActivity(main);
        idle();
        return picker;
    }

    private static void contact(String name, String number) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        context().getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    private static List<String> names(RecyclerView list) {
        return column(list, R.id.name_view);
    }

    /**
     * Reads the TextView with the given id from each row the adapter holds, top to bottom.
     */
    private static List<String> column(RecyclerView list, int id) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            values.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return values;
    }

    /** The device's contacts: phone rows inserted through the ContentResolver, answered in the asked columns, by name. */
    public static class DeviceContacts extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            // CONTACT_ID is the row's 1-based position, so the third contact gets 3.
            row.put(Phone.CONTACT_ID, rows.size() + 1);
            rows.add(row);
            // The returned Uri ends in the same number, for example the content URI plus /3 for
            // the third insert.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Selection and its arguments are not applied, so every row is returned. Rows are
            // sorted by display name only when sortOrder begins with that column; otherwise they
            // stay in insertion order.
            List<ContentValues> sorted = new ArrayList<>(rows);
            if (sortOrder != null && sortOrder.startsWith(Phone.DISPLAY_NAME)) {
                // Names are compared in plain String order.
                sorted.sort(Comparator.comparing(row -> row.getAsString(Phone.DISPLAY_NAME)));
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Each requested column is read from the row by name; a column the row lacks
                    // gives null.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return Phone.CONTENT_ITEM_TYPE;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
