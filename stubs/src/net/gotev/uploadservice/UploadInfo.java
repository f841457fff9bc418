package net.gotev.uploadservice;

/**
 * Stand-in for uploadservice 3.x's UploadInfo: how far an upload has got.
 */
public class UploadInfo {
    private final long uploadedBytes;
    private final long totalBytes;

    UploadInfo(long uploadedBytes, long totalBytes) {
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }

    public int getProgressPercent() {
        return totalBytes == 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }
}
