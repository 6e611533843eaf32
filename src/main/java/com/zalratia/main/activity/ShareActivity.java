/*
 * Lets the user post a comment about a book to a Weibo account, with the SDK objects built from
 * values passed in intent extras. onCreate limits the comment length by the title length and a
 * fixed link length, then prefills the text. Tapping share appends a fixed sentence with the title
 * and AppState.updateUrl and passes it, along with picUri when that is non-empty, to a new a_2
 * built from weiboAuth.c. The two a overrides post success or failure toasts to the UI thread, and
 * success also finishes the activity.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.weibo.sdk.android.b_2;
import com.zalratia.main.R;
import com.zalratia.main.util.AppState;

public class ShareActivity extends BaseActivity implements
		View.OnClickListener, com.weibo.sdk.android.net.b {
	private Button backButton;
	Button shareButton;
	EditText contentInput;
	
	private b_2 weiboAuth;//新浪微博授权
	private String appKey = "";
	private String redirectUrl = "";
	private String picUri = "";//要分享的URI
    private String content = "";//要分享的内容
    private String shareType = "0";
    private String shareTitle = "";
    
    /**
     * Base count of reserved characters; onCreate adds the title length and a fixed link length.
     */
    int textLength = 22;

	//分享微博
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.header_back_btn) {
			finish();
		} else if (id == R.id.goshare) {
			try {
				// The post is attempted only when weiboAuth.c.b() gives a non-empty string;
				// otherwise a login toast is shown. Any exception while building or posting is
				// caught and printed.
				if (!TextUtils.isEmpty(weiboAuth.c.b())) {
					content = contentInput.getText().toString();//获得评论内容
					// Both branches append the same sentence, so shareType does not change the
					// text.
					if(shareType.equals("0")){
						content = content + "我正在用#闻声馆#听"
								+"《"+shareTitle+"》，"
								+AppState.updateUrl+"，（分享自@闻声馆）";
					}else{
						content = content + "我正在用#闻声馆#听"
								+"《"+shareTitle+"》，"
								+AppState.updateUrl+"，（分享自@闻声馆）";
					}
					if (!TextUtils.isEmpty(picUri)) {
					    new com.weibo.sdk.android.b.a_2(weiboAuth.c).a(
							    content, picUri, "",
							    "", ShareActivity.this);
					} else {
						new com.weibo.sdk.android.b.a_2(weiboAuth.c).a(
							    content, "", "", ShareActivity.this);
					}
				} else {
					Toast.makeText(this, "请登录！", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    
	//分享成功
	@Override
	public final void a(String s) {
		// The toast goes through runOnUiThread, so this works from whatever thread calls it.
		runOnUiThread(new ShareSuccessToast(this));
		finish();
	}
	
	//分享失败
	@Override
	public final void a(com.weibo.sdk.android.i wb) {
		runOnUiThread(new ShareFailureToast(this));
	}
	
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share);
		Intent intent = getIntent();
		appKey = intent.getStringExtra("com.weibo.android.appkey");
		redirectUrl = intent.getStringExtra("com.weibo.android.redirect_url");
		picUri = intent.getStringExtra("com.weibo.android.pic.uri");
		content = intent.getStringExtra("com.weibo.android.content");
		shareType = intent.getStringExtra("com.weibo.android.type");
		shareTitle = intent.getStringExtra("com.weibo.android.title");
		weiboAuth = b_2.a(appKey, redirectUrl);
		weiboAuth.c = com.weibo.sdk.android.a.a_2.b(this);
		// Reserves room for the appended sentence: 22 plus the title length plus the link length,
		// so each title character shortens the allowed comment by one.
		textLength = textLength + shareTitle.length() + "http://ftp.shop.example/appclientmore/client/commonapp-android/a.apk".length();
		contentInput = (EditText)findViewById(R.id.share_content);
		contentInput.setHint("评论仅限"+(140-textLength)+"字");
		// The LengthFilter enforces the same limit that the hint shows.
		InputFilter[] filters = {new InputFilter.LengthFilter(140 - textLength)};
		contentInput.setFilters(filters);
		backButton = (Button) this.findViewById(R.id.header_back_btn);
		backButton.setOnClickListener(this);
		shareButton = (Button) this.findViewById(R.id.goshare);
		shareButton.setOnClickListener(this);
		// The watcher is attached before setText, so the prefilled content passes through it.
		contentInput = (EditText) this.findViewById(R.id.share_content);
		contentInput.addTextChangedListener(new ShareTextWatcher(this));
		contentInput.setText(content);
	}

	// 系统返回键监听
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			this.overridePendingTransition(0, R.anim.slide_right);
			finish();
		}
		return false;
	}
}
