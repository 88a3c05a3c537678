/*
 * Shows a store's menu as tabbed pages for the store passed in the fragment arguments.
 * onCreateView reads the StoreData argument and copies its fields into string properties and into
 * the hosting SubActivity. It then fills the greeting header, registers the view-model observers
 * and asks the view model for that store's main display. When the display arrives, one leading
 * page plus one page per class entry are built and bound to a ViewPager2 through a
 * TabLayoutMediator. Cart counts, requested on resume and on back press when logged in, drive the
 * bottom order button.
 */
package app.menu

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kr.hollyscoffee.HollysCoffee
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.common.model.MenuPageData
import com.kr.hollyscoffee.common.model.StoreData
import com.kr.hollyscoffee.network.response.RlClassList
import com.kr.hollyscoffee.ui.common.SubActivity
import com.kr.hollyscoffee.ui.menu.MenuListViewModel
import app.databinding.MenuListBindingBase
import com.kr.hollyscoffee.common.DeviceUtils
import app.config.ApiConfig
import membership.popup.ConfirmDialog
import app.util2.Logger
import app.util2.StringUtils

/**
 * The host must be a SubActivity, because many paths below cast requireActivity() to it, and any
 * other host throws ClassCastException.
 */
class MenuListFragment : HiltFragmentSecondary(), SubActivity.BackPressHandler {
    private lateinit var binding: MenuListBindingBase
    private val viewModel: MenuListViewModel by viewModels()
    /**
     * Inside this class the name refers to this field, not the fragment's own context property; it
     * holds the activity from onCreateView onward and is read by updateStoreInfo.
     */
    private var context: Context? = null

    private var storeData: StoreData? = null

    /**
     * These strings stay empty when no StoreData argument arrives; onBottomCartClick treats an
     * empty storeCode as no store chosen.
     */
    private var storeCode = ""
    private var storeName = ""
    private var numberOfLot = ""
    private var roadAddress = ""
    private var addressDetail = ""
    private var latitude = ""
    private var longitude = ""

    //화면 아이템
    private var menuPages: MutableList<MenuPageData> = mutableListOf()

    /**
     * Replaced by each display result's lClassList whenever that list is non-null.
     */
    private var classList: List<RlClassList> = mutableListOf()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_menu_list, container, false
        )
        // The observers in observeViewModel read binding.lifecycleOwner!!, so that call must come
        // after this assignment or it throws.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        this.context = activity

        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable overload exists only from API 33, hence the version
                // branch.
                storeData = it.getSerializable("storeData", StoreData::class.java)
            } else {
                // On older platforms the safe cast yields null if the argument is missing or of
                // another type, as the typed call above does.
                storeData = it.getSerializable("storeData") as? StoreData
            }
        }
        // Each field goes through toString() on a possibly null value, so a null field becomes the
        // text "null", not an empty string; for example a null lat gives latitude = "null".
        storeData?.let { storeData ->
            storeCode = storeData.storeCd.toString()
            storeName = storeData.storeNm.toString()
            numberOfLot = storeData.numberOfLot.toString()
            roadAddress = storeData.roadAddress.toString()
            addressDetail = storeData.addressDetail.toString()
            latitude = storeData.lat.toString()
            longitude = storeData.lon.toString()
            (requireActivity() as SubActivity).setStoreCode(storeCode)
            (requireActivity() as SubActivity).setStoreName(storeName)
            (requireActivity() as SubActivity).setNumberOfLot(numberOfLot)
            (requireActivity() as SubActivity).setRoadAddress(roadAddress)
            (requireActivity() as SubActivity).setAddressDetail(addressDetail)
            (requireActivity() as SubActivity).setAddressLat(latitude)
            (requireActivity() as SubActivity).setAddressLon(longitude)
        }

        // Runs after storeData is set so the greeting can include the store name and road address.
        refreshStoreInfo()

        observeViewModel()

        Logger.logInfo("MenuListFragment", storeCode)
        // When no store argument was given, this requests the display with an empty store code.
        viewModel.requestMainDisplay(storeCode)

        return binding.root
    }

    private fun observeViewModel() = with(viewModel) {
        errorMessage.observe(binding.lifecycleOwner!!) {
            ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification)).setMessage(it)
                .setCancelable2(false).setAgreeText(getString(R.string.ok)).setOkListener {
                    // Error dialogs close the screen only when the view model's isOnBackPress flag
                    // is set, while connection errors below always go back.
                    if (viewModel.isOnBackPress) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }.build(activity).show()

        }
        connectionError.observe(binding.lifecycleOwner!!) {
            ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification)).setMessage(it)
                .setCancelable2(false).setAgreeText(getString(R.string.ok)).setOkListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }.build(activity).show()
        }
        // A null display result is treated as a network failure: a toast is shown and the screen
        // is left.
        display.observe(binding.lifecycleOwner!!) {
            if (it != null) {
                if (it.lClassList != null) {
                    classList = it.lClassList!!
                }
                // A missing mainDisp or title turns into the text "null" through toString(), which
                // is replaced by a fixed default title.
                val mainTitle =
                    if (it.mainDisp?.title.toString() == "null") "추천메뉴" else it.mainDisp?.title.toString()
                // The main page has index 0, an empty class index and the mainDisp payload; class
                // pages get indexes from 1 and no payload.
                val mainTab = MenuPageData(0, mainTitle, "", it.mainDisp)
                // Clearing first makes a repeated display emission rebuild the page list instead
                // of appending to it.
                menuPages.clear()
                menuPages.add(mainTab)
                // The loop length comes from lClassListCnt, not from the list size; a count of 3
                // builds pages 1 to 3 from entries 0 to 2.
                for (i in 0 until it.lClassListCnt!!) {
                    val lTitle = it.lClassList?.get(i)?.lClassNm.toString()
                    val lIdx = it.lClassList?.get(i)?.lClassIdx.toString()
                    val tab = MenuPageData(i + 1, lTitle, lIdx, null)
                    menuPages.add(tab)
                }

                // A new adapter and mediator are made on every display emission, and the tab
                // titles are read from menuPages by position.
                val pagerAdapter = MenuPagerAdapter(this@MenuListFragment, menuPages, storeCode)
                binding.viewPager.adapter = pagerAdapter
                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager,
                ) { tab, position ->
                    val pageTitle: String? = menuPages[position].pageTitle
                    tab.text = pageTitle
                }.attach()
            } else {
                Toast.makeText(
                    requireContext(),
                    requireContext().resources.getString(R.string.network_fail),
                    Toast.LENGTH_SHORT
                ).show()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // The count is stored on the SubActivity and read back from it; 0 hides the order button,
        // while 2 shows it with text formatted from 2.
        cartCount.observe(binding.lifecycleOwner!!) {
            if (it != null) {
                (requireActivity() as SubActivity).cartCount = it
                val count = (requireActivity() as SubActivity).cartCount

                if (count == 0) {
                    binding.btnOrder.visibility = View.GONE
                } else {
                    // Show orderButton
                    binding.btnOrder.visibility = View.VISIBLE
                    binding.btnOrder.text =
                        getString(R.string.menu_list_bottom_button_order, count)
                }
            }
        }
        clickEvent.observe(binding.lifecycleOwner!!) {
            // A null or empty value is ignored, so the reset to "" in the agree listener does not
            // reopen the dialog.
            if (it.isNullOrEmpty()) {
                return@observe
            }

            ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.TWO_BUTTON)
                .setTitle(requireActivity().getString(R.string.notification))
                .setMessage(requireActivity().getString(R.string.menu_list_popup_address_change_text))
                .setCancelable2(false)
                .setAgreeText(requireActivity().getString(R.string.ok))
                .setDisagreeText(requireActivity().getString(R.string.cancel))
                .setAgreeListener {
                    (requireActivity() as SubActivity).openScreen(
                        R.layout.fragment_delivery_input_address,
                        getString(R.string.fragment_title_delivery),
                        "inputAddress_change",
                        null
                    )

                    // Clearing the event after acting stops the dialog from reappearing when the
                    // observer is delivered the last value again.
                    viewModel.clickEvent.value = ""

                }.build(activity).show()

        }
        state.observe(binding.lifecycleOwner!!) {
            // Only true shows the loading indicator; false or null dismisses it.
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Logs the page number counted from 1.
                Logger.logDebug("ViewPagerFragment", "Page ${position + 1}")
            }
        })

        binding.btnOrder.setOnClickListener(this@MenuListFragment::onBottomCartClick)

        // Both tab listeners have empty bodies, so tab selection has no effect here beyond what
        // TabLayoutMediator does.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

    }

    /**
     * Logs an analytics event first. Without a store code it shows a one-button dialog that leads
     * to address input. Otherwise it opens the cart web view, passing the device registration
     * number, the store and address strings, and the cart URL built from the server base URL.
     */
    private fun onBottomCartClick(view: View) {
        HollysCoffee.getFirebaseAnalytics().logEvent("delivery_bottomCart_tab", null)
        if (storeCode.isEmpty()) {
            ConfirmDialog.Builder()
                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(requireActivity().getString(R.string.notification))
                .setMessage(requireActivity().getString(R.string.menu_list_popup_not_store_cart_click_text))
                .setCancelable2(false)
                .setAgreeText(requireActivity().getString(R.string.ok))
                .setOkListener {
                    // The view handed to the OK listener is passed on but not used by
                    // showAddressInput.
                    showAddressInput(it)
                }.build(activity).show()
            return
        }
        (requireActivity() as SubActivity).openScreen(
            R.layout.fragment_web_view,
            getString(R.string.fragment_title_cart_list),
            "webView",
            bundleOf(
                "KEY_REG_INT_NUM" to DeviceUtils.getRegIntNum(requireContext()),
                "KEY_STORE_CODE" to storeCode,
                "KEY_STORE_NAME" to storeName,
                "KEY_NUMBER_OF_LOT" to numberOfLot,
                "KEY_ROAD_ADDR" to roadAddress,
                "KEY_ADDR_DETAIL" to addressDetail,
                "KEY_ADDR_LAT" to latitude,
                "KEY_ADDR_LON" to longitude,
                "KEY_WEB_URL" to (ApiConfig.server.baseUrl() + "/hollys_api/dlvOrder/cartList.do"),
                "KEY_MENU_PAGE" to "KEY_MENU_PAGE"
            )
        )
    }

    private fun showAddressInput(view: View) {
        (requireActivity() as SubActivity).openScreen(
            R.layout.fragment_delivery_input_address,
            getString(R.string.fragment_title_delivery),
            "menuList_inputAddress",
            null
        )
    }

    /**
     * Only a logged-in user gets the HTML greeting and the pendingEvent update. Here a missing
     * storeData yields empty strings, unlike the "null" text produced in onCreateView. The notify
     * button shows only when the user is logged in and storeData exists.
     */
    private fun updateStoreInfo() {
        val isLoggedIn = DeviceUtils.isLoggedIn(context)
        if (isLoggedIn) {
            val loginId = DeviceUtils.getUserName(context)
            val storeName = storeData?.let { it.storeNm.toString() } ?: ""
            val address = storeData?.let { it.roadAddress.toString() } ?: ""
            // The road address is pushed into the view model's pendingEvent before the header text
            // is built.
            viewModel.pendingEvent.value = address
            val appendStr =
                "$loginId" + "님" + "<br><u><font color=\"#BA000C\">" + storeName + "</u></font>" + "에서<br>맛있는 메뉴를 소개할게요"
            val spanned = StringUtils.htmlToSpanned(appendStr)
            binding.deliveryInfo.text = spanned
        }
        binding.btnNotify.visibility =
            if (isLoggedIn && storeData != null) View.VISIBLE else View.GONE
    }

    /**
     * Called through SubActivity.BackPressHandler; it only refreshes the cart count for a
     * logged-in user and does not itself navigate.
     */
    override fun handleBackPress() {
        if (DeviceUtils.isLoggedIn(requireContext())) {
            viewModel.requestCartCount(DeviceUtils.getRegIntNum(requireContext()).toString())
        }
    }

    /**
     * Refreshing here updates the order button after returning from another screen such as the
     * cart.
     */
    override fun onResume() {
        super.onResume()
        if (DeviceUtils.isLoggedIn(requireContext())) {
            viewModel.requestCartCount(DeviceUtils.getRegIntNum(requireContext()).toString())
        }
    }

    /**
     * Delegates to updateStoreInfo; onCreateView calls it after the store fields are filled.
     */
    private fun refreshStoreInfo() {
        updateStoreInfo()
    }
}
