/*
 * Rows of item_before_order_list show each RPreOrderInfoList, and the selection lives in the
 * items' own isSelect flags rather than in the adapter. A tap on the row or on its radio button
 * goes through toggle, which rewrites every flag, redraws the list and only then calls the
 * listener set on positionSelectHandler.
 */
package app.delivery.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractPreOrderInfoBinding
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.network.response.RPreOrderInfoList

/**
 * Addresses of earlier orders. Tapping a row selects it (and clears the others) or, when it was
 * already selected, clears it; the handler is told the position after the flags have changed.
 */
class PreOrderStoreAdapter(private val stores: List<RPreOrderInfoList>) : RecyclerView.Adapter<PreOrderStoreAdapter.PreOrderViewHolder>() {

    val positionSelectHandler: PositionSelectHandler? = PositionSelectHandler()

    class PositionSelectHandler {
        private var onPositionSelected: ((Int) -> Unit)? = null

        fun setOnPositionSelected(listener: (Int) -> Unit) {
            onPositionSelected = listener
        }

        fun select(position: Int) {
            onPositionSelected?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreOrderViewHolder {
        val binding: AbstractPreOrderInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_before_order_list, parent, false)
        return PreOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreOrderViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    override fun getItemCount(): Int = stores.size

    private fun toggle(position: Int) {
        // Read before the loop clears it: with row 2 selected, tapping row 2 leaves nothing
        // selected, while tapping row 4 selects row 4 and clears row 2.
        val wasSelected = stores[position].isSelect
        for (info in stores) {
            info.isSelect = false
        }
        stores[position].isSelect = !wasSelected
        // The row that was selected before may be anywhere in the list, so every row is redrawn.
        notifyDataSetChanged()
        // The listener gets the position on a deselect too, so it must read isSelect to tell the
        // two cases apart.
        positionSelectHandler?.select(position)
    }

    inner class PreOrderViewHolder(private val binding: AbstractPreOrderInfoBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(info: RPreOrderInfoList) {
            binding.setPreOrderInfo(info)
            binding.executePendingBindings()
            val listener = { _: android.view.View ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) toggle(position)
            }
            binding.getRoot().setOnClickListener(listener)
            // The radio is clickable and takes its own clicks, so it needs the same listener for a
            // tap on it to toggle.
            binding.selectRadio.setOnClickListener(listener)
        }
    }
}
