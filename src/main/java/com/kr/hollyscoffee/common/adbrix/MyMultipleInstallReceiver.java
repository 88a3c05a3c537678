/*
 * Receives a broadcast and hands the same context and intent to a new a_2 instance, created on
 * every delivery.
 */
package com.kr.hollyscoffee.common.adbrix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import t8.a_2;

public class MyMultipleInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        a_2 abxInstall = new a_2();
        abxInstall.onReceive(context, intent);
    }
}
