package om.zhht.dafayulecheng24420206.http;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class HttpUtils {

    /**
     * GETs the start-up settings; the callback is answered on the main thread.
     */
    public static void getInitializeData(String url, Context context, StringCallback callback) {
        OkHttpUtils.get().url(url).tag(context).build().execute(callback);
    }
}
