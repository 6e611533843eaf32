/*
 * Screen for changing the nickname. nickEdit gets a text watcher and a focus listener, and the
 * save and cancel buttons get their own click listeners. modifyHandler is a UserInfoResultHandler
 * bound to this activity. Two static helpers each show a cancelable progress dialog and start a
 * worker thread, one running NicknameRequestRunnable and the other NicknameUpdateRunnable.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalratia.main.R;

public class UserInfoModifyActivity extends BaseActivity {
    EditText nickEdit;
    private Button cancelButton;
    private TextView titleView;
    private Button saveButton;
    Handler modifyHandler = new UserInfoResultHandler(this);

    static void access$800(UserInfoModifyActivity activity) {
        // Shows a dialog only when none is showing, but starts the request thread in both cases.
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressDialog.show(activity, "",
                    activity.loadingText, true, true);
            activity.progressDialog.setOnCancelListener(new NicknameRequestCancelListener(activity));
        }
        new Thread(new NicknameRequestRunnable(activity)).start();
    }

    static void access$1200(UserInfoModifyActivity activity) {
        // This helper shows a new dialog without checking for one already showing and replaces the
        // field's reference with it.
        activity.progressDialog = ProgressDialog.show(activity, "",
                activity.loadingText, true, true);
        activity.progressDialog.setOnCancelListener(new NicknameUpdateCancelListener(activity));
        new Thread(new NicknameUpdateRunnable(activity)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.user_info_modify);

        titleView = (TextView) findViewById(R.id.album_title_view);
        titleView.setText("修改昵称");

        nickEdit = (EditText) findViewById(R.id.nickname_edit);
        nickEdit.addTextChangedListener(new NicknameTextWatcher(this));
        nickEdit.setOnFocusChangeListener(new NicknameFocusListener(this));

        saveButton = (Button) findViewById(R.id.save_btn);
        saveButton.setOnClickListener(new NicknameClickListener(this));

        cancelButton = (Button) findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new UserInfoBackClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key-down sets the closing animations and finishes the screen; held-key
        // repeats do nothing, and false is returned for every key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            this.overridePendingTransition(R.anim.banpush_up_in, R.anim.banpop_down_out);
            this.finish();
        }
        return false;
    }
}
