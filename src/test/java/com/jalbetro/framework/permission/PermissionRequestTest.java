/*
 * Opens the settings screen from the main screen before each test, flips a permission switch and
 * answers PermissionActivity's request by calling its onRequestPermissionsResult directly. The
 * checks read what the callbacks leave behind: the flag stored in DeviceUtils, a finishing
 * PermissionActivity, the switch state and the dialog message.
 */
package com.jalbetro.framework.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.DeviceUtils;
import com.kr.hollyscoffee.ui.main.MainActivity;
import com.kr.hollyscoffee.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/**
 * Runtime permissions as the settings screen asks for them: its permission switches go through
 * PermissionActivity, and the system's answer reaches the granted or the denied callback.
 */
public class PermissionRequestTest extends AppTest {

    private SettingActivity settings;

    @Before
    public void openSettingsFromSlideMenu() {
        permissionGuideConfirmed();
        MainActivity main = startMain();
        main.findViewById(R.id.setting_button).performClick();
        settings = followStartedActivity(main);
    }

    @Test
    public void contactSwitchAsksAndAGrantIsStored() {
        PermissionActivity asking = switchOn(R.id.sw_contact_permission);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);

        answer(asking, request, PackageManager.PERMISSION_GRANTED);

        // On a grant, PermissionActivity finishes and the granted callback stores the contact
        // flag.
        assertTrue(asking.isFinishing());
        assertTrue(DeviceUtils.getContactPermission(context()));
    }

    @Test
    public void deniedContactPermissionOffersSettingsAndCancelTurnsTheSwitchOff() {
        PermissionActivity asking = switchOn(R.id.sw_contact_permission);
        answer(asking, shadowOf(asking).getLastRequestedPermission(), PackageManager.PERMISSION_DENIED);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.contacts_permission_fail_des1), ((TextView) dialog.findViewById(R.id.con_msg)).getText().toString());
        // btn_disagree declines the offer to open settings; the switch turns back off and the flag
        // stays false.
        dialog.findViewById(R.id.btn_disagree).performClick();
        assertFalse(((CompoundButton) settings.findViewById(R.id.sw_contact_permission)).isChecked());
        assertFalse(DeviceUtils.getContactPermission(context()));
    }

    /** Asking for a permission the app already holds: no prompt, it is reported granted at once. */
    @Test
    public void alreadyGrantedPermissionIsNotAskedAgain() {
        // The permission is granted up front, so the permission check already passes and no
        // request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PermissionActivity asking = switchOn(R.id.sw_contact_permission);

        assertNull(shadowOf(asking).getLastRequestedPermission());
        assertTrue(asking.isFinishing());
        assertTrue(DeviceUtils.getContactPermission(context()));
    }

    /** One answer with a granted and a denied permission reaches both callbacks, granted first. */
    @Test
    public void partlyGrantedLocationReachesBothCallbacks() {
        PermissionActivity asking = switchOn(R.id.sw_location_permission);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);

        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();

        assertTrue(DeviceUtils.getLocationPermission(context()));
        assertEquals(settings.getString(R.string.gps_disconnect_des1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.con_msg)).getText().toString());
    }

    private PermissionActivity switchOn(int switchId) {
        settings.findViewById(switchId).performClick();
        idle();
        // Clicking the switch makes settings start PermissionActivity, which this helper returns.
        return followStartedActivity(settings);
    }

    /** The system's answer to the request, every permission the same. */
    private static void answer(PermissionActivity asking, ShadowActivity.PermissionsRequest request, int result) {
        // There is one result per requested permission, as onRequestPermissionsResult expects, so
        // the location request gets two entries.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // A grant is also recorded in the shadow application so that later permission checks
            // agree with the answer; a denial leaves the permissions as they were.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The dialogs and finish calls the callbacks queue run before the test asserts.
        idle();
    }
}
