/*
 * Declares the view fields and the view-model slot for the contact layout's binding;
 * ContactBindingImpl supplies the views through the constructor and implements setViewModel, so
 * this class only holds references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.ui.contact.ContactViewModel;
import com.kr.hollyscoffee.widget.ContactListView;

public abstract class ContactBinding extends ViewDataBinding {

    // variables
    protected ContactViewModel viewModel;
    // 1 - properties
    public final EditText searchInput;
    public final ContactListView contactList;
    public final RelativeLayout titleLayout;
    public final Button cancelButton;
    public final RelativeLayout searchLayout;
    public final Button confirmButton;
    public final RelativeLayout selectLayout;
    public final RelativeLayout titleLayoutView;
    /**
     * Views are positional and several share a type (RelativeLayout, Button), so a subclass that
     * passes them in the wrong order still compiles but wires the wrong view; each is stored once
     * and never reassigned.
     */
    protected ContactBinding(Object bindingComponent, View root, int localFieldCount, EditText searchInput, ContactListView contactList, RelativeLayout titleLayout, Button cancelButton, RelativeLayout searchLayout, Button confirmButton, RelativeLayout selectLayout, RelativeLayout titleLayoutView) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.contactList = contactList;
        this.titleLayout = titleLayout;
        this.cancelButton = cancelButton;
        this.searchLayout = searchLayout;
        this.confirmButton = confirmButton;
        this.selectLayout = selectLayout;
        this.titleLayoutView = titleLayoutView;
    }
    // 2 - bind methods
    public abstract void setViewModel(ContactViewModel mViewModel);
}
