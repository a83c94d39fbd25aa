package com.pelrorix.www.ui.main.mine.userfeedback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a screen's input above the soft keyboard: the content is shortened to the part of the window the
 * keyboard leaves visible (less the given offset in pixels), and given its full height again when it closes.
 */
public class SoftHideKeyBoardUtil {

    public static void assistActivity(Activity activity, int offset) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        View child = content.getChildAt(0);
        int[] last = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            child.getWindowVisibleDisplayFrame(r);
            int visible = r.bottom - offset;
            if (visible == last[0]) {
                return;
            }
            last[0] = visible;
            int full = child.getRootView().getHeight();
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.height = full - visible > full / 4 ? visible : ViewGroup.LayoutParams.MATCH_PARENT;
            child.requestLayout();
        });
    }
}
