package com.quavedor.feature.reportproblem;

import analytics.tracking.Analytics;
import app.di.location.RentalSystemStore;
import app.problemreport.ProblemReportRepository;
import app.s3upload.ImageUploader;
import com.quavedor.common.PhoneNumberFormatter;

/**
 * Each get() builds a new ReportProblemPresenter; nothing is cached between calls. Field names do
 * not match the types they hold, for example repositoryProvider holds the ImageUploader source.
 */
public final class ReportProblemPresenterFactory implements g.b.e_2<ReportProblemPresenter> {
  private final j.a.a<ImageUploader> repositoryProvider;

  private final j.a.a<ProblemReportRepository> sessionProvider;

  private final j.a.a<Analytics> loggerProvider;

  private final j.a.a<RentalSystemStore> configProvider;

  private final j.a.a<PhoneNumberFormatter> contextProvider;

  public ReportProblemPresenterFactory(j.a.a<ImageUploader> repositoryProvider,
      j.a.a<ProblemReportRepository> sessionProvider, j.a.a<Analytics> loggerProvider,
      j.a.a<RentalSystemStore> configProvider, j.a.a<PhoneNumberFormatter> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportProblemPresenter get() {
    // Argument order must match newInstance: uploader, problem reports, analytics, rental systems,
    // phone formatter. Swapping two same-typed sources here would go unnoticed.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), loggerProvider.get(), configProvider.get(), contextProvider.get());
  }

  public static ReportProblemPresenterFactory create(
      j.a.a<ImageUploader> repositoryProvider, j.a.a<ProblemReportRepository> sessionProvider,
      j.a.a<Analytics> loggerProvider, j.a.a<RentalSystemStore> configProvider,
      j.a.a<PhoneNumberFormatter> contextProvider) {
    return new ReportProblemPresenterFactory(repositoryProvider, sessionProvider, loggerProvider, configProvider, contextProvider);
  }

  /**
   * Builds the presenter from ready instances, without the stored sources.
   */
  public static ReportProblemPresenter newInstance(ImageUploader imageUploader,
      ProblemReportRepository sessionRepository, Analytics analytics, RentalSystemStore configProvider, PhoneNumberFormatter phoneNumberFormatter) {
    return new ReportProblemPresenter(imageUploader, sessionRepository, analytics, configProvider, phoneNumberFormatter);
  }
}
