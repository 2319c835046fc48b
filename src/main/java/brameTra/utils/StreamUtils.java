/*
 * Reads a whole character stream into one string using the default charset.
 */
package brameTra.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtils {
    /**
     * Each line is appended with "\r\n", the last line included, so "a\nb" becomes "a\r\nb\r\n"
     * and an empty stream gives "". An I/O error or running out of memory gives null, and closing
     * the reader closes is on every path.
     */
    public static String readStream(InputStream is) {
        StringBuffer sb = null;
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            sb = new StringBuffer();
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append("\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception e) {
                }
            }
        }
        return sb.toString();
    }
}
