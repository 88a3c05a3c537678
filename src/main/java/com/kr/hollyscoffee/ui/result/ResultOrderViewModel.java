/*
 * Fetches one order's details and routes the outcome to three LiveData streams. fetchOrderInfo
 * sets the base loading state to true and runs the repository request on the IO scheduler, with
 * results observed on the main thread. A result code starting with "0" publishes the order, "I" or
 * "S" publishes a message, and "E" only logs it. A transport failure publishes a
 * connection-failure string. The subscription is handed to the base class through addDisposable.
 */
package com.kr.hollyscoffee.ui.result;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.ROrderInfoSearch;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.util2.Logger;
import io.reactivex.rxjava3.core.Single;
import app.repository.MenuRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ResultOrderViewModel extends BaseViewModel {

	public static final Companion companion = new Companion(null);

	private MenuRepository apiRepository;
	/**
	 * Error strings from failed requests are posted here.
	 */
	private MutableLiveData errorLiveData;
	/**
	 * Carries the server message for "I" and "S" codes, or the raw result code when the message is
	 * null.
	 */
	private MutableLiveData messageLiveData;
	/**
	 * Receives the ROrderInfoSearch response only when its result code starts with "0".
	 */
	private MutableLiveData orderInfoLiveData;

	public ResultOrderViewModel(MenuRepository apiRepository, Application application) {
		super(application);
		Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
		Intrinsics.checkNotNullParameter(application, "application");
		this.apiRepository = apiRepository;
		this.errorLiveData = new MutableLiveData();
		this.messageLiveData = new MutableLiveData();
		this.orderInfoLiveData = new MutableLiveData();
	}

	public final void fetchOrderInfo(String orderNo) {
		Intrinsics.checkNotNullParameter(orderNo, "orderNo");
		// Loading is cleared when either a response or an error arrives.
		getState().setValue(true);
		// Observing on the main thread is what allows the handlers to call setValue directly on
		// the LiveData.
		Single<ROrderInfoSearch> request = this.apiRepository.fetchOrderDetail(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		final class OnSuccess extends Lambda implements Function1 {
			public final void handle(ROrderInfoSearch rOrderInfoSearch) {
				// Loading is cleared first, so it ends even for a null response or a code that
				// matches no case.
				ResultOrderViewModel.this.getState().setValue(false);
				if (rOrderInfoSearch != null) {
					MutableLiveData messageLiveDate;
					ResultOrderViewModel resultOrderViewModel = ResultOrderViewModel.this;

					String resultCd = rOrderInfoSearch.getResultCd();
					Intrinsics.checkNotNull(resultCd);
					// The first character picks the branch; a null code fails the check on the
					// line above.
					String substring = resultCd.substring(0, 1);
					Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");

					// The first character of the result code selects the outcome
					boolean isSuccess = false;
					// A one-character string's hashCode equals its char code ("0" is 48, "E" 69,
					// "I" 73, "S" 83), and each case confirms the match with equals.
					switch (substring.hashCode()) {

						case 48:
							if (substring.equals("0")) {
								// For example, resultCd "0000" gives "0", and only this path
								// publishes the order.
								isSuccess = true;
								break;
							}
							break;

						case 69:
							if (substring.equals("E")) {
								String msg = rOrderInfoSearch.getMsg();
								// An "E" code is only logged, using the message or else the code;
								// observers see nothing but the loading state clearing.
								Logger.logDebug("ResultOrderViewModel", msg == null ? rOrderInfoSearch.getResultCd() : msg);
								break;
							}
							break;

						case 73:
							if (substring.equals("I")) {
								messageLiveDate = resultOrderViewModel.getMessageLiveData();
								String msg2 = rOrderInfoSearch.getMsg();
								if (msg2 == null) {
									msg2 = rOrderInfoSearch.getResultCd();
								}
								// For example, code "I200" with a null message posts "I200".
								messageLiveDate.postValue(msg2);
								break;
							}
							break;

						case 83:
							if (substring.equals("S")) {
								messageLiveDate = resultOrderViewModel.getMessageLiveData();
								String msg22 = rOrderInfoSearch.getMsg();
								if (msg22 == null) {
									msg22 = rOrderInfoSearch.getResultCd();
								}
								messageLiveDate.postValue(msg22);
								break;
							}
							break;
					}

					if (isSuccess) {
						resultOrderViewModel.getOrderInfoLiveData().setValue(rOrderInfoSearch);
						return;
					}
				}
			}

			OnSuccess() {
				super(1);
			}

			@Override
			public Object invoke(Object p) {
				handle((ROrderInfoSearch) p);
				return Unit.INSTANCE;
			}
		}

		final Function1 onSuccess = new OnSuccess();
		// Adapts the RxJava Consumer interface to the Function1 handler through forwardSuccess.
		Consumer successConsumer = new Consumer() {
			public void accept(Object p0) {
				forwardSuccess(onSuccess, p0);
			}
		};
		final class OnError extends Lambda implements Function1 {
			public final void handle(Throwable th) {
				// The throwable's content is not used; observers always get the same
				// fail_connection string.
				ResultOrderViewModel.this.getErrorLiveData().postValue(ResultOrderViewModel.this.getApplication().getString(R.string.fail_connection));
				ResultOrderViewModel.this.getState().setValue(false);
			}

			OnError() {
				super(1);
			}

			@Override
			public Object invoke(Object p) {
				handle((Throwable) p);
				return Unit.INSTANCE;
			}
		}

		final Function1 onError = new OnError();
		Disposable disposable = request.subscribe(successConsumer, new Consumer() {
			public void accept(Object p0) {
				forwardError(onError, p0);
			}
		});
		Intrinsics.checkNotNullExpressionValue(disposable, "fun orderInfoSearch(orde\u2026                }))\n    }");
		addDisposable(disposable);
	}

	/**
	 * Both forwarders check that the handler is not null and then pass the value through
	 * unchanged.
	 */
	private static final void forwardSuccess(Function1 function, Object p) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(p);
	}

	private static final void forwardError(Function1 function, Object p) {
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		function.invoke(p);
	}

	public final MutableLiveData getMessageLiveData() {
		return this.messageLiveData;
	}

	public final MutableLiveData getErrorLiveData() {
		return this.errorLiveData;
	}

	public final MutableLiveData getOrderInfoLiveData() {
		return this.orderInfoLiveData;
	}

	/**
	 * Has no members apart from its two constructors.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
