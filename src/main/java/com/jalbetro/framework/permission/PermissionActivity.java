/*
 * Helper activity that carries out one runtime permission request and reports the outcome through
 * the dispatcher singleton. onCreate reads the "permissions" and "message" extras and calls
 * requestMissingPermissions. That method either reports everything as granted at once when nothing
 * is missing, or asks the system, showing the message in a dialog first when a rationale is due.
 * onRequestPermissionsResult splits the system answer into granted and denied lists and dispatches
 * them. Both reporting paths clear the dispatcher's listeners after delivery and finish with no
 * transition animation.
 */
package com.jalbetro.framework.permission;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Iterator;

public class PermissionActivity extends AppCompatActivity
{

    /**
     * Null when the extra is absent, which counts as nothing requested and is reported as two
     * empty lists.
     */
    private String[] requestedPermissions = null;
    private String message = "";

    private boolean showRationale = false;

    private void requestMissingPermissions() {

        // Holds only the requested names not yet granted; it is converted to String[] for the
        // system request.
        final ArrayList missing = new ArrayList();

        if(requestedPermissions != null) {
            for (String permission : requestedPermissions) {
                if ( androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }


        if(!missing.isEmpty()) {
            
            // A null or empty message skips the rationale check and opens the system prompt
            // straight away.
            if(message == null || message.isEmpty()) {
                ActivityCompat.requestPermissions(this, (String[]) missing.toArray(new String[missing.size()]), 0x01);
            }
            else {
                // Stops at the first missing permission that needs a rationale; for missing [A, B]
                // with false for A and true for B, the dialog is shown.
                for(Iterator iterator = missing.iterator(); iterator.hasNext();) {
                    showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, (String)iterator.next());

                    if(showRationale) break;

                }

                if(showRationale) {
                    // Not cancelable and with only an OK button, so the user can continue only
                    // through OK, which issues the same request.
                    new AlertDialog.Builder(this)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(PermissionActivity.this, (String[]) missing.toArray(new String[missing.size()]), 0x01);
                                }
                            })
                            .show();
                }
                else {
                    ActivityCompat.requestPermissions(this, (String[]) missing.toArray(new String[missing.size()]), 0x01);
                }
            }
        }
        else {
            // Nothing is missing, so the empty list is refilled with every requested name;
            // listeners get them all as granted and an empty denied list.
            if(requestedPermissions != null) {
                for ( String permission : requestedPermissions) {
                    missing.add(permission);
                }
            }

            PermissionDispatcherImpl.getInstance().dispatch(new PermissionResult(missing, new ArrayList<>()),
                    new PermissionDispatcherImpl.CompletionCallback(){
                        public void onComplete(){
                            PermissionDispatcherImpl.getInstance().clear();
                        }
                    });

            // The system prompt never opens on this path, so onRequestPermissionsResult is not
            // called.
            finish();
            overridePendingTransition(0,0);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity's window receives no touch events.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // A fully transparent status bar color, drawn by this window because of the system-bar
        // flag above.
        window.setStatusBarColor(Color.parseColor("#00000000"));

        requestedPermissions = getIntent().getStringArrayExtra("permissions");
        message =  getIntent().getStringExtra("message");

        requestMissingPermissions();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        final ArrayList granted = new ArrayList();
        final ArrayList denied = new ArrayList();

        // Pairs each name with its result by index; when the request is interrupted both arrays
        // can be empty, so both lists stay empty and PermissionRequest calls no callback.
        for(int i = 0 ; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }

            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                denied.add(permission);
            }
        }

        // Every registered listener gets this outcome, then the completion callback clears them
        // all.
        PermissionDispatcherImpl.getInstance().dispatch(new PermissionResult(granted, denied),
                new PermissionDispatcherImpl.CompletionCallback(){
                    public void onComplete(){
                        PermissionDispatcherImpl.getInstance().clear();
                    }
                });

        finish();
        overridePendingTransition(0,0);
    }
}
