package com.example.wysdkhelp.interfaces;

/**
 * The custom view of the one-click login dialog (UiConfigs.getEConfig).
 */
public interface oneClickDialogLoginListener {
    /** The close icon. */
    void onXBack();

    /** The "other login" text: opens the full login page. */
    void onTextBack();
}
