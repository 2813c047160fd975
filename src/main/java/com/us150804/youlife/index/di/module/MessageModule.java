/*
 * Dagger module that supplies the MessageContract.View passed to its constructor and binds
 * MessageModel as MessageContract.Model. Both bindings carry ActivityScope.
 */
package com.us150804.youlife.index.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.us150804.youlife.index.mvp.contract.MessageContract;
import com.us150804.youlife.index.mvp.model.MessageModel;

import dagger.Provides;

/**
 * 消息Module
 *
 */
@dagger.Module
public class MessageModule {
    private MessageContract.View view;

    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageContract.View provideMessageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageContract.Model provideMessageModel(MessageModel model) {
        return model;
    }
}
