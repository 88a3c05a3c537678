/*
 * Fragment that shows nutrient content bound to a NutrientViewModel and reacts to its LiveData
 * with dialogs and a loading indicator. The constructor wires a lazy ViewModel whose store,
 * creation extras and factory all come from one shared lazy owner, which resolves to this
 * fragment. onCreateView inflates the data-bound layout and sets the view lifecycle owner and view
 * model on it. It then calls observeViewModel, which registers four observers against that owner.
 * Each observer passes its LiveData value to a Function1 through a small static dispatch helper.
 */
package app.nutrient;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.NutrientBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.EventResListData;
import com.kr.hollyscoffee.ui.nutrient.NutrientViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import membership.popup.ConfirmDialog;
import membership.popup.NutrientDialog;

public final class NutrientFragment extends BaseHiltFragment {
    private NutrientBinding binding;

    /**
     * Resolved on the first getValue, so the ViewModel is created then and not when the fragment
     * is constructed.
     */
    private final Lazy viewModel$delegate;

    public NutrientFragment() {
        NutrientFragment nutrientFragment = this;
        FragmentProvider fragmentProvider = new FragmentProvider(nutrientFragment);
        // NONE skips locking, so the owner lazy must be read from one thread. The store, extras
        // and factory providers all share this lazy, so all three see the same owner.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));


        // The extras producer is null, so creation extras come from the owner's defaults. The
        // factory comes from the owner, which is this fragment, and so goes through
        // BaseHiltFragment's Hilt factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(nutrientFragment,
                Reflection.getOrCreateKotlinClass(NutrientViewModel.class),
                new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(null, lazy),
                new ViewModelFactoryProvider(nutrientFragment, lazy)
        );

    }

    private final void observeViewModel() {
        LiveData errorMessage = getViewModel().getErrorMessage();
        ViewDataBinding dataBinding = this.binding;
        ViewDataBinding binding = null;
        if (dataBinding == null) {
            // This call always throws, so the null assignment after it is never reached; the same
            // pattern recurs below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataBinding = null;
        }
        // The binding's lifecycle owner is the view lifecycle owner set in onCreateView;
        // checkNotNull fails if observeViewModel runs before that is set.
        LifecycleOwner lifecycleOwner = dataBinding.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner);

        final Function1<String, Unit> callback$iv = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String message) {
                // Shows the error text in a one-button dialog built with cancelable set to false.
                new ConfirmDialog.Builder()
                        .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                        .setTitle(getString(R.string.notification))
                        .setMessage(message)
                        .setCancelable2(false)
                        .setAgreeText(getString(R.string.ok))
                        .setOkListener(view -> handleOkClick(NutrientFragment.this, view))
                        .build(getActivity())
                        .show();
                return Unit.INSTANCE;
            }

            private static final void handleOkClick(NutrientFragment this$0, View view) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Pressing OK hands control to the activity's back handling, the same path a
                // system back press takes.
                this$0.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        };

        // LiveData delivers its current value to a new observer, so an error that is already set
        // is shown again each time the view is recreated.
        errorMessage.observe(lifecycleOwner, o -> dispatchMessage(callback$iv, o));

        LiveData connectionError = getViewModel().getConnectionError();
        ViewDataBinding dataBinding1 = this.binding;
        if (dataBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataBinding1 = null;
        }
        LifecycleOwner lifecycleOwner1 = dataBinding1.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner1);

        // Same dialog and OK behavior as the error-message observer, but fed by connection errors.
        final Function1<String, Unit> callback$iv1 = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String message) {
                new ConfirmDialog.Builder()
                        .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                        .setTitle(getString(R.string.notification))
                        .setMessage(message)
                        .setCancelable2(false)
                        .setAgreeText(getString(R.string.ok))
                        .setOkListener(view -> handleOkClick(NutrientFragment.this, view))
                        .build(getActivity())
                        .show();
                return Unit.INSTANCE;
            }

            private static final void handleOkClick(
                    NutrientFragment this$0, View view) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        };
        connectionError.observe(lifecycleOwner1, o -> dispatchNotice(callback$iv1, o));

        LiveData loading = getViewModel().getState();
        ViewDataBinding dataBinding2 = this.binding;
        if (dataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataBinding2 = null;
        }
        LifecycleOwner lifecycleOwner2 = dataBinding2.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner2);

        final Function1<Boolean, Unit> callback$iv2 = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                // A null state value fails here before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(aBoolean, "aBoolean");

                if (aBoolean) {
                    showLoading();
                } else {
                    dismissLoading();
                }
                return Unit.INSTANCE;
            }
        };

        loading.observe(lifecycleOwner2, o -> dispatchToggle(callback$iv2, o));

        LiveData selectedItem = getViewModel().getSelectedItem();
        ViewDataBinding dataBinding3 = this.binding;
        if (dataBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dataBinding3 = null;
        }
        LifecycleOwner lifecycleOwner3 = dataBinding3.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner3);

        final Function1<EventResListData, Unit> callback$iv3 = new Function1<EventResListData, Unit>() {
            @Override
            public Unit invoke(EventResListData data) {
                // The selected item's title and image URL go to a new NutrientDialog.
                // requireContext reads the overridden getContext, so the dialog gets the Hilt
                // wrapper; it throws if the fragment is not attached.
                String title = data.getBoardTit();
                String imgUrl = data.getImgUrl1();
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

                new NutrientDialog(context, title, imgUrl).show();;
                return Unit.INSTANCE;
            }
        };

        // A new observer also receives the last selected item, so the detail dialog can reopen
        // after the view is recreated.
        selectedItem.observe(lifecycleOwner3, o -> dispatchDetail(callback$iv3, o));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding root = null;

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the fragment framework attaches the returned root to the
        // container.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nutrient, container, false);
        NutrientBinding firstBinding = (NutrientBinding) viewBinding;

        this.binding = firstBinding;
        if (firstBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            firstBinding = null;
        }
        // Must come before observeViewModel, which reads this owner back and fails if it is null.
        // Using the view lifecycle removes the observers when the view is destroyed.
        firstBinding.setLifecycleOwner(getViewLifecycleOwner());
        NutrientBinding secondBinding = this.binding;
        if (secondBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            secondBinding = null;
        }
        // Lets layout expressions in fragment_nutrient read the ViewModel.
        secondBinding.setViewModel(getViewModel());

        // Observers are registered on each view creation, tied to the view's lifecycle rather
        // than the fragment's.
        observeViewModel();
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            root = viewDataBinding;
        }
        View viewBinding1 = root.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewBinding1, "binding.root");

        return viewBinding1;
    }

    private final NutrientViewModel getViewModel() {
        // The first call creates the ViewModel through the providers wired in the constructor;
        // later calls return the same instance from the owner's store.
        return (NutrientViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The four dispatch helpers have identical bodies. Each turns a LiveData Observer callback
     * into a Function1 call and passes the value on unchecked.
     */
    private static final void dispatchMessage(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");

        callback.invoke(value);
    }

    private static final void dispatchNotice(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");

        callback.invoke(value);
    }

    private static final void dispatchToggle(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");

        callback.invoke(value);
    }

    private static final void dispatchDetail(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");

        callback.invoke(value);
    }


}
