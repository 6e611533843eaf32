/*
 * Handles resetting a password from a phone number, a verification code and a new password. The
 * get-code countdown starts as soon as the screen is created; startCountdown cancels any earlier
 * Timer and task before scheduling a ResetPasswordTimerTask every second. Submit, code and resend
 * requests each show a progress dialog and run their task on a new thread, and the mobile extra is
 * kept in a field.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.zalratia.main.R;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPasswordActivity extends BaseActivity {
	int resendCount = 0;
	Timer countdownTimer;
	TimerTask countdownTask;
	int secondsLeft = 0;
	EditText phoneInput;
	EditText codeInput;
	EditText newPasswordInput;
	private Button backButton;
	Button getCodeButton;
	private Button submitButton;
	String mobile = "";
	Handler resetHandler=new ResetPasswordHandler(this);
    Handler countdownHandler=new CountdownHandler2(this);
	
	//开始倒计时
	final void startCountdown() {
		// Disables and restyles the button, sets secondsLeft to 60000, and cancels any earlier
		// timer and task first, so only one countdown ticks.
		getCodeButton.setEnabled(false);
		getCodeButton.setBackgroundResource(R.drawable.hqyzmbt);
		secondsLeft = 60000;
		
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        countdownTimer = new Timer();
        countdownTask = new ResetPasswordTimerTask(this);
        // Zero delay: the first tick runs at once on the Timer's thread, then every 1000 ms.
        countdownTimer.schedule(countdownTask, 0, 1000);
	}

	static void startSubmitTask(ResetPasswordActivity activity) {
		// A showing dialog is reused and keeps its existing cancel listener; only a newly shown
		// one gets the submit listener, and the same holds in startCodeTask.
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			activity.progressDialog.setOnCancelListener(new ResetSubmitCancelListener(activity));
		}
		new Thread(new ResetSubmitTask(activity)).start();
	}

	static void startCodeTask(ResetPasswordActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			activity.progressDialog.setOnCancelListener(new ResetCodeCancelListener(activity));
		}
		new Thread(new ResetCodeTask(activity)).start();
	}

	static void clearCountdownTask(ResetPasswordActivity activity) {
		// Clears the references without cancelling them.
		activity.countdownTask = null;
	}

	static void clearCountdownTimer(ResetPasswordActivity activity) {
		activity.countdownTimer = null;
	}

	static void startResendTask(ResetPasswordActivity activity) {
		// Always opens a new dialog without checking for or dismissing one that is showing, and
		// overwrites the reference.
		activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		activity.progressDialog.setOnCancelListener(new ResetResendCancelListener(activity));
		new Thread(new ResetResendTask(activity)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reset_password);
		Bundle bundle = this.getIntent().getExtras();
		// mobile stays empty when the extra is absent.
		if (bundle != null) {
			if (bundle.containsKey("mobile")) {
				mobile = bundle.getString("mobile");
			}
		}
		
		phoneInput = (EditText) findViewById(R.id.bgypetxt);
		
		codeInput = (EditText) findViewById(2131427498);
		
		newPasswordInput = (EditText) findViewById(2131427357);
		
		submitButton = (Button) findViewById(2131427359);
		submitButton.setOnClickListener(new PasswordConfirmClickListener(this));
		
		getCodeButton = (Button) findViewById(R.id.bghqyzmbtn);
		getCodeButton.setOnClickListener(new ResetPasswordClickListener(this));
		
		backButton = (Button) this.findViewById(2131427343);
		backButton.setOnClickListener(new ResetPasswordBackClickListener(this));
		// The countdown starts on every creation, before any code request is made from this
		// screen.
		this.startCountdown();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
    	// Back sets the exit animation, then finishes; returning false leaves the key unconsumed.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		this.overridePendingTransition(R.anim.no_anim, R.anim.slide_right1);
            this.finish();
        }
    	return false;
    }
}
