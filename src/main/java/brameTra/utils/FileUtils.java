/*
 * Static helpers that pick a storage directory, empty or delete file trees, add up sizes, hash a
 * file with MD5, cut names and extensions out of paths, and read or write whole text files. Most
 * failures are caught and become a null, zero, false or empty result or a printed stack trace, so
 * they do not reach the caller as exceptions. The MD5 and read helpers release their streams
 * through the shared close method.
 */
package brameTra.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils {
    private static final String TAG = FileUtils.class.getName();

    /**
     * Uses external storage plus dirName when it is mounted, otherwise the app cache directory
     * plus dirName, and creates missing folders. The mkdirs result is only logged, so the returned
     * File may not exist; any exception gives null.
     */
    public static File getDiskDirectory(Context context, String dirName) {
        File fileDir;
        String rootPath;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                rootPath = Environment.getExternalStorageDirectory() + File.separator + dirName;
            } else {
                rootPath = context.getCacheDir().getPath() + File.separator + dirName;
            }
            fileDir = new File(rootPath);
            if (!fileDir.exists()) {
                Log.i(TAG, rootPath + " has created. " + fileDir.mkdirs());
            }
        } catch (Exception e) {
            fileDir = null;
        }
        return fileDir;
    }

    /**
     * Children are always deleted, since each recursive call passes true; recurse only decides
     * whether fileOrDirectory itself goes. With recurse false a directory is emptied but kept. An
     * exception stops the walk without a trace and can leave part of the tree behind.
     */
    public static void deleteRecursive(File fileOrDirectory, boolean recurse) {
        try {
            if (fileOrDirectory.exists()) {
                if (fileOrDirectory.isDirectory()) {
                    File[] files = fileOrDirectory.listFiles();
                    // listFiles gives null when a directory cannot be read; its contents are then
                    // skipped.
                    if (files != null) {
                        for (File child : files) {
                            deleteRecursive(child, true);
                        }
                    }
                }
                if (recurse) {
                    fileOrDirectory.delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds up the lengths of all regular files under path; directories themselves count as 0. A
     * null or missing path gives 0, and an exception returns the sum gathered so far. Example: a
     * folder with files of 100 and 250 bytes and an empty subfolder gives 350.
     */
    public static long getFileSize(File path) {
        long sum = 0;
        try {
            if (path != null) {
                if (path.exists()) {
                    if (path.isDirectory()) {
                        File[] files = path.listFiles();
                        if (files != null) {
                            for (File f : files) {
                                sum += getFileSize(f);
                            }
                        }
                    } else {
                        sum = path.length();
                    }
                }
            }
            return sum;
        } catch (Exception e) {
            return sum;
        }
    }

    /**
     * Feeds the file through MD5 in chunks of up to 1024 bytes and returns lowercase hex.
     * toString(16) drops leading zeros, so a digest whose first byte is below 0x10 yields fewer
     * than 32 characters; HaoUtility.md5 pads, this method does not. A non-file or any read error
     * gives null, and the stream is closed in every case.
     */
    public static String getFileMd5(File file) {
        BigInteger bi = null;
        if (file.isFile()) {
            FileInputStream in = null;
            try {
                byte[] buffer = new byte[1024];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while (true) {
                    int len = in.read(buffer, 0, 1024);
                    if (len == -1) {
                        break;
                    }
                    digest.update(buffer, 0, len);
                }
                // Sign 1 makes the number positive, so no minus sign can appear in the hex.
                bi = new BigInteger(1, digest.digest());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                close(in);
            }
        }
        if (bi != null) {
            return bi.toString(16);
        }
        return null;
    }

    /**
     * Returns the text after the last '/': "a/b/c.png" gives "c.png", "a/b/" gives an empty
     * string, and a string with no slash gives null.
     */
    public static String getFileName(String fullUrl) {
        int startOffset = fullUrl.lastIndexOf("/");
        int endOffset = fullUrl.length();
        if (startOffset == -1 || endOffset == -1) {
            return null;
        }
        return fullUrl.substring(startOffset + 1, endOffset);
    }

    /**
     * Returns the text after the last '.' anywhere in the string: "photo.tar.gz" gives "gz", and a
     * string with no dot gives null.
     */
    public static String getFileExtension(String fullUrl) {
        int startOffset = fullUrl.lastIndexOf(".");
        int endOffset = fullUrl.length();
        if (startOffset == -1 || endOffset == -1) {
            return null;
        }
        return fullUrl.substring(startOffset + 1, endOffset);
    }

    /**
     * Any exception, such as the one a null path raises in the File constructor, counts as not
     * existing.
     */
    public static boolean exists(String path) {
        try {
            if (new File(path).exists()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes content to an app-private file called fileName. Errors are printed, not thrown, so
     * the caller cannot tell whether the write succeeded.
     */
    public static void writeFile(Context context, String fileName, String content) {
        OutputStreamWriter writer = null;
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE overwrites an existing file. Content is written in the
            // default charset.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            writer = new OutputStreamWriter(out);
            writer.write(content);
            writer.flush();
        } catch (OutOfMemoryError e) {
            // content too large: the write is silently dropped
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both objects are closed in finally so the file is released even after a failed
            // write.
            try {
                if (writer != null) {
                    writer.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sizes the buffer from available(), which for a file stream is the number of bytes left, and
     * decodes it with the default charset. A missing file, an I/O error or a file too large for
     * memory gives null, and the stream is closed in every case.
     */
    public static String readFile(String path) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            close(inputStream);
        }
    }

    /** Closes each stream that was opened, even when an earlier one fails to close; a failure is printed. */
    static void close(Closeable... streams) {
        for (Closeable stream : streams) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
