/*
 * Lists the delivery stores found for an address handed in through the fragment arguments, and
 * navigates onward when a store is tapped. On creation the address fields are copied from the
 * arguments into the view model, which then runs the store search; the view model's LiveData
 * streams drive the rest. Each search result rebuilds the RecyclerView adapter and toggles the
 * header and content layouts. A tap opens either a web cart screen or the menu list through
 * SubActivity, depending on the menuListPass argument. Messages and errors show a one-button
 * dialog that goes back, and a delivery-tab event returns the address as a fragment result before
 * going back.
 */
package ui.storelist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ApiConfig
import app.databinding.StoreListBinding
import com.kr.hollyscoffee.HollysCoffee
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.common.model.StoreData
import com.kr.hollyscoffee.network.response.RStoreSearch
import com.kr.hollyscoffee.ui.common.SubActivity
import com.kr.hollyscoffee.ui.store.StoreListViewModel
import membership.popup.ConfirmDialog
import com.kr.hollyscoffee.common.DeviceUtils

class StoreListFragment : HiltStoreListFragment() {

    private lateinit var binding: StoreListBinding
    private val viewModel: StoreListViewModel by viewModels()
    private var hostActivity: Context? = null
    /**
     * Read from the "menuList_pass" argument and false when that key is absent; when true, a
     * tapped store opens the cart web view instead of the menu list.
     */
    private var menuListPass = false // 메뉴 리스트 화면 건너뛰기 여부
    /**
     * Replaced by a new adapter on every search result, and the click handler reads the tapped
     * store from it.
     */
    private var adapter: StoreListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_list, container, false)
        // Must run before observeViewModel, whose observers use binding.lifecycleOwner!! and would
        // throw if it were still null.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        hostActivity = activity

        // Read before setupStoreList and observeViewModel so the click handler sees the final
        // flag.
        arguments?.let {
            this.menuListPass = it.getBoolean("menuList_pass")
        }

        setupStoreList()
        observeViewModel()

        return binding.root
    }

    private fun setupStoreList() {
        binding.storeRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                /* context = */ requireContext(),
                /* orientation = */ RecyclerView.VERTICAL,
                /* reverseLayout = */ false
            )
        }

        // Every missing address key becomes an empty string, and the search runs only when
        // arguments exist; the values stay on the view model because the click handler and the
        // delivery-tab result read them back later.
        arguments?.let {
            viewModel.postNo = it.getString("RESULT_ADDR_POST_NO", "") // 우편번호
            viewModel.numberOfLot = it.getString("RESULT_NUMBER_OF_LOT", "") // 지번주소
            viewModel.roadAddress = it.getString("RESULT_ROAD_ADDRESS", "") // 도로명주소
            viewModel.addressDetail = it.getString("RESULT_ADDR_DETAIL", "") // 상세주소
            viewModel.addrLat = it.getString("RESULT_ADDR_LAT", "") // 주소 위도좌표
            viewModel.addrLon = it.getString("RESULT_ADDR_LON", "") // 주소 경도좌표
            val getRegIntNum = DeviceUtils.getRegIntNum(requireContext())
            // Searches by road address, detail and coordinates; the numberOfLot and postNo values
            // are stored but not passed to the search.
            viewModel.storeSearch(viewModel.roadAddress, viewModel.addressDetail, viewModel.addrLat, viewModel.addrLon, getRegIntNum.toString(), "")
        }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so these observers stop when the view is destroyed; the OK
        // button goes back, closing this screen.
        viewModel.messageLiveData.observe(binding.lifecycleOwner!!) { message ->
            ConfirmDialog.Builder()
                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification))
                .setMessage(message as String?)
                .setCancelable2(false)
                .setAgreeText(getString(R.string.ok))
                .setOkListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                .build(activity)
                .show()
        }

        // Handled exactly like messageLiveData: a non-cancelable dialog whose OK goes back.
        viewModel.errorLiveData.observe(binding.lifecycleOwner!!) { message ->
            ConfirmDialog.Builder()
                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification))
                .setMessage(message as String?)
                .setCancelable2(false)
                .setAgreeText(getString(R.string.ok))
                .setOkListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                .build(activity)
                .show()
        }

        viewModel.resultLiveData.observe(binding.lifecycleOwner!!) { result ->
            (result as RStoreSearch?)?.run {
                // Only a count of exactly 0 shows contentLayout; null or any other count shows
                // headerLayout instead, e.g. storeCnt 3 shows the header and hides the content.
                if (storeCnt == null || storeCnt != 0) {
                    binding.apply {
                        contentLayout.visibility = View.GONE
                        headerLayout.visibility = View.VISIBLE
                    }
                } else {
                    binding.apply {
                        contentLayout.visibility = View.VISIBLE
                        headerLayout.visibility = View.GONE
                    }
                }

                // 매장 리스트를 LiveData에서 가져와서 RecyclerView 업데이트
                adapter = storeList?.let { StoreListAdapter(it) }
                adapter?.let {
                    // Each emitted position indexes the storeList of the adapter currently held in
                    // the field.
                    it.itemClicks?.subscribe { position ->
                        HollysCoffee.firebaseAnalytics.logEvent("deliveryStore_list_tab", null)

                        val selectedStore = adapter!!.storeList[position]
                        // Stores whose openYn is "N" are ignored and nothing opens.
                        if (selectedStore.openYn == "N") return@subscribe
                        val storeData = StoreData(storeCd =  selectedStore.storeCd,
                                                    storeNm = selectedStore.store,
                                                    numberOfLot = viewModel.numberOfLot,
                                                    roadAddress = viewModel.roadAddress,
                                                    addressDetail = viewModel.addressDetail,
                                                    lat = viewModel.addrLat,
                                                    lon = viewModel.addrLon)
                        // Both branches pass the store code, name and saved address; the web
                        // branch builds its URL from the configured server base URL plus the cart
                        // path.
                        if (menuListPass) {
                            (requireActivity() as SubActivity).openScreen(
                                R.layout.fragment_web_view,
                                getString(R.string.fragment_title_cart_list),
                                "webView",
                                bundleOf(
                                    "KEY_REG_INT_NUM" to DeviceUtils.getRegIntNum(requireContext()),
                                    "KEY_STORE_CODE" to selectedStore.storeCd,
                                    "KEY_STORE_NAME" to selectedStore.store,
                                    "KEY_NUMBER_OF_LOT" to viewModel.numberOfLot,
                                    "KEY_ROAD_ADDR" to viewModel.roadAddress,
                                    "KEY_ADDR_DETAIL" to viewModel.addressDetail,
                                    "KEY_ADDR_LAT" to viewModel.addrLat,
                                    "KEY_ADDR_LON" to viewModel.addrLon,
                                    "KEY_WEB_URL" to ApiConfig.server.baseUrl() + "/hollys_api/dlvOrder/cartList.do"
                                )
                            )
                        } else {
                            // Passed as a Serializable under "storeData" for the menu list screen
                            // to read.
                            val bundle = Bundle().apply {
                                putSerializable("storeData", storeData)
                            }
                            // 화면 전환 | R.layout.fragment_menu_list(화면), toolbarTitle, bundle(데이터)
                            (requireActivity() as SubActivity).openScreen(
                                R.layout.fragment_menu_list,
                                getString(R.string.fragment_title_delivery),
                                "menuList",
                                bundle
                            )
                        }
                    }
                }

                binding.storeRecyclerView.adapter = adapter
                // The adapter was just attached, so this forces a full redraw of the new list.
                adapter?.notifyDataSetChanged()

            }
        }

        viewModel.deliveryTabLiveData.observe(binding.lifecycleOwner!!) {
            // Uses the same RESULT_ keys this fragment reads from its arguments, so the caller
            // gets the address back in the form it sent, e.g. an empty postNo stays empty.
            setFragmentResult("REQUEST_ADDR_CHANGE_KEY", bundleOf(
                "RESULT_ADDR_POST_NO" to viewModel.postNo,
                "RESULT_NUMBER_OF_LOT" to viewModel.numberOfLot,
                "RESULT_ROAD_ADDRESS" to viewModel.roadAddress,
                "RESULT_ADDR_DETAIL" to viewModel.addressDetail,
                "RESULT_ADDR_LAT" to viewModel.addrLat,
                "RESULT_ADDR_LON" to viewModel.addrLon)
            )
            // Going back happens after setFragmentResult so the caller's listener receives the
            // address when this screen closes.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // 로딩 상태 관찰
        viewModel.state.observe(binding.lifecycleOwner!!) { isLoading ->
            if (isLoading == true) showLoading() else dismissLoading()
        }
    }
}
