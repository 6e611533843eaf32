/*
 * Flips one row's flag in the adapter's checkedStates array on each click, then redraws the list.
 */
package com.zalratia.main.base;

import android.view.View;

final class CheckItemListener implements View.OnClickListener
{
    private final int position;
    private DownloadChildAdapter adapter;

    CheckItemListener(DownloadChildAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View localView)
    {
        if (adapter.checkedStates[this.position])
            adapter.checkedStates[this.position] = false;
        else
            adapter.checkedStates[this.position] = true;
        // The redraw makes getView re-read the flag and swap the checkbox drawable between on and
        // off.
        adapter.notifyDataSetChanged();
    }
}
