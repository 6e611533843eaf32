/*
 * Shows the service agreement HTML bundled in the app's assets in a WebView; the header button and
 * the back key both close the screen.
 */
package com.zalratia.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.zalratia.main.R;

public class ServiceAgreementActivity extends BaseActivity {
	private WebView agreementView;
	private Button backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.service_agreement);
		agreementView = (WebView)findViewById(R.id.xywebview);
		agreementView.loadUrl("file:///android_asset/"+"service_agreement.html");
		backButton = (Button) this.findViewById(R.id.header_back_btn);
		backButton.setOnClickListener(new ServiceAgreementBackKeyListener(this));
	}
	
	//系统内按键监听
	public boolean onKeyDown(int keyCode, KeyEvent event){
    	// Returning false leaves the key unconsumed even after finishing.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		this.overridePendingTransition(0, R.anim.slide_right);
            this.finish();
        }
    	return false;
    }
}
