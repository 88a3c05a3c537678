/*
 * Static helpers for screens: drawing text as a black-and-white barcode bitmap, starting the
 * shared sub-screen activity with extras, reading the app version, fading a view out after a
 * delay, and building or checking date strings. The barcode path runs the content through a
 * charset check and the writer, fills a row-major pixel array, and copies it into an ARGB_8888
 * bitmap. The fade path uses an RxJava timer whose tick reaches the private fade step on the main
 * thread. Calls share no state, and each formatter is created fresh per call.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.main.MainActivity;

import com.google.zxing.BarcodeFormat;
import barcode.encode.EncodeHintType;
import barcode.encode.MultiFormatWriter;
import barcode.encode.WriterException;

import com.google.zxing.common.BitMatrix;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class AppUtils {

    /**
     * Returns null for null content, or when the writer rejects the input with
     * IllegalArgumentException or NegativeArraySizeException; a WriterException still reaches the
     * caller.
     */
    public static Bitmap encodeQrBitmap(String content, BarcodeFormat format, int width, int height) throws WriterException {

        if(content == null) return null;

        String charSet = chooseCharset(content);

        // The hint map stays null when every character fits in one byte, so the writer keeps its
        // default charset; otherwise CHARACTER_SET is set to UTF-8.
        Map<EncodeHintType, Object> hintMap = null;
        if(charSet != null) {
            hintMap = new EnumMap<>(EncodeHintType.class);
            hintMap.put(EncodeHintType.CHARACTER_SET,charSet);
        }

        MultiFormatWriter writer = new MultiFormatWriter();

        BitMatrix result;

        try {
            result = writer.encode(content, format, width, height, hintMap);
        } catch (IllegalArgumentException e) {
            return null;
        } catch (NegativeArraySizeException e2) {
            return null;
        }

        // The bitmap is sized from the matrix, not from the requested width and height.
        int resultWidth = result.getWidth();
        int resultHeight = result.getHeight();

        Logger.logInfo("result.getWidth ", String.valueOf(resultWidth));
        Logger.logInfo("result.getHeight ", String.valueOf(resultHeight));

        int[] pixels = new int[resultWidth * resultHeight];

        for(int y = 0; y < resultHeight; y++) {
            // Rows are laid out one after another: in a matrix 3 pixels wide, the module at x=1,
            // y=1 lands at index 1*3+1 = 4, which matches the stride of resultWidth passed to
            // setPixels.
            int offset = y * resultWidth;

            for(int x = 0; x < resultWidth; x++) {
                pixels[offset + x] = result.get(x, y)
                        ? Color.BLACK : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, resultWidth, 0, 0, resultWidth, resultHeight);

        return bitmap;
    }

    public static void openSubActivity(
            Context context, int layoutID, String title, String tag, int flag, Bundle bundle
    ) {

        // Starts SubActivity directly from the given context and adds no intent flags; flag
        // travels only as an extra.
        Intent intent = new Intent(context, SubActivity.class);
        intent.putExtra("layoutId", layoutID);
        intent.putExtra("title", title);
        intent.putExtra("tag", tag);
        intent.putExtra("flag", flag);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void openSubActivityFromMain(Activity activity, int pageLayout, String title, String layoutID) {
        // The activity must be a MainActivity, because the intent is launched through its settings
        // launcher after a cast, and any other Activity throws ClassCastException.
        Intent intent = new Intent(activity, SubActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("layoutId", pageLayout);
        // pageLayout goes under the "layoutId" key and the String parameter named layoutID goes
        // under "tag"; no flag or bundle extras are set here.
        intent.putExtra("tag", layoutID);

        ((MainActivity) activity).getSettingsLauncher().launch(intent);
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0
            );

            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // 예외 발생 시 기본값 반환
        return "1.0.0";
    }

    /**
     * Stops at the first char above 255: "café" returns null, while a string with a Hangul
     * syllable returns "UTF-8"; an empty string returns null.
     */
    private static String chooseCharset(CharSequence str) {
        boolean NeedUnicodeEncoding = false;
        for(int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if(ch > 255) {
                NeedUnicodeEncoding = true;
                break;
            }
        }
        return NeedUnicodeEncoding ? "UTF-8" : null;
    }

    // 3초 후 뷰를 페이드 아웃
    public static void fadeOutAfterDelay(View view) {
        // The timer emits a single 0L after 3000 ms, and observeOn delivers it on the main thread,
        // where views must be touched. The Disposable from subscribe is not kept, so nothing here
        // can cancel the fade once it is scheduled.
        Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(given -> fadeOutView(view, given))
                .subscribe();
    }

    private static void fadeOutView(View view, Long given) {
        if(view != null) {
            // Only a VISIBLE view is animated, so a null, INVISIBLE or GONE view is left alone.
            if(view.getVisibility() == View.VISIBLE) {

                Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);

                fadeOut.setDuration(1000L);
                view.startAnimation(fadeOut);
                // Visibility becomes GONE in the same call as startAnimation, not when the
                // one-second animation ends.
                view.setVisibility(View.GONE);
            }
        }
    }

    public static String getCurrentDateString() {
        Date currentDate = new Date();

        // Month and day are zero-padded to two digits; the device's default locale and time zone
        // decide the digits and the current day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault());

        return sdf.format(currentDate);
    }

    public static boolean isWithinLast30Days(String inputDate) {
        if (inputDate != null && !inputDate.isEmpty()) {

            // A null or empty input, and any exception from parsing or formatting, ends in false.
            try {
                SimpleDateFormat sdfInput = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

                Date inputDateTime = sdfInput.parse(inputDate);
                String formattedInputDate = inputDateTime != null ? sdfOutput.format(inputDateTime) : null;
                // Both sides are cut down to yyyyMMdd numbers, whose fixed-width year-month-day
                // order makes numeric comparison chronological and drops the time of day.
                long parsedInputDate = formattedInputDate != null ? Long.parseLong(formattedInputDate) : 0;

                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());

                cal.add(Calendar.DATE, -30);

                Date thirtyDaysAgo = cal.getTime();
                String formattedThirtyDaysAgo = sdfOutput.format(thirtyDaysAgo);
                long days_30_ago = Long.parseLong(formattedThirtyDaysAgo);

                // The day exactly 30 days back counts as within range, and so does any future
                // date.
                return parsedInputDate >= days_30_ago;
            } catch (Exception ignored) {
            }
        }

        return false;
    }
}
