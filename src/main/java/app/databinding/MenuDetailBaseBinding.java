/*
 * Abstract base for the menu detail layout. It exposes thirteen view references and a protected
 * MenuDetailViewModel that subclasses fill through setViewModel. MenuDetailBinding resolves the
 * views from the inflated layout and passes them to this constructor. It then reads mViewModel
 * both when binding texts and when handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.ui.menu.MenuDetailViewModel;

public abstract class MenuDetailBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout bottomView;
    public final Button addMenuCartButton;
    public final ImageButton backButton;
    public final ImageButton shareButton;
    public final ImageButton favoriteButton;
    public final ImageView menuIconView;
    public final LinearLayout middleView;
    public final LinearLayout nutrientTitleLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout topView;
    public final TextView menuTitleText;
    public final TextView txCountText;
    public final TextView txTotalText;
    // variables
    protected MenuDetailViewModel mViewModel;

    /**
     * Views are stored exactly as passed. The subclass clears the binding tags on several of them
     * after this constructor returns.
     */
    protected MenuDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomView
        , Button addMenuCartButton
        , ImageButton backButton
        , ImageButton shareButton
        , ImageButton favoriteButton
        , ImageView menuIconView
        , LinearLayout middleView
        , LinearLayout nutrientTitleLayout
        , RecyclerView recyclerView
        , LinearLayout topView
        , TextView menuTitleText
        , TextView txCountText
        , TextView txTotalText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.addMenuCartButton = addMenuCartButton;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.menuIconView = menuIconView;
        this.middleView = middleView;
        this.nutrientTitleLayout = nutrientTitleLayout;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.menuTitleText = menuTitleText;
        this.txCountText = txCountText;
        this.txTotalText = txTotalText;
    }
    /**
     * MenuDetailBinding stores the model in mViewModel and requests a rebind. Its click handlers
     * read mViewModel at click time, so a null model turns those clicks into no-ops.
     */
    public abstract void setViewModel(MenuDetailViewModel viewModel);
}
