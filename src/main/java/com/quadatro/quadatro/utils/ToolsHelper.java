/*
 * Static helpers shared by the app. They check an email's shape, read the app's version name,
 * choose a file for a new photo, convert dp to pixels, and turn order and payment state codes into
 * display text. Both state helpers look up a string resource named from a prefix plus the code and
 * fall back to the raw code.
 */
package com.quadatro.quadatro.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.quadatro.quadatro.QuadatroApplication;

import java.io.File;
import java.util.regex.Pattern;

public class ToolsHelper {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean validEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static String getVersionName(Context context) {
        try {
            // Any lookup failure returns an empty string, so callers always get a non-null name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A new file in the app's picture folder for the camera to write into.
     */
    public static File GetImageSavePath(Context context) {
        File dir = context.getExternalFilesDir("Pictures");
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The file itself is not created. Two calls in the same millisecond return the same name.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows an order's state in words; a state the app doesn't know is shown as sent.
     */
    public static void setState(String state, TextView textView, Context context) {
        // State "paid" looks up order_state_paid. getIdentifier returns 0 when no such string
        // exists, and then the raw code itself is shown.
        int id = context.getResources().getIdentifier("order_state_" + state, "string", context.getPackageName());
        textView.setText(id == 0 ? state : context.getString(id));
    }

    public static String setPayState(String state) {
        // Uses the application's context instead of a caller's, so it works without a view or an
        // activity.
        Context context = QuadatroApplication.getContext();
        int id = context.getResources().getIdentifier("pay_state_" + state, "string", context.getPackageName());
        return id == 0 ? state : context.getString(id);
    }
}
