// Stand-in for the Maps SDK's OnMapReadyCallback (play-services-maps needs Google Play services, absent on the JVM): receives the map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
