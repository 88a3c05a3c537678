/*
 * Shows a store's menu as a two-column grid built from the menu list of an RMainDisplay passed in
 * through the fragment arguments. onCreate reads the store code and the display back from the
 * arguments, and onCreateView then inflates the layout, builds the list and adapter, and wires the
 * listeners. That order matters because setupListeners subscribes to the adapter created in
 * updateMenuList. The first two items are marked with itemType 1 and given one span each so they
 * sit side by side, while every later item fills a whole row. Tapping an item opens a detail
 * screen for it through the host SubActivity's result launcher.
 */
package app.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.MenuViewBinding
import app.ui.BaseFragment
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.network.response.RMainDisplay
import com.kr.hollyscoffee.network.response.RMenuList
import com.kr.hollyscoffee.ui.common.SubActivity
import com.kr.hollyscoffee.ui.menu.MenuDetailViewActivity

class MenuViewFragment() : BaseFragment() {

    // Kept in the arguments, so the fragment manager can rebuild the page with no constructor
    // arguments after a configuration change or process death.
    constructor(storeCd: String, mainDisplay: RMainDisplay?) : this() {
        arguments = Bundle().apply {
            putString("KEY_STORE_CODE", storeCd)
            putParcelable("KEY_MAIN_DISPLAY", mainDisplay)
        }
    }

    private lateinit var storeCd: String
    private var mainDisplay: RMainDisplay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes the fragment throw if it is created without a store code in its arguments.
        storeCd = requireArguments().getString("KEY_STORE_CODE")!!
        mainDisplay = requireArguments().getParcelable("KEY_MAIN_DISPLAY")
    }

    private var adapter: MenuListWithTopAdapter? = null
    private val menuItems: MutableList<RMenuList> = mutableListOf()
    private lateinit var binding: MenuViewBinding
    private var hostContext: Context? = null
    /**
     * 메뉴 리스트 업데이트
     */
    private fun updateMenuList() {

        // A missing display or an empty list shows the empty view in place of the grid, but the
        // adapter below is still built, with an empty list.
        if (mainDisplay  == null  || mainDisplay?.menuList?.size == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.menuRecyclerView.visibility = View.GONE
        }

        // Clearing first keeps items from an earlier view from being added twice when the view is
        // created again.
        menuItems.clear()

        // itemType is changed on the objects held by mainDisplay itself; with three items,
        // positions 0 and 1 get itemType 1 and position 2 keeps its own value.
        mainDisplay?.menuList?.let { list ->
            // 첫 번째와 두 번째 항목(있는 경우)의 itemType을 1로 변경
            if (list.size == 1) {
                list[0].itemType = 1
            } else if (list.size > 1) {
                list[0].itemType = 1
                list[1].itemType = 1
            }
            menuItems.addAll(list.toCollection(ArrayList()))
        }

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // With two spans, positions 0 and 1 take one span each and share the first row, and
        // position 2 onward takes both spans, one item per row.
        layoutManager.spanSizeLookup = MenuSpanSizeLookup()
        binding.menuRecyclerView.layoutManager = layoutManager

        // 메뉴 데이터를 어댑터로 설정
        adapter = MenuListWithTopAdapter(requireContext(), menuItems)
        binding.menuRecyclerView.adapter = adapter

    }

    /**
     * 리스너 설정
     */
    private fun setupListeners() {

        adapter?.clickObservable()?.subscribe {
            // The emitted value is used as an index into menuItems, the same list the adapter was
            // given, so it picks the tapped item.
            val item = menuItems[it]
            val intent = Intent(requireActivity(), MenuDetailViewActivity::class.java)
            intent.putExtra("KEY_STORE_CODE", storeCd)
            intent.putExtra("KEY_MENU_IDX", item.menuIdx)
            intent.putExtra("KEY_MENU_DIV", item.menuDiv)
            // CLEAR_TOP with SINGLE_TOP brings an existing detail activity in the task back to the
            // top instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            (requireActivity() as SubActivity).resultLauncher.launch(intent)
        }

        binding.nutrientButton.setOnClickListener { view ->
            openNutrientScreen(view)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_view, container, false)
        binding.lifecycleOwner = this
        hostContext = activity
        updateMenuList()
        setupListeners()

        return binding.root

    }

    private fun openNutrientScreen(view: View) {
        (requireActivity() as SubActivity).openScreen(R.layout.fragment_nutrient, "", "nutrient", null)
    }

    /**
     * GridLayoutManager.SpanSizeLookup 구현
     */
    class MenuSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // 첫 번째와 두 번째 항목은 1칸, 나머지 항목은 2칸 차지하도록 설정
            return if (position == 0 || position == 1) 1 else 2
        }
    }

    fun getStoreCd(): String {
        return storeCd
    }
}
