/*
 * onCreate reads isForce once; when it is true, the cancel button is hidden and outside taps no
 * longer close the dialog. onClick serves both buttons and closes the dialog either way.
 */
package om.zhht.dafayulecheng24420206.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import om.zhht.dafayulecheng24420206.R;
import om.zhht.dafayulecheng24420206.config.ConfigPreferences;
import om.zhht.dafayulecheng24420206.utils.SystemUtil;

/**
 * Offers the new version at the "downloadUrl" extra. Taking it remembers the "code" extra, so
 * that start-up does not prompt for it again; with "isForce" the dialog can't be dismissed.
 */
public class VersionDialogActivity extends Activity implements View.OnClickListener {

    private boolean isForce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_dialog);
        isForce = getIntent().getBooleanExtra("isForce", false);
        setFinishOnTouchOutside(!isForce);
        View cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setVisibility(isForce ? View.GONE : View.VISIBLE);
        cancelBtn.setOnClickListener(this);
        findViewById(R.id.updateBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.updateBtn) {
            // The code is saved before the url opens, so it stays saved even when no app can open
            // the url; a missing extra saves 0.
            ConfigPreferences.getInstance(this).setUpdateCode(getIntent().getIntExtra("code", 0));
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("downloadUrl")));
            SystemUtil.startActivitySafely(this, intent);
        }
        // Both buttons reach this line, so even a forced dialog closes once update is tapped.
        finish();
    }

    @Override
    public void onBackPressed() {
        // A forced dialog swallows the back key, leaving update as the only way out.
        if (!isForce) {
            super.onBackPressed();
        }
    }
}
