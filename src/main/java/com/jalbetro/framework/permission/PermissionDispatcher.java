/*
 * Contract for registering listeners, broadcasting outcomes, and dropping listeners.
 */
package com.jalbetro.framework.permission;

interface PermissionDispatcher
{
    void addListener(PermissionResultListener listener);
    void dispatch(PermissionResult result, PermissionDispatcherImpl.CompletionCallback callback);
    void clear();
}
