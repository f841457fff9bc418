/*
 * Shows a single lottery. populate takes the selected LotteryDTO from PreferenceHandler, fills or
 * hides each view by which fields are present, starts a countdown to the end date, and sends rowId
 * to viewSubjectSave and getSimilar. The lottery and rowId it sets are shared state that the
 * favourite, like and map methods read, so it must run before them. The favourite and like calls
 * use inline Retrofit callbacks that change the DTO's flags on success and leave onFailure empty.
 * The map opens MapsActivity_ once location permission is held, or else the app's settings page.
 */
package app.lottery.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import b.t.s;

import app.ui.adapter.ImagePagerAdapter;
import app.ui.util.AppUtils;
import app.ui.util.ImageLoader;
import app.ui.util.date.JalaliDateConverter;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.MapsActivity_;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.FileDTO;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.utils.AutoScrollViewPager;
import com.welmelio.nohsadonozda.utils.DigitalTimer;
import com.welmelio.nohsadonozda.utils.PersianTextView;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LotteryDetailFragment extends BaseFragment {
    public PersianTextView addressText;
    public LinearLayout addressLayout;
    public Button commentsButton;
    public TextView extraText;
    public AutoScrollViewPager imagePager;
    public LinearLayout instagramLayout;
    public TextView telegramText;
    public LinearLayout linksLayout;
    public CardView mapCard;
    public ImageView reportIcon;
    public PersianTextView nameText;
    public PersianTextView rewardsTextView;
    public TextView websiteText;
    public DigitalTimer countdownTimer;
    public PersianTextView untilDateText;
    public ImageView favouriteIcon;
    public TextView idText;
    public LinearLayout websiteLayout;
    public LinearLayout telegramLayout;
    public PersianTextView resultDateText;
    public PersianTextView descriptionText;
    public PersianTextView participateHelpText;
    public EditText commentInput;
    public Button sendCommentButton;
    public RecyclerView similarList;
    public Space spacer;
    public Button videoButton;
    public int selectedPosition;
    public LinearLayout reportLayout;
    public LinearLayout dateLayout;
    public ScrollView scrollView;
    public PersianTextView likeCountText;
    public ImageView guaranteedIcon;
    public ImageView voteIcon;
    public PersianTextView organizerText;
    public RoundedImageView userImage;
    public PersianTextView provinceText;
    public PersianTextView phoneText;
    public LinearLayout phoneLayout;
    public CardView participateCard;
    public CardView descriptionCard;
    /**
     * Set from PreferenceHandler in populate. The favourite, like and map methods read it, and the
     * network callbacks change its favourite and vote flags, so populate must run before any of
     * them.
     */
    public LotteryDTO lottery;
    /**
     * Zero until populate copies the lottery's row id. The favourite, like, view and similar
     * requests send it as a decimal string, so 42 becomes "42".
     */
    public long rowId = 0L;
    /**
     * Returned by the keyboard registration in populate and released in onDestroyView. It is null
     * if populate never ran.
     */
    public Unregistrar keyboardUnregistrar;
    /**
     * Created with the fragment and used only for delayed posts: the 100 ms scroll and the 200 ms
     * settings screen.
     */
    public Handler handler = new Handler();
    /**
     * The last file path containing ".mp4" seen in populate. The video button is shown only when
     * it is non-empty.
     */
    public String videoPath;

    /**
     * These static wrappers just delegate. The permission listener inside
     * openMapOrRequestPermission calls isLocationPermitted this way.
     */
    public static void openMap(LotteryDetailFragment fragment) {
        fragment.openMapOrRequestPermission();
    }

    public static boolean isLocationPermitted(LotteryDetailFragment fragment) {
        return fragment.hasLocationPermission();
    }

    /**
     * A 200 status alone sets the flag, without reading the body. The icon is not updated here,
     * since in this class only populate sets favouriteIcon.
     */
    public final void addFavorite() {
        ServiceHelper.getInstance().addToFavorite(String.valueOf(rowId)).enqueue(new Callback<BaseResponse<Integer>>() {
            @Override
            public void onResponse(Call<BaseResponse<Integer>> call, Response<BaseResponse<Integer>> response) {
                if (response.code() == 200) {
                    lottery.setFavourite(true);
                }
            }

            // A network failure leaves the flag unchanged.
            @Override
            public void onFailure(Call<BaseResponse<Integer>> call, Throwable t) {

            }
        });
    }

    public final void deleteFavorite() {
        ServiceHelper.getInstance().deleteFavorite(String.valueOf(rowId)).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                // Requires both a 200 status and a done body, unlike addFavorite, which checks
                // only the status.
                if (response.code() == 200 && response.body().getDone()) {
                    lottery.setFavourite(false);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Clears the vote flag; sendLike is what sets it.
     */
    public final void deleteLike() {
        ServiceHelper.getInstance().deleteLike(String.valueOf(rowId)).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                // The try catches errors from reading the body, such as a 200 reply with no body,
                // and only prints them.
                try {
                    if (response.code() == 200 && response.body().getDone()) {
                        lottery.setVote(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Needs the view fields bound and a lottery already stored as the selected reward. It reads
     * that lottery once, so a later change to the stored selection is not seen until populate runs
     * again.
     */
    @SuppressLint("SetTextI18n")
    public void populate() {
        AppUtils.tintBackground(getResources(), commentsButton, 2131099717, 2131230817);
        // getRowId is called on the next line, so a missing selection fails right away.
        lottery = PreferenceHandler.getSelectedReward();

        rowId = lottery.getRowId();

        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        // The report form learns which lottery is meant from this bundle: FROM is
                        // "report" and LOTTERY carries rowId.
                        Bundle bundle = new Bundle();
                        bundle.putString("FROM", "report");
                        bundle.putLong("LOTTERY", rowId);
                        mainActivity.showFragment(true,
                                new AddFormFragment(),
                                bundle,
                                true,
                                1,
                                getString(2131755219));
                    }
                });
            }
        });

        if (!TextUtils.isEmpty(lottery.getName())) {
            nameText.setText(lottery.getName());
        }
        if (!TextUtils.isEmpty(lottery.getDescription())) {
            descriptionText.setText(lottery.getDescription());
        } else {
            descriptionCard.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(lottery.getRewards())) {
            rewardsTextView.setText("جوایز: " + lottery.getRewards());
        } else {
            rewardsTextView.setText("جوایز: نامشخص");
        }
        if (lottery.getLikeCount() != null) {
            likeCountText.setText(String.valueOf(lottery.getLikeCount()));
        }
        if (!TextUtils.isEmpty(lottery.getOrganizationName())) {
            organizerText.setText("برگزار کننده:" + lottery.getOrganizationName());
        }
        if (!TextUtils.isEmpty(lottery.getAddress())) {
            addressText.setText(lottery.getAddress());
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        // Joins province and city with a bar, so Tehran and Karaj give "Tehran|Karaj". A city
        // without a province shows nothing.
        if (!TextUtils.isEmpty(lottery.getProvinceName())) {
            String add = lottery.getProvinceName();
            if (!TextUtils.isEmpty(lottery.getCityName())) {
                add = add + "|" + lottery.getCityName();
            }
            provinceText.setText(add);
        }
        // A null like count is shown as "0".
        if (lottery.getLikeCount() != null) {
            likeCountText.setText(String.valueOf(lottery.getLikeCount()));
        } else {
            likeCountText.setText("0");
        }
        if (!TextUtils.isEmpty(lottery.getPhone())) {
            phoneText.setText(lottery.getPhone());
        } else {
            phoneLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(lottery.getResultAnnouncementDate())) {
            resultDateText.setText("تاریخ اعلام نتایج: " + lottery.getResultAnnouncementDate());
        } else {
            dateLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(lottery.getParticipateHelp())) {
            participateHelpText.setText(lottery.getParticipateHelp());
        } else {
            participateCard.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(lottery.getUserImagePath())) {
            ImageLoader.loadImage(getActivity(), userImage, lottery.getUserImagePath());
        }

        // The handle is shown in extraText, and instagramLayout is what gets hidden when the link
        // is empty.
        if (!TextUtils.isEmpty(lottery.getInstagram())) {
            TextView instagramText = extraText;
            // Only the display drops the fixed prefix, so a handle abc stored with it shows as
            // "abc". The click still opens the full stored value, and a value without that exact
            // prefix is shown whole.
            instagramText.setText(lottery.getInstagram().replace("https://instagram.com/", ""));
            instagramText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openUrl(getActivity(), lottery.getInstagram());
                }
            });
        } else {
            instagramLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(lottery.getTelegram())) {
            // Same prefix stripping as Instagram, using the Telegram prefix.
            telegramText.setText(lottery.getTelegram().replace("https://t.me/", ""));
            telegramText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openUrl(getActivity(), lottery.getTelegram());
                }
            });
        } else {
            telegramLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(lottery.getWebSite())) {
            websiteText.setText(lottery.getWebSite());
            websiteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openUrl(getActivity(), lottery.getWebSite());
                }
            });
        } else {
            websiteLayout.setVisibility(View.GONE);
        }

        idText.setText(String.valueOf(lottery.getRowId()));

        // Only latitude decides whether the map card shows.
        if (lottery.getLatitude() == null) {
            mapCard.setVisibility(View.GONE);
        }

        // Flag and count reads are wrapped, so an exception from them is printed and populate goes
        // on to the links and the timer.
        try {
            if (!lottery.isFavourite()) {
                favouriteIcon.setImageResource(2131230897);
            } else {
                favouriteIcon.setImageResource(2131230899);
            }
            if (lottery.isVote()) {
                voteIcon.setImageResource(2131623947);
            } else {
                voteIcon.setImageResource(2131623948);
            }
            if (lottery.isGuaranteed()) {
                guaranteedIcon.setVisibility(View.VISIBLE);
                guaranteedIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        s.a(view, new Runnable() {
                            @Override
                            public void run() {
                                s.b(getActivity(), "قرعه کشی توسط اپلیکیشن ۹۱۹ ضمانت شده است");
                            }
                        });
                    }
                });
            } else {
                guaranteedIcon.setVisibility(View.GONE);
            }
            // Three or more comments show the comments button. With two or fewer, the button keeps
            // its layout visibility.
            if (lottery.getCommentCount() > 2) {
                commentsButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must follow the three link branches above, since it reads the visibility they set. The
        // whole links block hides only when all three are gone.
        if (websiteLayout.getVisibility() == View.GONE && instagramLayout.getVisibility() == View.GONE && telegramLayout.getVisibility() == View.GONE) {
            linksLayout.setVisibility(View.GONE);
        }

        countdownTimer.setDayVisibility(View.VISIBLE);
        countdownTimer.setTextSize(getResources().getDimensionPixelSize(2131165194));

        // toDate is split and parsed before the try below. A null date, or one without three
        // numeric slash-separated parts, throws out of populate.
        String date = lottery.getToDate();
        untilDateText.setText("تا تاریخ: " + date + " ساعت: " + lottery.getToTime());
        // convert the Jalali end date to Gregorian and count down to it
        String[] parts = date.split("/");
        // The parts are taken as year, month and day in that order. A null result skips the timer
        // entirely.
        int[] gregorian = JalaliDateConverter.toGregorian(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), Integer.valueOf(parts[2]));
        if (gregorian != null) {
            try {
                // Month and day are not zero-padded, and toTime must be in HH:mm:ss for the parse
                // to succeed. A parse failure is caught and leaves the timer unstarted.
                String gDate = gregorian[0] + "-" + gregorian[1] + "-" + gregorian[2] + " " + lottery.getToTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date otherDate = simpleDateFormat.parse(gDate);
                // The milliseconds left until the end, negative once the end has passed.
                long res = otherDate.getTime() - System.currentTimeMillis();
                // One day is 24*60*60*1000 = 86,400,000 ms. With 30 hours left, res is 108,000,000
                // ms and takes the second background. Anything under a day, including an end that
                // has already passed, takes the first.
                if (res < 24 * 60 * 60 * 1000) {
                    countdownTimer.applyBackground(2131099945);
                } else {
                    countdownTimer.applyBackground(2131099818);
                }
                // The remaining time, not the end instant, is the timer's base.
                countdownTimer.setBaseTime(res);
                countdownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // show the spacer while the keyboard is open so the content can scroll above it
        keyboardUnregistrar = s.a(getActivity(), isKeyboardOpen -> {
            try {
                if (isKeyboardOpen) {
                    if (spacer != null) {
                        spacer.setVisibility(View.VISIBLE);
                        // Inside this lambda, this is the fragment itself, which is what
                        // ScrollOffsetRunnable receives. It is queued to run 100 ms after the
                        // spacer is shown, and errors in this callback are printed rather than
                        // thrown.
                        handler.postDelayed(new ScrollOffsetRunnable(this), 100);
                    }
                } else {
                    if (spacer != null) {
                        spacer.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        // The result goes to NoOpIntegerCallback, and nothing here waits for it.
        ServiceHelper.getInstance().viewSubjectSave(String.valueOf(rowId)).enqueue(new NoOpIntegerCallback(this));

        // With no file list, the pager gets no adapter and the video button stays as laid out.
        if (lottery.getFilesPath() != null) {
            List<FileDTO> files = new ArrayList<>();
            for (String f : lottery.getFilesPath()) {
                // A path containing ".mp4" anywhere becomes videoPath, and the rest become pager
                // images. For example, a.jpg, b.mp4 and c.png give two images and one video.
                if (!f.contains(".mp4")) {
                    FileDTO dto = new FileDTO();
                    dto.setPath(f);
                    files.add(dto);
                } else {
                    videoPath = f;
                }
            }
            if (!TextUtils.isEmpty(videoPath)) {
                videoButton.setVisibility(View.VISIBLE);
                videoButton.setOnClickListener(new VideoClickListener(this));
            }
            ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), files);
            imagePager.setAdapter(adapter);
            // Pages advance on the 2500 interval and stop once the user touches the pager.
            imagePager.setInterval(2500);
            imagePager.setStopScrollWhenTouch(true);
            imagePager.startAutoScroll();
        }
        // Enqueued last. LotteryListCallback receives the similar lotteries for rowId.
        ServiceHelper.getInstance().getSimilar(String.valueOf(rowId)).enqueue(new LotteryListCallback(this));
    }

    /**
     * On API 23 and up, where location permission is granted at run time, both location
     * permissions are checked first.
     */
    public final void openMapOrRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MultiplePermissionsListener dialogMultiplePermissionsListener = new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    // If Dexter reports a denial but hasLocationPermission still sees both
                    // granted, neither branch acts and nothing opens.
                    if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                        // With a permission missing, the app's details settings page opens 200 ms
                        // later. A null activity at that point is caught.
                        if (!isLocationPermitted(LotteryDetailFragment.this))
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Intent i = new Intent();
                                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 200);
                    } else {
                        MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder((Context) getActivity());
                        builder.get().putExtra("isfrom", "LOTTERY_DETAIL");
                        // Coordinates travel as strings made by String.valueOf under "lng" and
                        // "lat", with "isfrom" naming this screen. Request code 200 marks the
                        // result.
                        builder.get().putExtra("lng", String.valueOf(lottery.getLongitude()));
                        builder.get().putExtra("lat", String.valueOf(lottery.getLatitude()));
                        startActivityForResult(builder.get(), 200);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Makes the same choice as above: without both permissions it goes to settings
                    // after 200 ms, and otherwise it opens the map.
                    if (!isLocationPermitted(LotteryDetailFragment.this))
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                    startActivity(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 200);
                    else {
                        MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder((Context) getActivity());
                        builder.get().putExtra("isfrom", "LOTTERY_DETAIL");
                        builder.get().putExtra("lng", String.valueOf(lottery.getLongitude()));
                        builder.get().putExtra("lat", String.valueOf(lottery.getLatitude()));
                        startActivityForResult(builder.get(), 200);
                    }
                }
            };
            // Asks for fine and coarse location together. The listener above receives one report
            // covering both.
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .withListener(dialogMultiplePermissionsListener).check();
        } else {
            // Below API 23 permissions are granted at install, so the map opens directly with the
            // same extras.
            MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder((Context) getActivity());
            builder.get().putExtra("isfrom", "LOTTERY_DETAIL");
            builder.get().putExtra("lng", String.valueOf(lottery.getLongitude()));
            builder.get().putExtra("lat", String.valueOf(lottery.getLatitude()));
            startActivityForResult(builder.get(), 200);
        }
    }

    public final boolean hasLocationPermission() {
        int p1 = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int p2 = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        // True only when both fine and coarse are granted. Either one missing counts as not
        // permitted.
        return (p1 == PackageManager.PERMISSION_GRANTED && p2 == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If populate never ran, the unregistrar is null, and the resulting exception is caught
        // and printed.
        try {
            keyboardUnregistrar.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loading dialog, kept in progressDialog, then requests the lottery's details.
     * LotteryDetailReloadCallback handles the reply.
     */
    public static void loadLotteryDetail(LotteryDetailFragment fragment, long lotteryId) {
        fragment.progressDialog = s.a(fragment.getFragmentManager());
        ServiceHelper.getInstance().getDetailLottery(lotteryId).enqueue(new LotteryDetailReloadCallback(fragment));
    }

    /**
     * likeType is sent to the server as given. On a 200 reply, a done body sets the vote flag, and
     * an expired-user error hands off to logOut.
     */
    public final void sendLike(int likeType) {
        ServiceHelper.getInstance().likePost(likeType, String.valueOf(rowId)).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            lottery.setVote(true);
                        } else if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                            mainActivity.logOut();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

            }
        });
    }
}
