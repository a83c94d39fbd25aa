/*
 * Scroll state is currentItem plus a pixel offset from it. Drag moves and fling frames both go
 * through scrollBy, which clamps the offset at the list's ends and steps currentItem each time the
 * offset passes half a row, so the offset stays within about half a row of zero while items
 * remain. On release, a fast finger starts an OverScroller fling that computeScroll feeds back
 * into scrollBy; otherwise settle animates the leftover offset to zero and calls onScrollFinished.
 * Item views come from the adapter, are measured once, and are cached per index until the adapter
 * or the size changes; the row height comes from item 0.
 */
package com.kongzue.dialogx.datepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: draws the adapter's items around the current one (shown between two
 * lines in the middle), scrolls and flings by touch, and always comes to rest on a whole item.
 * Changing listeners hear every change of the current item.
 */
public class WheelView extends View {
    /**
     * Told in insertion order; the same listener added twice is told twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Cleared on setViewAdapter and on a size change, so cached views never outlive the adapter or
     * width they were measured for.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final OverScroller scroller;
    private final Paint linePaint = new Paint();
    /**
     * In pixels per second; a release slower than this only settles.
     */
    private final int minFling;
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    /**
     * 0 means not yet measured; itemHeight() fills it from item 0.
     */
    private int itemHeight;
    /**
     * Pixels scrolled past currentItem; positive means toward later items, and onDraw shifts every
     * row up by it.
     */
    private float offset;
    private float lastY;
    /**
     * Each fling or settle starts the scroller at 0, so current minus last Y gives the step for
     * one frame.
     */
    private int scrollerLastY;
    /**
     * While true, computeScroll ignores the scroller so the finger alone moves the wheel.
     */
    private boolean touching;
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        itemViews.clear();
        itemHeight = 0;
        // Keeps currentItem inside the new list: with 3 items and currentItem 7 it becomes 2; an
        // empty list gives 0. Listeners are not told of this change.
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        // Needed because the wheel's height is five rows of the new items.
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // An out-of-range index or the current one is ignored, so listeners hear nothing then.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        // Stops any fling and drops the partial offset, so the wheel jumps straight to the item,
        // centred.
        scroller.forceFinished(true);
        offset = 0;
        changeItem(index);
    }

    /**
     * Called when the wheel has come to rest after a touch.
     */
    protected void onScrollFinished() {
    }

    private void changeItem(int index) {
        int old = currentItem;
        currentItem = index;
        // Iterates a copy, so a listener may add listeners while it is being told.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    private View itemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = adapter.getItem(index);
            // Items get the wheel's exact width once it has one, else their natural width; heights
            // are always natural.
            int width = getWidth() > 0 ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Laid out at the origin; onDraw places each row by translating the canvas.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            itemViews.put(index, view);
        }
        return view;
    }

    private int itemHeight() {
        if (itemHeight == 0 && adapter != null && adapter.getItemsCount() > 0) {
            itemHeight = itemView(0).getMeasuredHeight();
        }
        // Falls back to 40 dp while there are no items: 120 px at density 3.
        return itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows: 5 × 120 = 600 px with the fallback at density 3, bounded by the
        // parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * 5, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width changes how items measure, so the views and the row height are rebuilt on
        // the next draw.
        itemViews.clear();
        itemHeight = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        float center = getHeight() / 2f;
        if (adapter != null) {
            // Rows needed on each side to fill half the height, plus one sliding in: height 600
            // and row 120 give ceil(300/120)+1 = 4.
            int around = (int) Math.ceil(center / h) + 1;
            for (int i = currentItem - around; i <= currentItem + around; i++) {
                if (i < 0 || i >= adapter.getItemsCount()) continue;
                canvas.save();
                // Row tops sit half a row above the centre, shifted by whole rows and up by
                // offset: with center 300, h 120 and offset 30, row currentItem+1 starts at
                // 300-60+120-30 = 330.
                canvas.translate(0, center - h / 2f + (i - currentItem) * h - offset);
                itemView(i).draw(canvas);
                canvas.restore();
            }
        }
        // The two lines frame the centred row's slot and are drawn over the items.
        canvas.drawLine(0, center - h / 2f, getWidth(), center - h / 2f, linePaint);
        canvas.drawLine(0, center + h / 2f, getWidth(), center + h / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, toward later items.
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFling) {
                    scrollerLastY = 0;
                    // The velocity is negated so that an upward finger scrolls toward later items;
                    // the wide bounds leave stopping at the ends to scrollBy's clamp.
                    scroller.fling(0, 0, 0, -velocity, 0, 0, -1000000, 1000000);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (touching || !scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        // Only the change since the last frame is applied; reaching an end of the list ends the
        // fling at once.
        if (scrollBy(y - scrollerLastY)) {
            scroller.forceFinished(true);
        }
        scrollerLastY = y;
        if (scroller.isFinished()) {
            // Once the fling is over, settle centres the nearest item.
            settle();
        } else {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Moves the wheel by dy pixels, stepping the current item each time it passes half an item;
     * returns true when an end of the list stopped it.
     */
    private boolean scrollBy(float dy) {
        // An empty list counts as stopped at an end.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return true;
        }
        int h = itemHeight();
        float target = offset + dy;
        // Keeps the first item from going below the centre and the last from going above it: with
        // 10 items, h 120 and currentItem 8, offset ranges from -960 to 120.
        offset = Math.max(-currentItem * h, Math.min((adapter.getItemsCount() - 1 - currentItem) * h, target));
        boolean stopped = offset != target;
        // Past half a row the next item takes over: offset 70 with h 120 becomes -50 and
        // currentItem+1. Listeners hear each step, so a fast move may tell them several times.
        while (offset > h / 2f && currentItem < adapter.getItemsCount() - 1) {
            offset -= h;
            changeItem(currentItem + 1);
        }
        while (offset < -h / 2f && currentItem > 0) {
            offset += h;
            changeItem(currentItem - 1);
        }
        invalidate();
        return stopped;
    }

    private void settle() {
        // The rest is animated back to 0 over 200 ms by computeScroll, which calls settle again
        // when it ends; it then rounds to 0, and the wheel stops and reports.
        int rest = Math.round(offset);
        if (rest != 0) {
            scrollerLastY = 0;
            scroller.startScroll(0, 0, 0, -rest, 200);
            postInvalidateOnAnimation();
        } else {
            offset = 0;
            invalidate();
            onScrollFinished();
        }
    }
}
