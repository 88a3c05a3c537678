package com.kr.hollyscoffee.ui.nutrient;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.EventResListData;
import com.kr.hollyscoffee.network.response.RSrchOrigin;

import app.repository.MenuRepository;

import app.nutrient.NutrientAdapter;

import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressLint("CheckResult")
public final class NutrientViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);

    //Repository
    private MenuRepository apiRepository;

    //LiveData
    private MutableLiveData<String> connectionErrorData;
    private MutableLiveData<String> errorMessageData;
    private List<EventResListData> items;
    private MutableLiveData<EventResListData> selectedItemData;
    private NutrientAdapter adapter;

    public NutrientViewModel(MenuRepository apiRepository, Application application) {
        super(application);
        
        this.apiRepository = apiRepository;

        this.connectionErrorData = new MutableLiveData<>();
        this.errorMessageData = new MutableLiveData<>();
        this.items = new ArrayList();

        this.selectedItemData = new MutableLiveData<>();
        this.adapter = new NutrientAdapter(this.items);
        // A click position indexes straight into items, so it must match the list the adapter is
        // showing. postValue lets the click arrive on any thread.
        adapter.getItemClicks().subscribe(position -> {
            EventResListData data = (EventResListData) getItems().get((Integer) position);
            getSelectedItem().postValue(data);
        });

        // This runs during construction and calls getState().setValue, which needs the main
        // thread, so the ViewModel has to be created there.
        loadOrigin();
    }

    public final NutrientAdapter getAdapter() {
        return this.adapter;
    }

    private final void addItem(String title, String fileName) {
        // Only the title (third argument) and the file name (fifth argument) carry data; the other
        // fields are empty strings.
        this.items.add(new EventResListData("", "", title, "", fileName));
    }

    private final void loadOrigin() {
        getState().setValue(true);
        addDisposable(apiRepository.fetchEvents().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            RSrchOrigin rSrchOrigin = (RSrchOrigin) result;
            if (rSrchOrigin != null) {
                String substring = rSrchOrigin.getStatusCode().substring(0, 1);
                String str = substring;
                int hashCode = str.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 69) {
                        if (hashCode != 73) {
                            if (hashCode == 83 && str.equals("S")) {
                                String msg = rSrchOrigin.getMsg();
                                errorMessageData.postValue(msg == null ? rSrchOrigin.getStatusCode() : msg);
                            }
                        } else if (str.equals("I")) {
                            String msg = rSrchOrigin.getMsg();
                            errorMessageData.postValue(msg == null ? rSrchOrigin.getStatusCode() : msg);
                        }
                    } else if (str.equals("E")) {
                        String msg = rSrchOrigin.getMsg();
                        Logger.logDebug("NutrientViewModel", msg == null ? rSrchOrigin.getStatusCode() : msg);
                    }
                } else if (str.equals("0")) {
                    // Clearing first stops a repeated load from appending duplicates. The entries
                    // then sit at positions 0, 1 and 2 in a fixed order: nutrition, origin,
                    // allergen.
                    items.clear();
                    String nutritionFile = rSrchOrigin.getNutritionFile();
                    // A null file name becomes an empty string, so all three rows are still added.
                    if (nutritionFile == null) {
                        nutritionFile = "";
                    }
                    addItem("영양소정보", nutritionFile);
                    String originFile = rSrchOrigin.getOriginFile();
                    if (originFile == null) {
                        originFile = "";
                    }
                    addItem("원산지정보", originFile);
                    String allergieFile = rSrchOrigin.getAllergieFile();
                    if (allergieFile == null) {
                        allergieFile = "";
                    }
                    addItem("알레르기 유발물질 정보", allergieFile);
                    // Called after all three adds so the adapter redraws once with the full list.
                    adapter.notifyDataSetChanged();
                }
            }
            getState().setValue(false);
        }, error -> {
            // Any stream error posts the fixed fail_connection text to connectionErrorData, not to
            // errorMessageData.
            connectionErrorData.postValue(getApplication().getString(R.string.fail_connection));
            getState().setValue(false);
        }));
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessageData;
    }

    public final MutableLiveData<String> getConnectionError() {
        return this.connectionErrorData;
    }

    public final MutableLiveData<EventResListData> getSelectedItem() {
        return this.selectedItemData;
    }

    public final List<EventResListData> getItems() {
        return this.items;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
