package om.zhht.dafayulecheng24420206.model;

/**
 * A raiders row: type 0 is a name with an icon, any other type a picture with a background.
 */
public class RadidersData {

    private int type;
    private String itemName;
    private String iconPath;
    private String resPath;
    private int picBgResId;

    public RadidersData(int type, String itemName, String iconPath, String resPath, int picBgResId) {
        this.type = type;
        this.itemName = itemName;
        this.iconPath = iconPath;
        this.resPath = resPath;
        this.picBgResId = picBgResId;
    }

    public int getType() {
        return type;
    }

    public String getItemName() {
        return itemName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getResPath() {
        return resPath;
    }

    public int getPicBgResId() {
        return picBgResId;
    }
}
