/*
 * Runs the settings screen, where each switch change goes through onCheckedChanged and either
 * stores a flag with DeviceUtils, asks for a runtime permission through PermissionRequest, or
 * starts the push-consent flow. At creation, loadSettings posts the stored values into
 * SettingViewModel, whose LiveData the layout binds. bindObservers then attaches the switch
 * listener and reacts to view-model events. Advertising consent runs registerBelnoVex, then
 * showPromotionDialog, then requestNotificationPermission, then setBelnoVexEnabled, whose server
 * callback stores four push flags. Returning from system settings goes through settingsLauncher,
 * and login, logout and clause results leave by setResult and finish.
 */
package com.kr.hollyscoffee.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity.StatusBarStyle;

import com.jalbetro.framework.permission.PermissionRequest;
import com.kr.hollyscoffee.R;

import app.databinding.SettingBinding;

import app.util2.Logger;

import callback.PermissionCallback;

import membership.popup.ConfirmDialog;
import membership.popup.ConfirmDialog.ButtonType;

import push.PushManager;

import com.kr.hollyscoffee.common.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SettingActivity extends SettingBaseActivity implements CompoundButton.OnCheckedChangeListener {
    private final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Put in every result intent this screen sets (onLoginLogoutClick and finishWithClause) as the
     * KEY_INTENT_NAME extra, so the caller can tell which screen answered.
     */
    private final int requestCode = 102;    // 요청코드

    private SettingViewModel viewModel;
    private SettingBinding binding;
    /**
     * Created in loadSettings during onCreate; registerBelnoVex and setBelnoVexEnabled dereference
     * it, so they depend on onCreate having run first.
     */
    private PushManager pushManager = null;

    /**
     * True while a showResultDialog dialog is open; only that dialog's OK listener sets it back to
     * false.
     */
    private boolean resultDialogShowing = false;

    /**
     * One listener serves all six switches and dispatches on the view id. Any setChecked call made
     * below runs this method again for the same switch with the new state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Logger.logInfo("onCheckedChanged : ", String.valueOf(isChecked));

        switch (buttonView.getId()) {
            case R.id.sw_auto_login :
                // Auto login needs a member session. When logged in, the state goes to both
                // view-model fields and both stored DeviceUtils flags, so the screen and storage
                // hold the same value.
                if (checkLoggedIn()) {
                    viewModel.getAutoLoginEnabled().postValue(isChecked);
                    viewModel.getAutoLoginSetting().postValue(isChecked);
                    DeviceUtils.setAutoLogin(getActivity(), isChecked);
                    DeviceUtils.setAutoLoginCheck(getActivity(), isChecked);
                } else {
                    ((CompoundButton) findViewById(R.id.sw_auto_login)).setChecked(false);
                }
                break;
            case R.id.sw_contact_permission :
                if (isChecked) {
                    // Runtime permissions exist from API 23 (M); on older devices the switch stays
                    // on and nothing is stored here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Perform the permissions activity
                        new PermissionRequest.Builder(getActivity())
                                .addPermission("android.permission.READ_CONTACTS")
                                .setMessage("")
                                .setCallback(new PermissionCallback() {
                                    @Override
                                    public void onGranted(ArrayList permissions) {
                                        // The stored flag becomes true only after the system
                                        // reports the permission as granted.
                                        DeviceUtils.setContactPermission(getActivity(), true);
                                    }

                                    @Override
                                    public void onDenied(ArrayList permissions) {
                                        // On denial a two-button dialog offers either turning the
                                        // switch back off or opening this app's system settings
                                        // page; the stored flag is left alone until one is picked.
                                        new ConfirmDialog.Builder()
                                                .setButtonType(ButtonType.TWO_BUTTON)
                                                .setTitle(getActivity().getString(R.string.notification))
                                                .setMessage(getString(R.string.contacts_permission_fail_des1))
                                                .setCancelable2(false)
                                                .setAgreeText(getActivity().getString(R.string.setting))
                                                .setDisagreeText(getActivity().getString(R.string.cancel))
                                                .setDisagreeListener(v -> {
                                                    // Cancel stores false and unchecks the switch, which
                                                    // runs onCheckedChanged again with isChecked false
                                                    // and stores false once more.
                                                    DeviceUtils.setContactPermission(getActivity(), false);
                                                    ((CompoundButton) findViewById(R.id.sw_contact_permission)).setChecked(false);
                                                })
                                                .setAgreeListener(v -> {
                                                    // 연락처 권한 접근이 거부가 되었다. -> 설정으로 이동한다.
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    // The package: URI makes
                                                    // ACTION_APPLICATION_DETAILS_SETTINGS open this
                                                    // app's own page. The outcome returns through
                                                    // settingsLauncher, where the permission is read
                                                    // again.
                                                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                                    intent.setData(uri);
                                                    // Launched through the activity-result launcher, not
                                                    // startActivity, so that refreshPermissionStatus
                                                    // runs when the user comes back.
                                                    settingsLauncher.launch(intent);
                                                })
                                                .build(SettingActivity.this).show();
                                    }
                                })
                                .build()
                                .show();
                    }
                } else {
                    // Turning the switch off only clears the stored flag; this code does not
                    // revoke a system permission that was already granted.
                    DeviceUtils.setContactPermission(getActivity(), false);
                }

                break;
            case R.id.sw_picture_permission :
                if (isChecked) {
                    // From API 30 the flag is stored as on with no WRITE_EXTERNAL_STORAGE request;
                    // from API 23 to 29 the request and denial dialog run as for contacts.
                    if (Build.VERSION.SDK_INT >= 30) {  // 안드로이드 11
                        DeviceUtils.setStoragePermission(getActivity(), true);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        new PermissionRequest.Builder(getActivity())
                                .addPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                                .setMessage("")
                                .setCallback(new PermissionCallback() {
                                    @Override
                                    public void onGranted(ArrayList permissions) {
                                        DeviceUtils.setStoragePermission(getActivity(), true);
                                    }

                                    @Override
                                    public void onDenied(ArrayList permissions) {
                                        new ConfirmDialog.Builder()
                                                .setButtonType(ButtonType.TWO_BUTTON)
                                                .setTitle(getActivity().getString(R.string.notification))
                                                .setMessage(getString(R.string.picture_permission_fail_des1))
                                                .setCancelable2(false)
                                                .setAgreeText(getActivity().getString(R.string.setting))
                                                .setDisagreeText(getActivity().getString(R.string.cancel))
                                                .setDisagreeListener(v -> {
                                                    DeviceUtils.setStoragePermission(getActivity(), false);
                                                    ((CompoundButton) findViewById(R.id.sw_picture_permission)).setChecked(false);
                                                })
                                                .setAgreeListener(v -> {
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                                    intent.setData(uri);
                                                    settingsLauncher.launch(intent);
                                                })
                                                .build(SettingActivity.this).show();
                                    }
                                })
                                .build()
                                .show();
                    }
                } else {
                    // As with the other permission switches, off only clears the stored flag.
                    DeviceUtils.setStoragePermission(getActivity(), false);
                }
                break;
            case R.id.sw_location_permission :
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Fine and coarse location are requested together, and one onGranted or
                        // onDenied callback decides the single stored location flag.
                        new PermissionRequest.Builder(getActivity())
                                .addPermission("android.permission.ACCESS_FINE_LOCATION")
                                .addPermission("android.permission.ACCESS_COARSE_LOCATION")
                                .setMessage("")
                                .setCallback(new PermissionCallback() {
                                    @Override
                                    public void onGranted(ArrayList permissions) {
                                        DeviceUtils.setLocationPermission(getActivity(), true);
                                    }

                                    @Override
                                    public void onDenied(ArrayList permissions) {
                                        new ConfirmDialog.Builder()
                                                .setButtonType(ButtonType.TWO_BUTTON)
                                                .setTitle(getActivity().getString(R.string.notification))
                                                .setMessage(getString(R.string.gps_disconnect_des1))
                                                .setCancelable2(false)
                                                .setAgreeText(getActivity().getString(R.string.setting))
                                                .setDisagreeText(getActivity().getString(R.string.cancel))
                                                .setDisagreeListener(v -> {
                                                    DeviceUtils.setLocationPermission(getActivity(), false);
                                                    ((CompoundButton) findViewById(R.id.sw_location_permission)).setChecked(false);
                                                })
                                                .setAgreeListener(v -> {
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                                                    intent.setData(uri);
                                                    settingsLauncher.launch(intent);
                                                })
                                                .build(SettingActivity.this).show();
                                    }
                                })
                                .build()
                                .show();
                    }
                } else {
                    DeviceUtils.setLocationPermission(getActivity(), false);
                }

                break;
            case R.id.sw_membership_barcode :
                // The barcode preference is stored only for a logged-in member; otherwise
                // checkLoggedIn shows its dialog and the switch is reset.
                if (checkLoggedIn()) {
                    DeviceUtils.setMembershipBarcode(this, isChecked);
                } else {
                    ((CompoundButton) findViewById(R.id.sw_membership_barcode)).setChecked(false);
                }
                break;
            case R.id.sw_push_notification: // 핑거 푸시 광고성 푸시 설정
                if (checkLoggedIn()) {
                    if (isChecked) {
                        // Registration starts only when none of the four advertising flags is on.
                        // Example: if getPromotion returns true, turning the switch on sends
                        // nothing and registerBelnoVex is skipped.
                        if (!DeviceUtils.getCrownOrder(this)  && !DeviceUtils.getMembershipCouponFlag(this)
                                && !DeviceUtils.isSmsPush(this) && !DeviceUtils.getPromotion(this)) {
                            registerBelnoVex();
                        }
                    } else {
                        // Turning the switch off goes straight to the server update, with no
                        // consent dialog.
                        setBelnoVexEnabled(false);
                    }
                } else {
                    ((CompoundButton) findViewById(R.id.sw_push_notification)).setChecked(false);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(StatusBarStyle.Light);    // 해당액티비티 라이트모드 고정
        // The view model must exist before the binding receives it and before loadSettings posts
        // values into it.
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // The lifecycle owner lets the layout's LiveData bindings refresh the views; bindObservers
        // reads it back as the owner for its own observers.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        // loadSettings runs before bindObservers. LiveData gives an observer its latest value when
        // it starts observing, so values set here still reach the observers and bindings.
        loadSettings();   // 저장된 설정값 불러오고 UI 초기화
        bindObservers();   // 옵저버 바인딩
    }

    private void loadSettings() {
        // One PushManager per onCreate; the registration and advertising-consent callbacks all go
        // through this instance.
        pushManager = new PushManager();

        // An app id of 0 is treated as absent, so no badge call is made.
        if (DeviceUtils.getAppId(this) != 0) {
            pushManager.setPushBadge(this, String.valueOf(DeviceUtils.getAppId(this)), "", null);
        }

        // 회원 정보 있을 때
        if (DeviceUtils.isLoggedIn(this)) {
            // 각 멤버변수는 앱 설정값과 달리 로그아웃 시 초기화
            viewModel.getGpsAgreePush().postValue(DeviceUtils.getGpsAgree(this));
            // The auto-login switch shows the value it stores (DeviceUtils.setAutoLogin).
            viewModel.getAutoLoginEnabled().postValue(DeviceUtils.getAutoLogin(this));
            viewModel.getLocationPermission().postValue(DeviceUtils.getMembershipCouponFlag(this));
            viewModel.getCouponEndPush().postValue(DeviceUtils.getCouponEnd(this, false));
            viewModel.getPromotionPush().postValue(DeviceUtils.getPromotion(this));
            viewModel.getCrownOrderPush().postValue(DeviceUtils.getCrownOrder(this));
            viewModel.getMembershipBarcodePush().postValue(DeviceUtils.getMembershipBarcode(this, true));

            String userId = DeviceUtils.getUserId(this);
            viewModel.getNickname().setValue(userId);
            viewModel.isVersionSupported(userId);
        }
        // Permission switches are loaded whether or not a member is logged in.
        loadPermissionStates();

        // updateLoginState uses setValue, which applies at once, while the postValue calls above
        // are applied later on the main thread. The three permission fields therefore end up
        // holding the stored values posted by loadPermissionStates, even when updateLoginState
        // clears them.
        String currentVersion = DeviceUtils.getLoginToken(this);
        viewModel.updateLoginState(currentVersion);
    }

    private void loadPermissionStates() {
        viewModel.getContactPermission().postValue(DeviceUtils.getContactPermission(this));     // 연락처 권한
        viewModel.getLocationPermission().postValue(DeviceUtils.getLocationPermission(this));    // gps 권한
        viewModel.getStoragePermission().postValue(DeviceUtils.getStoragePermission(this));
    }

    /**
     * Shows a one-button not-logged-in dialog and returns false when no member is logged in;
     * otherwise it returns true with no UI. Callers respond to false by unchecking their switch.
     */
    private boolean checkLoggedIn(){
        if (!DeviceUtils.isLoggedIn(this)) {
            new ConfirmDialog.Builder()
                    .setButtonType(ButtonType.ONE_BUTTON)
                    .setTitle(getResources().getString(R.string.notification))
                    .setMessage(getResources().getString(R.string.not_login))
                    .setCancelable2(false)
                    .setOkText(getResources().getString(R.string.ok))
                    .build(this).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Formats the current moment in the default locale with a year, month and day pattern, for use
     * under result messages.
     */
    private String currentDateText() {
        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault());
        return sdf.format(currentDate);
    }

    private void showResultDialog(String title, String message) {
        // Guards against stacked dialogs. setBelnoVexEnabled can finish several times in a row,
        // and only the first result is shown until OK is pressed.
        if (resultDialogShowing) return;
        resultDialogShowing = true;

        // The result message gets the current date on its own line, in parentheses.
        String msg = message + "\n(" + currentDateText() + ")";

        new ConfirmDialog.Builder()
                .setButtonType(ButtonType.ONE_BUTTON)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable2(false)
                .setOkText(getActivity().getString(R.string.ok))
                .setOkListener(v -> resultDialogShowing = false)
                .build(this).show();
    }

    /**
     * On server success, all four advertising preferences are set to the same value and each one
     * is sent with updatePushSetting. On error, nothing is stored, the switch returns to its
     * previous position and the message is shown.
     */
    public void setBelnoVexEnabled(boolean enabled) {
        Logger.logInfo("FINGER PUSH ADVERTISING ENABLED : ", String.valueOf(enabled));

        // enabled is captured by both callbacks; the server reply, not the switch position,
        // decides what gets stored.
        pushManager.updateBelnoVex(this, enabled, new PushManager.PushCallback() {
            @Override
            public void onSuccess() {
                if (!enabled) { // 핑거 푸시 비동의
                    // 광고성 푸시 비동의
                    DeviceUtils.setMembershipCoupon(SettingActivity.this, false);
                    DeviceUtils.setCouponEnd(SettingActivity.this, false);
                    DeviceUtils.setPromotion(SettingActivity.this, false);
                    DeviceUtils.setCrownOrder(SettingActivity.this, false);
                    // Each of the four values is sent as its own request through
                    // updatePushSetting, after the local flags are already stored.
                    updatePushSetting("membershipCoupon", false);
                    updatePushSetting("couponEnd", false);
                    updatePushSetting("crownOrder", false);
                    updatePushSetting("promotion", false);

                    showResultDialog(
                            getResources().getString(R.string.push_result_title),
                            getResources().getString(R.string.push_result_disagree_msg)
                    );
                } else {
                    DeviceUtils.setMembershipCoupon(SettingActivity.this, true);
                    DeviceUtils.setCouponEnd(SettingActivity.this, true);
                    DeviceUtils.setPromotion(SettingActivity.this, true);
                    DeviceUtils.setCrownOrder(SettingActivity.this, true);
                    updatePushSetting("membershipCoupon", true);
                    updatePushSetting("couponEnd", true);
                    updatePushSetting("crownOrder", true);
                    updatePushSetting("promotion", true);

                    showResultDialog(
                            getResources().getString(R.string.push_result_title),
                            getResources().getString(R.string.push_result_agree_msg)
                    );
                }
            }

            @Override
            public void onError(String msg) {
                Logger.logInfo("finger_ad", msg);
                CompoundButton pushSwitch = findViewById(R.id.sw_push_notification);
                // The listener is detached while the switch is moved back; otherwise setChecked
                // would call onCheckedChanged and start another server update or registration.
                // Example: a failed request with enabled false puts the switch back on without
                // sending anything.
                pushSwitch.setOnCheckedChangeListener(null);
                pushSwitch.setChecked(!enabled);
                pushSwitch.setOnCheckedChangeListener(SettingActivity.this);
                showToast(msg);
            }
        });
    }

    /**
     * 푸시 설정값 API 전송
     * @param pushType : 푸시(push)값 (membershipCoupon, couponEnd, crownOrder, promotion)
     */
    public void updatePushSetting(String pushType, boolean isChecked){

        String loginToken = DeviceUtils.getLoginToken(this);
        // With no login token, the value is kept only in the view model and the not-logged-in
        // dialog is shown. setBelnoVexEnabled calls this four times, so up to four dialogs can
        // stack.
        if (loginToken != null && !loginToken.isEmpty()) {
            // The reply comes back through view-model LiveData. Success updates the matching push
            // field, and failure posts to errorMessage, which bindObservers shows as a toast.
            viewModel.requestPushSetting(DeviceUtils.getAppId(this), pushType, isChecked);
        } else {
            viewModel.updatePushState(pushType, isChecked);
            // 로그인이 안되어 있을 때 로그인 이후 사용하세요. 팝업창
            new ConfirmDialog.Builder()
                    .setButtonType(ButtonType.ONE_BUTTON)
                    .setTitle(getResources().getString(R.string.notification))
                    .setMessage(getResources().getString(R.string.not_login))
                    .setCancelable2(false)
                    .setOkText(getResources().getString(R.string.ok))
                    .build(this).show();
        }
    }

    /**
     * Every switch shares this activity as its OnCheckedChangeListener, so onCheckedChanged must
     * handle each id registered here.
     */
    private void bindObservers() {
        ((CompoundButton) findViewById(R.id.sw_auto_login)).setOnCheckedChangeListener(this);
        ((CompoundButton) findViewById(R.id.sw_contact_permission)).setOnCheckedChangeListener(this);
        ((CompoundButton) findViewById(R.id.sw_location_permission)).setOnCheckedChangeListener(this);
        ((CompoundButton) findViewById(R.id.sw_picture_permission)).setOnCheckedChangeListener(this);
        ((CompoundButton) findViewById(R.id.sw_push_notification)).setOnCheckedChangeListener(this);
        ((CompoundButton) findViewById(R.id.sw_membership_barcode)).setOnCheckedChangeListener(this);

        binding.prevView.setOnClickListener(this::onBackClick);

        // Observers are scoped to the binding's lifecycle owner, which is this activity. The view
        // model's LiveData is untyped, so each value arrives as Object and is cast.
        viewModel.getErrorMessage().observe(binding.getLifecycleOwner(), value -> showToast((String) value));
        viewModel.getHasUserId().observe(binding.getLifecycleOwner(), value -> updateLoginButton((Boolean) value));
        // A state of true shows the loading dialog, and false dismisses it.
        viewModel.getState().observe(binding.getLifecycleOwner(), value -> handleAutoLogin((Boolean) value));
        viewModel.getClauseFlag().observe(binding.getLifecycleOwner(), value -> finishWithClause((String) value));
        viewModel.getAlertShown().observe(binding.getLifecycleOwner(), value -> openMarketForUpdate((Boolean) value));
        // Every gpsAgreePush value, including the one posted by loadSettings, is written back
        // through DeviceUtils.setAdAgree.
        viewModel.getGpsAgreePush().observe(binding.getLifecycleOwner(), value -> saveAdSetting((Boolean) value));
    }

    // 로그인/아웃 버튼 텍스트 변경
    public void updateLoginButton(boolean isLoggedIn) {
        // tvNewVersion shows the logout label for a logged-in member and the login label
        // otherwise.
        if (isLoggedIn) {
            binding.tvNewVersion.setText(R.string.login_out);
        } else {
            binding.tvNewVersion.setText(R.string.login);
        }
        // Re-set on each update, but it always routes to onLoginLogoutClick.
        binding.loginView.setOnClickListener(this::onLoginLogoutClick);
    }

    private void handleAutoLogin(Boolean isAutoLoginEnabled) {
        if (isAutoLoginEnabled) {
            showLoadingDialog();
        } else {
            dismissDialog();
        }
    }

    // 광고성 푸시 광고성
    public void showPromotionDialog() {
        // Agree leads to requestNotificationPermission, and disagree sends
        // setBelnoVexEnabled(false) to withdraw consent.
        new ConfirmDialog.Builder()
                .setButtonType(ButtonType.TWO_BUTTON)
                .setTitle(getActivity().getString(R.string.push_promotion_noti))
                .setMessage(getString(R.string.push_promotion_agree))
                .setCancelable2(false)
                .setAgreeText(getActivity().getString(R.string.agree))
                .setDisagreeText(getActivity().getString(R.string.disagree))
                .setDisagreeListener(this::onPromotionDisagree)
                .setAgreeListener(this::requestNotificationPermission)
                .build(this).show();
    }

    // 로그아웃 or 로그인
    private void onLoginLogoutClick(View v) {
        // The caller receives RESULT_OK with the request code plus a login flag when no token is
        // stored, or a logout flag when one is. The login or logout itself is left to the caller.
        String loginToken = DeviceUtils.getLoginToken(getActivity());
        Intent intent = new Intent();
        intent.putExtra("KEY_INTENT_NAME", requestCode);

        if (loginToken == null || loginToken.isEmpty()) {
            intent.putExtra("login", true);
        } else {
            intent.putExtra("logout", true);
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onPromotionDisagree(View v) {
        setBelnoVexEnabled(false);
    }

    private void requestNotificationPermission(View v) {
        // From API 33 (TIRAMISU) the notification permission decides consent: granted sends true
        // and denied sends false. Older versions have no runtime notification permission and send
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            new PermissionRequest.Builder(this)
                    .addPermission("android.permission.POST_NOTIFICATIONS")
                    .setMessage("")
                    .setCallback(new PermissionCallback() {
                        @Override
                        public void onGranted(ArrayList permissions) {
                            setBelnoVexEnabled(true);
                        }

                        @Override
                        public void onDenied(ArrayList permissions) {
                            setBelnoVexEnabled(false);
                        }
                    })
                    .build()
                    .show();
        } else {
            setBelnoVexEnabled(true);
        }
    }

    // 구글 마켓으로 이동
    private void openMarketForUpdate(Boolean isRecentVersion) {
        // true opens this package's store page; the try block absorbs the case where no app
        // handles the market: URI. alertShown is then posted false, so the observer runs once more
        // with false and does nothing.
        if (isRecentVersion) {
            try {
                String strAppMarket = "market://details?id=" + this.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strAppMarket));
                this.startActivity(intent);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            viewModel.getAlertShown().postValue(false);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // 광고성 푸시 설정값 저장
    private void saveAdSetting(Boolean agreed) {
        DeviceUtils.setAdAgree(this, agreed);
    }

    // 약관 플래그를 결과로 담아 설정 화면을 종료
    private void finishWithClause(String clauseFlag) {
        // A null or empty flag is ignored. The flag is reset to empty first, so the next delivery
        // of this LiveData fails the check above.
        if (clauseFlag != null && !clauseFlag.isEmpty()) {
            viewModel.getClauseFlag().postValue("");
            Intent intent = new Intent();
            intent.putExtra("KEY_INTENT_NAME", requestCode);
            intent.putExtra("clauseFlag", clauseFlag);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    // 핑거푸시 등록 성공/실패 콜백
    public void registerBelnoVex() {
        // On successful registration the promotion consent dialog opens. On failure only a log
        // line is written, and the switch stays where the user left it.
        pushManager.registerBelnoVex(this, new PushManager.PushCallback() {
            @Override
            public void onSuccess() {
                Logger.logWarning(TAG, "FINGER PUSH REGISTER SUCCESS");
                showPromotionDialog();
            }
            @Override
            public void onError(String msg) {
                Logger.logDebug(TAG, "FINGER PUSH REGISTER FAIL");
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Registered as a field initializer so that registration happens during construction, before
     * the activity is started, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> refreshPermissionStatus(result)
    );

    /**
     * Reads the system grant state of the three permissions, stores each with DeviceUtils and
     * posts it to the view model, so the switches match whatever the user changed in system
     * settings. Location is judged by ACCESS_FINE_LOCATION alone.
     */
    private void refreshPermissionStatus(ActivityResult result) {
        // 설정 화면에서 돌아오면 취소 코드로 전달된다.
        if(result.getResultCode() == Activity.RESULT_CANCELED){
            // 권한 허용 여부를 확인한다.
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                // 연락처 권한 사용 처리
                DeviceUtils.setContactPermission(this, true);
                viewModel.getContactPermission().postValue(true);
            } else {
                // 연락처 권한 사용 불가 처리
                DeviceUtils.setContactPermission(this, false);
                viewModel.getContactPermission().postValue(false);
            }

            if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // 위치 권한 사용 처리
                DeviceUtils.setLocationPermission(this, true);
                viewModel.getLocationPermission().postValue(true);
            } else {
                // 위치 권한 사용 불가 처리
                DeviceUtils.setLocationPermission(this, false);
                viewModel.getLocationPermission().postValue(false);
            }

            if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 저장소 권한 사용 처리
                DeviceUtils.setStoragePermission(this, true);
                viewModel.getStoragePermission().postValue(true);
            } else {
                // 저장소 권한 사용 불가 처리
                DeviceUtils.setStoragePermission(this, false);
                viewModel.getStoragePermission().postValue(false);
            }
        }
    }
}
