/*
 * Lets the user pick numeric candles and one extra option for a whole cake, then returns the
 * choice as JSON to the calling screen. readIntentData takes the cake detail and any earlier
 * selection from the intent. setUpViews then sorts the cake's options by group: group 15 fills up
 * to ten candle image and spinner slots, group 16 feeds the grid of extra cards, and other groups
 * with a positive qty are kept as fixed selections. A spinner change rebuilds one candle
 * OptionData and updates the view model's quantity and price, while a card tap sets extraOption
 * and the extra price. On resume, a saved selection is replayed once, and either button finishes
 * with the JSON result.
 */
package com.kr.hollyscoffee.ui.cake

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.cake.ui.WholeCakeOptionAdapter
import app.databinding.WholeCakeOptionBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.common.model.OptionData
import com.kr.hollyscoffee.common.model.WholeCakeData
import com.kr.hollyscoffee.common.model.WholeCakeOptionData
import com.kr.hollyscoffee.network.response.RWholeCakeDetail
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WholeCakeOptionViewActivity : Hilt_WholeCakeOptionViewActivity() {


    private lateinit var binding : WholeCakeOptionBinding
    private var optionAdapter: WholeCakeOptionAdapter? = null
    /**
     * Cake detail from the intent. onOptionSelected filters its optList for group 15, so each
     * spinner slot lines up with the image loaded for it in setUpViews.
     */
    private lateinit var menuInfo: RWholeCakeDetail
    /**
     * Copy of menuInfo made in readIntentData. setUpViews reads its optList, and the order of its
     * group 15 entries decides which icon slot each image goes to.
     */
    private lateinit var wholeCakeData: WholeCakeData
    /**
     * One entry per spinner slot, one to ten, with zeroCandle belonging to the tenth slot
     * (zeroSpinner and zeroIcon). Each starts with qty "0", so submitSelection skips any slot that
     * onOptionSelected has not filled.
     */
    private var oneCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var twoCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var threeCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var fourCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var fiveCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var sixCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var sevenCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var eightCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var nineCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private var zeroCandle: OptionData = OptionData(0, 0, 0, "0", "0", "0")
    private val viewModel: WholeCakeOptionViewModel by viewModels()
    /**
     * Group 16 options in list order. It is handed to the adapter, and each grid position the
     * adapter reports is used as an index into this list.
     */
    private var selectableOptions: MutableList<WholeCakeOptionData> = mutableListOf()
    /**
     * Builds up the result. setUpViews adds the fixed options first, and submitSelection appends
     * candles and the extra option after them.
     */
    private val selectedOptions: MutableList<OptionData> = mutableListOf()
    /**
     * The chosen group 16 option. Its qty is "1" while a card is selected and "0" after
     * deselection, and submitSelection includes it only when qty is not "0".
     */
    private var extraOption = OptionData(
        0, // selectNum
        0, // position
        0, // optGrIdx
        "0", // optGrCd
        "0", // optCd
        "0" // qty
    )
    /**
     * Holds the last fixed option seen in setUpViews. The same objects are also added to
     * selectedOptions.
     */
    private var otherOption = OptionData(
        0, // selectNum
        0, // position
        0, // optGrIdx
        "0", // optGrCd
        "0", // optCd
        "0" // qty
    )

    /**
     * Previous selection passed in by the caller as JSON. When the extra is absent, readIntentData
     * stores the text "null", and onResume checks for that.
     */
    private var menuOptionJson: String = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the layout and gives it the view model, so bound LiveData values update under this
        // activity's lifecycle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whole_cake_option)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Order matters here. setUpViews reads menuInfo and wholeCakeData set by readIntentData,
        // and the listeners call onOptionSelected, which reads the spinner adapters created in
        // setUpViews.
        readIntentData()
        setUpViews()
        setUpSpinnerListeners()
    }

    override fun onResume() {
        super.onResume()

        // Runs after onCreate has built the spinners and grid, so the saved selection can be
        // applied to them.
        if ((menuOptionJson.isNotEmpty()) && (menuOptionJson != "null")) {
            val listType = object : TypeToken<List<OptionData>>() {}.type
            val optionList: List<OptionData> = Gson().fromJson(menuOptionJson, listType)

            restoreSelections(optionList)
            // Cleared so that a later resume does not apply the same saved selection again over
            // the user's changes.
            menuOptionJson = ""
        }
    }


    //-- view connection --//
    private fun setUpViews() {
        // optList must be present, because a null list throws here.
        val optionList = wholeCakeData.optList!!

        // TODO : 자주 바뀌는 옵션의 분류가 필요함...!!
        //  현재 그냥 순서대로 넣고 있음...
        var iGr15Num = 0
        // iGr15Num counts group 15 entries, so the nth one loads into icon slot n. Past the tenth
        // entry, loadOptionImage matches no branch and does nothing.
        optionList.forEach { option ->

            when (option.optGrIdx) {
                15 -> {
                    iGr15Num++
                    loadOptionImage(iGr15Num, option.optImg!!)
                }
                /* 옵션 분류 추가할 때 여기다가 더하자 */
                16 -> {
                    selectableOptions.add(option)
                }
                /* assemble data */
                else -> {
                    // Options outside groups 15 and 16 are kept only with a numeric qty above
                    // zero. For example, qty "2" is added with selectNum 0 and position 0, while a
                    // blank qty or "0" is skipped. A non-numeric qty makes toInt throw.
                    if(option.qty.isNullOrBlank().not() && option.qty.toString().toInt() > 0){
                        val otherOption = OptionData(
                            0, // selectNum
                            0, // position
                            option.optGrIdx, // optGrIdx
                            option.optGrCd, // optGrCd
                            option.optCd, // optCd
                            option.qty // qty
                        )
                        this.otherOption = otherOption

                        selectedOptions.add(otherOption)
                    }
                }
            }

        }
        viewModel.optionsText.value =  selectableOptions.size == 0

        optionAdapter = WholeCakeOptionAdapter(this, selectableOptions)
        // The click stream gives an index into selectableOptions. The branch below reads isSelect
        // after the click, so it follows whatever selection state the adapter has set on that
        // item.
        optionAdapter!!.getItemClickObservable()?.subscribe{ position ->  // array index

            val optGrIdx = selectableOptions[position].optGrIdx
            val optGrCd = selectableOptions[position].optGrCd
            val optCd = selectableOptions[position].optCd

            // When the card is selected, the extra is priced at one unit: salePrice 5000 sets
            // extra price "5000" and quantity "1" before the totals are recomputed. When it is
            // deselected, both values become "0". extraOption keeps the codes with qty "0", so
            // submitSelection leaves it out.
            if(selectableOptions[position].isSelect){
                viewModel.extraPriceText.value = selectableOptions[position].salePrice.toString()
                viewModel.extraQuantityText.value = "1"
                viewModel.updateTotals()

                // Only one extra option is held at a time, so tapping another card replaces it.
                // position is kept so that restoreSelections can mark the same card again.
                extraOption = OptionData(
                    0,
                    position,
                    optGrIdx,
                    optGrCd,
                    optCd,
                    "1"
                )
            } else {
                viewModel.extraPriceText.value = "0"
                viewModel.extraQuantityText.value = "0"
                viewModel.updateTotals()

                extraOption = OptionData(
                    0,
                    position,
                    optGrIdx,
                    optGrCd,
                    optCd,
                    "0"
                )
            }
        }

        // Lays out the option cards in two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        // notifyItemChanged 시 깜빡임 방지
        val animator: RecyclerView.ItemAnimator? = binding.recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        binding.recyclerView.adapter = optionAdapter

        // Adapter 처리
        binding.oneSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        // All ten spinners use the same count list, so a given spinner position shows the same
        // label in every slot.
        binding.twoSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        binding.threeSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        binding.fourSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        binding.fiveSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        binding.sixSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        binding.sevenSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        binding.eightSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        binding.nineSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
        binding.zeroSpinner.adapter = ArrayAdapter.createFromResource(this, R.array.num, R.layout.item_spiner)
    }

    /**
     * Shows the placeholder both while the image loads and when loading fails, and crops the image
     * to fill the view.
     */
    private fun loadImage(imageUrl: String, placeHolder: Int, targetView: ImageView) {
        Glide.with(this)
            .load(imageUrl)
            .placeholder(placeHolder)
            .error(placeHolder)
            .centerCrop()
            .into(targetView)
    }

    /**
     * Maps slot 10 to zeroIcon. Any other num is ignored.
     */
    private fun loadOptionImage(num: Int, imageUrl: String) {
        when (num) {
            1 -> loadImage(imageUrl, R.drawable.img_empty, binding.oneIcon)
            2 -> loadImage(imageUrl, R.drawable.img_empty, binding.twoIcon)
            3 -> loadImage(imageUrl, R.drawable.img_empty, binding.threeIcon)
            4 -> loadImage(imageUrl, R.drawable.img_empty, binding.fourIcon)
            5 -> loadImage(imageUrl, R.drawable.img_empty, binding.fiveIcon)
            6 -> loadImage(imageUrl, R.drawable.img_empty, binding.sixIcon)
            7 -> loadImage(imageUrl, R.drawable.img_empty, binding.sevenIcon)
            8 -> loadImage(imageUrl, R.drawable.img_empty, binding.eightIcon)
            9 -> loadImage(imageUrl, R.drawable.img_empty, binding.nineIcon)
            10 -> loadImage(imageUrl, R.drawable.img_empty, binding.zeroIcon)
        }
    }

    private fun setUpSpinnerListeners() {
        // Both buttons submit, so closing also returns the current selection instead of discarding
        // it.
        binding.selectButton.setOnClickListener {
            submitSelection()
        }

        binding.closeButton.setOnClickListener {
            submitSelection()
        }

        // Each listener passes its 1-based slot in group 15 order. Android also calls
        // onItemSelected when a spinner first lays out and after setSelection, so restoring a
        // selection passes through onOptionSelected too.
        binding.oneSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(1, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.twoSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(2, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.threeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(3, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.fourSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(4, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.fiveSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(5, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.sixSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(6, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.sevenSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(7, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.eightSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(8, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.nineSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(9, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
        binding.zeroSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { onOptionSelected(10, position) }
            override fun onNothingSelected(p0: AdapterView<*>?) { TODO("Not yet implemented") }
        }
    }

    /**
     * Keeps the text before the first "개" and parses it as a number. A label "3개" gives 3, and a
     * label without leading digits makes toInt throw.
     */
    private fun parseCount(countStr: String): Int {
        return countStr.split("개")[0].toInt()
    }

    /**
     * candlePosition is 1..10, one per spinner. It picks the candlePosition-th group 15 entry of
     * menuInfo.optList, the same order in which setUpViews loads the spinner images.
     * Only group 15 entries update a quantity and price. The view-model quantity is recomputed on
     * every call either way.
     */
    private fun onOptionSelected(candlePosition: Int, spinnerPosition: Int) {
        // getOrNull returns null when the cake has fewer group 15 entries than this slot number.
        // The fields below then fall back to zero defaults, and the slot update is skipped.
        val candleOption = menuInfo.optList!!.filter { it.optGrIdx == 15 }.getOrNull(candlePosition-1)
        val optGrIdx = candleOption?.optGrIdx ?: 0
        val optGrCd = candleOption?.optGrCd ?: "0"
        val optCd = candleOption?.optCd ?: "0"
        val salePrice = candleOption?.salePrice ?: 0

        println("${optGrIdx}, ${optGrCd}, ${optCd}, ${candleOption?.optNm}")

        // Only a real group 15 entry updates a slot. With the defaults, optGrIdx is 0, so the only
        // effect is the quantity recompute at the end.
        if (optGrIdx != 0 && optGrIdx in 15..15) {
            when (candlePosition) {
                1 -> {
                    // The quantity comes from the spinner item's text, not its position. selectNum
                    // stores the 0-based slot and position stores the spinner index. For example,
                    // slot 1 at position 2, where the item reads "2개", stores selectNum 0,
                    // position 2 and qty "2".
                    viewModel.quantity1 = parseCount(binding.oneSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity1
                    // The unit price is set on the view model once per slot, next to that slot's
                    // quantity.
                    viewModel.setPrice1(salePrice)
                    oneCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(oneCandle.toString())
                }
                2 -> {
                    viewModel.quantity2 = parseCount(binding.twoSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity2
                    viewModel.setPrice2(salePrice)
                    twoCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(twoCandle.toString())
                }
                3 -> {
                    viewModel.quantity3 = parseCount(binding.threeSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity3
                    viewModel.setPrice3(salePrice)
                    threeCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(threeCandle.toString())
                }
                4 -> {
                    viewModel.quantity4 = parseCount(binding.fourSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity4
                    viewModel.setPrice4(salePrice)
                    fourCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(fourCandle.toString())
                }
                5 -> {
                    viewModel.quantity5 = parseCount(binding.fiveSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity5
                    viewModel.setPrice5(salePrice)
                    fiveCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(fiveCandle.toString())
                }
                6 -> {
                    viewModel.quantity6 = parseCount(binding.sixSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity6
                    viewModel.setPrice6(salePrice)
                    sixCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(sixCandle.toString())
                }
                7 -> {
                    viewModel.quantity7 = parseCount(binding.sevenSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity7
                    viewModel.setPrice7(salePrice)
                    sevenCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(sevenCandle.toString())
                }
                8 -> {
                    viewModel.quantity8 = parseCount(binding.eightSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity8
                    viewModel.setPrice8(salePrice)
                    eightCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(eightCandle.toString())
                }
                9 -> {
                    viewModel.quantity9 = parseCount(binding.nineSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity9
                    viewModel.setPrice9(salePrice)
                    nineCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(nineCandle.toString())
                }
                10 -> {
                    viewModel.quantity10 = parseCount(binding.zeroSpinner.adapter.getItem(spinnerPosition).toString())
                    val menuIndexQty = viewModel.quantity10
                    viewModel.setPrice10(salePrice)
                    zeroCandle = OptionData(
                        candlePosition-1, // selectNum
                        spinnerPosition, // position
                        optGrIdx, // optGrIdx
                        optGrCd, // optGrCd
                        optCd, // optCd
                        "$menuIndexQty" // qty
                    )
                    println(zeroCandle.toString())
                }
            }
        }

        // updateQuantity
        viewModel.updateQuantity()
    }

    private fun readIntentData() {
        val intent = intent

        if (intent != null) {
            // toString turns a missing extra into the text "null", which onResume treats as no
            // saved selection.
            menuOptionJson = intent.getStringExtra("KEY_MENU_OPTION_JSON_STRING").toString()

            // The cake detail is required, because a missing extra makes this cast throw.
            menuInfo = intent.getParcelableExtra<RWholeCakeDetail>("KEY_WHOLE_CAKE_DATA") as RWholeCakeDetail
            // Serialising and reparsing with Gson turns RWholeCakeDetail into WholeCakeData by
            // matching JSON field names.
            wholeCakeData = Gson().run {
                fromJson(toJson(menuInfo), WholeCakeData::class.java)
            }
        }
    }

    /**
     * The ten candle fields start with qty "0" and are reassigned in onOptionSelected by their
     * spinner listeners. A candle with qty "0" is left out.
     * The extra option is added only while a card is selected.
     */
    private fun submitSelection() {
        // Candles are appended after the fixed options in slot order, one to ten, and the extra
        // option comes last.
        if(oneCandle.qty != "0"){
            selectedOptions.add(oneCandle)
        }
        if(twoCandle.qty != "0"){
            selectedOptions.add(twoCandle)
        }
        if(threeCandle.qty != "0"){
            selectedOptions.add(threeCandle)
        }
        if(fourCandle.qty != "0"){
            selectedOptions.add(fourCandle)
        }
        if(fiveCandle.qty != "0"){
            selectedOptions.add(fiveCandle)
        }
        if(sixCandle.qty != "0"){
            selectedOptions.add(sixCandle)
        }
        if(sevenCandle.qty != "0"){
            selectedOptions.add(sevenCandle)
        }
        if(eightCandle.qty != "0"){
            selectedOptions.add(eightCandle)
        }
        if(nineCandle.qty != "0"){
            selectedOptions.add(nineCandle)
        }
        if(zeroCandle.qty != "0"){
            selectedOptions.add(zeroCandle)
        }
        if(extraOption.qty != "0"){
            selectedOptions.add(extraOption)
        }

        finishWithOptions(selectedOptions)
    }

    private fun finishWithOptions(selectedOptions: List<OptionData>) {
        // With an empty list, no result is set. The activity still finishes, and the caller then
        // gets the default RESULT_CANCELED.
        val jsonString = if (selectedOptions.isNotEmpty()) {
            Gson().toJson(selectedOptions)
        } else {
            null
        }

        if (jsonString != null) {
            val bundle = Bundle().apply {
                putString("KEY_MENU_OPTION_JSON_STRING", jsonString)
                // The view model's total price text is sent with the options.
                putString("KEY_MENU_OPTION_TOTAL_PRICE", viewModel.getTotalPriceText().value as String?)
            }

            val intent = Intent().apply {
                // Tags the result so the caller can tell which option screen it came from.
                putExtra("KEY_INTENT_NAME", "VALUE_INTENT_NAME_WHOLE_CAKE_OPTION")
                putExtras(bundle)
            }

            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Replays a saved list. Group 15 entries pick a spinner by selectNum, group 16 restores the
     * extra card, and other groups are ignored.
     */
    private fun restoreSelections(selectedOptions: List<OptionData>) {
        selectedOptions.forEach { option ->
            when (option.optGrIdx) {
                15 -> {
                    when (option.selectNum) {
                        // qty is used as a spinner position, so this assumes the item at index qty
                        // carries that count. For example, qty "2" selects position 2. Each
                        // setSelection then fires onItemSelected, which rebuilds that slot's
                        // candle.
                        0 -> binding.oneSpinner.setSelection(option.qty!!.toInt())
                        1 -> binding.twoSpinner.setSelection(option.qty!!.toInt())
                        2 -> binding.threeSpinner.setSelection(option.qty!!.toInt())
                        3 -> binding.fourSpinner.setSelection(option.qty!!.toInt())
                        4 -> binding.fiveSpinner.setSelection(option.qty!!.toInt())
                        5 -> binding.sixSpinner.setSelection(option.qty!!.toInt())
                        6 -> binding.sevenSpinner.setSelection(option.qty!!.toInt())
                        7 -> binding.eightSpinner.setSelection(option.qty!!.toInt())
                        8 -> binding.nineSpinner.setSelection(option.qty!!.toInt())
                        9 -> binding.zeroSpinner.setSelection(option.qty!!.toInt())
                    }
                }
                /* 옵션 분류 추가할 때 여기다가 더하자 */
                16 -> {
                    // Rebuilt with qty "1", because a saved list holds the extra only while it was
                    // selected.
                    extraOption = OptionData(
                        0, // selectNum
                        option.position, // position
                        option.optGrIdx, // optGrIdx
                        option.optGrCd, // optGrCd
                        option.optCd, // optCd
                        "1" // qty
                    )

                    val prevOptionIndex: Int?

                    option.position.let { pos ->
                        prevOptionIndex = pos
                    }

                    // position indexes the adapter's items. Marking the item and setting the
                    // selected position redraws that card as chosen, and a position out of range
                    // throws.
                    optionAdapter!!.getItems()[prevOptionIndex!!].isSelect = true
                    optionAdapter!!.notifyDataSetChanged()
                    optionAdapter!!.setSelectedPosition(prevOptionIndex!!)


                    // Applies the same price and quantity as a fresh tap, so the totals match the
                    // state before the activity was left.
                    viewModel.extraPriceText.value = selectableOptions[prevOptionIndex!!].salePrice.toString()
                    viewModel.extraQuantityText.value = "1"
                    viewModel.updateTotals()
                }
            }
        }
    }
}
