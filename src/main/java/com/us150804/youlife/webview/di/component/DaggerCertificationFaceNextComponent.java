/*
 * Builds the injection component for CertificationFaceNextActivity. A builder collects a view and
 * an AppComponent and refuses to build until both are set. The component it returns has empty
 * initialize and inject bodies, so calling inject leaves the activity untouched.
 */
package com.us150804.youlife.webview.di.component;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceNextContract;
import com.us150804.youlife.webview.mvp.ui.activity.CertificationFaceNextActivity;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCertificationFaceNextComponent implements CertificationFaceNextComponent {
  private DaggerCertificationFaceNextComponent(Builder builder) {
    initialize(builder);
  }

  public static CertificationFaceNextComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  }

  @Override
  public void inject(CertificationFaceNextActivity instance) {
  }

  /**
   * Private, so the builder() factory is the only way to get one; callers see it only through the
   * CertificationFaceNextComponent.Builder interface.
   */
  private static final class Builder implements CertificationFaceNextComponent.Builder {
    private CertificationFaceNextContract.View view;

    private AppComponent appComponent;

    @Override
    public CertificationFaceNextComponent build() {
      // The view is checked first, so when both values are missing the exception names the view
      // type.
      if (view == null) {
        throw new IllegalStateException(CertificationFaceNextContract.View.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCertificationFaceNextComponent(this);
    }

    @Override
    public Builder view(CertificationFaceNextContract.View view) {
      // A null argument already fails here with a NullPointerException, so the checks in build
      // only catch a setter that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
