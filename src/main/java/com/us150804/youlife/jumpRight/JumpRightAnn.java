/*
 * Method annotation kept at runtime, so code inspecting the method through reflection can read
 * value.
 */
package com.us150804.youlife.jumpRight;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 切点标记: 点击前的权限检查, value 为权限配置的 resId
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JumpRightAnn {
    String value();
}
