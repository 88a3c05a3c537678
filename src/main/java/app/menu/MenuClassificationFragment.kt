/*
 * Shows one large class of a store's menu as a pager page: a horizontal row of middle-class names
 * and, below it, the menus of the chosen class. onCreate reads the store code and large-class
 * index from the arguments. onCreateView wires both lists, registers the view-model observers and
 * only then requests the menu search. Each class-list answer is copied into classNames and the
 * first class is selected; selectClass refills menuItems from the view model's per-name map. Menu
 * taps open the detail screen, and server codes and errors appear in a one-button dialog.
 */
package app.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MenuClassificationBindingBase
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.network.response.RMenuList
import com.kr.hollyscoffee.ui.common.SubActivity
import com.kr.hollyscoffee.ui.menu.MenuClassificationViewModel
import com.kr.hollyscoffee.ui.menu.MenuDetailViewActivity
import membership.popup.ConfirmDialog

/**
 * A menu-list pager page for one large class: its middle classes as a selectable row and the menus
 * of the selected one below. The host activity must be a SubActivity, because item clicks use its
 * result launcher.
 */
class MenuClassificationFragment() : HiltFragmentPrimary() {

    // Kept in the arguments, so the fragment manager can rebuild the page with no constructor
    // arguments after a configuration change or process death.
    constructor(storeCd: String, lClassIdx: String) : this() {
        arguments = Bundle().apply {
            putString("KEY_STORE_CODE", storeCd)
            putString("KEY_L_CLASS_IDX", lClassIdx)
        }
    }

    private lateinit var storeCd: String
    private lateinit var lClassIdx: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` calls throw if either key is missing, so this page only works when it was built
        // through the two-argument constructor or restored with those arguments.
        storeCd = requireArguments().getString("KEY_STORE_CODE")!!
        lClassIdx = requireArguments().getString("KEY_L_CLASS_IDX")!!
    }

    private lateinit var binding: MenuClassificationBindingBase
    private val viewModel: MenuClassificationViewModel by viewModels()

    private var classAdapter: MenuSetGroupAdapter? = null
    private var menuAdapter: MenuListAdapter? = null
    /**
     * These two lists are handed to the adapters in onCreateView and are only cleared and refilled
     * in place, never reassigned; each refill is followed by a notify call.
     */
    private val classNames: MutableList<String> = mutableListOf()
    private val menuItems: MutableList<RMenuList> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_menu_classification, container, false
        )
        binding.lifecycleOwner = this
        binding.setMenuClassificationViewModel(viewModel)

        classAdapter = MenuSetGroupAdapter(classNames)
        binding.classList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.classList.adapter = classAdapter
        classAdapter!!.clickObservable().subscribe { position -> selectClass(position) }

        menuAdapter = MenuListAdapter(requireContext(), menuItems)
        binding.menuList.layoutManager = LinearLayoutManager(requireContext())
        binding.menuList.adapter = menuAdapter
        // The position indexes menuItems, which selectClass replaces on each class change, so a
        // tap always resolves against the class currently shown.
        menuAdapter!!.clickObservable().subscribe { position -> openMenuDetail(menuItems[position]) }

        observeViewModel()
        // The request runs on every onCreateView, so a recreated view fetches the menus again
        // rather than relying on earlier results.
        viewModel.requestMenuSearch(storeCd, lClassIdx)

        return binding.root
    }

    private fun observeViewModel() = with(viewModel) {
        classList.observe(viewLifecycleOwner) {
            this@MenuClassificationFragment.classNames.clear()
            // This copies viewModel.classNames, not the value handed to the observer, which is
            // otherwise unused.
            this@MenuClassificationFragment.classNames.addAll(viewModel.classNames)
            classAdapter?.notifyDataSetChanged()
            // The first class is shown when the page loads.
            if (classNames.isNotEmpty()) {
                selectClass(0)
            }
        }
        resultCode.observe(viewLifecycleOwner) {
            // These codes carry no message to show, as on the menu list.
            if (it !in listOf("I2001", "I2002", "I2004")) {
                // viewModel.isOnBackPress decides whether pressing OK also leaves the screen.
                showMessage(it.toString(), viewModel.isOnBackPress)
            }
        }
        errorMessage.observe(viewLifecycleOwner) {
            // Any error message leaves the screen once it is confirmed.
            showMessage(it.toString(), true)
        }
        state.observe(viewLifecycleOwner) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    /**
     * Highlights the class at position and lists its menus.
     */
    private fun selectClass(position: Int) {
        val name = classNames[position]
        classAdapter?.setSelectedPosition(position)
        binding.txTitle.text = name
        menuItems.clear()
        // A class name with no entry in the map leaves the menu list empty.
        viewModel.menuListByClass[name]?.let { menuItems.addAll(it) }
        menuAdapter?.notifyDataSetChanged()
        binding.menuList.scrollToPosition(0)
    }

    private fun openMenuDetail(item: RMenuList) {
        val intent = Intent(requireActivity(), MenuDetailViewActivity::class.java)
        intent.putExtra("KEY_STORE_CODE", storeCd)
        intent.putExtra("KEY_MENU_IDX", item.menuIdx)
        intent.putExtra("KEY_MENU_DIV", item.menuDiv)
        // If the detail screen is already open in the task, these flags bring it back through a
        // new intent instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        (requireActivity() as SubActivity).resultLauncher.launch(intent)
    }

    private fun showMessage(message: String, leave: Boolean) {
        // The dialog cannot be cancelled, so the OK listener is the only way it closes.
        ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
            .setTitle(getString(R.string.notification)).setMessage(message)
            .setCancelable2(false).setAgreeText(getString(R.string.ok)).setOkListener {
                if (leave) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }.build(activity).show()
    }

    fun getStoreCd(): String {
        return storeCd
    }
}
