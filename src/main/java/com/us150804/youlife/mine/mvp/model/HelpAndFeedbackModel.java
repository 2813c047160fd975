/*
 * Supplies the help list request. getHelpList takes a help type, obtains the MineService Retrofit
 * proxy from the repository manager and returns its Observable unchanged. Gson and Application
 * arrive by field injection and are dropped in onDestroy.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.app.entity.ListBaseResponse;
import com.us150804.youlife.mine.mvp.contract.HelpAndFeedbackContract;
import com.us150804.youlife.mine.mvp.model.api.MineService;
import com.us150804.youlife.mine.mvp.model.entity.HelpAndFeedbackListEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HelpAndFeedbackModel extends BaseModel implements HelpAndFeedbackContract.Model
{
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HelpAndFeedbackModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }


    @Override
    public Observable<ListBaseResponse<List<HelpAndFeedbackListEntity>>> getHelpList(String helpType)
    {
        // The full absolute endpoint is passed as an argument together with the help type. No
        // request is sent here; it runs when the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(MineService.class)
                .getHelpList("http://gamapi.portal.example/help/gethelptype",helpType);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Because these are nulled after the base cleanup, the fields must not be read once the
        // model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
