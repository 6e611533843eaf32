/*
 * Gives the hot section header a pressed look: on a press the title turns yellow and the more
 * button shows its pressed background, and any other touch action restores the white title and the
 * normal background.
 */
package com.zalratia.main.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zalratia.main.R;

final class HotHeaderTouchListener implements View.OnTouchListener {
    private MainActivity activity;

    HotHeaderTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.hotTitle.setTextColor(this.activity.getResources().getColorStateList(R.color.text_yellow_color));
            this.activity.hotMore.setBackgroundResource(R.drawable.bg_btn_more_pressed);
        } else {
            this.activity.hotTitle.setTextColor(this.activity.getResources().getColorStateList(R.color.text_white_color));
            this.activity.hotMore.setBackgroundResource(R.drawable.bg_btn_more);
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the colour change.
        return false;
    }
}
