/*
 * An empty class with no fields or methods; an instance carries only its type.
 */
package com.pelrorix.www.ui.main;

public class ConsultantHomePageEvent {
}
