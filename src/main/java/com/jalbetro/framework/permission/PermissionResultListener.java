/*
 * Receives each dispatched granted/denied permission outcome from the dispatcher.
 */
package com.jalbetro.framework.permission;

interface PermissionResultListener {
    void onResult(PermissionResult result);
}
