/*
 * ByteArrayOutputStream that borrows its backing arrays from a BufferPool and returns them, so
 * both growth and close recycle buffers.
 */
package garteto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final BufferPool pool;

    public PooledByteArrayOutputStream(BufferPool pool, int initialCapacity) {
        this.pool = pool;
        this.buf = pool.getBuf(Math.max(initialCapacity, 256));
    }

    public final void ensureCapacity(int minCapacity) {
        // Grows to twice the needed size. With 200 bytes held in a 256-byte buffer, writing 100
        // more asks the pool for 600, copies the 200 bytes and returns the old array.
        if (this.count + minCapacity > this.buf.length) {
            byte[] newBuf = this.pool.getBuf((this.count + minCapacity) * 2);
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            this.pool.returnBuf(this.buf);
            this.buf = newBuf;
        }
    }

    @Override
    public final void close() throws IOException {
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        this.pool.returnBuf(this.buf);
    }

    @Override
    public final synchronized void write(int b) {
        ensureCapacity(1);
        super.write(b);
    }

    @Override
    public final synchronized void write(byte[] b, int off, int len) {
        ensureCapacity(len);
        super.write(b, off, len);
    }
}
