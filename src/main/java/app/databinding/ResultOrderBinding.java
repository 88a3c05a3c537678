/*
 * Declares the view references and view model field shared by bindings of an order result layout,
 * while the concrete subclass implements setViewModel and the binding itself. The constructor
 * passes the component, root and local field count to ViewDataBinding, then stores the thirteen
 * views in parameter order. The fields are final, so each reference stays fixed for the life of
 * the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.ui.result.ResultOrderViewModel;

public abstract class ResultOrderBinding extends ViewDataBinding {

    /**
     * Protected so the concrete binding can read it while binding; nothing in this class assigns
     * it.
     */
    protected ResultOrderViewModel mViewModel;

    public final Button btnFirst;
    public final Button btnSecond;
    public final RelativeLayout cvMainLayout;
    public final View cvView;
    public final RelativeLayout cvView1;
    public final ImageView imgFirst;
    public final RecyclerView listOrders;
    public final ImageView oldAvatar;
    public final RelativeLayout sliderLayout;
    public final TextView tvTitle;
    public final TextView tvDate;
    public final TextView tvStatus;
    public final TextView tvAmount;

    protected ResultOrderBinding(Object bindingComponent, View root, int localFieldCount, Button btnFirst,
                                 Button btnSecond, RelativeLayout cvMainLayout, View cvView, RelativeLayout cvView1,
                                 ImageView imgFirst, RecyclerView listOrders, ImageView oldAvatar,
                                 RelativeLayout sliderLayout, TextView tvTitle, TextView tvDate,
                                 TextView tvStatus, TextView tvAmount) {
        super(bindingComponent, root, localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.cvMainLayout = cvMainLayout;
        this.cvView = cvView;
        this.cvView1 = cvView1;
        this.imgFirst = imgFirst;
        this.listOrders = listOrders;
        this.oldAvatar = oldAvatar;
        this.sliderLayout = sliderLayout;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvAmount = tvAmount;
    }

    /**
     * Implemented by the concrete binding, which decides whether a new view model schedules a
     * rebind.
     */
    public abstract void setViewModel(ResultOrderViewModel viewModel);
}
