/*
 * Wraps the app's private preferences file, which is opened once at construction and exposed as a
 * public field.
 */
package com.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {

    public SharedPreferences prefs;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("garvitra", Context.MODE_PRIVATE);
    }
}
