/*
 * Declares the views of one whole cake option row, together with the WholeCakeOptionData it shows.
 * The views are a root layout, a radio button, a row layout, an image, and name and price texts.
 * Subclasses must implement setOptionData(), and the constructor stores each view as passed.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.common.model.WholeCakeOptionData;

public abstract class TopperItemBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.RadioButton rbSelect;
    public final android.widget.LinearLayout optionRow;
    public final android.widget.ImageView ivOption;
    public final android.widget.TextView txOptionName;
    public final android.widget.TextView txOptionPrice;
    protected WholeCakeOptionData mOptionData;

    public abstract void setOptionData(WholeCakeOptionData mOptionData);

    protected TopperItemBinding(Object bindingComponent, android.view.View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.RadioButton rbSelect
            , android.widget.LinearLayout optionRow
            , android.widget.ImageView ivOption
            , android.widget.TextView txOptionName
            , android.widget.TextView txOptionPrice
            ) {
        // localFieldCount is handed to ViewDataBinding as the number of observed fields this
        // binding will track.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rbSelect = rbSelect;
        this.optionRow = optionRow;
        this.ivOption = ivOption;
        this.txOptionName = txOptionName;
        this.txOptionPrice = txOptionPrice;
    }
}
