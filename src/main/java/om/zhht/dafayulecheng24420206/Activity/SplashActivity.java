/*
 * Shows a loading image, then after 1.5 seconds fetches startup settings from the base URLs in
 * UrlConstant.BASE_URL_LIST, trying them one after another until one returns JSON that Gson can
 * read into InitializeData. loadData writes those settings into ConfigPreferences and
 * PreferenceHelper. The skip flag in the data then picks the next screen: MainActivity when it is
 * false, otherwise GuideActivity or WebViewMainActivity. If every URL fails, WebViewMainActivity
 * opens and no settings are stored. Separately, the device IMEI goes to JPush as an alias through
 * mHandler, and a timeout reply queues a retry one minute later.
 */
package om.zhht.dafayulecheng24420206.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Set;

import okhttp3.Call;

import om.zhht.dafayulecheng24420206.MainActivity;
import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.config.ConfigPreferences;
import om.zhht.dafayulecheng24420206.config.PromptSharedPreferences;
import om.zhht.dafayulecheng24420206.http.HttpUtils;
import om.zhht.dafayulecheng24420206.http.UrlConstant;
import om.zhht.dafayulecheng24420206.model.InitializeData;
import om.zhht.dafayulecheng24420206.model.ShareInfo;
import om.zhht.dafayulecheng24420206.model.UpdateState;
import om.zhht.dafayulecheng24420206.update.VersionDialogActivity;
import om.zhht.dafayulecheng24420206.utils.Log;
import om.zhht.dafayulecheng24420206.utils.SystemUtil;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.utils.PreferenceHelper;

public class SplashActivity extends Activity {

    /**
     * Message codes read by mHandler; for MSG_SET_ALIAS, msg.obj carries the alias string.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private static final int MSG_SET_TAGS = 1002;


    private static Object lock = new Object();
    private Context mContext;
    ImageView loadingIv;

    KJHttp kjHttp =new KJHttp();
    /**
     * Only the delayed settings fetch is posted here, so onDestroy can drop it by clearing every
     * callback on this handler.
     */
    private final Handler delayHandler = new Handler();




    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext=this;

        loadingIv=(ImageView)findViewById(R.id.loadingIv);

        // The skip flag read here is the one saved by loadData on an earlier run, so the image
        // follows the previous launch's server answer.
        loadingIv.setImageResource(getLoadingRes());

        StatService.start(this);

        // baseUrlIndex is still 0 here, so the first try uses BASE_URL_LIST[0]; the runnable never
        // runs if the activity is destroyed within 1.5 s.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getInitializeData(UrlConstant.BASE_URL_LIST[baseUrlIndex]);
            }
        }, 1500);


        // The IMEI is used as the push alias; if it fails the format check, it is only logged and
        // no alias is set.
        String alias_tags=SystemUtil.getIMEI(mContext);

        if (!SystemUtil.isValidTagAndAlias(alias_tags)) {
            Log.d("alias格式不对");
        } else {
            // Going through mHandler lets the timeout retry in mAliasCallback reuse the same
            // message path.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias_tags));
        }
    }

    @Override
    protected void onDestroy() {
        // Only delayHandler is cleared; the 3-second update runnable in loadData is posted on a
        // different Handler.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns loading_weinisiren when the stored skip flag is true, otherwise the default loading
     * image.
     */
    public int getLoadingRes(){
        int loadingRes=R.mipmap.loading;
        if(ConfigPreferences.getInstance(mContext).getIsSkip()){
            loadingRes=R.mipmap.loading_weinisiren;
        }
        return loadingRes;
    }


    /**
     * Position in BASE_URL_LIST of the URL being tried; it only ever increases, so each URL is
     * tried at most once per launch. With three entries, failures at 0, 1 and 2 raise it to 3, and
     * then loadData(null) runs.
     */
    int baseUrlIndex=0;
    /**
     * Requests url + "act=100"; a network error and a parse failure both move on to the next base
     * URL, so the two fallback branches below must stay alike.
     */
    public void getInitializeData(final String url){
        HttpUtils.getInitializeData(url + "act=100", mContext, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                baseUrlIndex++;
                if(baseUrlIndex>= UrlConstant.BASE_URL_LIST.length){
                    loadData(null);
                }else{
                    getInitializeData(UrlConstant.BASE_URL_LIST[baseUrlIndex]);
                }
            }

            @Override
            public void onResponse(String response, int i) {
                try{
                    // If Gson returns null instead of throwing, loadData(null) opens
                    // WebViewMainActivity just as if every URL had failed.
                    InitializeData data = gson.fromJson(response, InitializeData.class);
                    loadData(data);
                    // The working URL is saved after loadData returns; loadData catches its own
                    // exceptions, so the URL is saved even if storing settings stopped part way.
                    ConfigPreferences.getInstance(mContext).setServerUrl(url);
                }catch (Exception e){
                    e.printStackTrace();
                    baseUrlIndex++;
                    if(baseUrlIndex>= UrlConstant.BASE_URL_LIST.length){
                        loadData(null);
                    }else{
                        getInitializeData(UrlConstant.BASE_URL_LIST[baseUrlIndex]);
                    }
                }

            }
        });
    }

    /***************************************************************************************************
     *加载数据
     * @param data
     ***************************************************************************************************/
    public void loadData(InitializeData data){

        // Any exception is only printed; if it happens before one of the navigation steps, no next
        // screen is started.
        try{
            // Null means no base URL gave usable data: nothing is written and the web view screen
            // opens at once.
            if(data==null){
                Intent intent= new Intent(this,WebViewMainActivity.class);
                startActivity(intent);
                finish();
                return;
            }

            String color = data.getColor();
            // The colour goes to PreferenceHelper under file "config" and key "app_color", not
            // into ConfigPreferences.
            PreferenceHelper.write(mContext, "config", "app_color", color);

            //app的qq群
            ConfigPreferences.getInstance(mContext).setQqGroup(data.getApp_qq());
            //qq 接口 key
            ConfigPreferences.getInstance(mContext).setQqGroupKey(data.getApp_key());
            //app 关于我们
            ConfigPreferences.getInstance(mContext).setAppAbout(data.getApp_about());
            // Skip URL, chat room sid and chat room URL are written only when non-empty, so an
            // empty server value keeps the one saved before; the fields around them are
            // overwritten every time.
            if(!TextUtils.isEmpty(data.getUrl())){
                //跳转原生的域名
                ConfigPreferences.getInstance(mContext).setSkipUrl(data.getUrl());
            }
            //充值名称
            ConfigPreferences.getInstance(mContext).setPayText(data.getPay_text());
            //充值网址
            ConfigPreferences.getInstance(mContext).setPayUrl(data.getPay_url());
            //联系方式
            ConfigPreferences.getInstance(mContext).setLiaisonType(data.getLiaison_type());
            if(!TextUtils.isEmpty(data.getSid())){
               //聊天室的Sid
                ConfigPreferences.getInstance(mContext).setSid(data.getSid());
            }
            if(!TextUtils.isEmpty(data.getChatroom_url())){
                //聊天室的网址
                ConfigPreferences.getInstance(mContext).setChatroomUrl(data.getChatroom_url());
            }

            //侧滑跳转的的一些地址
            ConfigPreferences.getInstance(mContext).setJumpUrl(gson.toJson(data.getJump_url()));

            //版本号更新
            final UpdateState updateState=data.getUpdate_state();

            if(updateState!=null){
                final int code=updateState.getCode();

                // The dialog appears only when the server code is above the stored update code and
                // a download URL is present. For example, stored 5 with server 6 and a URL shows
                // it, while server 5 does not. It opens 3 s later as a forced update.
                if(code>ConfigPreferences.getInstance(mContext).getUpdateCode()&&!TextUtils.isEmpty(updateState.getUrl())){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showVersionDialog(updateState.getUrl(), true, code);
                        }
                    }, 3000);
                }

            }


            //分享信息
            ShareInfo shareInfo=data.getShare_info();
            // Share fields are written only when share_info is present; otherwise the earlier
            // values stay.
            if(shareInfo!=null){
                //    app分享下载的标题
                ConfigPreferences.getInstance(mContext).setShareTitle(shareInfo.getTitle());
                //app分享描述
                ConfigPreferences.getInstance(mContext).setShareDesc(shareInfo.getDesc());
                //app分享图标
                ConfigPreferences.getInstance(mContext).setShareIcon(shareInfo.getIcon());
                //app分享的地址
                ConfigPreferences.getInstance(mContext).setShareUrl(shareInfo.getUrl());
            }

            // The flag is saved before navigating, so getLoadingRes picks the matching image on
            // the next launch.
            boolean isOpen=data.isSkip();
            ConfigPreferences.getInstance(mContext).setSkip(isOpen);

            if(!isOpen){
                //打开原生界面
                Intent intent= new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
            }else{
                //打开加载界面
                if(PromptSharedPreferences.takeSharedPreferences(mContext, "GuideActivity")){
                    goGuide();
                }else {
                    Intent intent= new Intent(this,WebViewMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //开启导读页
    private void goGuide() {

        Intent intent = new Intent(mContext, GuideActivity.class);
        // finish() runs whether or not startActivitySafely managed to start the guide.
        SystemUtil.startActivitySafely(mContext, intent);
        finish();
    }

    /**
     * Only logs the outcome; unlike mAliasCallback, it schedules no retry.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "设置标签和别名成功";
                    break;
                case 6002:
                    logs = "无法设置别名和标签因超时。 60秒后重试。";
                    break;
                default:
                    logs = "失败的errorCode = " + code;
                    break;
            }
            Log.d(logs);
        }
    };

    /**
     * Sends alias or tag requests to JPush, passing null for the other part, so each message sets
     * only one of them.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("Set alias in handler.");
                    // mAliasCallback is declared after this handler; it is set by the time this
                    // runs, because messages are handled after construction has finished.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    Log.d("Set tags in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;

                default:
                    Log.i("Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * On code 6002 with a network, it re-sends MSG_SET_ALIAS with the same alias after 1000 * 60 =
     * 60 000 ms, which loops back through mHandler. With no network, or any other non-zero code,
     * it only logs.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success";
                    Log.i(logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(logs);
                    if (SystemUtil.isNetworkConnected(mContext)) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Log.i("No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(logs);
            }

        }

    };

    /**
     * Starts VersionDialogActivity from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is added; downloadUrl is left out of the extras when null.
     */
    public void showVersionDialog(String downloadUrl,boolean isForce ,int code) {
        Intent intent = new Intent(getApplicationContext(), VersionDialogActivity.class);
        if (downloadUrl != null) {
            intent.putExtra("downloadUrl", downloadUrl);
        }
        intent.putExtra("isUseDefault", true);
        intent.putExtra("isForce", isForce);
        intent.putExtra("code", code);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
