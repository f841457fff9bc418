package c.v.a;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for a video compressor, kept under the shortened name the code uses. No served package
 * compresses video here, so the source is copied to the destination as it is.
 */
public class c {
    private static final c INSTANCE = new c();

    public static c b() {
        return INSTANCE;
    }

    /**
     * Copies src to dst; true when the whole file was written.
     */
    public boolean a(String src, String dst) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
