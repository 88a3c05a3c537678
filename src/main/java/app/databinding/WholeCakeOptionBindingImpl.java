/*
 * Connects a whole-cake option layout to its view model's seven LiveData values: three quantity
 * texts, three price texts and a Boolean that toggles three views. Each LiveData sits in its own
 * observed slot, 0 to 6, and a change in slot n sets dirty bit n. Setting the view model sets bit
 * 7 and invalidateAll sets bit 8. executeBindings takes the bits once, then re-reads and
 * re-registers only the groups whose masks they hit. It writes just the affected views, so one
 * price change touches one label. All other views are only looked up by id.
 */
package app.databinding;

import android.view.View;

import com.kr.hollyscoffee.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util2.StringUtils;

public class WholeCakeOptionBindingImpl extends WholeCakeOptionBinding {

    /**
     * Maps each plain view id to its slot, 10 to 38, in the bindings array, for example ivEight to
     * 27 and btnSelect to 38; these views carry no bound value.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.top_view, 10);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.btnClose, 11);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.nutrientTopTitleLayout, 12);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivOne, 13);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spOne, 14);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivTwo, 15);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spTwo, 16);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivThree, 17);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spThree, 18);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivFour, 19);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spFour, 20);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivFive, 21);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spFive, 22);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivSix, 23);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spSix, 24);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivSeven, 25);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spSeven, 26);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivEight, 27);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spEight, 28);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivNine, 29);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spNine, 30);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.ivZero, 31);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.spZero, 32);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.recyclerView, 33);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.numCandleTitle, 34);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tvTopperTitle, 35);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.bottom_view, 36);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.tvTotalText, 37);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.btnSelect, 38);
    }
    /**
     * mboundView1 and mboundView5 receive the visibility value with optionsLayout; mboundView0 is
     * the root.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public WholeCakeOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 39 slots. Slots 10 to 38 come from the ids above. Slots 0 to 9 are the
        // root, mboundView1, optionsLayout, mboundView5 and the six price and quantity labels,
        // whose tags are all cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private WholeCakeOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves observed slots 0 to 6, one per LiveData; onFieldChange and each
        // updateLiveDataRegistration call must use that same numbering.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.Button) bindings[38]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TableLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.optionsLayout.setTag(null);
        this.quantityLabelOne.setTag(null);
        this.quantityLabelThree.setTag(null);
        this.priceLabelOne.setTag(null);
        this.priceLabelTwo.setTag(null);
        this.quantityLabelTwo.setTag(null);
        this.priceLabelThree.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; invalidateAll keeps only bit 8, which all
        // seven group masks include, so the first pass reads every LiveData.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 8 alone already selects every group.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 is in every group mask, so a new view model re-reads and re-registers all
            // seven slots on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n holds the LiveData from: 0 getTotalQuantityText, 1 getExtraPriceText, 2
        // getQuantityText, 3 getOptionsText, 4 getExtraQuantityText, 5 getPriceText, 6
        // getTotalPriceText. Each case casts to MutableLiveData, so every slot must hold one.
        switch (localFieldId) {
            case 0 :
                return onChangeQuantityThree((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangePriceTwo((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeQuantityOne((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeQuantityTwo((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangePriceOne((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangePriceThree((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuantityThree(androidx.lifecycle.MutableLiveData QuantityThree, int fieldId) {
        // Every handler follows this pattern: slot n sets only bit n, and only for fieldId 0. Any
        // other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceTwo(androidx.lifecycle.MutableLiveData PriceTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityOne(androidx.lifecycle.MutableLiveData QuantityOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityTwo(androidx.lifecycle.MutableLiveData QuantityTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceOne(androidx.lifecycle.MutableLiveData PriceOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceThree(androidx.lifecycle.MutableLiveData PriceThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a LiveData change that arrives
        // mid-pass sets a fresh bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelQuantityThree = null;
        java.lang.String viewModelQuantityThreeValueResourcesGetString = null;
        java.lang.String viewModelPriceTwoValueFormatParsedNumber = null;
        androidx.lifecycle.LiveData viewModelPriceTwo = null;
        java.lang.String viewModelQuantityOneValueResourcesGetString = null;
        androidx.lifecycle.LiveData viewModelQuantityOne = null;
        int viewModelVisibleValueViewViewGONEViewViewVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelVisible = null;
        boolean viewModelVisibleValueUnboxed = false;
        java.lang.String viewModelQuantityTwoValueResourcesGetString = null;
        androidx.lifecycle.LiveData viewModelQuantityTwo = null;
        java.lang.String viewModelPriceOneValueFormatParsedNumber = null;
        androidx.lifecycle.LiveData viewModelPriceOne = null;
        java.lang.String viewModelPriceThreeValueFormatParsedNumber = null;
        androidx.lifecycle.LiveData viewModelPriceThree = null;
        // Reading the field once keeps every group in this pass on the same view model, even if
        // setViewModel runs meanwhile.
        com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewModel viewModel = mViewModel;
        java.lang.String viewModelPriceThreeValueFormatParsedNumberValueResourcesGetString = null;
        java.lang.String viewModelPriceTwoValueFormatParsedNumberValueResourcesGetString = null;
        java.lang.String viewModelQuantityThreeValue = null;
        java.lang.String viewModelQuantityOneValue = null;
        java.lang.String viewModelPriceThreeValue = null;
        java.lang.String viewModelQuantityTwoValue = null;
        java.lang.String viewModelPriceOneValueFormatParsedNumberValueResourcesGetString = null;
        java.lang.String viewModelPriceTwoValue = null;
        java.lang.String viewModelPriceOneValue = null;
        java.lang.Boolean viewModelVisibleValue = null;

        // 0x1ff is bits 0 to 8, which covers every change source; with no bit set, nothing below
        // runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask is its slot bit plus 0x180, the view-model and invalidate-all bits;
            // here 0x181 is slot 0. A change to getPriceText alone sets 0x20, which hits only mask
            // 0x1a0, so only priceLabelOne is recomputed and written.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantityThree
                        viewModelQuantityThree = viewModel.getTotalQuantityText();
                    }
                // Re-registering with the current LiveData, or with null when there is no view
                // model, keeps slot 0 observing the right object after a view model swap.
                updateLiveDataRegistration(0, viewModelQuantityThree);


                    if (viewModelQuantityThree != null) {
                        // read viewModel.quantityThree.getValue()
                        viewModelQuantityThreeValue = (java.lang.String) viewModelQuantityThree.getValue();
                    }


                    // read quantityLabelThree.getResources().getString(R.string.whole_cake_option_qty, viewModel.quantityThree.getValue())
                    viewModelQuantityThreeValueResourcesGetString = quantityLabelThree.getResources().getString(R.string.whole_cake_option_qty, viewModelQuantityThreeValue);
            }
            // The extra price text goes through StringUtils.formatParsedNumber and then into
            // whole_cake_option_price. The quantity groups skip the number step and go straight
            // into whole_cake_option_qty.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceTwo
                        viewModelPriceTwo = viewModel.getExtraPriceText();
                    }
                updateLiveDataRegistration(1, viewModelPriceTwo);


                    if (viewModelPriceTwo != null) {
                        // read viewModel.priceTwo.getValue()
                        viewModelPriceTwoValue = (java.lang.String) viewModelPriceTwo.getValue();
                    }


                    // read StringUtils.formatParsedNumber(viewModel.priceTwo.getValue())
                    viewModelPriceTwoValueFormatParsedNumber = StringUtils.formatParsedNumber(viewModelPriceTwoValue);


                    // read priceLabelTwo.getResources().getString(R.string.whole_cake_option_price, StringUtils.formatParsedNumber(viewModel.priceTwo.getValue()))
                    viewModelPriceTwoValueFormatParsedNumberValueResourcesGetString = priceLabelTwo.getResources().getString(R.string.whole_cake_option_price, viewModelPriceTwoValueFormatParsedNumber);
            }
            // Slot 2 follows the slot 0 pattern under mask 0x184 and feeds quantityLabelOne.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantityOne
                        viewModelQuantityOne = viewModel.getQuantityText();
                    }
                updateLiveDataRegistration(2, viewModelQuantityOne);


                    if (viewModelQuantityOne != null) {
                        // read viewModel.quantityOne.getValue()
                        viewModelQuantityOneValue = (java.lang.String) viewModelQuantityOne.getValue();
                    }


                    // read quantityLabelOne.getResources().getString(R.string.whole_cake_option_qty, viewModel.quantityOne.getValue())
                    viewModelQuantityOneValueResourcesGetString = quantityLabelOne.getResources().getString(R.string.whole_cake_option_qty, viewModelQuantityOneValue);
            }
            // Mask 0x188 is the visibility slot plus the view-model and invalidate-all bits.
            // safeUnbox turns a null Boolean into false, so a missing value or view model shows
            // the views, and only true sets GONE.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getOptionsText();
                    }
                updateLiveDataRegistration(3, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.getValue()
                        viewModelVisibleValue = (java.lang.Boolean) viewModelVisible.getValue();
                    }


                    // read safeUnbox(viewModel.visible.getValue())
                    viewModelVisibleValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
                // Bits 10 and 9 mark true and false on the local copy only; the visibility writes
                // below are gated by 0x188.
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelVisibleValueUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.visible.getValue()) ? View.GONE : View.VISIBLE
                    viewModelVisibleValueViewViewGONEViewViewVISIBLE = (viewModelVisibleValueUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // Slot 4 under mask 0x190 (0x100 + 0x80 + 0x10) feeds quantityLabelTwo.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantityTwo
                        viewModelQuantityTwo = viewModel.getExtraQuantityText();
                    }
                updateLiveDataRegistration(4, viewModelQuantityTwo);


                    if (viewModelQuantityTwo != null) {
                        // read viewModel.quantityTwo.getValue()
                        viewModelQuantityTwoValue = (java.lang.String) viewModelQuantityTwo.getValue();
                    }


                    // read quantityLabelTwo.getResources().getString(R.string.whole_cake_option_qty, viewModel.quantityTwo.getValue())
                    viewModelQuantityTwoValueResourcesGetString = quantityLabelTwo.getResources().getString(R.string.whole_cake_option_qty, viewModelQuantityTwoValue);
            }
            // Slot 5 under mask 0x1a0 feeds priceLabelOne with the same two-step price formatting.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceOne
                        viewModelPriceOne = viewModel.getPriceText();
                    }
                updateLiveDataRegistration(5, viewModelPriceOne);


                    if (viewModelPriceOne != null) {
                        // read viewModel.priceOne.getValue()
                        viewModelPriceOneValue = (java.lang.String) viewModelPriceOne.getValue();
                    }


                    // read StringUtils.formatParsedNumber(viewModel.priceOne.getValue())
                    viewModelPriceOneValueFormatParsedNumber = StringUtils.formatParsedNumber(viewModelPriceOneValue);


                    // read priceLabelOne.getResources().getString(R.string.whole_cake_option_price, StringUtils.formatParsedNumber(viewModel.priceOne.getValue()))
                    viewModelPriceOneValueFormatParsedNumberValueResourcesGetString = priceLabelOne.getResources().getString(R.string.whole_cake_option_price, viewModelPriceOneValueFormatParsedNumber);
            }
            // Slot 6 under mask 0x1c0 fills priceLabelThree from the total price text, formatted
            // the same way.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceThree
                        viewModelPriceThree = viewModel.getTotalPriceText();
                    }
                updateLiveDataRegistration(6, viewModelPriceThree);


                    if (viewModelPriceThree != null) {
                        // read viewModel.priceThree.getValue()
                        viewModelPriceThreeValue = (java.lang.String) viewModelPriceThree.getValue();
                    }


                    // read StringUtils.formatParsedNumber(viewModel.priceThree.getValue())
                    viewModelPriceThreeValueFormatParsedNumber = StringUtils.formatParsedNumber(viewModelPriceThreeValue);


                    // read priceLabelThree.getResources().getString(R.string.whole_cake_option_price, StringUtils.formatParsedNumber(viewModel.priceThree.getValue()))
                    viewModelPriceThreeValueFormatParsedNumberValueResourcesGetString = priceLabelThree.getResources().getString(R.string.whole_cake_option_price, viewModelPriceThreeValueFormatParsedNumber);
            }
        }
        // One value drives all three views together; GONE also frees their layout space, while
        // VISIBLE restores it.
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView1.setVisibility(viewModelVisibleValueViewViewGONEViewViewVISIBLE);
            this.mboundView5.setVisibility(viewModelVisibleValueViewViewGONEViewViewVISIBLE);
            this.optionsLayout.setVisibility(viewModelVisibleValueViewViewGONEViewViewVISIBLE);
        }
        // Each write uses the same mask as the block that built its string, so a label whose group
        // did not run keeps its current text instead of getting the null local.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.priceLabelOne, viewModelPriceOneValueFormatParsedNumberValueResourcesGetString);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.quantityLabelOne, viewModelQuantityOneValueResourcesGetString);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.priceLabelTwo, viewModelPriceTwoValueFormatParsedNumberValueResourcesGetString);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.quantityLabelTwo, viewModelQuantityTwoValueResourcesGetString);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.priceLabelThree, viewModelPriceThreeValueFormatParsedNumberValueResourcesGetString);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.quantityLabelThree, viewModelQuantityThreeValueResourcesGetString);
        }
    }
    // bits 0-6: the view model's live data fields (same order as onFieldChange),
    // bit 7: viewModel, bit 8: invalidate all, bits 9/10: visible is false/true
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is handled; any other id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (com.kr.hollyscoffee.BR.viewModel == variableId) {
            setViewModel((com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
