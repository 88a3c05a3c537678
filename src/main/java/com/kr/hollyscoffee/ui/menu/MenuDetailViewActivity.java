/*
 * Shows one menu item's detail screen, records which options the user checks, and sends either a
 * membership coupon search or an add-to-cart request. onCreate binds the layout and view model,
 * then reads the intent to start the item search, wires the option list, and registers observers,
 * in that order. Option check events move the view model's option price and keep three
 * comma-terminated code lists in step, while clear events empty them. The requestCart flag picks
 * coupon search or cart add, and a cart result returns RESULT_OK with the cart count and closes
 * the screen.
 */
package com.kr.hollyscoffee.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.RequestBuilder;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.MbCouponListData;
import com.kr.hollyscoffee.network.response.RAddMenuCart;
import com.kr.hollyscoffee.network.response.RItemSearch;
import com.kr.hollyscoffee.network.response.RMbCouponSearch;
import com.kr.hollyscoffee.network.response.RMenu;
import com.kr.hollyscoffee.network.response.ROptList;
import com.kr.hollyscoffee.network.response.RSectionList;

import app.menu.MenuDetailSectionAdapter;
import app.databinding.MenuDetailBaseBinding;
import io.reactivex.rxjava3.core.Observable;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import app.util2.Logger;
import membership.popup.ConfirmDialog.Builder;
import membership.popup.ConfirmDialog.ButtonType;
import com.kr.hollyscoffee.common.DeviceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Every read of binding below throws an uninitialized-property exception if onCreate has not
 * assigned it yet, so setupOptionList, observeViewModel and the handlers all depend on onCreate
 * running first.
 */
public final class MenuDetailViewActivity extends HiltActivityBase {
    public static final Companion Companion = new Companion(null);
    private MenuDetailBaseBinding binding;
    /**
     * Stays null until setupOptionList creates it; the item search handler skips its refresh while
     * it is null, and the option subscriptions read it through checkNotNull.
     */
    private MenuDetailSectionAdapter optionAdapter;
    /**
     * storeCd, menuIdx and menuDiv are set once in readIntentData and read again by the item
     * search request and by requestCart.
     */
    private String storeCd;
    private String menuIdx;
    private String menuDiv;
    private RItemSearch itemSearch;
    /**
     * Set from each item search result; requestCart sends it as the item code unless it is empty,
     * and then sends the view model's option string instead.
     */
    private String menuItemCd;
    /**
     * Also set from the item search result's menu; requestCart needs it for its log line and for
     * the coupon search, and throws if no search result has arrived yet.
     */
    private String lClassIdx;
    /**
     * Creates MenuDetailViewModel on the first getValue, using this activity's ViewModelStore, its
     * default factory and its default creation extras, since no extras producer is passed.
     */
    private final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MenuDetailViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));
    /**
     * Sections shown by the option adapter; the item search handler refills this same list object,
     * which is also handed to the adapter's constructor.
     */
    private List sectionList;
    /**
     * optCdBuilder, optGrCdBuilder and optItemCdBuilder each hold one entry per checked option,
     * each entry followed by a comma, and must stay index-aligned because removing a group code
     * looks up its position in optCdBuilder.
     */
    private StringBuilder optCdBuilder;
    private StringBuilder optGrCdBuilder;
    private StringBuilder optItemCdBuilder;
    /**
     * couponNo and couponCode start empty, are set by MenuCouponDialog when it has non-empty
     * values, and go out only with the add-to-cart request.
     */
    private String couponNo;
    private String couponCode;
    /**
     * Registered only when the user confirms an alert or error dialog; before that this class adds
     * no back-press callback of its own.
     */
    private final BackPressCallback backPressCallback;

    public MenuDetailViewActivity() {
        List arrayList = new ArrayList();
        this.sectionList = arrayList;
        this.optCdBuilder = new StringBuilder();
        this.optGrCdBuilder = new StringBuilder();
        this.optItemCdBuilder = new StringBuilder();
        this.couponNo = "";
        this.couponCode = "";
        this.backPressCallback = new BackPressCallback();
    }

    /**
     * Must run after binding is assigned. Gives the list a vertical layout, turns off nested
     * scrolling, attaches a new adapter over sectionList, and subscribes to the adapter's option
     * and clear events.
     */
    private final void setupOptionList() {
        MenuDetailBaseBinding menuDetailBaseBinding = this.binding;
        if (menuDetailBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding = null;
        }
        menuDetailBaseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.optionAdapter = new MenuDetailSectionAdapter(this, getViewModel(), this.sectionList);
        MenuDetailBaseBinding menuDetailBaseBinding2 = this.binding;
        if (menuDetailBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding2 = null;
        }
        menuDetailBaseBinding2.recyclerView.setAdapter(this.optionAdapter);
        MenuDetailBaseBinding menuDetailBaseBinding3 = this.binding;
        if (menuDetailBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding3 = null;
        }
        menuDetailBaseBinding3.recyclerView.setNestedScrollingEnabled(false);
        MenuDetailSectionAdapter fragmentNutrientBinding2 = this.optionAdapter;
        Intrinsics.checkNotNull(fragmentNutrientBinding2);
        Observable optionClickEvent = fragmentNutrientBinding2.optionObservable();
        // Runs for each option the adapter reports; the option's isCheck value tells whether it
        // was just checked or just unchecked.
        final class OptionCheckHandler extends Lambda implements Function1 {
            public final void handle(ROptList rOptList) {
                Intrinsics.checkNotNull(rOptList);
                // Example: option price 500 and an option whose sale price is "300": checking it
                // gives 800, unchecking it again gives 500. The sale price must be integer text,
                // or parseInt throws NumberFormatException.
                if (rOptList.isCheck()) {
                    MenuDetailViewModel viewModel = MenuDetailViewActivity.this.getViewModel();
                    int optionPrice = viewModel.getOptionPrice();
                    String optSalePrice = rOptList.getOptSalePrice();
                    Intrinsics.checkNotNull(optSalePrice);
                    viewModel.setOptionPrice(optionPrice + Integer.parseInt(optSalePrice));
                } else {
                    MenuDetailViewModel viewModel2 = MenuDetailViewActivity.this.getViewModel();
                    int optionPrice = viewModel2.getOptionPrice();
                    String optSalePrice = rOptList.getOptSalePrice();
                    Intrinsics.checkNotNull(optSalePrice);
                    viewModel2.setOptionPrice(optionPrice - Integer.parseInt(optSalePrice));
                }
                // Recomputes the total after each change so the total follows the new option
                // price.
                MenuDetailViewActivity.this.getViewModel().updateTotalPrice();
                // The group-code update must run before the option-code update, because it finds
                // the entry to remove by its position in optCdBuilder, which updateOptCdBuilder
                // would already have shortened.
                MenuDetailViewActivity.this.updateOptGrCdBuilder(rOptList);
                MenuDetailViewActivity.this.updateOptCdBuilder(rOptList);
                MenuDetailViewActivity.this.updateOptItemCdBuilder(rOptList);
            }

            OptionCheckHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((ROptList) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 optionCheckHandler = new OptionCheckHandler();
        // Each option event reaches OptionCheckHandler through dispatchOptionChange.
        optionClickEvent.subscribe(o -> dispatchOptionChange(optionCheckHandler, o));
        MenuDetailSectionAdapter fragmentNutrientBinding3 = this.optionAdapter;
        Intrinsics.checkNotNull(fragmentNutrientBinding3);
        Observable optionClearEvent = fragmentNutrientBinding3.clearObservable();
        final class OptionClearHandler extends Lambda implements Function1 {
            public final void handle(Boolean bool) {
                // Empties all three builders together so they stay aligned; the view model's
                // option price is left as it was.
                MenuDetailViewActivity.this.optCdBuilder.setLength(0);
                MenuDetailViewActivity.this.optGrCdBuilder.setLength(0);
                MenuDetailViewActivity.this.optItemCdBuilder.setLength(0);
            }

            OptionClearHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handle((Boolean) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 optionClearHandler = new OptionClearHandler();
        optionClearEvent.subscribe(o -> dispatchClearOptions(optionClearHandler, o));
    }

    /**
     * Reads the store code, menu index and menu division from the intent and starts the item
     * search with them; with no intent, nothing is set or requested.
     */
    private final void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Appending "" turns an absent extra into the text "null", so these three fields are
            // never null once this block has run.
            this.storeCd = intent.getStringExtra("KEY_STORE_CODE") + "";
            this.menuIdx = intent.getStringExtra("KEY_MENU_IDX") + "";
            this.menuDiv = intent.getStringExtra("KEY_MENU_DIV") + "";
            String storeCode = this.storeCd;
            String menuIndex = this.menuIdx;
            if (menuIndex == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuIdx");
                menuIndex = null;
            }
            String menuDivision = this.menuDiv;
            if (menuDivision == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuDiv");
                menuDivision = null;
            }
            if (storeCode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storeCd");
                storeCode = null;
            }
            // Logs the three intent values and the member id at warning level before the request
            // goes out.
            Logger.logWarning("MenuDetailViewActivity", "GET INTENT DATA: " + storeCode + " " + menuIndex + " " + menuDivision + " " + DeviceUtils.getMemberId(this));
            MenuDetailViewModel viewModel = getViewModel();
            String requestStoreCd = this.storeCd;
            if (requestStoreCd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storeCd");
                requestStoreCd = null;
            }
            String requestMenuIdx = this.menuIdx;
            if (requestMenuIdx == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuIdx");
                requestMenuIdx = null;
            }
            String requestMenuDiv = this.menuDiv;
            if (requestMenuDiv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuDiv");
                requestMenuDiv = null;
            }
            // The result comes back through getMenuSearchResult; observeViewModel subscribes after
            // this call, and LiveData still hands a registered observer the latest value once it
            // becomes active.
            viewModel.requestItemSearch(requestStoreCd, requestMenuIdx, requestMenuDiv);
        }
    }

    /**
     * Attaches every observer to the binding's lifecycle owner, which onCreate sets before calling
     * this; each checkNotNull throws if that owner is absent. Ends by wiring the order button.
     */
    private final void observeViewModel() {
        LiveData<String> errorMessage = getViewModel().getAlertMessage();
        MenuDetailBaseBinding menuDetailBaseBinding = this.binding;
        MenuDetailBaseBinding menuDetailBaseBinding2 = null;
        if (menuDetailBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding = null;
        }
        LifecycleOwner lifecycleOwner = menuDetailBaseBinding.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner);
        final class AlertMessageHandler extends Lambda implements Function1 {
            /**
             * Registers backPressCallback with this activity as its lifecycle owner; as an enabled
             * callback it takes each later back press, which then only prints a message instead of
             * leaving the screen.
             */
            private static final void onDialogConfirm(MenuDetailViewActivity menuDetailViewActivity, View view) {
                Intrinsics.checkNotNullParameter(menuDetailViewActivity, "this$0");
                menuDetailViewActivity.getOnBackPressedDispatcher().addCallback(menuDetailViewActivity, menuDetailViewActivity.backPressCallback);
            }

            AlertMessageHandler() {
                super(1);
            }

            /**
             * Shows a one-button dialog that cannot be cancelled, carrying the alert text;
             * pressing OK runs onDialogConfirm.
             */
            public final void handle(String str) {
                new Builder().setButtonType(ButtonType.ONE_BUTTON).setTitle(MenuDetailViewActivity.this.getString(R.string.notification)).setMessage(str).setCancelable2(false).setAgreeText(MenuDetailViewActivity.this.getString(R.string.ok)).setOkListener(view -> onDialogConfirm(MenuDetailViewActivity.this, view)).build(MenuDetailViewActivity.this.getActivity()).show();
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 alertMessageHandler = new AlertMessageHandler();
        errorMessage.observe(lifecycleOwner, o -> dispatchDialogMessage(alertMessageHandler, o));
        LiveData<String> errorMessage2 = getViewModel().getErrorMessage();
        MenuDetailBaseBinding menuDetailBaseBinding3 = this.binding;
        if (menuDetailBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding3 = null;
        }
        LifecycleOwner lifecycleOwner2 = menuDetailBaseBinding3.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner2);
        // Same dialog and OK behavior as AlertMessageHandler, but fed by the error message
        // LiveData.
        final class ErrorMessageHandler extends Lambda implements Function1 {
            private static final void onDialogConfirm(MenuDetailViewActivity menuDetailViewActivity, View view) {
                Intrinsics.checkNotNullParameter(menuDetailViewActivity, "this$0");
                menuDetailViewActivity.getOnBackPressedDispatcher().addCallback(menuDetailViewActivity, menuDetailViewActivity.backPressCallback);
            }

            ErrorMessageHandler() {
                super(1);
            }

            public final void handle(String str) {
                new Builder().setButtonType(ButtonType.ONE_BUTTON).setTitle(MenuDetailViewActivity.this.getString(R.string.notification)).setMessage(str).setCancelable2(false).setAgreeText(MenuDetailViewActivity.this.getString(R.string.ok)).setOkListener(view -> onDialogConfirm(MenuDetailViewActivity.this, view)).build(MenuDetailViewActivity.this.getActivity()).show();
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 errorMessageHandler = new ErrorMessageHandler();
        errorMessage2.observe(lifecycleOwner2, o -> dispatchDialogMessage2(errorMessageHandler, o));
        LiveData<RItemSearch> menuSearchResult = getViewModel().getMenuSearchResult();
        MenuDetailBaseBinding menuDetailBaseBinding4 = this.binding;
        if (menuDetailBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding4 = null;
        }
        lifecycleOwner = menuDetailBaseBinding4.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner);
        final class ItemSearchHandler extends Lambda implements Function1 {
            ItemSearchHandler() {
                super(1);
            }

            /**
             * Stores the result, takes the item code and lClassIdx from its menu, loads the menu
             * image, and replaces the sections with those that have items.
             */
            public final void handle(RItemSearch rItemSearch) {
                MenuDetailViewActivity.this.itemSearch = rItemSearch;
                MenuDetailViewActivity menuDetailViewActivity = MenuDetailViewActivity.this;
                RMenu menu = rItemSearch.getMenu();
                String itemCd = menu != null ? menu.getItemCd() : null;
                // checkNotNull throws if the menu or its item code is null, and the getMenu calls
                // below rely on this check having passed.
                Intrinsics.checkNotNull(itemCd);
                menuDetailViewActivity.menuItemCd = itemCd;
                MenuDetailViewActivity menuDetailViewActivity2 = MenuDetailViewActivity.this;
                String lClassIdx = rItemSearch.getMenu().getLClassIdx();
                Intrinsics.checkNotNull(lClassIdx);
                menuDetailViewActivity2.lClassIdx = lClassIdx;
                // Glide shows img_empty in menuIconView when loading the menu image fails.
                RequestBuilder requestBuilder = (RequestBuilder) com.bumptech.glide.Glide.with(MenuDetailViewActivity.this).load(rItemSearch.getMenu().getSFileNm()).error(R.drawable.img_empty);
                MenuDetailBaseBinding iconBinding = MenuDetailViewActivity.this.binding;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    iconBinding = null;
                }
                requestBuilder.into(iconBinding.menuIconView);
                List<RSectionList> sectionList = rItemSearch.getMenu().getSectionList();
                // When the menu has no section list at all, the earlier sections and the adapter
                // are left untouched.
                if (sectionList != null) {
                    MenuDetailViewActivity menuDetailViewActivity3 = MenuDetailViewActivity.this;
                    // Keeps only sections whose item list is non-null and non-empty, so a section
                    // with zero items never reaches the adapter.
                    Collection arrayList = new ArrayList();
                    for (Object next : sectionList) {
                        RSectionList rSectionList = (RSectionList) next;
                        boolean z = false;
                        if (rSectionList.getItemList() != null && rSectionList.getItemList().size() > 0) {
                            z = true;
                        }
                        if (z) {
                            arrayList.add(next);
                        }
                    }
                    // Refills the list object that was passed to the adapter's constructor, with
                    // clear then addAll, instead of replacing it, then tells the adapter its whole
                    // data set changed.
                    List sections = menuDetailViewActivity3.sectionList;
                    sections.clear();
                    sections.addAll((Collection) arrayList);
                    if (menuDetailViewActivity3.optionAdapter != null) {
                        MenuDetailSectionAdapter adapter = menuDetailViewActivity3.optionAdapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((RItemSearch) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 itemSearchHandler = new ItemSearchHandler();
        menuSearchResult.observe(lifecycleOwner, o -> dispatchItemSearch(itemSearchHandler, o));
        LiveData<Boolean> totalPriceText = getViewModel().getState();
        MenuDetailBaseBinding menuDetailBaseBinding5 = this.binding;
        if (menuDetailBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding5 = null;
        }
        lifecycleOwner = menuDetailBaseBinding5.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner);
        final class LoadingHandler extends Lambda implements Function1 {
            LoadingHandler() {
                super(1);
            }

            /**
             * The view model's loading state: true shows the progress UI and false hides it.
             */
            public final void handle(Boolean bool) {
                // A null state value throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(bool, "aBoolean");
                if (bool.booleanValue()) {
                    MenuDetailViewActivity.this.showLoadingDialog();
                } else {
                    MenuDetailViewActivity.this.dismissDialog();
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((Boolean) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 loadingHandler = new LoadingHandler();
        totalPriceText.observe(lifecycleOwner, o -> dispatchLoginState(loadingHandler, o));
        LiveData<RAddMenuCart> cartResult = getViewModel().getCartResult();
        MenuDetailBaseBinding menuDetailBaseBinding6 = this.binding;
        if (menuDetailBaseBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding6 = null;
        }
        lifecycleOwner = menuDetailBaseBinding6.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner);
        final class CartAddedHandler extends Lambda implements Function1 {
            CartAddedHandler() {
                super(1);
            }

            /**
             * Returns RESULT_OK (-1) with an intent marked as a menu add and, when the response
             * has one, the cart count, then closes this screen.
             */
            public final void handle(RAddMenuCart rAddMenuCart) {
                Intent intent = new Intent();
                intent.putExtra("KEY_INTENT_NAME", "VALUE_INTENT_NAME_MENU_ADD");
                Bundle bundle = new Bundle();
                Number cartCnt = rAddMenuCart.getCartCnt();
                if (cartCnt != null) {
                    bundle.putInt("KEY_MENU_COUNT", cartCnt.intValue());
                }
                // The bundle is attached even when it is empty, so the menu-add marker comes back
                // in every case.
                intent.putExtras(bundle);
                MenuDetailViewActivity.this.setResult(-1, intent);
                MenuDetailViewActivity.this.finish();
            }

            @Override
            public Object invoke(Object obj) {
                handle((RAddMenuCart) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 cartAddedHandler = new CartAddedHandler();
        cartResult.observe(lifecycleOwner, o -> dispatchCartAdded(cartAddedHandler, o));
        LiveData<RMbCouponSearch> couponSearchResult = getViewModel().getCouponSearchResult();
        MenuDetailBaseBinding menuDetailBaseBinding7 = this.binding;
        if (menuDetailBaseBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding7 = null;
        }
        lifecycleOwner = menuDetailBaseBinding7.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner);
        final class CouponSearchHandler extends Lambda implements Function1 {
            CouponSearchHandler() {
                super(1);
            }

            /**
             * Example: size-up, add-shot and syrup lists all present and all empty means no coupon
             * to offer, so the menu goes to the cart at once. If any list is non-empty or null,
             * the dialog opens instead, and a null list counts as not empty.
             */
            public final void handle(RMbCouponSearch rMbCouponSearch) {
                int i = ((rMbCouponSearch.getAddShotList() != null && rMbCouponSearch.getAddShotList().size() == 0) && ((rMbCouponSearch.getAddSyrupList() != null && rMbCouponSearch.getAddSyrupList().size() == 0) && (rMbCouponSearch.getSizeUpList() != null && rMbCouponSearch.getSizeUpList().size() == 0))) ? 1 : 0;
                if (i != 0) {
                    MenuDetailViewActivity.requestCart(MenuDetailViewActivity.this, false);
                    return;
                }
                List arrayList2 = new ArrayList();
                // The first row is a fixed no-selection entry with blank codes, so applying it
                // leaves couponNo and couponCode unchanged.
                arrayList2.add(new MbCouponListData("", "", "", "", "선택안함", "", "", true));
                // After the placeholder, rows follow in size-up, add-shot, then syrup order.
                if (rMbCouponSearch.getSizeUpList() != null) {
                    arrayList2.addAll(rMbCouponSearch.getSizeUpList());
                }
                if (rMbCouponSearch.getAddShotList() != null) {
                    arrayList2.addAll(rMbCouponSearch.getAddShotList());
                }
                if (rMbCouponSearch.getAddSyrupList() != null) {
                    arrayList2.addAll(rMbCouponSearch.getAddSyrupList());
                }
                // The dialog's apply stores any non-empty coupon values and then adds the menu to
                // the cart.
                new MenuCouponDialog(MenuDetailViewActivity.this, arrayList2).show();
            }

            @Override
            public Object invoke(Object obj) {
                handle((RMbCouponSearch) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 couponSearchHandler = new CouponSearchHandler();
        couponSearchResult.observe(lifecycleOwner, o -> dispatchCouponSearch(couponSearchHandler, o));
        LiveData<Boolean> couponLoading = getViewModel().getCouponLoading();
        MenuDetailBaseBinding menuDetailBaseBinding8 = this.binding;
        if (menuDetailBaseBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding8 = null;
        }
        lifecycleOwner = menuDetailBaseBinding8.getLifecycleOwner();
        Intrinsics.checkNotNull(lifecycleOwner);
        final class CouponLoadingHandler extends Lambda implements Function1 {
            CouponLoadingHandler() {
                super(1);
            }

            /**
             * Each Boolean emitted by getCouponLoading becomes requestCart's flag: true runs a
             * coupon search, false adds to the cart.
             */
            public final void handle(Boolean bool) {
                MenuDetailViewActivity menuDetailViewActivity = MenuDetailViewActivity.this;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                MenuDetailViewActivity.requestCart(menuDetailViewActivity, bool.booleanValue());
            }

            @Override
            public Object invoke(Object obj) {
                handle((Boolean) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 couponLoadingHandler = new CouponLoadingHandler();
        couponLoading.observe(lifecycleOwner, o -> dispatchCartRequest(couponLoadingHandler, o));
        MenuDetailBaseBinding menuDetailBaseBinding9 = this.binding;
        if (menuDetailBaseBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            menuDetailBaseBinding2 = menuDetailBaseBinding9;
        }
        // The add-to-cart button goes through onOrderClick, which checks login and grade first.
        menuDetailBaseBinding2.addMenuCartButton.setOnClickListener(view -> onOrderClick(this, view));
    }

    /**
     * A logged-in member goes on to requestCart; a guest gets a two-button login prompt instead.
     */
    private static final void onOrderClick(MenuDetailViewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (DeviceUtils.isLoggedIn(activity)) {
            // Grade "SILVER" adds to the cart directly with no coupon search; every other grade, a
            // null grade included, searches coupons first.
            if (Intrinsics.areEqual(DeviceUtils.getGrade(activity), "SILVER")) {
                activity.requestCart(false);
            } else {
                activity.requestCart(true);
            }
        } else {
            // Agreeing runs onLoginConfirmed; no listener is set on the cancel button here.
            new Builder().setButtonType(ButtonType.TWO_BUTTON).setTitle(activity.getActivity().getString(R.string.notification)).setMessage(activity.getActivity().getString(R.string.delivery_not_login)).setCancelable2(false).setAgreeText(activity.getActivity().getString(R.string.login)).setDisagreeText(activity.getActivity().getString(R.string.cancel)).setAgreeListener(view1 -> onLoginConfirmed(activity, view1)).build(activity.getActivity()).show();
        }
    }

    /**
     * Returns RESULT_OK with the login marker to the screen that started this one, then closes.
     */
    private static final void onLoginConfirmed(MenuDetailViewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent();
        intent.putExtra("KEY_INTENT_NAME", "VALUE_LOGIN");
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * requestCart, setCouponNo and setCouponCode are static bridges that let MenuCouponDialog and
     * the observer handlers reach private state.
     */
    public static final void requestCart(MenuDetailViewActivity activity, boolean z) {
        activity.requestCart(z);
    }

    public static final void setCouponNo(MenuDetailViewActivity activity, String couponNo) {
        activity.couponNo = couponNo;
    }

    public static final void setCouponCode(MenuDetailViewActivity activity, String couponCode) {
        activity.couponCode = couponCode;
    }

    /**
     * Collects the current selection and sends it: with z true it asks the view model for a cart
     * coupon search, with z false it adds the menu to the cart. Throws if menuIdx, menuItemCd,
     * menuDiv or lClassIdx is still unset, so an item search result must have arrived first.
     */
    private final void requestCart(boolean z) {
        String grade = DeviceUtils.getGrade(this);
        String menuIndex = this.menuIdx;
        String storeCode = null;
        if (menuIndex == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuIdx");
            menuIndex = null;
        }
        String memberId = String.valueOf(DeviceUtils.getMemberId(this));
        CharSequence charSequence = this.menuItemCd;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemCd");
            charSequence = null;
        }
        String itemCd;
        // An empty item code means the view model's option string is sent in its place.
        if (charSequence.length() == 0) {
            itemCd = getViewModel().buildOptionString();
        } else {
            itemCd = this.menuItemCd;
            if (itemCd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuItemCd");
                itemCd = null;
            }
        }
        // Count and beverage size are read from the view model's state at the moment of the
        // request.
        String count = String.valueOf(getViewModel().getCount());
        String menuDivision = this.menuDiv;
        if (menuDivision == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuDiv");
            menuDivision = null;
        }
        String beverageSize = getViewModel().getBeverageSize();
        String optGrCd = this.optGrCdBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(optGrCd, "optGrCdBuilder.toString()");
        // Each builder loses its trailing comma before sending, so "G1,G2," becomes "G1,G2", while
        // an empty builder is sent as an empty string.
        if (optGrCd.length() == 0) {
            optGrCd = this.optGrCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(optGrCd, "optGrCdBuilder.toString()");
        } else {
            optGrCd = this.optGrCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(optGrCd, "optGrCdBuilder.toString()");
            // Cuts exactly one character, the comma that each append adds after an entry.
            optGrCd = optGrCd.substring(0, this.optGrCdBuilder.toString().length() - 1);
            Intrinsics.checkNotNullExpressionValue(optGrCd, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        String optCd = this.optCdBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(optCd, "optCdBuilder.toString()");
        if (optCd.length() == 0) {
            optCd = this.optCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(optCd, "optCdBuilder.toString()");
        } else {
            optCd = this.optCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(optCd, "optCdBuilder.toString()");
            optCd = optCd.substring(0, this.optCdBuilder.toString().length() - 1);
            Intrinsics.checkNotNullExpressionValue(optCd, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        String optItemCd = this.optItemCdBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(optItemCd, "optItemCdBuilder.toString()");
        if (optItemCd.length() == 0) {
            optItemCd = this.optItemCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(optItemCd, "optItemCdBuilder.toString()");
        } else {
            optItemCd = this.optItemCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(optItemCd, "optItemCdBuilder.toString()");
            optItemCd = optItemCd.substring(0, this.optItemCdBuilder.toString().length() - 1);
            Intrinsics.checkNotNullExpressionValue(optItemCd, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        String setItemCd;
        // Only the "SET" menu division sends the option string as the set item code; any other
        // division sends an empty one.
        if (menuDivision.equals("SET")) {
            setItemCd = getViewModel().buildOptionString();
        } else {
            setItemCd = "";
        }
        String classIdx = this.lClassIdx;
        if (classIdx == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lClassIdx");
            classIdx = null;
        }
        // Logs every request value, the coupon number and code included, at warning level before
        // either request is sent.
        Logger.logWarning("MenuDetailViewActivity", "CART AND MEMBERSHIP COUPON REQUEST DATA: " + grade + " / " + menuIndex + " / " + memberId + " / " + itemCd + " / " + classIdx + " / " + count + " / " + menuDivision + " / " + beverageSize + " / " + optGrCd + " / " + optCd + " / " + optItemCd + " / " + setItemCd + " / " + this.couponNo + " / " + this.couponCode);
        // Coupon search path: sends grade, store code and the option item codes, but not count,
        // menu division or coupon values.
        if (z) {
            MenuDetailViewModel viewModel = getViewModel();
            Intrinsics.checkNotNullExpressionValue(grade, "grade");
            String requestClassIdx = this.lClassIdx;
            if (requestClassIdx == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lClassIdx");
                requestClassIdx = null;
            }
            String requestStoreCd = this.storeCd;
            if (requestStoreCd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storeCd");
            } else {
                storeCode = requestStoreCd;
            }
            // storeCode can only be null here if storeCd was unset, and then the call above has
            // already thrown.
            viewModel.requestCartCouponSearch(grade, memberId, itemCd, requestClassIdx, beverageSize, optGrCd, optCd, optItemCd, storeCode);
            return;
        }
        // Cart path: sends count, menu division, set item code and the chosen coupon, but no
        // grade, store code, beverage size or option item codes.
        getViewModel().requestAddMenuCart(menuIndex, memberId, itemCd, count, menuDivision, optGrCd, optCd, setItemCd, this.couponNo, this.couponCode);
    }

    /**
     * Checking appends the option code plus a comma. Unchecking strips the trailing comma, splits
     * on commas, drops the first entry containing the code, and rebuilds with trailing commas:
     * "A1,B2," with B2 unchecked becomes "A1,".
     */
    private final void updateOptCdBuilder(ROptList rOptList) {
        int i = 0;
        if (!rOptList.isCheck()) {
            String current = this.optCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(current, "optCdBuilder.toString()");
            // Dropping the trailing comma keeps split from yielding an empty last entry.
            String trimmed = current.substring(0, current.length() - 1);
            Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String…ing(startIndex, endIndex)");
            List parts = StringsKt.split(trimmed, new String[]{","}, false, 0);
            // Copied into an ArrayList so that an entry can be removed.
            List optCdList = new ArrayList((Collection) parts);
            int size = optCdList.size();
            for (int i2 = 0; i2 < size; i2++) {
                String checkedCd = String.valueOf(rOptList.getOptCd());
                Object obj = optCdList.get(i2);
                Intrinsics.checkNotNullExpressionValue(obj, "optCdList[i]");
                // Matching uses substring containment, and the loop stops after the first match,
                // so at most one entry is removed.
                if (StringsKt.contains((CharSequence) obj, checkedCd, false)) {
                    optCdList.remove(i2);
                    break;
                }
            }
            // Rebuilding keeps the one-comma-per-entry format that the next uncheck and
            // requestCart expect.
            StringsKt.clear(this.optCdBuilder);
            size = optCdList.size();
            while (i < size) {
                this.optCdBuilder.append((String) optCdList.get(i));
                this.optCdBuilder.append(",");
                i++;
            }
            return;
        }
        // A checked option is added at the end, so entry order follows the order in which options
        // were checked.
        this.optCdBuilder.append(rOptList.getOptCd());
        this.optCdBuilder.append(",");
    }

    /**
     * Same rules as updateOptCdBuilder, applied to the option group codes at the position of the
     * matching option code.
     */
    private final void updateOptGrCdBuilder(ROptList rOptList) {
        int i = 0;
        if (!rOptList.isCheck()) {
            String current = this.optGrCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(current, "optGrCdBuilder.toString()");
            String trimmed = current.substring(0, current.length() - 1);
            Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String…ing(startIndex, endIndex)");
            List parts = StringsKt.split(trimmed, new String[]{","}, false, 0);
            List optGrCdList = new ArrayList((Collection) parts);
            String currentOptCd = this.optCdBuilder.toString();
            // Reads optCdBuilder while it still holds the unchecked option, so the index found
            // there points at the matching group code.
            List optCdList = StringsKt.split(currentOptCd.substring(0, currentOptCd.length() - 1), new String[]{","}, false, 0);
            int size = optGrCdList.size();
            for (int i2 = 0; i2 < size; i2++) {
                String checkedCd = String.valueOf(rOptList.getOptCd());
                Object obj = optCdList.get(i2);
                Intrinsics.checkNotNullExpressionValue(obj, "optCdList[i]");
                if (StringsKt.contains((CharSequence) obj, checkedCd, false)) {
                    // Removes from the group list at the index where the option code matched.
                    optGrCdList.remove(i2);
                    break;
                }
            }
            StringsKt.clear(this.optGrCdBuilder);
            size = optGrCdList.size();
            while (i < size) {
                this.optGrCdBuilder.append((String) optGrCdList.get(i));
                this.optGrCdBuilder.append(",");
                i++;
            }
            return;
        }
        this.optGrCdBuilder.append(rOptList.getOptGrCd());
        this.optGrCdBuilder.append(",");
    }

    /**
     * Same add and remove rules as updateOptCdBuilder, but matched by the option's item code
     * within the item-code list itself.
     */
    private final void updateOptItemCdBuilder(ROptList rOptList) {
        int i = 0;
        if (!rOptList.isCheck()) {
            String current = this.optItemCdBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(current, "optItemCdBuilder.toString()");
            String trimmed = current.substring(0, current.length() - 1);
            Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String…ing(startIndex, endIndex)");
            List parts = StringsKt.split(trimmed, new String[]{","}, false, 0);
            List optItemCdList = new ArrayList((Collection) parts);
            int size = optItemCdList.size();
            for (int i2 = 0; i2 < size; i2++) {
                String checkedCd = String.valueOf(rOptList.getOptItemCd());
                Object obj = optItemCdList.get(i2);
                Intrinsics.checkNotNullExpressionValue(obj, "optItemCdList[i]");
                if (StringsKt.contains((CharSequence) obj, checkedCd, false)) {
                    optItemCdList.remove(i2);
                    break;
                }
            }
            StringsKt.clear(this.optItemCdBuilder);
            size = optItemCdList.size();
            while (i < size) {
                this.optItemCdBuilder.append((String) optItemCdList.get(i));
                this.optItemCdBuilder.append(",");
                i++;
            }
            return;
        }
        this.optItemCdBuilder.append(rOptList.getOptItemCd());
        this.optItemCdBuilder.append(",");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout and keeps the binding; every step after this depends on binding
        // being set.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_menu_detail);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l…out.activity_menu_detail)");
        this.binding = (MenuDetailBaseBinding) viewDataBinding;
        MenuDetailBaseBinding menuDetailBaseBinding = this.binding;
        MenuDetailBaseBinding menuDetailBaseBinding2 = null;
        if (menuDetailBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuDetailBaseBinding = null;
        }
        // The lifecycle owner must be set before observeViewModel, which reads it back for every
        // observer.
        menuDetailBaseBinding.setLifecycleOwner(this);
        menuDetailBaseBinding = this.binding;
        if (menuDetailBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            menuDetailBaseBinding2 = menuDetailBaseBinding;
        }
        // Hands the view model to the layout's data binding; this is the first getViewModel call,
        // so it creates the view model.
        menuDetailBaseBinding2.setViewModel(getViewModel());
        // Order matters: the item search starts first, setupOptionList builds the adapter that the
        // search result will refresh, and observeViewModel then registers the observers.
        readIntentData();
        setupOptionList();
        observeViewModel();
    }

    /**
     * The lazy creates the view model on the first call and returns the same instance after that.
     */
    private final MenuDetailViewModel getViewModel() {
        return (MenuDetailViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Each dispatch method below checks that the handler is not null and passes the emitted value
     * to it, discarding the Unit result.
     */
    private static final void dispatchOptionChange(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchClearOptions(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchDialogMessage(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchDialogMessage2(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchItemSearch(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchLoginState(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchCartAdded(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchCouponSearch(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    private static final void dispatchCartRequest(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Holds no members; the public constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
