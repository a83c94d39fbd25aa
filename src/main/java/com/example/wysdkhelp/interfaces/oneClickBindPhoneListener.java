package com.example.wysdkhelp.interfaces;

import android.widget.ImageView;

/**
 * The custom view on the bind-this-number page (UiConfigs.getBindconfig).
 */
public interface oneClickBindPhoneListener {
    /** Hands over the avatar view so the caller can load the picture. */
    void onView(ImageView view);

    /** The back arrow. */
    void onBindOther();

    /** Bind another number through the SMS form. */
    void onBindPhone();
}
