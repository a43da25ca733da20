/*
 * Feeds a list view with hotel rows built from a HotelData list, each row showing a full-width
 * 16:9 picture, a title and a description. getView inflates a row layout only when no recycled
 * view is given. It caches the row's child views in a holder stored as the view tag. On every call
 * it then rebinds the image size, the texts, the picture and the spacer below the row.
 */
package om.zhht.dafayulecheng24420206.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.model.HotelData;
import om.zhht.dafayulecheng24420206.utils.ScreenUtil;
import om.zhht.dafayulecheng24420206.utils.tools.FrescoImageLoader;

public class HotelListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so getCount, getItem and getView all read the caller's list.
     */
    private List<HotelData> list;

    public HotelListAdapter(Context mContext, List<HotelData> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelData data = list.get(position);
        ViewdHolder holder;
        if (convertView == null) {
            holder = new ViewdHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.hotel_list_item_layout, parent, false);
            holder.imageIv = (SimpleDraweeView) convertView.findViewById(R.id.imageIv);
            holder.desTv = (TextView) convertView.findViewById(R.id.desTv);
            holder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
            holder.bottomEmetyView = convertView.findViewById(R.id.bottomEmetyView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder as its tag, so the findViewById lookups
            // are skipped.
            holder = (ViewdHolder) convertView.getTag();
        }
        int screenWidth = ScreenUtil.getCurrentScreenWidth(mContext);
        // Integer division truncates: a 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
        int imgHeight = screenWidth * 9 / 16;

        // The last row hides its bottom spacer so no gap follows the final item. Every other row
        // must set it back to visible, because the view may be reused from the last position.
        if (position == list.size() - 1) {
            holder.bottomEmetyView.setVisibility(View.GONE);
        } else {
            holder.bottomEmetyView.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, imgHeight);
        holder.imageIv.setLayoutParams(params);

        holder.desTv.setText(data.getHotelDes());
        holder.titleTv.setText(data.getTitle());

        FrescoImageLoader.displayResImage(data.getPicResId(), holder.imageIv);

        return convertView;
    }

    class ViewdHolder {
        SimpleDraweeView imageIv;
        TextView desTv;
        TextView titleTv;
        View bottomEmetyView;
    }

}
