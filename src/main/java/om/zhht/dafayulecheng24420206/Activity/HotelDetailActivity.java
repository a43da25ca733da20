package om.zhht.dafayulecheng24420206.Activity;

import android.app.Activity;
import android.os.Bundle;

import om.zhht.dafayulecheng24420206.model.HotelData;

/**
 * Shows the picture, title and text of the hotel in the "hotelData" extra.
 */
public class HotelDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HotelData hotelData = (HotelData) getIntent().getSerializableExtra("hotelData");
        LineDetailActivity.showDetail(this, hotelData.getPicResId(), hotelData.getTitle(), hotelData.getHotelDes());
    }
}
