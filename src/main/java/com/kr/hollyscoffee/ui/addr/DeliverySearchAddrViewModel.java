/*
 * Drives an address search screen that merges place keyword results and address results into one
 * list shown by AddressListAdapter. The text watcher tracks the query. resetSearch starts again
 * from page 1, and loadNextPage advances the page counters before calling requestSearch.
 * requestSearch zips one keyword page with one address page. It keeps only entries that have both
 * a lot address name and a road address name, turns them into AddressDetail rows and appends them
 * to addressResults, the same list the adapter reads. Clicks on adapter items post the matching
 * AddressDetail to selectedAddress.
 */
package com.kr.hollyscoffee.ui.addr;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import app.delivery.search.AddressListAdapter;

import app.ui.BaseViewModel;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.AddressDetail;
import com.kr.hollyscoffee.network.response.KakaoAddDoc;
import com.kr.hollyscoffee.network.response.KakaoAddressRes;
import com.kr.hollyscoffee.network.response.KakaoKeyWordDoc;
import com.kr.hollyscoffee.network.response.KakaoKeyWordRes;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.functions.Consumer;

import app.repository.KakaoRepository;
import app.repository.MenuRepository;

@SuppressLint("CheckResult")
public final class DeliverySearchAddrViewModel extends BaseViewModel {
    private MenuRepository apiRepository;
    private KakaoRepository kakaoApiRepository;

    private MutableLiveData selectedAddress;
    private MutableLiveData errorMessage;

    private MutableLiveData hasInput;
    private MutableLiveData hasResults;
    /**
     * Each end flag is true once its source reports its last page. A null flag counts as neither
     * ended nor open in every check in this class.
     */
    private MutableLiveData addressEnd;
    private MutableLiveData keywordEnd;
    private MutableLiveData connectionError;
    private MutableLiveData searchText;
    /**
     * Page numbers start at 1 and are reset to 1 by resetSearch.
     */
    private int addressPage;
    private int keywordPage;
    /**
     * The query that requestSearch sends; set from searchText by resetSearch, or directly by
     * setLastSearchText.
     */
    private String lastSearchText;
    /**
     * Shared with the adapter, so rows added here appear once notifyDataSetChanged is called.
     */
    private List addressResults;
    private AddressListAdapter addressAdapter;

    public static final Companion companion = new Companion(null);
    private TextWatcher searchTextWatcher;

    public DeliverySearchAddrViewModel(MenuRepository apiRepository, KakaoRepository kakaoApiRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(kakaoApiRepository, "kakaoApiRepository");
        Intrinsics.checkNotNullParameter(application, "application");

        this.apiRepository = apiRepository;
        this.kakaoApiRepository = kakaoApiRepository;

        this.selectedAddress = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.hasInput = new MutableLiveData(Boolean.FALSE);
        this.hasResults = new MutableLiveData(Boolean.FALSE);
        this.addressEnd = new MutableLiveData(Boolean.FALSE);
        this.keywordEnd = new MutableLiveData(Boolean.FALSE);
        this.connectionError = new MutableLiveData();
        this.searchText = new MutableLiveData();
        this.addressPage = 1;
        this.keywordPage = 1;
        this.lastSearchText = "";
        this.addressResults = new ArrayList();
        this.addressAdapter = new AddressListAdapter(this, this.addressResults);

        this.addressPage = 1;
        // Each click emits an item index.
        Observable set = this.addressAdapter.getItemClicks();
        final class OnItemSelected extends Lambda implements Function1 {
            public final void selectAddress(Integer integer) {
                // A null index is treated as 0. The index must lie within addressResults, or get
                // throws.
                int idx = integer == null ? 0 : integer.intValue();

                AddressDetail addressDetail = (AddressDetail) DeliverySearchAddrViewModel.this.getAddressResults().get(idx);
                DeliverySearchAddrViewModel.this.getSelectedAddress().postValue(addressDetail);
            }

            OnItemSelected() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                selectAddress((Integer) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 function = new OnItemSelected();
        Consumer<Integer> setAction = (Consumer<Integer>) o -> invokeSelect(function, o);
        set.subscribe(setAction);


        this.searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Null or empty text becomes "", so hasInput is false for both.
                String txt = "";
                if (!(text == null || text.length() == 0)) {
                    txt = text.toString();
                }
                // The search text uses setValue, so the watcher must run on the main thread, as it does
                // for text edits.
                DeliverySearchAddrViewModel.this.getSearchText().setValue(txt);
                MutableLiveData inputFlag = DeliverySearchAddrViewModel.this.getHasInput();
                Boolean flag = false;
                if (txt.length() > 0) {
                    flag = true;
                }
                // Posts true only when the text has at least one character.
                inputFlag.postValue(flag);
            }
        };
    }

    @SuppressLint("NotifyDataSetChanged")
    private final void requestSearch() {
        if (Intrinsics.areEqual(this.addressEnd.getValue(), true) && Intrinsics.areEqual(this.keywordEnd.getValue(), true)) {
            return;
        }

        getState().setValue(true);

        // The query is read once here, so changes during the request don't affect this page.
        final String keyword = this.lastSearchText;

        // zip pairs the keyword (place) page with the address page. Each page requests 15 items.
        final Single<KakaoKeyWordRes> source = this.kakaoApiRepository.searchKeyword(this.keywordPage, 15, keyword);
        final Single<KakaoAddressRes> source2 = this.kakaoApiRepository.searchAddress(this.addressPage, 15, keyword);

        // Filled by ResultPairCollector inside the zip and read later by OnResults on the main
        // thread.
        final Ref.ObjectRef kakaoKeywordRes = new Ref.ObjectRef();
        final Ref.ObjectRef kakaoAddressRes = new Ref.ObjectRef();


        final Function2<KakaoKeyWordRes, KakaoAddressRes, Unit> function = new ResultPairCollector(kakaoKeywordRes, kakaoAddressRes);
        // Both requests must succeed; if either one fails, the whole Single fails and goes to
        // OnError.
        Single<Unit> single = Single.zip(source, source2, (o1, o2) -> callKeywordResult$zipResults(function, o1, o2));

        Intrinsics.checkNotNullExpressionValue(single, "kakaoKeywordRes : KakaoK\u2026AddressRes = t2\n        }");

        Single<Unit> observableDone = single.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        final class OnResults extends Lambda implements Function1 {
            public final void handleResults(Unit unit) {
                // The count of filtered keyword entries on this page, or the address count when
                // that is zero. For example, 0 keyword entries and 3 address entries give 3, while
                // 0 and 0 post JO_LIST_ZERO.
                int total = 0;

                String searchedText = keyword;
                if (searchedText == null) {
                    searchedText = "";
                }
                lastSearchText = searchedText;
                if (kakaoKeywordRes.element != null) {
                    KakaoKeyWordRes kakaoKeywordRes2 = (KakaoKeyWordRes) kakaoKeywordRes.element;

                    Iterable docs = kakaoKeywordRes2.getDocuments();
                    List keywordDocs = null;
                    if (docs != null) {
                        List<Object> container = new ArrayList<>();
                        for (Object item : docs) {
                            int i = 0, j = 0;
                            KakaoKeyWordDoc doc = (KakaoKeyWordDoc) item;
                            // Keeps a keyword entry only when both its address name and its road
                            // address name are non-empty.
                            if (!(doc.getAddress_name() == null || doc.getAddress_name().length() == 0)) {
                                i++;
                            }
                            if (i != 0) {
                                if (!(doc.getRoad_address_name() == null || doc.getRoad_address_name().length() == 0)) {
                                    j++;
                                }
                                if (j != 0) {
                                    container.add(item);
                                }
                            }
                        }
                        keywordDocs = container;
                    }
                    if (keywordDocs != null) {
                        total = keywordDocs.size();
                        // Reads the end flag as it was before this reply, because the new value is
                        // only posted below.
                        if (!keywordDocs.isEmpty() && Intrinsics.areEqual(getKeywordEnd().getValue(), false)) {
                            for (Object item2 : keywordDocs) {
                                KakaoKeyWordDoc doc = (KakaoKeyWordDoc) item2;
                                // Keyword entries fill in the place name and use the category name
                                // as the address type; the zone number stays empty.
                                AddressDetail addressDetail = new AddressDetail("", "", "", "", "", "", "");
                                addressDetail.setZone_no("");
                                addressDetail.setPlace_name(doc.getPlace_name());
                                addressDetail.setAddress_type(doc.getCategory_name());
                                addressDetail.setX(doc.getX());
                                addressDetail.setY(doc.getY());
                                addressDetail.setAddress_name(doc.getAddress_name());
                                addressDetail.setRoad_address_name(doc.getRoad_address_name());
                                DeliverySearchAddrViewModel.this.getAddressResults().add(addressDetail);
                            }
                        }
                    } else {
                        total = 0;
                    }

                    // A null meta posts null. postValue is applied later, so a loadNextPage call
                    // before that still sees the old flag.
                    getKeywordEnd().postValue(kakaoKeywordRes2.getMeta() == null ? null : kakaoKeywordRes2.getMeta().is_end());
                }

                if (kakaoAddressRes.element != null) {
                    KakaoAddressRes kakaoAddressRes2 = (KakaoAddressRes) kakaoAddressRes.element;

                    Iterable docs = kakaoAddressRes2.getDocuments();
                    List addressDocs = null;
                    if (docs != null) {
                        List<Object> container = new ArrayList<>();
                        for (Object item : docs) {
                            int i = 0, j = 0;
                            KakaoAddDoc doc = (KakaoAddDoc) item;
                            // Keeps an address entry only when both the lot address and the road
                            // address exist and have non-empty names.
                            if (doc.getAddress() != null && !(doc.getAddress().getAddress_name() == null || doc.getAddress().getAddress_name().length() == 0)) {
                                i++;
                            }
                            if (i != 0 && doc.getRoad_address() != null) {
                                if (!(doc.getRoad_address().getAddress_name() == null || doc.getRoad_address().getAddress_name().length() == 0)) {
                                    j++;
                                }
                                if (j != 0) {
                                    container.add(item);
                                }
                            }
                        }
                        addressDocs = container;
                    }
                    if(addressDocs != null) {
                        if (total == 0) {
                            total = addressDocs.size();
                        }
                        if (!addressDocs.isEmpty() && Intrinsics.areEqual(getAddressEnd().getValue(), false)) {
                            for (Object item2 : addressDocs) {
                                KakaoAddDoc doc = (KakaoAddDoc) item2;
                                AddressDetail addressDetail = new AddressDetail("", "", "", "", "", "", "");
                                // Address entries take the zone number and road address name from
                                // the road address and leave the place name empty.
                                addressDetail.setZone_no(doc.getRoad_address() == null ? null : doc.getRoad_address().getZone_no());
                                addressDetail.setPlace_name("");
                                addressDetail.setAddress_type(doc.getAddress_type());
                                addressDetail.setX(doc.getX());
                                addressDetail.setY(doc.getY());
                                addressDetail.setAddress_name(doc.getAddress_name());
                                addressDetail.setRoad_address_name(doc.getRoad_address() == null ? null : doc.getRoad_address().getAddress_name());
                                DeliverySearchAddrViewModel.this.getAddressResults().add(addressDetail);
                            }
                        }
                    }
                    getAddressEnd().postValue(kakaoAddressRes2.getMeta() == null ? null : kakaoAddressRes2.getMeta().is_end());
                }
                // Counts only this page. For example, a second page with no matches posts
                // JO_LIST_ZERO even though page 1 already added rows.
                if (total == 0) {
                    DeliverySearchAddrViewModel.this.getErrorMessage().postValue("JO_LIST_ZERO");
                }
                // Checks the whole accumulated list, not just this page.
                DeliverySearchAddrViewModel.this.getHasResults().postValue(DeliverySearchAddrViewModel.this.getAddressResults().size() > 0);
                DeliverySearchAddrViewModel.this.getAddressAdapter().notifyDataSetChanged();
                // Clears the loading flag, which requires the main thread; observeOn above
                // provides it.
                DeliverySearchAddrViewModel.this.getState().setValue(false);
            }

            OnResults() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleResults((Unit) obj);
                return Unit.INSTANCE;
            }
        }

        final Function1 subscriber = new OnResults();
        Consumer keywordResult = (Consumer<Unit>) unit -> callKeywordResult(subscriber, unit);
        final Function1 errSubscriber = new OnError();
        Consumer addressResultErr = o -> callAddressResult(errSubscriber, o);

        // A successful zip goes to OnResults and any failure goes to OnError.
        io.reactivex.rxjava3.disposables.Disposable disposable = observableDone.subscribe(keywordResult, addressResultErr);
        Intrinsics.checkNotNullExpressionValue(disposable, "@SuppressLint(\"NotifyDat\u2026       })\n        )\n    }");
        addDisposable(disposable);
    }

    /**
     * Empty or null search text only posts "JO". Otherwise the list is cleared and the pages and
     * end flags are reset. The flags use setValue, so requestSearch sees false right away and does
     * not return early.
     */
    public final void resetSearch() {
        CharSequence text = (CharSequence) this.searchText.getValue();
        boolean z = false;
        if (text == null || text.length() == 0) {
            z = true;
        }
        if (!z) {
            this.addressResults.clear();
            this.lastSearchText = text.toString();
            this.addressPage = 1;
            this.keywordPage = 1;
            this.addressEnd.setValue(false);
            this.keywordEnd.setValue(false);
            requestSearch();
            return;
        }
        this.errorMessage.postValue("JO");
    }

    /**
     * Example: addressEnd true and keywordEnd false leave addressPage as it is and move
     * keywordPage from 1 to 2 before requesting.
     */
    public final void loadNextPage() {
        // Each page counter advances only while its own source has more pages.
        if (Intrinsics.areEqual(this.addressEnd.getValue(), false)) {
            this.addressPage++;
        }
        if (Intrinsics.areEqual(this.keywordEnd.getValue(), false)) {
            this.keywordPage++;
        }
        requestSearch();
    }

    final class OnError extends Lambda implements Function1 {
        /**
         * Clears the loading flag and posts fail_connection for any Throwable.
         */
        @SuppressLint("NotifyDataSetChanged")
        public final void handleError(Throwable it) {
            // A failed new search has cleared the list, so the adapter is told here as no results
            // will come to do it.
            DeliverySearchAddrViewModel.this.getAddressAdapter().notifyDataSetChanged();
            DeliverySearchAddrViewModel.this.getConnectionError().postValue(DeliverySearchAddrViewModel.this.getApplication().getString(R.string.fail_connection));
            DeliverySearchAddrViewModel.this.getState().setValue(false);
        }

        OnError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds no state; the constructor that takes a DefaultConstructorMarker only forwards to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }


    /**
     * Passes the clicked index to OnItemSelected.
     */
    private static final void invokeSelect(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private static final void callKeywordResult(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    /**
     * Used as the zip function. It stores both replies through ResultPairCollector and returns
     * Unit.
     */
    private static final Unit callKeywordResult$zipResults(Function2 function, Object first, Object second) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Unit) function.invoke(first, second);
    }

    private static final void callAddressResult(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public final List getAddressResults() {
        return this.addressResults;
    }

    public final AddressListAdapter getAddressAdapter() {
        return this.addressAdapter;
    }

    public final MutableLiveData getAddressEnd() {
        return this.addressEnd;
    }

    public final MutableLiveData getSelectedAddress() {
        return this.selectedAddress;
    }

    public final MutableLiveData getConnectionError() {
        return this.connectionError;
    }

    public final MutableLiveData getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData getHasInput() {
        return this.hasInput;
    }

    public final MutableLiveData getKeywordEnd() {
        return this.keywordEnd;
    }

    public final MutableLiveData getHasResults() {
        return this.hasResults;
    }

    public final MutableLiveData getSearchText() {
        return this.searchText;
    }

    public final TextWatcher getSearchTextWatcher() {
        return this.searchTextWatcher;
    }

    /**
     * Empties only the search text; the results, page counters and end flags stay as they are.
     */
    public final void clearSearchText() {
        this.searchText.postValue("");
    }

    /**
     * setLastSearchText applies the given string.
     */
    public static final void setLastSearchText(DeliverySearchAddrViewModel this_,String lastSearchText) {
        // Static, with the instance passed in. A later loadNextPage searches this text, but
        // resetSearch replaces it with the current searchText.
        this_.lastSearchText = lastSearchText;
    }

}
