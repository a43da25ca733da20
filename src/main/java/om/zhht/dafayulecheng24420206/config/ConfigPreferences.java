/*
 * Keeps app-wide settings in one private SharedPreferences file named by NAME: server and share
 * addresses, user identity, payment text and jump settings. A single instance is created lazily by
 * getInstance and shares a static SharedPreferences handle. Every getter reads a key with a fixed
 * default, and every setter writes it synchronously with commit. Callers must go through
 * getInstance first, since only the constructor assigns the handle.
 */
package om.zhht.dafayulecheng24420206.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import om.zhht.dafayulecheng24420206.utils.SystemUtil;

/**
 * 描述：配置存储的sp文件
 **/
public class ConfigPreferences {

    /**
     * Lazily created singleton; getInstance is synchronized, so two threads cannot both construct
     * it.
     */
    private static ConfigPreferences instance = null;
    /**
     * Static, but assigned only by the private constructor, so it is null until getInstance has
     * run once.
     */
    private static SharedPreferences sp;
    private Map<String, Boolean> signMap = new HashMap<>(); // 签到记录
    public static final String NAME = "config";
    private static final String SERVER_URL = "server_url";// 请求服务器地址
    private static final String KEY_PHONE = "phone";// 用户电话
    private static final String KEY_NICKNAME = "name"; // 存用户昵称
    private static final String KEY_UID = "userId"; // 存用户id
    private static final String PAY_TEXT = "pay_text";// 再次支付文字
    private static final String PAY_URL = "pay_url";// 再次支付地址
    private static final String SID = "sid";// 用户sid
    private static final String QQ_GROUP = "qq_group"; // qq群
    private static final String QQ_GROUP_KEY = "qq_group_key"; // qq群key
    private static final String CHATROOM_URL = "chatroom_url"; // 聊天室地址
    private static final String LIAISON_TYPE = "liaison_type"; // 联系方式(2:QQ,3:微信)
    private static final String JUMP_URL = "jump_url"; // 该版本支持，动态跳转地址
    private static final String SHARE_URL = "share_url"; // 分享地址
    private static final String SHARE_ICON = "share_icon"; // 分享图标
    private static final String SHARE_DESC = "share_desc"; // 分享描述
    private static final String UPDATE_CODE = "update_code"; // 启动模式
    private static final String IS_SKIP = "is_skip"; // 是否需要跳转模式
    private static final String SHARE_TITLE = "share_title";// 分享标题
    private static final String SKIP_URL = "skip_url";// 跳转地址
    private static final String APP_ABOUT = "app_about";// 关于
    private Context mContext;

    private ConfigPreferences(Context context) {
        // The application context is used, so the stored handle and context are not tied to
        // whichever activity first called getInstance.
        sp = context.getApplicationContext()
                .getSharedPreferences(NAME, Context.MODE_PRIVATE);
        mContext = context.getApplicationContext();
    }

    /**
     * After the first call, the context argument is ignored and the existing instance is returned.
     */
    public synchronized static ConfigPreferences getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new ConfigPreferences(context);
        return instance;
    }

    public String getShareTitle() {
        return sp.getString(SHARE_TITLE, "");
    }

    public void setShareTitle(String shareTitle) {
        // commit writes on the calling thread and blocks until the write is done. Its boolean
        // result is dropped here, as in every setter of this class.
        sp.edit().putString(SHARE_TITLE, shareTitle).commit();
    }


    public boolean getIsSkip() {
        // Defaults to false when the key has never been stored.
        return sp.getBoolean(IS_SKIP, false);
    }

    public void setSkip(boolean isSkip) {
        sp.edit().putBoolean(IS_SKIP, isSkip).commit();
    }

    public int getUpdateCode() {
        // Defaults to 1 until setUpdateCode stores a value.
        return sp.getInt(UPDATE_CODE, 1);
    }

    public void setUpdateCode(int code) {
        sp.edit().putInt(UPDATE_CODE, code).commit();
    }

    public String getShareDesc() {
        return sp.getString(SHARE_DESC, "");
    }

    public void setShareDesc(String shareDesc) {
        sp.edit().putString(SHARE_DESC, shareDesc).commit();
    }

    public String getShareIcon() {
        return sp.getString(SHARE_ICON, "");
    }

    public void setShareIcon(String shareIcon) {
        sp.edit().putString(SHARE_ICON, shareIcon).commit();
    }

    public String getShareUrl() {
        return sp.getString(SHARE_URL, "");
    }

    public void setShareUrl(String shareUrl) {
        sp.edit().putString(SHARE_URL, shareUrl).commit();
    }

    /**
     * 该版本支持，动态跳转地址
     *
     * @return
     */
    public String getJumpUrl() {
        return sp.getString(JUMP_URL, "");
    }

    public void setJumpUrl(String jumpUrl) {
        sp.edit().putString(JUMP_URL, jumpUrl).commit();
    }

    /**
     * 联系方式(2:QQ,3:微信)
     *
     * @return
     */
    public int getLiaisonType() {
        // Returns -1 when nothing has been stored, a value outside the documented ones.
        return sp.getInt(LIAISON_TYPE, -1);
    }

    public void setLiaisonType(int liaisonType) {
        sp.edit().putInt(LIAISON_TYPE, liaisonType).commit();
    }

    public void setChatroomUrl(String chatroomUrl) {
        sp.edit().putString(CHATROOM_URL, chatroomUrl).commit();
    }

    public String getChatroomUrl() {
        return sp.getString(CHATROOM_URL, "");
    }

    /**
     * 跳转地址
     *
     * @return
     */
    public String getSkipUrl() {
        // When no skip address is stored, the default comes from SystemUtil.getSkipUrl(3). Java
        // evaluates that argument on every call, even when a value exists.
        return sp.getString(SKIP_URL, SystemUtil.getSkipUrl(3));
    }

    public void setSkipUrl(String url) {
        sp.edit().putString(SKIP_URL, url).commit();
    }

    public void setSid(String sid) {
        sp.edit().putString(SID, sid).commit();
    }

    public String getSid() {
        return sp.getString(SID, "");
    }

    public String getPayUrl() {
        return sp.getString(PAY_URL, "");
    }

    public void setPayUrl(String url) {
        sp.edit().putString(PAY_URL, url).commit();
    }

    public void setPayText(String text) {
        sp.edit().putString(PAY_TEXT, text).commit();
    }

    public String getPayText() {
        return sp.getString(PAY_TEXT, "");
    }

    public void setServerUrl(String url) {
        sp.edit().putString(SERVER_URL, url).commit();
    }

    public String getServerUrl() {
        // Falls back to a built-in server address until setServerUrl stores one.
        return sp.getString(SERVER_URL, "https://server.example/Api/manager?");
    }

    public String getPhone() {
        return sp.getString(KEY_PHONE,"");
    }

    public void setKeyPhone(String phone) {
        sp.edit().putString(KEY_PHONE, phone).commit();
    }


    public String getUserName() {
        return sp.getString(KEY_NICKNAME, "");
    }

    public void setUserName(String userName) {
        sp.edit().putString(KEY_NICKNAME, userName).commit();
    }

    public String getUserId() {
        return sp.getString(KEY_UID, "");
    }

    public void setUserId(String userId) {
        sp.edit().putString(KEY_UID, userId).commit();
    }


    public String getQqGroup() {
        return sp.getString(QQ_GROUP, "");
    }

    public void setQqGroup(String qqGroup) {
        sp.edit().putString(QQ_GROUP, qqGroup).commit();
    }

    public String getQqGroupKey() {
        return sp.getString(QQ_GROUP_KEY, "");
    }

    public void setQqGroupKey(String qqGroupKey) {
        sp.edit().putString(QQ_GROUP_KEY, qqGroupKey).commit();
    }

    public String getAppColor() {
        // The app_color key has no constant and no setter in this class, so this returns an empty
        // string unless that key is written elsewhere.
        return sp.getString("app_color", "");
    }

    /**
     * Getter and setter share the APP_ABOUT key; the getter returns an empty string until a value
     * is set.
     */
    public String getAppAbout(){return sp.getString(APP_ABOUT,"");}
    public void setAppAbout(String appAbout){sp.edit().putString(APP_ABOUT,appAbout).commit();}
}
