package lib.filebrowser.core.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lib.filebrowser.core.Constants;
import lib.filebrowser.core.models.FileItem;
import lib.filebrowser.core.navigation.NavigationController;

/**
 * Stand-in for the file browser library's FileListAdapter: one text row per item ("name/" for a
 * folder, name and size for a file), selected rows highlighted, narrowed by the search text.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    public Constants.ChoiceMode choiceMode = Constants.ChoiceMode.SINGLE_CHOICE;
    /**
     * Set by the NavigationController that drives this adapter.
     */
    public NavigationController controller;
    private final List<FileItem> items;
    private final Context context;
    private String query = "";

    public FileListAdapter(List<FileItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * The items whose name contains the search text, in listing order.
     */
    public List<FileItem> getShownItems() {
        if (query.isEmpty()) {
            return items;
        }
        List<FileItem> shown = new ArrayList<>();
        for (FileItem item : items) {
            if (item.file.getName().toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        return shown;
    }

    public List<FileItem> getSelectedItems() {
        List<FileItem> selected = new ArrayList<>();
        for (FileItem item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void filter(String text) {
        query = text == null ? "" : text.toLowerCase(Locale.ROOT);
        notifyDataSetChanged();
    }

    /**
     * Leaving MULTI_CHOICE clears the selection.
     */
    public void setChoiceMode(Constants.ChoiceMode mode) {
        choiceMode = mode;
        if (mode == Constants.ChoiceMode.SINGLE_CHOICE) {
            for (FileItem item : items) {
                item.selected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(32, 24, 32, 24);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileItem item = getShownItems().get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.file.isDirectory() ? item.file.getName() + "/"
                : item.file.getName() + "\n" + Formatter.formatShortFileSize(context, item.file.length()));
        row.setBackgroundColor(item.selected ? Color.LTGRAY : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return getShownItems().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView row) {
            super(row);
        }
    }
}
