/*
 * Each row is inflated from item_address_list and handed its AddressDetail plus the shared view
 * model through data binding; the holder then wires the row so that a tap pushes its current
 * adapter position into clickSubject. The count and the rows read the list passed in at
 * construction on each call, so they follow changes to it once a notify call arrives.
 */
package app.delivery.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressDetailBindingBase
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.common.model.AddressDetail
import com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Address search results. The list is the view model's own, so the view model notifies this
 * adapter after changing it; a tapped row's position is emitted on [itemClicks].
 */
class AddressListAdapter(private val viewModel: DeliverySearchAddrViewModel, private val addresses: List<AddressDetail>) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    /**
     * A PublishSubject passes on only taps made after a subscriber is attached; earlier taps are
     * dropped.
     */
    private val clickSubject = PublishSubject.create<Int>()

    val itemClicks: Observable<Int> = clickSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding: AddressDetailBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_address_list, parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun getItemCount(): Int = addresses.size

    inner class AddressViewHolder(private val binding: AddressDetailBindingBase) : RecyclerView.ViewHolder(binding.root) {
        fun bind(address: AddressDetail) {
            binding.setAddressDetail(address)
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // The position is read at tap time rather than at bind, so a row that has moved
                // reports where it is now; NO_POSITION, as during a removal, emits nothing.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) clickSubject.onNext(position)
            }
        }
    }
}
