/*
 * Sets up process-wide services once, when the application starts. attachBaseContext installs
 * multidex; onCreate then starts Crashlytics, puts Conscrypt first among security providers,
 * installs the default EventBus, initialises Hawk storage, analytics and a default font through
 * ViewPump, and starts Metrix session tracking. The static instance is assigned in onCreate, so
 * getAppContext works only after that. When a saved token exists, the Firebase instance ID is
 * fetched asynchronously and stored through PreferenceHandler.
 */
package com.welmelio.nohsadonozda;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.orhanobut.hawk.Hawk;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import ir.metrix.sdk.Metrix;
import ir.metrix.sdk.MetrixConfig;

import java.security.Security;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import net.gotev.uploadservice.UploadService;

import org.conscrypt.Conscrypt;

public class App extends Application {

    public static App instance;

    static {
        Integer.valueOf(0);
        Integer.valueOf(1);
        Integer.valueOf(2);
        // Lets AppCompat inflate vector drawables from resources; a static block runs this when
        // the class loads, before any activity inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Throws NullPointerException if called before onCreate has assigned instance.
     */
    public static Context getAppContext() {
        return App.instance.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // be loaded when onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        // Position 1 puts Conscrypt ahead of every other installed provider, so it is preferred
        // for TLS and crypto lookups.
        Security.insertProviderAt(Conscrypt.newProvider(), 1);

        UploadService.NAMESPACE = "com.example.uploader";

        EventBusBuilder eventBusBuilder = EventBus.builder();
        // Exceptions thrown by subscribers are not rethrown to the poster, and
        // installDefaultEventBus makes this configured bus the one EventBus.getDefault returns.
        eventBusBuilder.throwSubscriberException(false);
        eventBusBuilder.installDefaultEventBus();

        App.instance                    = this;
        // The log interceptor ignores every message, so Hawk writes no logs.
        Hawk.init(this)
                .setLogInterceptor(message -> {
                })
                .build();

        FirebaseAnalytics.getInstance(this);

        ViewPump.Builder builder = ViewPump.builder();
        // Every inflated view gets the bundled Iran Sans font unless its fontPath attribute names
        // another.
        builder.addInterceptor(new CalligraphyInterceptor(
            new CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/iran_sans.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build()));
        ViewPump.init(builder.build());

        UploadService.NAMESPACE = "com.example.uploader";

        // The Firebase token is fetched only when a user token is stored; a failed task returns
        // early and leaves the saved FCM token unchanged.
        if (!TextUtils.isEmpty(PreferenceHandler.getToken()))
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        task.getException();
                        return;
                    }
                    InstanceIdResult fi = task.getResult();
                    String token = fi.getToken();
                    PreferenceHandler.setFCMToken(token);
                    getString(R.string.msg_token_fmt, token);
                }
            });

        c.p.a.q.d_2.a(this);

        MetrixConfig config = new MetrixConfig(this, "YOUR_METRIX_APP_ID");
        /*App open, close and session length time interval*/
        config.setSessionTimeoutMillis(5 * 60 * 60 * 1000); // 5 hours
        // Metrix starts after the timeout is set: 5 × 60 × 60 × 1000 = 18,000,000 ms.
        Metrix.onCreate(config);
    }

}
