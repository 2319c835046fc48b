package internal.org.apache.http.entity.mime.a;

import java.io.OutputStream;

/**
 * A multipart body part: its content is written by a(OutputStream); b() is the file name, c() the
 * charset, d() the transfer encoding and e() the length; the MIME type is kept
 * for the part's header.
 */
public abstract class a_2 {
    private final String mimeType;

    public a_2(String mimeType) {
        this.mimeType = mimeType;
    }

    public abstract void a(OutputStream os);

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract long e();
}
