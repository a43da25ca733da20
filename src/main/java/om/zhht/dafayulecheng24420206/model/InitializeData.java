/*
 * Gson fills these fields by reflection, matching field names to keys, so renaming a field stops
 * its key from being read. There are no setters, and a key missing from the response leaves null,
 * 0 or false.
 */
package om.zhht.dafayulecheng24420206.model;

import com.google.gson.JsonElement;

/**
 * The start-up settings that the server answers to act=100; the field names are the JSON names.
 */
public class InitializeData {

    private String color;
    private String app_qq;
    private String app_key;
    private String app_about;
    private String url;
    private String pay_text;
    private String pay_url;
    private int liaison_type;
    private String sid;
    private String chatroom_url;
    /**
     * Kept as a raw JsonElement, so any JSON value parses here and readers must check which kind
     * they got.
     */
    private JsonElement jump_url;
    private UpdateState update_state;
    private ShareInfo share_info;
    /**
     * False also when the key is absent; the main-screen test serves settings with skip false.
     */
    private boolean skip;

    public String getColor() {
        return color;
    }

    public String getApp_qq() {
        return app_qq;
    }

    public String getApp_key() {
        return app_key;
    }

    public String getApp_about() {
        return app_about;
    }

    public String getUrl() {
        return url;
    }

    public String getPay_text() {
        return pay_text;
    }

    public String getPay_url() {
        return pay_url;
    }

    public int getLiaison_type() {
        return liaison_type;
    }

    public String getSid() {
        return sid;
    }

    public String getChatroom_url() {
        return chatroom_url;
    }

    public JsonElement getJump_url() {
        return jump_url;
    }

    public UpdateState getUpdate_state() {
        return update_state;
    }

    public ShareInfo getShare_info() {
        return share_info;
    }

    public boolean isSkip() {
        return skip;
    }
}
