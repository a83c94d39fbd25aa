/*
 * Runtime-retained method annotation listing the permissions to request, plus tip and dialog-title
 * resource ids that default to 0.
 */
package com.pelrorix.www.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AndroidPermission {

    /**
     * 所要申请的权限
     */
    String[] permissions();

    /**
     * 提示的内容
     */
    int tipsRes() default 0;

    /**
     * 默认对话框的标题id
     */
    int dialogTitleRes() default 0;

}
