/*
 * Wraps one content view between the header line above and the footer below, and turns vertical
 * drags into refresh or load-more calls. onInterceptTouchEvent records where a touch starts and
 * takes the gesture only once it passes the touch slop at an edge; onTouchEvent then updates the
 * header while dragging and, on release, calls refresh or loadMore by how far the finger moved.
 * While refreshing is true both handlers step aside until completeRefresh clears it.
 */
package com.zalratia.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container whose content can be pulled down to refresh it, or pulled up past its end
 * to load more. A header line shows the state and the last update; the owner ends a refresh with
 * onRefreshComplete or completeRefresh.
 */
public class PullToRefreshView extends LinearLayout {

	/**
	 * Drag distance in raw event pixels a release must pass: more than 80 down refreshes, more
	 * than 80 up loads more.
	 */
	private static final int PULL_DISTANCE = 80;

	private final TextView header;
	private final TextView footer;
	private final int touchSlop;
	private PullRefreshListener refreshListener;
	private LoadMoreListener loadMoreListener;
	private boolean loadMoreEnabled = true;
	private boolean refreshing;
	private String lastUpdated = "";
	private float downY;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Movement smaller than the scaled touch slop is not taken as a pull.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = hint(context);
		footer = hint(context);
		// Index 0 keeps the header above children inflated from XML; the footer is added in
		// onFinishInflate so it lands after them.
		addView(header, 0);
	}

	private static TextView hint(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 12, 0, 12);
		view.setVisibility(GONE);
		return view;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(footer);
	}

	public void setOnRefreshListener(PullRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnPullRefreshListener(PullRefreshListener listener) {
		refreshListener = listener;
	}

	public void SetRefreshListener3(RefreshListener3 listener) {
		refreshListener = listener;
	}

	public void setListener(PullRefreshListener listener) {
		refreshListener = listener;
	}

	public void setListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setOnLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	public void setLastUpdated(String text) {
		lastUpdated = text == null ? "" : text;
	}

	/** Shows the refreshing header and asks the listener to refresh. */
	public void refresh() {
		setRefreshing(true);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		header.setText("正在刷新...");
		header.setVisibility(refreshing ? VISIBLE : GONE);
	}

	public void onRefreshComplete(String lastUpdated) {
		setLastUpdated(lastUpdated);
		completeRefresh();
	}

	public void completeRefresh() {
		setRefreshing(false);
		footer.setVisibility(GONE);
	}

	private void loadMore() {
		footer.setText("正在加载...");
		footer.setVisibility(VISIBLE);
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}

	/**
	 * The first child that is neither hint line counts as the pulled content; any later children
	 * are ignored.
	 */
	private View content() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != header && child != footer) {
				return child;
			}
		}
		return null;
	}

	private boolean atTop() {
		View content = content();
		if (content instanceof AbsListView) {
			AbsListView list = (AbsListView) content;
			// A list counts as at its top when it is empty, or when row 0 is shown with its top
			// not above the top padding; a partly scrolled-out first row fails this.
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		return content == null || !content.canScrollVertically(-1);
	}

	private boolean atBottom() {
		View content = content();
		return content == null || !content.canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled() || refreshing) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - downY;
			// Returning true steals the gesture from the content, so the following move and up
			// events reach onTouchEvent.
			return (dy > touchSlop && atTop()) || (dy < -touchSlop && loadMoreEnabled && atBottom());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || refreshing) {
			return super.onTouchEvent(ev);
		}
		// dy is measured from downY, set by the intercepted down event: down at 100 and release at
		// 200 gives 100, past 80, so refresh runs; release at 150 gives 50 and only hides the
		// header.
		float dy = ev.getY() - downY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (dy > 0) {
				header.setText((dy > PULL_DISTANCE ? "松开刷新" : "下拉刷新")
						+ (lastUpdated.length() > 0 ? "\n" + lastUpdated : ""));
				header.setVisibility(VISIBLE);
			}
			return true;
		case MotionEvent.ACTION_UP:
			header.setVisibility(GONE);
			if (dy > PULL_DISTANCE) {
				refresh();
			} else if (dy < -PULL_DISTANCE && loadMoreEnabled) {
				loadMore();
			}
			return true;
		// Cancel and other actions hide the header and fall back to normal handling, so nothing
		// fires.
		default:
			header.setVisibility(GONE);
			return super.onTouchEvent(ev);
		}
	}
}
