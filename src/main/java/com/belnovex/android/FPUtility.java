/*
 * Acts as a process-wide helper that keeps one shared instance and one shared Context, so
 * getInstanceWithContext must have run before any method that reads preferences, package data or
 * storage. Most stored values live in FPPreferences under keys from FPConstants, and each getter
 * reads a current key first and an older default key second, which migratePreferences later folds
 * into the current keys. A second store is an XML file on external storage holding, per package,
 * one element per app key with idx, token, model and OS text; saveXmlNode writes it, while
 * getXmlValue, getSavedTrackingId and buildSignature read it back. buildSignature stamps the
 * tracking id with a UTC minute, encrypts it through encryptRsa with the stored push key, and
 * buildParams puts the result into the request map.
 */
package com.belnovex.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Every method below except getAppName and the static accessors is an instance method, but all of
 * them read the static context field, so each instance sees the Context passed most recently to
 * getInstanceWithContext.
 */
public class FPUtility {
    /**
     * Created lazily by whichever accessor runs first and then shared by every caller; neither
     * accessor ever replaces it once set.
     */
    private static FPUtility instance;
    /**
     * Replaced on every call to getInstanceWithContext, even when the instance already exists;
     * preference, package and permission methods dereference it, so a call made before any context
     * was set fails with a NullPointerException.
     */
    private static Context context;

    /**
     * Unlike getInstance, this also swaps the shared context, so passing an Activity here makes
     * that Activity the context for all later calls until another context is passed.
     */
    protected static FPUtility getInstanceWithContext(Context ctx) {
        if (instance == null)
            instance = new FPUtility();
        FPUtility.context = ctx;

        return instance;
    }

    /**
     * Leaves the context untouched, so it is only usable after getInstanceWithContext has supplied
     * one.
     */
    protected static FPUtility getInstance() {
        if (instance == null)
            instance = new FPUtility();
        return instance;
    }

    /**
     * Static, yet still reads the static context field; the label comes from the package's
     * ApplicationInfo, and if the package lookup throws NameNotFoundException the label is loaded
     * from the context's own ApplicationInfo instead.
     */
    protected static String getAppName(){
        PackageManager pm;
        String appName = "";
        try {
            pm = context.getPackageManager();
            appName = pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0)).toString();
        } catch(PackageManager.NameNotFoundException e) {
            ApplicationInfo ai = context.getApplicationInfo();
            appName = ai.loadLabel(context.getPackageManager()).toString();
        }


        return appName;
    }

    /**
     * The current key i() wins whenever it exists, even if its stored value is empty, and only
     * when it is absent is the older key di() read; the getters below that test one key and then
     * another keep this same order.
     */
    protected String getAppIdx() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().i()))
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().i());
        else
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().di());
    }

    /**
     * Writes only the current key and leaves di() in place; because getAppIdx checks i() first,
     * the new value still takes precedence.
     */
    protected void setAppIdx(String appIdx) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().i(), appIdx);
    }

    /**
     * Both keys have to go, otherwise getAppIdx would fall back to the value left under di().
     */
    protected void clearAppIdx() {
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().di());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().i());
    }

    /**
     * Reads fpv() when present, else dfpv(), in the same order as getAppIdx.
     */
    protected String getPushVersion() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().fpv()))
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().fpv());
        else
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dfpv());
    }

    /**
     * Writes only fpv(); hasPushVersion still reports true if only dfpv() is set.
     */
    protected void setPushVersion(String pushVersion) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().fpv(), pushVersion);
    }

    /**
     * Reads ak() first and dak() only when ak() is absent.
     */
    protected String getAppKey() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ak()))
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().ak());
        else
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dak());
    }

    /**
     * Writes only ak(), which then shadows any value under dak().
     */
    protected void setAppKey(String appKey) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().ak(), appKey);
    }

    /**
     * Removes both keys so that getAppKey cannot fall back to an older value.
     */
    protected void clearAppKey() {
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dak());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().ak());
    }


    /**
     * Reads pk() with no fallback key; buildSignature passes this value to encryptRsa, which
     * expects it to be a Base64 X.509 encoded public key.
     */
    protected String getPushKey() {
        return FPPreferences.getInstance(context).getString(FPConstants.getInstance().pk());
    }

    protected void setPushKey(String pushKey) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().pk(), pushKey);
    }


    /**
     * Reads sv() first, else dsv().
     */
    protected String getSessionVersion() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().sv()))
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().sv());
        else
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dsv());
    }

    /**
     * The parameter is stored under sv(), the same key that getSessionVersion reads first.
     */
    protected void setSessionVersion(String sessionKey) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().sv(), sessionKey);
    }

    /**
     * True when either key holds a value, matching the two places getSessionVersion can read from.
     */
    protected boolean hasSessionVersion() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().sv())
                || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dsv());
    }


    /**
     * Reads the installed package's versionCode from PackageManager and returns -1 when the
     * package lookup throws.
     */
    protected int getVersionCode() {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = -1;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup throws.
     */
    protected String getVersionName() {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads avc() first, else davc(); -1 is returned when the chosen key holds no int.
     */
    protected int getAppVersionCode() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avc()))
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().avc(), -1);
        else
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().davc(), -1);
    }

    /**
     * Writes only avc().
     */
    protected void setAppVersionCode(int appVersionCode) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().avc(), appVersionCode);
    }

    /**
     * True when either key exists, so it agrees with getAppVersionCode's fallback.
     */
    protected boolean hasAppVersionCode() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().avc())
                || FPPreferences.getInstance(context).contains(FPConstants.getInstance().davc());
    }

    /**
     * Reads avn() first, else davn().
     */
    protected String getAppVersionName() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().avn()))
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().avn());
        else
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().davn());
    }

    /**
     * Writes only avn().
     */
    protected void setAppVersionName(String appVersionName) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().avn(), appVersionName);
    }

    /**
     * True when either avn() or davn() exists.
     */
    protected boolean hasAppVersionName() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().avn())
                || FPPreferences.getInstance(context).contains(FPConstants.getInstance().davn());
    }

    /**
     * Reads cc() first, else dcc(); -1 stands for no stored value, the same sentinel
     * lookupCountryCode returns when no country matches.
     */
    protected int getCountryCode() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().cc()))
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().cc(), -1);
        else
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().dcc(), -1);
    }

    /**
     * Writes only cc().
     */
    protected void setCountryCode(int countryCode) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().cc(), countryCode);
    }

    /**
     * True when either key holds a value.
     */
    protected boolean hasCountryCode() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().cc())
                || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dcc());
    }

    /**
     * Reads tz() first, else dtz(); -1 is the default, which is also a valid offset in minutes, so
     * hasTimeZoneOffset is the way to tell the two apart.
     */
    protected int getTimeZoneOffset() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tz()))
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().tz(), -1);
        else
            return FPPreferences.getInstance(context).getInt(FPConstants.getInstance().dtz(), -1);
    }

    /**
     * Writes only tz().
     */
    protected void setTimeZoneOffset(int timeZoneOffset) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().tz(), timeZoneOffset);
    }

    /**
     * True when either key holds a value.
     */
    protected boolean hasTimeZoneOffset() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().tz())
                || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dtz());
    }

    // Current offset of the device time zone in minutes
    protected int getDeviceTimeZoneOffset() {
        TimeZone timeZone = TimeZone.getDefault();
        // getOffset returns milliseconds for the current instant, including daylight saving, and
        // dividing by 60000 turns it into minutes, e.g. a zone nine hours ahead of UTC gives
        // 32400000 / 60000 = 540.
        return timeZone.getOffset(Calendar.getInstance(timeZone).getTimeInMillis()) / 60000;
    }

    /**
     * Writes only ti(); getSavedTrackingId and buildSignature also read ti() directly.
     */
    protected void setTrackingId(String trackingId) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().ti(), trackingId);
    }

    /**
     * Reads ti() first, else dti().
     */
    protected String getTrackingId() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().ti()))
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti());
        else
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dti());
    }

    // Falls back to the idx stored in the xml file for the given app
    protected String getSavedTrackingId(String appIdx) {
        // Status 4 makes getXmlValue return the text of the xix() child under the app element
        // whose attribute equals appIdx, or an empty string when file access is off, permission is
        // missing or no element matches.
        String idx = getXmlValue(appIdx, FPConstants.getInstance().xix(), 4);
        // The stored ti() value wins whenever it exists; the XML value is only the default, and
        // dti() is not consulted here.
        return FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti(), idx);
    }

    /**
     * Removes both keys so that getTrackingId finds nothing to fall back to.
     */
    protected void clearTrackingId() {
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dti());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().ti());
    }

    /**
     * True when either ti() or dti() holds a value.
     */
    protected boolean hasTrackingId() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().ti())
                || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dti());
    }

    /**
     * True when either fpv() or dfpv() holds a value.
     */
    protected boolean hasPushVersion() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().fpv())
                || FPPreferences.getInstance(context).contains(FPConstants.getInstance().dfpv());
    }

    /**
     * Tags are joined with commas into dt(); a tag that itself contains a comma comes back as two
     * tags from getTagList. The older ddt() key is left untouched.
     */
    protected void setTagList(ArrayList tagList) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().dt(), TextUtils.join(",", tagList));
    }

    /**
     * Reads apr() first, else dapr(); false is returned when the chosen key holds no boolean.
     */
    protected boolean readPushAllowed() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().apr()))
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().apr(), false);
        else
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().dapr(), false);
    }

    /**
     * Writes only apr().
     */
    protected void setPushAllowed(boolean allow) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().apr(), allow);
    }

    /**
     * Reports only whether apr() exists, not its value, so it returns true even when the stored
     * choice is false and false when only dapr() is set.
     */
    protected boolean isPushAllowed() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().apr());
    }

    /**
     * Removes both keys, so readPushAllowed then falls to its default of false.
     */
    protected void clearPushAllowed() {
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dapr());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().apr());
    }

    /**
     * Writes only tn().
     */
    protected void setTenant(String tenantId) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().tn(), tenantId);
    }

    /**
     * Reads tn() first, else dtn().
     */
    protected String getTenant() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().tn()))
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().tn());
        else
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dtn());
    }

    /**
     * Removes both keys so getTenant has no value left to return.
     */
    protected void clearTenant() {
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dtn());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().tn());
    }

    /**
     * Returns a boxed Boolean; both reads default to false, so the result is never null.
     */
    protected Boolean isInitialized() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().iei()))
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().iei(), false);
        else
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().diei(), false);
    }

    /**
     * Writes only iei(); registerDeviceIfNeeded relies on this flag to run its hashing step once.
     */
    protected void markInitialized() {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().iei(), Boolean.TRUE);
    }

    /**
     * Reads pr() first, else dpr(); false when the chosen key holds no boolean.
     */
    protected boolean isPushRegistered() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().pr()))
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().pr(), false);
        else
            return FPPreferences.getInstance(context).getBoolean(FPConstants.getInstance().dpr(), false);
    }

    /**
     * Writes only pr().
     */
    protected void setPushRegistered(boolean registered) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().pr(), registered);
    }

    /**
     * Looks only at pr(), so a value left under dpr() is not counted.
     */
    protected boolean hasPushRegistered() {
        return FPPreferences.getInstance(context).contains(FPConstants.getInstance().pr());
    }

    protected void clearPushRegistered() {
        // dpr() is removed through the raw SharedPreferences editor with commit, which writes
        // synchronously before pr() is removed through FPPreferences.
        FPPreferences.getInstance(context).getPreferences().edit().remove(FPConstants.getInstance().dpr()).commit();
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().pr());
    }

    // Moves values stored under the legacy default keys to the current keys
    protected void migratePreferences() {
        // Walks every stored entry and maps each of the 13 legacy keys to its current key; entries
        // whose key is not in the chain keep newKey null and are skipped by the isEmpty test. The
        // tag keys dt() and ddt() are not part of this chain.
        for (Map.Entry entry : FPPreferences.getInstance(context).getPreferences().getAll().entrySet()) {
            Object value = entry.getValue();
            String key = (String) entry.getKey();
            String newKey = null;
            if (FPConstants.getInstance().dtn().equals(key)) {
                newKey = FPConstants.getInstance().tn();
            } else if (FPConstants.getInstance().dti().equals(key)) {
                newKey = FPConstants.getInstance().ti();
            } else if (FPConstants.getInstance().dak().equals(key)) {
                newKey = FPConstants.getInstance().ak();
            } else if (FPConstants.getInstance().dsv().equals(key)) {
                newKey = FPConstants.getInstance().sv();
            } else if (FPConstants.getInstance().dfpv().equals(key)) {
                newKey = FPConstants.getInstance().fpv();
            } else if (FPConstants.getInstance().davc().equals(key)) {
                newKey = FPConstants.getInstance().avc();
            } else if (FPConstants.getInstance().davn().equals(key)) {
                newKey = FPConstants.getInstance().avn();
            } else if (FPConstants.getInstance().dcc().equals(key)) {
                newKey = FPConstants.getInstance().cc();
            } else if (FPConstants.getInstance().dtz().equals(key)) {
                newKey = FPConstants.getInstance().tz();
            } else if (FPConstants.getInstance().diei().equals(key)) {
                newKey = FPConstants.getInstance().iei();
            } else if (FPConstants.getInstance().di().equals(key)) {
                newKey = FPConstants.getInstance().i();
            } else if (FPConstants.getInstance().dpr().equals(key)) {
                newKey = FPConstants.getInstance().pr();
            } else if (FPConstants.getInstance().dapr().equals(key)) {
                newKey = FPConstants.getInstance().apr();
            }
            if (!TextUtils.isEmpty(newKey)) {
                // Logs the key and the value text under the tag copyPrefs before copying.
                FPLogger.d("copyPrefs", "key : " + key + " ||  value : " + value.toString());
                // A value already under the current key is replaced by the legacy one, and the
                // copy is written before the old key is removed, so a stop between the two steps
                // leaves the value under both keys rather than under neither.
                FPPreferences.getInstance(context).put(newKey, value);
                // The legacy key is removed with a synchronous commit straight after the copy.
                FPPreferences.getInstance(context).getPreferences().edit().remove(key).commit();
            }
        }
    }

    /**
     * Runs only while the initialized flag is false: the app idx currently stored is hashed and
     * written back under i(), then the flag is set, so a second call finds the flag and does not
     * hash the hash again.
     */
    protected void registerDeviceIfNeeded() {
        if (!getInstanceWithContext(context).isInitialized()) {
            // If the stored idx is empty or null, hashString returns it unchanged, so that value
            // is saved and the flag is still set.
            saveAndInitialize(hashString(getInstanceWithContext(context).getAppIdx()));
        }
    }

    /**
     * Stores idx before setting the flag, so whenever isInitialized reports true the idx has
     * already been written.
     */
    protected void saveAndInitialize(String idx) {
        setAppIdx(idx);
        markInitialized();
    }


    /**
     * Returns false for a null or empty info string and, in that case only, reports errorTag and
     * errorMessage to object when it is a NetworkUtility.ObjectListener; the instanceof test is
     * already false for null, so a null object is simply skipped.
     */
    protected boolean checkNotEmptyOrNotify(String info, String errorTag, String errorMessage, Object object) {
        if (TextUtils.isEmpty(info)) {
            if (object != null && object instanceof NetworkUtility.ObjectListener) {
                ((NetworkUtility.ObjectListener) object).onError(errorTag, errorMessage);
            }
            return false;
        }
        return true;
    }

    /**
     * Rejects null or empty input and any input that contains one of the listed substrings; for
     * example "ab(c" returns false because it contains "(", while "abc" returns true.
     */
    protected boolean isSafeInput(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        ArrayList<String> danger = new ArrayList<>();
        danger.add("<!--");
        danger.add("-->");
        danger.add("\"");
        danger.add("'");
        danger.add("(");
        danger.add(")");
        danger.add("  //sValid = sValid.replaceAll(\"\\%)");
        danger.add("/*");
        danger.add("*/");
        danger.add("+");
        danger.add(";");
        danger.add("%00");
        danger.add("&");

        // The first matching substring ends the scan with false, so the order of the list does not
        // change the result.
        Iterator dangerIterator = danger.iterator();
        while (dangerIterator.hasNext()) {
            String dangerStr = (String) dangerIterator.next();
            if (input.contains(dangerStr))
                return false;
        }
        return true;
    }

    protected void addEntry(String idx) {

        // The stamp has twelve digits in yyyyMMddHHmm form and is always taken in UTC, so the
        // value does not depend on the device time zone; removeExpiredEntries later cuts it down
        // to its first eight digits.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = dateFormat.format(new Date());

        // Each entry is kept as a map of id and date; the HashSet drops any entry equal to
        // another, so the same idx added twice in one minute is stored only once.
        Set<HashMap> cmEntries = new HashSet<>();
        String cmPref = FPConstants.getInstance().cm();
        String idKey = FPConstants.getInstance().dcmi();
        String dateKey = FPConstants.getInstance().dcmird();

        try {
            // The cm() preference is parsed as a JSON array of objects; if parsing fails partway,
            // the JSONException ends the loop and only the entries read so far are kept.
            String cmKey = FPPreferences.getInstance(context).getString(cmPref);
            JSONArray list = new JSONArray(cmKey);
            for (int i = 0; i < list.length(); i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put(idKey, list.getJSONObject(i).optString(idKey));
                map.put(dateKey, list.getJSONObject(i).optString(dateKey));
                cmEntries.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, String> newMap = new HashMap<>();
        newMap.put(idKey, idx);
        newMap.put(dateKey, date);
        // The new entry is added after the old ones have been read, so it survives even when the
        // stored list could not be parsed.
        cmEntries.add(newMap);

        // The whole set is written back as its toString() text, replacing the previous value.
        FPPreferences.getInstance(context).put(cmPref, cmEntries.toString());
    }


    /**
     * Returns true as soon as any stored object's dcmi() field equals idx; idx must not be null,
     * and an empty or unparseable list gives false.
     */
    protected boolean containsEntry(String idx) {
        try {
            String cmKey = FPPreferences.getInstance(context).getString(FPConstants.getInstance().cm());
            if (!TextUtils.isEmpty(cmKey)) {
                JSONArray list = new JSONArray(cmKey);
                for (int i = 0; i < list.length(); i++) {
                    if (idx.equals(list.getJSONObject(i).optString(FPConstants.getInstance().dcmi())))
                        return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Keeps only the entries stamped on today's UTC date and drops every other entry, whether
     * older or newer.
     */
    protected void removeExpiredEntries() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Today's date is an eight-digit yyyyMMdd string in UTC, the same day boundary addEntry
        // uses for its stamps.
        String date = dateFormat.format(Calendar.getInstance().getTimeInMillis());


        String cmPref = FPConstants.getInstance().cm();
        String cmKey = FPPreferences.getInstance(context).getString(cmPref);
        // An empty or missing list leaves the preference untouched.
        if (TextUtils.isEmpty(cmKey))
            return;

        JSONArray newList = new JSONArray();

        try {
            JSONArray list = new JSONArray(cmKey);
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // reformatDate returns an empty string for a stamp it cannot parse, which never
                // equals today's date, so such entries are dropped.
                if (reformatDate("yyyyMMddHHmm", "yyyyMMdd", item.optString(FPConstants.getInstance().dcmird())).equals(date))
                    newList.put(item);
            }
            // Written only after the whole array has been read; a JSONException on the stored text
            // leaves the old value unchanged.
            FPPreferences.getInstance(context).put(cmPref, newList.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * The time is stored as a long in milliseconds and later compared with
     * System.currentTimeMillis by isCheckExpired.
     */
    protected void setCheckDate(long time) {
        FPPreferences.getInstance(context).put(FPConstants.getInstance().cd(), time);
    }

    protected long getCheckDate() {
        // 0 is returned when no check date has been stored, and isCheckExpired reads that as never
        // set.
        return FPPreferences.getInstance(context).getLong(FPConstants.getInstance().cd(), 0L);
    }

    /**
     * Returns false when no date is stored; otherwise the absolute gap is used, so a stored date
     * in the future counts the same way as one in the past.
     */
    protected boolean isCheckExpired() {
        long checkDate = getCheckDate();
        if (checkDate != 0) {
            int keepDays = 180;
            long currentMillis = System.currentTimeMillis();
            long diff = Math.abs(currentMillis - checkDate);

            // toDays truncates, so 180 days and 23 hours gives 180, which is not above the limit,
            // while 181 days gives 181 and returns true.
            long diffDays = TimeUnit.MILLISECONDS.toDays(diff);
            return diffDays > keepDays;
        }

        return false;
    }


    protected void clearTags() {
        // Removes both the older ddt() and the current dt() key, so getTagList then returns an
        // empty list.
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().ddt());
        FPPreferences.getInstance(context).remove(FPConstants.getInstance().dt());
    }

    /**
     * When dt() exists it is used even if empty, and ddt() is read only when dt() is absent;
     * String.split drops trailing empty strings, so "a,,b," gives the three items "a", "" and "b".
     */
    protected ArrayList getTagList() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dt())) {
            String tagString = FPPreferences.getInstance(context).getString(FPConstants.getInstance().dt());
            // An empty stored string gives an empty list instead of a list holding one empty tag.
            if (TextUtils.isEmpty(tagString))
                return new ArrayList<>();
            else
                return new ArrayList<>(Arrays.asList(tagString.split(",")));
        } else {
            String oldTagString = FPPreferences.getInstance(context).getString(FPConstants.getInstance().ddt());
            if (TextUtils.isEmpty(oldTagString))
                return new ArrayList<>();
            else
                return new ArrayList<>(Arrays.asList(oldTagString.split(",")));
        }

    }

    /**
     * Returns the raw comma-joined string, preferring dt() over ddt() in the same order as
     * getTagList.
     */
    protected String getTagString() {
        if (FPPreferences.getInstance(context).contains(FPConstants.getInstance().dt()))
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().dt());
        else
            return FPPreferences.getInstance(context).getString(FPConstants.getInstance().ddt());
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which this reports as false; a
     * network that is still connecting counts as available.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns the text "null" instead of a null reference; the XML methods use this value as an
     * element tag name.
     */
    protected String getPackageName() {
        String packageName = context.getPackageName();
        if (packageName == null)
            return "null";
        else
            return packageName;
    }

    /**
     * The bounds may be given in either order and both ends are inclusive, e.g. min 10, max 5,
     * target 7 falls to the second branch and returns true; when min equals max, only that value
     * is in range.
     */
    protected boolean isInRange(int min, int max, int target) {
        if (max > min)
            return target >= min && target <= max;
        else
            return target >= max && target <= min;
    }

    /**
     * The SDK level as a decimal string, e.g. 33 becomes "33".
     */
    protected String getSdkIntString() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * The name is taken from the public field at index SDK_INT of Build.VERSION_CODES; if that
     * index is out of range or the lookup throws, the exception is caught and the string carries
     * only the number.
     */
    protected String getApiLevelString() {

        String apiLevelStr = "";
        try {
            Field fields[] = Build.VERSION_CODES.class.getFields();
            String osName = fields[Build.VERSION.SDK_INT].getName();

            apiLevelStr = String.format("API Level : %d(%s)", Build.VERSION.SDK_INT, osName);
        } catch (Exception ex) {
            apiLevelStr = String.format("API Level : %d", Build.VERSION.SDK_INT);
        }

        return apiLevelStr;
    }

    protected String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    protected String getDeviceModel() {
        return Build.MODEL;
    }


    /**
     * Builds the request map: the app idx, the given token, the encrypted signature from
     * buildSignature, the fixed value "A", and the numeric country from lookupCountryCode, which
     * may be -1.
     */
    protected HashMap buildParams(String appIdx, String deviceToken) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(FPConstants.getInstance().pak(), appIdx);
        params.put(FPConstants.getInstance().psk(), deviceToken);
        params.put(FPConstants.getInstance().pti(), buildSignature(appIdx));
        params.put(FPConstants.getInstance().pdt(), "A");
        params.put(FPConstants.getInstance().pdc(), lookupCountryCode());
        return params;
    }

    /**
     * Maps the default locale's region code to the cd_num field of the country table by comparing
     * against cd_2 for two-character codes or cd_3 for three-character ones; the loop does not
     * stop at a match, so a later duplicate entry wins.
     */
    protected int lookupCountryCode() {
        int cd = -1;
        try {
            String countryCode = Locale.getDefault().getCountry();

            JSONArray countryCodes = BelnoVexCountryCode.getCountryCodes();
            // Codes of any other length, including the empty region of a language-only locale,
            // match nothing and leave -1.
            if (countryCode.trim().length() == 2) {
                for (int i = 0; i < countryCodes.length(); i++) {
                    JSONObject obj = (JSONObject) countryCodes.get(i);
                    String cd2 = obj.optString("cd_2");

                    if (countryCode.trim().equals(cd2)) {
                        cd = obj.optInt("cd_num");
                    }
                }
            } else if (countryCode.trim().length() == 3) {
                for (int i = 0; i < countryCodes.length(); i++) {

                    JSONObject obj = (JSONObject) countryCodes.get(i);

                    String cd3 = obj.optString("cd_3");

                    if (countryCode.trim().equals(cd3)) {
                        cd = obj.optInt("cd_num");
                    }
                }
            }
        } catch (JSONException | NullPointerException e) {
            // A JSONException or NullPointerException from the table is printed and -1 is
            // returned.
            e.printStackTrace();
        }
        return cd;
    }

    /**
     * Returns a fixed string.
     */
    protected String getProjectId() {
        return "3707";
    }


    protected String buildSignature(String appIdx) {
        // The minute stamp is taken in UTC with twelve digits, so the plain signature changes once
        // per minute and is the same on devices in different time zones.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = dateFormat.format(new Date());

        // The same lookup as getSavedTrackingId: the stored ti() value wins, and the XML idx is
        // used only as the fallback.
        String idx = getXmlValue(appIdx, FPConstants.getInstance().xix(), 4);
        String trackingId = FPPreferences.getInstance(context).getString(FPConstants.getInstance().ti(), idx);

        // The format pattern from fis() receives the tracking id as its first argument and the
        // stamp as its second.
        String plainSignature = String.format(FPConstants.getInstance().fis(), trackingId, date);
        String encryptedSignature = getInstanceWithContext(context).encryptRsa(getPushKey(), plainSignature);
        return encryptedSignature;

    }

    /**
     * Decodes pushKey from Base64 into an X.509 public key, encrypts the UTF-8 bytes of signature
     * with the algorithm and transform named by era() and erap(), and returns the ciphertext as
     * Base64 without line breaks.
     */
    protected String encryptRsa(String pushKey, String signature) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(FPConstants.getInstance().era());
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(pushKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance(FPConstants.getInstance().erap());

            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // Base64.decode throws IllegalArgumentException for input that is not Base64; that
            // exception is not in the catch list and propagates to the caller.
            return Base64.encodeToString(cipher.doFinal(signature.getBytes()), Base64.NO_WRAP);

        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException |
                 IllegalBlockSizeException | BadPaddingException | InvalidKeySpecException e) {
            e.printStackTrace();
        }

        // Reached only when one of the caught crypto exceptions occurs, in which case the plain
        // signature is returned unencrypted.
        return signature;
    }


    /**
     * JSONObject.wrap turns arrays, collections and maps into JSON types and returns null for
     * values it cannot convert; putting null removes the key, so such extras are left out, and a
     * JSONException for one key skips only that key.
     */
    protected JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
            }
        }
        return json;
    }

    /**
     * Returns the smaller of width and height, so the result is the same in portrait and
     * landscape; e.g. on API 30 and above, bounds of 1080 by 2400 with a 63 pixel top and 126
     * pixel bottom bar give w 1080 and h 2211, and 1080 is returned.
     */
    protected int getScreenWidth(Activity activity) {
        int w = 0;
        int h = 0;
        WindowManager windowManager = activity.getWindowManager();
        if(windowManager != null){
            // From API 30 the window bounds minus system bar insets are used; earlier levels read
            // DisplayMetrics from the default display. A null WindowManager leaves both values 0.
            if(Build.VERSION.SDK_INT >= 30){
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

                // Width, Height calculate through systemBars
                w = windowMetrics.getBounds().width() - insets.left - insets.right;
                h = windowMetrics.getBounds().height() - insets.top - insets.bottom;
            } else {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displaymetrics);
                w = displaymetrics.widthPixels;
                h = displaymetrics.heightPixels;
            }

        }
        // Returns the smaller dimension whichever way the device is held.
        return w < h ? w : h;
    }

    /**
     * Returns the height for the current orientation, unlike getScreenWidth which returns the
     * smaller side; 0 when there is no WindowManager.
     */
    protected int getScreenHeight(Activity activity){
        int h = 0;
        WindowManager windowManager = activity.getWindowManager();
        if(windowManager != null){
            if(Build.VERSION.SDK_INT >= 30){
                WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                WindowInsets windowInsets = windowMetrics.getWindowInsets();
                Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

                // Height calculate through systemBars
                h = windowMetrics.getBounds().height() - insets.top - insets.bottom;
            } else {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displaymetrics);
                h = displaymetrics.heightPixels;
            }
        }
        return h;
    }

    /**
     * Uses the context given as the parameter, not the shared field; 0 is returned when the
     * platform has no status_bar_height dimension.
     */
    protected int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Null and empty input come back unchanged. &amp; is replaced first, so "&amp;lt;" becomes
     * "&lt;" and then "<".
     */
    protected String unescapeHtml(String message) {
        if (TextUtils.isEmpty(message))
            return message;

        return message.replaceAll("&amp;", "&")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&quot;", "\"")
                .replaceAll("&#039;", "'")
                .replaceAll("<br>", "\n")
                .replaceAll("<bs>", "\\\\")
                .replaceAll("<quat>", "\"");
    }

    /**
     * Uses plain literal replacement; unlike unescapeHtml it has no empty check, so a null message
     * throws NullPointerException.
     */
    protected String unescapeSpecial(String message) {
        return message.replace("<br>", "\n")
                .replace("<bs>", "\\")
                .replace("<quat>", "\"");
    }


    /**
     * Both formats use the default locale and time zone, so a twelve-digit yyyyMMddHHmm value
     * converted to yyyyMMdd comes back as its first eight digits; input that does not parse gives
     * an empty string.
     */
    protected String reformatDate(String from, String to, String str) {
        try {
            SimpleDateFormat fromFormat = new SimpleDateFormat(from);
            Date date = fromFormat.parse(str);

            SimpleDateFormat toFormat = new SimpleDateFormat(to);
            return toFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return "";
    }


    /**
     * Null or empty input is returned as is; otherwise the digest from the algorithm named by
     * esa() is written as lowercase hex, two digits per byte. Returns null if that algorithm is
     * not available.
     */
    protected String hashString(String input) {
        if (TextUtils.isEmpty(input))
            return input;

        String SHA = null;
        try {
            MessageDigest sh = MessageDigest.getInstance(FPConstants.getInstance().esa());

            byte byteData[] = sh.digest(input.getBytes());

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < byteData.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) removes the leading 1, so
                // byte 0x0a becomes "10a" and then "0a".
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }
            SHA = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return SHA;
    }

    /**
     * Returns an empty string when file access is off, storage permission is missing, or the file
     * is empty or unreadable. If xix equals xpkg() it returns the package element's name; status 3
     * returns the matched attribute value itself; status 4 returns the text of the xix child; any
     * other status returns an empty string.
     */
    protected String getXmlValue(String xak, String xix, int status) {
        String result = "";

        if (!isFileAccessEnabled()) {
            FPLogger.i("getFileValue", "File Access False.");
            return "";
        } else {
            if (!hasStoragePermission()) {
                FPLogger.i("getFileValue", "Permission Denied.");
                return "";
            }
        }

        // Sets the xmlFile field that readXmlDocument reads, so it has to run before the read.
        prepareXmlFile();

        String packageName = getPackageName();

        Document document = readXmlDocument();
        if (document == null) {
            return "";
        }

        try {
            // Only the first element named after the package is searched.
            Node node = document.getElementsByTagName(packageName).item(0);

            if (xix.equals(FPConstants.getInstance().xpkg())) {
                if (node != null)
                    result = node.getNodeName();
            } else {
                if (node != null && packageName.equals(node.getNodeName())) {
                    NodeList list = node.getChildNodes();

                    for (int i = 0; i < list.getLength(); i++) {
                        Node appNode = list.item(i);
                        if ("APP".equals(appNode.getNodeName())) {
                            // Status 3 only confirms that an APP element carries xak as its
                            // attribute value, so a match returns xak unchanged.
                            if (status == 3) {
                                if (appNode.getAttributes() != null) {
                                    // An APP element without that attribute makes getNamedItem
                                    // return null, and the NullPointerException is caught below,
                                    // returning whatever result was found before it.
                                    if (xak.equals(appNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) {
                                        result = appNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue();
                                        break;
                                    }
                                }
                            } else {
                                NodeList childList = appNode.getChildNodes();
                                for (int j = 0; j < childList.getLength(); j++) {
                                    Node child = childList.item(j);
                                    if (child.getTextContent() != null) {
                                        if (xix.equals(child.getNodeName())) {
                                            if (status == 4) {
                                                if (xak.equals(appNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) {
                                                    result = child.getTextContent();
                                                    // This break leaves only the inner loop, so the
                                                    // outer loop keeps going and a later matching APP
                                                    // element replaces the result.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Returns early when file access is off, permission is missing, or idx or token is empty.
     * Otherwise it writes a new file when none exists, or updates the parsed document: adding an
     * app element under an empty package element, updating or appending under one with children,
     * or creating the package element when it is missing.
     */
    protected void saveXmlNode(String appIdx, String idx, String token) {
        try {
            if (!isFileAccessEnabled()) {
                FPLogger.i("setXmlNode", "File Access False.");
                return;
            } else {
                if (!hasStoragePermission()) {
                    FPLogger.i("setXmlNode", "Permission Denied.");
                    return;
                }
            }

            if (TextUtils.isEmpty(idx)) {
                FPLogger.i("setXmlNode", "Idx is null");
                return;
            }

            if (TextUtils.isEmpty(token)) {
                FPLogger.i("setXmlNode", "Token is null");
                return;
            }


            // Logs idx and token at error level under the tag setXmlNode.
            FPLogger.e("setXmlNode", "IDX : " + idx + " | Token : " + token);

            // Creates the storage directory if needed and sets the xmlFile field that
            // readXmlDocument reads.
            prepareXmlFile();

            String pkgNm = getPackageName();
            String model = getDeviceModel();
            String strLevel = getApiLevelString();
            String versionName = getOsVersion();

            File file = getXmlFile();

            // With no file yet, the whole document is built from scratch with a pull serializer:
            // root xfp(), then the package element, then one xak() element with the appIdx
            // attribute and its five text children.
            if (!file.isFile()) {
                file.createNewFile();
                FileOutputStream fileStream = new FileOutputStream(file);
                XmlSerializer serializer = Xml.newSerializer();
                StringWriter writer = new StringWriter();

                serializer.setOutput(writer);
                // The document is declared standalone with the serializer's default encoding.
                serializer.startDocument(null, Boolean.TRUE);
                serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);


                serializer.startTag(null, FPConstants.getInstance().xfp());
                serializer.startTag(null, pkgNm);
                serializer.startTag(null, FPConstants.getInstance().xak());
                serializer.attribute("", FPConstants.getInstance().xakatr(), appIdx);
                serializer.startTag(null, FPConstants.getInstance().xix());
                serializer.text(idx);
                serializer.endTag(null, FPConstants.getInstance().xix());
                serializer.startTag(null, FPConstants.getInstance().xtk());
                serializer.text(token);
                serializer.endTag(null, FPConstants.getInstance().xtk());
                serializer.startTag(null, FPConstants.getInstance().xml());
                serializer.text(model);
                serializer.endTag(null, FPConstants.getInstance().xml());
                serializer.startTag(null, FPConstants.getInstance().xos());
                serializer.text(strLevel);
                serializer.endTag(null, FPConstants.getInstance().xos());
                serializer.startTag(null, FPConstants.getInstance().xosn());
                serializer.text(versionName);
                serializer.endTag(null, FPConstants.getInstance().xosn());
                serializer.endTag(null, FPConstants.getInstance().xak());
                serializer.endTag(null, pkgNm);
                serializer.endTag(null, FPConstants.getInstance().xfp());

                serializer.endDocument();
                serializer.flush();
                // The serializer writes into a StringWriter first, and the whole text is then
                // written to the file in one call.
                fileStream.write(writer.toString().getBytes());
                fileStream.close();
            } else {
                // An empty or unreadable file makes this null, and the NullPointerException on the
                // next line is caught by the outer handler, so nothing is written.
                Document document = readXmlDocument();

                Node node = document.getElementsByTagName(pkgNm).item(0);

                if (node != null && pkgNm.equals(node.getNodeName())) {
                    // A package element counts as empty only when it has no child nodes at all,
                    // including whitespace text.
                    if (node.getChildNodes().getLength() == 0) {
                        Element root = document.getDocumentElement();
                        NodeList companyList = root.getElementsByTagName(pkgNm);

                        Element app = document.createElement(FPConstants.getInstance().xak());

                        app.setAttribute(FPConstants.getInstance().xakatr(), appIdx);

                        Node xixNode = document.createElement(FPConstants.getInstance().xix());
                        xixNode.appendChild(document.createTextNode(idx));

                        Node tknNode = document.createElement(FPConstants.getInstance().xtk());
                        tknNode.appendChild(document.createTextNode(token));

                        Node modelNode = document.createElement(FPConstants.getInstance().xml());
                        modelNode.appendChild(document.createTextNode(model));

                        Node lvNode = document.createElement(FPConstants.getInstance().xos());
                        lvNode.appendChild(document.createTextNode(strLevel));

                        Node skNode = document.createElement(FPConstants.getInstance().xsk());
                        skNode.appendChild(document.createTextNode(versionName));


                        app.appendChild(xixNode);
                        app.appendChild(tknNode);
                        app.appendChild(modelNode);
                        app.appendChild(lvNode);
                        app.appendChild(skNode);

                        // The new app element is appended to the first package element under the
                        // root.
                        companyList.item(0).appendChild(app);

                        writeXmlDocument(document, file);
                    } else {
                        try {
                            // updateXmlAppEntry returns true only when it found and rewrote an
                            // element with this appIdx, so a new element is appended only when
                            // there is no match.
                            if (!updateXmlAppEntry(pkgNm, appIdx, idx, token, model, strLevel, versionName, document)) {

                                Element root = document.getDocumentElement();
                                NodeList companyList = root.getElementsByTagName(pkgNm);

                                Element app = document.createElement(FPConstants.getInstance().xak());

                                app.setAttribute(FPConstants.getInstance().xakatr(), appIdx);

                                Node xixNode = document.createElement(FPConstants.getInstance().xix());
                                xixNode.appendChild(document.createTextNode(idx));

                                Node tknNode = document.createElement(FPConstants.getInstance().xtk());
                                tknNode.appendChild(document.createTextNode(token));

                                Node modelNode = document.createElement(FPConstants.getInstance().xml());
                                modelNode.appendChild(document.createTextNode(model));

                                Node lvNode = document.createElement(FPConstants.getInstance().xos());
                                lvNode.appendChild(document.createTextNode(strLevel));

                                Node skNode = document.createElement(FPConstants.getInstance().xsk());
                                skNode.appendChild(document.createTextNode(versionName));


                                app.appendChild(xixNode);
                                app.appendChild(tknNode);
                                app.appendChild(modelNode);
                                app.appendChild(lvNode);
                                app.appendChild(skNode);

                                companyList.item(0).appendChild(app);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // Written in both cases, whether an existing element was updated or a new
                        // one appended.
                        writeXmlDocument(document, file);
                    }

                } else {
                    // With no element for this package, one is created under the root and holds
                    // the new app element.
                    Node root = document.getDocumentElement();
                    Node company = document.createElement(pkgNm);

                    Element app = document.createElement(FPConstants.getInstance().xak());

                    app.setAttribute(FPConstants.getInstance().xakatr(), appIdx);


                    Node rootNode = document.createElement(FPConstants.getInstance().xix());
                    rootNode.appendChild(document.createTextNode(idx));

                    Node tknNode = document.createElement(FPConstants.getInstance().xtk());
                    tknNode.appendChild(document.createTextNode(token));

                    Node modelNode = document.createElement(FPConstants.getInstance().xml());
                    modelNode.appendChild(document.createTextNode(model));

                    Node lvNode = document.createElement(FPConstants.getInstance().xos());
                    lvNode.appendChild(document.createTextNode(strLevel));

                    Node skNode = document.createElement(FPConstants.getInstance().xsk());
                    skNode.appendChild(document.createTextNode(versionName));

                    app.appendChild(rootNode);
                    app.appendChild(tknNode);
                    app.appendChild(modelNode);
                    app.appendChild(lvNode);
                    app.appendChild(skNode);

                    company.appendChild(app);
                    root.appendChild(company);
                    // xmlFile was set by prepareXmlFile to the same path that file points to.
                    writeXmlDocument(document, xmlFile);
                }
            }
        } catch (IOException | NullPointerException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Finds the first element named after the package, then the first xak() child whose attribute
     * equals appIdx, and overwrites the text of its known children with the new values; returns
     * true on that match and false when nothing matches or a NullPointerException occurs.
     */
    protected boolean updateXmlAppEntry(String packageName, String appIdx, String idx, String token, String model, String strLevel, String versionName, Document document) {
        try {
            Node node = document.getElementsByTagName(packageName).item(0);
            if (node != null) {
                if (packageName.equals(node.getNodeName())) {
                    NodeList list = node.getChildNodes();
                    for (int i = 0; i < list.getLength(); i++) {
                        Node appNode = list.item(i);
                        if (FPConstants.getInstance().xak().equals(appNode.getNodeName())) {
                            if (appNode.getAttributes() != null) {
                                // Logs the attribute before comparing it; a missing attribute
                                // throws here, is caught below, and the method returns false.
                                FPLogger.d("checkAppkeyAndUpdate", "xml Appkey : " + appNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue());
                                if (appNode.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue().equals(appIdx)) {
                                    NodeList childList = appNode.getChildNodes();
                                    for (int j = 0; j < childList.getLength(); j++) {
                                        Node child = childList.item(j);
                                        // Children with other names are left as they are, and no
                                        // missing child is created here.
                                        if (FPConstants.getInstance().xix().equals(child.getNodeName()))
                                            child.setTextContent(idx);
                                        else if (FPConstants.getInstance().xtk().equals(child.getNodeName()))
                                            child.setTextContent(token);
                                        else if (FPConstants.getInstance().xml().equals(child.getNodeName()))
                                            child.setTextContent(model);
                                        else if (FPConstants.getInstance().xos().equals(child.getNodeName()))
                                            child.setTextContent(strLevel);
                                        else if (FPConstants.getInstance().xsk().equals(child.getNodeName()))
                                            child.setTextContent(versionName);

                                    }
                                    return true;
                                }
                            }
                        }

                    }
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Removes the first xak() element under this package whose attribute equals appIdx and writes
     * the file; nothing is written when no element matches, and later duplicates are left in
     * place.
     */
    protected void deleteXmlNode(String appIdx) {
        if (!isFileAccessEnabled()) {
            FPLogger.i("deleteNode", "File Access False.");
            return;
        } else {
            if (!hasStoragePermission()) {
                FPLogger.i("deleteNode", "Permission Denied.");
                return;
            }
        }

        prepareXmlFile();

        String pkgNm = getPackageName();

        Document document = readXmlDocument();
        if (document == null) {
            return;
        }

        try {
            Node root = document.getElementsByTagName(pkgNm).item(0);
            if (root != null) {
                if (pkgNm.equals(root.getNodeName())) {
                    NodeList list = root.getChildNodes();

                    for (int i = 0; i < list.getLength(); i++) {
                        Node node = list.item(i);

                        if (FPConstants.getInstance().xak().equals(node.getNodeName())) {
                            if (node.getAttributes() != null) {
                                if (appIdx.equals(node.getAttributes().getNamedItem(FPConstants.getInstance().xakatr()).getNodeValue())) {
                                    // Removing from the live NodeList inside the loop is harmless
                                    // here because the method returns straight after.
                                    node.getParentNode().removeChild(node);
                                    writeXmlDocument(document, xmlFile);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the document to the file with the default identity transformer; failures are only
     * printed, so the caller cannot tell whether the write happened.
     */
    protected void writeXmlDocument(Document document, File file) {
        try {
            DOMSource domSource = new DOMSource(document);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.transform(domSource, new StreamResult(file));
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        }
    }

    private Document readXmlDocument() {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // The file lives on shared storage, so entity references are not expanded
            dbf.setExpandEntityReferences(false);
            DocumentBuilder builder = dbf.newDocumentBuilder();
            // Every external entity is resolved to empty input, so parsing never reads a file or
            // URL named by the document.
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });

            // Also throws when xmlFile has not been set; that NullPointerException falls to the
            // Throwable handler and gives null, so callers must call prepareXmlFile first.
            if (xmlFile.length() == 0)
                return null;

            return builder.parse(xmlFile);
        } catch (ParserConfigurationException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (SAXException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (IOException e) {
            FPLogger.e("ReadFile Error", "", e);
        } catch (Throwable e) {
            // any other failure is treated as an unreadable file
        }
        return null;
    }

    /**
     * Computed once, when the class loads, as a hidden directory at the root of external storage;
     * both paths are shared by every instance.
     */
    private final static String storageDir
            = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.BelnoVex/";
    private final static String xmlPath = storageDir + "belnoVex.xml";
    /**
     * Set by getXmlFile or replaced by prepareXmlFile; readXmlDocument, deleteXmlNode and the last
     * branch of saveXmlNode read it directly.
     */
    private File xmlFile;

    /**
     * Creates the File object only on first use and reuses it after that.
     */
    private File getXmlFile() {
        if (xmlFile == null)
            xmlFile = new File(xmlPath);

        return xmlFile;
    }

    /**
     * mkdir creates only the last directory level and its result is ignored; the field is replaced
     * on every call.
     */
    private void prepareXmlFile() {
        File directory = new File(storageDir);
        if (!directory.exists()) {
            directory.mkdir();
        }
        xmlFile = new File(xmlPath);
    }


    /**
     * Reads a static flag on FPConstants; when it is false every XML method returns before
     * touching storage.
     */
    protected boolean isFileAccessEnabled() {
        return FPConstants.fileAccessEnabled;
    }

    /**
     * API 30 and above needs all-files access from Environment.isExternalStorageManager; levels 23
     * to 29 need both runtime storage permissions granted; lower levels grant them at install, so
     * true is returned.
     */
    protected boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if(Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager();
            } else {
                return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                        context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            }
        }
        return true;
    }


}
