/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.pelrorix.www.event;

public class EarningsEvent {
}
