/*
 * Gives the display width in pixels from the context's resources.
 */
package om.zhht.dafayulecheng24420206.utils;

import android.content.Context;

public class ScreenUtil {

    public static int getCurrentScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
