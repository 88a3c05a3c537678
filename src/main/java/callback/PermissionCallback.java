package callback;

import java.util.ArrayList;

/**
 * Result listener of com.jalbetro.framework.permission.PermissionRequest. For one request,
 * onGranted gets the granted permissions and onDenied the denied ones; a side with none is not
 * called.
 */
public interface PermissionCallback {
    void onGranted(ArrayList<String> permissions);
    /**
     * When only some permissions are granted, both methods are called for the one request.
     */
    void onDenied(ArrayList<String> permissions);
}
