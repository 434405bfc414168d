/*
 * Marker annotation for types, kept in class files but not visible at runtime, with an optional
 * package name string.
 */
package com.baijiayun.lib_compiler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GenerateEntry {
    /**
     * 生成的 wxapi 所在的包名，为空时使用注解类所在的包
     * @return appId
     */
    String appId() default "";
}
