/*
 * Declares the view references and event data field shared by bindings of an event list item,
 * while a concrete subclass supplies setEvent and the binding logic. The constructor passes the
 * component, root and local field count to ViewDataBinding, then stores the five views it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.common.model.EventResListData;

public abstract class EventListItemBinding extends ViewDataBinding {

    protected EventResListData mEvent;

    public final AppCompatImageButton btnFavorite;
    public final ConstraintLayout cvMainLayout;
    public final ConstraintLayout cvView;
    public final AppCompatImageView imgThumb;
    public final TextView tvTitle;

    protected EventListItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatImageButton btnFavorite, ConstraintLayout cvMainLayout,
                                   ConstraintLayout cvView, AppCompatImageView imgThumb, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnFavorite = btnFavorite;
        this.cvMainLayout = cvMainLayout;
        this.cvView = cvView;
        this.imgThumb = imgThumb;
        this.tvTitle = tvTitle;
    }

    /**
     * Left to the concrete binding, which decides how the event reaches the views.
     */
    public abstract void setEvent(EventResListData event);
}
