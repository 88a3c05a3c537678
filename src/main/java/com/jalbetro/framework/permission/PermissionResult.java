/*
 * Holds one permission outcome, the granted and denied name lists that the dispatcher hands to
 * every listener.
 */
package com.jalbetro.framework.permission;

import java.util.ArrayList;

class PermissionResult
{
    public ArrayList granted;
    public ArrayList denied;
    public boolean handled = false;


    public PermissionResult(ArrayList g, ArrayList d)	{
        granted = g;
        denied = d;
    }
    public ArrayList getDenied()
    {
        return denied;
    }

    public ArrayList getGranted()
    {
        return granted;
    }
}
