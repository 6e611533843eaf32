/*
 * Shows an about screen whose text is the app description string followed by a version line read
 * from the package manager. The back button gets a BackKeyClick listener. The hardware back key
 * returns to MainActivity by bringing its existing instance forward and then closes this screen.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalratia.main.R;

public class AboutActivity extends BaseActivity {
    private Button backButton;
    private TextView versionText;

    /**
     * Returns the installed versionName of this package; the literal default is kept only when the
     * package lookup throws NameNotFoundException.
     */
    private String getAppVersion() {
        String versionName = "2.1.0";
        PackageManager pm = getPackageManager();
        String pkName = getPackageName();
        try {
            PackageInfo pi = pm.getPackageInfo(pkName, 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about);
        versionText = (TextView) findViewById(R.id.about_text);
        String version = getAppVersion();
        int channel = R.string.app_description;
        String aboutStr = getResources().getString(channel);
        String aboutAndVersion = aboutStr + "\n版本号：" + version;
        versionText.setText(aboutAndVersion);
        backButton = (Button) findViewById(R.id.back);
        OnClickListener mClickListener = new BackKeyClick(this);
        backButton.setOnClickListener(mClickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event acts (repeat count 0), so holding the key does not start
        // MainActivity again and again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent itent = new Intent(this, MainActivity.class);
            itent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(itent);
            overridePendingTransition(0, R.anim.tran3);
            finish();
        }
        // False is returned for every key, including after the back handling above.
        return false;
    }
}
