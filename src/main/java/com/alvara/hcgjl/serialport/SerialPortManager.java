package com.alvara.hcgjl.serialport;

import com.alvara.hcgjl.serialport.analyze.BaseAnalyseData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the serial device at a baud rate, reads its frames on a SerialPortReadThread, has them
 * parsed by a BaseAnalyseData and hands them to the OnSerialPortDataListener.
 */
public class SerialPortManager {

    private OnOpenSerialPortListener mOnOpenSerialPortListener;
    private OnSerialPortDataListener mOnSerialPortDataListener;
    private FileOutputStream mFileOutputStream;
    private SerialPortReadThread mSerialPortReadThread;

    public SerialPortManager setOnOpenSerialPortListener(OnOpenSerialPortListener listener) {
        mOnOpenSerialPortListener = listener;
        return this;
    }

    public SerialPortManager setOnSerialPortDataListener(OnSerialPortDataListener listener) {
        mOnSerialPortDataListener = listener;
        return this;
    }

    /**
     * Sets the device to raw mode at that speed with stty, opens it for reading and writing and
     * starts reading. Reports onSuccess or onFail to the OnOpenSerialPortListener.
     */
    public boolean openSerialPort(File device, int baudRate, final BaseAnalyseData data) {
        if (!device.canRead() || !device.canWrite()) {
            onFail(device, OnOpenSerialPortListener.Status.NO_READ_WRITE_PERMISSION);
            return false;
        }
        FileInputStream inputStream;
        try {
            Process stty = new ProcessBuilder("stty", "-F", device.getAbsolutePath(),
                    String.valueOf(baudRate), "raw", "-echo").redirectErrorStream(true).start();
            if (stty.waitFor() != 0) {
                throw new IOException("stty failed on " + device);
            }
            inputStream = new FileInputStream(device);
            mFileOutputStream = new FileOutputStream(device);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            onFail(device, OnOpenSerialPortListener.Status.OPEN_FAIL);
            return false;
        }
        if (mOnOpenSerialPortListener != null) {
            mOnOpenSerialPortListener.onSuccess(device);
        }
        mSerialPortReadThread = new SerialPortReadThread(inputStream) {
            @Override
            public void onDataReceived(byte[] buffer) {
                data.onAnalyData(buffer);
                if (mOnSerialPortDataListener != null) {
                    mOnSerialPortDataListener.onDataReceived(data);
                }
            }
        };
        mSerialPortReadThread.start();
        return true;
    }

    private void onFail(File device, OnOpenSerialPortListener.Status status) {
        if (mOnOpenSerialPortListener != null) {
            mOnOpenSerialPortListener.onFail(device, status);
        }
    }

    /**
     * Writes the bytes to the port; false when it is not open or the write fails.
     */
    public boolean sendBytes(byte[] sendBytes) {
        if (mFileOutputStream == null) {
            return false;
        }
        try {
            mFileOutputStream.write(sendBytes);
            mFileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (mOnSerialPortDataListener != null) {
            mOnSerialPortDataListener.onDataSent(sendBytes);
        }
        return true;
    }
}
