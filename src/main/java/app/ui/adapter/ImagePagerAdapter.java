/*
 * Pages through file images in a ViewPager, one inflated image layout per file. instantiateItem
 * adds the page to the container and returns the page view itself as the key. isViewFromObject
 * matches a page by that key, and destroyItem removes the same view when the pager drops the page.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.FileDTO;

import app.ui.util.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter
{

    public Context context;
    public List<FileDTO> files;
    public LayoutInflater inflater;

    public ImagePagerAdapter(Context context, List<FileDTO> files)
    {
        this.context = context;
        this.files = files;
        // The inflater is taken from the constructor's context once, so that context must not be
        // null.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        // A null list reports zero pages, because the size call's exception is caught.
        try
        {
            return this.files.size();
        } catch (Exception e)
        {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View imageLayout = inflater.inflate(2131493030, container, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        ImageLoader.loadImage(context, imageView, this.files.get(position).getPath());
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view.equals(object);
    }
}
