package com.welmelio.nohsadonozda;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmelio.nohsadonozda.utils.filepicker.config.Configurations;
import com.welmelio.nohsadonozda.utils.filepicker.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the FilePicker library's picker screen: lists the media files that the "CONFIGS"
 * extra asks for, found under its root path (default: external storage), newest first; a tap
 * returns that file as "MEDIA_FILES" with RESULT_OK.
 */
public class FilePickerActivity extends AppCompatActivity {

    /** The MediaStore media type of the file if the configuration lists its kind, else -1. */
    private static int mediaType(String name, Configurations configs) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (configs.showImages && ext.matches("jpe?g|png|gif|bmp|webp")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (configs.showVideos && ext.matches("mp4|3gp|mkv|webm")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else if (configs.showAudios && ext.matches("mp3|wav|ogg|m4a|aac|amr|flac")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        } else if (configs.showDocs && ext.matches("pdf|docx?|xlsx?|pptx?|txt|rtf")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        }
        return -1;
    }

    private static void findFiles(File dir, Configurations configs, List<File> found) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            File file = files[i];
            if (file.isHidden() && !configs.showHidden) {
                continue;
            }
            if (file.isDirectory()) {
                findFiles(file, configs, found);
            } else if ((file.length() > 0 || !configs.skipZeroSizeFiles) && mediaType(file.getName(), configs) >= 0) {
                found.add(file);
            }
        }
    }

    public void initViews() {
        Configurations configs = getIntent().getParcelableExtra("CONFIGS");
        List<File> files = new ArrayList<>();
        // The directory tree is walked here; the real picker queries MediaStore instead.
        findFiles(configs.rootPath != null ? new File(configs.rootPath) : Environment.getExternalStorageDirectory(), configs, files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        final ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (File file : files) {
            MediaFile mediaFile = new MediaFile();
            String ext = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.US);
            mediaFile.setPath(file.getAbsolutePath());
            mediaFile.setUri(Uri.fromFile(file));
            mediaFile.setTitle(file.getName());
            mediaFile.setSize(file.length());
            mediaFile.setDateAdded(file.lastModified() / 1000);
            mediaFile.setDateModified(file.lastModified() / 1000);
            mediaFile.setBucketName(file.getParentFile().getName());
            mediaFile.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
            mediaFile.setMediaType(mediaType(file.getName(), configs));
            mediaFiles.add(mediaFile);
            names.add(file.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A tap returns one file at once, and maxSelection, singleChoiceMode and checkPermission
        // are never read, whereas the real picker lets the user choose up to maxSelection files.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<MediaFile> picked = new ArrayList<>();
            picked.add(mediaFiles.get(position));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("MEDIA_FILES", picked));
            finish();
        });
        ((ViewGroup) findViewById(android.R.id.content)).addView(list);
    }
}
