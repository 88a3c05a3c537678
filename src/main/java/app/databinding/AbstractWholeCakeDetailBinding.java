/*
 * Base for the whole-cake detail screen's data binding. It holds final references to eighteen
 * views and a protected view-model slot. The views run from the app bar with its back and cart
 * buttons to layouts, dividers, images and text views. The concrete subclass finds the views,
 * passes them up through the constructor and implements setViewModel. getViewModel hands back
 * whatever that setter stored.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractWholeCakeDetailBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageButton cartButton;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView2;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.LinearLayout linearLayout4;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView titleText;
    /**
     * Null until setViewModel stores one, so getViewModel can return null.
     */
    protected com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel mViewModel;
    /**
     * Parameters arrive in a different order from the fields. For example, linearLayout1 is third,
     * between backButton and cartButton, and constraintLayout1 sits between linearLayout2 and
     * linearLayout3. A subclass must keep this exact order, since swapping two views of the same
     * type still compiles but wires the wrong view.
     */
    protected AbstractWholeCakeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, android.widget.ImageButton backButton, android.widget.LinearLayout linearLayout1, android.widget.ImageButton cartButton, android.widget.ImageView imageView, android.widget.TextView textView1, android.view.View divider1, android.view.View divider2, android.widget.ImageView imageView2, android.widget.LinearLayout linearLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout1, android.widget.LinearLayout linearLayout3, android.widget.LinearLayout linearLayout4, android.widget.TextView textView2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, android.widget.TextView textView3, android.widget.TextView textView4, android.widget.TextView titleText
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.linearLayout1 = linearLayout1;
        this.cartButton = cartButton;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.imageView2 = imageView2;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout1 = constraintLayout1;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.textView2 = textView2;
        this.constraintLayout2 = constraintLayout2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.titleText = titleText;
    }

    /**
     * Returns the field as it stands, without taking the object's lock.
     */
    public com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel viewModel);
}
