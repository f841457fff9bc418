package b.t;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ProgressDialog;
import app.ui.dialog.ResultCallback;
import app.ui.util.RunnableAnimatorListener;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import java.io.File;

/**
 * The app's static helpers: click feedback, messages, the shared dialogs, sizes, images, the
 * keyboard listener and string preferences.
 */
public class s {

    /**
     * Shows the progress dialog and returns it, so the caller can dismiss it when its request ends.
     */
    public static DialogFragment a(FragmentManager fm) {
        ProgressDialog dialog = new ProgressDialog();
        a(dialog, fm);
        return dialog;
    }

    /**
     * Shrinks v a little and lets it spring back (150 ms), then runs r.
     */
    public static void a(View v, Runnable r) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.9f, 1f),
                ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.9f, 1f));
        set.setDuration(150);
        set.addListener(new RunnableAnimatorListener(r));
        set.start();
    }

    public static void b(Context c, String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null iconRes shows no icon. cb hears the action button; the close button only dismisses.
     */
    public static void a(FragmentManager fm, String title, String message, Integer iconRes, ResultCallback<Boolean> cb, String buttonText) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.titleText = title;
        dialog.messageText = message;
        dialog.iconRes = iconRes;
        dialog.callback = cb;
        dialog.buttonText = buttonText;
        a(dialog, fm);
    }

    /**
     * Shows message in the loading dialog, which closes itself 4000 + millis ms later.
     */
    public static void a(FragmentManager fm, String message, int millis) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.titleText = message;
        dialog.autoDismissDelay = millis;
        a(dialog, fm);
    }

    public static void a(DialogFragment d, FragmentManager fm) {
        d.show(fm, d.getClass().getSimpleName());
    }

    /**
     * dp to px at the screen's density.
     */
    public static int a(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Decodes f at the largest power-of-two reduction that keeps it at least w x h, so large
     * photos are not loaded at full size.
     */
    public static Bitmap a(File f, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= w && options.outHeight / (sampleSize * 2) >= h)
            sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(f.getAbsolutePath(), options);
    }

    /**
     * Tells l whenever the keyboard opens or closes. The returned Unregistrar stops it.
     */
    public static Unregistrar a(Activity a, KeyboardVisibilityEventListener l) {
        return KeyboardVisibilityEvent.INSTANCE.registerEventListener(a, l);
    }

    /**
     * The stored value, or "" when none is stored.
     */
    public static String a(String key, Context c) {
        return c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }

    public static void a(String key, String value, Context c) {
        c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
