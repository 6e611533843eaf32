/*
 * Demo screen that inflates activity_main and attaches CrashTriggerListener to the btn_crash
 * button, so tapping it throws an uncaught exception on the main thread.
 */
package com.zalratia.main.crashhandler;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.zalratia.main.R;

public class DemoActivity extends Activity
{
	private Button crashButton;
	private Button secondButton;
 
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
 
		crashButton = (Button) findViewById(R.id.btn_crash);
		secondButton = (Button) findViewById(R.id.btn_second);
 
		crashButton.setOnClickListener(new CrashTriggerListener(this));
	}
 
}
