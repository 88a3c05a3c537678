/*
 * Shows the push message list. onCreateView binds PushViewModel, sets its enabled and disabled
 * flags from the device's push setting, and installs the view model's store as the list's scroll
 * listener. That store calls back for the next page. loadPage asks the push SDK for the list,
 * parses the JSON on the SDK's callback thread, then on the UI thread stores the page number,
 * appends the items and reports back to the store.
 */
package push;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.PushFragmentBinding;

import com.belnovex.android.BelnoVexManager;
import com.belnovex.android.NetworkUtility;
import com.belnovex.android.dataset.PushList;
import com.google.gson.Gson;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.DeviceUtils;
import com.kr.hollyscoffee.common.model.BelnoVexListData;
import com.kr.hollyscoffee.ui.push.PushViewModel;
import com.kr.hollyscoffee.ui.setting.SettingActivity;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * The push message list (opened from the slide menu). Messages come from the push SDK, which
 * answers its whole list at once, so the first answer also ends the paging. With push switched
 * off the screen shows a prompt whose button leads to the settings screen.
 */
public class PushFragment extends HiltPushFragment {

    private PushFragmentBinding binding;
    private PushViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_push, container, false);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(PushViewModel.class);
        binding.setViewModel(viewModel);

        // Both flags come from the same check, made only when the view is created.
        viewModel.getEnabledData().setValue(DeviceUtils.isPushEnabled(requireContext()));
        viewModel.getDisabledData().setValue(!DeviceUtils.isPushEnabled(requireContext()));
        // Any value posted on the setting data, whatever it is, opens the settings screen.
        viewModel.getSettingData().observe(getViewLifecycleOwner(), value -> openSettings());

        // The next page is one past the last page that loaded successfully.
        viewModel.getStore().setOnLoadMoreListener(() -> loadPage(viewModel.getPage() + 1));
        binding.pushRecyclerView.addOnScrollListener(viewModel.getStore());

        // The list is only filled once per fragment; a recreated view shows what was loaded.
        if (viewModel.getItems().isEmpty()) {
            // The store is reset before the first load so that paging starts fresh.
            viewModel.getStore().reset();
            loadPage(1);
        }
        return binding.getRoot();
    }

    private void openSettings() {
        startActivity(new Intent(requireContext(), SettingActivity.class));
    }

    /**
     * The page number is recorded only when the SDK answers; a failed request leaves it unchanged.
     */
    private void loadPage(int page) {
        showLoading();
        BelnoVexManager.getInstance(requireContext()).getPushList(new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                // Parsing happens before the switch to the UI thread, so only the list update runs
                // there.
                List<BelnoVexListData> list = parse(data);
                runOnUi(() -> {
                    dismissLoading();
                    viewModel.setPage(page);
                    viewModel.appendItems(list);
                    viewModel.getStore().onPageLoaded(0);
                });
            }

            @Override
            public void onError(String code, String message) {
                runOnUi(() -> {
                    dismissLoading();
                    // On error the items and page stay as they were; only the loading indicator
                    // and the store are updated.
                    viewModel.getStore().onPageLoaded(0);
                });
            }
        });
    }

    private static List<BelnoVexListData> parse(JSONObject data) {
        // A null answer, or one without the list key, gives an empty list.
        if (data == null || !data.has(PushList.PUSHLIST)) {
            return new java.util.ArrayList<>();
        }
        BelnoVexListData[] parsed = new Gson().fromJson(data.optJSONArray(PushList.PUSHLIST).toString(), BelnoVexListData[].class);
        // The result is copied into an ArrayList because Arrays.asList is fixed-size and the view
        // model appends to its list.
        return parsed == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(Arrays.asList(parsed));
    }

    private void runOnUi(Runnable action) {
        // Answers that arrive after the fragment is detached are dropped, since requireActivity
        // would throw then.
        if (isAdded()) {
            requireActivity().runOnUiThread(action);
        }
    }
}
