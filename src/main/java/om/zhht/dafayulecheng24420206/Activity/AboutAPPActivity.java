/*
 * Inflates the about layout and fills its single text view from the ConfigPreferences singleton.
 * Nothing is fetched here, so the text is whatever start-up last saved.
 */
package om.zhht.dafayulecheng24420206.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.config.ConfigPreferences;

/**
 * Shows the about text that start-up stored.
 */
public class AboutAPPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView aboutTextTv = (TextView) findViewById(R.id.aboutTextTv);
        aboutTextTv.setText(ConfigPreferences.getInstance(this).getAppAbout());
    }
}
