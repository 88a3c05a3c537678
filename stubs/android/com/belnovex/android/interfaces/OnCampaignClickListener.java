package com.belnovex.android.interfaces;

import org.json.JSONObject;

/**
 * Stand-in for the push SDK's campaign popup listener
 * (com.belnovex.android.interfaces.OnCampaignClickListener), which FPCenterPopup and
 * FPPushStylePopup call with the popup's message as JSON; the SDK is not served.
 */
public interface OnCampaignClickListener {
    void onClick(JSONObject params);

    void onClose(JSONObject params);

    void onNotToday(JSONObject params);
}
