/*
 * Declares the views and variables shared by address-row bindings: six view references fixed at
 * construction, plus the AddressDetail and view model that a subclass's setters assign.
 * ViewDataBinding receives the binding component, root and local field count, so subclasses only
 * cast their slots and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.common.model.AddressDetail;
import com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel;

public abstract class AddressDetailBindingBase extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final TextView roadAddressText;
    public final TextView txAddrName;
    public final TextView addressText;
    public final TextView addressLabel;
    public final TextView selectedText;

    /**
     * AddressDetailBinding reads this in executeBindings; assigning it directly skips the dirty
     * bit, so setAddressDetail is the path that requests a rebind.
     */
    protected AddressDetail addressDetail;
    protected DeliverySearchAddrViewModel viewModel;
    // constructor
    protected AddressDetailBindingBase(Object bindingComponent, View root, int localFieldCount
                , ConstraintLayout rootLayout
                , TextView roadAddressText
                , TextView txAddrName
                , TextView addressText
                , TextView addressLabel
                , TextView selectedText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.roadAddressText = roadAddressText;
        this.txAddrName = txAddrName;
        this.addressText = addressText;
        this.addressLabel = addressLabel;
        this.selectedText = selectedText;
    }

    public abstract void setAddressDetail(AddressDetail addressDetail);

    public abstract void setViewModel(DeliverySearchAddrViewModel viewModel);
}
