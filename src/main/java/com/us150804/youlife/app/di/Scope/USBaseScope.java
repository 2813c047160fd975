/*
 * Runtime-retained Dagger scope; bindings carrying it share one instance per component annotated
 * with it.
 */
package com.us150804.youlife.app.di.Scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface USBaseScope {
}
