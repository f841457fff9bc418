/*
 * Lets the user write a message or report and attach one image, which is uploaded on its own
 * before the form is sent. initView reads the FROM and LOTTERY arguments, sets the titles,
 * registers with EventBus and a keyboard listener, and asks for camera and storage permissions.
 * The attach control runs requestPermissionsAndPick, which opens the image picker once the
 * permissions are granted or else sends the user to the app settings. A SendImage event carrying a
 * file path hands it to uploadImage, and a successful upload stores the server's image id in
 * uploadedImageId for submitForm to send. onDestroyView undoes the EventBus and keyboard
 * registrations made in initView.
 */
package app.lottery.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import b.t.s;

import app.ui.util.TextHelper;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.UploadRes;
import com.welmelio.nohsadonozda.model.event.ProgressEvent;
import com.welmelio.nohsadonozda.model.event.SendImage;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ImageUploadFragment extends BaseFragment {

    /**
     * Taken from the FROM argument; it picks the titles in initView and the send branch in
     * submitForm.
     */
    public String sourceType;

    public TextView titleText;
    public TextView descriptionText;
    public LinearLayout containerLayout;
    public ScrollView scrollView;
    public View progressView;
    /**
     * Returned by the keyboard registration in initView and released in onDestroyView.
     */
    public Unregistrar keyboardUnregistrar;
    public EditText subjectInput;
    public EditText messageInput;
    /**
     * Read from the LOTTERY argument; a missing key gives 0, the Bundle.getLong default.
     */
    public Long lotteryNumber = 0L;
    /**
     * Bound to the looper of the thread that creates the fragment, so the delayed upload, scroll
     * and settings tasks all run there.
     */
    public Handler handler = new Handler();
    public ImageView previewImage;
    public FrameLayout previewFrame;
    public ImageView clearButton;
    /**
     * Server id of the attached image: 0 before any upload, null after the clear button, otherwise
     * the id parsed in onCompleted.
     */
    public Integer uploadedImageId = 0;
    public Button submitButton;
    /**
     * Passed to s.a in attachDocumentClick together with the attach task.
     */
    public FrameLayout attachFrame;

    /**
     * Builds a picker that shows up to 24 images in a 3-column grid and uses kind both as the
     * picker tag and as the fragment tag.
     */
    public final void showPicker(String kind) {
        BSImagePicker.Builder builder = new BSImagePicker.Builder("com.example.lotteryapp.filepicker.provider");
        builder.setMaximumDisplayingImages(24);
        builder.setSpanCount(3);
        builder.setGridSpacing(s.a(2));
        builder.setPeekHeight(s.a(360));
        builder.setTag(kind);
        builder.build().show(getFragmentManager(), kind);
    }

    /**
     * True only when camera, read-storage and write-storage are all granted; a single denial
     * returns false.
     */
    public final boolean checkPermissions() {
        int cameraPermission = getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        int readPermission = getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED
                && readPermission == PackageManager.PERMISSION_GRANTED
                && writePermission == PackageManager.PERMISSION_GRANTED) return true;
        else return false;
    }

    /**
     * The task given to s.a requests permissions and then opens the picker with kind "doc".
     */
    public void attachDocumentClick() {
        s.a(attachFrame, new Runnable() {
            @Override
            public void run() {
                requestPermissionsAndPick(ImageUploadFragment.this, "doc");
            }
        });
    }

    /**
     * Checks the subject first, then the message, stopping at the first empty one; for a report it
     * then enqueues the ticket call with the subject, the converted body, the lottery number and
     * the image id.
     */
    public void submitForm() {

        if (TextHelper.isEmpty(subjectInput)) {
            s.b(getActivity(), "عنوان پیام خالی است");
            return;
        } else if (TextHelper.isEmpty(messageInput)) {
            s.b(getActivity(), "متن پیام خالی است");
            return;
        }

        // "\r\n" is replaced before "\n" so a Windows line break becomes one tag: "a\r\nb" gives
        // "a<br />b", while the other order would give "a\r<br />b".
        String messageBody = messageInput.getText().toString()
                .replace("\r\n", "<br />")
                .replace("\n", "<br />");

        switch (sourceType) {
            case "report":
                String messageTitle = subjectInput.getText().toString();
                // intValue keeps the low 32 bits, so a number beyond the int range wraps.
                int relatedLotteryId = lotteryNumber.intValue();
                // A cleared attachment leaves no image id; send 0 as when none was uploaded
                int imageId = uploadedImageId == null ? 0 : uploadedImageId.intValue();
                progressDialog = s.a(getFragmentManager());
                ServiceHelper.getInstance().lotteryTicket(messageTitle, messageBody, relatedLotteryId, imageId).enqueue(new LotteryTicketCallback(this));
                break;
        }
    }

    /**
     * Must run after the view fields are bound, since it calls methods on titleText, clearButton
     * and the other views; the isRegistered check keeps a repeated call from registering twice
     * with EventBus.
     */
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        containerLayout.setVisibility(View.GONE);
        // Without arguments the titles keep their layout text.
        if (getArguments() != null) {
            sourceType = getArguments().getString("FROM");
            lotteryNumber = getArguments().getLong("LOTTERY");

            // A source value other than these two leaves the titles unchanged.
            switch (sourceType) {
                case "lotteryTicket":
                    titleText.setText("پیام خود را ارسال کنید");
                    descriptionText.setText("در کمترین زمان ممکن پاسخگو خواهیم بود");
                    break;

                case "report":
                    titleText.setText("گزارش تخلفات");
                    descriptionText.setText("پس از پیگیری نتیجه برای شما ارسال میشود");
                    break;
            }
        }

        // When the keyboard shows, progressView becomes visible and ScrollAdjustTask is posted 100
        // ms later; when it hides, progressView is hidden, and the null checks cover a view that
        // was never bound.
        keyboardUnregistrar = s.a(getActivity(), isShowing -> {
            try {
                if (isShowing) {
                    if (progressView != null) {
                        progressView.setVisibility(View.VISIBLE);
                        handler.postDelayed(new ScrollAdjustTask(this), 100);
                    }
                } else {
                    if (progressView != null)
                        progressView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Clearing hides the preview and drops the id, so the next submit carries no attachment;
        // nothing is sent to the server here.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewFrame.setVisibility(View.GONE);
                uploadedImageId = null;
                previewImage.setImageBitmap(null);
            }
        });

        // On API level M and later these permissions are granted at run time, so all three are
        // requested up front when any is missing; below M they come with installation.
        if (!checkPermissions() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity()).
                    withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(new ImageUploadPermissionListener(this)).
                    check();
        }
    }

    /**
     * An empty or null path is ignored; otherwise the upload starts 400 ms later on the handler's
     * thread, with getActivity() read only at that point.
     */
    @Subscribe
    public void getEvent(final SendImage event) {
        if (!TextUtils.isEmpty(event.image)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadImage(getActivity(), new File(event.image));
                }
            }, 400);
        }
    }

    /**
     * Sends the file as multipart form data with the user token and fixed metadata; the result
     * arrives through the delegate, and the error, completion and cancellation callbacks and the
     * catch for a failure while building the request each call dismissProgressDialog.
     */
    public void uploadImage(final Context context, final File file) {
        try {
            // The upload name is the current time in milliseconds plus ".jpg", e.g. "1234.jpg",
            // and it also names the size parameter below.
            String uploadId = String.valueOf(System.currentTimeMillis()) + ".jpg";
            progressDialog = s.a(getFragmentManager());
            new MultipartUploadRequest(context, "https://api.lottery-app.example/service/file/save")
                    .addFileToUpload(file.getAbsolutePath(), "file", uploadId)
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(2)
                    .addParameter("ticket", PreferenceHandler.getToken())
                    .addParameter("description", "tag")
                    .addParameter("useTitle", "tag")
                    .addParameter("useEntity", "tag")
                    .addParameter("path", "tag")
                    .addParameter("active", "true")
                    .addParameter("file-" + uploadId + "-size", String.valueOf(file.length()))
                    .setNotificationConfig(new UploadNotificationConfig().setTitleForAllStatuses("آپلود"))
                    .setDelegate(new UploadStatusDelegate() {
                        @Override
                        public void onProgress(Context context, UploadInfo uploadInfo) {
                            String progressStatus = TextHelper.startWith("").append(uploadInfo.getProgressPercent()).toString();
                            try {
                                String text = "" + uploadInfo.getProgressPercent();
                                // Each update is reposted on EventBus as a ProgressEvent carrying
                                // the percentage, e.g. 40 at forty percent.
                                EventBus.getDefault().post(new ProgressEvent(uploadInfo.getProgressPercent()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                            dismissProgressDialog();
                            s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                        }

                        @Override
                        public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                            dismissProgressDialog();
                            try {
                                // Any parse or cast failure shows the upload message and keeps the previous
                                // image id.
                                UploadRes uploadRes = new Gson().fromJson(serverResponse.getBodyAsString(), UploadRes.class);
                                // Only a response marked done changes the attachment; the id and
                                // preview stay as they were otherwise.
                                if (uploadRes.getDone()) {
                                    // The first result element must be a Long; its int value
                                    // becomes the id that submitForm sends.
                                    uploadedImageId = ((Long) uploadRes.getResult().get(0)).intValue();
                                    // The preview shows the local file, not a copy fetched from
                                    // the server.
                                    Glide.with(getActivity()).load(file).into(previewImage);
                                    previewFrame.setVisibility(View.VISIBLE);
                                } else {
                                    // A refusal with an empty description shows no message.
                                    if (!TextUtils.isEmpty(uploadRes.getErrorDesc())) {
                                        s.b(getActivity(), uploadRes.getErrorDesc());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                            }

                        }

                        @Override
                        public void onCancelled(Context context, UploadInfo uploadInfo) {
                            dismissProgressDialog();
                            s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                        }
                    })
                    .startUpload();
        } catch (Exception e) {
            // progressDialog was set before the request was built, so it is dismissed here as
            // well.
            dismissProgressDialog();
            s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The try covers a destroy where initView never ran and keyboardUnregistrar is still null.
        try {
            keyboardUnregistrar.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * On API level M and later it asks for all three permissions and opens the picker of this kind
     * once they are granted; if they are denied and the recheck also fails, it opens this app's
     * settings screen 200 ms later. Below M the picker opens directly.
     */
    public final void requestPermissionsAndPick(final String kind) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity()).
                    withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (report.areAllPermissionsGranted()) {
                        showPicker(ImageUploadFragment.this, kind);
                    } else {
                        if (!isPermissionGranted(ImageUploadFragment.this)) {
                            // The settings screen is reached through
                            // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI for this app,
                            // so the user can grant the permissions there.
                            handler.postDelayed(() -> {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }, 200);
                        }
                    }
                }

                // When a rationale is due, the picker opens if all three permissions already hold;
                // otherwise the same settings screen opens after 200 ms.
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    if (isPermissionGranted(ImageUploadFragment.this)) {
                        showPicker(ImageUploadFragment.this, kind);
                    } else {
                        handler.postDelayed(() -> {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 200);
                    }
                }
            }).check();
        } else {
            showPicker(kind);
        }
    }

    /**
     * These static helpers each forward to the instance method of the same name;
     * attachDocumentClick and the permission listener call through them.
     */
    public static boolean isPermissionGranted(ImageUploadFragment fragment) {
        return fragment.checkPermissions();
    }

    public static void showPicker(ImageUploadFragment fragment, String kind) {
        fragment.showPicker(kind);
    }

    public static void requestPermissionsAndPick(ImageUploadFragment fragment, String kind) {
        fragment.requestPermissionsAndPick(kind);
    }


}
