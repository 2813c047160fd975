/*
 * Produces FaceDetectionContract.View for injection by returning the view stored in the given
 * FaceDetectionModule. get, provideInstance and the proxy form one straight chain of delegation.
 */
package com.us150804.youlife.certification.di.module;

import com.us150804.youlife.certification.mvp.contract.FaceDetectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceDetectionModule_ProvideFaceDetectionViewFactory implements Factory<FaceDetectionContract.View> {
  /**
   * The module carries the view passed to its constructor, so every view this factory returns
   * comes from that one instance.
   */
  private final FaceDetectionModule module;

  public FaceDetectionModule_ProvideFaceDetectionViewFactory(FaceDetectionModule module) {
    this.module = module;
  }

  @Override
  public FaceDetectionContract.View get() {
    return provideInstance(module);
  }

  public static FaceDetectionContract.View provideInstance(FaceDetectionModule module) {
    return proxyProvideFaceDetectionView(module);
  }

  public static FaceDetectionModule_ProvideFaceDetectionViewFactory create(
      FaceDetectionModule module) {
    return new FaceDetectionModule_ProvideFaceDetectionViewFactory(module);
  }

  public static FaceDetectionContract.View proxyProvideFaceDetectionView(FaceDetectionModule instance) {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below when the view is injected, not later in the presenter.
    return Preconditions.checkNotNull(instance.provideFaceDetectionView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
