/*
 * Empty Dagger module that declares no bindings or provided objects yet.
 */
package com.us150804.youlife.app.di.module;

import dagger.Module;

@Module
public class USBaseModule {
}
