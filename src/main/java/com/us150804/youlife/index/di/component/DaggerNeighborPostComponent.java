package com.us150804.youlife.index.di.component;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.index.di.module.NeighborPostModule;
import com.us150804.youlife.index.mvp.view.fragment.NeighborPostFragment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNeighborPostComponent implements NeighborPostComponent {
  private DaggerNeighborPostComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  }

  @Override
  public void inject(NeighborPostFragment instance) {
  }

  public static final class Builder {
    private NeighborPostModule neighborPostModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public NeighborPostComponent build() {
      if (neighborPostModule == null) {
        throw new IllegalStateException(NeighborPostModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeighborPostComponent(this);
    }

    public Builder neighborPostModule(NeighborPostModule neighborPostModule) {
      this.neighborPostModule = Preconditions.checkNotNull(neighborPostModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
