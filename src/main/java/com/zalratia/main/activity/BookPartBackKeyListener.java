/*
 * Turns a click into a synthetic back-key press by handing a KEYCODE_BACK down event to the
 * book-part activity's own onKeyDown, so the on-screen button and the hardware key share one path.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class BookPartBackKeyListener implements View.OnClickListener 
{
    private BookPartActivity activity;
    
    BookPartBackKeyListener(BookPartActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View v) 
    {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }
}
