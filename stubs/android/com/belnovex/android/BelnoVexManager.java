package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovex.android.dataset.PushList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the push SDK's manager (com.belnovex.android.BelnoVexManager), called by the SDK's
 * popups and by push.PushManager; the SDK is not served and there is no push server here. The
 * device's registration, push consent, identity and tags are kept through FPUtility's preferences;
 * received messages are kept in the device (SharedPreferences), newest first, with their read
 * marks. Answers come through the SDK's listeners with code "200" on success.
 */
public class BelnoVexManager {
    private static final String STORE = "push_sdk_messages";
    private static final String KEY_MESSAGES = "messages";
    private static final String KEY_IDENTITY = "identity";

    private static BelnoVexManager instance;
    private final Context context;
    private final SharedPreferences store;

    private BelnoVexManager(Context context) {
        this.context = context.getApplicationContext();
        this.store = this.context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static synchronized BelnoVexManager getInstance(Context context) {
        if (instance == null) {
            instance = new BelnoVexManager(context);
        }
        return instance;
    }

    private FPUtility utility() {
        return FPUtility.getInstanceWithContext(context);
    }

    /** Registers this device; push consent starts on unless it was set before. */
    public void setDevice(NetworkUtility.ObjectListener listener) {
        FPUtility utility = utility();
        utility.setPushRegistered(true);
        utility.markInitialized();
        if (!utility.isPushAllowed()) {
            utility.setPushAllowed(true);
        }
        complete(listener, deviceJson());
    }

    public boolean isRegistered() {
        return utility().isPushRegistered();
    }

    /** Sets push consent; the device must be registered first. */
    public void setPushEnable(boolean enable, NetworkUtility.ObjectListener listener) {
        if (!isRegistered()) {
            error(listener, "504", "device is not registered");
            return;
        }
        utility().setPushAllowed(enable);
        complete(listener, deviceJson());
    }

    public boolean isPushEnabled() {
        return utility().readPushAllowed();
    }

    /** Binds the device to the member's identity (empty clears it) and, if given, a tag. */
    public void setIdentity(String identity, String tag, NetworkUtility.ObjectListener listener) {
        if (!isRegistered()) {
            error(listener, "504", "device is not registered");
            return;
        }
        if (identity == null || identity.isEmpty()) {
            store.edit().remove(KEY_IDENTITY).commit();
        } else {
            store.edit().putString(KEY_IDENTITY, identity).commit();
        }
        if (tag != null && !tag.isEmpty()) {
            utility().setTagList(new ArrayList<>(Arrays.asList(tag.split(","))));
        }
        complete(listener, deviceJson());
    }

    public String getIdentity() {
        return store.getString(KEY_IDENTITY, "");
    }

    /**
     * Keeps a received message: m_idx, c_idx, m_title, m_msg, and optional link, mode, m_img_link,
     * labelCode, orderNo. A message already kept (same m_idx) is not added twice. Only kept while
     * push consent is on.
     */
    public synchronized boolean receiveMessage(Bundle data) {
        String mIdx = data.getString("m_idx");
        if (mIdx == null || mIdx.isEmpty() || !isPushEnabled() || find(messages(), mIdx) >= 0) {
            return false;
        }
        try {
            String imgUrl = data.getString("m_img_link", "");
            JSONObject message = new JSONObject()
                    .put("msgTag", mIdx)
                    .put("c_idx", data.getString("c_idx", ""))
                    .put("date", new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()))
                    .put("title", data.getString("m_title", ""))
                    .put("content", data.getString("m_msg", ""))
                    .put("opened", "N")
                    .put("link", data.getString("link", ""))
                    .put("mode", data.getString("mode", ""))
                    .put("imgCheck", imgUrl.isEmpty() ? "N" : "Y")
                    .put("imgUrl", imgUrl)
                    .put("labelCode", data.getString("labelCode", ""))
                    .put("orderNo", data.getString("orderNo", ""));
            JSONArray list = new JSONArray().put(message);
            JSONArray old = messages();
            for (int i = 0; i < old.length(); i++) {
                list.put(old.get(i));
            }
            save(list);
            return true;
        } catch (JSONException e) {
            FPLogger.e("BelnoVexManager", "receiveMessage", e);
            return false;
        }
    }

    /** The kept messages, newest first, under {@link PushList#PUSHLIST}. */
    public synchronized void getPushList(NetworkUtility.ObjectListener listener) {
        try {
            complete(listener, new JSONObject().put(PushList.PUSHLIST, messages()));
        } catch (JSONException e) {
            error(listener, "500", e.getMessage());
        }
    }

    public synchronized int getUnreadCount() {
        JSONArray list = messages();
        int count = 0;
        for (int i = 0; i < list.length(); i++) {
            if ("N".equals(list.optJSONObject(i).optString("opened"))) {
                count++;
            }
        }
        return count;
    }

    /** Confirms that the message (campaign cIdx, message mIdx) reached the device. */
    public synchronized void checkMessage(String cIdx, String mIdx, NetworkUtility.ObjectListener listener) {
        mark(cIdx, mIdx, "checked", listener);
    }

    /** Marks the message (campaign cIdx, message mIdx) as read; the mark is kept. */
    public synchronized void setReadMessage(String cIdx, String mIdx, NetworkUtility.ObjectListener listener) {
        mark(cIdx, mIdx, "opened", listener);
    }

    private void mark(String cIdx, String mIdx, String field, NetworkUtility.ObjectListener listener) {
        JSONArray list = messages();
        int index = find(list, mIdx);
        if (index < 0) {
            error(listener, "404", "message not found");
            return;
        }
        try {
            JSONObject message = list.getJSONObject(index);
            if (cIdx != null && !cIdx.isEmpty() && !cIdx.equals(message.optString("c_idx"))) {
                error(listener, "404", "message not found");
                return;
            }
            message.put(field, "Y");
            save(list);
            complete(listener, message);
        } catch (JSONException e) {
            error(listener, "500", e.getMessage());
        }
    }

    /** Loads the message's attached image; the answer comes on the main thread. */
    public void getAttachedImageURL(String url, NetworkUtility.NetworkBitmapListener listener) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onComplete("200", "OK", resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onError("404", "image not loaded: " + url);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private JSONArray messages() {
        try {
            return new JSONArray(store.getString(KEY_MESSAGES, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private void save(JSONArray list) {
        store.edit().putString(KEY_MESSAGES, list.toString()).commit();
    }

    private static int find(JSONArray list, String mIdx) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject message = list.optJSONObject(i);
            if (message != null && message.optString("msgTag").equals(mIdx)) {
                return i;
            }
        }
        return -1;
    }

    private JSONObject deviceJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("registered", isRegistered());
            json.put("pushEnabled", isPushEnabled());
            json.put("identity", getIdentity());
        } catch (JSONException e) {
            // keys are fixed strings, so put cannot fail
        }
        return json;
    }

    private static void complete(NetworkUtility.ObjectListener listener, JSONObject data) {
        if (listener != null) {
            listener.onComplete("200", "OK", data);
        }
    }

    private static void error(NetworkUtility.ObjectListener listener, String code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
