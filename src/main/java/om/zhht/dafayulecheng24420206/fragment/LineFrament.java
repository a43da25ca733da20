/*
 * Shows a pull-to-refresh list of five tour routes, hard-coded in initLocalData, under a
 * full-width banner image. onCreateView binds the views and calls initData. initData fills list,
 * inflates the header, attaches the header and the adapter to listView, sizes the banner to a 16:9
 * box and installs the listeners. Because the header takes row 0, each item's position is one more
 * than its index in list, and the click listener subtracts that offset. Tapping the about view
 * opens the about screen.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import om.zhht.dafayulecheng24420206.Activity.AboutAPPActivity;
import om.zhht.dafayulecheng24420206.Activity.LineDetailActivity;
import om.zhht.dafayulecheng24420206.BaseFragment;
import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.adapter.LineListAdapter;
import om.zhht.dafayulecheng24420206.model.LineData;
import om.zhht.dafayulecheng24420206.utils.ScreenUtil;
import om.zhht.dafayulecheng24420206.utils.SystemUtil;
import om.zhht.dafayulecheng24420206.utils.tools.FrescoImageLoader;

public class LineFrament extends BaseFragment {

    @Bind(R.id.listView)
    ListView listView;

    @Bind(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;

    Context mContext;

    /**
     * Rows shown below the header. The adapter shares this list, and it is created fresh on each
     * initData call.
     */
    List<LineData> list;

    List<LineData> tempList;
    LineListAdapter adapter;

    SimpleDraweeView headerImageIv;

    private View headerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_line_layout,null);
        ButterKnife.bind(this,rootView);
        initData(rootView);
        return rootView;
    }

    @Override
    public void initData(View rootView) {
        super.initData(rootView);
        list = new ArrayList<>();
        mContext= getActivity();

        //加载本地数据
        initLocalData();

        // The header is inflated with no parent. The banner's size is set explicitly further down.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_view_line_header,null);
        headerImageIv = (SimpleDraweeView) headerView.findViewById(R.id.headerImageIv);
        ptrFrameLayout.disableWhenHorizontalMove(true);

        adapter = new LineListAdapter(mContext,list);
        // The header is added before setAdapter. Passing false makes it unselectable, so a tap on
        // it never reaches onItemClick, and position 0 is never delivered there.
        listView.addHeaderView(headerView,null,false);
        listView.setAdapter(adapter);

        int screenWidth = ScreenUtil.getCurrentScreenWidth(mContext);
        // Height is width times 9/16 with integer division. For example, a 1080-pixel-wide screen
        // gives 9720 / 16 = 607 pixels.
        int height = screenWidth*9/16;
        // These params fix the banner at the full screen width and the computed height, replacing
        // whatever size the header layout gave it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth,height);
        headerImageIv.setLayoutParams(params);
        // Fresco loads the banner from a resource path, after the view has already been sized.
        FrescoImageLoader.displayResImage(SystemUtil.getResPath(R.mipmap.pic_line_top),headerImageIv);
        initListener();
    }

    @OnClick({R.id.aboutTv})
    public void onClick(View v){
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.aboutTv:
                intent.setClass(mContext,AboutAPPActivity.class);
                SystemUtil.startActivity(mContext,intent);
                break;
        }
    }

    public void initListener(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Unlike the hotel list, this refresh touches neither list nor adapter. It waits
                // 1500 ms on a Handler tied to the callback's thread and then retracts the header.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        frame.refreshComplete();
                    }
                },1500);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is allowed only while listView, including its header, is scrolled
                // to the very top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One is subtracted for the header. Tapping the first route gives position 1 and
                // reads index 0, and the fifth route gives position 5 and index 4.
                LineData lineData = list.get(position-1);
                Intent intent = new Intent(mContext,LineDetailActivity.class);
                // The key "lineData" must match the key the route detail activity reads.
                intent.putExtra("lineData",lineData);
                SystemUtil.startActivitySafely(mContext,intent);
            }
        });
    }

    /**
     * Builds five routes in display order. The first two share the same title and description and
     * differ only in tag and image, so the tag is what tells them apart.
     */
    public void initLocalData(){
        LineData data1 = new LineData();
        data1.setTitle("深圳/珠海出发");
        data1.setLineDes("【深圳/珠海出发】澳门纯玩一日游（威尼斯人度假村/金莲花广场/大三巴牌坊+无自费无购物）");
        data1.setTag("aomenyiriyou1");
        data1.setPicResId(SystemUtil.getResPath(R.mipmap.pic_line_01));

        LineData data2 = new LineData();
        data2.setTitle("深圳/珠海出发");
        data2.setTag("aomenyiriyou2");
        data2.setLineDes("【深圳/珠海出发】澳门纯玩一日游（威尼斯人度假村/金莲花广场/大三巴牌坊+无自费无购物）");
        data2.setPicResId(SystemUtil.getResPath(R.mipmap.pic_line_02));

        LineData data3 = new LineData();
        data3.setTitle("影汇之星");
        data3.setTag("aomenxinhao");
        data3.setLineDes("【影汇之星】澳门新濠影汇 世界首个“8”字形摩天轮");
        data3.setPicResId(SystemUtil.getResPath(R.mipmap.pic_line_03));

        LineData data4 = new LineData();
        data4.setTitle("美食伴美景");
        data4.setTag("aomenguanguanta");
        data4.setLineDes("【美食伴美景】澳门观光塔360°旋转餐厅特色自助午餐 / 晚餐 / 下午茶（赠送澳门塔门票）");
        data4.setPicResId(SystemUtil.getResPath(R.mipmap.pic_line_04));

        LineData data5 = new LineData();
        data5.setTitle("澳门美食好好吃");
        data5.setTag("aomenbailaohui");
        data5.setLineDes("【澳门美食好好吃】澳门百老汇 吃到饱套餐代用券（面值$70）");
        data5.setPicResId(SystemUtil.getResPath(R.mipmap.pic_line_05));

        list.add(data1);
        list.add(data2);
        list.add(data3);
        list.add(data4);
        list.add(data5);
    }
}
