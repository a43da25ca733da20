/*
 * Records, per entry-point name, whether its first-open hint should still be shown, in a private
 * preferences file named by SHAREDPREFERENCES_NAME. A missing key means show, and saving writes
 * false, so later checks return false.
 */
package om.zhht.dafayulecheng24420206.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述： 权限设置提示(第一次打开某个入口才有提示，当关闭完以后，同类型入口以后不会再弹出提示框)
 *
 */
public class PromptSharedPreferences {
    public static final String SHAREDPREFERENCES_NAME = "prompt";
    private static SharedPreferences sp;
    /**
     *  存储哪个入口不需要再显示
     * @param context   上下文
     * @param className 类名
     */
    public static void saveSharedPreferences(Context context,String className){
        sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only false is ever written, so once saved, an entry's hint cannot be turned back on
        // through this class.
        editor.putBoolean(className, false);
        editor.commit();
    }

    /**
     *  判断哪个入口是否要显示提示
     * @param context   上下文
     * @param className 类名
     */
    public static boolean takeSharedPreferences(Context context,String className){
        sp = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
       return sp.getBoolean(className,true);
    }
}
