package om.zhht.dafayulecheng24420206.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import om.zhht.dafayulecheng24420206.http.UrlConstant;

public class SystemUtil {

    /**
     * The device id, or null where the system does not hand it out.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (SecurityException e) {
            Log.e("no device id: " + e.getMessage());
            return null;
        }
    }

    /**
     * A push tag or alias: letters, digits, Chinese characters and _!@#$&*+=.|
     */
    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && s.matches("[\\w\\u4E00-\\u9FA5!@#$&*+=.|]+");
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the screen, logging instead of crashing when it can't be started.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            startActivity(context, intent);
        } catch (Exception e) {
            Log.e("can't start " + intent + ": " + e);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fresco's uri of a resource of this app.
     */
    public static String getResPath(int resId) {
        return "res:///" + resId;
    }

    /**
     * A built-in web view page.
     */
    public static String getSkipUrl(int index) {
        return UrlConstant.SKIP_URL_LIST[index % UrlConstant.SKIP_URL_LIST.length];
    }
}
