/*
 * Shows a mixed list of RadidersData entries in two row kinds: a name with an icon, and a large
 * 16:9 picture that gains a background once the picture has loaded. getItemViewType picks the kind
 * from each entry's type, and getViewTypeCount reports two, so the list view hands getView only
 * recycled views of the same kind. That keeps each cast of the tag to the matching holder class
 * valid. Each kind inflates its own layout and keeps its children in its own holder. Picture rows
 * start with the background hidden and reveal it from the Fresco load callback.
 */
package om.zhht.dafayulecheng24420206.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.logging.FLog;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.model.RadidersData;
import om.zhht.dafayulecheng24420206.utils.ScreenUtil;
import om.zhht.dafayulecheng24420206.utils.SystemUtil;
import om.zhht.dafayulecheng24420206.utils.tools.FrescoImageLoader;

public class RadiderListAdapter extends BaseAdapter {

    /**
     * These values are returned by getItemViewType and must stay within 0 to getViewTypeCount() -
     * 1 for recycling to work.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_PIC = 1;

    private Context mContext ;

    public RadiderListAdapter(List<RadidersData> radidersDataList, Context context) {
        mContext = context;
        this.radidersDataList = radidersDataList;
    }

    /**
     * Declared after the constructor that fills it; its size and order drive every position lookup
     * in the adapter.
     */
    private List<RadidersData> radidersDataList;

    @Override
    public int getCount() {
        return radidersDataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        RadidersData radidersData = radidersDataList.get(position);
        // Any type other than TYPE_ITEM is treated as a picture row, not just 1; an entry with
        // type 5 is drawn with the picture layout.
        return radidersData.getType() == TYPE_ITEM ? TYPE_ITEM : TYPE_PIC;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return. A lower count would
        // let the list view pass in a recycled view of the wrong kind.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return radidersDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RadidersData radidersData = radidersDataList.get(position);
        // Declared final outside the switch so the image-load callback below can capture it; only
        // the TYPE_PIC branch assigns it.
        final PicViewdHolder holder;
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                final ItemViewdHolder itemViewdHolder;
                if (convertView == null) {
                    itemViewdHolder = new ItemViewdHolder();
                    convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.radiders_list_item_layout, parent, false);
                    itemViewdHolder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    itemViewdHolder.iconIv = (SimpleDraweeView) convertView.findViewById(R.id.iconIv);
                    itemViewdHolder.bottomEmetyView = convertView.findViewById(R.id.bottomEmetyView);
                    itemViewdHolder.topEmetyView = convertView.findViewById(R.id.topEmetyView);
                    convertView.setTag(itemViewdHolder);
                } else {
                    itemViewdHolder = (ItemViewdHolder) convertView.getTag();
                }
                // Unlike the other lists, only the last item shows both its top and bottom
                // spacers, and every other item hides both. Both branches are needed because views
                // are recycled.
                if (position == radidersDataList.size() - 1) {
                    itemViewdHolder.topEmetyView.setVisibility(View.VISIBLE);
                    itemViewdHolder.bottomEmetyView.setVisibility(View.VISIBLE);

                } else {
                    itemViewdHolder.topEmetyView.setVisibility(View.GONE);
                    itemViewdHolder.bottomEmetyView.setVisibility(View.GONE);

                }

                itemViewdHolder.nameTv.setText(radidersData.getItemName());
                FrescoImageLoader.displayResImage(radidersData.getIconPath(), itemViewdHolder.iconIv);

                break;
            case TYPE_PIC:
                if (convertView == null) {
                    holder = new PicViewdHolder();
                    convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.radiders_list_pic_layout, parent, false);
                    holder.imageWrapperView = convertView.findViewById(R.id.imageWrapperView);
                    holder.bgView = convertView.findViewById(R.id.bgView);
                    holder.bgIv = (ImageView) convertView.findViewById(R.id.bgIv);
                    holder.imageIv = (SimpleDraweeView) convertView.findViewById(R.id.imageIv);

                    convertView.setTag(holder);
                } else {
                    holder = (PicViewdHolder) convertView.getTag();
                }
                int screenWidth = ScreenUtil.getCurrentScreenWidth(mContext);
                // The picture box spans the screen width at 16:9 with a 20 dp top margin; a 720 px
                // screen gives 720 * 9 / 16 = 405 px high.
                int imgHeight = screenWidth * 9 / 16;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, imgHeight);
                params.setMargins(0, SystemUtil.dip2px(mContext, 20), 0, 0);
                holder.imageWrapperView.setLayoutParams(params);
                // Both background views are hidden before each load, so a recycled row never shows
                // the previous entry's background while the new picture loads.
                holder.bgView.setVisibility(View.GONE);
                holder.bgIv.setVisibility(View.GONE);
                // This loader overload takes a listener, so the background appears only after
                // Fresco sets the final image.
                FrescoImageLoader.displayResImage(mContext, radidersData.getResPath(), holder.imageIv, new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(
                            String id,
                            @Nullable ImageInfo imageInfo,
                            @Nullable Animatable anim) {
                        // When no image info arrives, the background views stay hidden.
                        if (imageInfo == null) {
                            return;
                        }
                        // The background resource comes from the entry captured when this row was
                        // bound.
                        holder.bgView.setVisibility(View.VISIBLE);
                        holder.bgIv.setBackgroundResource(radidersData.getPicBgResId());
                        holder.bgIv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        // Intermediate images are only passed to the base listener and leave the
                        // background unchanged.
                        super.onIntermediateImageSet(id, imageInfo);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // A load failure is only logged, and the background stays hidden.
                        FLog.e(getClass(), throwable, "Error loading %s", id);
                    }
                });
                break;
        }

        // The switch covers both values getItemViewType can return, so a row is built for either
        // kind.
        return convertView;
    }

    class ItemViewdHolder {
        SimpleDraweeView iconIv;
        TextView nameTv;
        View bottomEmetyView;
        View topEmetyView;
    }

    class PicViewdHolder {
        View imageWrapperView;
        View bgView;
        ImageView bgIv;
        SimpleDraweeView imageIv;
    }


}
