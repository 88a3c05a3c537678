/*
 * Base holder for the address-input screen's data binding. It keeps final references to eleven
 * views of the layout and a protected view-model slot. A concrete subclass finds the views, passes
 * them up through the constructor and implements setViewModel, which fills mViewModel. The base
 * itself binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.ui.addr.DeliveryInputAddrViewModel;

public abstract class AbstractDeliveryInputAddrBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout addrSearchLayout;
    public final RecyclerView recyclerView;
    public final Button searchButton;
    public final ImageView clearButton;
    public final ConstraintLayout constraintLayout;
    public final TextView resultText;
    public final EditText addressInput;
    public final ImageView imageView;
    public final TextView textView;
    public final RelativeLayout searchLayout;
    public final LinearLayout linearLayout;
    /**
     * Filled by the subclass's setViewModel. This class declares no getter for it.
     */
    protected DeliveryInputAddrViewModel mViewModel;
    /**
     * Parameter order differs from field order: searchLayout comes before constraintLayout, and
     * textView comes last. A subclass must pass each view at its parameter position, because the
     * fields are assigned by name, not by position.
     */
    protected AbstractDeliveryInputAddrBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addrSearchLayout, RecyclerView recyclerView, Button searchButton, ImageView clearButton, TextView resultText, EditText addressInput, RelativeLayout searchLayout, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addrSearchLayout = addrSearchLayout;
        this.recyclerView = recyclerView;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.resultText = resultText;
        this.addressInput = addressInput;
        this.searchLayout = searchLayout;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
    public abstract void setViewModel(DeliveryInputAddrViewModel viewModel);
}
