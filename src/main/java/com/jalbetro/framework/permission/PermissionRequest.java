/*
 * Builds one permission request, launches it, and forwards its outcome to a PermissionCallback.
 * The Builder collects distinct permission names, an optional rationale message and a callback.
 * build() creates the request and registers it with the dispatcher at once, and show() starts
 * PermissionActivity with these values as extras. When the activity dispatches, onResult turns the
 * outcome into onGranted and onDenied calls.
 */
package com.jalbetro.framework.permission;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import callback.PermissionCallback;

public class PermissionRequest implements PermissionResultListener
{
    private Context context = null;
    private String[] permissions = null;
    private String message = "";
    private PermissionCallback callback = null;

    /**
     * An empty list leaves the array null; the activity then finds nothing missing and dispatches
     * two empty lists, so no callback method fires.
     */
    private void setPermissions(List permissions)   {
        if(!permissions.isEmpty()) {
            this.permissions = (String[])permissions.toArray(new String[permissions.size()]);
        }
    }

    @Override
    public void onResult(PermissionResult result) {
        // Without a callback the outcome is dropped.
        if(callback == null) return;

        // A list is reported only when it is non-empty, so a mixed outcome calls onGranted and
        // then onDenied.
        if(!result.getGranted().isEmpty()) {
            callback.onGranted(result.getGranted());
        }

        if(!result.getDenied().isEmpty()) {
            callback.onDenied(result.getDenied());
        }
    }

    public void show() {
        Intent i = new Intent(context, PermissionActivity.class);
        i.putExtra("permissions", permissions);
        i.putExtra("message", message);
        // NEW_TASK lets a non-activity context start the activity; SINGLE_TOP reuses it when it is
        // already on top instead of stacking another instance.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    private PermissionRequest(Builder builder){
        context = builder.context;
        setPermissions(builder.permissions);
        message = builder.message;
        callback = builder.callback;

        // Registration happens here, not in show(), so a built request that is never shown still
        // receives the next dispatched outcome.
        PermissionDispatcherImpl.getInstance().addListener( this);

    }

    public static class  Builder    {
        private Context context = null;
        private List permissions = new ArrayList();
        private String message = "";
        private PermissionCallback callback = null;

        public Builder(Context c)   {
            context = c;
        }

        public Builder addPermission(String permission) {
            // A duplicate name is ignored, so each permission is requested once.
            if(!permissions.contains(permission)) {
                permissions.add(permission);
            }

            return this;
        }

        public PermissionRequest build()    {
            return new PermissionRequest ( this );
        }

        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
