package de.rendavia.mticket.response;

/**
 * Provider for PostRideFeedbackSync that builds a new instance on each get() from the current
 * provider values; it does not cache.
 */
public final class QrFactory implements TrackableResult<PostRideFeedbackSync> {
  private final Provider3<FeedbackDataSource> dataSourceProvider;

  private final Provider3<ConfigRepository2> configRepositoryProvider;

  public QrFactory(Provider3<FeedbackDataSource> dataSourceProvider,
      Provider3<ConfigRepository2> configRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PostRideFeedbackSync get() {
    return newInstance(dataSourceProvider.get(), configRepositoryProvider.get());
  }

  public static QrFactory create(Provider3<FeedbackDataSource> dataSourceProvider,
      Provider3<ConfigRepository2> configRepositoryProvider) {
    return new QrFactory(dataSourceProvider, configRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have both dependencies.
   */
  public static PostRideFeedbackSync newInstance(FeedbackDataSource dataSource,
      ConfigRepository2 configRepository) {
    return new PostRideFeedbackSync(dataSource, configRepository);
  }
}
