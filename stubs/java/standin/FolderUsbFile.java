/*
 * Stand-in for a USB stick: a libaums UsbFile over a folder of this machine. No USB mass-storage
 * device exists here, so a run that plugs the stick sets App_GJL.m_strUDiskPath to
 * new FolderUsbFile(folder), as Util_Com.readDevice does with a real stick's root directory.
 * libaums' own UsbFileInputStream and UsbFileOutputStream read and write through it.
 */
package standin;

import com.github.mjdev.libaums.fs.UsbFile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class FolderUsbFile implements UsbFile {

    private final File file;
    private final boolean root;

    /** The stick's root directory, over that folder. */
    public FolderUsbFile(File folder) {
        this(folder, true);
    }

    private FolderUsbFile(File file, boolean root) {
        this.file = file;
        this.root = root;
    }

    @Override
    public UsbFile search(String path) {
        File found = new File(file, path);
        return found.exists() ? new FolderUsbFile(found, false) : null;
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public String getName() {
        return root ? "" : file.getName();
    }

    @Override
    public void setName(String newName) throws IOException {
        moveTo(new File(file.getParentFile(), newName));
    }

    @Override
    public long createdAt() {
        return file.lastModified();
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }

    @Override
    public long lastAccessed() {
        return file.lastModified();
    }

    @Override
    public UsbFile getParent() {
        return root ? null : new FolderUsbFile(file.getParentFile(), false);
    }

    @Override
    public String[] list() throws IOException {
        String[] names = file.list();
        if (names == null) {
            throw new IOException("not a directory: " + file);
        }
        return names;
    }

    @Override
    public UsbFile[] listFiles() throws IOException {
        String[] names = list();
        UsbFile[] files = new UsbFile[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new FolderUsbFile(new File(file, names[i]), false);
        }
        return files;
    }

    @Override
    public long getLength() {
        return file.length();
    }

    @Override
    public void setLength(long newLength) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(newLength);
        }
    }

    @Override
    public void read(long offset, ByteBuffer destination) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.getChannel().read(destination, offset);
        }
    }

    @Override
    public void write(long offset, ByteBuffer source) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.getChannel().write(source, offset);
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public UsbFile createDirectory(String name) throws IOException {
        File dir = new File(file, name);
        if (!dir.mkdir()) {
            throw new IOException("could not create " + dir);
        }
        return new FolderUsbFile(dir, false);
    }

    @Override
    public UsbFile createFile(String name) throws IOException {
        File created = new File(file, name);
        if (!created.createNewFile()) {
            throw new IOException("could not create " + created);
        }
        return new FolderUsbFile(created, false);
    }

    @Override
    public void moveTo(UsbFile destination) throws IOException {
        moveTo(new File(((FolderUsbFile) destination).file, file.getName()));
    }

    private void moveTo(File target) throws IOException {
        if (!file.renameTo(target)) {
            throw new IOException("could not move " + file + " to " + target);
        }
    }

    @Override
    public void delete() throws IOException {
        if (!file.delete()) {
            throw new IOException("could not delete " + file);
        }
    }

    @Override
    public boolean isRoot() {
        return root;
    }
}
