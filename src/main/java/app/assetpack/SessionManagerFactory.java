/*
 * Dependency-injection provider that builds a new PackServiceClient from the context, progress
 * tracker and pack resolver.
 */
package app.assetpack;

import android.content.Context;

public final class SessionManagerFactory implements inject.ValueProvider {
  public final inject.ValueProvider<Context> contextProvider;
  public final inject.ValueProvider<ProgressTracker> cacheProvider;
  public final inject.ValueProvider<PackResolver> resolverProvider;

  public SessionManagerFactory(inject.ValueProvider<Context> contextProvider,
      inject.ValueProvider<ProgressTracker> cacheProvider, inject.ValueProvider<PackResolver> resolverProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override public final Object get() {
    // contextProvider must be a ContextModule, because it is cast to call provideContext instead
    // of get; any other provider type throws ClassCastException.
    return new PackServiceClient(((ContextModule) contextProvider).provideContext(),
        cacheProvider.get(), resolverProvider.get());
  }
}
