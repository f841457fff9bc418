package app.main.callbacks;

import android.graphics.Typeface;

import c.m.a.c_2;
import c.m.a.d_2;
import c.m.a.f_2;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.Collections;

/**
 * Shows the home screen hint sequence over the bottom bar tabs.
 */
public class TutorialStarter implements Runnable {
    public final MainActivity activity;


    public TutorialStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is saved before the sequence starts, so the hints count as seen even if the
        // user leaves partway.
        PreferenceHandler.setHintHome(true);
        activity.markHintsSeen();

        // The font asset is loaded on every run, and this one Typeface goes to all three setters
        // of each step.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/iran_sans.ttf");
        d_2 seq = new d_2(activity);
        c_2 s1 = new f_2(activity.bottomBar.c(R.id.tab_account), "حساب کاربری", "در این بخش میتوانید اطلاعات کاربری و سوابق خود و را مشاهده نمایید ");
        s1.b(tf);
        s1.c(tf);
        s1.a(tf);

        c_2 s2 = new f_2(activity.bottomBar.c(R.id.tab_lottery), "قرعه کشی های فعال", "در این بخش قرعه کشی های فعالی که می توانید در آن ها شرکت کنید را می بینید");
        s2.b(tf);
        s2.c(tf);
        s2.a(tf);

        c_2 s3 = new f_2(activity.bottomBar.c(R.id.tab_chat), "صندوق پیام", "در این بخش میتوانید پیام های ارسالی و دریافتی خود از طرف  ۷۷۷ را مشاهده کنید");
        s3.b(tf);
        s3.c(tf);
        s3.a(tf);

        c_2 s4 = new f_2(activity.bottomBar.c(R.id.tab_list), "اضافه کردن قرعه کشی" , "در این بخش می توانید قرعه کشی خود را  ایجاد کرده و پس از تایید آن را بین دوستان خود به اشتراک بگذارید");
        s4.b(tf);
        s4.c(tf);
        s4.a(tf);
        // Only the last step gets these colour overrides; s1 to s3 keep their defaults.
        s4.k = R.color.update_stroke;
        s4.i = R.color.amber_shadow;
        s4.j = R.color.black_overlay;
        s4.l = android.R.color.white;
        s4.m = android.R.color.white;

        Collections.addAll(seq.c_4, s1, s2, s3, s4);
        // Two listener methods repeat the hint-seen marking, while a(c_2 step) does nothing.
        seq.e = new d_2.b_2() {
            @Override
            public void a() {
                PreferenceHandler.setHintHome(true);
                activity.markHintsSeen();
            }

            @Override
            public void a(c_2 step) {}

            @Override
            public void a(c_2 step, boolean isForward) {
                PreferenceHandler.setHintHome(true);
                activity.markHintsSeen();
            }
        };
        seq.b();
    }
}
