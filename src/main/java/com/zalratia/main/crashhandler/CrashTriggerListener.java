/*
 * Click listener whose click throws ArrayIndexOutOfBoundsException, because index 10 lies past the
 * last index, 8, of the nine-element array.
 */
package com.zalratia.main.crashhandler;

import android.view.View;

final class CrashTriggerListener implements View.OnClickListener
{
    private DemoActivity act;

    CrashTriggerListener(DemoActivity act)
    {
        this.act = act;
    }

	@Override
	public final void onClick(View v)
    {
        // 此处故意造成crash
        final int nums[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
        nums[0] = nums[0 + 10];
    }
}
