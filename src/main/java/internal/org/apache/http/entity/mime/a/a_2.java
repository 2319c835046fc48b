/*
 * Abstract base for body parts. Subclasses write their bytes in a(OutputStream) and answer the
 * four accessors, and the constructor ignores the mimeType it receives.
 */
package internal.org.apache.http.entity.mime.a;

import java.io.OutputStream;

/**
 * A multipart body part: its content is written by a(OutputStream); b() is the file name, c() the
 * charset, d() the transfer encoding and e() the length.
 */
public abstract class a_2 {

    public a_2(String mimeType) {
    }

    public abstract void a(OutputStream os);

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract long e();
}
