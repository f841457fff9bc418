package com.welmelio.nohsadonozda.utils.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the FilePicker library's configuration: which media files the picker lists.
 */
public class Configurations implements Parcelable {
    public final boolean showImages, showVideos, showAudios, showDocs, skipZeroSizeFiles, showHidden,
            singleChoiceMode, checkPermission;
    public final int maxSelection;
    public final String rootPath;

    private Configurations(boolean[] flags, int maxSelection, String rootPath) {
        showImages = flags[0];
        showVideos = flags[1];
        showAudios = flags[2];
        showDocs = flags[3];
        skipZeroSizeFiles = flags[4];
        showHidden = flags[5];
        singleChoiceMode = flags[6];
        checkPermission = flags[7];
        this.maxSelection = maxSelection;
        this.rootPath = rootPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[] {showImages, showVideos, showAudios, showDocs, skipZeroSizeFiles,
                showHidden, singleChoiceMode, checkPermission});
        dest.writeInt(maxSelection);
        dest.writeString(rootPath);
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in.createBooleanArray(), in.readInt(), in.readString());
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    /**
     * Options are set as public fields here; the real Builder offers setters such as setShowImages
     * and setMaxSelection instead.
     */
    public static class Builder {
        public boolean showImages, showVideos, showAudios, showDocs, skipZeroSizeFiles, showHidden,
                singleChoiceMode, checkPermission;
        public int maxSelection;
        public String rootPath;

        public Configurations build() {
            return new Configurations(new boolean[] {showImages, showVideos, showAudios, showDocs, skipZeroSizeFiles,
                    showHidden, singleChoiceMode, checkPermission}, maxSelection, rootPath);
        }
    }
}
