/*
 * Inflates one item_delivery_menu row per entry and binds the entry into it as its deliveryMenu
 * variable; the holder keeps only its binding and no reference to the adapter.
 */
package app.order.result;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractDeliveryMenuBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RDeliveryMenuList;

import java.util.List;

/**
 * The ordered menu lines of one order: item name with its quantity.
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Kept as passed in, not copied; the count and the rows read it on each call, so the owner's
     * edits show once it notifies the adapter.
     */
    private final List<RDeliveryMenuList> menuList;

    public MenuAdapter(List<RDeliveryMenuList> menuList) {
        this.menuList = menuList;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractDeliveryMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_delivery_menu, parent, false);
        return new MenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.bind(menuList.get(position));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {

        private final AbstractDeliveryMenuBinding binding;

        public MenuViewHolder(AbstractDeliveryMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RDeliveryMenuList menu) {
            binding.setDeliveryMenu(menu);
            // Applies the new values at once, so a recycled row does not keep the previous line's
            // text until the next frame.
            binding.executePendingBindings();
        }
    }
}
