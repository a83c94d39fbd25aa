/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.pelrorix.www.ui.main.information.message;

public class ChatRecordEvent {
}
