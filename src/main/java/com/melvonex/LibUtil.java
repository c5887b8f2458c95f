package com.melvonex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class LibUtil {
    /**
     * Closes the soft keyboard that the view has open.
     */
    public static void closeInput(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
