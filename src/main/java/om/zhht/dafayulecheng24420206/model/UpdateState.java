/*
 * The update_state object of start-up settings, a version code and url, filled by Gson.
 */
package om.zhht.dafayulecheng24420206.model;

public class UpdateState {

    private int code;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
