/*
 * Holds one media item's ids, dates, size, duration, names, URI, path and type, and passes it
 * between components as a Parcelable. Identity rests on path alone: equals and hashCode read only
 * path, so items with the same path but different ids count as equal in sets and maps.
 * writeToParcel and the Parcel constructor must agree field for field on order and type.
 */
package com.welmelio.nohsadonozda.utils.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {
    public long id;
    public long dateAdded;
    public long dateModified;
    public long size;
    public long duration;
    public long dateTaken;
    public String title;
    public Uri uri;
    public String path;
    public String mimeType;
    public String bucketName;
    public String thumbnailPath;
    public int mediaType;

    public void setId(long id) {
        this.id = id;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false; this.path is dereferenced,
        // so it must be set before any comparison.
        return o instanceof MediaFile && this.path.equals(((MediaFile) o).getPath());
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only path, and needs path to be non-null.
        return path.hashCode();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format; a new field must be written and read at the same position
        // in both methods.
        dest.writeLong(this.id);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.dateModified);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        dest.writeLong(this.dateTaken);
        dest.writeString(this.title);
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.path);
        dest.writeString(this.mimeType);
        dest.writeString(this.bucketName);
        dest.writeString(this.thumbnailPath);
        dest.writeInt(this.mediaType);
    }

    /**
     * Reads in exactly the order writeToParcel writes, ending with the int media type.
     */
    public MediaFile(Parcel in) {
        this.id = in.readLong();
        this.dateAdded = in.readLong();
        this.dateModified = in.readLong();
        this.size = in.readLong();
        this.duration = in.readLong();
        this.dateTaken = in.readLong();
        this.title = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.path = in.readString();
        this.mimeType = in.readString();
        this.bucketName = in.readString();
        this.thumbnailPath = in.readString();
        this.mediaType = in.readInt();
    }

    /**
     * Leaves every field at its default so that a caller can fill it through the setters.
     */
    public MediaFile() {
    }

    /**
     * Parcelable requires this static field to rebuild objects from a Parcel.
     */
    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel source) {
            return new MediaFile(source);
        }

        @Override
        public MediaFile[] newArray(int size) {
            // The array comes back filled with nulls.
            return new MediaFile[size];
        }
    };
}
