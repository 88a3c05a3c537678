/*
 * ViewModel base that gathers Rx subscriptions in one container disposed when the ViewModel is
 * cleared, and exposes a state LiveData for observers.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewModel extends AndroidViewModel {

  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Untyped and starts with no value; getState returns this same instance, so callers set or post
   * to it directly.
   */
  private MutableLiveData state = new MutableLiveData();

  public BaseViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }

  /**
   * Runs once when the ViewModel is discarded; the container that addDisposable feeds is given dispose()
   * before base cleanup.
   */
  @Override
  protected void onCleared() {
    this.disposables.dispose();
    super.onCleared();
  }

  public final void addDisposable(Disposable disposable) {
    Intrinsics.checkNotNullParameter(disposable, "disposable");
    // A subscription added after onCleared has disposed the container is disposed at once instead
    // of kept.
    this.disposables.add(disposable);
  }

  public final MutableLiveData getState() {
    return this.state;
  }
}
