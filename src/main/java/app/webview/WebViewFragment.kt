/*
 * Hosts a WebView that opens one server page chosen by the fragment arguments, sends that page
 * form data, and reacts to messages the page sends back. onCreateView copies the arguments into
 * the text fields, configures the WebView, and then calls loadPage. loadPage matches the URL
 * against known pages to decide between a POST with a form body and a plain GET. Page messages
 * arrive through the Web widget's action listener, are split by messageParts, and are dispatched
 * in handleWebMessage to open screens, store the member, or open a receipt. The load listener
 * shows and hides the loading indicator, and switches to the main activity once a main.do page
 * finishes.
 */
package app.webview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.kr.hollyscoffee.R
import com.google.gson.Gson
import com.kr.hollyscoffee.common.model.StoreData
import com.kr.hollyscoffee.common.model.UserData
import com.kr.hollyscoffee.ui.common.SubActivity
import com.kr.hollyscoffee.ui.main.MainActivity
import com.kr.hollyscoffee.ui.receipt.ReceiptActivity
import com.kr.hollyscoffee.widget.web.Web
import app.databinding.AbstractWebBinding
import app.config.ApiConfig
import app.ui.BaseFragment
import com.kr.hollyscoffee.common.DeviceUtils
import membership.popup.ConfirmDialog
import java.net.URLDecoder
import java.net.URLEncoder.encode
import app.util2.AppUtils
import app.util2.Logger

class WebViewFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every later helper reaches the WebView through it, so none of them
     * may run before inflation.
     */
    private lateinit var binding: AbstractWebBinding

    /**
     * The page address from KEY_WEB_URL; loadPage compares it with full server URLs to pick the
     * request form.
     */
    private lateinit var url: String

    /**
     * Store and address values; they fill the cart POST body and are rebuilt into StoreData when
     * the page sends goBack.
     */
    private lateinit var storeCd: String
    private lateinit var storeNm: String
    private lateinit var numberOfLot: String
    private lateinit var roadAddress: String
    private lateinit var addressDetail: String
    private lateinit var lat: String
    private lateinit var lon: String

    /**
     * Order values; integer arguments are kept as their decimal text so every field can be
     * URL-encoded the same way.
     */
    private lateinit var regIntNum: String
    private lateinit var menuIdx: String
    private lateinit var itemCd: String
    private lateinit var menuNm: String
    private lateinit var qty: String
    private lateinit var salePrice: String
    private lateinit var itemNm: String
    private lateinit var orderNm: String
    private lateinit var option: String

    /**
     * Booking date and time are sent only in the pick-up order body.
     */
    private lateinit var bookingYmd: String
    private lateinit var bookingTm: String

    /**
     * Sent in both order bodies, as couponNo and prmtId.
     */
    private lateinit var couponNo: String
    private lateinit var promotionId: String

    private var menuPage: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)
        binding.lifecycleOwner = this
        // Must run before loadPage: the lateinit fields are assigned only here, and only when
        // arguments is non-null, so a fragment without arguments fails when url is read.
        initArguments()
        initWebView()
        loadPage(pageName = url)
        return binding.root
    }

    private fun initArguments() {
        arguments?.let {
            // getString returns null for a missing key, and toString turns that into the text
            // "null", which is then sent like any other value.
            url = it.getString("KEY_WEB_URL").toString()
            storeCd = it.getString("KEY_STORE_CODE").toString()
            storeNm = it.getString("KEY_STORE_NAME").toString()
            numberOfLot = it.getString("KEY_NUMBER_OF_LOT").toString()
            roadAddress = it.getString("KEY_ROAD_ADDR").toString()
            addressDetail = it.getString("KEY_ADDR_DETAIL").toString()
            lat = it.getString("KEY_ADDR_LAT").toString()
            lon = it.getString("KEY_ADDR_LON").toString()

            // A missing integer key falls back to 0 and is stored as "0".
            regIntNum = it.getInt("KEY_REG_INT_NUM", 0).toString()
            menuIdx = it.getInt("KEY_MENU_IDX", 0).toString()
            itemCd = it.getString("KEY_ITEM_CODE").toString()
            menuNm = it.getString("KEY_MENU_NAME").toString()
            qty = it.getInt("KEY_MENU_QTY", 0).toString()
            salePrice = it.getInt("KEY_MENU_SALE_PRICE", 0).toString()
            itemNm = it.getString("KEY_MENU_ITEM_NAME").toString()
            orderNm = it.getString("KEY_MENU_ODER_NAME").toString()

            bookingYmd = it.getString("KEY_BOOKING_YMD").toString()
            bookingTm = it.getString("KEY_BOOKING_TM").toString()
            option = it.getString("KEY_MENU_OPTION_JSON_STRING").toString()

            couponNo = it.getString("KEY_WHOLE_CAKE_COUPON_NO").toString()
            promotionId = it.getString("KEY_WHOLE_CAKE_PROMOTION_ID").toString()

            // A null or empty value leaves menuPage at its default "".
            val menuPage = it.getString("KEY_MENU_PAGE")
            if (!menuPage.isNullOrEmpty())
                this.menuPage = menuPage
        }
    }

    private fun initWebView() {
        binding.apply {

            webView.apply {
                setActivity(requireActivity())

                /**
                 * useragent 재설정
                 */
                setAgent("\\hollys_app,${AppUtils.getAppVersionName(this@WebViewFragment.activity)}")

                settings.apply {

                    // 자바스크립트 사용여부
                    javaScriptEnabled = true
                    // Lets a secure page load some insecure content, with the WebView deciding
                    // case by case what is allowed.
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                    // 위치정보 사용여부
                    setGeolocationEnabled(true)
                }
                // Cookies the server sets are kept, so requests from later pages carry them.
                CookieManager.getInstance().setAcceptCookie(true)
                webChromeClient = object : WebChromeClient() {
                    // A page calling window.close() is handled as a back press, so the activity's
                    // back handling decides what closes.
                    override fun onCloseWindow(window: WebView?) {
                        // 웹브라우저에서 window.close() 가 동작하도록 한다
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }

                // 웹에서 들어오는 메세지 이벤트
                setOnActionListener {
                    // Each raw message string from the page goes to handleWebMessage, which
                    // decodes and splits it.
                    handleWebMessage(message = it)
                }

                setWebViewLoadListener(object : Web.WebViewLoadListener {
                    override fun onPageFinished(url: String) {

                        // 메인 페이지로 넘어 왔을 경우 메인페이지 시작
                        if (url.contains("main.do")) {
                            // On this path the loading indicator is not dismissed here;
                            // MainActivity is started with KEY_INTENT_NAME set to 106.
                            val intent = Intent(requireContext(), MainActivity::class.java)
                            intent.putExtra("KEY_INTENT_NAME", 106)
                            startActivity(intent)
                        } else {
                            dismissLoading()
                        }
                    }

                    override fun onPageStarted(url: String) {
                        // Paired with dismissLoading in onPageFinished, so each page load shows
                        // the indicator until it finishes.
                        showLoading()
                    }
                })
            }
        }
    }

    private fun loadPage(pageName: String) {
        // The base URL is read on every call, so the comparisons below follow the configured
        // server.
        val API_SERVER = ApiConfig.server.baseUrl()

        // Matching uses exact string equality: a URL with a query string or another host falls
        // through to the final GET.
        if (pageName == "$API_SERVER/hollys_api/dlvOrder/orderList.do") {
            // This branch sends the device's own value, not the regIntNum argument.
            val regIntNum = DeviceUtils.getRegIntNum(requireContext()).toString()
            binding.webView.postUrl(pageName, "regIntNum=${encode(regIntNum, "UTF-8")}".toByteArray())
        } else if (pageName == "$API_SERVER/hollys_api/dlvOrder/cartList.do") {
            // Each local shadows the field of the same name with its URL-encoded form; for
            // example, a road address of "Main St 1" becomes "Main+St+1".
            val regIntNum = encode(regIntNum, "UTF-8")
            val storeCd = encode(storeCd, "UTF-8")
            val roadAddress = encode(roadAddress, "UTF-8")
            val addressDetail = encode(addressDetail, "UTF-8")
            val lat = encode(lat, "UTF-8")
            val lon = encode(lon, "UTF-8")
            val addressGroundNum = encode(numberOfLot, "UTF-8")
            // The result looks like "regIntNum=0&storeCd=...&longitude=...&addressGroundNum=...",
            // a form body in which every value is already encoded.
            val sdata = "regIntNum=${regIntNum}&storeCd=${storeCd}&address=${roadAddress}&addressDetail=${addressDetail}&latitude=${lat}&longitude=${lon}&addressGroundNum=${addressGroundNum}"
            binding.webView.postUrl(pageName, sdata.toByteArray())
        } else if (pageName == "$API_SERVER/smtMypage/smtCakeOrderList.do") {
            val regIntNum = encode(regIntNum, "UTF-8")
            binding.webView.postUrl(pageName, "regIntNum=${regIntNum}".toByteArray())
        } else if (pageName == "$API_SERVER/smtOrder/smtPickUpOrderInfo.do") {
            // Builds the pick-up order body in a fixed key order; this body carries storeCd and
            // the booking date and time.
            val sb = StringBuilder()
            sb.append("menuIdx=").append(encode(menuIdx, "UTF-8"))
            sb.append("&itemCd=").append(encode(itemCd, "UTF-8"))
            sb.append("&menuNm=").append(encode(menuNm, "UTF-8"))
            sb.append("&qty=").append(encode(qty, "UTF-8"))
            sb.append("&salePrice=").append(encode(salePrice, "UTF-8"))
            sb.append("&itemNm=").append(encode(itemNm, "UTF-8"))
            sb.append("&regIntNum=").append(encode(regIntNum, "UTF-8"))
            sb.append("&storeCd=").append(encode(storeCd, "UTF-8"))
            sb.append("&bookingYmd=").append(encode(bookingYmd, "UTF-8"))
            sb.append("&bookingTm=").append(encode(bookingTm, "UTF-8"))
            sb.append("&couponNo=").append(encode(couponNo, "UTF-8"))
            sb.append("&prmtId=").append(encode(promotionId, "UTF-8"))

            // optionList is added only when the option JSON text is non-empty; otherwise the key
            // is left out entirely.
            if (option.isNotEmpty())
                sb.append("&optionList=").append(encode(option, "UTF-8"))

            binding.webView.postUrl(pageName, sb.toString().toByteArray())
        } else if (pageName == "$API_SERVER/smtOrder/smtDlvOrderInfo.do") {
            // Same as the pick-up body, except that orderNm replaces storeCd and the booking
            // fields.
            val sb = StringBuilder()
            sb.append("menuIdx=").append(encode(menuIdx, "UTF-8"))
            sb.append("&itemCd=").append(encode(itemCd, "UTF-8"))
            sb.append("&menuNm=").append(encode(menuNm, "UTF-8"))
            sb.append("&qty=").append(encode(qty, "UTF-8"))
            sb.append("&salePrice=").append(encode(salePrice, "UTF-8"))
            sb.append("&itemNm=").append(encode(itemNm, "UTF-8"))
            sb.append("&regIntNum=").append(encode(regIntNum, "UTF-8"))
            sb.append("&orderNm=").append(encode(orderNm, "UTF-8"))
            sb.append("&couponNo=").append(encode(couponNo, "UTF-8"))
            sb.append("&prmtId=").append(encode(promotionId, "UTF-8"))

            if (option.isNotEmpty())
                sb.append("&optionList=").append(encode(option, "UTF-8"))

            binding.webView.postUrl(pageName, sb.toString().toByteArray())
        } else if (pageName == "$API_SERVER/hollys_api/smt/cakeNotice.do") {
            // This branch and the final else both load the page with a plain GET.
            binding.webView.loadUrl(pageName)
        } else {
            binding.webView.loadUrl(pageName)
        }
    }

    private fun handleWebMessage(message: String) {
        try {
            // For "x::orderNumber::A123" the parts are ["x", "orderNumber", "A123"]; index 0 is
            // never read.
            val data = messageParts(message)
            Logger.logInfo("DEBUG", "WEB MESSAGE : $data")

            // Messages that name no action are dropped before the switch.
            if (data.size < 2)
                return

            when (data[1]) {
                "orderInfo", "orderNumber" -> {
                    // An empty order number, as from "x::orderInfo::", opens nothing.
                    if (data.size > 2 && data[2].isNotEmpty()) {
                        (requireActivity() as SubActivity).openScreen(
                            R.layout.fragment_result_order,
                            requireActivity().getString(R.string.fragment_title_result_order),
                            "resultOrder",
                            bundleOf("KEY_ORDER_NO" to data[2])
                        )
                    }
                }
                "goSearchAddress" -> {
                    // The dialog cannot be dismissed by tapping outside it; only the agree button
                    // leads on to the address screen.
                    ConfirmDialog.Builder()
                        .setButtonType(ConfirmDialog.ButtonType.TWO_BUTTON)
                        .setTitle(getString(R.string.notification))
                        .setMessage(getString(R.string.menu_list_popup_address_change_text))
                        .setCancelable2(false)
                        .setAgreeText(getString(R.string.ok))
                        .setDisagreeText(getString(R.string.cancel))
                        .setAgreeListener {
                            showAddressInput(it)
                        }
                        .build(activity)
                        .show()
                }
                "goBack" -> {
                    // 주문페이지(웹페이지)에서 이전 버튼에 대한 콜백을 로직적으로 처리해라.
                    val fragmentData = StoreData(
                        storeCd = storeCd,
                        storeNm = storeNm,
                        numberOfLot = numberOfLot,
                        roadAddress = roadAddress,
                        addressDetail = addressDetail,
                        lat = lat,
                        lon = lon
                    )

                    // The bundle is used only when no menuList fragment exists and a new menu
                    // screen is opened.
                    val bundle = Bundle()
                    bundle.putSerializable("storeData", fragmentData)

                    // If a menu list is already in the back stack, a back press returns to it;
                    // otherwise a new one is opened under the tag "menuList_back", using the store
                    // data.
                    if ((requireActivity() as SubActivity).supportFragmentManager.findFragmentByTag("menuList") != null) {
                        (requireActivity() as SubActivity).onBackPressed()
                    } else {
                        (requireActivity() as SubActivity).openScreen(
                            R.layout.fragment_menu_list,
                            requireActivity().getString(R.string.fragment_title_delivery),
                            "menuList_back",
                            bundle
                        )
                    }
                }
                "login", "logout" -> {
                    // The sign-in page hands over its UserData JSON; sign-out clears the member.
                    // The page then goes on to main.do, which brings the main screen back.
                    val user = if (data[1] == "login" && data.size > 2) Gson().fromJson(data[2], UserData::class.java)?.resultData else null
                    // A login message without a third part also stores null, and JSON that cannot
                    // be parsed throws into the catch below, leaving the stored user unchanged.
                    DeviceUtils.setUser(requireContext(), user)
                }
                "openReceipt" -> {
                    // 영수증폼 열기
                    val str = data[2]
                    // data[2] is read without a size check, so an openReceipt message with only
                    // two parts throws and is swallowed by the catch.
                    Intent(requireContext(), ReceiptActivity::class.java).apply {
                        putExtra("receipt_address", str)
                    }.also {
                        startActivity(it)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a cast of an activity that is not a SubActivity, a missing
            // part, or bad JSON, is only recorded on the exception; nothing is logged or rethrown,
            // so the message is ignored.
            e.fillInStackTrace()
        }
    }

    /**
     * Opens the address input screen under the tag "inputAddress_change" with no arguments.
     */
    private fun showAddressInput(view: View) {
        (requireActivity() as SubActivity).openScreen(
            R.layout.fragment_delivery_input_address,
            requireActivity().getString(R.string.fragment_title_delivery),
            "inputAddress_change",
            null
        )
    }

    /**
     * Decoding runs before splitting, so an encoded separator "%3A%3A" also splits and "+" becomes
     * a space. Empty parts are kept, so "a::orderInfo::" gives a third part that is the empty
     * string.
     */
    companion object {
        /**
         * A page's message: URL-decoded, then split on "::"; the action name is at index 1, so a
         * message with fewer than two parts names no action.
         */
        @JvmStatic
        fun messageParts(message: String): Array<String> =
            URLDecoder.decode(message, "UTF-8").split("::").toTypedArray()
    }
}
