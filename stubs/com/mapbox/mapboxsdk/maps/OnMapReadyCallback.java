// The map SDK's callback interface, compiled here beside the MapboxMap stand-in (MapView.kt) so
// that the compiler sees it against that class; same name and signature as the SDK's.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
  void onMapReady(MapboxMap mapboxMap);
}
