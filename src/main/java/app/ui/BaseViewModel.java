package app.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import disposables.CompositeDisposable;

import disposables.Disposable;

import app.util3.Intrinsics;

public class BaseViewModel extends AndroidViewModel {

  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * getState hands out this same mutable object, so callers can set it as well as observe it.
   */
  private MutableLiveData state = new MutableLiveData();

  public BaseViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }

  /**
   * Runs once when the ViewModel is discarded; the container that addDisposable feeds is given d()
   * before base cleanup.
   */
  @Override
  protected void onCleared() {
    this.disposables.d();
    super.onCleared();
  }

  public final void addDisposable(Disposable disposable) {
    Intrinsics.checkNotNullParameter(disposable, "disposable");
    this.disposables.b(disposable);
  }

  public final MutableLiveData getState() {
    return this.state;
  }
}
