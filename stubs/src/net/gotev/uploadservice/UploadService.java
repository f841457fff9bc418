package net.gotev.uploadservice;

/**
 * Stand-in for uploadservice 3.x's UploadService settings. Uploads run on background threads of
 * this process (see MultipartUploadRequest), not in an Android service.
 */
public class UploadService {

    /**
     * Kept for the app's set-up code; nothing here reads it.
     */
    public static String NAMESPACE = "net.gotev";

    /**
     * null: every upload goes to the URL it was given. Otherwise a base URL such as
     * "http://127.0.0.1:8080" whose scheme, host and port replace those of every upload URL; path
     * and query are kept.
     */
    public static String hostOverride;
}
