/*
 * Lets the user send a lottery suggestion made of a title, a message and an optional image. The
 * image path runs pickDocument, pickImage, checkPickerPermission (a Dexter runtime check on API 23
 * and up) and openImagePicker. An image path reaching this fragment as a SendImage event on
 * EventBus is previewed with Glide and uploaded with MultipartUploadRequest. The upload delegate
 * stores the server's file id in uploadedImageId, the remove button resets it to 0, and the send
 * button posts whatever it holds with the title and message. initView registers the EventBus
 * subscription and onDestroyView removes it, so events are handled only between those two calls.
 */
package app.lottery.ui;

import android.Manifest;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.t.s;
import app.ui.util.AppUtils;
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

public class LotterySuggestFragment extends BaseFragment {
    public TextView titleView;
    public TextView descriptionView;

    public EditText titleInput, messageInput;
    public Button sendButton;
    public LinearLayout formLayout;

    public FrameLayout imageContainer, previewContainer;
    public ImageView removeImageButton,  previewImage;


    /**
     * Created with the fragment, so its delayed runnables run on the looper of the thread that
     * built it; used for the 200 ms and 600 ms permission delays.
     */
    public Handler handler = new Handler();
    /**
     * Server id of the uploaded image, where 0 means none; set from the first id in a successful
     * upload response and reset to 0 by the remove button.
     */
    public Integer uploadedImageId = 0;


    /**
     * Static forwarders that reach the instance methods from anonymous listeners and callbacks;
     * each only delegates to its instance method.
     */
    public static void showImagePicker(LotterySuggestFragment fragment, String pickerType) {
        fragment.openImagePicker(pickerType);
    }

    public static void requestPermissions(LotterySuggestFragment fragment) {
        fragment.requestCameraAndStoragePermissions();
    }

    public static boolean hasCameraAndStoragePermissions(LotterySuggestFragment fragment) {
        return fragment.hasCameraAndStoragePermissions();
    }

    /**
     * True only if CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are all granted:
     * camera granted but write denied gives false. Needs the fragment attached, since every check
     * goes through getActivity().
     */
    public final boolean hasCameraAndStoragePermissions() {
        int permissionCheck = getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        int permissionCheck2 = getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheck3 = getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return permissionCheck == PackageManager.PERMISSION_GRANTED
                && permissionCheck2 == PackageManager.PERMISSION_GRANTED
                && permissionCheck3 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Hands imageContainer and a runnable to s.a; the runnable hides the keyboard and starts the
     * permission-checked picker flow with picker type "doc".
     */
    public void pickDocument(){
        s.a(imageContainer, new Runnable() {
            @Override
            public void run() {
                AppUtils.hideKeyboard(getContext(),getView());
                pickImage(LotterySuggestFragment.this,"doc");
            }
        });
    }

    /**
     * Entry to the picker flow: the permission check decides whether the picker opens or the app's
     * settings page is shown.
     */
    public static void pickImage(LotterySuggestFragment fragment,String pickerType) {
        fragment.checkPickerPermission(pickerType);
    }

    /**
     * Dexter asks for the three permissions only on API 23 and up; on older versions nothing
     * happens, since those grant permissions at install. Unlike checkPickerPermission, this never
     * opens the picker.
     */
    public final void requestCameraAndStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                            // Acts only while permissions are still missing: after 200 ms a
                            // message goes to s.b, then the token continues the request so the
                            // system dialog can appear; any exception from the token is printed.
                            if (!hasCameraAndStoragePermissions(LotterySuggestFragment.this)) {
                                handler.postDelayed(() -> {
                                    s.b(getActivity(), " "+
                                            "برای اینکه بتوانید عکسی را ضمیمه ی پیام خود کنید لطفا دسترسی های مورد نیاز را به اپلیکیشن دهید");
                                    try {
                                        token.continuePermissionRequest();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }, 200);
                            }
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // A message goes to s.b only when both the report and a fresh direct
                            // check say a permission is missing.
                            if (!report.areAllPermissionsGranted() && !hasCameraAndStoragePermissions(LotterySuggestFragment.this)) {
                                s.b(getActivity(), " "+"برای اینکه بتوانید عکسی را ضمیمه ی پیام خود کنید"+"لطفا دسترسی های مورد نیاز را به اپلیکیشن دهید");
                                handler.postDelayed(() -> {
                                }, 200);
                            }
                        }
                    })
                    .check();
        }
    }

    /**
     * Needs the view fields already assigned, as it uses them at once. The isRegistered guard
     * matters because EventBus throws when the same subscriber registers twice, for example on a
     * second call of this method.
     */
    public void initView() {
        formLayout.setVisibility(View.GONE);
        titleView.setText("پیشنهاد های من");
        descriptionView.setText("با ما در تماس باشید");
        mainActivity.setSubtitle("پیشنهاد قرعه کشی");

        mainActivity.setBackPressListener(this);

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                s.a(v, new Runnable() {
                    @Override
                    public void run() {
                        // The title is checked before the message, so with both empty only the
                        // title's message reaches s.b and sending stops.
                        if (TextHelper.isEmpty(titleInput)) {
                            s.b(getActivity(),  "عنوان خالی است");
                            return;
                        } else if (TextHelper.isEmpty(messageInput)) {
                            s.b(getActivity(), "متن پیام خالی است");
                            return;
                        }
                        // "\r\n" is replaced before "\n" so each Windows line end becomes one tag:
                        // "a\r\nb\nc" becomes "a<br />b<br />c". In the other order a "\r" would
                        // stay in front of the tag.
                        final String desc = messageInput.getText().toString().replace("\r\n", "<br />").replace("\n", "<br />");
                        // The title is sent without line-break conversion.
                        final String title = titleInput.getText().toString();

                        progressDialog = s.a(getFragmentManager());
                        // uploadedImageId is sent as it stands: 0 if nothing was uploaded or the
                        // image was removed.
                        ServiceHelper.getInstance().lotterySuggest(title, desc, uploadedImageId).enqueue(new SubmitCallback(LotterySuggestFragment.this));
                    }
                });
            }
        });

        // Clears only local state, hiding and emptying the preview and resetting the id so a later
        // send carries 0; no request goes to the server.
        removeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewContainer.setVisibility(View.GONE);
                uploadedImageId = 0;
                previewImage.setImageBitmap(null);
            }
        });
    }

    /**
     * A null or empty path is ignored. Otherwise the upload starts first and Glide then loads the
     * same path into previewImage; the id becomes usable only once the delegate's onCompleted sets
     * it.
     */
    @Subscribe
    public void getEvent(SendImage event) {
        if (!TextUtils.isEmpty(event.image)) {
            File file = new File(event.image);
            uploadImage(getActivity(), file);
            Glide.with(getActivity())
                    .load(event.image)
                    .into(previewImage);
            previewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When any of the three permissions is missing at creation, showPermissionDialog runs 600 ms
     * later through handler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!hasCameraAndStoragePermissions()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPermissionDialog(LotterySuggestFragment.this);
                }
            }, 600);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in initView; the guard makes this a no-op when initView
        // never registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Passes s.a the fragment manager, a title, a message, null, a SuggestMediaPermissionCallback
     * for this fragment and a button label; being static, it takes the fragment as an argument, as
     * onCreate's runnable does.
     */
    public static void showPermissionDialog(LotterySuggestFragment fragment) {
        s.a(fragment.getFragmentManager(),  "دسترسی دوربین و گالری", "برای اینکه بتوانید برای قرعه کشی" +
                                " خود عکس یا فیلم انتخاب کنید نیاز است که دسترسی های لازم را به اپلیکیشن ۹۱۹ دهید.", null, new SuggestMediaPermissionCallback(fragment), "تائید");
    }


    public void uploadImage(final Context context, File file) {
        try {
            // The server-side name is the current time in milliseconds plus ".jpg", whatever the
            // file's real type, e.g. 12345.jpg. The size parameter's key embeds it, giving
            // "file-12345.jpg-size" with the byte count from file.length().
            String fileName = System.currentTimeMillis() + ".jpg";
            final String baseUrl = "https://upload.example/service/file/save";

            // The result of s.a is kept in progressDialog before the upload starts; onError,
            // onCompleted, onCancelled and the outer catch each call dismissProgressDialog.
            progressDialog = s.a(getFragmentManager());
            // The file goes in part "file" and the stored token as "ticket", with fixed values for
            // the other fields and up to 4 retries; the second setNotificationConfig call, the one
            // carrying a title, is the one in effect.
            new MultipartUploadRequest(context, baseUrl)
                    .addFileToUpload(file.getAbsolutePath(), "file", fileName)
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(4).addParameter("ticket", PreferenceHandler.getToken())
                    .addParameter("description", "tag").addParameter("useTitle", "tag")
                    .addParameter("useEntity", "tag").addParameter("path", "tag")
                    .addParameter("active", "true").addParameter("file-" + fileName + "-size", String.valueOf(file.length()))
                    .setNotificationConfig(new UploadNotificationConfig()
                            .setTitleForAllStatuses("آپلود"))
                    .setDelegate(new UploadStatusDelegate() {
                        @Override
                        public void onProgress(Context context, UploadInfo uploadInfo) {
                            StringBuilder stringBuilder = TextHelper.startWith("");
                            stringBuilder.append(uploadInfo.getProgressPercent());
                            try {
                                String progressString = "" + uploadInfo.getProgressPercent();
                                // Each update posts a ProgressEvent with the percent (e.g. 40 at
                                // 40%) on the default EventBus for any subscriber; exceptions from
                                // posting are printed and ignored.
                                EventBus.getDefault().post(new ProgressEvent(uploadInfo.getProgressPercent()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                            // Error and cancellation both close the dialog and pass the same
                            // failure message to s.b, leaving uploadedImageId unchanged.
                            dismissProgressDialog();
                            s.b(getActivity(),  "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                        }

                        @Override
                        public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                            dismissProgressDialog();
                            try {
                                Gson gson = new Gson();
                                // When getDone is true, the first element of the result list
                                // becomes uploadedImageId as an int, so a result of [57] gives 57.
                                // An empty list or a null parse result throws into the catch,
                                // which prints it and keeps the previous id.
                                UploadRes response = gson.fromJson(serverResponse.getBodyAsString(), UploadRes.class);
                                if (response.getDone()) {
                                    uploadedImageId = response.getResult().get(0).intValue();
                                } else {
                                    if (!TextUtils.isEmpty(response.getErrorDesc()))
                                        s.b(getActivity(), response.getErrorDesc());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancelled(Context context, UploadInfo uploadInfo) {
                            dismissProgressDialog();
                            s.b(getActivity(),  "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                        }
                    })
                    .startUpload();

        } catch (Exception exc) {
            // Reached when building or starting the request throws synchronously; it closes the
            // dialog and passes the failure message to s.b.
            dismissProgressDialog();
            s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
        }
    }


    public final void openImagePicker(String pickerType) {
        BSImagePicker.Builder imagePicker = new BSImagePicker.Builder("com.welmelio.nohsadonozda.filepicker.provider");
        // Shows a grid of at most 24 images in 3 columns; spacing and peek height are the values
        // s.a returns for 2 and 360. The picker type is set both as the picker's tag and as the
        // fragment tag it is shown under.
        imagePicker.setMaximumDisplayingImages(24);
        imagePicker.setSpanCount(3);
        imagePicker.setGridSpacing(s.a(2));
        imagePicker.setPeekHeight(s.a(360));
        imagePicker.setTag(pickerType);
        imagePicker.build().show(getFragmentManager(), pickerType);
    }

    @Override
    public void onBackPressed() {
        // Pops this fragment off the back stack, restores the activity's title and clears the
        // back-press listener so it no longer points at this fragment.
        mainActivity.popBackStack();
        mainActivity.setTitleText("حساب کاربری");
        mainActivity.showTitle();
        mainActivity.setBackPressListener(null);
    }

    /**
     * Below API 23 the picker opens at once with no check. On 23 and up it opens only if Dexter
     * reports all three permissions granted, or if the rationale callback finds them already held;
     * otherwise the app's settings page opens after 200 ms.
     */
    public final void checkPickerPermission(String pickerType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                            if (!hasCameraAndStoragePermissions(LotterySuggestFragment.this)) {
                                // The request goes on to the system's answer, as elsewhere.
                                token.continuePermissionRequest();
                                // While permissions are still missing, the request still continues
                                // to the system dialog, and 200 ms later the settings page is
                                // opened as well.
                                handler.postDelayed(() -> {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The package URI points
                                        // ACTION_APPLICATION_DETAILS_SETTINGS at this app's own
                                        // details page; if the fragment is detached, the exception
                                        // thrown here is printed rather than crashing.
                                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }, 200);
                            } else {
                                showImagePicker(LotterySuggestFragment.this,pickerType);
                            }
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // If the report says something was denied but the direct check finds
                            // all three held, neither branch acts and nothing opens.
                            if (!report.areAllPermissionsGranted()) {
                                if(!hasCameraAndStoragePermissions(LotterySuggestFragment.this)) {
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
                            } else {
                                showImagePicker(LotterySuggestFragment.this, pickerType);

                            }
                        }
                    })
                    .check();
        } else {
            openImagePicker(pickerType);
        }
    }
}
