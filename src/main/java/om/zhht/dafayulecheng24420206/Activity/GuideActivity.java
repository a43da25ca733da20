package om.zhht.dafayulecheng24420206.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.config.PromptSharedPreferences;

/**
 * The guide, shown once in skip mode; leaving it records that it was seen and opens the web view.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.startBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptSharedPreferences.saveSharedPreferences(GuideActivity.this, "GuideActivity");
                startActivity(new Intent(GuideActivity.this, WebViewMainActivity.class));
                finish();
            }
        });
    }
}
