/*
 * Pages through a list of drawable resource ids in a ViewPager, inflating one image layout per
 * page and loading the resource into it with Glide. Each page's root view is itself the key object
 * that instantiateItem returns. That is why isViewFromObject compares the view to the object, and
 * why destroyItem removes that object from the container.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.karumi.dexter.R;

import java.util.List;

public class ResourceImagePagerAdapter extends PagerAdapter {

    public List<Integer> images;
    public LayoutInflater inflater;
    public Context context;

    public ResourceImagePagerAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;

        // Created once from the constructor's context and reused for every page.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((android.view.View) object);
    }

    @Override
    public int getCount() {
        try {
            // A null list makes size() throw, and that is caught and reported as zero pages.
            return images.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // Inflated without attaching; the view is added to the container explicitly below.
        View imageLayout = inflater.inflate(R.layout.item_pager_image_2, view, false);
        android.widget.ImageView imageView = (android.widget.ImageView) imageLayout.findViewById(R.id.image);
        // load the page's image resource into the image view
        RequestManager requestManager = Glide.with(context);
        Integer imageResource = images.get(position);
        requestManager.load(imageResource).into(imageView);

        // instantiateItem must add the page to the container itself before returning its key.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return view.equals(object);
    }


}
