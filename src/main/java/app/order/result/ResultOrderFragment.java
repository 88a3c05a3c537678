/*
 * Shows the state of one order, identified by the order number in the fragment arguments, and
 * keeps it current. On view creation the fragment binds its layout to a fragment-scoped
 * ResultOrderViewModel, asks it to fetch the order, and observes three LiveData streams. Messages
 * and errors each open a one-button dialog that backs out of the screen on OK. Order info either
 * ends the screen through a dialog (states 05 and 07) or updates the progress image and the menu
 * list. The order is fetched again on the reload button and on a matching local messaging
 * broadcast, and every one of these paths reads the binding and orderNo fields that onCreateView
 * sets.
 */
package app.order.result;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResultOrderBinding;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kr.hollyscoffee.HollysCoffee;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RDeliveryMenuList;
import com.kr.hollyscoffee.network.response.ROder;
import com.kr.hollyscoffee.network.response.ROrderInfoSearch;
import com.kr.hollyscoffee.ui.receipt.ReceiptActivity;
import com.kr.hollyscoffee.ui.result.ResultOrderViewModel;
import com.kr.hollyscoffee.ui.setting.SettingActivity;

import membership.popup.ConfirmDialog;
import membership.popup.PushDialog;

import com.kr.hollyscoffee.common.DeviceUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.text.StringsKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.List;

public final class ResultOrderFragment extends HiltResultOrderFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; every later read throws UninitializedPropertyAccessException while it
     * is still null, so no method that touches it may run before the view exists.
     */
    private ResultOrderBinding binding;
    /**
     * Host activity captured in onCreateView; openReceipt uses it as the Intent context.
     */
    private Context context;
    /**
     * Replaced with a fresh adapter on each order update that is not a terminal state; null when
     * the order carries no menu list.
     */
    private MenuAdapter menuAdapter;
    /**
     * Taken from the KEY_ORDER_NO argument; every fetch and the receipt launch throw if it was
     * never set, which is the case when the fragment has no arguments.
     */
    private String orderNo;
    /**
     * Resolves the view model on the first getValue, not at construction, so the fragment can be
     * built before it is attached.
     */
    private final Lazy viewModelLazy;
    /**
     * One instance per fragment, so the same object can be unregistered and registered again on
     * every resume.
     */
    private final BroadcastReceiver statusReceiver;

    /**
     * Builds only lazies and the receiver; nothing here touches the context or the arguments, so
     * construction works before attach.
     */
    public ResultOrderFragment() {
        // Supplies this fragment as the ViewModel owner, so the view model is scoped to this
        // fragment and not shared with the activity.
        Function0<Fragment> fragmentProvider = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return ResultOrderFragment.this;
            }
        };
        // NONE skips synchronization, so the lazy must be read from one thread, here the main
        // thread of the lifecycle callbacks.
        Lazy owner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new Function0<ViewModelStoreOwner>() {
                    @Override
                    public final ViewModelStoreOwner invoke() {
                        return (ViewModelStoreOwner) fragmentProvider.invoke();
                    }
                }
        );
        // Left null, so the extras lambda below always falls through to the owner's defaults.
        Function0<CreationExtras> extrasProvider = null;
        // The three lambdas supply the store, the creation extras and the factory; they are called
        // only when the view model is first requested.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ResultOrderViewModel.class),
                new Function0<ViewModelStore>() {
                    @Override
                    public final ViewModelStore invoke() {
                        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
                        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                        return viewModelStore;
                    }
                },
                new Function0<CreationExtras>() {
                    @Override
                    public final CreationExtras invoke() {
                        CreationExtras extras;
                        if (extrasProvider != null) {
                            extras = (CreationExtras) extrasProvider.invoke();
                            if (extras != null) {
                                return extras;
                            }
                        }
                        // Uses the owner's default creation extras when it offers them;
                        // CreationExtras.Empty is the fallback, so the result is never null.
                        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                        HasDefaultViewModelProviderFactory defaultOwner;
                        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                            defaultOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                        } else {
                            defaultOwner = null;
                        }
                        if (defaultOwner != null) {
                            extras = defaultOwner.getDefaultViewModelCreationExtras();
                        } else {
                            extras = null;
                        }
                        if (extras == null) {
                            extras = CreationExtras.Empty.INSTANCE;
                        }
                        return extras;
                    }
                },
                new Function0<androidx.lifecycle.ViewModelProvider.Factory>() {
                    @Override
                    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
                        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                        HasDefaultViewModelProviderFactory defaultOwner;
                        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                            defaultOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                        } else {
                            defaultOwner = null;
                        }
                        androidx.lifecycle.ViewModelProvider.Factory factory;
                        // Takes the owner's default factory, or this fragment's own default
                        // factory when the owner has none or returns null.
                        if (defaultOwner == null || (factory = defaultOwner.getDefaultViewModelProviderFactory()) == null) {
                            factory = ResultOrderFragment.this.getDefaultViewModelProviderFactory();
                        }
                        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                        return factory;
                    }
                }
        );

        // Reloads the order when a push arrives whose content is not a payment-complete notice
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Acts only on the messaging action; other actions are ignored even though the
                // filter set in onResume already limits delivery to it.
                if (TextUtils.equals(intent.getAction(), "com.google.firebase.MESSAGING_EVENT")) {
                    String stringExtra = intent.getStringExtra("content");
                    String orderNoValue = null;
                    Boolean matched;
                    if (stringExtra != null) {
                        // Case-sensitive substring test against the fixed keyword; content holding
                        // it skips the reload, any other content triggers one.
                        matched = StringsKt.contains(stringExtra, "\uacb0\uc81c\uc644\ub8cc", false);
                    } else {
                        matched = null;
                    }
                    Intrinsics.checkNotNull(matched);
                    if (!matched) {
                        // Reloads with the stored order number; the fresh data reaches the screen
                        // through the order info observer, not through this receiver.
                        ResultOrderViewModel model = viewModelOf(ResultOrderFragment.this);
                        String currentOrderNo = getOrderNo(ResultOrderFragment.this);
                        if (currentOrderNo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("orderNo");
                        } else {
                            orderNoValue = currentOrderNo;
                        }
                        model.fetchOrderInfo(orderNoValue);
                    }
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Order matters: the binding and its lifecycle owner must exist before observeViewModel,
        // which reads the owner back from the binding, and orderNo must be set before setupView,
        // which fetches with it.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_result_order, group, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026_order, container, false)");
        ResultOrderBinding resultBinding = (ResultOrderBinding) inflated;
        binding = resultBinding;
        if (resultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resultBinding = null;
        }
        // Uses the view lifecycle so observers stop with the view rather than with the fragment;
        // observeViewModel relies on this owner being non-null.
        resultBinding.setLifecycleOwner(getViewLifecycleOwner());
        ResultOrderBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Hands the view model to the layout for its data-binding expressions.
        binding2.setViewModel(getViewModel());
        context = getActivity();
        // Without arguments orderNo stays unset and setupView then throws; a bundle that lacks the
        // key stores the empty default instead.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("KEY_ORDER_NO", "");
            Intrinsics.checkNotNullExpressionValue(string, "it.getString(Constants.KEY_ORDER_NO, \"\")");
            orderNo = string;
        }
        setupView();
        observeViewModel();
        ViewDataBinding binding1 = null;
        ResultOrderBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding1 = current;
        }
        View view = binding1.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered has no effect, so this holds whether or
        // not onResume ran.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(statusReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registration of an earlier resume is dropped first, so one registration is live and
        // a push reloads once.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(statusReceiver);
        // Only local broadcasts with the messaging action reach the receiver; system-wide
        // broadcasts are not delivered through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(statusReceiver, new IntentFilter("com.google.firebase.MESSAGING_EVENT"));
    }

    /**
     * Runs once per view creation: prompts about push if needed, sets up the list layout and
     * starts the first fetch, whose result is drawn later by the order info observer.
     */
    private final void setupView() {
        // When DeviceUtils reports push off, a non-cancelable dialog offers a jump to
        // SettingActivity; the fetch below runs whatever the user chooses.
        if (!DeviceUtils.isPushEnabled(requireContext())) {
            new PushDialog.PushDialogBuilder()
                    .setCancelable(false)
                    .setTitle(getString(R.string.push_popup_title_text02))
                    .setMessage(getString(R.string.push_popup_msg_text02))
                    .setNotifyListener(view -> openSettings(this, view))
                    .build(requireActivity())
                    .show();
        }

        ResultOrderBinding binding = this.binding;
        String orderNoValue = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Vertical, non-reversed list; the adapter is attached later, on each order update.
        binding.listOrders.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        ResultOrderViewModel model = getViewModel();
        String currentOrderNo = orderNo;
        if (currentOrderNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderNo");
        } else {
            orderNoValue = currentOrderNo;
        }
        // Throws if orderNo was never set, as with a fragment created without arguments.
        model.fetchOrderInfo(orderNoValue);
    }

    /**
     * Wires three observers, each to the lifecycle owner stored on the binding, plus the two
     * button listeners; it must run after onCreateView has set the binding and its owner, or
     * checkNotNull fails.
     */
    private final void observeViewModel() {
        final ResultOrderViewModel model = getViewModel();

        final LiveData data = model.getMessageLiveData();
        ResultOrderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        LifecycleOwner lifecycleOwner = binding.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner);

        final class MessageDialogObserver extends Lambda implements Function1 {
            /**
             * Shows each message in a one-button, non-cancelable dialog; OK triggers a back press,
             * so acknowledging any message leaves the screen.
             */
            public final void showMessage(String s) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder()
                        .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                        .setTitle(getString(R.string.notification))
                        .setMessage(s)
                        .setCancelable2(false)
                        .setAgreeText(getString(R.string.ok));
                builder.setOkListener(view -> closeActivity(ResultOrderFragment.this, view))
                        .build(getActivity())
                        .show();
            }

            private static final void closeActivity(ResultOrderFragment fragment, View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Dispatches a back press instead of finishing directly, so any registered back
                // callbacks still run first.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }

            MessageDialogObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Casts the LiveData value to String; a value of another type would throw
                // ClassCastException here.
                showMessage((String) o);
                return Unit.INSTANCE;
            }
        }
        Function1 messageObserver = new MessageDialogObserver();
        // The lambda forwards each emitted value unchanged to the observer through
        // dispatchNotification.
        data.observe(lifecycleOwner, o -> dispatchNotification(messageObserver, o));


        // Errors get the same dialog and the same exit as messages, through a separate observer.
        final LiveData noticeData = model.getErrorLiveData();
        ResultOrderBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        LifecycleOwner lifecycleOwner1 = binding1.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner1);

        final class NoticeDialogObserver extends Lambda implements Function1 {
            public final void showNotice(String s) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder()
                        .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                        .setTitle(getString(R.string.notification))
                        .setMessage(s)
                        .setCancelable2(false)
                        .setAgreeText(getString(R.string.ok));
                builder.setOkListener(view -> closeActivity(ResultOrderFragment.this, view))
                        .build(getActivity())
                        .show();
            }

            private static final void closeActivity(ResultOrderFragment fragment, View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }

            NoticeDialogObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                showNotice((String) o);
                return Unit.INSTANCE;
            }
        }
        Function1 noticeObserver = new NoticeDialogObserver();
        noticeData.observe(lifecycleOwner1, o -> dispatchPopup(noticeObserver, o));


        final LiveData orderInfoData = model.getOrderInfoLiveData();
        ResultOrderBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        LifecycleOwner lifecycleOwner2 = binding2.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner2);

        final class OrderInfoObserver extends Lambda implements Function1 {
            /**
             * A null value is ignored. States 05 and 07 end the screen through a dialog and skip
             * rendering; any other state, including a missing order, updates the progress image
             * and rebuilds the menu list.
             */
            public final void handleOrderInfo(ROrderInfoSearch search) {
                if (search != null) {
                    ResultOrderFragment fragment = ResultOrderFragment.this;
                    ROder order = search.getOrder();
                    ResultOrderBinding listBinding = null;
                    String orderStateDiv;
                    if (order != null) {
                        orderStateDiv = order.getOrderStateDiv();
                    } else {
                        orderStateDiv = null;
                    }
                    // Exact match on either code: "07" shows the dialog, while "02" falls to the
                    // else branch and shows progress02 with the step02 animation.
                    if (Intrinsics.areEqual(orderStateDiv, "05") ? true : Intrinsics.areEqual(orderStateDiv, "07")) {
                        new ConfirmDialog.Builder()
                                .setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON)
                                .setTitle(fragment.getString(R.string.result_order_popup_title))
                                .setMessage(fragment.getString(R.string.result_order_popup_content))
                                .setCancelable2(false)
                                .setAgreeText(fragment.getString(R.string.ok))
                                .setOkListener(view -> closeActivity(fragment, view))
                                .build(fragment.getActivity())
                                .show();
                    } else {
                        ROder order1 = search.getOrder();
                        updateProgressImage(order1 != null ? order1.getOrderStateDiv() : null);
                        ROder order2 = search.getOrder();
                        List<RDeliveryMenuList> menuList;
                        MenuAdapter adapter;
                        // A missing order or menu list yields a null adapter, which clears the
                        // list when it is set below.
                        if (order2 != null && (menuList = order2.getMenuList()) != null) {
                            adapter = new MenuAdapter(menuList);
                        } else {
                            adapter = null;
                        }
                        // Each update replaces the adapter with a new one built from the latest
                        // list instead of changing the old one, and keeps it on the field.
                        menuAdapter = adapter;
                        ResultOrderBinding current = getBinding(fragment);
                        if (current == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            listBinding = current;
                        }
                        // Reads the binding through getBinding, which throws if the view was never
                        // created.
                        listBinding.listOrders.setAdapter(menuAdapter);
                        RecyclerView.Adapter listAdapter = menuAdapter;
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            private static final void closeActivity(ResultOrderFragment fragment, View view) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }

            OrderInfoObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleOrderInfo((ROrderInfoSearch) o);
                return Unit.INSTANCE;
            }
        }
        Function1 orderInfoObserver = new OrderInfoObserver();
        // Order info is forwarded the same way, through dispatchOrderSearch.
        orderInfoData.observe(lifecycleOwner2, o -> dispatchOrderSearch(orderInfoObserver, o));

        ResultOrderBinding buttonBinding = this.binding;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            buttonBinding = null;
        }
        // The first button fetches the order again; the second opens the receipt for the same
        // order number.
        buttonBinding.btnFirst.setOnClickListener(view -> reloadOrder(this, view));

        ResultOrderBinding buttonBinding2 = this.binding;
        if (buttonBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            buttonBinding2 = null;
        }
        buttonBinding2.btnSecond.setOnClickListener(view -> openReceipt(this, view));
    }

    // Shows the progress bar and step image matching the order state code
    private final void updateProgressImage(String s) {
        // StringsKt.equals is null-safe and case-sensitive here; a null or unknown code matches no
        // branch and leaves the previous images in place.
        if (StringsKt.equals(s, "01", false)) {
            ResultOrderBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }
            current.imgFirst.setImageResource(R.drawable.progress01);
            // Glide loads the step drawable as an animated GIF into oldAvatar, tied to this
            // fragment's lifecycle so the load stops with it.
            com.bumptech.glide.RequestBuilder request = Glide.with(this).asGif().load(R.drawable.step01);
            ResultOrderBinding target = this.binding;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            request.into(target.oldAvatar);
        } else if (StringsKt.equals(s, "02", false)) {
            ResultOrderBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }
            current.imgFirst.setImageResource(R.drawable.progress02);
            com.bumptech.glide.RequestBuilder request = Glide.with(this).asGif().load(R.drawable.step02);
            ResultOrderBinding target = this.binding;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            request.into(target.oldAvatar);
        } else if (StringsKt.equals(s, "03", false)) {
            ResultOrderBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }
            current.imgFirst.setImageResource(R.drawable.progress03);
            com.bumptech.glide.RequestBuilder request = Glide.with(this).asGif().load(R.drawable.step03);
            ResultOrderBinding target = this.binding;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            request.into(target.oldAvatar);
        } else if (StringsKt.equals(s, "04", false)) {
            ResultOrderBinding current = this.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                current = null;
            }
            current.imgFirst.setImageResource(R.drawable.progress04);
            com.bumptech.glide.RequestBuilder request = Glide.with(this).asGif().load(R.drawable.step04);
            ResultOrderBinding target = this.binding;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            request.into(target.oldAvatar);
        }
        // Runs for every code, matched or not; the 05 and 07 path never reaches this method.
        dismissLoading();
    }

    /**
     * Holds no state or methods; the public constructor taking a DefaultConstructorMarker only
     * forwards to the private one, and its one instance is the Companion field.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessors give the receiver and observer classes access to private state; each
     * returns the raw field, so callers still do their own uninitialized checks.
     */
    public static final ResultOrderBinding getBinding(ResultOrderFragment fragment) {
        return fragment.binding;
    }

    public static final MenuAdapter getMenuAdapter(ResultOrderFragment fragment) {
        return fragment.menuAdapter;
    }

    public static final String getOrderNo(ResultOrderFragment fragment) {
        return fragment.orderNo;
    }

    public static final ResultOrderViewModel viewModelOf(ResultOrderFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Forwards to updateProgressImage, so it has the same code mapping and the same loading
     * dismissal.
     */
    public static final void setOrderState(ResultOrderFragment fragment, String s) {
        fragment.updateProgressImage(s);
    }

    public static final void setMenuAdapter(ResultOrderFragment fragment, MenuAdapter menuAdapter) {
        fragment.menuAdapter = menuAdapter;
    }

    /**
     * Listener for the push dialog; it starts SettingActivity from the fragment's context.
     */
    private static final void openSettings(ResultOrderFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(new Intent(fragment.requireContext(), SettingActivity.class));
    }

    /**
     * Logs the reload event with no parameters before fetching; the refreshed order reaches the
     * screen through the order info observer.
     */
    private static final void reloadOrder(ResultOrderFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FirebaseAnalytics analytics = HollysCoffee.getFirebaseAnalytics();
        String orderNoValue = null;
        analytics.logEvent("delivery_reload_tab", null);
        ResultOrderViewModel model = viewModelOf(fragment);
        String currentOrderNo = fragment.orderNo;
        if (currentOrderNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderNo");
        } else {
            orderNoValue = currentOrderNo;
        }
        model.fetchOrderInfo(orderNoValue);
    }

    private static final void openReceipt(ResultOrderFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FirebaseAnalytics analytics = HollysCoffee.getFirebaseAnalytics();
        String orderNoValue = null;
        analytics.logEvent("delivery_invoice_tab", null);
        // Uses the activity captured in onCreateView as the Intent context; the order number goes
        // under the literal key orderNo, not under the argument key.
        Intent intent = new Intent(fragment.context, ReceiptActivity.class);
        String currentOrderNo = fragment.orderNo;
        if (currentOrderNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderNo");
        } else {
            orderNoValue = currentOrderNo;
        }
        intent.putExtra("orderNo", orderNoValue);
        fragment.startActivity(intent);
    }

    private final ResultOrderViewModel getViewModel() {
        // The first call creates the view model in this fragment's store or finds it there; later
        // calls return the same instance.
        return (ResultOrderViewModel) viewModelLazy.getValue();
    }

    /**
     * The three forwarders differ only in which LiveData uses them; each passes the value
     * unchanged to its observer, which casts it to the type it expects.
     */
    private static final void dispatchNotification(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private static final void dispatchPopup(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private static final void dispatchOrderSearch(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }
}
