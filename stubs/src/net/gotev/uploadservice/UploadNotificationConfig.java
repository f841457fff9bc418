package net.gotev.uploadservice;

/**
 * Stand-in for uploadservice 3.x's UploadNotificationConfig: no notification is shown here.
 */
public class UploadNotificationConfig {

    public UploadNotificationConfig setTitleForAllStatuses(String title) {
        return this;
    }
}
