/*
 * Writes dependencies straight into fields of a HubBottomSheetView, one static method per field;
 * the methods share no state and may run in any order, but each field stays unset until its method
 * is called.
 */
package com.quavedor.feature.map.rental.views.hubselected;

import app.core.LanguageProvider;
import app.config.map.BaseConfig;

public final class HubBottomSheetViewInjector
{
    public static void injectEventBus(HubBottomSheetView hubBottomSheetView, BaseConfig config) {
        hubBottomSheetView.flavorConfig = config;
    }

    public static void injectPresenter(HubBottomSheetView hubBottomSheetView, dagger.Lazy<HubSelectedPresenter> presenter) {
        hubBottomSheetView.presenter = presenter;
    }

    public static void injectLocation(HubBottomSheetView hubBottomSheetView, LanguageProvider location) {
        hubBottomSheetView.languageApiCodeProvider = location;
    }
}
