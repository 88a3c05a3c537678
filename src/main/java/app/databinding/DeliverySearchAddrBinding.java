/*
 * Declares the views and view model field of a delivery address search layout: a locate icon, an
 * image search button, the search row, an address text field and a result list, each held as a
 * final field. Subclasses must implement setViewModel().
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel;

public abstract class DeliverySearchAddrBinding extends ViewDataBinding {
    public final android.widget.ImageView ivLocate;
    public final android.widget.ImageButton btnSearch;
    public final android.widget.LinearLayout addrSearchLayout;
    public final android.widget.EditText etAddr;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected DeliverySearchAddrViewModel mViewModel;

    public abstract void setViewModel(DeliverySearchAddrViewModel mViewModel);

    protected DeliverySearchAddrBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , android.widget.ImageView ivLocate
            , android.widget.ImageButton btnSearch
            , android.widget.LinearLayout addrSearchLayout
            , android.widget.EditText etAddr
            , androidx.recyclerview.widget.RecyclerView recyclerView
            ) {
        // localFieldCount goes to ViewDataBinding as the number of observed fields, and each view
        // argument is stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.ivLocate = ivLocate;
        this.btnSearch = btnSearch;
        this.addrSearchLayout = addrSearchLayout;
        this.etAddr = etAddr;
        this.recyclerView = recyclerView;
    }
}
