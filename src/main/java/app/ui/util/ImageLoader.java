package app.ui.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import c.g.a.i_2;
import c.g.a.n.n.c0.g_2;
import c.g.a.n.n.k_2;
import c.g.a.n.n.r;
import c.g.a.r.f_2;
import c.g.a.r.j.h_2;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.welmelio.nohsadonozda.App;

public class ImageLoader {

    /**
     * Incremented only after the null and empty checks pass. Nothing here resets it.
     */
    public static int loadCount = 0;

    /**
     * A null context falls back to the application context. A null view or an empty name returns
     * before anything is counted or loaded.
     */
    public static void loadImage(Context context, ImageView view, String image) {

        if (context == null)
            context = App.getAppContext();

        if (view == null)
            return;

        if (TextUtils.isEmpty(image))
            return;

        loadCount++;

        // Both callbacks only return false.
        loadImageWithListener(context, view, image, new c.g.a.r.e_2() {
            @Override
            public boolean a(r e, Object model, h_2 target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean a(Object resource, Object model, h_2 target, c.g.a.n.a_2 dataSource, boolean isFirstResource) {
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

        // context is reassigned above and so is not effectively final. This copy lets the
        // anonymous listener use it.
        final Context logContext = context;

        loadImageWithListener(context, view, imageName, new c.g.a.r.e_2() {
            @Override
            public boolean a(r e, Object model, h_2 target, boolean isFirstResource) {
                // On failure, the exception, the image name and the where tag go to Crashlytics,
                // plus a not_load_image event.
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
            public boolean a(Object resource, Object model, h_2 target, c.g.a.n.a_2 dataSource, boolean isFirstResource) {

                // On success, a load_image event is logged with the same two keys as the failure
                // event.
                Bundle bundle = new Bundle();
                bundle.putString("image_name", imageName);
                bundle.putString("where", where);
                FirebaseAnalytics.getInstance(logContext).logEvent("load_image", bundle);
                return false;
            }
        });

    }

    /**
     * The listener goes on the main request. A second request for the same name goes into its J
     * field before loading starts.
     */
    public static void loadImageWithListener(Context context, ImageView view, final String imageName, c.g.a.r.e_2 listener) {

        // main request for the image url
        i_2 request = c.g.a.b_2.c(context).c();
        request.G = imageName;
        request.M = true;

        i_2 optionsRequest = request.a(((f_2) new f_2().a(k_2.a).b(false)).a(false));

        // the given listener replaces any earlier ones
        optionsRequest.H = null;
        optionsRequest.a(listener);

        // thumbnail request for the same url
        i_2 thumbnailRequest = c.g.a.b_2.c(context).c();
        thumbnailRequest.G = imageName;
        thumbnailRequest.M = true;
        optionsRequest.J = thumbnailRequest;

        // Loading into the view comes last, so every field set above must be in place before this
        // call.
        optionsRequest.a(view);

    }

    public static void initImageCache(Context context) {

        c.g.a.c_2 builder = new c.g.a.c_2();

        builder.e = new g_2(20000L);

        builder.h = new c.g.a.n.n.c0.f_2(context, "image_manager_disk_cache", 20000L);

        c.g.a.b_2.a(context).a(c.g.a.e_2.LOW);

    }

}
