// Part of the stand-in for Google Maps (Play services maps never calls back here): the view of a
// SupportMapFragment. It draws the map's lines and markers in Web Mercator around the camera
// target (no map tiles), and turns touches into the map's events: a tap on a marker opens its info
// window (a tap on that window reports the info window click), a tap elsewhere reports a map click,
// dragging moves the camera (move, then idle on release), and a long press on a draggable marker
// drags it.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

@SuppressLint("ViewConstructor")
final class MapCanvasView extends FrameLayout {

    private final GoogleMap map;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private boolean scrolling;
    private Marker dragged;
    private Marker infoMarker;
    private View infoWindow;

    MapCanvasView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(232, 230, 225));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                if (marker != null) {
                    // The camera stays put, unlike Google Maps, whose default marker tap also
                    // centers the camera on the marker.
                    showInfoWindow(marker);
                } else {
                    hideInfoWindow();
                    if (map.mapClickListener != null) {
                        map.mapClickListener.onMapClick(latLngAt(e.getX(), e.getY()));
                    }
                }
                return true;
            }

            // Only one-finger drags move the camera: there is no pinch or double-tap zoom,
            // rotation, tilt or fling as on Google Maps.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (dragged != null || !map.getUiSettings().isScrollGesturesEnabled()) {
                    return false;
                }
                scrolling = true;
                PointF center = new PointF(getWidth() / 2f + dx, getHeight() / 2f + dy);
                map.setCamera(new CameraPosition(latLngAt(center.x, center.y), map.getCameraPosition().zoom));
                if (map.cameraMoveListener != null) {
                    map.cameraMoveListener.onCameraMove();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                if (marker != null && marker.isDraggable()) {
                    dragged = marker;
                    if (map.markerDragListener != null) {
                        map.markerDragListener.onMarkerDragStart(marker);
                    }
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragged != null) {
            if (action == MotionEvent.ACTION_MOVE) {
                // The marker's position goes right under the finger, whereas Google Maps lifts a
                // dragged marker above it.
                dragged.setPosition(latLngAt(event.getX(), event.getY()));
                if (map.markerDragListener != null) {
                    map.markerDragListener.onMarkerDrag(dragged);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                Marker marker = dragged;
                dragged = null;
                if (map.markerDragListener != null) {
                    map.markerDragListener.onMarkerDragEnd(marker);
                }
            }
        } else if (scrolling && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            scrolling = false;
            if (map.cameraIdleListener != null) {
                map.cameraIdleListener.onCameraIdle();
            }
        }
        return true;
    }

    // Web Mercator: the whole world is 256 dp wide at zoom 0 and doubles with each zoom level.
    private double worldSize() {
        return 256.0 * density * Math.pow(2.0, map.getCameraPosition().zoom);
    }

    private static double worldX(LatLng point, double world) {
        return (point.longitude + 180.0) / 360.0 * world;
    }

    private static double worldY(LatLng point, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, point.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    private PointF screenPoint(LatLng point) {
        double world = worldSize();
        LatLng target = map.getCameraPosition().target;
        return new PointF((float) (getWidth() / 2.0 + worldX(point, world) - worldX(target, world)),
                (float) (getHeight() / 2.0 + worldY(point, world) - worldY(target, world)));
    }

    private LatLng latLngAt(float x, float y) {
        double world = worldSize();
        LatLng target = map.getCameraPosition().target;
        double wx = worldX(target, world) + x - getWidth() / 2.0;
        double wy = worldY(target, world) + y - getHeight() / 2.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / world))));
        return new LatLng(latitude, wx / world * 360.0 - 180.0);
    }

    /** A marker is drawn with the middle of its bottom edge on its position. */
    private float[] markerBounds(Marker marker) {
        PointF p = screenPoint(marker.getPosition());
        Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
        float width = icon != null ? icon.getWidth() : 24 * density;
        float height = icon != null ? icon.getHeight() : 24 * density;
        return new float[]{p.x - width / 2, p.y - height, p.x + width / 2, p.y};
    }

    private Marker markerAt(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            float[] b = markerBounds(marker);
            if (x >= b[0] && x <= b[2] && y >= b[1] && y <= b[3]) {
                return marker;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        for (Polyline line : map.polylines) {
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                PointF p = screenPoint(line.getPoints().get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(line.getColor());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            float[] b = markerBounds(marker);
            canvas.save();
            canvas.rotate(marker.getRotation(), (b[0] + b[2]) / 2, b[3]);
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, b[0], b[1], paint);
            } else {
                // A red circle is drawn where Google Maps would draw its default pin.
                paint.setColor(Color.rgb(234, 67, 53));
                canvas.drawCircle((b[0] + b[2]) / 2, (b[1] + b[3]) / 2, (b[2] - b[0]) / 2, paint);
            }
            canvas.restore();
        }
    }

    /** The adapter's window, else its contents or the title in a plain frame, above the marker. */
    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        View window = adapter != null ? adapter.getInfoWindow(marker) : null;
        if (window == null) {
            View contents = adapter != null ? adapter.getInfoContents(marker) : null;
            if (contents == null && marker.getTitle() == null) {
                return;
            }
            // Title only; Google Maps' default window also shows the snippet under it.
            if (contents == null) {
                TextView title = new TextView(getContext());
                title.setText(marker.getTitle());
                title.setTextColor(Color.BLACK);
                contents = title;
            }
            FrameLayout frame = new FrameLayout(getContext());
            frame.setBackgroundColor(Color.WHITE);
            int padding = (int) (8 * density);
            frame.setPadding(padding, padding, padding, padding);
            frame.addView(contents);
            window = frame;
        }
        // The window is shown as a whole: its own views get no touches, and a tap on it is the
        // info window click.
        FrameLayout holder = new FrameLayout(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true;
            }
        };
        holder.addView(window);
        holder.setOnClickListener(v -> {
            if (map.infoWindowClickListener != null) {
                map.infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        infoMarker = marker;
        infoWindow = holder;
        addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
            infoMarker = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null) {
            float[] b = markerBounds(infoMarker);
            infoWindow.setX((b[0] + b[2]) / 2 - infoWindow.getWidth() / 2f);
            infoWindow.setY(b[1] - infoWindow.getHeight());
        }
    }
}
