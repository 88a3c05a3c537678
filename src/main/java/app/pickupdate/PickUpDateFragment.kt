/*
 * Lets the user choose a pick-up date and hour for the order passed in the fragment arguments,
 * then sends that choice to an in-app web order page. onCreateView reads the PickUpData, fills the
 * view model, and seeds the booking fields from the earliest possible pick-up date. The date
 * picker (onDateSet) and the time picker (onTimeSelected) overwrite those fields and rebuild the
 * summary text. The submit button packs the booking fields and the order data into a bundle for
 * the web view screen. The booking strings are shared state; each is kept fixed-width, so joining
 * them gives yyyyMMdd and HHmmss text.
 */
package app.pickupdate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.config.ApiConfig
import app.databinding.PickUpDateBinding
import com.kr.hollyscoffee.common.DeviceUtils
import app.util2.DateUtils
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.common.model.PickUpData
import com.kr.hollyscoffee.ui.common.SubActivity
import com.kr.hollyscoffee.ui.pickup.PickUpDateViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import membership.popup.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own DatePickerDialog listener, so the picker opened in openDatePicker reports back
 * through onDateSet.
 */
class PickUpDateFragment : ComponentFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Holds the display values the layout binds to; bindPickUpData fills it and onTimeSelected
     * updates pickUpTime.
     */
    private val viewModel: PickUpDateViewModel by viewModels()

    private lateinit var binding: PickUpDateBinding
    private var activity: Context? = null
    /**
     * Stays null when the fragment has no arguments; every later read goes through a safe call.
     */
    private var pickUpData: PickUpData? = null
    /**
     * Zero-padded date parts: year is four digits, month and day are two digits each. The order
     * page joins them as KEY_BOOKING_YMD.
     */
    private var bookingYear = ""
    private var bookingMonth = ""
    private var bookingDay = ""
    /**
     * Six-digit time text sent as KEY_BOOKING_TM; it keeps this default until the user picks an
     * hour.
     */
    private var bookingTime = "100000"

    /**
     * Parses each excluded date string into a Calendar for the picker's disabled days; the result
     * is an empty array when pickUpData or its list is null.
     */
    private fun getExceptPickUpDates(): Array<Calendar> {
        val exceptPickUpDates = mutableListOf<Calendar>()

        pickUpData?.exceptPickUpDtList?.listIterator()?.forEach {
            exceptPickUpDates.add(Calendar.getInstance().apply {
                time = DateUtils.parseDate(it)
            })
        }

        return exceptPickUpDates.toTypedArray()
    }

    private fun getWeekdayText(date: String): String {
        val cal = Calendar.getInstance().apply {
            time = DateUtils.parseDate(date)
        }

        // Calendar.DAY_OF_WEEK runs from SUNDAY to SATURDAY, so each day maps to its own localized
        // label.
        return when (cal[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> getString(R.string.whole_cake_pick_up_date_sunday)
            Calendar.MONDAY -> getString(R.string.whole_cake_pick_up_date_monday)
            Calendar.TUESDAY -> getString(R.string.whole_cake_pick_up_date_tuesday)
            Calendar.WEDNESDAY -> getString(R.string.whole_cake_pick_up_date_wednesday)
            Calendar.THURSDAY -> getString(R.string.whole_cake_pick_up_date_thursday)
            Calendar.FRIDAY -> getString(R.string.whole_cake_pick_up_date_friday)
            Calendar.SATURDAY -> getString(R.string.whole_cake_pick_up_date_saturday)
            else -> ""
        }
    }

    /**
     * calendar 날짜의 최대값(calendar 기준으로 2주 이후)을 Calendar 타입으로 리턴
     * @param calendar 최소날짜
     */
    private fun getMaxDate(calendar: Calendar): Calendar {
        // Copies the time into a new Calendar so the add below does not move the caller's
        // calendar; openDatePicker also passes that calendar to setMinDate.
        val mCalendar = Calendar.getInstance().apply {
            time = calendar.time
        }
        // Calendar.add rolls across month ends, so a minimum on the 25th of a 31-day month gives
        // the 8th of the next month.
        mCalendar.add(Calendar.DATE, 14)

        return mCalendar
    }

    // region --> Bind
    /**
     * [pickUpData] 변수의 데이터를 XML에 바인딩한다.
     */
    private fun bindPickUpData() {
        pickUpData?.let {
            viewModel.apply {
                this.date = it.pickUpDt.toString()
                possibleDate = it.possiblePickUpDt.toString()
                setLoginNm(it.loginNm.toString())
                storeNm = it.storeNm.toString()
                setMenuNm(it.menuNm.toString())
                // Formats possibleDate as month and day text and adds its weekday label, so
                // possibleDate must be a string that DateUtils.parseDate can read.
                setPickUpDate(getString(R.string.whole_cake_pick_up_date_text_06, SimpleDateFormat("MM월 dd일", Locale.getDefault()).format(DateUtils.parseDate(viewModel.possibleDate)), getWeekdayText(viewModel.possibleDate)))
                pickUpTime = DateUtils.formatTime("aa HH시", bookingTime)
            }
        }

        // The booking starts at the earliest possible date, so a submit without a date pick sends
        // possibleDate. The substrings need at least eight characters in yyyyMMdd order; for
        // example, "20240315" gives "2024", "03" and "15".
        bookingYear = viewModel.possibleDate.substring(0, 4)
        bookingMonth = viewModel.possibleDate.substring(4, 6)
        bookingDay = viewModel.possibleDate.substring(6)

        val weekdayText = getWeekdayText(bookingYear + bookingMonth + bookingDay)

        with(binding.amPmView) {
            text = getString(R.string.whole_cake_pick_up_date_text_08, bookingYear, bookingMonth, bookingDay, weekdayText, viewModel.pickUpTime)
        }
    }
    // endregion

    // region --> ClickListeners
    private fun setClickListeners() {
        binding.calendarContainer.setOnClickListener {
            openDatePicker(it)
        }
        binding.timeContainer.setOnClickListener {
            openTimePicker(it)
        }
        binding.submitButton.setOnClickListener {
            openOrderPage(it)
        }
        binding.endDateView.setOnClickListener {
            openNoticePage(it)
        }
    }
    // endregion

    // region --> Functions
    /**
     * 날짜 선택 인터페이스를 오픈한다.
     * @param view #특정 view 클릭 이벤트를 발생시킬 경우를 위한 변수(미사용)
     */
    private fun openDatePicker(view: View) {
        // The picker opens on viewModel.date and also uses it as the minimum, so days before it
        // cannot be chosen.
        val calendar = Calendar.getInstance().apply {
            time = DateUtils.parseDate(viewModel.date)
        }
        // Calendar.MONTH is zero-based, the same as the month index this picker expects and later
        // returns to onDateSet.
        val datePickerDialog = DatePickerDialog.newInstance(this, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        datePickerDialog.apply {
            setMinDate(calendar)
            setMaxDate(getMaxDate(calendar))
            setDisabledDays(getExceptPickUpDates())
            setAccentColor(-4587508)
        }.show((requireActivity()).supportFragmentManager, "")
    }

    /**
     * 시간 선택 인터페이스를 오픈한다.
     * @param view #특정 view 클릭 이벤트를 발생시킬 경우를 위한 변수(미사용)
     */
    private fun openTimePicker(view: View) {
        // The callback receives the chosen view, whose tag carries the hour that onTimeSelected
        // reads.
        TimePickerDialog(requireContext(), "1000", "2000", 0, 0) {
            onTimeSelected(it)
        }.show()
    }

    /**
     * 선택한 픽업 시간을 변경한다.
     * @param view 선택한 시간이 tag에 담긴 view
     */
    private fun onTimeSelected(view: View) {
        // Appends "00" to the tag text to fill out the six-digit booking time; a tag of "1400"
        // becomes "140000".
        bookingTime = "${view.tag}00"

        binding.subtitleView.text = DateUtils.formatTime("aa HH시", view.tag.toString())
        viewModel.pickUpTime = DateUtils.formatTime("aa HH시", view.tag.toString())

        // Rebuilds the summary from the booking date as it is now, so the date picked earlier
        // stays shown with the new time.
        val weekdayText = getWeekdayText(bookingYear + bookingMonth + bookingDay)

        with(binding.amPmView) {
            text = getString(R.string.whole_cake_pick_up_date_text_08, bookingYear, bookingMonth, bookingDay, weekdayText, viewModel.pickUpTime)
        }
    }

    /**
     * 주문 페이지를 오픈한다.
     * @param view #특정 view 클릭 이벤트를 발생시킬 경우를 위한 변수(미사용)
     */
    private fun openOrderPage(view: View) {
        (requireActivity() as SubActivity).openScreen(R.layout.fragment_web_view, getString(R.string.fragment_title_whole_cake_pick_up_order), "webView",
            bundleOf("KEY_REG_INT_NUM" to DeviceUtils.getRegIntNum(requireContext()),
                "KEY_MENU_IDX" to pickUpData?.menuIdx,
                "KEY_ITEM_CODE" to pickUpData?.itemCd,
                "KEY_MENU_NAME" to pickUpData?.menuNm,
                "KEY_MENU_QTY" to pickUpData?.qty,
                "KEY_MENU_SALE_PRICE" to pickUpData?.salePrice,
                "KEY_MENU_ITEM_NAME" to pickUpData?.itemNm,
                "KEY_STORE_CODE" to pickUpData?.storeCd,
                "KEY_BOOKING_YMD" to bookingYear + bookingMonth + bookingDay,
                "KEY_BOOKING_TM" to bookingTime,
                "KEY_MENU_OPTION_JSON_STRING" to pickUpData?.option,
                "KEY_WHOLE_CAKE_COUPON_NO" to pickUpData?.couponNo,
                "KEY_WHOLE_CAKE_PROMOTION_ID" to pickUpData?.promotionId,
                "KEY_WEB_URL" to ApiConfig.server.baseUrl() + "/smtOrder/smtPickUpOrderInfo.do"))
    }

    /**
     * 홀케이크 안내 페이지 오픈
     * @param view #특정 view 클릭 이벤트를 발생시킬 경우를 위한 변수(미사용)
     */
    private fun openNoticePage(view: View) {
        (requireActivity() as SubActivity).openScreen(R.layout.fragment_web_view, getString(R.string.fragment_title_whole_cake_notice), "webView",
            bundleOf("KEY_WEB_URL" to ApiConfig.server.baseUrl() + "/hollys_api/smt/cakeNotice.do"))
    }
    // endregion

    // DateSetListener
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        bookingYear = "$year"
        // The picker's month is zero-based, so one is added before padding; for example, index 2
        // becomes "03".
        bookingMonth = (monthOfYear + 1).let {
            if (it < 10) "0$it" else "$it"
        }
        // Day 5 becomes "05", so the joined string always has eight digits and getWeekdayText can
        // parse it.
        bookingDay = "$dayOfMonth".let {
            if (it.toInt() < 10) "0$it" else "$it"
        }

        // The weekday is computed once and used in both the start-date label and the summary line.
        getWeekdayText("$bookingYear$bookingMonth$bookingDay").let {
            binding.startDateView.text = getString(R.string.whole_cake_pick_up_date_text_07, bookingMonth, bookingDay, it)

            with(binding.amPmView) {
                text = getString(R.string.whole_cake_pick_up_date_text_08, bookingYear, bookingMonth, bookingDay, it, viewModel.pickUpTime)
            }
        }
    }

    // region --> Overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist and have the view model attached before bindPickUpData runs,
        // because that method writes to binding.amPmView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pick_up_date, container, false)
        // A lifecycle owner lets the layout observe LiveData values in the view model.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        activity = getActivity()

        // pickUpData has to be read before bindPickUpData; otherwise the view model keeps its
        // defaults.
        arguments?.let {
            pickUpData = it.getSerializable("pickUpData") as PickUpData
        }

        bindPickUpData()
        // Listeners are set after binding, so the first click already sees the seeded booking
        // fields.
        setClickListeners()

        return binding.root
    }
    // endregion
}
