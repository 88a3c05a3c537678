/*
 * Backs the push notification list. A list of items is shared with a PushDetailData store, along
 * with a page counter and LiveData for the unread count, a settings request and enabled/disabled
 * flags. At construction the view model subscribes to the store's count stream, which writes each
 * emitted value into countData. Opening an item and appending a page both update items first and
 * then notify the store.
 */
package com.kr.hollyscoffee.ui.push;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import adapter.PushAdapter;

import app.repository.MenuRepository;

import app.ui.BaseViewModel;

import com.kr.hollyscoffee.common.model.BelnoVexListData;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import push.PushDetailData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressLint("CheckResult")
public final class PushViewModel extends BaseViewModel {
    private PushAdapter adapter;
    private MenuRepository apiRepository;
    private MutableLiveData<Integer> countData;
    private MutableLiveData<Boolean> disabledData;
    private MutableLiveData<Boolean> enabledData;
    private List<BelnoVexListData> items;
    private int page;
    private MutableLiveData<String> settingData;
    private PushDetailData store;

    public PushViewModel(MenuRepository menuRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(menuRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.apiRepository = menuRepository;
        this.countData = new MutableLiveData<>();
        this.settingData = new MutableLiveData<>();
        // enabledData starts true and disabledData starts false, so observers get an initial value
        // before any update.
        this.enabledData = new MutableLiveData<>(true);
        this.disabledData = new MutableLiveData<>(false);
        this.adapter = new PushAdapter();
        List<BelnoVexListData> list = new ArrayList<BelnoVexListData>();
        this.items = list;
        // The store receives this view model and the same list object held in items.
        this.store = new PushDetailData(this, list);
        this.page = 1;
        this.items.clear();
        Observable countUpdates = this.store.observeCount();
        final class CountCallback extends Lambda implements Function1 {
            CountCallback() {
                super(1);
            }

            public final void onCount(Integer num) {
                // This uses setValue, so the count stream has to emit on the main thread.
                PushViewModel.this.getCountData().setValue(num);
            }

            @Override
            public Object invoke(Object obj2) {
                onCount((Integer) obj2);
                return Unit.INSTANCE;
            }
        }
        Function1 onCount = new CountCallback();
        // The Disposable returned here is neither stored nor passed to addDisposable. The
        // class-level CheckResult suppression covers this call.
        countUpdates.subscribe(obj -> invokeCallback(onCount, obj));
    }

    private static final void invokeCallback(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Returns the PushDetailData store, not the PushAdapter field.
     */
    public final PushDetailData getAdapter() {
        return this.store;
    }

    public final MutableLiveData<String> getSettingData() {
        return this.settingData;
    }

    /**
     * Returns the PushAdapter field, not the store.
     */
    public final PushAdapter getStore() {
        return this.adapter;
    }

    public final MutableLiveData<Integer> getCountData() {
        return this.countData;
    }

    public final List<BelnoVexListData> getItems() {
        return this.items;
    }

    public final int getPage() {
        return this.page;
    }

    public final MutableLiveData<Boolean> getDisabledData() {
        return this.disabledData;
    }

    public final MutableLiveData<Boolean> getEnabledData() {
        return this.enabledData;
    }

    public final void showPushSetting() {
        // Each call sets the fixed value "pushSetting", so observers react every time it is
        // called.
        this.settingData.setValue("pushSetting");
    }

    /**
     * Takes any int with no range check. The page counter starts at 1.
     */
    public final void setPage(int i) {
        this.page = i;
    }

    /**
     * Only an empty list is guarded against, so i must be below items.size(). For example, with
     * three items and i = 1, item 1 is marked "Y" and the store is told to refresh position 1.
     */
    public final void markOpened(int i) {
        if (this.items.size() > 0) {
            this.items.get(i).setOpened("Y");
            this.store.notifyItemChanged(i);
        }
    }

    /**
     * A null list is ignored. An empty list still triggers notifyDataSetChanged.
     */
    public final void appendItems(List<BelnoVexListData> list) {
        if (list != null) {
            this.items.addAll(list);
            this.store.notifyDataSetChanged();
        }
    }
}
