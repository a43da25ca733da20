/*
 * Serializable bean carried as the "lineData" extra to LineDetailActivity, which shows title,
 * lineDes and the picture at picResId, a Fresco uri string; that screen does not show tag.
 */
package om.zhht.dafayulecheng24420206.model;

import java.io.Serializable;

public class LineData implements Serializable {

    private String title;
    private String lineDes;
    private String tag;
    private String picResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLineDes() {
        return lineDes;
    }

    public void setLineDes(String lineDes) {
        this.lineDes = lineDes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPicResId() {
        return picResId;
    }

    public void setPicResId(String picResId) {
        this.picResId = picResId;
    }
}
