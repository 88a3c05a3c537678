/*
 * Process-wide singleton that keeps the result listeners and pushes each permission outcome to all
 * of them. PermissionRequest registers itself at build time, and PermissionActivity dispatches and
 * clears the list in the completion callback, so a listener usually sees one result.
 */
package com.jalbetro.framework.permission;

import java.util.ArrayList;
import java.util.Iterator;

class PermissionDispatcherImpl implements PermissionDispatcher
{
    private  final String TAG = PermissionDispatcherImpl.class.getSimpleName();
    /**
     * Volatile together with the double-checked lock in getInstance, so racing threads still
     * create a single instance.
     */
    private static volatile PermissionDispatcherImpl instance;

    private ArrayList listeners = null;

    private PermissionDispatcherImpl() {
        listeners = new ArrayList();
    }

    public static PermissionDispatcher getInstance() {
        if (instance == null) {
            synchronized (PermissionDispatcherImpl.class) {
                if (instance == null) {
                    instance = new PermissionDispatcherImpl();
                }
            }
        }

        return instance;
    }

    @Override
    public void addListener(PermissionResultListener callback)  {
        try {
            listeners.add(callback);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listeners run in registration order under the list's lock, and the completion callback runs
     * last inside that lock, so a clear() there empties the list before another dispatch can
     * iterate it.
     */
    public void dispatch(PermissionResult result, CompletionCallback completionCallback) {
        synchronized (listeners) {
            Iterator iter = listeners.iterator();

            while (iter.hasNext()){
                PermissionResultListener cb = (PermissionResultListener) iter.next();
                cb.onResult(result);
            }

            if(completionCallback != null) {
                completionCallback.onComplete();
            }
        }
    }

    public void clear() {
        listeners.clear();
    }

    public interface CompletionCallback {
        void onComplete();
    }
}
