/*
 * Adapts a list of BookDetail entries into rows of the adapter_chapter layout. Each row shows the
 * book's text fields, a default cover and a highlight; the highlight depends on whether the book
 * has a bookmark in settings (when logged in) or a local RecordDao entry (when not). The three
 * static start methods show a cancelable ProgressDialog on the owning BookCityActivity, attach the
 * matching cancel listener, and run the matching task on a new thread. setItems replaces the whole
 * list and redraws, and each row's right-hand layout gets a ChapterClickListener bound to its
 * position.
 */
package com.zalratia.main.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.BookCityActivity;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.RecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城适配器
 */
public final class BookCityAdapter extends BaseAdapter {
	Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * A private copy: the constructor and setItems copy elements in, so later changes to the
	 * caller's list are not shown until setItems is called again.
	 */
	List items = new ArrayList();
	/**
	 * Overwritten on every getView call, so it holds the row bound most recently, not a selected
	 * row.
	 */
	BookDetail currentItem;
	BookCityActivity activity;
	private int layoutResId;
	Handler loadingHandler = new ResultHandler(this);
	Handler refreshHandler = new ProgressHandler(this);
	Handler updateHandler = new UpdateHandler(this);

	public BookCityAdapter(Context context, BookCityActivity activity, List items) {
		this.items.addAll(items);
		this.context = context;
		this.activity = activity;
		this.layoutResId = R.layout.adapter_chapter;
		this.inflater = LayoutInflater.from(context);
	}

	/** 显示进度框（未显示时）并在后台线程中执行任务 **/
	static void startLoadTask(BookCityAdapter adapter) {
		// A dialog already on screen is reused so repeated loads do not stack dialogs; a new one
		// is created only when none exists or the previous one is no longer showing.
		if (adapter.activity.progressDialog == null || !adapter.activity.progressDialog.isShowing()) {
			// Indeterminate and cancelable, so the back key can cancel it, which fires
			// LoadCancelListener.
			adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
			adapter.activity.progressDialog.setOnCancelListener(new LoadCancelListener(adapter));
		}
		// The load task starts whether or not a new dialog was just created.
		new Thread(new LoadTask(adapter)).start();
	}

	static void startAddTask(BookCityAdapter adapter) {
		// Unlike startLoadTask, this always shows a new dialog and replaces the activity's
		// reference, even if another dialog is showing.
		adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
		adapter.activity.progressDialog.setOnCancelListener(new AddCancelListener(adapter));
		new Thread(new AddTask(adapter)).start();
	}

	static void startRemoveTask(BookCityAdapter adapter) {
		// Same as the add path: a fresh dialog every time, with its own cancel listener and task.
		adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
		adapter.activity.progressDialog.setOnCancelListener(new RemoveCancelListener(adapter));
		new Thread(new RemoveTask(adapter)).start();
	}
	
	public final void setItems(List items){
		// Clears before copying, so passing an empty list leaves the adapter empty.
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/** 返回条目大小 **/
	@Override
	public final int getCount() {
		return items.size();
	}

	/** 返回条目对象 **/
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	/** 返回对象在存放在列表中的索引值 **/
	@Override
	public final long getItemId(int position) {
		// The id is just the position, so ids do not follow a book when setItems reorders the
		// list.
		return position;
	}

	/** 返回条目视图 **/
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChapterViewHolder holder;
		if (convertView == null) {
			// Views are inflated only when there is no recycled view; the holder is stored as the
			// tag so recycled rows skip the lookups.
			convertView = inflater.inflate(layoutResId, null);
			holder = new ChapterViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(2131427444);
			holder.coverView = (ImageView) convertView.findViewById(2131427479);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.book_desc);
			holder.countView = (TextView) convertView.findViewById(R.id.episode_count);
			holder.priceView = (TextView) convertView.findViewById(R.id.book_price);
			holder.statusView = (TextView) convertView.findViewById(R.id.book_status);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.adapter_right);
			convertView.setTag(holder);
		} else {
			holder = (ChapterViewHolder) convertView.getTag();
		}
		
		// Throws ClassCastException if the list holds anything other than BookDetail.
		currentItem = (BookDetail) items.get(position);
		
		holder.titleView.setText(currentItem.title);
		// The cover is always reset, so a recycled row never keeps the previous book's image.
		holder.coverView.setImageResource(R.drawable.default_cover);

		holder.subtitleView.setText(currentItem.oneDesc);
		holder.countView.setText("作者：" + currentItem.author);
		holder.priceView.setText("播音：" + currentItem.announcer);
		holder.statusView.setText(currentItem.status);
		// Every branch sets both the background and the description colour, so a recycled row
		// never keeps an earlier row's highlight.
		if (MyApp.getInstance().settings.isLoggedIn()) {
			if(MyApp.getInstance().settings.hasBookmark(currentItem)){
				holder.layout.setBackgroundResource(R.drawable.adapter_chapter_listened_bg);
				holder.subtitleView.setTextColor(context.getResources().getColorStateList(R.color.blue_text));
			}else{
				holder.layout.setBackgroundResource(R.drawable.adapter_chapter_bg);
				holder.subtitleView.setTextColor(context.getResources().getColorStateList(2131099661));
			}
		} else {
			if(RecordDao.exists(currentItem)){
				holder.layout.setBackgroundResource(R.drawable.adapter_chapter_listened_bg);
				holder.subtitleView.setTextColor(context.getResources().getColorStateList(R.color.blue_text));
			}else{
				holder.layout.setBackgroundResource(R.drawable.adapter_chapter_bg);
				holder.subtitleView.setTextColor(context.getResources().getColorStateList(2131099661));
			}
		}
		// A new listener per bind, so a recycled view always reports its current position.
		holder.layout.setOnClickListener(new ChapterClickListener(this, position));
		return convertView;
	}
}
