/*
 * Declares a class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.pelrorix.www.ui.main.information.otherchat;

public class RecontEvent {
}
