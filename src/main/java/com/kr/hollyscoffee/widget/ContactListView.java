/*
 * Shows a scrollable contact list where the user selects one contact at a time, and narrows it by
 * a name keyword. allContacts is the full set and shownContacts is the subset the adapter binds.
 * Both hold the same ContactData objects, so a check set through a shown row is cleared when the
 * full list is walked. Tapping a row clears every check, checks that contact, redraws and reports
 * its name and phone to the listener. Filtering clears the selection and reports two empty
 * strings. The list setters do not notify the adapter, so callers follow them with refreshAdapter.
 */
package com.kr.hollyscoffee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.ContactData;

import java.util.ArrayList;

public class ContactListView extends RecyclerView {

    public interface OnContactItemClickListener {
        void onContactItemClick(String name, String phone);
    }

    private static class ContactViewHolder extends RecyclerView.ViewHolder {

        private final View layoutView;
        private final TextView nameView;
        private final TextView phoneView;
        private final CheckBox checkBox;

        public ContactViewHolder(View view) {
            super(view);

            layoutView = view.findViewById(R.id.layout);
            nameView = view.findViewById(R.id.name_view);
            phoneView = view.findViewById(R.id.phone_view);
            checkBox = view.findViewById(R.id.check_box);
        }
    }

    private ArrayList<ContactData> shownContacts = null;
    private ArrayList<ContactData> allContacts = null;
    private ContactAdapter adapter = null;
    private OnContactItemClickListener onItemClickListener;

    public ContactListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Walks the full list rather than the shown one, so a contact hidden by the current filter
     * cannot keep its check; the empty name and phone tell the listener that nothing is selected.
     */
    private void uncheckAll() {
        for (ContactData contactData : allContacts)
            contactData.setChecked(false);
        if (onItemClickListener != null)
            onItemClickListener.onContactItemClick("", "");
    }

    private void initView() {
        shownContacts = new ArrayList<>();
        allContacts = new ArrayList<>();

        adapter = new ContactAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);

        setOverScrollMode(OVER_SCROLL_NEVER);

        setAdapter(adapter);
    }

    /**
     * Case-sensitive substring match on the name: keyword "an" keeps "Daniel" but not "Andrew".
     * For a non-empty keyword, contacts with a null name are never shown. The keyword itself must
     * not be null.
     */
    public void filterContacts(String keyword) {
        uncheckAll();
        shownContacts.clear();

        if (keyword.isEmpty()) {
            shownContacts.addAll(allContacts);
        } else {
            for (ContactData contact : allContacts) {
                String name = contact.getName();
                if (name != null && name.contains(keyword)) {
                    shownContacts.add(contact);
                }
            }
        }
        refreshAdapter();
    }


    @SuppressWarnings("unused")
    public void setContactList(ArrayList<ContactData> contactList) {
        allContacts.addAll(contactList);
        shownContacts.addAll(contactList);
    }

    /**
     * Replaces both lists rather than appending, so they hold the same entries until the next
     * filter.
     */
    public void setFirstContactList(ArrayList<ContactData> contactList) {
        allContacts.clear();
        shownContacts.clear();
        allContacts.addAll(contactList);
        shownContacts.addAll(contactList);
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener listener) {
        onItemClickListener = listener;
    }

    private class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> {

        @NonNull
        @Override
        public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(getContext()).inflate(R.layout.item_contact_list, parent, false);

            ContactViewHolder viewHolder = new ContactViewHolder(root);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
            // Positions index shownContacts, so after a filter they count within the filtered
            // subset.
            ContactData contactData = shownContacts.get(position);

            holder.nameView.setText(contactData.getName());
            holder.phoneView.setText(contactData.getPhone());
            holder.checkBox.setChecked(contactData.isChecked());

            // The click listener is set again on every bind, so a recycled holder always reports
            // the contact it currently shows.
            holder.layoutView.setOnClickListener(v -> {
                onItemClick(contactData, v);
            });
        }

        @Override
        public int getItemCount() {
            return shownContacts == null ? 0 : shownContacts.size();
        }

        /**
         * A full redraw is used because the row that just lost its check may be anywhere in the
         * list.
         */
        private void onItemClick(ContactData data, View view) {
            uncheckAll();
            data.setChecked(true);

            notifyDataSetChanged();

            if (onItemClickListener != null)
                onItemClickListener.onContactItemClick(data.getName(),data.getPhone());
        }
    }
}
