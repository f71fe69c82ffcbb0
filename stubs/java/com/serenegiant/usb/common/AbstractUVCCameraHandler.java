/*
 * Stand-in for the USB (UVC) camera driver library's camera handler, which is not available to
 * this build. Only the nested listener types the app refers to are here; no camera is driven.
 */
package com.serenegiant.usb.common;

import java.nio.ByteBuffer;

public abstract class AbstractUVCCameraHandler {

    /** Told whether a requested preview started. */
    public interface OnPreViewResultListener {
        void onPreviewResult(boolean result);
    }

    /** Would receive preview frames; the stand-in never produces any. */
    public interface OnPreViewDateLister {
        void onPreviewFrame(byte[] yuvData, ByteBuffer byteBuffer);
    }
}
