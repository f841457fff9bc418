/*
 * Holds an image string under a tag, plus an optional compressed video path and needComp flag; the
 * two-argument constructor leaves needComp false and the path null.
 */
package com.welmelio.nohsadonozda.model.event;

public class SendImage {
    public String tag;
    public String image;
    public String compressedVideoPath;
    public boolean needComp;

    public SendImage(String tag, String image) {
        this.tag = tag;
        this.image = image;
    }

    public SendImage(String tag, String image, boolean needComp, String videoPath) {
        this.tag = tag;
        this.image = image;
        this.needComp = needComp;
        this.compressedVideoPath = videoPath;
    }
}
