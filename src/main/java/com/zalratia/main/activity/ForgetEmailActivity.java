/*
 * Screen for recovering an account by e-mail address. `sendVerifyRequest` runs
 * `ForgetEmailSendTask` on a new thread behind a cancellable progress dialog. `startCountdown`
 * disables the send button and runs `ForgetEmailCountdownTask` once a second on a `Timer`,
 * cancelling any earlier timer first. `countdownSeconds` is the counter shared with that task. The
 * two `Handler` fields are created on the UI thread so results can be posted back to it.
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

import java.util.Timer;
import java.util.TimerTask;

public class ForgetEmailActivity extends BaseActivity
{
  EditText emailInput;
  TextView hintView;
  private TextView switchLink;
  Button sendCodeButton;
  private Button nextButton;
  Timer countdownTimer;
  TimerTask countdownTask;
  int countdownSeconds = 0;
  Handler sendCodeHandler = new ForgetEmailHandler(this);

  Handler verifyHandler = new ForgetEmailCountdownHandler(this);

	static void sendVerifyRequest(ForgetEmailActivity activity) {
		// A dialog that is already showing is reused, and the cancel listener is attached only
		// when a new dialog is made. The send thread starts in both cases.
		if ((activity.progressDialog == null)
				|| (!activity.progressDialog.isShowing())) {
			activity.progressDialog = ProgressDialog.show(activity, "",
					activity.loadingText, true, true);
			activity.progressDialog
					.setOnCancelListener(new ForgetEmailCancelListener(activity));
		}
		new Thread(new ForgetEmailSendTask(activity)).start();
	}

	/** 禁用发送按钮并每秒刷新一次倒计时 */
	static void startCountdown(ForgetEmailActivity activity) {
		// The button is disabled before the timer starts so it cannot be pressed again during the
		// countdown.
		activity.sendCodeButton.setEnabled(false);
		activity.sendCodeButton
				.setBackgroundResource(R.drawable.email_sendbtn_disabled);
		// Starting value of the counter that the countdown task reads and updates.
		activity.countdownSeconds = 60000;
		// Any earlier timer and task are cancelled first, so starting again does not leave two
		// countdowns running against the same counter.
		if (activity.countdownTimer != null) {
			activity.countdownTimer.cancel();
			activity.countdownTimer = null;
		}
		if (activity.countdownTask != null) {
			activity.countdownTask.cancel();
			activity.countdownTask = null;
		}
		activity.countdownTimer = new Timer();
		activity.countdownTask = new ForgetEmailCountdownTask(activity);
		// The first run is immediate (delay 0), then every 1000 ms on the `Timer`'s own thread
		// rather than the UI thread.
		activity.countdownTimer.schedule(activity.countdownTask, 0L, 1000L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forgetemail);

		emailInput = ((EditText) findViewById(R.id.emailinput));
		emailInput
				.setOnFocusChangeListener(new ForgetEmailFocusListener(this));
		hintView = ((TextView) findViewById(R.id.hintview));
		hintView.setText("");
		switchLink = ((TextView) findViewById(R.id.switchlink));
		switchLink.setOnClickListener(new ForgetEmailToMobileListener(this));
		sendCodeButton = ((Button) findViewById(R.id.sendcodebtn));
		sendCodeButton.setOnClickListener(new ForgetEmailNextListener(this));
		nextButton = ((Button) findViewById(R.id.nextbutton));
		nextButton.setOnClickListener(new ForgetEmailBackKeyListener(this));
	
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back press is handled. The slide animation is set before `finish` closes
		// the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
			finish();
		}
		return false;
	}
}
