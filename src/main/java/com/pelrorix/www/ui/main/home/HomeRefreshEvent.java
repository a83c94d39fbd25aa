/*
 * An empty marker event; the banner fragments resend their recommend request when they receive it.
 */
package com.pelrorix.www.ui.main.home;

public class HomeRefreshEvent {
}
