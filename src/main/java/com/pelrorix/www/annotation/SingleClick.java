/*
 * Runtime-retained method annotation, used on the splash OK button, giving a click interval in
 * milliseconds that defaults to 800.
 */
package com.pelrorix.www.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  单击时间间隔 默认800毫秒
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    long value() default 800L;
}
