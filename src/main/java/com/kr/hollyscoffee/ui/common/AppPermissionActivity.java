/*
 * Shows the permission notice screen; its confirm button records the confirmation through
 * DeviceUtils and opens MainActivity with the intro extra set to true.
 */
package com.kr.hollyscoffee.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.main.MainActivity;

import app.ui.BaseActivity;
import com.kr.hollyscoffee.common.DeviceUtils;

public class AppPermissionActivity extends BaseHiltActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(BaseActivity.StatusBarStyle.Light);
        setContentView(R.layout.activity_permission);
        ((Button) findViewById(R.id.confirmButton)).setOnClickListener(this::onConfirmClicked);
    }

    /**
     * The flag is saved before MainActivity is started.
     */
    private void onConfirmClicked(View view) {
        DeviceUtils.setPermissionConfirmed(getApplicationContext(), true);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("intro", true);
        startActivity(intent);
        // Finishing removes this screen from the task, so back from MainActivity does not return
        // here.
        finish();
    }
}
