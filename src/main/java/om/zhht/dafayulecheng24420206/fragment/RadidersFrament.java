/*
 * Raiders tab: onCreateView inflates the layout and lets ButterKnife bind listView and the about
 * click. initData then builds five rows in memory and hands them to a RadiderListAdapter, and the
 * about view opens AboutAPPActivity.
 */
package om.zhht.dafayulecheng24420206.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import om.zhht.dafayulecheng24420206.Activity.AboutAPPActivity;
import om.zhht.dafayulecheng24420206.BaseFragment;
import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.adapter.RadiderListAdapter;
import om.zhht.dafayulecheng24420206.model.RadidersData;
import om.zhht.dafayulecheng24420206.utils.SystemUtil;

/**
 * Tab listing travel raiders built in memory: pictures and text-and-icon rows.
 */
public class RadidersFrament extends BaseFragment {

    @Bind(R.id.listView)
    ListView listView;

    /**
     * The host activity, taken in initData; the adapter and onClick both use it, so it must be set
     * before either.
     */
    Context mContext;

    List<RadidersData> list;

    RadiderListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, because the fragment manager attaches the returned view to
        // the container.
        View rootView = inflater.inflate(R.layout.fragment_radiders_layout,null);
        // Binding comes before initData because initData sets the adapter on listView.
        ButterKnife.bind(this,rootView);
        initData(rootView);
        return rootView;
    }

    @Override
    public void initData(View rootView) {
        super.initData(rootView);
        // A new list each time the view is built keeps the rows from doubling when the view is
        // made again.
        list = new ArrayList<>();
        mContext = getActivity();

        //加载本地数据
        initLocalData();

        adapter = new RadiderListAdapter(list, mContext);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.aboutTv})
    public void onClick(View v){
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.aboutTv:
                intent.setClass(mContext,AboutAPPActivity.class);
                // mContext is an Activity here, so SystemUtil.startActivity adds no NEW_TASK flag.
                SystemUtil.startActivity(mContext,intent);
                break;
        }
    }

    /**
     * Adds five rows in this order: picture, item, item, picture, item. Picture rows carry only a
     * picture uri and a background id; item rows carry a name and an icon uri, with background 0.
     */
    private void initLocalData(){
        list.add(new RadidersData(RadiderListAdapter.TYPE_PIC, null, null,
                SystemUtil.getResPath(R.mipmap.pic_raiders_01), R.mipmap.bg_raiders_pic));
        list.add(new RadidersData(RadiderListAdapter.TYPE_ITEM, "出行交通：港珠澳大桥与口岸通关",
                SystemUtil.getResPath(R.mipmap.icon_raiders_01), null, 0));
        list.add(new RadidersData(RadiderListAdapter.TYPE_ITEM, "必去景点：大三巴牌坊与议事亭前地",
                SystemUtil.getResPath(R.mipmap.icon_raiders_02), null, 0));
        list.add(new RadidersData(RadiderListAdapter.TYPE_PIC, null, null,
                SystemUtil.getResPath(R.mipmap.pic_raiders_02), R.mipmap.bg_raiders_pic));
        list.add(new RadidersData(RadiderListAdapter.TYPE_ITEM, "特色美食：葡式蛋挞与猪扒包",
                SystemUtil.getResPath(R.mipmap.icon_raiders_03), null, 0));
    }
}
