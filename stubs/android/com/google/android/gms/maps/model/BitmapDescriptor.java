// Stand-in for Google Maps' BitmapDescriptor (Play services maps never calls back here): the image
// of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** For the stand-in map view, which draws it. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
