/*
 * Reads a serialized LineData from the intent and passes its picture path, title and text to
 * showDetail. HotelDetailActivity calls the same method, so both kinds of detail share one layout.
 */
package om.zhht.dafayulecheng24420206.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.model.LineData;
import om.zhht.dafayulecheng24420206.utils.tools.FrescoImageLoader;

/**
 * Shows the picture, title and text of the line in the "lineData" extra.
 */
public class LineDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starter must put a LineData under the "lineData" key, since getSerializableExtra
        // returns null otherwise.
        LineData lineData = (LineData) getIntent().getSerializableExtra("lineData");
        showDetail(this, lineData.getPicResId(), lineData.getTitle(), lineData.getLineDes());
    }

    static void showDetail(Activity activity, String picPath, String title, String text) {
        activity.setContentView(R.layout.activity_detail);
        FrescoImageLoader.displayResImage(picPath, (SimpleDraweeView) activity.findViewById(R.id.imageIv));
        ((TextView) activity.findViewById(R.id.titleTv)).setText(title);
        ((TextView) activity.findViewById(R.id.desTv)).setText(text);
    }
}
