/*
 * Main-thread handler that drives CommentActivity's comment loading by message code, reading the
 * outcome from currentBookId, where "1" means success. After app login (264) it uses
 * fetchCommentsFromPage when a stored settings.status exists, and fetchComments otherwise. After
 * user login (265) it calls fetchCommentsRetry. After the list load (272) it shows
 * settings.comments, or a toast if the list is empty. Failures log currentBookUrl, and for 264 and
 * 265 they also dismiss the progress dialog.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class CommentHandler extends Handler {
	private CommentActivity activity;
    CommentHandler(CommentActivity activity) {
    	this.activity = activity;
	}
    @Override
    public final void handleMessage(final Message what)
    {
        switch (what.what)
        {
    	case 264: // 应用登录
    		Thread.currentThread().interrupt();
		if (activity.currentBookId.equals("1")) {
			// A null or empty status counts as having no stored user login.
			if ((MyApp.getInstance().settings.status != null) &&
					(MyApp.getInstance().settings.status.length() > 0)) {
				// 存在用户登录信息
				activity.fetchCommentsFromPage();
			} else {
				activity.fetchComments();
			}
		} else {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			System.out.println("APP登录失败！" + activity.currentBookUrl);
		}
		break;
    	
    	case 265: // 用户登录
    		Thread.currentThread().interrupt();
		if (activity.currentBookId.equals("1")) {
			activity.fetchCommentsRetry();
		} else {
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			System.out.println("用户登录失败！" + activity.currentBookUrl);
		}
		break;
    		
		case 272: // 获取用户评论列表
			Thread.currentThread().interrupt();
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			if (activity.currentBookId.equals("1")) {
				if ((MyApp.getInstance().settings.comments != null) && (MyApp.getInstance().settings.comments.size() > 0)) {
					activity.showComments();
				} else {
					Toast.makeText(activity, "还没有人评论，来抢沙发吧！", Toast.LENGTH_SHORT).show(); 
				}
			} else {
				System.out.println("获取用户评论列表失败！" + activity.currentBookUrl);
			}
			break;
    	
		default:
			break;
        }
    }
}
