/*
 * Feeds a list view with route rows from a LineData list, each a picture and a description. Like
 * the hotel list, it recycles rows through a holder kept in the view tag. Here the picture is
 * inset by 16 dp on each side, kept at 16:9 and pushed down by a 20 dp top margin.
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
import om.zhht.dafayulecheng24420206.model.LineData;
import om.zhht.dafayulecheng24420206.utils.ScreenUtil;
import om.zhht.dafayulecheng24420206.utils.SystemUtil;
import om.zhht.dafayulecheng24420206.utils.tools.FrescoImageLoader;

public class LineListAdapter extends BaseAdapter {

    private Context mContext;
    private List<LineData> list;

    public LineListAdapter(Context mContext, List<LineData> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list view only asks for positions below getCount, so this lookup stays inside the
        // list.
        LineData lineData = list.get(position);
        ViewdHolder holder;
        if (convertView == null) {
            holder = new ViewdHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.line_list_item_layout, parent, false);
            holder.imageIv = (SimpleDraweeView) convertView.findViewById(R.id.imageIv);
            holder.desTv = (TextView) convertView.findViewById(R.id.desTv);
            holder.bottomEmetyView = convertView.findViewById(R.id.bottomEmetyView);
            convertView.setTag(holder);
        } else {
            holder = (ViewdHolder) convertView.getTag();
        }

        int screenWidth = ScreenUtil.getCurrentScreenWidth(mContext);
        // Two 16 dp side insets are taken from the screen width. If 32 dp converts to 96 px, a
        // 1080 px screen gives a picture 984 px wide and 984 * 9 / 16 = 553 px high.
        int imgWidth = screenWidth - SystemUtil.dip2px(mContext, 16 * 2);
        int imgHeight = imgWidth * 9 / 16;
        // New layout params are built on each bind and replace whatever the inflated layout had,
        // so the top margin must be set again here every time.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
        params.setMargins(0, SystemUtil.dip2px(mContext,20),0, 0);
        holder.imageIv.setLayoutParams(params);

        holder.desTv.setText(lineData.getLineDes());

        // Only the last row drops the spacer below it. The else branch is needed because a
        // recycled view may come from the last row with its spacer gone.
        if (position == list.size() - 1) {
            holder.bottomEmetyView.setVisibility(View.GONE);
        } else {
            holder.bottomEmetyView.setVisibility(View.VISIBLE);
        }
        
        FrescoImageLoader.displayResImage(lineData.getPicResId(), holder.imageIv);

        return convertView;
    }

    class ViewdHolder {
        SimpleDraweeView imageIv;
        TextView desTv;
        View bottomEmetyView;
    }

}
