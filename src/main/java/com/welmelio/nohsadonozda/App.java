package com.welmelio.nohsadonozda;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import b.b.a.l_2;
import b.q.a_2;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.orhanobut.hawk.Hawk;

import f.a.a.a.f_2;
import f.b.a.a.e_2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import ir.metrix.sdk.Metrix;
import ir.metrix.sdk.MetrixConfig;

import java.security.Security;

import org.greenrobot.eventbus.EventBus;
import l.d.a.d_2;

import net.gotev.uploadservice.UploadService;

import org.conscrypt.Conscrypt;

public class App extends Application {

    /**
     * Assigned in onCreate; getAppContext throws a NullPointerException if it is called before
     * then.
     */
    public static App instance;

    static {
        Integer.valueOf(0);
        Integer.valueOf(1);
        Integer.valueOf(2);
        l_2.a(true);
    }

    public static Context getAppContext() {
        return App.instance.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        a_2.b(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        f_2.a(this, new Crashlytics());
        // Position 1 is the highest preference, so Conscrypt is asked before the platform
        // providers for every algorithm it supports.
        Security.insertProviderAt(Conscrypt.newProvider(), 1);

        UploadService.NAMESPACE = "com.example.uploader";

        d_2 mediaScannerConfig = c_2.b();
        mediaScannerConfig.a(false);
        mediaScannerConfig.b();

        App.instance                    = this;
        Hawk.init(this)
                .setLogInterceptor(message -> {
                })
                .build();

        FirebaseAnalytics.getInstance(this);

        // In this Calligraphy config, views without a fontPath attribute use the default font path
        // given here.
        e_2.a_2 builder = e_2.a();
        builder.a(new CalligraphyInterceptor(
            new CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/iran_sans.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build()));
        e_2.a(builder.a());

        UploadService.NAMESPACE = "com.example.uploader";

        // A token is fetched only when one is already stored. On a failed task, the saved FCM
        // token is left unchanged.
        if (!TextUtils.isEmpty(PreferenceHandler.getToken()))
            FirebaseInstanceId.m().b().addOnCompleteListener(new OnCompleteListener<c.n.b.l.a_2>() {
                @Override
                public void onComplete(Task<c.n.b.l.a_2> task) {
                    if (!task.isSuccessful()) {
                        task.getException();
                        return;
                    }
                    c.n.b.l.e_2 fi = (c.n.b.l.e_2) task.getResult();
                    String token = fi.b;
                    PreferenceHandler.setFCMToken(token);
                    getString(R.string.msg_token_fmt, token);
                }
            });

        c.p.a.q.d_2.a(this);

        // The session timeout is 5 × 60 × 60 × 1000 = 18,000,000 ms, which fits in an int.
        MetrixConfig config = new MetrixConfig(this, "YOUR_METRIX_APP_ID");
        /*App open, close and session length time interval*/
        config.setSessionTimeoutMillis(5 * 60 * 60 * 1000); // 5 hours
        Metrix.onCreate(config);
    }

}
