/*
 * Lets the user set a delivery address, either from the address search screen or by picking a
 * previously used address from a list the view model fetches. The address fields live in the view
 * model (postNo, numberOfLot, roadAddressInput, addrDetailInput, addrLat, addrLon), and the
 * fragment-result listeners and the list's selection handler both write to them. When orderBundle
 * emits a non-null value, the road and detail address are checked and the store list screen is
 * opened with all six fields. View-model errors show a one-button dialog whose OK goes back.
 */
package app.delivery.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractDeliveryInputAddrBinding
import app.util2.InputFilterHelper
import com.kr.hollyscoffee.common.DeviceUtils
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.network.response.RPreOrderInfo
import com.kr.hollyscoffee.network.response.RPreOrderInfoList
import com.kr.hollyscoffee.ui.addr.DeliveryInputAddrViewModel
import com.kr.hollyscoffee.ui.common.SubActivity
import membership.popup.ConfirmDialog

class DeliveryInputAddrFragment : HiltDeliveryInputAddrFragment() {
    private val viewModelHolder: DeliveryInputAddrViewModel by viewModels()
    /**
     * Filled in place by the preOrderStores observer and passed to PreOrderStoreAdapter, so
     * clearing, refilling or toggling isSelect here only shows on screen after a
     * notifyDataSetChanged or a new adapter.
     */
    private val preOrderStores = ArrayList<RPreOrderInfoList>()
    private lateinit var binding: AbstractDeliveryInputAddrBinding
    private var storeAdapter: PreOrderStoreAdapter? = null
    private var context: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_input_address, container, false)
        // Must run before observeViewModel, because every observer there uses
        // binding.lifecycleOwner!!, which would throw if no owner were set.
        binding.setLifecycleOwner(this)
        binding.setViewModel(getViewModel())
        context = activity

        // setupStoreList may start the fetch before observeViewModel subscribes; LiveData hands
        // its latest value to a new observer, so a result stored before then is still delivered.
        setupStoreList()
        observeViewModel()
        return binding.root
    }

    private fun getViewModel(): DeliveryInputAddrViewModel {
        return viewModelHolder
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = binding.addressInput
        // Uses the address input's window token, so the keyboard is hidden for the window holding
        // that field.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setupStoreList() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // An empty list means nothing has been loaded for this fragment instance yet, so the list
        // is fetched; if the view is recreated while the instance keeps its list, the existing
        // entries are shown again without a new request.
        if (preOrderStores.size <= 0) {
            getViewModel().fetchPreOrderInfo(DeviceUtils.getRegIntNum(requireContext()).toString())
        } else {
            storeAdapter = PreOrderStoreAdapter(preOrderStores)
            binding.recyclerView.adapter = storeAdapter
            storeAdapter!!.notifyDataSetChanged()
        }
        // Assigning the array replaces any filters the layout set, leaving only the address
        // filter.
        binding.addressInput.filters = arrayOf(InputFilterHelper(requireActivity()).addressFilter)
    }

    /**
     * Both error observers build the same dialog; it cannot be cancelled, so the user leaves only
     * by pressing OK, which triggers back navigation.
     */
    private fun observeViewModel() {
        (getViewModel().orderErrorMsg as LiveData<String?>).observe(binding.lifecycleOwner!!) { errMsg: String? ->
            ConfirmDialog.Builder()
                    .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                    .setTitle(getString(R.string.notification))
                    .setMessage(errMsg)
                    .setCancelable2(false)
                    .setAgreeText(getString(R.string.ok))
                    .setOkListener { v: View? -> requireActivity().onBackPressedDispatcher.onBackPressed() }
                    .build(activity)
                    .show()
        }

        (getViewModel().connectionError as LiveData<String?>).observe(binding.lifecycleOwner!!) { errMsg: String? ->
            ConfirmDialog.Builder()
                    .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                    .setTitle(getString(R.string.notification))
                    .setMessage(errMsg)
                    .setCancelable2(false)
                    .setAgreeText(getString(R.string.ok))
                    .setOkListener { v: View? -> requireActivity().onBackPressedDispatcher.onBackPressed() }
                    .build(activity)
                    .show()
        }

        //주소 입력 프레그먼트와의 상호작용
        setFragmentResultListener("REQUEST_ADDR_KEY") { requestKey: String, bundle: Bundle ->
            val postNo = bundle.getString("RESULT_ADDR_POST_NO", "")
            val numberOfLot = bundle.getString("RESULT_NUMBER_OF_LOT", "")
            val roadAddr = bundle.getString("RESULT_ROAD_ADDRESS", "")
            val latitude = bundle.getString("RESULT_ADDR_LAT", "")
            val longitude = bundle.getString("RESULT_ADDR_LON", "")

            // A key missing from the result bundle becomes an empty string in the view model, not
            // null.
            getViewModel().postNo.value = postNo
            getViewModel().numberOfLot.value = numberOfLot
            getViewModel().roadAddressInput.value = roadAddr
            getViewModel().addrLat.value = latitude
            getViewModel().addrLon.value = longitude

            // A searched address replaces any stored address, so the text input is cleared and
            // every list entry is deselected; storeAdapter stays null until the list first loads,
            // hence the safe call.
            binding.addressInput.setText(null)

            for (info: RPreOrderInfoList in preOrderStores) {
                if (info.isSelect)
                    info.isSelect = false
            }
            storeAdapter?.notifyDataSetChanged()
        }

        //배달 주소 변경에서 넘어왔을때
        setFragmentResultListener("REQUEST_ADDR_CHANGE_KEY") { requestKey: String, bundle: Bundle ->
            val postNo = bundle.getString("RESULT_ADDR_POST_NO", "")
            val numberOfLot = bundle.getString("RESULT_NUMBER_OF_LOT", "")
            val roadAddr = bundle.getString("RESULT_ROAD_ADDRESS", "")
            val latitude = bundle.getString("RESULT_ADDR_LAT", "")
            val longitude = bundle.getString("RESULT_ADDR_LON", "")

            // Unlike REQUEST_ADDR_KEY, this result sets the same fields but leaves the text input
            // and list selection as they are.
            getViewModel().postNo.value = postNo
            getViewModel().numberOfLot.value = numberOfLot
            getViewModel().roadAddressInput.value = roadAddr
            getViewModel().addrLat.value = latitude
            getViewModel().addrLon.value = longitude
        }

        // This button does not clear anything here; it opens the address search screen.
        binding.clearButton.setOnClickListener { view: View -> openAddressSearch(view) }

        (getViewModel().orderBundle as LiveData<Bundle?>).observe(binding.lifecycleOwner!!) { bundle: Bundle? ->
            if (bundle != null) {
                // Both the road and detail address must be non-empty; for example, road "A" with
                // detail "" shows the validation toast, and both non-empty opens the store list.
                // Either missing field gives the same toast.
                if (!(getViewModel().roadAddressInput.value as String?).isNullOrEmpty()) {
                    if (!(getViewModel().addrDetailInput.value as String?).isNullOrEmpty()) {
                        (requireActivity() as SubActivity).openScreen(R.layout.fragment_store_list,
                            getString(R.string.fragment_title_store_list),
                            "storeList",
                            bundleOf("RESULT_ADDR_POST_NO" to getViewModel().postNo.value,
                            "RESULT_NUMBER_OF_LOT" to getViewModel().numberOfLot.value,
                            "RESULT_ROAD_ADDRESS" to getViewModel().roadAddressInput.value,
                            "RESULT_ADDR_DETAIL" to getViewModel().addrDetailInput.value,
                            "RESULT_ADDR_LAT" to getViewModel().addrLat.value,
                            "RESULT_ADDR_LON" to getViewModel().addrLon.value))
                    } else {
                        Toast.makeText(requireActivity(), requireContext().resources.getString(R.string.delivery_search_address_validation), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(requireActivity(), requireContext().resources.getString(R.string.delivery_search_address_validation), Toast.LENGTH_SHORT).show()
                }
                // Resetting to null keeps a re-attached observer from navigating again on the
                // stored bundle, and the null check above ignores this reset emission.
                getViewModel().orderBundle.value = null
            }
        }

        (getViewModel().preOrderStores as LiveData<RPreOrderInfo>).observe(binding.lifecycleOwner!!) { list: RPreOrderInfo ->
            preOrderStores.clear()

            // Throws if the response has no store list.
            val storeList: List<RPreOrderInfoList> = list.prvOrderStoreList!!

            for (info: RPreOrderInfoList in storeList) {
                preOrderStores.add(info)
            }

            // A new adapter is built on each emission, so the selection handler is attached again
            // every time.
            storeAdapter = PreOrderStoreAdapter(preOrderStores)
            storeAdapter?.positionSelectHandler?.setOnPositionSelected { position ->
                val info : RPreOrderInfoList = preOrderStores[position]
                // The handler reads isSelect at the tapped position; a selected entry fills the
                // view-model fields from that stored address, with postNo set to empty.
                if (info.isSelect) {
                    binding.resultText.text = info.dlvAddr
                    getViewModel().postNo.value = ""
                    getViewModel().addrLat.value = info.latitude
                    getViewModel().addrLon.value = info.longitude
                    getViewModel().addrDetailInput.value = info.dlvDetailAddr
                    getViewModel().numberOfLot.value = info.dlvGroundAddr
                } else {
                    // Clearing resultText clears roadAddressInput too, through the road address
                    // watcher on that view.
                    binding.resultText.text = ""
                    // Deselecting clears every address field, so the orderBundle check shows the
                    // validation toast until another address is chosen.
                    getViewModel().postNo.value = ""
                    getViewModel().addrLat.value = ""
                    getViewModel().addrLon.value = ""
                    getViewModel().addrDetailInput.value = ""
                    getViewModel().numberOfLot.value = ""
                }
            }
            binding.recyclerView.adapter = storeAdapter
        }

        // Tapping the search area only hides the keyboard.
        binding.searchLayout.setOnClickListener { view: View -> onHideKeyboardClicked(view) }
    }

    /**
     * Opens the address search screen with no arguments; the clicked view is not used.
     */
    private fun openAddressSearch(view: View) {
        (requireActivity() as SubActivity).openScreen(R.layout.fragment_delivery_search_address,
            getString(R.string.fragment_title_addr_find),
            "searchAddress", null)
    }

    private fun onHideKeyboardClicked(view: View) {
        hideKeyboard()
    }
}
