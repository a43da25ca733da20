/*
 * Serializable bean that a hotel list item carries to HotelDetailActivity as the "hotelData"
 * extra. That screen reads title, hotelDes and picResId, the last being an image uri string for
 * Fresco.
 */
package om.zhht.dafayulecheng24420206.model;

import java.io.Serializable;

public class HotelData implements Serializable {

    private String title;
    private String hotelDes;
    private String tag;
    private String picResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHotelDes() {
        return hotelDes;
    }

    public void setHotelDes(String hotelDes) {
        this.hotelDes = hotelDes;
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
