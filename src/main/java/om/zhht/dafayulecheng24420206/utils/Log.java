/*
 * Thin wrapper over android.util.Log that writes every message under the one TAG, offering only
 * the debug, info and error levels.
 */
package om.zhht.dafayulecheng24420206.utils;

/**
 * The app's log, under one tag.
 */
public class Log {

    public static final String TAG = "dafayulecheng";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
