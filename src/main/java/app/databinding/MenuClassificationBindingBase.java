/*
 * Declares the views and variable for a menu classification screen: a title, a top image and two
 * RecyclerViews, held in final fields set once by the constructor. A subclass supplies the view
 * casts and implements setMenuClassificationViewModel, the only setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.ui.menu.MenuClassificationViewModel;

public abstract class MenuClassificationBindingBase extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView classList;
    public final ImageView ivTop;
    public final RecyclerView menuList;
    public final TextView txTitle;

    /**
     * Protected so a subclass's setter and binding pass can reach it; this class never reads it.
     */
    protected MenuClassificationViewModel menuClassificationViewModel;
    // constructor
    protected MenuClassificationBindingBase(Object bindingComponent, View root, int localFieldCount
                , ConstraintLayout rootLayout
                , RecyclerView classList
                , ImageView ivTop
                , RecyclerView menuList
                , TextView txTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.classList = classList;
        this.ivTop = ivTop;
        this.menuList = menuList;
        this.txTitle = txTitle;
    }

    public abstract void setMenuClassificationViewModel(MenuClassificationViewModel menuClassificationViewModel);

}
