/*
 * Fills the dependencies of ReportProblemFragment: the presenter as a lazy handle, the list of
 * problem tags, and a RentalActionHandler. The handler goes through setChatLauncher rather than a
 * field write.
 */
package com.quavedor.feature.reportproblem;

import app.rental.RentalActionHandler;
import com.quavedor.common.model.SwitchTag;

import java.util.List;

public final class ReportProblemMembersInjector {

  public static void injectDispatcher(ReportProblemFragment instance,
      dagger.Lazy<ReportProblemPresenter> dispatcherProvider) {
    instance.presenter = dispatcherProvider;
  }

  public static void injectTags(ReportProblemFragment instance, List<SwitchTag> tags) {
    instance.problemTags = tags;
  }

  public static void injectHandler(ReportProblemFragment instance, RentalActionHandler handler) {
    // Because the handler goes through the setter, any logic in setChatLauncher runs at injection
    // time.
    instance.setChatLauncher(handler);
  }
}
