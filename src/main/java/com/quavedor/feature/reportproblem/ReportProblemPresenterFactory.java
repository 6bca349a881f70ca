/*
 * Creates a ReportProblemPresenter from five collaborators: an image uploader, a problem report
 * repository, analytics, a rental system store and a phone number formatter. Each one is held as a
 * provider. get resolves all five at call time, in constructor order, and hands them to
 * newInstance, which calls the constructor. No presenter is cached, so each get yields a fresh
 * one. create is a static shortcut for the constructor.
 */
package com.quavedor.feature.reportproblem;

import analytics.tracking.Analytics;
import app.di.location.RentalSystemStore;
import app.problemreport.ProblemReportRepository;
import app.s3upload.ImageUploader;
import com.quavedor.common.PhoneNumberFormatter;

public final class ReportProblemPresenterFactory implements dagger.internal.Factory<ReportProblemPresenter> {
  /**
   * Holds the ImageUploader, which fills the first constructor slot. The type decides the slot,
   * not the field name.
   */
  private final javax.inject.Provider<ImageUploader> repositoryProvider;

  /**
   * Holds the ProblemReportRepository, passed second.
   */
  private final javax.inject.Provider<ProblemReportRepository> sessionProvider;

  /**
   * Holds the Analytics instance, passed third.
   */
  private final javax.inject.Provider<Analytics> loggerProvider;

  /**
   * Holds the RentalSystemStore, passed fourth.
   */
  private final javax.inject.Provider<RentalSystemStore> configProvider;

  /**
   * Holds the PhoneNumberFormatter, passed fifth.
   */
  private final javax.inject.Provider<PhoneNumberFormatter> contextProvider;

  public ReportProblemPresenterFactory(javax.inject.Provider<ImageUploader> repositoryProvider,
      javax.inject.Provider<ProblemReportRepository> sessionProvider, javax.inject.Provider<Analytics> loggerProvider,
      javax.inject.Provider<RentalSystemStore> configProvider, javax.inject.Provider<PhoneNumberFormatter> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportProblemPresenter get() {
    // The get calls follow the parameter order of newInstance. Since all five types differ, a
    // misplaced provider would fail to compile rather than swap arguments silently.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), loggerProvider.get(), configProvider.get(), contextProvider.get());
  }

  public static ReportProblemPresenterFactory create(
      javax.inject.Provider<ImageUploader> repositoryProvider, javax.inject.Provider<ProblemReportRepository> sessionProvider,
      javax.inject.Provider<Analytics> loggerProvider, javax.inject.Provider<RentalSystemStore> configProvider,
      javax.inject.Provider<PhoneNumberFormatter> contextProvider) {
    return new ReportProblemPresenterFactory(repositoryProvider, sessionProvider, loggerProvider, configProvider, contextProvider);
  }

  public static ReportProblemPresenter newInstance(ImageUploader imageUploader,
      ProblemReportRepository sessionRepository, Analytics analytics, RentalSystemStore configProvider, PhoneNumberFormatter phoneNumberFormatter) {
    return new ReportProblemPresenter(imageUploader, sessionRepository, analytics, configProvider, phoneNumberFormatter);
  }
}
