/*
 * Base fragment that colours the status bar. When the fragment's layout has a statusBarView, it
 * sizes that view to the system status bar height so the content sits below a translucent bar.
 * Subclasses pass their inflated view to initData, and setStatusBarHeight uses the statusBar that
 * initData looked up.
 */
package om.zhht.dafayulecheng24420206;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import om.zhht.dafayulecheng24420206.utils.SystemUtil;
import om.zhht.dafayulecheng24420206.view.statusbar.StatusBarCompat;

public abstract class BaseFragment  extends Fragment {
    private View statusBar;
    /**************************************************************************************************
     * 设置状态栏高度
     **************************************************************************************************/
    public void initData(View view) {
        try {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.app_blue));
            int statusBarHeight = SystemUtil.getStatusBarHeight(getActivity());

            statusBar = view.findViewById(R.id.statusBarView);

            if (statusBar != null) {
                // The view is resized only when a positive height is known on KitKat or later,
                // where the bar is made translucent; otherwise it keeps the size from its layout.
                if (statusBarHeight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    StatusBarCompat.translucentStatusBar(getActivity(), true);
                    setStatusBarHeight(statusBarHeight);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setStatusBarHeight(int h) {
        try {
            // The new layout params must match the parent's type; under any other parent the size
            // stays unchanged, but the view is still made visible.
            if (statusBar.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                statusBar.setLayoutParams(params);
            } else if (statusBar.getParent() instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
                statusBar.setLayoutParams(params);
            }

            statusBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
