/*
 * Hosts three tab fragments in one container and switches between them by hiding the current one
 * and showing the chosen one, while the matching Button is marked selected. setRootView sets the
 * layout, and initData builds or restores the fragments and registers this activity as the tab
 * buttons' click listener. widgetClick maps the button ids to tab indexes for switchTab. The tags
 * given when adding fragments let a recreated activity find the fragments the FragmentManager
 * restored.
 */
package om.zhht.dafayulecheng24420206;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import om.zhht.dafayulecheng24420206.fragment.HotelFrament;
import om.zhht.dafayulecheng24420206.fragment.LineFrament;
import om.zhht.dafayulecheng24420206.fragment.RadidersFrament;

public class MainActivity extends BaseActivity {

    private Context mContext;

    private Bundle savedInstanceState;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate so the value is already set if initData runs during that
        // call.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_main);
        mContext=this;
    }

    private HotelFrament hotelFrament;
    private LineFrament lineFrament;
    private RadidersFrament radidersFrament;


    @Override
    public void initData() {
        radidersFrament =new RadidersFrament();
        lineFrament =new LineFrament();
        hotelFrament=new HotelFrament();

        // A fresh start uses new fragments; after recreation the restored ones are looked up by
        // the tags passed to tran.add below, so those tags must stay the same.
        if (savedInstanceState == null) {
            radidersFrament =new RadidersFrament();
            lineFrament =new LineFrament();
            hotelFrament=new HotelFrament();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            radidersFrament = (RadidersFrament) fm.findFragmentByTag("radidersFrament");
            lineFrament = (LineFrament) fm.findFragmentByTag("lineFrament");
            hotelFrament = (HotelFrament) fm.findFragmentByTag("hotelFrament");
        }

        /***************初始化指示器***************/
        mTabs = new Button[3];
        mTabs[0] = (Button) findViewById(R.id.navRadidersBtn);
        mTabs[1] = (Button) findViewById(R.id.navLineBtn);
        mTabs[2] = (Button) findViewById(R.id.navHotelBtn);

        for (int i=0;i<mTabs.length;i++){
            mTabs[i].setOnClickListener(this);
        }

        // Tab 0 starts selected to match currentTabIndex's default of 0 and the show of
        // radidersFrament below.
        mTabs[0].setSelected(true);
        fragments=new Fragment[]{radidersFrament, lineFrament, hotelFrament};

        tran = getSupportFragmentManager().beginTransaction();
        // isAdded stops restored fragments from being added a second time.
        if (!radidersFrament.isAdded()) {
            tran.add(R.id.fragment_container, radidersFrament,"radidersFrament");
        }
        if (!lineFrament.isAdded()) {
            tran.add(R.id.fragment_container, lineFrament,"lineFrament");
        }
        if (!hotelFrament.isAdded()) {
            tran.add(R.id.fragment_container, hotelFrament,"hotelFrament");
        }

        tran.hide(hotelFrament);
        tran.hide(lineFrament);
        tran.show(radidersFrament);
        tran.commit();

    }

    public int index;
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.navRadidersBtn:
                index=0;
                break;
            case R.id.navLineBtn:
                index=1;
                break;
            case R.id.navHotelBtn:
                index=2;
                break;
            default:
                break;
        }
        // An unknown id leaves index at its last value, which equals currentTabIndex, so switchTab
        // only refreshes the selection.
        switchTab(index);
    }

    private int currentTabIndex;
    private FragmentTransaction tran;
    private Fragment[] fragments;
    private Button[] mTabs;

    /**
     * Switching 0 to 2 hides fragments[0], adds fragments[2] if needed and shows it;
     * commitAllowingStateLoss avoids an exception when the click arrives after state is saved.
     */
    private void switchTab(int newTabIndex) {
        if (currentTabIndex != newTabIndex) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[newTabIndex].isAdded()) {
                trx.add(R.id.fragment_container, fragments[newTabIndex]);
            }
            trx.show(fragments[newTabIndex]).commitAllowingStateLoss();
        }else if(currentTabIndex == newTabIndex&&newTabIndex==1){

        }
        // Clearing before setting keeps the tab selected when both indexes are equal.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[newTabIndex].setSelected(true);


        currentTabIndex = newTabIndex;
    }

}
