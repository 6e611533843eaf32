/*
 * Runs the registration screen: phone, verification code, password and referral fields, plus an
 * agreement link and two checkboxes wired to listeners. Each network step (check, code, register,
 * invite, login, resend) has a static helper that shows a cancelable progress dialog with that
 * step's cancel listener and starts its task on a new thread. The get-code button is disabled
 * while a Timer runs RegistTimerTask once a second; startCountdown replaces any earlier timer and
 * task, and onDestroy cancels them. The fromactivity extra is read for the back key, which in
 * every case brings MainActivity to the front.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.util.RecordCache;

import java.util.Timer;
import java.util.TimerTask;

public class RegistActivity extends BaseActivity {
	private Button backButton;
	EditText phoneInput;
	EditText codeInput;
	EditText passwordInput;
	CheckBox agreeCheck;
	LinearLayout agreeLayout;
	Button getCodeButton;
	EditText referralInput;
	CheckBox showPasswordCheck;
	private TextView agreementLink;
	Button submitButton;
	int retryCount = 0;
	boolean sendingCode = false;
	String pendingCode = "";
	/**
	 * Created per countdown and cancelled on restart and in onDestroy, so no ticks outlive the
	 * screen.
	 */
	Timer countdownTimer;
	TimerTask countdownTask;
	/**
	 * Set to 60000 by startCountdown; the tick task is scheduled every 1000 ms.
	 */
	int secondsLeft = 0;
	/**
	 * Empty unless the intent carries fromactivity; compared in onKeyDown.
	 */
	private String fromActivity = "";
	Handler registHandler = new RegistHandler(this);
	String authToken = "";
    Handler countdownHandler=new CountdownHandler(this);

	static void startCheckTask(RegistActivity activity) {
		// All five step helpers follow this pattern: a showing dialog is reused and keeps its
		// earlier cancel listener, and only a newly shown dialog gets this step's listener.
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			activity.progressDialog.setOnCancelListener(new RegistCheckCancelListener(activity));
		}
		new Thread(new RegistCheckTask(activity)).start();
	}

	static void startCodeTask(RegistActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			activity.progressDialog.setOnCancelListener(new RegistCodeCancelListener(activity));
		}
		new Thread(new RegistCodeTask(activity)).start();
	}

	static void startRegistTask(RegistActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			activity.progressDialog.setOnCancelListener(new RegistSubmitCancelListener(activity));
		}
		new Thread(new RegistSubmitTask(activity)).start();
	}

	static void startInviteTask(RegistActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			activity.progressDialog.setOnCancelListener(new RegistInviteCancelListener(activity));
		}
		new Thread(new RegistInviteTask(activity)).start();
	}

	static void startLoginTask(RegistActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			activity.progressDialog.setOnCancelListener(new RegistLoginCancelListener(activity));
		}
		new Thread(new RegistLoginTask(activity)).start();
	}

	static void clearCountdownTask(RegistActivity activity) {
		// Only drops the reference without cancelling it, unlike startCountdown and onDestroy.
		activity.countdownTask = null;
	}

	static void clearCountdownTimer(RegistActivity activity) {
		activity.countdownTimer = null;
	}

	/**
	 * Unlike the other start helpers, this always opens a new dialog and replaces the reference,
	 * dismissing any one that is showing.
	 */
	static void startResendTask(RegistActivity activity) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		activity.progressDialog.setOnCancelListener(new RegistResendCancelListener(activity));
		new Thread(new RegistResendTask(activity)).start();
	}

	//开始倒计时
	static void startCountdown(RegistActivity activity) {
		// The button is disabled and restyled first, so it cannot be tapped again while the
		// countdown runs.
		activity.getCodeButton.setEnabled(false);
		activity.getCodeButton.setBackgroundResource(2130837724);
		activity.secondsLeft = 60000;
		// Cancelling the old Timer and TimerTask first keeps two countdowns from ticking at once
		// when a code is requested again.
		if (activity.countdownTimer != null) {
			activity.countdownTimer.cancel();
			activity.countdownTimer = null;
		}
		if (activity.countdownTask != null) {
			activity.countdownTask.cancel();
			activity.countdownTask = null;
		}
		activity.countdownTimer = new Timer();
		activity.countdownTask = new RegistTimerTask(activity);
		// No initial delay: the first tick runs at once on the Timer's own background thread, then
		// every second.
		activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.regist);
		historyDao = new RecordCache(this);
		Bundle b = this.getIntent().getExtras();
		if (b != null && b.containsKey("fromactivity")) {
			fromActivity = b.getString("fromactivity");
		}

		phoneInput = (EditText) findViewById(R.id.mobileTEtxt);
		phoneInput.addTextChangedListener(new UsernameTextWatcher(this));
		phoneInput.setOnFocusChangeListener(new UsernameFocusListener(this));
		
		codeInput = (EditText) findViewById(2131427498);
		
		passwordInput = (EditText) findViewById(R.id.cyup);
		passwordInput.setOnFocusChangeListener(new PhoneFocusListener(this));
				
		agreeCheck = (CheckBox) findViewById(R.id.kucb);
		agreeCheck.setOnCheckedChangeListener(new PasswordToggleListener(this));
		
		agreeLayout = (LinearLayout) findViewById(R.id.agreeLayout);
		// The agreement layout's visibility follows the checkbox's initial state; later changes
		// are left to the listener set above.
		if (agreeCheck.isChecked()) {
			agreeLayout.setVisibility(View.VISIBLE);
		} else {
			agreeLayout.setVisibility(View.GONE);
		}
		
		getCodeButton = (Button) findViewById(R.id.hqyzmbtn);
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
		
		referralInput = (EditText) findViewById(2131427357);
		
		showPasswordCheck = (CheckBox) findViewById(R.id.kpy);
		showPasswordCheck
				.setOnCheckedChangeListener(new AgreementCheckListener(this));
		
		agreementLink = (TextView) findViewById(R.id.servicebt);
		Paint paint = agreementLink.getPaint();
		// The link is drawn underlined. setFlags replaces all other paint flags.
		paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementLink.setOnClickListener(new ServiceAgreementClickListener(this));
		
		submitButton = (Button) findViewById(2131427359);
		submitButton.setOnClickListener(new RegisterClickListener(this));
		backButton = (Button) this.findViewById(R.id.header_back_btn);
		backButton.setOnClickListener(new BackKeyClickListener2(this));

	}


    protected void onDestroy() {
        super.onDestroy();
        // Cancels the task, then its timer, and clears both references so no tick runs after the
        // activity is destroyed.
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// All three branches start MainActivity the same way, so fromActivity does not change
			// where back goes. Returning false leaves the key unconsumed.
			if (fromActivity.equals("login")) {
				Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				this.startActivity(intent);
			} else if (fromActivity.equals("set")) {
				Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				this.startActivity(intent);
			} else {
				Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				this.startActivity(intent);
			}
			this.overridePendingTransition(0, R.anim.slide_right);
			finish();
		}
		return false;
	}
}
