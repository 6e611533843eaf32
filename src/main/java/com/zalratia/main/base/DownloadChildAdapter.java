/*
 * Binds DownloadItem episodes to rows that show a title, an edit-mode checkbox, a progress ring
 * and either a count text or an image. The episodes are copied into the adapter's own list. The
 * checked-flag array is kept by reference, so CheckItemListener's toggles land in the caller's
 * array. getView derives each row's progress from the size of its .mp3.tmp file and a track length
 * from DownloadCache. The row whose ids match those given to setDownloadInfo is drawn as the
 * active download with a percentage, and the others as waiting. DownloadToggleListener, attached
 * to each ring, reads currentShowId, currentSourceId and activity.
 */
package com.zalratia.main.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratia.main.R;
import com.zalratia.main.activity.MyDownloadChildActivity;
import com.zalratia.main.service.DownloadService;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.widget.PercentCycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadChildAdapter extends BaseAdapter
{
    /**
     * Ids of the episode being downloaded, package-visible for DownloadToggleListener; only
     * setDownloadInfo changes them.
     */
    String currentShowId = "";
    String currentSourceId = "";
    /**
     * Title of the active episode, used only to build its temporary file name in getView.
     */
    private String currentTitle = "";
    private Context context = null;
    private boolean editMode;
    MyDownloadChildActivity activity;
    private List items = new ArrayList();
    private LayoutInflater layoutInflater = null;
    /**
     * Indexed by row position in getView, isChecked and CheckItemListener, so it needs at least
     * getCount() entries.
     */
    boolean[] checkedStates;
    private int layoutResId;

	/**
     * Constructor
     * 
     * @param context
     *            context used for inflating and resources
     * @param childActivity
     *            MyDownloadChildActivity
     * @param episodes
     *            episode list
     * @param isEditMode
     *            is in edit mode
     * @param checkedFlags
     *            checked state of each episode
     */
    public DownloadChildAdapter(Context context, MyDownloadChildActivity childActivity, List episodes, boolean isEditMode,
            boolean[] checkedFlags) {
        // Copies the list but not the DownloadItem objects, so later edits to the caller's list
        // don't change this adapter.
        this.items.addAll(episodes);
        this.context = context;
        this.activity = childActivity;
        this.layoutResId = R.layout.myshow_child_item;
        this.editMode = isEditMode;
        this.checkedStates = checkedFlags;
        layoutInflater = LayoutInflater.from(context);

    }

	/**
	 * Expects "showId,sourceId,title": for "12,34,Ep 1" the ids become 12 and 34 and the title
	 * becomes Ep 1. Fewer than three parts change nothing and skip the redraw, as with "12,34,",
	 * whose trailing empty part split drops. A comma inside the title cuts it there.
	 */
	public final void setDownloadInfo(String infoString) {
        String[] parts = infoString.split(",");
        if (parts != null && parts.length >= 3) {
            currentShowId = parts[0];
            currentSourceId = parts[1];
            currentTitle = parts[2];
            notifyDataSetChanged();
        }
    }

    public final void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        notifyDataSetChanged();// call the getView method again
    }

    /**
     * Is episode at position checked
     * 
     * @param position
     *            position in episode list
     * @return Is episode at position checked
     */
    public final boolean isChecked(int position) {
        return checkedStates[position];
    }

	/**
     * Set all the episodes in this album be checked or not
     * 
     * @param checked
     *            select all episodes if the value is true
     */
    public final void setAllChecked(boolean checked) {
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = checked;
        }
        this.notifyDataSetChanged();
    }

	@Override
    public final int getCount() {
        return this.items.size();
    }

	@Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

	@Override
    public final long getItemId(int i) {
        return i;
    }

	/**
     * Get a view that displays the data at the specified position in the data
     * set, reusing the given view and its view holder if possible.
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public final View getView(int index, View v, ViewGroup parent) {
        BookPartViewHolder viewHolder = null;
        // Only a new row is inflated and searched for its child views; the holder stored as the
        // tag lets recycled rows skip findViewById.
        if (v == null) {
            v = this.layoutInflater.inflate(this.layoutResId, null);
            viewHolder = new BookPartViewHolder(this);
            viewHolder.checkBox = (CheckBox) v.findViewById(R.id.mEditCb);
            viewHolder.titleView = (TextView) v.findViewById(R.id.programName_TV);
            viewHolder.progressView = (PercentCycleView) v.findViewById(R.id.download_progress);
            viewHolder.coverView = (ImageView) v.findViewById(R.id.sold_Image);
            viewHolder.countView = (TextView) v.findViewById(R.id.count_TV);

            v.setTag(viewHolder);
        } else {
            viewHolder = (BookPartViewHolder) v.getTag();
        }
        // Checkbox state and drawable are set on every bind, since a recycled row still shows its
        // previous row's state.
        if (this.editMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(this.checkedStates[index]);
            if (this.checkedStates[index]) {
                viewHolder.checkBox.setButtonDrawable(R.drawable.mycollect_check_on);
            } else {
                viewHolder.checkBox.setButtonDrawable(R.drawable.mycollect_check_off);
            }
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        DownloadItem downloadItem = (DownloadItem)this.items.get(index);
        viewHolder.titleView.setText(downloadItem.title);
        // Listeners are replaced on every bind so a recycled row acts on this position and item,
        // not on the ones it showed before.
        viewHolder.checkBox.setOnClickListener(new CheckItemListener(this, index));
        viewHolder.progressView.setOnClickListener(new DownloadToggleListener(this, downloadItem));

        // Active download: its temp file is named after currentTitle, and its percentage is also
        // shown as text.
        if (downloadItem.showId.equals(currentShowId) && downloadItem.sourceId.equals(currentSourceId)) {
            viewHolder.progressView.setColor(this.context.getResources().getColor(R.color.white_deep));
            viewHolder.countView.setTextColor(this.context.getResources().getColor(R.color.white_deep));
            File tempFile = new File(StorageUtils.getSdcardPath() + DownloadService.downloadDirectory + currentTitle + ".mp3.tmp");
            // File.length() returns 0 for a missing file, so a download that hasn't started counts
            // as zero bytes.
            long fileSize = tempFile.length();
            new DownloadCache(context);
            int size = (int) DownloadCache.getTrackLength(currentSourceId);
            
            float percent = 0.0F;
            
            // A stored length of 0 skips formatPercent, shows a fixed 0.00% and leaves the ring at
            // 0.
            if (size != 0) {
                String countStr = StorageUtils.formatPercent((int) fileSize, size);
                viewHolder.countView.setText(countStr);
                // Turns the formatted text back into a number: "42.50%" becomes "42.50 " and then
                // 42.5 after trim.
                percent = Float.parseFloat(countStr.replace('%', ' ').trim());
            } else {
                viewHolder.countView.setText("0.00%");
            }
            viewHolder.progressView.setPercent(percent);

            // When containsSubscription reports the item, the image replaces the count text.
            if (AppState.containsSubscription(downloadItem)) {
                viewHolder.countView.setVisibility(View.GONE);
                viewHolder.coverView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.countView.setVisibility(View.VISIBLE);
                viewHolder.coverView.setVisibility(View.GONE);
            }
        } else {
            // Other rows put programTitle, an underscore and their own title in the file name,
            // e.g. Show_Ep 2.mp3.tmp for program Show and title Ep 2.
            File tempFile = new File(StorageUtils.getSdcardPath() + DownloadService.downloadDirectory +
                    this.activity.programTitle + "_" + downloadItem.title + ".mp3.tmp");
            long fileSize = tempFile.length();
            new DownloadCache(context);
            int size = (int) DownloadCache.getTrackLength(currentSourceId);
            
            float percent = 0.0F;
            
            if (size != 0) {
                percent = Float.parseFloat(StorageUtils.formatPercent((int) fileSize, size).replace('%', ' ').trim());
            }
            viewHolder.progressView.setPercent(percent);

            if (AppState.containsSubscription(downloadItem)) {
                viewHolder.countView.setTextColor(this.context.getResources().getColor(R.color.white_deep));
                viewHolder.countView.setVisibility(View.GONE);
                viewHolder.coverView.setVisibility(View.VISIBLE);
            } else {
                // Rows that containsSubscription doesn't report show the fixed text 等待 instead of
                // a percentage.
                viewHolder.countView.setTextColor(this.context.getResources().getColor(R.color.white_thin));
                viewHolder.countView.setText("等待");
                viewHolder.countView.setVisibility(View.VISIBLE);
                viewHolder.coverView.setVisibility(View.GONE);
            }
        }
        return v;
    }


}
