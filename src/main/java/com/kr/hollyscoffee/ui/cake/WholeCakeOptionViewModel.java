/*
 * Tracks up to ten cake option slots, each a quantity with a unit price, plus extra quantity and
 * price texts held only as LiveData. Callers set slots through the setters and then call
 * updateQuantity. That method sums the quantities into quantityText, updatePrice sums quantity ×
 * price into priceText, and updateTotals parses those texts with the extra texts and posts the
 * grand totals. The setters trigger no recomputation on their own. Every text that updateTotals
 * reads must hold a decimal integer string.
 */
package com.kr.hollyscoffee.ui.cake;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.repository.MenuRepository;

import app.ui.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class WholeCakeOptionViewModel extends BaseViewModel {

    private MenuRepository repository;

    private MutableLiveData optionsText;
    private MutableLiveData quantityText;
    private MutableLiveData priceText;
    private MutableLiveData extraQuantityText;
    private MutableLiveData extraPriceText;
    private MutableLiveData totalQuantityText;
    private MutableLiveData totalPriceText;

    /**
     * Slot N pairs quantityN with priceN, and only their product feeds the price sum.
     */
    private int quantity1;
    private int quantity2;
    private int quantity3;
    private int quantity4;
    private int quantity5;
    private int quantity6;
    private int quantity7;
    private int quantity8;
    private int quantity9;
    private int quantity10;

    private int price1;
    private int price2;
    private int price3;
    private int price4;
    private int price5;
    private int price6;
    private int price7;
    private int price8;
    private int price9;
    private int price10;

    public WholeCakeOptionViewModel(MenuRepository apiRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = apiRepository;
        this.optionsText = new MutableLiveData();
        // The "0" defaults matter because updateTotals null-checks and parses these texts.
        // optionsText has no default and is never read here.
        this.quantityText = new MutableLiveData("0");
        this.priceText = new MutableLiveData("0");
        this.extraQuantityText = new MutableLiveData("0");
        this.extraPriceText = new MutableLiveData("0");
        this.totalQuantityText = new MutableLiveData("0");
        this.totalPriceText = new MutableLiveData("0");
    }

    // getters
    public final MutableLiveData getOptionsText() { return optionsText; }
    public final MutableLiveData getQuantityText() { return quantityText; }
    public final MutableLiveData getPriceText() { return priceText; }
    /**
     * Anyone setting the extra texts through these LiveData must store decimal integer strings, or
     * parseInt in updateTotals throws.
     */
    public final MutableLiveData getExtraQuantityText() { return extraQuantityText; }
    public final MutableLiveData getExtraPriceText() { return extraPriceText; }
    public final MutableLiveData getTotalQuantityText() { return totalQuantityText; }
    public final MutableLiveData getTotalPriceText() { return totalPriceText; }

    public final int getQuantity1() { return quantity1; }
    public final int getQuantity2() { return quantity2; }
    public final int getQuantity3() { return quantity3; }
    public final int getQuantity4() { return quantity4; }
    public final int getQuantity5() { return quantity5; }
    public final int getQuantity6() { return quantity6; }
    public final int getQuantity7() { return quantity7; }
    public final int getQuantity8() { return quantity8; }
    public final int getQuantity9() { return quantity9; }
    public final int getQuantity10() { return quantity10; }

    // setters
    public final void setQuantity1(int value) { quantity1 = value; }
    public final void setQuantity2(int value) { quantity2 = value; }
    public final void setQuantity3(int value) { quantity3 = value; }
    public final void setQuantity4(int value) { quantity4 = value; }
    public final void setQuantity5(int value) { quantity5 = value; }
    public final void setQuantity6(int value) { quantity6 = value; }
    public final void setQuantity7(int value) { quantity7 = value; }
    public final void setQuantity8(int value) { quantity8 = value; }
    public final void setQuantity9(int value) { quantity9 = value; }
    public final void setQuantity10(int value) { quantity10 = value; }

    /**
     * Like the quantity setters, this does not refresh priceText by itself.
     */
    public final void setPrice1(int value) { price1 = value; }
    public final void setPrice2(int value) { price2 = value; }
    public final void setPrice3(int value) { price3 = value; }
    public final void setPrice4(int value) { price4 = value; }
    public final void setPrice5(int value) { price5 = value; }
    public final void setPrice6(int value) { price6 = value; }
    public final void setPrice7(int value) { price7 = value; }
    public final void setPrice8(int value) { price8 = value; }
    public final void setPrice9(int value) { price9 = value; }
    public final void setPrice10(int value) { price10 = value; }

    private final void updatePrice() {
        // For example, quantity1=2 at price1=3000 plus quantity3=1 at price3=5000 gives 11000.
        // Unset slots add 0.
        int total = quantity1 * price1 + quantity2 * price2 + quantity3 * price3
                + quantity4 * price4 + quantity5 * price5
                + quantity6 * price6 + quantity7 * price7 + quantity8 * price8
                + quantity9 * price9 + quantity10 * price10;
        // setValue updates synchronously, so updateTotals, called next, reads this new sum. Like
        // any LiveData setValue, it must run on the main thread.
        priceText.setValue(String.valueOf(total));
        updateTotals();
    }

    /**
     * The only public path through the chain: updateQuantity, then updatePrice, then updateTotals.
     */
    public final void updateQuantity() {
        int totalQuantity = quantity1 + quantity2 + quantity3 + quantity4
                + quantity5 + quantity6 + quantity7 + quantity8 + quantity9 + quantity10;
        // Set synchronously so updateTotals, reached through updatePrice, parses this count rather
        // than the previous one.
        quantityText.setValue(String.valueOf(totalQuantity));
        updatePrice();
    }

    /**
     * Reads back the option quantity and price texts, which updateQuantity and updatePrice set
     * synchronously, and adds the extra (topper) texts to them.
     */
    public final void updateTotals() {
        Object quantityValue = quantityText.getValue();
        Intrinsics.checkNotNull(quantityValue);
        // Parses the summed option count that updateQuantity stored in quantityText.
        int extraQuantity = Integer.parseInt((String) quantityValue);

        Object extraQuantityValue = extraQuantityText.getValue();
        Intrinsics.checkNotNull(extraQuantityValue);
        // For example, quantityText "3" and extraQuantityText "1" give a totalQuantity of 4.
        int totalQuantity = extraQuantity + Integer.parseInt((String) extraQuantityValue);

        Object priceValue = priceText.getValue();
        Intrinsics.checkNotNull(priceValue);
        int extraPrice = Integer.parseInt((String) priceValue);

        Object extraPriceValue = extraPriceText.getValue();
        Intrinsics.checkNotNull(extraPriceValue);
        // For example, priceText "11000" and extraPriceText "2000" give a totalPrice of 13000.
        int totalPrice = extraPrice + Integer.parseInt((String) extraPriceValue);

        // postValue delivers later on the main thread, so reading these texts right after this
        // call may still return the old totals.
        totalQuantityText.postValue(String.valueOf(totalQuantity));
        totalPriceText.postValue(String.valueOf(totalPrice));
    }
}
