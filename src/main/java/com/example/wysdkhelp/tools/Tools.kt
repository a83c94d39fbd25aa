package com.example.wysdkhelp.tools

import android.content.Context
import android.widget.Toast

/** Shows this text as a short toast. */
fun String.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

/** dp to pixels, rounded: 130 dp at density 3 gives 390. */
fun dip2px(dpValue: Float, context: Context): Int {
    return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

/** Pixels to dp, rounded: 1080 px at density 3 gives 360. */
fun px2dp(pxValue: Int, context: Context): Int {
    return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
}
