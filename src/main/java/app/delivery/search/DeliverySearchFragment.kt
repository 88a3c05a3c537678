/*
 * Address search screen. It inflates a data-bound layout and attaches the view model. It then
 * observes the view model's LiveData to show a connection-error dialog, a loading indicator,
 * validation toasts and the chosen address. A chosen address is sent back as a fragment result
 * under "REQUEST_ADDR_KEY" before the screen pops itself. The keyboard search action restarts the
 * search, and scrolling to the last row asks for the next page.
 */
package app.delivery.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.kr.hollyscoffee.common.model.AddressDetail
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeliverySearchAddrBinding
import com.kr.hollyscoffee.R
import com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel
import membership.popup.ConfirmDialog

class DeliverySearchFragment : HiltDeliverySearchFragment() {
    private val viewModel: DeliverySearchAddrViewModel by viewModels()
    private lateinit var binding: DeliverySearchAddrBinding
    private var activity: Context? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_search_address, container, false)
        // The lifecycle owner must be set before observeViewModel runs, because every observer
        // reads binding.lifecycleOwner!! and would throw on null.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        activity = getActivity()

        // ViewModel에서 관찰
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        with (viewModel) {
            // The dialog has one button and cannot be cancelled, so a connection error always ends
            // with the back press that closes this screen.
            connectionError.observe(binding.lifecycleOwner!!) { errorMessage ->
                ConfirmDialog.Builder().setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                    .setTitle(getString(R.string.notification))
                    .setMessage(errorMessage as String?)
                    .setCancelable2(false)
                    .setAgreeText(getString(R.string.ok))
                    .setOkListener {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }.build(getActivity()).show()
            }

            // 로딩 상태 관찰
            state.observe(binding.lifecycleOwner!!) { isLoading ->
                if (isLoading == true) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }

            // 주소 검색 결과 선택 시 이전 화면으로 결과 전달
            (selectedAddress as LiveData<AddressDetail>).observe(binding.lifecycleOwner!!) { result ->
                setFragmentResult("REQUEST_ADDR_KEY", bundleOf("RESULT_ADDR_POST_NO" to result.zone_no,
                    "RESULT_NUMBER_OF_LOT" to result.address_name,
                    "RESULT_ROAD_ADDRESS" to result.road_address_name,
                    "RESULT_ADDR_LAT" to result.y,
                    "RESULT_ADDR_LON" to result.x
                ))
                // The result bundle is set first and the screen is popped afterwards. Its key
                // names are what a listener on "REQUEST_ADDR_KEY" reads, with y sent as latitude
                // and x as longitude.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // 에러 메시지 관찰
            errorMessage.observe(binding.lifecycleOwner!!) { message ->
                if (message == "JO") {
                    // Only the codes "JO" and "JO_LIST_ZERO" show a toast. Any other message is
                    // ignored.
                    Toast.makeText(
                        requireActivity(),
                        requireContext().resources.getString(R.string.delivery_search_address_validation),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (message == "JO_LIST_ZERO") {
                    Toast.makeText(
                        requireActivity(),
                        requireContext().resources.getString(R.string.delivery_address_search_not_list),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // EditText 액션 리스너 (검색 버튼 클릭 시)
            binding.etAddr.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Pressing the keyboard's search key is the only action here that restarts the
                    // search.
                    viewModel.resetSearch()
                }
                // The listener returns true for every action, including ones other than search, so
                // the event is always consumed.
                true
            }

            // RecyclerView 스크롤 처리 (필요할 경우에만 다음 페이지 호출)
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // 마지막 아이템이 보일 때 새로운 페이지 요청
                    val lastVisibleItemPosition = (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val totalItemCount = viewModel.addressAdapter.itemCount
                    // isEnd is false only when at least one flag is exactly false, so a null flag
                    // counts as ended. For example, addressEnd=true and keywordEnd=false gives
                    // isEnd=false, so paging continues.
                    val isEnd = viewModel.addressEnd.value != false && viewModel.keywordEnd.value != false
                    // With 20 items, the last visible index is 19, and 19+1 == 20 matches. Each
                    // scroll event at the bottom calls loadNextPage again while isEnd stays false.
                    if (lastVisibleItemPosition + 1 == totalItemCount && !isEnd) {
                        // ViewModel에서 다음 페이지 로드
                        viewModel.loadNextPage()
                    }
                }
            })
        }
    }
}
