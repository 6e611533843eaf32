/*
 * Handles taps on the user area. Signed out, it opens the registration screen with "fromactivity"
 * set to "set". Signed in, it shows a confirm-logout dialog whose buttons get this listener.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;

final class UserLayoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    UserLayoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Signed-out users go to registration and the method returns early, so the logout dialog
        // is never built for them.
        if (!MyApp.getInstance().settings.isLoggedIn()) {
            Intent openCategory = new Intent(activity, RegistActivity.class);
            Bundle categoryNs = new Bundle();
            // The registration screen gets "set" under "fromactivity", which marks where it was
            // opened from.
            categoryNs.putString("fromactivity", "set");
            openCategory.putExtras(categoryNs);
            activity.startActivity(openCategory);
            // 设置动画效果
            activity.overridePendingTransition(
                    R.anim.activity_open_enter, R.anim.activity_open_exit);

            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 设置对话框消息
        builder.setMessage("您确定退出吗？");
        // 设置对话框标题
        builder.setTitle("提示");
        // Both button listeners are given this listener rather than the activity directly.
        builder.setPositiveButton("确定",
                new LogoutConfirmClickListener(this));
        // 设置取消按钮
        builder.setNegativeButton("取消",
                new LogoutDismissListener(this));
        // 创建对话框并显示
        builder.create().show();
    }
}
