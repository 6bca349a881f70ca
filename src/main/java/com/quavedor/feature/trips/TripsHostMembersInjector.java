/*
 * Fills a TripsFragment's injected fields. A dagger.Lazy of TripsDataSource goes into presenter,
 * so the data source is built only when the fragment first calls get on it. A StaticMapUrlBuilder
 * goes into mapUrlProvider.
 */
package com.quavedor.feature.trips;

import com.quavedor.common.StaticMapUrlBuilder;

public final class TripsHostMembersInjector {
	public static void injectViewModelProvider(TripsFragment tripsFragment, dagger.Lazy<TripsDataSource> viewModelProvider) {
		tripsFragment.presenter = viewModelProvider;
	}

	public static void injectPreferences(TripsFragment tripsFragment, StaticMapUrlBuilder staticMapUrlBuilder) {
		tripsFragment.mapUrlProvider = staticMapUrlBuilder;
	}
}
