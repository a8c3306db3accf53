/*
 * ContextComponent whose only input is a ContextModule. Its Builder must receive that module
 * before build, and provideContext asks the module again on every call rather than keeping the
 * result.
 */
package com.evtetec.android.refactor.di.deps.context;

import android.content.Context;

import dagger.internal.Preconditions;

public final class DaggerContextComponent implements ContextComponent {
  private ContextModule contextModule;

  private DaggerContextComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.contextModule = builder.contextModule;
  }

  @Override
  public Context provideContext() {
    return ContextModule_ProvideContextFactory.proxyProvideContext(contextModule);
  }

  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    public ContextComponent build() {
      // Calling build without contextModule throws IllegalStateException naming the module class,
      // while passing null to contextModule throws NullPointerException at once.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerContextComponent(this);
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }
}
