/*
 * Lets the user write a comment about the current program, and `shareToWeibo` can post it to Sina
 * Weibo together with the program title and cover image. `onCreate` sizes the comment field so
 * that the comment plus the fixed share text fits the 140-character budget. It also wires the sync
 * checkbox and the two buttons to listener classes, and keeps the opening screen's name in a
 * static field. `sendComment` shows a cancellable progress dialog and starts `CommentSendTask` on
 * a new thread. The back key returns to `CommentActivity` and passes that same origin value back.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboException;
import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DiskCache;
import com.zalratia.main.util.ImageDownloader;
import com.zalratia.main.util.WeiboClient;

public class CommentSendActivity extends BaseActivity
{
  private EditText contentInput;
  EditText commentInput;
  CheckBox syncCheckBox;
  private Button submitButton;
  Button shareButton;
  /**
   * Characters reserved for the fixed share text. `onCreate` adds the current title length and the
   * download address length to this base of 22, and the comment may use only `maxLength` minus the
   * result.
   */
  private int usedLength = 22;
  private int maxLength = 140;
  /**
   * Static, so it outlives this instance and is overwritten on every `onCreate`. It is empty when
   * the starting intent carries no `fromactivity` extra.
   */
  private static String fromActivity = "";
  boolean syncWeibo;
  DiskCache shareHelper;
  Handler resultHandler = new CommentSendHandler(this);

  private Weibo weiboApi;

  /** 把评论连同当前节目信息发送到微博 */
  static void shareToWeibo(CommentSendActivity activity, String comment)
  {
    try
    {
      // The cover file is looked up in the image cache directory under the hash code of the cover
      // URL, so it must already be saved there under that name. `currentBook` must not be null
      // here.
      String coverName = String.valueOf(MyApp.getInstance().settings.currentBook.coverUrl.hashCode());
      String coverPath = new StringBuilder(String.valueOf(activity.shareHelper.getDirPath())).append(coverName).toString();
      // The comment comes first, then the fixed sentence with the title in book-title marks and
      // the update link. The reserved `usedLength` is meant to cover everything after the comment.
      String status = new StringBuilder(String.valueOf(comment))
          .append("我正在用#示例应用#听").append("《")
          .append(MyApp.getInstance().settings.currentBook.title).append("》，").append(AppState.updateUrl)
          .append("，（分享自@示例应用）").toString();
      // Uploads the status text with the cover image, using the token and status object held
      // statically by `MainActivity`.
      WeiboClient.upload(MainActivity.accessToken, MainActivity.weiboStatus, status, coverPath);
    }
    catch (WeiboException e)
    {
      // 发送失败时忽略
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.commentsend);
    this.shareHelper = new DiskCache(this, ImageDownloader.imageDir);
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("fromactivity"))
        fromActivity = localBundle.getString("fromactivity");
      else
        fromActivity = "";
    }
    else
    {
      fromActivity = "";
    }

    if (MyApp.getInstance().settings.currentBook != null)
    {
      // The title is only counted when a program is selected; with no program it takes no room.
      // Example: a 6-character title gives 22 + 6 = 28 before the address length is added.
      this.usedLength += MyApp.getInstance().settings.currentBook.title.length();
    }

    this.usedLength += "http://dl.app.example/appclientmore/client/commonapp-android/App.apk".length();

    this.contentInput = ((EditText)findViewById(R.id.contentinput));
    this.commentInput = ((EditText)findViewById(R.id.commentinput));
    this.commentInput.setBackgroundResource(R.drawable.editbox_bg_normal);
    // The hint and the length filter use the same remaining count, so a typed comment cannot
    // exceed it. For example, if 120 characters are reserved, the hint shows 20 and input stops at
    // 20 characters.
    this.commentInput.setHint("评论仅限" + (this.maxLength - this.usedLength) + "字");
    InputFilter[] arrayOfInputFilter = { new InputFilter.LengthFilter(this.maxLength - this.usedLength) };
    this.commentInput.setFilters(arrayOfInputFilter);

    this.contentInput.setText("");

    this.submitButton = ((Button)findViewById(R.id.backbutton));
    this.submitButton.setOnClickListener(new CommentBackClickListener(this));

    this.syncCheckBox = ((CheckBox)findViewById(R.id.checkbtn));

    // Sharing starts switched on, and the branch below picks the checked or unchecked look to
    // match. Later toggles go to `CommentShareCheckListener`.
    this.syncWeibo = true;
    this.syncCheckBox.setChecked(this.syncWeibo);

    if (this.syncWeibo)
    {
      this.syncCheckBox.setButtonDrawable(R.drawable.combox_ok);
      this.syncCheckBox.setTextColor(getResources().getColorStateList(R.color.greentext));
    }
    else
    {
      this.syncCheckBox.setButtonDrawable(R.drawable.combox_normal);
      this.syncCheckBox.setTextColor(getResources().getColorStateList(R.color.dark_gray));
    }
    this.syncCheckBox.setOnCheckedChangeListener(new CommentShareCheckListener(this));

    this.shareButton = ((Button)findViewById(R.id.sharebutton));
    this.shareButton.setOnClickListener(new CommentSendClickListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
	  // Only the first press is handled, so auto-repeat events from a held key do not start
	  // `CommentActivity` again.
	  if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
      {
          Intent localIntent = new Intent(this, CommentActivity.class);
          Bundle localBundle = new Bundle();
          localBundle.putString("fromactivity", fromActivity);
          localIntent.putExtras(localBundle);
          // `REORDER_TO_FRONT` brings an existing `CommentActivity` forward instead of stacking a
          // new one. `fromActivity` is passed back under the same key it was read from.
          localIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
         
          startActivity(localIntent);
          overridePendingTransition(0, R.anim.fade);
          finish();
      }
      return false;
  }

  public final void sendComment()
  {
    // The dialog is shown before the send thread starts, and cancelling it runs
    // `CommentSendCancelListener`.
    this.progressDialog = ProgressDialog.show(this, "", "发送评论信息...", true, true);
    DialogInterface.OnCancelListener localOnCancelListener = new CommentSendCancelListener(this);
    this.progressDialog.setOnCancelListener(localOnCancelListener);
    Thread localThread = new Thread(new CommentSendTask(this));
    localThread.start();
  }

  /** 新浪微博 */  
  public final void authorizeWeibo()
  {
    // Gets the SDK's `Weibo` instance for the given app key and redirect address, then starts
    // authorization; `WeiboAuthListener` receives the outcome.
    this.weiboApi = Weibo.getInstance("YOUR_WEIBO_APP_KEY", "http://www.redirect.example");
    this.weiboApi.authorize(this, new WeiboAuthListener(this));
  }
}
