/*
 * Empty marker annotation, kept in class files but not readable through reflection at run time.
 */
package com.us150804.youlife.app.annotation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.CLASS)
public @interface NetworkType {
}
