/*
 * Custom View that draws a pill-shaped track and a round thumb from one boolean. A click flips the
 * flag, requests a redraw and then calls the listener with the new value. setSwitchStatus changes
 * the flag and redraws without calling the listener, so setting the state from code does not loop
 * back into the listener.
 */
package com.pelrorix.www.ui.main.mine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a tap turns it over and tells the listener; setSwitchStatus only shows a state.
 */
public class SwitchButtonView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }

    public SwitchButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A View holds one click listener, so any later setOnClickListener call on this view
        // replaces the toggle behaviour.
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            // The listener is optional. Without one, a tap still toggles and redraws.
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.OnCheckedChanged(checked);
            }
        });
    }

    public void setSwitchStatus(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both the track's corner radius and the thumb position come from half the height. For a
        // 60x30 view, r is 15, and the thumb of radius 12 is centred at x 15 when off and at x 45
        // when on.
        float h = getHeight(), w = getWidth(), r = h / 2f;
        // The colour depends on checked: one for on, another for off.
        paint.setColor(checked ? Color.parseColor("#7B61FF") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? w - r : r, r, r - 3, paint);
    }
}
