/*
 * Holds the nutrient screen's RecyclerView and LinearLayout container plus a NutrientViewModel
 * slot; NutrientBindingImpl fills the views and implements setViewModel, whose rebind hands the
 * model's adapter to the list.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.ui.nutrient.NutrientViewModel;

public abstract class NutrientBinding extends ViewDataBinding {

    // variables
    protected NutrientViewModel viewModel;
    // 1 - properties
    public final RecyclerView recyclerView;
    public final LinearLayout container;
    protected NutrientBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
    }
    // 2 - bind methods
    public abstract void setViewModel(NutrientViewModel mViewModel);
}
