/*
 * Base screen that slides in on create, drops transition animations on pause and finish, and tints
 * the status bar per API level. It holds one loading dialog, shown and cleared via
 * showLoadingDialog and dismissDialog, and the last connection-failure dialog, whose only button
 * ends the task and kills the process.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.kr.hollyscoffee.R;

import membership.popup.ConfirmDialog;
import membership.popup.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

  private LoadingDialog loadingDialog = null;
  /** 네트워크 지연등의 오류 팝업 */
  private ConfirmDialog errorDialog = null;

  @Override
  public void finish() {
    // Zero resources are set before super.finish() so the closing screen leaves without an
    // animation.
    overridePendingTransition(0, 0);
    super.finish();
  }

  public void dismissDialog() {
    try {
      // The reference is cleared only after a showing dialog is dismissed; one that already
      // stopped showing stays referenced until showLoadingDialog replaces it.
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.dismiss();
        loadingDialog = null;
      }
    } catch (Exception e) {
      e.fillInStackTrace();
    }
  }

  // 연결 실패 팝업을 표시하고, 확인 시 앱을 종료한다
  public void showConnectionFailure() {
      ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
      builder.setButtonType(ConfirmDialog.ButtonType.ONE_BUTTON);
      builder.setTitle(null);
      builder.setMessage(getString(R.string.fail_connection));
      builder.setCancelable2(false);
      builder.setOkText(getString(R.string.app_finish));
      builder.setOkListener(this::exitApp);
      // The builder is filled on the calling thread, but building and showing happen on the UI
      // thread, so callers off the main thread can use this.
      runOnUiThread(() -> showDialog(builder));
  }
  private void exitApp(View view) {
    BaseActivity.this.moveTaskToBack(true);
    BaseActivity.this.finishAndRemoveTask();
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  private void showDialog(ConfirmDialog.Builder builder) {
      errorDialog = builder.build(this);
      errorDialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 화면 전환 애니메이션
    overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
  }

  @Override
  protected void onPause() {
    super.onPause();
    overridePendingTransition(0, 0);
  }

  public enum StatusBarStyle {
    Light,
    Dark
  }

  /**
   * 상태바 색상과 아이콘 스타일을 설정한다.
   *
   * @param style 적용할 상태바 스타일
   */
  public void setStatusBarStyle(StatusBarStyle style) {
    // On API 21 the bar is forced black whatever the style, as the light-icon flag needs API 23;
    // API 22 gets no change.
    if (Build.VERSION.SDK_INT == 21) {
      getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.rgb_000000));
    }
    if (Build.VERSION.SDK_INT >= 23) {
      Window window = getWindow();
      // Starting from the current flags keeps other system UI bits; only the light-status-bar bit
      // is toggled.
      int flags = window.getDecorView().getSystemUiVisibility();
      if (style == StatusBarStyle.Light) {
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.rgb_ffffff));
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      } else if (style == StatusBarStyle.Dark) {
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.rgb_b50e1a));
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      }
      window.getDecorView().setSystemUiVisibility(flags);
    }
  }

  /** loadingDialog를 표시해준다 */
  public void showLoadingDialog() {
    try {
      // Skipped while a dialog is showing or the activity is finishing, so repeated calls show one
      // dialog.
      if ((loadingDialog == null || !loadingDialog.isShowing()) && !isFinishing()) {
        loadingDialog = LoadingDialog.showLoading(this);
      }
    } catch (Exception e) {
      e.fillInStackTrace();
    }
  }

  public Activity getActivity() {
    return this;
  }
}
