/*
 * Stand-in for the USB (UVC) camera driver library's preview view, which is not available to
 * this build. A plain TextureView usable from an XML layout that reports its surface to the
 * Callback; nothing is ever drawn into it because no camera is opened.
 */
package com.serenegiant.usb.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class UVCCameraTextureView extends TextureView implements CameraViewInterface {
    private Callback callback;
    private Surface surface;

    public UVCCameraTextureView(Context context) {
        this(context, null);
    }

    public UVCCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (callback != null) {
                    callback.onSurfaceCreated(UVCCameraTextureView.this, surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                if (callback != null) {
                    callback.onSurfaceChanged(UVCCameraTextureView.this, surface, width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (callback != null) {
                    callback.onSurfaceDestroy(UVCCameraTextureView.this, surface);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Nothing to resume: no camera feeds this view. */
    @Override
    public void onResume() {
    }

    /** Nothing to pause: no camera feeds this view. */
    @Override
    public void onPause() {
    }
}
