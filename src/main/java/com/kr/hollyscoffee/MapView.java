package com.kr.hollyscoffee;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.PopupBaseBinding;
import app.ui.BaseActivity;

/**
 * One store's location, opened from the pick-up store list with KEY_STORE_NAME, KEY_ROAD_ADDR,
 * KEY_ADDR_LAT and KEY_ADDR_LON. No map SDK is part of the app, so the map area is a plain view
 * that shows the store's coordinates.
 */
public class MapView extends BaseActivity {

    private PopupBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_view);

        // Missing extras read as null. The texts then stay empty, and the position line shows the
        // text "null".
        String storeName = getIntent().getStringExtra("KEY_STORE_NAME");
        String roadAddress = getIntent().getStringExtra("KEY_ROAD_ADDR");
        String lat = getIntent().getStringExtra("KEY_ADDR_LAT");
        String lon = getIntent().getStringExtra("KEY_ADDR_LON");

        binding.secondText.setText(storeName);
        binding.firstText.setText(roadAddress);
        // The included title bar can be absent from a layout variant, so its title and back button
        // are only set when it is bound.
        if (binding.contentInclude != null) {
            binding.contentInclude.subActivityTitle.setText(storeName);
            binding.contentInclude.subActivityBack.setOnClickListener(v -> finish());
        }

        TextView position = new TextView(this);
        position.setGravity(Gravity.CENTER);
        position.setText(lat + ", " + lon);
        // It is added last, so it fills the root layout and draws above the views the layout
        // already holds.
        binding.rootLayout.addView(position, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
