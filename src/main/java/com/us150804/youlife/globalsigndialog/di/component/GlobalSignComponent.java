/*
 * Dagger singleton component built from GlobalSignModule; it declares no provision methods or
 * injection targets.
 */
package com.us150804.youlife.globalsigndialog.di.component;

import com.us150804.youlife.globalsigndialog.di.module.GlobalSignModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = GlobalSignModule.class)
public interface GlobalSignComponent {
}
