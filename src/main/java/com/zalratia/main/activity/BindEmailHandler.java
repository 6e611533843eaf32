/*
 * Receives results from background workers on the bind-email screen and updates the UI. Message
 * 264 follows an app login, and 265 follows a code, bind or unbind request. A currentBookId of "1"
 * is taken as success, and currentBookUrl is logged on failure. The activity's retryCount picks
 * the mode: 0 asks for a code, 1 binds and 2 unbinds. A successful login in mode 0 chains into
 * submitInBackground, and a successful bind or unbind saves the email and ends the activity with a
 * result.
 */
package com.zalratia.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.util.UserConfigPrefs;

final class BindEmailHandler extends Handler {
    private BindEmailActivity activity;

    BindEmailHandler(BindEmailActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 264: // 登录应用结束
                Thread.currentThread().interrupt();
                // Any id other than "1", including the "-1" that BindEmailLoginTask presets before
                // a sign-in that then throws, counts as a failed login.
                if(!this.activity.currentBookId.equals("1")) {
                    if(this.activity.progressDialog != null) {
                        this.activity.progressDialog.dismiss();
                    }

                    Toast.makeText(this.activity, "应用登录失败！",
                            Toast.LENGTH_SHORT).show();
                    System.out.println("APP登录失败！" + this.activity.currentBookUrl);
                } else {
                    // After login only mode 0 continues on its own; modes 1 and 2 take no further
                    // step here.
                    if(this.activity.retryCount == 0) {
                        BindEmailActivity.submitInBackground(this.activity);
                    }
                }

                break;
            case 265: // 请求结束
                Thread.currentThread().interrupt();
                if(this.activity.progressDialog != null) {
                    this.activity.progressDialog.dismiss();
                }

                // On failure the toast and the log line name the operation by retryCount; a value
                // other than 0, 1 or 2 shows nothing.
                if(!this.activity.currentBookId.equals("1")) {
                    if(this.activity.progressDialog != null) {
                        this.activity.progressDialog.dismiss();
                    }

                    if(this.activity.retryCount == 0) {
                        Toast.makeText(this.activity, "获取验证码失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("获取验证码失败！"
                                + this.activity.currentBookUrl);
                    } else if(this.activity.retryCount == 1) {
                        Toast.makeText(this.activity, "绑定邮箱失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("绑定邮箱失败！"
                                + this.activity.currentBookUrl);
                    } else if(this.activity.retryCount == 2) {
                        Toast.makeText(this.activity, "解绑邮箱失败！",
                                Toast.LENGTH_SHORT).show();
                        System.out.println("解绑邮箱失败！"
                                + this.activity.currentBookUrl);
                    }
                } else {
                    // Mode 0 only confirms that the code was sent and does not finish, so the
                    // screen stays open for typing the code.
                    if(this.activity.retryCount == 0) {
                        Toast.makeText(this.activity, "验证码已经发送，请注意查收！",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        UserConfigPrefs prefs = new UserConfigPrefs(this.activity);

                        if(this.activity.retryCount == 1) {
                            Toast.makeText(this.activity, "邮箱已绑定成功！",
                                    Toast.LENGTH_SHORT).show();
                            // A successful bind stores the typed email both in memory and under
                            // the "email" preference, so the focus checks then treat it as the
                            // bound address.
                            MyApp.getInstance().settings.summary = this.activity.emailEdit.getText().toString();
                            prefs.putString("email", MyApp.getInstance().settings.summary);
                        } else if(this.activity.retryCount == 2) {
                            Toast.makeText(this.activity, "邮箱已解绑成功！",
                                    Toast.LENGTH_SHORT).show();
                            // Unbinding sets the stored email to an empty string in both places.
                            MyApp.getInstance().settings.summary = "";
                            prefs.putString("email", MyApp.getInstance().settings.summary);
                        }

                        // For both bind and unbind, the caller gets RESULT_OK with result
                        // "bind_ok" on the activity's own intent.
                        Intent it = this.activity.getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", "bind_ok");
                        it.putExtras(bundle);

                        this.activity.setResult(Activity.RESULT_OK, it);
                        this.activity.overridePendingTransition(R.anim.activity_return_in, R.anim.activity_return_out);
                        this.activity.finish();
                    }
                }

                break;
            default:
                break;
        }
    }
}
