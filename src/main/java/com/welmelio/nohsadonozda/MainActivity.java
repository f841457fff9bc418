/*
 * Hosts the main screen: a four-page view pager driven by a bottom bar, plus a toolbar that shows
 * either a title or a subtitle, with other screens placed through showFragment. Startup begins in
 * initRemoteConfig, which reads a deep-link path, shows the splash and may schedule
 * showIntroOrLogin. setupMainTabs then builds the pager and sends the background service requests,
 * and their callbacks receive this activity. A picked image goes from onSingleImageSelected to
 * cropAndSend, which may shrink a large file before opening the crop screen, and then to
 * onActivityResult, which posts a SendImage event on EventBus carrying tagFile. A picked video
 * arrives under request 900 and is posted the same way.
 */
package com.welmelio.nohsadonozda;

import android.animation.Animator;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import b.t.s;

import app.main.callbacks.PageSelectListener;
import app.main.callbacks.TabReselectListener;
import app.main.callbacks.TutorialStarter;
import app.main.callbacks.TypeProblemCallback;
import app.main.callbacks.OrganizationCallback;
import app.main.callbacks.LotteryCategoryCallback;
import app.main.callbacks.TagsCallback;
import app.main.callbacks.NoOpStringCallback;
import app.main.callbacks.DeepLinkLotteryCallback;
import app.main.callbacks.TadaClickListener;
import app.main.callbacks.ProvinceCallback;
import app.main.callbacks.ConversationTypeCallback;
import app.main.callbacks.PriorityCallback;
import app.ui.adapter.FragmentTabPagerAdapter;
import app.lottery.ui.ProfileTabsFragment;
import app.lottery.ui.InviteFragment;
import app.lottery.ui.MessageTabsFragment;
import app.lottery.ui.IntroFragment;
import app.lottery.ui.SplashFragment;
import app.lottery.ui.RegisterTermsFragment;
import app.lottery.ui.FavouritesFragment_;
import app.lottery.ui.CreateLotteryFragment_;
import app.lottery.ui.LotteryListFragment_;
import app.lottery.ui.OtpEntryFragment;
import app.ui.util.AppUtils;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.event.SendImage;
import com.welmelio.nohsadonozda.utils.CustomViewPager;
import com.welmelio.nohsadonozda.utils.filepicker.model.MediaFile;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;
import com.roughike.bottombar.BottomBar;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import org.greenrobot.eventbus.EventBus;

/**
 * Main Activity
 */

public class MainActivity extends BaseActivity implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.OnMultiImageSelectedListener, BSImagePicker.ImageLoaderDelegate {
    /**
     * Resolved once when the class loads, from the external storage root at that moment.
     */
    public static final String CAMERA_DIR = android.os.Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";

    static {
        String.valueOf(CAMERA_DIR.toLowerCase().hashCode());
    }

    /**
     * Target path for a compressed video. It is rebuilt with a fresh timestamp on every
     * request-900 result.
     */
    public String videoPath;

    public DialogFragment loadingDialog;
    public Handler handler = new Handler();
    /**
     * When set, onBackPressed hands the back key to this listener instead of the default handling.
     */
    public BackPressListener backPressListener;
    /**
     * Updated only from a successful checkProfileStatus response.
     */
    public boolean profileComplete;
    /**
     * Tag of the image being picked. It is attached to the SendImage posted after cropping and
     * survives recreation through onSaveInstanceState.
     */
    public String tagFile;
    /**
     * Launch URI path with every slash removed; for example "/123" becomes "123". Set by
     * initRemoteConfig.
     */
    public String deepLinkPath;

    // UI Widgets objects
    public CustomViewPager viewPager;
    public BottomBar bottomBar;
    public Toolbar toolbar;
    public TextView titleView,subtitleView;
    public ImageView actionImage;

    public void checkProfileStatus() {
        // Without a token there is no session, so no request is sent.
        if (TextUtils.isEmpty(PreferenceHandler.getToken())) {
            return;
        }
        ServiceHelper.getInstance().profileStatus().enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                try {
                    // Only a 200 response is read. done=true stores the result, and a USER_EXPIRED
                    // error code logs out. Any exception, such as one from a null body, is printed
                    // and ignored, and network failures are ignored too.
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            profileComplete = response.body().getResult();
                        } else if (response.body().getErrorCode() == BaseResponse.ERROR_CODE.USER_EXPIRED) {
                            logOut();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
            }
        });
    }

    public void markHintsSeen() {
        // The server is told only once all three local hint flags are set. Its reply and any
        // failure are ignored.
        if (PreferenceHandler.getHintHome() && PreferenceHandler.getHintProfile() &&
                PreferenceHandler.getHintFilter()) {
            ServiceHelper.getInstance().setHintUser().enqueue(new Callback<BaseResponse<Boolean>>() {
                @Override
                public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                }

                @Override
                public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {

                }
            });
        }
    }

    public void showTitle() {
        titleView.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.GONE);
    }

    /**
     * Creates the app folder under external storage plus its Compressed Videos and Temp
     * subfolders. mkdirs returns false without throwing when a folder exists, so repeated calls
     * change nothing.
     */
    public void createDirectories() {
        /* -------------- Creating application root data directory ------------- */
        File sdcard = new File(Environment.getExternalStorageDirectory(), "919");
        sdcard.mkdirs();

        /* -------- Creating compressed videos directory where videos are saved after compression  -------- */
        File destination = new File(Environment.getExternalStorageDirectory() + File.separator + "919", "/Compressed Videos/");
        destination.mkdirs();

        File compressedDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + "919", "/Temp/");
        compressedDirectory.mkdirs();
    }

    /**
     * Log out user
     */
    public void logOut() {
        s.b(this, "\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0648\u0627\u0631\u062f \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0634\u0648\u06cc\u062f");
        // Clears the stored session, then starts a fresh MainActivity_ and finishes this one, so
        // the user lands in a new instance.
        PreferenceHandler.logOut();
        MainActivity_.createIntentBuilder(this).start();
        finish();
    }

    /**
     * Used by the image picker to draw previews; Glide loads the file into the view
     * asynchronously.
     */
    @Override
    public void loadImage(File file, ImageView imv) {
        Glide.with(this).load(file).into(imv);
    }

    public void cropAndSend(File file) {
        try {
            // A file over 4 MiB (4096 * 1024 = 4,194,304 bytes) is first rewritten as a quality-80
            // JPEG, under the same name, in the cache images folder. If any step throws, the
            // original file goes to the crop screen instead.
            if (file.length() > 4096 * 1024) {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                File compressedImageFile = new File(getCacheDir().getPath() + File.separator + "images", file.getName());
                if (!compressedImageFile.getParentFile().exists()) {
                    compressedImageFile.getParentFile().mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(compressedImageFile.getAbsolutePath());
                    Bitmap decodedBitmap = s.a(file, 612, 816);
                    decodedBitmap.compress(compressFormat, 80, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                // Only reached when compression finished without an exception, so the smaller copy
                // replaces the source.
                file = compressedImageFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // The crop output lands in the cache root as yyyyMMdd_HHmmss.jpg.
        File destinationFile = new File(getCacheDir() + "/" + timeStamp + ".jpg");

        Uri sourceuri = Uri.fromFile(file);
        Uri destinationuri = Uri.fromFile(destinationFile);

        // The crop screen is opened with an explicit Intent whose extras use the crop library's
        // key strings directly. They carry the input and output URIs, one 1.5:1 aspect ratio
        // selected by default, toolbar and status-bar colours, a cancel icon and a title.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", sourceuri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationuri);

        Bundle optionsBundle = new Bundle();

        AspectRatio[] aspectRatios = new AspectRatio[1];
        aspectRatios[0] = new AspectRatio("1.5,1", 1.5f, 1);

        if (0 > aspectRatios.length) {
            throw new IllegalArgumentException(String.format(Locale.US, "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].", 0, aspectRatios.length));
        }
        optionsBundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        optionsBundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatios)));

        optionsBundle.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(2131099757));
        optionsBundle.putInt("com.yalantis.ucrop.StatusBarColor", getResources().getColor(2131099758));
        optionsBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", getResources().getColor(2131100007));
        optionsBundle.putInt("com.yalantis.ucrop.UcropToolbarCancelDrawable", 2131230906);

        optionsBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u062a\u0635\u0648\u06cc\u0631");
        bundle.putAll(optionsBundle);

        intent.setClass(MainActivity.this, UCropActivity.class);
        intent.putExtras(bundle);

        // Request code 69 sends the result to the crop branch of onActivityResult.
        startActivityForResult(intent, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 900 is handled whatever the resultCode, as long as data is present. Only the
        // first MediaFile is used, and an empty list throws and is printed.
        if (requestCode == 900) {
            if (data != null) {
                try {
                    createDirectories();
                    ArrayList<MediaFile> mediaFiles
                            = data.getParcelableArrayListExtra("MEDIA_FILES");

                    videoPath = Environment.getExternalStorageDirectory()
                            + File.separator + "919/Compressed Videos/VIDEO_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
                    // The boolean in SendImage is true only when the CPU ABI is supported and the
                    // first file's size exceeds 30000. For example, a size of 25000 is posted with
                    // false. Both cases post the same videoPath.
                    if (AppUtils.isSupportedAbi(Build.CPU_ABI) && mediaFiles.get(0).size > 30000) {
                        EventBus.getDefault().post(new SendImage("video", mediaFiles.get(0).getPath(), true, videoPath));
                    } else {
                        EventBus.getDefault().post(new SendImage("video", mediaFiles.get(0).getPath(), false, videoPath));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 69) {
            // The cropped file's path is resolved through getRealPath. If that yields "", the
            // URI's own path is posted, in both cases tagged with tagFile.
            Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

            if (!TextUtils.isEmpty(getRealPath(resultUri))) {
                EventBus.getDefault().post(new SendImage(tagFile, getRealPath(resultUri)));

            } else {
                EventBus.getDefault().post(new SendImage(tagFile, resultUri.getPath()));

            }
        } else if (resultCode == 96) {
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // If the fragment second from the top carries the favourites tag, it is refreshed
            // before the back press is handled. For example, with five fragments, index 3 is
            // checked. This needs more than two fragments, and a null tag or a different type
            // throws and is caught.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments.size() != 0 && fragments.size() > 2 && fragments.get(fragments.size() - 2).getTag().equals(getString(2131755026)))
                ((FavouritesFragment_) fragments.get(fragments.size() - 2)).refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A registered listener fully replaces the default back behaviour, so it must pop or
        // finish on its own.
        if (backPressListener == null) {
            super.onBackPressed();
        } else {
            backPressListener.handleBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            try {
                tagFile = savedInstanceState.getString("tagFile");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putString("tagFile", tagFile);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void showLoginScreen() {
        showFragment(true, new OtpEntryFragment(), null, true, 2, getString(2131755012));
    }

    public void showInviteOrTabs() {
        // The invite screen shows while the showInvite preference is false; once it is true, the
        // tabs are built directly.
        if (!PreferenceHandler.getShowInvite()) {
            showFragment(true, new InviteFragment(), null, true, 2, getString(2131755016));

        } else {
            setupMainTabs();
        }
    }

    public void setupMainTabs() {
        // The stored username becomes the crash-report user id when one exists.
        if (PreferenceHandler.getUserInfo() != null && !TextUtils.isEmpty(PreferenceHandler.getUserInfo().getUsername())) {
            Crashlytics.setUserIdentifier(PreferenceHandler.getUserInfo().getUsername());
        }
        // The tabs, deep link, tutorial and lookup requests run only with a token. The back stack
        // is popped and both bars are shown in either case.
        if (!TextUtils.isEmpty(PreferenceHandler.getToken())) {
            checkProfileStatus();
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new LotteryListFragment_());
            fragments.add(new CreateLotteryFragment_());
            fragments.add(new MessageTabsFragment());
            fragments.add(new ProfileTabsFragment());
            FragmentTabPagerAdapter listAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(listAdapter);
            viewPager.setPagingEnabled(false);
            // A limit of 4 keeps all four pages alive. Swipe paging is off, so only setCurrentItem
            // calls change the page.
            viewPager.setOffscreenPageLimit(4);
            bottomBar.setOnTabSelectListener(new PageSelectListener(this), true);
            // The pager opens on page 0 while the bar's default tab is position 3.
            viewPager.setCurrentItem(0);
            bottomBar.setDefaultTabPosition(3);
            bottomBar.setOnTabReselectListener(new TabReselectListener(this));
            // deepLinkPath must parse as a long, for example "123". A path of anything else
            // opens no lottery.
            if (!TextUtils.isEmpty(deepLinkPath) && TextUtils.isDigitsOnly(deepLinkPath)) {
                Long lotteryId = Long.valueOf(deepLinkPath);
                loadingDialog = s.a(getSupportFragmentManager());
                ServiceHelper.getInstance().getDetailLottery(lotteryId).enqueue(new DeepLinkLotteryCallback(this));
            }
            // The tutorial is scheduled for 600 ms later, only when neither the local home hint
            // nor the user's server-side hint flag is set.
            if (!PreferenceHandler.getHintHome() && !PreferenceHandler.getUserInfo().isViewAppHint()) {
                if (!PreferenceHandler.getHintHome()) {
                    handler.postDelayed(new TutorialStarter(this), 600);
                }
            }
            actionImage.setOnClickListener(new TadaClickListener(this));

            // Each lookup is enqueued on its own and its callback receives this activity. The
            // order in which they complete is not fixed.
            ServiceHelper.getInstance().getState().enqueue(new ProvinceCallback(this));
            ServiceHelper.getInstance().getTypeSupport().enqueue(new ConversationTypeCallback(this));
            ServiceHelper.getInstance().getPriority().enqueue(new PriorityCallback(this));
            ServiceHelper.getInstance().getProblemType().enqueue(new TypeProblemCallback(this));
            if (!TextUtils.isEmpty(PreferenceHandler.getToken())) {
                ServiceHelper.getInstance().SetNotificationId().enqueue(new NoOpStringCallback(this));
            }
            ServiceHelper.getInstance().getCategoryLottery().enqueue(new LotteryCategoryCallback(this));
            ServiceHelper.getInstance().getInfo().enqueue(new OrganizationCallback(this));
            ServiceHelper.getInstance().getTags().enqueue(new TagsCallback(this));

        }
        popAllBackStack();
        bottomBar.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
    }

    public void showIntroOrLogin() {
        // The intro shows until its preference flag is set; after that, the terms screen shows.
        if (!PreferenceHandler.getIntro()) {
            showFragment(true, new IntroFragment(), null, true, 2, getString(2131755267));
        } else {
            showFragment(true, new RegisterTermsFragment(), null, true, 2, getString(2131755213));

        }
    }


    public void initRemoteConfig() {
        // Startup entry point, called once the widget fields are bound.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // Remote Config fetches are limited to one per 3600 s, which is one hour.
        configSettings.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = configSettings.build();
        // apply the settings on the remote config executor
        remoteConfig.setConfigSettingsAsync(settings);

        if (getIntent() != null) {
            try {
                // For a launch without a URI, getData() is null. The exception is caught, and
                // deepLinkPath stays null.
                if (!TextUtils.isEmpty(getIntent().getData().getPath())) {
                    deepLinkPath = getIntent().getData().getPath().replace("/", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The bars stay hidden during the splash; setupMainTabs shows them again.
        bottomBar.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        showFragment(true, new SplashFragment(), null, false, 1, getString(2131755021));
        // Here, only a logged-out user who arrived through a deep link moves on from the splash,
        // to the intro or terms screen, 400 ms later.
        if (TextUtils.isEmpty(PreferenceHandler.getToken()) && !TextUtils.isEmpty(deepLinkPath)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showIntroOrLogin();
                }
            }, 400);
        }
    }

    public void playTadaAnimation() {
        try {
            // Plays a 1000 ms Tada on actionImage and makes it visible when the animation starts.
            // Any exception is printed, so a tab switch still completes.
            YoYo.with(Techniques.Tada)
                    .duration(1000)
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            actionImage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).playOn(actionImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // The tag is stored before cropping so the result can be labelled. The crop starts 200 ms
        // later, from the resolved media path or, if none resolves, the URI path.
        tagFile = tag;
        if (!TextUtils.isEmpty(getRealPath(uri))) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cropAndSend(new File(getRealPath(uri)));
                }
            }, 200);

        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cropAndSend(new File(uri.getPath()));
                }
            }, 200);
        }
    }

    /**
     * Multi-selection is accepted but ignored.
     */
    @Override
    public void onMultiImageSelected(List<Uri> uris, String tag) {

    }

    public String getRealPath(Uri contentUri) {
        // Reads the DATA column of the first row for the URI. Any failure, including an empty
        // cursor, returns "", so callers fall back to Uri.getPath().
        try {
            String[] proj = {MediaStore.Audio.Media.DATA};
            Cursor cursor = managedQuery(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception ex) {
            return "";
        }
    }

    public void setBackPressListener(BackPressListener listener) {
        backPressListener = listener;
    }

    public void setSubtitle(String subtitle) {
        // A non-empty subtitle replaces the title. An empty one hides only the subtitle and leaves
        // the title as it was.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
            subtitleView.setText("");
        }
    }

    public static void selectTab(MainActivity activity, int tabId) {

        // Maps each bottom-bar tab id to pager page 0 to 3 and its title. An unknown id changes
        // neither, but the back stack is still cleared and the animation still plays.
        switch (tabId) {
            case 2131298524:
                activity.viewPager.setCurrentItem(0, true);
                activity.setTitleText(activity.getString(2131755298));
                break;
            case 2131298522:
                activity.viewPager.setCurrentItem(1, true);
                activity.setTitleText(activity.getString(2131755066));
                break;
            case 2131298523:
                activity.viewPager.setCurrentItem(2, true);
                activity.setTitleText(activity.getString(2131755266));
                break;
            case 2131298525:
                activity.viewPager.setCurrentItem(3, true);
                activity.setTitleText(activity.getString(2131755388));
                break;
        }
        activity.popAllBackStack();
        try {
            activity.playTadaAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitleText(String textTitle) {
        // A non-empty title clears the subtitle through setSubtitle(""), so these methods never
        // show the title and subtitle together.
        if (!TextUtils.isEmpty(textTitle)) {
            setSubtitle("");
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(textTitle);
        } else {
            titleView.setVisibility(View.GONE);
            titleView.setText("");
        }
    }

    /**
     * Implemented by screens that take over the back key while registered through
     * setBackPressListener.
     */
    public interface BackPressListener {
        void handleBack();

    }

}
