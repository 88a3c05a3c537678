/*
 * Holds the contact picker's screen state: LiveData events that the activity observes, and a text
 * watcher that copies typed text into searchText. triggerFinish and triggerConfirm set their
 * events to true, and triggerSearch copies the current searchText into searchEvent, so filtering
 * happens only when triggered rather than on every keystroke. parseContacts turns a contacts
 * cursor into ContactData entries with dash-formatted numbers, always refilling and returning the
 * same list instance.
 */
package com.kr.hollyscoffee.ui.contact;

import android.app.Application;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;

import com.kr.hollyscoffee.common.model.ContactData;

import java.util.ArrayList;

import app.repository.MenuRepository;

import kotlin.text.Regex;

public final class ContactViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> finishEvent;
    private MutableLiveData<Boolean> confirmEvent;
    private MutableLiveData<String> searchEvent;
    private MutableLiveData<String> searchText;

    private final TextWatcher textWatcher;

    private MenuRepository apiRepository;
    private ArrayList<ContactData> contacts;

    public ContactViewModel(MenuRepository apiRepository, Application application) {
        super(application);

        this.apiRepository = apiRepository;

        finishEvent = new MutableLiveData<Boolean>();
        confirmEvent = new MutableLiveData<Boolean>();
        searchEvent = new MutableLiveData<String>();
        searchText = new MutableLiveData<String>();

        contacts = new ArrayList<ContactData>();
        contacts.clear();

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or empty input becomes "", so searchText is null only before the first text
                // change.
                boolean isEmpty = (s == null) || (s.length() == 0);
                String searchValue = isEmpty ? "" : s.toString();
                searchText.setValue(searchValue);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };
    }

    /**
     * Reads column 1 as the number and column 2 as the name, which depends on the projection order
     * the activity uses. The list is cleared first, so a second call replaces the entries. An
     * empty cursor returns an empty list.
     */
    public final ArrayList parseContacts(Cursor contactCursor) {
        contacts.clear();
        // If moveToFirst returns false, the cursor has no rows and the loop is skipped.
        if (contactCursor.moveToFirst()) {
            String name, phone;
            ContactData data;
            do {
                phone = contactCursor.getString(1);
                // Only dashes are removed. Spaces or other characters stay and count toward the
                // length tests below.
                phone = new Regex("-").replace(phone, "");
                // Re-insert dashes: 3-3-4 for ten digits, 3-4-rest for longer numbers
                if (phone.length() == 10) {
                    // Example: "0212345678" has 10 characters and becomes "021-234-5678".
                    phone = phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" + phone.substring(6);
                } else if (phone.length() > 8) {
                    // Example: "01012345678" has 11 characters and becomes "010-1234-5678". A
                    // 9-character value such as "021234567" becomes "021-2345-67". Values of 8
                    // characters or fewer stay as they are.
                    phone = phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7);
                }
                name = contactCursor.getString(2);

                data = new ContactData(name, phone, false);
                contacts.add(data);
            } while (contactCursor.moveToNext());
        }
        // The caller receives the field itself, not a copy.
        return contacts;
    }

    public final MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }

    public final MutableLiveData<String> getSearchText() {
        return searchText;
    }

    public final MutableLiveData<String> getSearchEvent() {
        return searchEvent;
    }

    public final MutableLiveData<Boolean> getConfirmEvent() {
        return confirmEvent;
    }

    public final TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public final void triggerFinish() {
        finishEvent.setValue(true);
    }

    public final void triggerConfirm() {
        confirmEvent.setValue(true);
    }

    public final void triggerSearch() {
        // If no text has changed yet, searchText holds null, and that null is forwarded as the
        // search value.
        searchEvent.setValue(searchText.getValue());
    }
}
