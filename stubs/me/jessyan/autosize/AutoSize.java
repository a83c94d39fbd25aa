// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): keeps the app's settings only;
// no scaling is applied beyond Android's own density.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
    }
}
