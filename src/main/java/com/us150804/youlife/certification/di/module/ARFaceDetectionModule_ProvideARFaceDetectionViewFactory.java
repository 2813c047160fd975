/*
 * Presents the module's stored view as a Dagger Factory. get() delegates through provideInstance
 * to proxyProvideARFaceDetectionView, which calls the module method and throws on null. Only the
 * module is required, because the view is set when the module is created.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.ARFaceDetectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ARFaceDetectionModule_ProvideARFaceDetectionViewFactory implements Factory<ARFaceDetectionContract.View> {
  /**
   * The only state kept; every call reads the view from this module.
   */
  private final ARFaceDetectionModule module;

  public ARFaceDetectionModule_ProvideARFaceDetectionViewFactory(ARFaceDetectionModule module) {
    this.module = module;
  }

  @Override
  public ARFaceDetectionContract.View get() {
    // Repeated calls hand back the same stored view reference.
    return provideInstance(module);
  }

  public static ARFaceDetectionContract.View provideInstance(ARFaceDetectionModule module) {
    return proxyProvideARFaceDetectionView(module);
  }

  public static ARFaceDetectionModule_ProvideARFaceDetectionViewFactory create(
      ARFaceDetectionModule module) {
    return new ARFaceDetectionModule_ProvideARFaceDetectionViewFactory(module);
  }

  public static ARFaceDetectionContract.View proxyProvideARFaceDetectionView(
      ARFaceDetectionModule instance) {
    // A module built with a null view fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideARFaceDetectionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
