/*
 * Provider-backed factory for PostRideFeedbackSync. get() pulls a value from each provider on
 * every call and hands both to newInstance. create() wraps existing providers, and newInstance()
 * builds directly from ready instances.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class QrFactory implements TrackableResult<PostRideFeedbackSync> {
  private final Provider<FeedbackService> dataSourceProvider;

  private final Provider<AppFeedbackStore> configRepositoryProvider;

  public QrFactory(Provider<FeedbackService> dataSourceProvider,
      Provider<AppFeedbackStore> configRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PostRideFeedbackSync get() {
    // Queries the data source provider before the config provider, and passes the results in that
    // order to the PostRideFeedbackSync constructor.
    return newInstance(dataSourceProvider.get(), configRepositoryProvider.get());
  }

  public static QrFactory create(Provider<FeedbackService> dataSourceProvider,
      Provider<AppFeedbackStore> configRepositoryProvider) {
    return new QrFactory(dataSourceProvider, configRepositoryProvider);
  }

  public static PostRideFeedbackSync newInstance(FeedbackService dataSource,
      AppFeedbackStore configRepository) {
    return new PostRideFeedbackSync(dataSource, configRepository);
  }
}
