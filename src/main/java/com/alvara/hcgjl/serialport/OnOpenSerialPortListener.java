package com.alvara.hcgjl.serialport;

import java.io.File;

/**
 * 打开串口的监听：该监听只代表可通过文件的访问打开串口，并不代表串口已经可以正常通信
 *
 */
public interface OnOpenSerialPortListener {
    /**
     * Reason passed to onFail: either no read/write permission, or opening the file failed.
     */
    enum Status {
        NO_READ_WRITE_PERMISSION, OPEN_FAIL
    }

    /**
     * @param device 串口文件
     */
    void onSuccess(File device);

    /**
     * @param device 串口文件
     * @param status {@link Status#NO_READ_WRITE_PERMISSION}  表示：没有读写权限
     *               {@link Status#OPEN_FAIL} 表示：打开文件失败
     */
    void onFail(File device, Status status);
}
