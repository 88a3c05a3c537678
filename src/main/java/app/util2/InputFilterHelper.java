/*
 * Supplies two Android InputFilter objects: one allows ASCII letters and digits, and one allows
 * Korean letters, ASCII letters, digits, space and a listed set of punctuation and code points.
 * Both pass to one routine that tests each inserted character against the chosen regex, keeps
 * those that match, and shows a short toast for each one rejected. The Context given at
 * construction provides the error strings and the toast.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.kr.hollyscoffee.R;

import java.util.regex.Pattern;

public class InputFilterHelper {

    String alphanumPattern = "^[a-zA-Z0-9]+$"; // 알파벳과 숫자 모두 입력 가능
    /**
     * Each call tests a single character, so this pattern's trailing * acts like the + above.
     */
    String koreanAddressPattern = "^[ㄱ-ㅎㅏ-ㅣ가-힣a-zA-Z0-9 !~()@#$\\^\\* %_={}\\-\\[\\];:\\.\\,\\u318D\\u119E\\u11A2\\u2022\\u2025\\u00B7\\uFE55]*";

    private Context context = null;

    public InputFilterHelper(Context context){
        this.context = context;
    }

    /**
     * Only the inserted range of source decides the result; text already in the field plays no
     * part.
     */
    public InputFilter alphanumFilter = (source, start, end, dest, dstart, dend) ->
            filterAlphanum(source, start, end, dest, dstart, dend);
    public InputFilter addressFilter = (source, start, end, dest, dstart, dend) ->
            filterAddress(source, start, end, dest, dstart, dend);

    private CharSequence filterInput(
            CharSequence source, int start, int end, int type
    ) {
        // Becomes 1 once any character is rejected; while it stays 0, the method returns null,
        // which under the InputFilter contract keeps the source unchanged.
        int filteredStatus = 0;

        String patternString = null;
        Pattern inputPattern = null;
        String inputErrorMessage = null;

        // 1. 필터링 타입에 따른 값 셋팅 (0: 영문/숫자, 1: 주소)
        if (type == 0) {
            // A type other than 0 or 1 leaves the pattern null, so nothing is checked and the
            // input is accepted.
            patternString = alphanumPattern;
        } else if (type == 1) {
            patternString = koreanAddressPattern;
        }

        // 2. 위에 셋팅한 값들로 필터링 작업 실행
        if (patternString != null) inputPattern = Pattern.compile(patternString);

        // Collects only matching characters in their original order; for the source "ab!c" it ends
        // as "abc".
        StringBuilder builder = new StringBuilder(end - start);

        for (int i = start; i < end; i++) {
            char inputChar = source.charAt(i);

            // 유효한 문자 검사
            if (inputPattern != null) {
                if (inputPattern.matcher(Character.toString(inputChar)).matches()) {
                    builder.append(inputChar);
                } else {
                    // 유효하지 않은 문자에 대한 에러 메시지 표시
                    if (type == 0) {
                        inputErrorMessage = context.getString(R.string.input_error_alphanum);
                    } else {
                        inputErrorMessage = context.getString(R.string.input_error_alphanumeric_address);
                    }

                    // Runs once per rejected character, so pasting three invalid characters shows
                    // three toasts.
                    showToast(inputErrorMessage);

                    filteredStatus = 1;
                }
            }
        }

        // 모든 문자가 유효하면 원본 그대로 유지
        if (filteredStatus == 0) {

            return null;
        }

        // 유효한 문자만 남긴 결과 반환
        if (source instanceof Spanned) {
            // Spans are taken from source beginning at start for builder.length() characters and
            // placed at offset 0; for "ab!c" the spans over "ab!" land on "abc".
            SpannableString sp = new SpannableString(builder);
            TextUtils.copySpansFrom(
                    (Spanned) source, start, builder.length(), null, sp, 0
            );

            return sp;
        } else {

            return builder;
        }
    }

    private void showToast(String message){
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);

        toast.show();

        Handler mHandler = new Handler(Looper.getMainLooper());
        Runnable cancelToast = () -> {
            toast.cancel();
        };
        // A main-looper Handler cancels the toast after 400 ms, well before LENGTH_SHORT would end
        // it.
        mHandler.postDelayed(cancelToast, 400);
    }

    private CharSequence filterAlphanum(
            CharSequence source, int start, int end, Spanned dest, int dstart, int dend
    ) {
        return filterInput(
                source, start, end, 0
        );
    }

    private CharSequence filterAddress(
            CharSequence source, int start, int end, Spanned dest, int dstart, int dend
    ) {
        return filterInput(
                source, start, end, 1
        );
    }

}
