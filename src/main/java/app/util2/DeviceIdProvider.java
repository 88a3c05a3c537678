/*
 * Gives a device identifier string backed by a UUID kept through DeviceUtils. getDeviceId returns
 * the stored value when it parses as a UUID; otherwise generateDeviceUuid derives one and stores
 * it, so later calls reuse it.
 */
package app.util2;

import android.content.Context;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import com.kr.hollyscoffee.common.DeviceUtils;

public class DeviceIdProvider {

    /**
     * Builds a name-based UUID, either from the ANDROID_ID bytes when that ID differs from the
     * literal below, or from the stored string. When nothing is stored, six random digits followed
     * by the current millisecond time are used. Every path saves the result.
     */
    private UUID generateDeviceUuid(Context context) {
        String savedUuidString;
        UUID resultUuid = null;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // 고정된 ANDROID_ID 값이면 저장된 값 또는 임의 값으로 UUID 생성
            if (!"9774d56d682e549c".equals(androidId)) {
                resultUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
            } else {
                // A stored string that getDeviceId could not parse, say "abc", is hashed here into
                // a UUID that replaces it; the same string always gives the same UUID.
                savedUuidString = DeviceUtils.getDeviceUuid(context);
                if (savedUuidString == null || savedUuidString.isEmpty()) {
                    String randomIds = "";
                    for (int i = 0; i < 6; i++) randomIds += (int) (Math.random() * 10);
                    savedUuidString = randomIds + System.currentTimeMillis();
                }
                if (savedUuidString != null) {
                    resultUuid = UUID.nameUUIDFromBytes(savedUuidString.getBytes("utf8"));
                } else {
                    resultUuid = UUID.randomUUID();
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        DeviceUtils.setDeviceUuid(context, resultUuid.toString());
        return resultUuid;
    }

    public String getDeviceId(Context context) {
        String savedId = DeviceUtils.getDeviceUuid(context);
        UUID deviceUuid;
        if (savedId != null && !savedId.isEmpty()) {
            try {
                // toString on the parsed UUID gives the canonical lowercase form, so an uppercase
                // stored value comes back lowercased.
                deviceUuid = UUID.fromString(savedId);
            } catch (Exception e) {
                deviceUuid = generateDeviceUuid(context);
            }
        } else {
            deviceUuid = generateDeviceUuid(context);
        }

        return deviceUuid != null ? deviceUuid.toString() : "";
    }

}
