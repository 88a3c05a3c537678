/*
 * Abstract base for the push screen binding. It exposes the top and bottom layouts, the button and
 * the list, and keeps a PushViewModel that subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.ui.push.PushViewModel;

public abstract class PushFragmentBinding extends ViewDataBinding {

    // views
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final android.widget.Button pushButton;
    public final RecyclerView pushRecyclerView;
    // variables
    protected PushViewModel mViewModel;

    protected PushFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout topLayout
        , LinearLayout bottomLayout
        , android.widget.Button pushButton
        , RecyclerView pushRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.pushButton = pushButton;
        this.pushRecyclerView = pushRecyclerView;
    }
    /**
     * In PushItemBinding, setting the model decides on the next bind which of topLayout and
     * bottomLayout is visible, and supplies the list adapter.
     */
    public abstract void setViewModel(PushViewModel viewModel);
}
