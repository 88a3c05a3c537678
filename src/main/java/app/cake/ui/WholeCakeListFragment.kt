/*
 * Shows whole cakes from WholeCakeListViewModel in a two-column grid and opens the detail,
 * order-history web and nutrient screens through the hosting SubActivity. onCreateView inflates
 * the data-bound layout and attaches the view model. It then calls setupRecyclerView, which starts
 * the load, and observeViewModel, which subscribes to the view model's LiveData. Each cake list
 * update builds a new adapter whose click stream opens the detail screen. Message and error
 * updates show a one-button dialog that navigates back on OK, and the loading state switches
 * between showLoading and dismissLoading.
 */
package app.cake.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.kr.hollyscoffee.common.DeviceUtils
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.network.response.RWholeCakeSearch
import com.kr.hollyscoffee.ui.cake.WholeCakeListViewModel
import com.kr.hollyscoffee.ui.common.SubActivity
import app.databinding.WholeCakeListBinding
import app.config.ApiConfig
import membership.popup.ConfirmDialog

class WholeCakeListFragment : HiltInjectableFragment() {

    private lateinit var binding: WholeCakeListBinding
    private val viewModel: WholeCakeListViewModel by viewModels()
    private var adapter: WholeCakeListAdapter? = null
    private var context: Context? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whole_cake_list, container, false)
        // LiveData expressions in the layout only update once a lifecycle owner is set, and
        // observeViewModel reuses this same owner for its observers.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        context = activity

        setupRecyclerView()
        observeViewModel()

        return binding.root
    }

    private fun setupRecyclerView() {
        // The span count of 2 puts two cakes in each row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The load starts before observeViewModel attaches its observers, but LiveData delivers
        // the latest value when observed, so an early result still reaches the list.
        viewModel.loadWholeCakes()
    }

    private fun observeViewModel() {
        // lifecycleOwner was set to the view lifecycle owner in onCreateView, so observers stop
        // with the fragment's view.
        viewModel.messageText.observe(binding.lifecycleOwner!!) { message ->
            ConfirmDialog.Builder()
                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification))
                .setMessage(message as String?)
                .setCancelable2(false)
                .setAgreeText(getString(R.string.ok))
                .setOkListener {
                    // The dialog cannot be cancelled, so dismissing it goes through OK, which
                    // always leaves this screen by dispatching a back press.
                    requireActivity().onBackPressedDispatcher.onBackPressed()

                }
                .build(activity)
                .show()
        }
        viewModel.errorMessage.observe(binding.lifecycleOwner!!) { errorMessage ->
            ConfirmDialog.Builder()
                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                .setTitle(getString(R.string.notification))
                .setMessage(errorMessage as String?)
                .setCancelable2(false)
                .setAgreeText(getString(R.string.ok))
                .setOkListener {
                    // Error dialogs behave like message dialogs: OK is the only way out, and it
                    // navigates back.
                    requireActivity().onBackPressedDispatcher.onBackPressed()

                }
                .build(activity)
                .show()
        }

        viewModel.cakeList.observe(binding.lifecycleOwner!!) { value ->
            val response = value as RWholeCakeSearch?
            if (response != null) {
                // Process the menu list and update the UI
                val menuList = response.menuList
                // A null menuList leaves adapter null, so the recycler view is given no adapter
                // and shows no items.
                adapter = menuList?.let { WholeCakeListAdapter(requireContext(), it) }

                // The click position indexes response.menuList, the same list this adapter was
                // built from, so positions match the shown items.
                adapter?.itemClickObservable?.subscribe { position ->
                    // Handle item click event
                    val menuIdx = response.menuList?.get(position)?.menuIdx
                    // The index travels as a string, and a null menuIdx becomes the text "null"
                    // through the string template.
                    val bundle = bundleOf("KEY_MENU_IDX" to "$menuIdx")
                    (requireActivity() as SubActivity).openScreen(
                        R.layout.fragment_whole_cake_detail,
                        getString(R.string.fragment_title_whole_cake),
                        "wholeCakeDetail",
                        bundle
                    )
                }

                binding.recyclerView.adapter = adapter
                adapter?.notifyDataSetChanged()
            }
        }
        viewModel.state.observe(binding.lifecycleOwner!!) { isLoading ->
            if (isLoading == true){
                // state is nullable, so only true shows loading, while false or null dismisses it.
                showLoading()
            }else{
                dismissLoading()
            }
        }
        // Opens the web view with the device registration number and the cake order list page,
        // whose address is built from the configured server base URL.
        binding.btnOrderHistory.setOnClickListener {
            (requireActivity() as SubActivity).openScreen(R.layout.fragment_web_view, getString(R.string.fragment_title_whole_cake_order_list),"webView",  bundleOf("KEY_REG_INT_NUM" to DeviceUtils.getRegIntNum(requireContext()), "KEY_WEB_URL" to ApiConfig.server.baseUrl() + "/smtMypage/smtCakeOrderList.do"
            ))
        }
        // The nutrient screen opens with an empty title and no arguments bundle.
        binding.txMoveNutrient.setOnClickListener {
            (requireActivity() as SubActivity).openScreen(R.layout.fragment_nutrient, "","nutrient", null)
        }
    }

}
