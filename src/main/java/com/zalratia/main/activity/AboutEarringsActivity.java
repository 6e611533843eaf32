/*
 * Shows a fixed Chinese description on the about_earrings layout, with a back button and a back
 * key that both leave this screen; the back key returns to the existing MainActivity instance with
 * the tran3 exit animation.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalratia.main.R;

public class AboutEarringsActivity extends BaseActivity {
	private Button backButton;
	private TextView descriptionText;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_earrings);
        
        descriptionText = (TextView)this.findViewById(R.id.about_text);
        // The text is set in code rather than read from a string resource, so changing it means
        // editing this line.
        descriptionText.setText("\n\n    “耳钉”是一群“书”友；\n\n    “耳钉”是一帮“听”货。\n\n    “耳钉”作为知音Family的成员，可享受由知音听书提供的多种专属服务。\n\n    更实惠的价格、更贴心的服务、更便利的收听方式，将从成为“耳钉”那一刻开始。\n\n    知音，将与“耳钉”们一起成长。\n");
        
        backButton = (Button)findViewById(R.id.back);
        OnClickListener mClickListener = new AboutEarringsBackClickListener(this);
        backButton.setOnClickListener(mClickListener);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the first back event; REORDER_TO_FRONT reuses a running MainActivity
		// instead of stacking a new one on top.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent itent = new Intent(this, MainActivity.class);
			itent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(itent);
			overridePendingTransition(0, R.anim.tran3);
			finish();
		}
		return false;
	}
}
