package com.alvara.hcgjl.queue;

/**
 * A bounded first-in first-out queue of the bytes read from the serial port. When it is full, the
 * oldest byte makes room for the new one.
 */
public class Que_SerialPort {

    private final byte[] buffer;
    private int head = 0;
    private int size = 0;

    public Que_SerialPort(int capacity) {
        buffer = new byte[capacity];
    }

    public synchronized void add(byte b) {
        if (size == buffer.length) {
            poll();
        }
        buffer[(head + size) % buffer.length] = b;
        size++;
    }

    /**
     * The oldest byte, left in the queue; 0 when the queue is empty.
     */
    public synchronized byte peek() {
        return peek(0);
    }

    /**
     * The byte at that place from the oldest, left in the queue; 0 past the end.
     */
    public synchronized byte peek(int index) {
        if (index < 0 || index >= size) {
            return 0;
        }
        return buffer[(head + index) % buffer.length];
    }

    /**
     * Takes the oldest byte out; 0 when the queue is empty.
     */
    public synchronized byte poll() {
        if (size == 0) {
            return 0;
        }
        byte b = buffer[head];
        head = (head + 1) % buffer.length;
        size--;
        return b;
    }

    public synchronized int length() {
        return size;
    }
}
