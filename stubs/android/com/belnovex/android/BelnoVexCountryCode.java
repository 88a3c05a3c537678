package com.belnovex.android;

import android.icu.util.Region;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Stand-in for the push SDK's country table (com.belnovex.android.BelnoVexCountryCode), which
 * FPUtility.lookupCountryCode searches; the SDK is not served. Built from the platform's ISO 3166
 * data: cd_2 (alpha-2), cd_3 (alpha-3), cd_num (numeric).
 */
public final class BelnoVexCountryCode {
    private static JSONArray codes;

    private BelnoVexCountryCode() {
    }

    public static synchronized JSONArray getCountryCodes() {
        if (codes == null) {
            JSONArray list = new JSONArray();
            for (String alpha2 : Locale.getISOCountries()) {
                try {
                    JSONObject entry = new JSONObject();
                    entry.put("cd_2", alpha2);
                    entry.put("cd_3", new Locale("", alpha2).getISO3Country());
                    entry.put("cd_num", Region.getInstance(alpha2).getNumericCode());
                    list.put(entry);
                } catch (JSONException | MissingResourceException | IllegalArgumentException e) {
                    // a country without an alpha-3 or numeric code is left out
                }
            }
            codes = list;
        }
        return codes;
    }
}
