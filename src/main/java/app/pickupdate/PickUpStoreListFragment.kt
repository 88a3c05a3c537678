/*
 * Lists pickup stores near an address and hands the chosen store, together with the order details
 * this screen was given, to the pickup-date screen. When the view is created, the arguments fill
 * the view model's address and order fields and start a store search. An address picked on the
 * address-search screen comes back as a fragment result, replaces the address fields and searches
 * again. Each search result builds a new adapter: tapping a row opens the date screen with a
 * serialized PickUpData, and tapping its location opens the map activity. View-model messages and
 * connection errors show a dialog whose OK goes back.
 */
package app.pickupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PickUpStoreListBinding
import com.kr.hollyscoffee.MapView
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.common.DeviceUtils
import com.kr.hollyscoffee.common.model.PickUpData
import com.kr.hollyscoffee.ui.common.SubActivity
import com.kr.hollyscoffee.ui.pickup.PickUpStoreListViewModel
import membership.popup.ConfirmDialog
import kotlin.properties.Delegates

class PickUpStoreListFragment : StoreListComponentFragment() {

    /**
     * Reading this before it is set throws IllegalStateException. setupArguments sets it before
     * any search, including the one in the result listener.
     */
    private var intNum by Delegates.notNull<Int>()
    private var hostContext: Context? = null

    private lateinit var binding: PickUpStoreListBinding
    private val viewModel by viewModels<PickUpStoreListViewModel>()
    /**
     * Replaced by a new adapter on every search result, and null when a result has no store list.
     */
    private var storeAdapter: PickUpStoreListAdapter? = null

    /**
     * Order matters: the binding must exist before setupArguments touches the recycler view, and
     * the search is started before the observers are attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pick_up_store_list, container, false)
        // Data binding observes LiveData with this fragment's view as owner. The observers below
        // reuse that owner through the non-null assertion.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        hostContext = activity
        setupArguments()
        observeViewModel()

        return binding.root
    }

    private fun setupArguments() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The member's number comes from the device, not from the arguments, and is sent to
        // the search as text.
        intNum = DeviceUtils.getNumberOfLot(requireContext())

        // A search starts here only when arguments are present. openAddressSearch clears them, so
        // if this view is created again the stale address is not searched; the returned fragment
        // result drives the search instead.
        arguments?.let { args ->
            viewModel.apply {
                // Absent keys fall back to "" or 0, so the search can run with empty text fields.
                storeCd = args.getString("RESULT_ADDR_POST_NO", "")
                menuCd = args.getString("RESULT_NUMBER_OF_LOT", "")
                roadAddress = args.getString("RESULT_ROAD_ADDRESS", "")
                addrDetail = args.getString("RESULT_ADDR_DETAIL", "")
                addrLat = args.getString("RESULT_ADDR_LAT", "")
                addrLon = args.getString("RESULT_ADDR_LON", "")
                menuIdx = args.getInt("RESULT_MENU_IDX", 0)
                itemCd = args.getString("RESULT_ITEM_CODED", "")
                menuNm = args.getString("RESULT_MENU_NAME", "")
                qty = args.getInt("RESULT_MENU_QTY", 0)
                salePrice = args.getInt("RESULT_MEN_SALE_PRICE", 0)
                itemNm = args.getString("RESULT_MEN_ITEM_NAME", "")
                option = args.getString("RESULT_MENU_OPTION_JSON_STRING", "")
                couponNo = args.getString("KEY_WHOLE_CAKE_COUPON_NO", "")
                promotionId = args.getString("KEY_WHOLE_CAKE_PROMOTION_ID", "")
            }
            // The device's number and the menu index are both passed as text, for example menuIdx
            // 3 becomes "3".
            viewModel.searchStores(viewModel.roadAddress, viewModel.addrDetail, viewModel.addrLat, viewModel.addrLon, intNum.toString(), viewModel.menuIdx.toString())
        }
    }

    private fun observeViewModel() {
        // The listener is registered again each time the view is created. It overwrites only five
        // fields, so addrDetail and the order fields keep the values taken from the arguments.
        setFragmentResultListener("REQUEST_ADDR_KEY") { _, bundle ->
            viewModel.apply {
                storeCd = bundle.getString("RESULT_ADDR_POST_NO", "")
                menuCd = bundle.getString("RESULT_NUMBER_OF_LOT", "")
                roadAddress = bundle.getString("RESULT_ROAD_ADDRESS", "")
                addrLat = bundle.getString("RESULT_ADDR_LAT", "")
                addrLon = bundle.getString("RESULT_ADDR_LON", "")
            }

            binding.hintText1.visibility = View.GONE
            binding.hintText2.visibility = View.GONE
            // Shows the returned road address in the title once the hint texts are hidden.
            binding.titleText.text = getString(R.string.whole_cake_pick_up_store_address_text, viewModel.roadAddress)

            viewModel.searchStores(viewModel.roadAddress, viewModel.addrDetail, viewModel.addrLat, viewModel.addrLon, intNum.toString(), viewModel.menuIdx.toString())
        }

        // Any message from the view model ends this screen: the dialog cannot be cancelled, and OK
        // triggers a back press.
        viewModel.message.observe(binding.lifecycleOwner!!) { message ->
            ConfirmDialog.Builder()
                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification))
                .setMessage(message)
                .setCancelable2(false)
                .setAgreeText(getString(R.string.ok))
                .setOkListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
                .build(activity)
                .show()
        }

        // Connection errors get the same one-button dialog, which also goes back.
        viewModel.connectionError.observe(binding.lifecycleOwner!!) { message ->
            ConfirmDialog.Builder()
                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification))
                .setMessage(message)
                .setCancelable2(false)
                .setAgreeText(getString(R.string.ok))
                .setOkListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
                .build(activity)
                .show()
        }

        // A null result is ignored and leaves the current list and layout unchanged.
        viewModel.searchResult.observe(binding.lifecycleOwner!!) { search ->
            search?.let {
                // Only an explicit count of 0 shows the empty layout. A null count still shows the
                // list, for example null with three stores shows three rows.
                if (it.storeCnt == null || it.storeCnt != 0) {
                    binding.listNotLayout.visibility = View.GONE
                    binding.listLayout.visibility = View.VISIBLE
                } else {
                    binding.listNotLayout.visibility = View.VISIBLE
                    binding.listLayout.visibility = View.GONE
                }

                val stores = it.storeList
                val adapter = stores?.let { PickUpStoreListAdapter(requireActivity(), it) }
                storeAdapter = adapter
                storeAdapter?.selectClicks()?.subscribe { position ->
                    val item = storeAdapter!!.list[position]
                    // Combines the store's pickup dates and codes with the device id and the order
                    // fields held in the view model. The excluded-date list is copied into a new
                    // mutable list, or stays null.
                    val data = PickUpData(item.possiblePickUpDt,
                                          item.pickUpDt,
                                          DeviceUtils.getDeviceId(requireContext()),
                                          item.store,
                                          item.storeCd,
                                          viewModel.menuIdx,
                                          viewModel.itemCd,
                                          viewModel.menuNm,
                                          viewModel.qty,
                                          viewModel.salePrice,
                                          viewModel.itemNm,
                                          viewModel.option,
                                          viewModel.couponNo,
                                          viewModel.promotionId,
                                          item.exceptPickUpDtList?.toMutableList())


                    val bundle = Bundle()
                    // The date screen receives the data serialized under the key "pickUpData".
                    bundle.putSerializable("pickUpData", data)

                    (requireActivity() as SubActivity).openScreen(R.layout.fragment_pick_up_date, getString(R.string.fragment_title_pick_up_date), "pickUpDate", bundle)
                }

                storeAdapter?.locationClicks()?.subscribe {
                    val storeDatum = storeAdapter!!.list[it!!]

                    val intent = Intent(requireActivity(), MapView::class.java)

                    intent.putExtra("KEY_STORE_NAME", storeDatum.store)
                    intent.putExtra("KEY_ROAD_ADDR", storeDatum.address)
                    // The store's xcoordinates go out as the latitude extra and its ycoordinates
                    // as the longitude extra.
                    intent.putExtra("KEY_ADDR_LAT", storeDatum.xcoordinates)
                    intent.putExtra("KEY_ADDR_LON", storeDatum.ycoordinates)

                    startActivity(intent)
                }

                binding.recyclerView.adapter = storeAdapter
                storeAdapter?.notifyDataSetChanged()
            }
        }

        // Only true shows the loading indicator; false or null dismisses it.
        viewModel.state.observe(binding.lifecycleOwner!!) { isLoading ->
            if (isLoading == true) showLoading() else dismissLoading()
        }

        binding.changeButton.setOnClickListener {
            openAddressSearch(it)
        }
    }

    private fun openAddressSearch(view: View) {
        // Clears the arguments so they are not searched again when this view is recreated. The new
        // address arrives through the "REQUEST_ADDR_KEY" result.
        arguments = null

        (requireActivity() as SubActivity).openScreen(R.layout.fragment_delivery_search_address, getString(R.string
            .fragment_title_location_find), "searchAddress", null)
    }
}
