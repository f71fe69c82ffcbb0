/*
 * Stand-in for the USB camera helper library (and the camera device behind it), which is not
 * available to this build. It only watches USB attach/detach broadcasts and lists USB devices;
 * no camera is ever opened, so permission and preview requests report failure.
 */
package com.fei.usbcamera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;

import java.util.ArrayList;
import java.util.List;

public class USBCameraManager {
    private static USBCameraManager instance;

    private Context context;
    private OnMyDevConnectListener listener;
    private AbstractUVCCameraHandler.OnPreViewDateLister previewDataListener;
    private boolean registered = false;

    /** Told about USB devices coming and going, and about camera connections. */
    public interface OnMyDevConnectListener {
        void onAttachDev(UsbDevice device);

        void onDettachDev(UsbDevice device);

        void onConnectDev(UsbDevice device, boolean isConnected);

        void onDisConnectDev(UsbDevice device);
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            OnMyDevConnectListener l = listener;
            if (l == null || intent == null) {
                return;
            }
            @SuppressWarnings("deprecation")
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                l.onAttachDev(device);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                l.onDettachDev(device);
            }
        }
    };

    private USBCameraManager() {
    }

    public static synchronized USBCameraManager getInstance() {
        if (instance == null) {
            instance = new USBCameraManager();
        }
        return instance;
    }

    public void initUSBMonitor(Context context, OnMyDevConnectListener listener) {
        if (registered) {
            unregisterUSB();
        }
        this.context = context;
        this.listener = listener;
    }

    /** Nothing to create: there is no camera driver. */
    public void createUVCCamera(CameraViewInterface cameraView) {
    }

    /** Kept, but never called: no preview frames are produced. */
    public void setmOnPreViewDateLister(AbstractUVCCameraHandler.OnPreViewDateLister listener) {
        previewDataListener = listener;
    }

    public boolean isCameraOpened() {
        return false;
    }

    /** No camera is open, so the preview fails. */
    public void startPreview(CameraViewInterface cameraView, AbstractUVCCameraHandler.OnPreViewResultListener resultListener) {
        if (resultListener != null) {
            resultListener.onPreviewResult(false);
        }
    }

    public List<UsbDevice> getUsbDeviceList() {
        List<UsbDevice> devices = new ArrayList<UsbDevice>();
        UsbManager manager = context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager != null && manager.getDeviceList() != null) {
            devices.addAll(manager.getDeviceList().values());
        }
        return devices;
    }

    public int getUsbDeviceCount() {
        return getUsbDeviceList().size();
    }

    /**
     * There is no camera driver to open a device with, so no permission is asked for and false
     * is returned.
     */
    public boolean requestPermission(int[][] defaultPidAndVid, int vid, int pid) {
        return false;
    }

    public void registerUSB() {
        if (context == null || registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(usbReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, filter);
        }
        registered = true;
    }

    public void unregisterUSB() {
        if (context == null || !registered) {
            return;
        }
        context.unregisterReceiver(usbReceiver);
        registered = false;
    }

    /** Unregisters and forgets the context and listeners. */
    public void release() {
        unregisterUSB();
        context = null;
        listener = null;
        previewDataListener = null;
    }
}
