package om.zhht.dafayulecheng24420206;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Sets a screen up through setRootView() then initData(), and hands the clicks of the views it
 * listens to on to widgetClick(View).
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView();
        initData();
    }

    public abstract void setRootView();

    public void initData() {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void widgetClick(View v) {
    }
}
