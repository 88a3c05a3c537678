/*
 * Each RStoreList in the given list becomes one data-bound row. Every holder shares the adapter's
 * one subject, and its click listener reads the row's current position when tapped. Subscribers
 * reach that subject only through itemClicks.
 */
package ui.storelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractStoreItemBinding
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.network.response.RStoreList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Rows of the delivery store list; a tapped row's position is emitted on [itemClicks].
 */
class StoreListAdapter(val storeList: List<RStoreList>) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    private val clickSubject = PublishSubject.create<Int>()

    /**
     * hide() gives subscribers an Observable they cannot push into, and a PublishSubject only
     * sends taps made after a subscriber joins.
     */
    val itemClicks: Observable<Int>? = clickSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding: AbstractStoreItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_store_list, parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(storeList[position])
    }

    override fun getItemCount(): Int = storeList.size

    inner class StoreViewHolder(private val binding: AbstractStoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(store: RStoreList) {
            binding.setStore(store)
            // The new store is applied at once, so a recycled row does not show its old store
            // until the next frame.
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // The position is read at tap time, so it stays right after rows move;
                // NO_POSITION, while the row has no adapter position, sends nothing.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) clickSubject.onNext(position)
            }
        }
    }
}
