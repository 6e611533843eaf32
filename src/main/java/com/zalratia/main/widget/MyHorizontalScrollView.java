/*
 * A horizontal scroll view that, once dragged past either end, moves its first child by half the
 * finger movement and shows that child's hint text. On release it snaps the child back with a
 * short animation. The resting bounds are recorded at the first edge drag and cleared on release,
 * which marks whether the child is displaced.
 */
package com.zalratia.main.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.zalratia.main.R;

public class MyHorizontalScrollView extends HorizontalScrollView {

    private float lastTouchX;
    private View content;
    private TextView hintView;
    private Rect originalBounds = new Rect();

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            content = getChildAt(0);
            // The first child must contain a TextView with id hintView, or the later calls on
            // hintView fail; the hint starts hidden.
            hintView = (TextView) content.findViewById(R.id.hintView);
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A positive dx means the finger moved left; for example, last x 100 and current x
                // 90 give dx 10.
                int dx = (int) (lastTouchX - ev.getX());
                scrollBy(0, dx);
                lastTouchX = ev.getX();
                // This is the largest possible scroll offset, so a scroll of 0 or exactly this
                // value means the view is at an edge.
                int more = content.getMeasuredWidth() - getWidth();
                int currentScrollX = getScrollX();
                // At either edge, drag the content itself
                boolean needRelocation = currentScrollX == 0 || currentScrollX == more;
                if (needRelocation) {
                    if (originalBounds.isEmpty()) {
                        //第一次 获取到未滚动之前的位置。这个对象将是一直不变的
                        originalBounds.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
                    }
                    // Moving the child by only half of dx gives a resisting feel; dx 10 shifts
                    // both edges 5 px left.
                    content.layout(content.getLeft() - dx / 2, content.getTop(), content.getRight() - dx / 2, content.getBottom());
                    hintView.setVisibility(View.VISIBLE);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_UP:
                // Non-empty saved bounds mean the child was moved during this drag and must be
                // restored.
                boolean moved = !originalBounds.isEmpty();
                if (moved) {
                    TranslateAnimation anim = new TranslateAnimation(0, 0, content.getTop(), originalBounds.top);
                    anim.setDuration(200);
                    content.startAnimation(anim);
                    content.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
                    // Clearing the bounds lets the next edge drag record them fresh.
                    originalBounds.setEmpty();
                    hintView.setVisibility(View.GONE);
                }
        }
        // Every event still goes to the superclass, so normal scrolling and flinging keep working
        // alongside the edge drag.
        return super.onTouchEvent(ev);
    }
}
