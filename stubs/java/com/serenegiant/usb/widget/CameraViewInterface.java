/*
 * Stand-in for the USB (UVC) camera driver library's camera view interface, which is not
 * available to this build. Only the members Act_Check calls are here.
 */
package com.serenegiant.usb.widget;

import android.view.Surface;

public interface CameraViewInterface {

    /** Told about the view's drawing surface. */
    interface Callback {
        void onSurfaceCreated(CameraViewInterface view, Surface surface);

        void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height);

        void onSurfaceDestroy(CameraViewInterface view, Surface surface);
    }

    void setCallback(Callback callback);

    void onResume();

    void onPause();
}
