/*
 * Shows file images in a RecyclerView, loading each file's path through ImageLoader into a
 * single-image row. The context passed to ImageLoader comes from the constructor or, if that was
 * null, from the parent of the first created row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.FileDTO;

import app.ui.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter
{

    /**
     * Starts as an empty list and is replaced only by a non-null constructor argument.
     */
    public List<FileDTO> files = new ArrayList<>();
    public Context context;

    public FileAdapter(Context context, List<FileDTO> files)
    {
        this.context = context;
        if (files != null)
            this.files = files;
    }

    @Override
    public int getItemCount()
    {
        try
        {
            return files.size();
        } catch (Exception e)
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // A failure for one row, such as a bad position or path, is printed and leaves that row's
        // image view untouched.
        FileViewHolder viewHolder = (FileViewHolder) holder;
        try
        {
            ImageLoader.loadImage(this.context, viewHolder.imageView, this.files.get(position).getPath());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493029, parent, false);
        // Filling a missing context here gives onBindViewHolder, which runs only on holders
        // already created, a context to pass to ImageLoader.
        if (this.context == null)
        {
            context = parent.getContext();
        }
        return new FileViewHolder(view);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;


        public FileViewHolder(View view)
        {
            super(view);
            this.imageView = view.findViewById(R.id.image);

        }

    }
}
