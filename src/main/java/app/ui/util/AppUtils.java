/*
 * Static helpers for views, intents and input checks, sharing no state. Of the helpers that touch
 * views or intents, all except openMap catch exceptions and only print them. Callers therefore get
 * no signal when, for example, no app can handle an intent.
 */
package app.ui.util;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtils {

    private static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard even if it was shown explicitly. The token comes from the
            // view, so a detached view, which has no token, hides nothing.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isFeatureEnabled() {
        return false;
    }

    public static boolean isSupportedAbi(String abi) {
        // Accepts exactly these four names, compared case-sensitively. Null or empty gives false,
        // and so do names such as arm64-v8a and x86_64.
        return !TextUtils.isEmpty(abi) && (abi.equals("armeabi") || abi.equals("armeabi-v7a") || abi.equals("x86") || abi.equals("mips"));
    }

    /**
     * color and bg are resource ids. SRC_ATOP paints the color only over the drawable's opaque
     * pixels, so the drawable keeps its shape.
     */
    public static void tintBackground(Resources resources, View view, int color, int bg) {
        try {
            Drawable mDrawable = resources.getDrawable(bg);
            int color_ = resources.getColor(color);

            mDrawable.setColorFilter(color_, PorterDuff.Mode.SRC_ATOP);

            view.setBackgroundDrawable(mDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareText(Context context, String content) {
        // Null or empty content returns before any intent is built.
        if (TextUtils.isEmpty(content))
            return;

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, content);
            sendIntent.setType("text/plain");
            // The intent is started directly, without a chooser; if no activity accepts it, the
            // exception is printed.
            context.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context context, String uri) {
        try {
            if (!uri.contains("http"))
                uri = "http://" + uri;

            Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
            downloadIntent.setData(Uri.parse(uri));
            context.startActivity(downloadIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks a 10-digit code whose last digit is a mod-11 check digit. A length other than 10
     * fails, and so does one digit repeated ten times. Input must be non-null and digits only,
     * because Integer.valueOf below is not guarded.
     */
    public static Boolean isValidNationalCode(String input) {
        int length = 10;
        int modulus = 11;
        if (!(input.length() < length || input.length() > length)) {
            for (int k = 0; k < length; k++) {
                if (input.replace(String.valueOf(k), "").length() == 0)
                    return false;
            } //چک کردن تک تکرار بودن اعداد

            long num = 0;
            for (int j = 2; j < modulus; j++) {
                // substring(10 - j, 11 - j) is the single character at index 10 - j, so j = 2
                // weights index 8 by 2 and j = 10 weights index 0 by 10.
                int neg = Integer.valueOf(input.substring(length - j, modulus - j)) * j;
                num += neg;
            }


            // Example: a weighted sum of 112 leaves 2, so the last digit must be 11 - 2 = 9; a sum
            // of 110 leaves 0, so the last digit must be 0.
            long remainder = num % modulus;
            if (remainder < 2) {
                // remainder == Control Number
                return remainder == Integer.valueOf(input.substring(9, 10));
            } else if (remainder >= 2) {
                return (modulus - remainder) == Integer.valueOf(input.substring(9, 10));
            }
        } else return false;

        return false;

    }

    public static void openMap(Context context, double lat, double lng) {
        // Coordinates are joined through Double.toString, so 35.7 and 51.4 give daddr=35.7,51.4.
        String data = "http://maps.google.com/maps?f=d&daddr=" + lat + "," + lng;
        String packg = "com.google.android.apps.maps";
        String cls = "com.google.android.maps.MapsActivity";

        Intent myintent = new Intent((Intent.ACTION_VIEW), Uri.parse(data));
        // The explicit component targets the maps app directly, and there is no try/catch here, so
        // if that app is missing, startActivity throws to the caller.
        myintent.setComponent(new ComponentName(packg, cls));
        context.startActivity(myintent);
    }

}
