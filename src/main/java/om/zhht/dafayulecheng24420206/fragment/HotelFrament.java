/*
 * Shows a pull-to-refresh list of five hotels whose data is hard-coded in initLocalData.
 * onCreateView inflates the layout, binds the views and then calls initData. initData fills list,
 * gives that same list object to the adapter and installs the listeners. The refresh handler and
 * the item-click listener both read the shared list and adapter fields, so initData has to keep
 * its order: list, then data, then adapter, then listeners. Tapping a row opens a detail screen
 * for that row's HotelData, and tapping the about view opens the about screen.
 */
package om.zhht.dafayulecheng24420206.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import om.zhht.dafayulecheng24420206.Activity.AboutAPPActivity;
import om.zhht.dafayulecheng24420206.Activity.HotelDetailActivity;
import om.zhht.dafayulecheng24420206.BaseFragment;
import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.adapter.HotelListAdapter;
import om.zhht.dafayulecheng24420206.model.HotelData;
import om.zhht.dafayulecheng24420206.utils.SystemUtil;

public class HotelFrament extends BaseFragment {

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;

    Context mContext;

    /**
     * Backing list shared with the adapter. It is created in initData, so it stays null until
     * onCreateView has run.
     */
    List<HotelData> list;

    HotelListAdapter adapter;

    private View headerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hotel_layout,null);
        // Binding must come before initData, because initData dereferences listView and
        // ptrFrameLayout.
        ButterKnife.bind(this,rootView);
        initData(rootView);
        return rootView;
    }

    @Override
    public void initData(View rootView) {
        super.initData(rootView);
        // A new list is made on each call, so entries from an earlier view creation are not
        // carried over. The adapter built below holds this same instance.
        list = new ArrayList<>();
        mContext = getActivity();

        //加载本地数据
        initLocalData();

        // Horizontal swipes pass through to the content instead of starting a pull-down refresh.
        ptrFrameLayout.disableWhenHorizontalMove(true);

        adapter = new HotelListAdapter(mContext,list);
        listView.setAdapter(adapter);
        // Listeners are installed last because the refresh callback uses adapter and the click
        // listener uses list.
        initListener();
    }

    @OnClick({R.id.aboutTv})
    public void onClick(View v){
        Intent intent = new Intent();
        // Only aboutTv is handled. Any other id falls through the switch, and the empty intent is
        // discarded.
        switch (v.getId()){
            case R.id.aboutTv:
                intent.setClass(mContext,AboutAPPActivity.class);
                SystemUtil.startActivity(mContext,intent);
                break;
        }
    }

    /**
     * Appends five entries in a fixed order, so list indices 0 to 4 match the visible rows. The
     * item-click lookup relies on this because this list has no header. Each image is a mipmap
     * resource that SystemUtil.getResPath turns into a path.
     */
    private void initLocalData(){
        HotelData data1 = new HotelData();
        data1.setTitle("澳门喜来登金沙城中心大酒店");
        data1.setHotelDes("澳门喜来登是全球最大的，班车是和旁边两个酒店共用的金沙城中心的车,走几步还可以搭乘对面新濠天地的班车去很多地方...");
        data1.setPicResId(SystemUtil.getResPath(R.mipmap.pic_hotel_01));
        data1.setTag("aomenxilaiden");

        HotelData data2 = new HotelData();
        data2.setTitle("葡京酒店");
        data2.setTag("pujinjiudian");
        data2.setHotelDes("酒店被誉为澳门的“象征”，24小时开放的娱乐场所，能让所有人得到最好的休闲和消遣，其中的赌场是一定要来体验的。");
        data2.setPicResId(SystemUtil.getResPath(R.mipmap.pic_hotel_02));

        HotelData data3 = new HotelData();
        data3.setTag("huandujiudian");
        data3.setTitle("皇都酒店");
        data3.setHotelDes("澳门皇都酒店坐落于著名的东望洋灯塔下方并俯瞰着华士古达嘉玛公园。酒店提供免费往返于澳门外港客运码头的班车服务。");
        data3.setPicResId(SystemUtil.getResPath(R.mipmap.pic_hotel_03));

        HotelData data4 = new HotelData();
        data4.setTitle("澳门澳莱英京酒店");
        data4.setTag("aomenaolaiyinjinjiudian");
        data4.setHotelDes("澳门最便宜的酒店之一！位置绝佳，走路可到大三巴牌坊，10分钟步行到议事会广场。提供免费wifi。");
        data4.setPicResId(SystemUtil.getResPath(R.mipmap.pic_hotel_04));

        HotelData data5 = new HotelData();
        data5.setTitle("澳门银河酒店");
        data5.setTag("aomenyinhejiudian");
        data5.setHotelDes("酒店设有世界最大的天波泳池，周围是绿洲花园和人工沙滩，可以在酒店悠闲地度过美好时光，放松身心。");
        data5.setPicResId(SystemUtil.getResPath(R.mipmap.pic_hotel_05));

        list.add(data1);
        list.add(data2);
        list.add(data3);
        list.add(data4);
        list.add(data5);
    }

    public void initListener(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The Handler is tied to the thread running this callback and runs the finishing
                // step 1500 ms later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is reloaded here. The adapter redraws from the unchanged list,
                        // and refreshComplete then lets the header retract.
                        adapter.notifyDataSetChanged();
                        frame.refreshComplete();
                    }
                },1500);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh can start only when listView is scrolled to its top. The check uses
                // listView rather than the content argument.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position equals the list index because no header row is added. For example,
                // tapping the second row gives position 1 and the second hotel.
                HotelData hotelData = list.get(position);
                Intent intent = new Intent(mContext, HotelDetailActivity.class);
                // The key "hotelData" must match the key the detail activity reads.
                intent.putExtra("hotelData",hotelData);
                SystemUtil.startActivitySafely(mContext,intent);
            }
        });
    }
}
