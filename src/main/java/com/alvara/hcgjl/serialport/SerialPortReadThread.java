/*
 * Reads bytes from a serial input stream on its own thread, appends them to a byte queue, and cuts
 * the queue into frames. There are 10-byte frames opening A0 11 and 705-byte frames opening A0 12,
 * each closing with A5. Each complete frame goes to the subclass's onDataReceived; release
 * interrupts the loop and closes the stream.
 */
package com.alvara.hcgjl.serialport;

import com.alvara.hcgjl.queue.Que_SerialPort;

import java.io.IOException;
import java.io.InputStream;

/**
 * 串口读取接收数据
 *
 */
public abstract class SerialPortReadThread extends Thread {
	
	private static final String TAG  = SerialPortReadThread.class.getSimpleName();
	private InputStream mInputStream;
	private byte[] mReadBuffer;

	private int dataLength = 50 * 14 + 4 + 1;
	private int powerLength = 10;

	private Que_SerialPort dataQ;
	private byte[] dataArr;
	private byte[] powerArr;

	
	public SerialPortReadThread(InputStream inputStream) {
		mInputStream = inputStream;
		mReadBuffer = new byte[100];
		dataQ = new Que_SerialPort(5000);
		dataArr = new byte[dataLength];
		powerArr = new byte[powerLength];
	}
	
	@Override
	public void run() {
		super.run();
		while (!isInterrupted()) {
			int size;
			try {
				if (mInputStream == null) return;

				//从串口读取数据
				size = mInputStream.read(mReadBuffer);

				// read returns -1 at end of stream; that, like an IOException, ends the thread for
				// good.
				if (size > 0) {
					for (int i=0;i<size;i++){
						dataQ.add(mReadBuffer[i]);
					}
					//解析数据
					AnalyzData();

				}else {
					return;
				}
			} catch (IOException e) {

				e.printStackTrace();
				return;
			}
		}
	}

	//解析数据
	private void AnalyzData() {
		// Stops once fewer than 10 bytes remain; partial frames stay queued for the next read.
		while (dataQ.length() >= powerLength){
			//判断功耗帧
			if (dataQ.peek() == (byte)0xA0 && dataQ.peek(1) == (byte)0x11){
				for (int i=0;i<powerArr.length;i++){
					powerArr[i] = dataQ.poll();
				}
				// A frame with the right header but no A5 at its end is dropped, its bytes already
				// taken from the queue.
				if (powerArr[0] == (byte)0xA0 && powerArr[1] == (byte)0x11 &&
						powerArr[powerLength-1] == (byte)0xA5){
					// powerArr is refilled by the next power frame, so a receiver that keeps the
					// bytes must copy them.
					onDataReceived(powerArr);
				}


				//判断数据帧
			}else if (dataQ.peek() == (byte)0xA0 && dataQ.peek(1) == (byte)0x12){
				if (dataQ.length() < dataLength){
					return;
				}
				//拿到数据帧长度
				int datalengthByUser = (dataQ.peek(2) & 0xFF)*256 + (dataQ.peek(3) & 0xFF);
				if (datalengthByUser + 5 > dataQ.length()){
					return;
				}
				// Takes dataLength bytes whatever the declared length; dataArr is reused, as
				// powerArr is.
				for (int i=0;i<dataArr.length;i++){
					dataArr[i] = dataQ.poll();
				}
				if (dataArr[0] == (byte)0xA0 && dataArr[1] == (byte)0x12 &&
						dataArr[dataLength-1] == (byte)0xA5){
					onDataReceived(dataArr);
				}
			}else {
				// Unknown lead byte: drop one byte and look for a header again.
				dataQ.poll();
			}
		}

	}

	/**
	 * Hex-encodes the first retSize bytes in lowercase, two digits each: {0x0A, 0xFF} gives
	 * "0aff". Null or empty input gives null, and retSize must not exceed src.length.
	 */
	public String bytesToHexString(byte[] src, int retSize) {

		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < retSize; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);

			}
			stringBuilder.append(hv);
		}

		return stringBuilder.toString();
	}


	@Override
	public synchronized void start() {
		super.start();
	}
	
	public void release() {
		// The flag is only tested at the top of the run loop, so a thread blocked in read waits
		// until that read returns or fails.
		interrupt();
		
		if (mInputStream != null) {
			try {
				mInputStream.close();
				mInputStream = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 抽象方法，子类继承此类并重写该方法来处理接收到的串口数据。
	 * @param buffer 接收到的一帧数据
	 */
	public  abstract void onDataReceived(final byte[] buffer);
	
}
