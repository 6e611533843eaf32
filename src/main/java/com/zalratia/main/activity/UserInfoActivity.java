/*
 * Profile screen that fills its text views from MyApp settings and wires the account, phone and
 * email rows and the logout button to their click listeners. It then starts UserInfoLoadRunnable
 * on a new thread behind a cancelable progress dialog. refreshUserInfo is the one place that
 * copies settings into the views. It runs at creation and again when a screen started with request
 * code 0 returns "bind_ok". Back opens MainActivity and finishes this screen.
 */
package com.zalratia.main.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.LoginResult;

public class UserInfoActivity extends BaseActivity {
    private TextView accountView;
    private RelativeLayout emailRow;
    private ImageView emailArrow;
    private Button logoutButton;
    private TextView nickView;
    private TextView phoneView;
    private TextView emailView;
    private RelativeLayout phoneRow;

    LoginResult userData;

    Handler infoHandler = new UserInfoHandler(this);

    /**
     * Phone and email show settings.language and settings.summary, or "未绑定" when the value is null
     * or empty; nickname and account are copied as they are.
     */
    final void refreshUserInfo() {
        nickView.setText(MyApp.getInstance().settings.nickname);
        accountView.setText(MyApp.getInstance().settings.author);

        if (MyApp.getInstance().settings.language != null
                && MyApp.getInstance().settings.language.length() > 0) {
            phoneView.setText(MyApp.getInstance().settings.language);
        } else {
            phoneView.setText("未绑定");
        }

        if (MyApp.getInstance().settings.summary != null
                && MyApp.getInstance().settings.summary.length() > 0) {
            emailView.setText(MyApp.getInstance().settings.summary);
        } else {
            emailView.setText("未绑定");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh happens only for request code 0 with RESULT_OK, non-null extras and a "result"
        // of "bind_ok"; any other result leaves the views unchanged.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle b = data.getExtras();
                if (b != null && b.getString("result").equals("bind_ok")) {
                    refreshUserInfo();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_info);

        nickView = (TextView) findViewById(R.id.nickname_view);
        accountView = (TextView) findViewById(R.id.account_view);
        accountView.setOnClickListener(new UserInfoModifyClickListener(this));

        phoneView = (TextView) findViewById(R.id.phone_view);
        phoneRow = (RelativeLayout) findViewById(R.id.phone_row);
        phoneRow.setOnClickListener(new MobileBindClickListener(this));
        emailView = (TextView) findViewById(R.id.email_view);
        emailArrow = (ImageView) findViewById(R.id.email_arrow);
        emailRow = (RelativeLayout) findViewById(R.id.email_row);
        emailRow.setOnClickListener(new EmailBindClickListener(this));
        // The email row can only be used while no email is bound
        if (MyApp.getInstance().settings.summary == null || MyApp.getInstance().settings.summary.length() <= 0) {
            emailArrow.setVisibility(View.VISIBLE);
            emailRow.setEnabled(true);
        } else {
            emailArrow.setVisibility(View.GONE);
            emailRow.setEnabled(false);
        }

        logoutButton = (Button) findViewById(R.id.logout_btn);
        logoutButton.setOnClickListener(new BackKeyClickListener(this));

        refreshUserInfo();

        // A dialog that is already showing is reused, so a second one is not stacked; the new one
        // is cancelable, and cancelling it reaches UserInfoCancelListener.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "",
                    this.loadingText, true, true);
            progressDialog.setOnCancelListener(new UserInfoCancelListener(this));
        }

        // The load runs off the main thread; refreshUserInfo has already filled the views from
        // settings by this point.
        Thread loadThread = new Thread(new UserInfoLoadRunnable(this));
        loadThread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press acts; repeats from a held key are ignored. The
        // method returns false for every key and does not call super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            this.startActivity(new Intent(this, MainActivity.class));
            this.overridePendingTransition(0, R.anim.banpush_up_out);
            this.finish();
        }
        return false;
    }
}
