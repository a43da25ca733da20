/*
 * Stand-in for KJFrame's PreferenceHelper, which no registry serves: writes a value into the named
 * SharedPreferences file.
 */
package org.kymjs.kjframe.utils;

import android.content.Context;

public class PreferenceHelper {

    public static void write(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
