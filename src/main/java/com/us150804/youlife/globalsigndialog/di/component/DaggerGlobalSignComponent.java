package com.us150804.youlife.globalsigndialog.di.component;

import com.us150804.youlife.globalsigndialog.di.module.GlobalSignModule;

import dagger.internal.Preconditions;

public final class DaggerGlobalSignComponent implements GlobalSignComponent {
  /**
   * The builder state is discarded because the component exposes no bindings. No module instance
   * is kept.
   */
  private DaggerGlobalSignComponent(Builder builder) {}

  public static Builder builder() {
    return new Builder();
  }

  public static GlobalSignComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {}

    public GlobalSignComponent build() {
      return new DaggerGlobalSignComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. To create
     *     a component without this module, use {@code DaggerGlobalSignComponent.create()}.
     */
    @Deprecated
    public Builder globalSignModule(GlobalSignModule globalSignModule) {
      // The module is unused but null is still rejected here.
      Preconditions.checkNotNull(globalSignModule);
      return this;
    }
  }
}
