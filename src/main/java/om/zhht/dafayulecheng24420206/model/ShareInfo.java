/*
 * Nested share_info object of the start-up settings; Gson fills it by field name, and absent keys
 * stay null.
 */
package om.zhht.dafayulecheng24420206.model;

public class ShareInfo {

    private String title;
    private String desc;
    private String icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
