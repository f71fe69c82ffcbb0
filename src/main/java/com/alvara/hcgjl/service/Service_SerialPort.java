/*
 * Android Service stub; onBind returns null, so clients cannot bind to it.
 */
package com.alvara.hcgjl.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

//串口服务
public class Service_SerialPort extends Service {

    public Service_SerialPort() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
