package com.us150804.youlife.versionmanager.di.component;

import com.us150804.youlife.versionmanager.di.module.UpdateCheckModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 版本升级Component
 *
 */
@Singleton
@Component(modules = {UpdateCheckModule.class})
public interface UpdateCheckComponent {

}
