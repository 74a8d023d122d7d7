// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms:play-services-maps; no Play
// services app exists here, so the real maps library never calls back).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
