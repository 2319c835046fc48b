/*
 * Wraps a file so its bytes can be copied to an output stream. It also reports a name (the given
 * one, or the file's own name when null), a charset, the fixed text "binary", and the file's
 * current length.
 */
package internal.org.apache.http.entity.mime.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class d extends a_2 {
    private final String c;
    private final File a;
    private final String b;

    public d(File file, String filename, String mimeType, String charset) {
        super(mimeType);
        this.a = file;
        if (filename != null) {
            this.b = filename;
        } else {
            this.b = file.getName();
        }
        this.c = charset;
    }

    @Override
    public final void a(OutputStream os) {
        try {
            // A null stream is rejected before the file is opened. Any failure, including this
            // one, is rethrown unchanged by sneakyThrow, and finally closes the input even if a
            // write fails.
            if (os == null) {
                throw new IllegalArgumentException("Output stream may not be null");
            }
            InputStream in = new FileInputStream(this.a);
            try {
                byte[] tmp = new byte[4096];
                while (true) {
                    int l = in.read(tmp);
                    if (l != -1) {
                        os.write(tmp, 0, l);
                    } else {
                        os.flush();
                        return;
                    }
                }
            } finally {
                in.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String b() {
        return this.b;
    }

    @Override
    public final String c() {
        return this.c;
    }

    @Override
    public final String d() {
        return "binary";
    }

    @Override
    public final long e() {
        // The length is read at call time; java.io.File.length returns 0 for a missing file.
        return this.a.length();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
