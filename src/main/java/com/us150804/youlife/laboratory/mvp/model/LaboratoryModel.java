/*
 * Reads the feature configuration from an XML stream into LaboratoryFeature objects for
 * LaboratoryPresenter. getFeaturesData returns a cold Observable: nothing is parsed until
 * subscription, and then the complete list is emitted once before the stream completes.
 */
package com.us150804.youlife.laboratory.mvp.model;

import android.app.Application;
import android.util.Xml;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.us150804.youlife.laboratory.mvp.contract.LaboratoryContract;
import com.us150804.youlife.laboratory.mvp.model.entity.LaboratoryFeature;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 实验室: 读取功能配置
 */
@ActivityScope
public class LaboratoryModel extends BaseModel implements LaboratoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LaboratoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<LaboratoryFeature>> getFeaturesData(InputStream inputStream) {
        // fromCallable defers the work and forwards any parsing or IO exception to onError instead
        // of throwing it to the caller.
        return Observable.fromCallable(() -> {
            List<LaboratoryFeature> list = new ArrayList<>();
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inputStream, "utf-8");
                // Walks every event up to END_DOCUMENT. Elements other than feature are skipped,
                // but feature elements nested inside them are still collected.
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "feature".equals(parser.getName())) {
                        LaboratoryFeature feature = new LaboratoryFeature();
                        // A missing attribute yields null from getAttributeValue; for example, a
                        // feature element carrying only featureKey gives an object whose other
                        // four fields are null.
                        feature.setFeatureKey(parser.getAttributeValue(null, "featureKey"));
                        feature.setFeatureName(parser.getAttributeValue(null, "featureName"));
                        feature.setFeatureDescription(parser.getAttributeValue(null, "featureDescription"));
                        feature.setFeatureType(parser.getAttributeValue(null, "featureType"));
                        feature.setFeatureActivity(parser.getAttributeValue(null, "featureActivity"));
                        list.add(feature);
                    }
                }
            } finally {
                // The stream is closed on both success and failure, so only one subscription can
                // read it; a second would read a closed stream.
                inputStream.close();
            }
            return list;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
