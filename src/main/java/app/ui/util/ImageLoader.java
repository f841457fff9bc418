/*
 * Loads images into ImageViews with Glide and sets up Glide's caches. loadImage and
 * loadImageWithLogging replace a null context with App.getAppContext, skip a null view or an empty
 * image, count the request in loadCount, and pass it to loadImageWithListener.
 * loadImageWithListener builds the real request with caching options and a retry request for the
 * same name. initImageCache sets the memory and disk cache sizes through Glide.init.
 */
package app.ui.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welmelio.nohsadonozda.App;

public class ImageLoader {

    /**
     * Incremented once per request accepted by loadImage or loadImageWithLogging; skipped calls
     * and direct calls to loadImageWithListener do not count.
     */
    public static int loadCount = 0;

    public static void loadImage(Context context, ImageView view, String image) {

        if (context == null)
            context = App.getAppContext();

        if (view == null)
            return;

        if (TextUtils.isEmpty(image))
            return;

        loadCount++;

        loadImageWithListener(context, view, image, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false in both callbacks leaves Glide to apply the loaded image or the
                // failure result to the view itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });

    }

    public static void loadImageWithLogging(Context context, ImageView view, final String imageName, final String where) {

        if (context == null)
            context = App.getAppContext();

        if (view == null)
            return;

        if (TextUtils.isEmpty(imageName))
            return;

        loadCount++;

        // Copied because context may be reassigned above, and the anonymous listener needs an
        // effectively final value.
        final Context logContext = context;

        loadImageWithListener(context, view, imageName, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // On failure, the exception and image name go to Crashlytics and a not_load_image
                // event goes to Firebase Analytics. On success, load_image is logged with the same
                // image_name and where parameters.
                Crashlytics.logException(e);
                Crashlytics.log(imageName);
                Crashlytics.setString("Error", imageName);
                Crashlytics.setString("where", where);

                Bundle bundle = new Bundle();
                bundle.putString("image_name", imageName);
                bundle.putString("where", where);
                FirebaseAnalytics.getInstance(logContext).logEvent("not_load_image", bundle);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                Bundle bundle = new Bundle();
                bundle.putString("image_name", imageName);
                bundle.putString("where", where);
                FirebaseAnalytics.getInstance(logContext).logEvent("load_image", bundle);
                return false;
            }
        });

    }

    /**
     * The listener goes on the main request. A second request for the same name goes into its error
     * field before loading starts.
     */
    public static void loadImageWithListener(Context context, ImageView view, final String imageName, RequestListener listener) {

        // main request for the image url
        RequestBuilder request = Glide.with(context).asDrawable().load(imageName);

        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk. The
        // memory cache stays in use and network loads stay allowed.
        RequestBuilder optionsRequest = request.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).onlyRetrieveFromCache(false));

        // the given listener replaces any earlier ones
        optionsRequest.listener(listener);

        // error request for the same url
        RequestBuilder errorRequest = Glide.with(context).asDrawable().load(imageName);
        // The error request is built without the options applied above, so the retry uses Glide's
        // default options.
        optionsRequest.error(errorRequest);

        optionsRequest.into(view);

    }

    public static void initImageCache(Context context) {

        GlideBuilder builder = new GlideBuilder();

        // Both limits are in bytes: about 20 KB in memory and 20 KB on disk under
        // image_manager_disk_cache in the app's internal cache directory. A 100 by 100 ARGB_8888
        // bitmap, at 40000 bytes, already exceeds the memory limit and cannot stay cached there.
        builder.setMemoryCache(new LruResourceCache(20000L));

        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_manager_disk_cache", 20000L));
        Glide.init(context, builder);

        // LOW scales the memory cache and bitmap pool to half their configured size, which leaves
        // about 10000 bytes for the memory cache here.
        Glide.get(context).setMemoryCategory(MemoryCategory.LOW);

    }

}
