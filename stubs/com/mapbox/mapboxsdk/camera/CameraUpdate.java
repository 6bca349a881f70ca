// The map SDK's camera update interface, compiled here beside the MapboxMap stand-in
// (maps/MapView.kt); same name and signature as the SDK's, so its CameraUpdateFactory stays served.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
  CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
