/*
 * Shows one whole cake's details and sends the user on to either a delivery order web page or a
 * pickup store list. onCreateView reads the menu index, coupon number and promotion id from the
 * arguments, asks WholeCakeDetailViewModel to load the detail, and wires observers and click
 * listeners. The loaded detail fills menuInfo, which the option, delivery and pickup paths all
 * read. Pickup needs coordinates: without them the order button runs permission, consent and GPS
 * checks and starts fused location updates, and the first fix stores the coordinates, opens the
 * store list and stops updates. Option choices travel as a JSON string held by the hosting
 * SubActivity.
 */
package app.cake.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.jalbetro.framework.permission.PermissionRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.gson.GsonBuilder
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.common.model.OptionData
import com.kr.hollyscoffee.network.response.RWholeCakeDetail
import com.kr.hollyscoffee.network.response.RWholeCakeDetailOptList
import com.kr.hollyscoffee.network.response.RWholeCakeDetailSearch
import com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel
import com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewActivity
import com.kr.hollyscoffee.ui.common.SubActivity
import com.kr.hollyscoffee.ui.setting.SettingActivity
import app.config.ApiConfig
import app.databinding.AbstractWholeCakeDetailBinding
import callback.PermissionCallback
import com.kr.hollyscoffee.common.DeviceUtils
import app.util2.StringUtils
import membership.popup.ConfirmDialog

/*
    폴더 위치 : cake
    파일 명 : 홀케이크 상세 페이지
*/

class WholeCakeDetailFragment : HiltComponentFragment() {
    private lateinit var binding: AbstractWholeCakeDetailBinding
    /**
     * Set to the hosting activity in onCreateView; the rest of the code reaches the activity
     * through activity or requireActivity() instead.
     */
    private var context: Context? = null
    /**
     * Lateinit and assigned only inside arguments?.apply, so loadMenuDetail needs the fragment to
     * have been created with arguments.
     */
    private lateinit var menuIdx: String
    /**
     * Latest fix from handleLocation, copied again into latitude and longitude in onResume.
     */
    private var lastLocation: Location? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationManager: LocationManager

    private lateinit var menuInfo: RWholeCakeDetail
    /**
     * Text forms of the coordinates; while either is still empty, onOrderButtonClick asks for a
     * location instead of opening the store list.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Coupon number and promotion id are only forwarded unchanged to the delivery and pickup
     * screens.
     */
    private var couponNo = ""
    private var promotionId = ""

    /**
     * Overwritten by buildOptionJson for each option it keeps.
     */
    private var selectedOption = OptionData(0, 0, 0, "0", "0", "0")
    private val viewModel: WholeCakeDetailViewModel by viewModels()

    /**
     * Every location update goes to handleLocation, which opens the store list and removes this
     * callback, so normally one fix is used per request.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            handleLocation(locationResult.lastLocation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates through data binding and sets the lifecycle owner so LiveData bound in the
        // layout updates the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whole_cake_detail, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        context = activity
        arguments?.apply {
            // Argument keys must match the ones the opening screen put in the bundle.
            menuIdx = getString("KEY_MENU_IDX").toString()
            couponNo = getString("KEY_WHOLE_CAKE_COUPON_NO").toString()
            promotionId = getString("KEY_WHOLE_CAKE_PROMOTION_ID").toString()
        }

        mLocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Interval 0 with a 2 metre minimum distance and waitForAccurateLocation asks for a
        // high-accuracy fix as soon as one is ready.
        mLocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0).setMinUpdateDistanceMeters(2f)
                .setWaitForAccurateLocation(true)
                .build()

        // Observers are attached right after the load is started; LiveData still delivers a value
        // set before observing once the owner is active.
        loadMenuDetail()
        observeViewModel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reads the option total the option screen left on the activity, so the price hint
        // refreshes when the user comes back from it.
        with((requireActivity() as SubActivity).getMenuOptionTotalPrice()) {
            if (!this.isNullOrEmpty()) {
                // A total of "0" clears the hint; any other value, such as "5000", goes through
                // StringUtils.formatParsedNumber into the option price string resource.
                if (this == "0") {
                    binding.textView1.hint = ""
                } else {
                    binding.textView1.hint = getString(R.string.whole_cake_detail_option_price, StringUtils.formatParsedNumber(this))
                }
            }
        }
        // Restores the coordinates from a fix taken earlier, for example after returning from the
        // location settings screen.
        if (lastLocation != null) {
            latitude = lastLocation!!.latitude.toString()
            longitude = lastLocation!!.longitude.toString()
        }
    }

    override fun onDestroyView() {
        // Removes the callback so updates stop when the view goes away; the safe call skips this
        // if updates were never started.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        super.onDestroyView()
    }

    private fun loadMenuDetail() {
        viewModel.loadDetail(menuIdx)
    }

    private fun observeViewModel() {
        // Both the message and the error observer show a one-button dialog that cannot be
        // cancelled, and its OK goes back, leaving this screen.
        viewModel.messageText.observe(binding.lifecycleOwner!!) { message ->
            ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification)).setMessage(message as String?)
                .setCancelable2(false)
                .setAgreeText(getString(R.string.ok)).setOkListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }.build(activity).show()
        }
        viewModel.errorMessage.observe(binding.lifecycleOwner!!) { errorMessage ->
            ConfirmDialog.Builder()
                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification))
                .setMessage(errorMessage as String?).setCancelable2(false)
                .setAgreeText(getString(R.string.ok)).setOkListener {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }.build(activity).show()
        }
        viewModel.cakeDetail.observe(binding.lifecycleOwner!!) { value ->
            val response = value as RWholeCakeDetailSearch
            // menuInfo must be set here before any of the three click listeners below is used,
            // because each one reads the lateinit property.
            menuInfo = response.menu!!
            Glide.with(requireContext()).load(response.menu?.sFileNm)
                .error(R.drawable.img_empty).into(binding.imageView2)
            // The unit price is set before updateTotal so the recomputed total uses this menu's
            // display price.
            viewModel.setUnitPrice(response.menu?.dispPrice!!)
            viewModel.updateTotal()
        }
        // true shows the loading indicator; false or any other value hides it.
        viewModel.state.observe(binding.lifecycleOwner!!) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // Pickup order button, which may first ask for a location.
        binding.linearLayout2.setOnClickListener {
            onOrderButtonClick(it)
        }
        binding.linearLayout1.setOnClickListener {
            goToDeliveryOrder()
        }
        binding.linearLayout3.setOnClickListener {
            openOptionView(it)
        }
    }

    /**
     * Launches the option screen through the activity's result launcher, so its result goes to
     * SubActivity rather than to this fragment.
     */
    private fun openOptionView(view: View) {

        val item = menuInfo
        val intent = Intent(requireContext(), WholeCakeOptionViewActivity::class.java)

        intent.putExtra("KEY_WHOLE_CAKE_DATA", item)
        val strOption = (requireActivity() as SubActivity).getMenuOptionJson()
        // Previously chosen options are passed only when the activity already holds some, letting
        // the option screen start from them.
        if (strOption.isNotEmpty()) {
            intent.putExtra(
                "KEY_MENU_OPTION_JSON_STRING",
                strOption
            )
        }
        intent.putExtra("KEY_WHOLE_CAKE_DATA", item)
        // CLEAR_TOP with SINGLE_TOP reuses an option screen already in the task instead of
        // stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        (requireActivity() as SubActivity).getResultLauncher()
            .launch(intent)
    }

    private fun onOrderButtonClick(view: View) {
        // Stored coordinates go straight to the store list; otherwise a fresh fix is requested,
        // and handleLocation opens the list once it arrives.
        if (longitude.isNotEmpty() && latitude.isNotEmpty()) {
            goToPickUpStore()
        } else {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        // Below Android M, permissions are granted at install time, so updates start without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequest.Builder(activity)
                .addPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .setCallback(object : PermissionCallback {
                    override fun onGranted(arrayList: ArrayList<String>) {
                        // After the runtime permission, the app's own location consent is checked,
                        // then whether the GPS provider is on.
                        if (DeviceUtils.isLocationAgreed(activity)) {
                            if (this@WholeCakeDetailFragment.isGpsEnabled) {
                                startLocationUpdates()
                            } else {
                                // With GPS off, opens the system location settings; the user must
                                // press order again after returning.
                                requireActivity().startActivity(
                                    Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                                    )
                                )
                            }
                        } else {
                            // Without the app's location consent, the dialog's button opens the
                            // app's SettingActivity.
                            ConfirmDialog.Builder()
                                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                                .setTitle(
                                    activity!!.getString(
                                        R.string.notification
                                    )
                                )
                                .setMessage(getString(R.string.gps_disconnect_des4))
                                .setCancelable2(false)
                                .setOkText(activity!!.getString(R.string.setting))
                                .setOkListener {
                                    startActivity(
                                        Intent(

                                            requireContext(), SettingActivity::class.java
                                        )
                                    )
                                }.build(requireActivity()).show()
                        }
                    }

                    // A denied permission leads to the same settings dialog as missing consent.
                    override fun onDenied(arrayList: ArrayList<String>) {
                        ConfirmDialog.Builder()
                            .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                            .setTitle(
                                activity!!.getString(R.string.notification)
                            )
                            .setMessage(getString(R.string.gps_disconnect_des4))
                            .setCancelable2(false)
                            .setOkText(
                                activity!!.getString(R.string.setting)
                            )
                            .setOkListener {
                                startActivity(
                                    Intent(
                                        requireContext(), SettingActivity::class.java
                                    )
                                )
                            }.build(requireActivity()).show()
                    }
                })
                .build().show()
        } else {
            startLocationUpdates()
        }
    }

    /**
     * Checks only the GPS provider, not network location.
     */
    private val isGpsEnabled: Boolean
        get() = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    /**
     * Opens the delivery order web page with the menu, quantity, total and option JSON in the
     * bundle.
     */
    private fun goToDeliveryOrder() {
        val item: RWholeCakeDetail = menuInfo
        val list: List<RWholeCakeDetailOptList> = item.optList!!
        val toString = buildOptionJson(list)
        // Options are saved on the activity only when buildOptionJson produced a string, so a
        // string already held there stays unchanged.
        if (toString.isNotEmpty()) {
            (requireActivity() as SubActivity).setMenuOption(
                buildOptionJson(list),
                ""
            )
        }
        (requireActivity() as SubActivity).openScreen(R.layout.fragment_web_view,
            getString(R.string.fragment_title_whole_cake_dlv_order),
            "webView",
            bundleOf(
                "KEY_REG_INT_NUM" to (DeviceUtils.getRegIntNum(requireContext())),
                "KEY_MENU_IDX" to item.menuIdx,
                "KEY_ITEM_CODE" to item.itemCd,
                "KEY_MENU_NAME" to item.menuNm,
                "KEY_MENU_QTY" to viewModel.quantity,
                "KEY_MENU_SALE_PRICE" to viewModel.total,
                "KEY_MENU_ITEM_NAME" to item.itemNm,
                "KEY_MENU_ODER_NAME" to DeviceUtils.getOrderName(requireContext()),
                "KEY_WHOLE_CAKE_COUPON_NO" to couponNo,
                "KEY_WHOLE_CAKE_PROMOTION_ID" to promotionId,
                "KEY_MENU_OPTION_JSON_STRING" to (requireActivity() as SubActivity).getMenuOptionJson(),
                "KEY_WEB_URL" to (ApiConfig.server.baseUrl() + "/smtOrder/smtDlvOrderInfo.do")
            )
        )
    }

    /**
     * Same option handling as goToDeliveryOrder, then opens the pickup store list with the stored
     * coordinates.
     */
    private fun goToPickUpStore() {
        val item: RWholeCakeDetail = menuInfo
        val list: List<RWholeCakeDetailOptList> = item.optList!!
        val toString = buildOptionJson(list)
        if (toString.isNotEmpty()) {

            (requireActivity() as SubActivity).setMenuOption(
                buildOptionJson(list),
                ""
            )
        }
        (requireActivity() as SubActivity).openScreen(
            R.layout.fragment_pick_up_store_list,
            getString(R.string.fragment_title_pick_up_store),
            "storeList",
            bundleOf(
                "RESULT_ROAD_ADDRESS" to "가까운 매장 목록 (5km 이내)",
                "RESULT_MENU_IDX" to item.menuIdx,
                "RESULT_ITEM_CODED" to item.itemCd,
                "RESULT_MENU_NAME" to item.menuNm,
                "RESULT_MENU_QTY" to viewModel.quantity,
                "RESULT_MEN_SALE_PRICE" to viewModel.total,
                "RESULT_MEN_ITEM_NAME" to item.itemNm,
                "KEY_WHOLE_CAKE_COUPON_NO" to couponNo,
                "KEY_WHOLE_CAKE_PROMOTION_ID" to promotionId,
                "RESULT_MENU_OPTION_JSON_STRING" to (requireActivity() as SubActivity).getMenuOptionJson(),
                "RESULT_ADDR_LAT" to latitude,
                "RESULT_ADDR_LON" to longitude
            )
        )
    }

    /**
     * The location is required to be non-null, since both coordinates are read from it with !!.
     */
    private fun handleLocation(location: Location?) {
        lastLocation = location
        latitude = lastLocation!!.latitude.toString()
        longitude = lastLocation!!.longitude.toString()

        // The store list opens before updates stop, using the coordinates just stored.
        goToPickUpStore()
        stopLocationUpdates()
    }

    /**
     * Lint's permission check is suppressed because the method checks fine and coarse permission
     * itself before requesting updates.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // The client is created on each call, even when no permission is granted and no updates
        // are requested.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(
            requireActivity()
        )
        // Updates are requested when either fine or coarse location is granted
        if (getContext()?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
            } == PackageManager.PERMISSION_GRANTED || getContext()?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
            } == PackageManager.PERMISSION_GRANTED
        ) {
            // Updates arrive on the main looper, so handleLocation can open screens directly.
            fusedLocationClient!!.requestLocationUpdates(
                mLocationRequest, locationCallback, Looper.getMainLooper()
            )
        }
    }

    private fun stopLocationUpdates() {
        // Only reached from handleLocation, which runs after startLocationUpdates has set the
        // client.
        fusedLocationClient!!.removeLocationUpdates(locationCallback)
    }

    // Builds the option JSON from options of groups above 16 with a positive quantity,
    // only when no option string has been set on the activity yet
    private fun buildOptionJson(list: List<RWholeCakeDetailOptList>): String {
        // A non-empty JSON already on the activity makes this return "" so existing choices are
        // not replaced.
        val json = (requireActivity() as SubActivity).getMenuOptionJson()
        val optionList = ArrayList<OptionData>()
        if (json.isNullOrEmpty()) {
            for (option in list) {
                val optGrIdx = option.optGrIdx
                // Keeps options whose group index is above 16 and whose quantity text parses to a
                // positive integer. Example: group 17 with qty "2" is kept, group 10 with qty "1"
                // and group 18 with qty "0" are not.
                if (optGrIdx != null && optGrIdx > 16 && option.qty != null && option.qty!!.toInt() > 0) {
                    // The first two fields are always 0; the group index, group code, option code
                    // and quantity come from the option.
                    selectedOption = OptionData(
                        0,
                        0,
                        option.optGrIdx,
                        option.optGrCd,
                        option.optCd,
                        option.qty
                    )
                    optionList.add(selectedOption)
                }
            }
            // Gson turns the kept options into a JSON array; if none were kept, the result is the
            // empty string.
            if (optionList.size > 0) {
                return GsonBuilder().create().toJson(optionList)
            }
        }
        return ""
    }
}
