/*
 * Shows the device's phone contacts in a list, lets the user pick one, and returns the chosen name
 * and number to the calling screen. onCreate builds the view model and binding, queries the
 * contacts provider, hands the cursor to the view model for parsing, and then registers observers.
 * A tap on a list item stores the selection in two fields, which the confirm observer later reads
 * to either warn the user or set the result and finish. Each event handler writes a neutral value
 * back to its LiveData once handled, so the event is not acted on again.
 */
package com.kr.hollyscoffee.ui.contact;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.ContactData;

import app.databinding.ContactBinding;

import java.util.ArrayList;

import membership.popup.ConfirmDialog;

public class ContactActivity extends HiltContactActivity {

    private ContactBinding binding;

    private ContactViewModel viewModel;

    private String contactName;
    private String contactPhone;

    private final int contactIntentCode;

    public ContactActivity() {
        contactIntentCode = 101;
    }

    private void loadContacts() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        // Rows come sorted ascending by display name using the locale's collation. The projection
        // order matters, because parseContacts reads the number and name by column index.
        Cursor contactCursor = getContentResolver().query(uri, projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        // The cursor is handed on for parsing and is closed once parsing is done.
        ArrayList<ContactData> contacts;
        try {
            contacts = viewModel.parseContacts(contactCursor);
        } finally {
            if (contactCursor != null) {
                contactCursor.close();
            }
        }
        // The list given to the view is the view model's own field instance, so a later parse
        // would change it in place.
        binding.contactList.setFirstContactList(contacts);
    }

    /**
     * Each tap overwrites the previous choice. Until the first tap, both fields stay null.
     */
    private void setSelectedContact(String name, String phone) {
        contactName = name;
        contactPhone = phone;
    }

    /**
     * After finishing, the event is set back to false so that LiveData redelivering its latest
     * value to an active observer cannot call finish again.
     */
    private void handleFinishEvent(Boolean isFinish) {
        if (isFinish) {
            finish();
            viewModel.getFinishEvent().setValue(false);
        }
    }

    private void handleConfirmEvent(Boolean isConfirm) {
        if (isConfirm) {
            // A null or empty name counts as "nothing selected". The phone is not checked, so a
            // contact with a name but no number still passes.
            if (contactName == null || contactName.isEmpty()) {
                new AlertDialog.Builder(getActivity())
                .setTitle(R.string.notification)
                .setMessage(getString(R.string.require_selected_contact))
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> { })
                .setCancelable(false)
                .show();
                new ConfirmDialog.Builder()
                    .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                    .setTitle(getActivity().getString(R.string.notification))
                    .setMessage(getString(R.string.require_selected_contact))
                    .setCancelable2(false)
                    .setOkText(getActivity().getString(R.string.ok))
                    .setOkListener(view -> {})
                    .build(getActivity()).show();
            } else {
                // The result carries a fixed code of 101 under "KEY_INTENT_NAME", plus "name" and
                // "phone", and is returned with RESULT_OK.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("KEY_INTENT_NAME", 101);
                resultIntent.putExtra("name", contactName);
                resultIntent.putExtra("phone", contactPhone);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
            // The reset runs in both branches, so every confirm press is consumed exactly once.
            viewModel.getConfirmEvent().setValue(false);
        }
    }

    private void applySearchQuery(String text) {
        // Null means no search is pending. Writing null back consumes the query, and the callback
        // that null triggers then does nothing. If nothing has been typed yet, triggerSearch also
        // sends null, so no filtering happens.
        if (text != null) {
            binding.contactList.filterContacts(text);
            viewModel.getSearchEvent().setValue(null);
        }
    }

    /**
     * The observers use the binding's lifecycle owner, so this must run after setLifecycleOwner in
     * onCreate.
     */
    private void bindObservers() {
        binding.contactList.setOnContactItemClickListener((name, phone) -> setSelectedContact(name, phone));
        viewModel.getFinishEvent().observe(binding.getLifecycleOwner(), (isFinish) -> handleFinishEvent(isFinish));
        viewModel.getConfirmEvent().observe(binding.getLifecycleOwner(), (isConfirm) -> handleConfirmEvent(isConfirm));
        viewModel.getSearchEvent().observe(binding.getLifecycleOwner(), (query) -> applySearchQuery(query));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarStyle(StatusBarStyle.Dark);

        // ViewModelProvider(this) uses the factory from getDefaultViewModelProviderFactory in the
        // base class, which builds the view model with its constructor arguments.
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // Loading needs both viewModel and binding, so it comes after they are created.
        initData();

        bindObservers();
    }

    /* Init Data */
    private void initData() {
        loadContacts();
    }
}
