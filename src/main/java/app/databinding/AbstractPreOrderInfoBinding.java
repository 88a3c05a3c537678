/*
 * Base for a pre-order address row binding, holding the row root, its selection radio button and
 * its address text, plus a protected item slot. A subclass fills the slot in setPreOrderInfo and
 * writes it into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kr.hollyscoffee.network.response.RPreOrderInfoList;

public abstract class AbstractPreOrderInfoBinding extends androidx.databinding.ViewDataBinding {
    protected RPreOrderInfoList mPreOrderInfo;
    public final LinearLayout root;
    public final RadioButton selectRadio;
    public final TextView addressText;
    protected AbstractPreOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, RadioButton selectRadio, TextView addressText
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.selectRadio = selectRadio;
        this.addressText = addressText;
    }
    public abstract void setPreOrderInfo(RPreOrderInfoList preOrderInfo);
}
