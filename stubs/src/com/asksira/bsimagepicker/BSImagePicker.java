/*
 * Unlike the library's bottom sheet, this is a plain dialog, and it shows no camera or gallery
 * tile ahead of the images.
 */
package com.asksira.bsimagepicker;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the BSImagePicker library: a dialog with a grid of the image files in the
 * device's picture folders (and the MediaStore), drawn by the host's ImageLoaderDelegate; a tap
 * hands that image's Uri and the tag to the host's OnSingleImageSelectedListener and closes the
 * dialog.
 */
public class BSImagePicker extends DialogFragment {

    public interface OnSingleImageSelectedListener {
        void onSingleImageSelected(Uri uri, String tag);
    }

    /**
     * No code here ever calls this listener: the stub offers single selection only, unlike the
     * library, which can be set to multi-select and report the chosen list.
     */
    public interface OnMultiImageSelectedListener {
        void onMultiImageSelected(List<Uri> uriList, String tag);
    }

    public interface ImageLoaderDelegate {
        void loadImage(File imageFile, ImageView ivImage);
    }

    private final List<File> images = new ArrayList<>();

    /** The parent fragment or, failing that, the activity, if it is a T. */
    private <T> T host(Class<T> type) {
        Object host = type.isInstance(getParentFragment()) ? getParentFragment() : getActivity();
        return type.isInstance(host) ? type.cast(host) : null;
    }

    private void findImages(File dir, Set<File> found) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                findImages(files[i], found);
            } else if (files[i].getName().toLowerCase(Locale.US).matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                found.add(files[i]);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        Set<File> found = new LinkedHashSet<>();
        try (Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                found.add(new File(cursor.getString(0)));
            }
        } catch (RuntimeException e) {
            // no MediaStore here: the folders below still give the images
        }
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        images.clear();
        images.addAll(found);
        Collections.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        images.subList(Math.min(images.size(), args.getInt("max")), images.size()).clear();

        final int spanCount = args.getInt("spanCount");
        final int size = getResources().getDisplayMetrics().widthPixels / spanCount;
        GridView grid = new GridView(getContext());
        grid.setNumColumns(spanCount);
        grid.setHorizontalSpacing(args.getInt("gridSpacing"));
        grid.setVerticalSpacing(args.getInt("gridSpacing"));
        // Peek height here fixes the grid's own height, whereas in the library's bottom sheet it
        // is how far the sheet shows before it is dragged up.
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, args.getInt("peekHeight")));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderDelegate loader = host(ImageLoaderDelegate.class);
                if (loader != null) {
                    loader.loadImage(images.get(position), view);
                }
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            OnSingleImageSelectedListener listener = host(OnSingleImageSelectedListener.class);
            if (listener != null) {
                listener.onSingleImageSelected(Uri.fromFile(images.get(position)), args.getString("tag"));
            }
            dismiss();
        });
        return grid;
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        /** providerAuthority serves the library's camera shots, which this stand-in does not take. */
        public Builder(String providerAuthority) {
            args.putInt("max", Integer.MAX_VALUE);
            args.putInt("spanCount", 3);
            args.putInt("peekHeight", ViewGroup.LayoutParams.MATCH_PARENT);
        }

        public Builder setMaximumDisplayingImages(int max) {
            args.putInt("max", max);
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            args.putInt("spanCount", spanCount);
            return this;
        }

        public Builder setGridSpacing(int gridSpacing) {
            args.putInt("gridSpacing", gridSpacing);
            return this;
        }

        public Builder setPeekHeight(int peekHeight) {
            args.putInt("peekHeight", peekHeight);
            return this;
        }

        public Builder setTag(String tag) {
            args.putString("tag", tag);
            return this;
        }

        public BSImagePicker build() {
            BSImagePicker picker = new BSImagePicker();
            picker.setArguments(args);
            return picker;
        }
    }
}
