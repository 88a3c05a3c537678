/*
 * Checks MenuListViewModel wired to MenuRepository, backed either by the Retrofit service from
 * ApiServiceFactory or by a proxy ShopApi that returns one fixed answer. Requests complete
 * asynchronously, so each test polls a LiveData with waitUntil before asserting.
 */
package com.kr.hollyscoffee.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.kr.hollyscoffee.network.response.RCartCountSearch;
import com.kr.hollyscoffee.network.response.RMenuMainDisplay;
import com.kr.hollyscoffee.network.response.RlClassList;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import api.ShopApi;
import app.repository.MenuRepository;
import di.ApiServiceFactory;
import io.reactivex.rxjava3.core.Single;
import testsupport.AppTest;

/** The network layer as the component joins it: Retrofit service → repository → view model. */
public class MenuListViewModelTest extends AppTest {

    private MenuListViewModel viewModel() {
        // context() must be the Application instance for this cast to succeed.
        return new MenuListViewModel(new MenuRepository(ApiServiceFactory.create()), (Application) context());
    }

    @Test
    public void mainDisplayRequestReturnsTheStoresClasses() {
        MenuListViewModel viewModel = viewModel();
        viewModel.requestMainDisplay("S001");
        waitUntil(() -> viewModel.getDisplay().getValue() != null);

        RMenuMainDisplay display = viewModel.getDisplay().getValue();
        assertEquals("0000", display.getResultCd());
        List<String> names = new ArrayList<>();
        for (RlClassList c : display.getLClassList()) {
            names.add(c.getLClassNm());
        }
        assertEquals(List.of("커피", "음료", "푸드"), names);
    }

    @Test
    public void unknownStoreAnswerReachesErrorMessage() {
        MenuListViewModel viewModel = viewModel();
        viewModel.requestMainDisplay("S999");
        waitUntil(() -> viewModel.getErrorMessage().getValue() != null);

        // The server's own message reaches errorMessage unchanged, and display is never set.
        assertEquals("매장 정보를 찾을 수 없습니다.", viewModel.getErrorMessage().getValue());
        assertNull(viewModel.getDisplay().getValue());
    }

    /** A success code that comes without the count leaves the badge as it was and ends loading. */
    @Test
    public void cartCountAnswerWithoutCountEndsLoading() {
        // The proxy answers every ShopApi method with the same Single, so whichever call
        // requestCartCount makes receives code "0000" with a null count.
        ShopApi api = (ShopApi) Proxy.newProxyInstance(ShopApi.class.getClassLoader(), new Class<?>[]{ShopApi.class},
                (proxy, method, args) -> Single.just(new RCartCountSearch(null, "0000", null)));
        MenuListViewModel viewModel = new MenuListViewModel(new MenuRepository(api), (Application) context());
        viewModel.requestCartCount("1001");
        // A state of FALSE marks the end of loading, which is the only sign that this answer has
        // been handled.
        waitUntil(() -> Boolean.FALSE.equals(viewModel.getState().getValue()));

        // With no count in the answer, cartCount is never posted, so the badge keeps its previous
        // value.
        assertNull(viewModel.getCartCount().getValue());
    }
}
