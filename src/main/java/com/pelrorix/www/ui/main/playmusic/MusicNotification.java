/*
 * Declares an empty class with no fields or methods.
 */
package com.pelrorix.www.ui.main.playmusic;

public class MusicNotification {
}
