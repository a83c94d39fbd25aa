package com.pelrorix.www.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtils {
    /** Focuses the field, puts the cursor at the end and opens the keyboard for it. */
    public static void setEtGetFocus(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        imm(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Takes the focus from the field and closes the keyboard. */
    public static void setEtLostFocus(Activity activity, EditText editText) {
        editText.clearFocus();
        imm(activity).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Closes the keyboard of whatever view has the focus in the activity. */
    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        imm(activity).hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
