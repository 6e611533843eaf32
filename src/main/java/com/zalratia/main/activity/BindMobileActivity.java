/*
 * Runs the phone bind or unbind screen: the bindtype extra, "bind" by default, picks the title,
 * and unbind fills the phone field from settings.language. Static helpers act on the activity
 * passed in: submitInBackground shows a progress dialog and runs BindMobileRequestTask on a new
 * thread, and startCountdown disables the send-code button and drives a timer that ticks once per
 * second.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;

import java.util.Timer;
import java.util.TimerTask;

public class BindMobileActivity extends BaseActivity {
    private TextView titleText;
    private Button submitButton;
    private Button cancelButton;
    Timer countdownTimer;
    TimerTask countdownTask;
    String bindType = "bind"; //绑定 OR 解绑
    int retryCount = 0;
    int secondsLeft = 0;
    TextView errorText;
    EditText phoneEdit;
    EditText codeEdit;
    Button sendCodeButton;
    Handler sendHandler = new BindMobileHandler(this);
    Handler resultHandler = new BindMobileCountdownHandler(this);

    /**
     * Shows a cancellable, indeterminate progress dialog only if none is already showing, but
     * starts a new request thread on every call.
     */
    static void submitInBackground(BindMobileActivity activity) {
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
            activity.progressDialog.setOnCancelListener(new BindMobileCancelListener(activity));
        }
        new Thread(new BindMobileRequestTask(activity)).start();
    }

    /**
     * These two helpers only drop the references; neither cancels the timer or task.
     */
    static void clearCountdownTask(BindMobileActivity activity) {
        activity.countdownTask = null;
    }

    static void clearCountdownTimer(BindMobileActivity activity) {
        activity.countdownTimer = null;
    }

    // Disables the send-code button and ticks the countdown once per second
    static void startCountdown(BindMobileActivity activity) {
        activity.sendCodeButton.setEnabled(false);
        activity.sendCodeButton.setBackgroundResource(R.drawable.btn_code_disabled);
        activity.secondsLeft = 60000;
        // The earlier timer and task are cancelled before new ones are made, so a second call
        // never leaves two timers ticking the same countdown.
        if (activity.countdownTimer != null) {
            activity.countdownTimer.cancel();
            activity.countdownTimer = null;
        }
        if (activity.countdownTask != null) {
            activity.countdownTask.cancel();
            activity.countdownTask = null;
        }
        activity.countdownTimer = new Timer();
        activity.countdownTask = new BindMobileCountdownTask(activity);
        // First tick runs at once (delay 0), then every 1000 ms on the Timer's own background
        // thread.
        activity.countdownTimer.schedule(activity.countdownTask, 0L, 1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bind_mobile);
        Bundle bundle = getIntent().getExtras();
        // Any bindtype other than "bind" gets the unbind title, but only the exact value "unbind"
        // fills the phone field.
        if (null != bundle && bundle.containsKey("bindtype")) {
            bindType = bundle.getString("bindtype");
        }
        // Writes the chosen mode to standard output.
        System.out.println("bindtype=" + bindType);
        titleText = (TextView) findViewById(R.id.titlename);
        if (bindType.equals("bind")) {
            titleText.setText("手机绑定");
        } else {
            titleText.setText("手机解绑");
        }

        phoneEdit = (EditText) findViewById(R.id.phone);
        if (bindType.equals("unbind")) {
            phoneEdit.setText(MyApp.getInstance().settings.language);
        }
        phoneEdit.setOnFocusChangeListener(new BindMobilePhoneFocusListener(this));

        errorText = (TextView) findViewById(R.id.errortext);
        errorText.setText("");
        codeEdit = (EditText) findViewById(R.id.code);

        sendCodeButton = (Button) findViewById(R.id.sendcode);
        OnClickListener mClickListener1 = new BindMobileNextClickListener(this);
        sendCodeButton.setOnClickListener(mClickListener1);

        submitButton = (Button) findViewById(R.id.submit);
        OnClickListener mSumitClickListener = new BindMobileSendCodeClickListener(this);
        submitButton.setOnClickListener(mSumitClickListener);

        cancelButton = (Button) findViewById(R.id.cancel);
        OnClickListener mBackClickListener = new BindMobileBackClickListener(this);
        cancelButton.setOnClickListener(mBackClickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the screen, with the tran5/tran8 transition; false is
        // returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            overridePendingTransition(R.anim.tran5, R.anim.tran8);
            finish();
        }
        return false;
    }
}
