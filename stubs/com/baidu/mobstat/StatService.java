/*
 * Plain stand-in for Baidu's statistics client, an analytics service that can't be had here: it
 * only logs that statistics were started.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    public static void start(Context context) {
        Log.i("StatService", "started for " + context.getPackageName());
    }
}
