/*
 * Declares an empty class whose only constructor takes no arguments and sets no state.
 */
package com.pelrorix.www.ui.listenerorconsultant;

public class EventMyHompageEvent {


    public EventMyHompageEvent() {
    }

}
