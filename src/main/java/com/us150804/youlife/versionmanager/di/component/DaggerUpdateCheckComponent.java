/*
 * Component with no members, so an instance holds no state. builder() and create() both end in
 * build(). The deprecated updateCheckModule setter only rejects a null module; it does not store
 * the module.
 */
package com.us150804.youlife.versionmanager.di.component;

import com.us150804.youlife.versionmanager.di.module.UpdateCheckModule;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUpdateCheckComponent implements UpdateCheckComponent {
  private DaggerUpdateCheckComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static UpdateCheckComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public UpdateCheckComponent build() {
      return new DaggerUpdateCheckComponent(this);
    }

    @Deprecated
    public Builder updateCheckModule(UpdateCheckModule updateCheckModule) {
      Preconditions.checkNotNull(updateCheckModule);
      return this;
    }
  }
}
