/*
 * Lets the user answer the selected chat. showReplyMode hides the attachment and footer views,
 * takes the last stored conversation as the one to answer, and wires the send button to post an
 * edited copy through ServiceHelper.answerTheTicket. A SendImage event on the default EventBus
 * triggers a multipart upload of that image, and the file id the server returns is kept so that
 * later sends attach it. Camera and storage permissions are checked directly and requested through
 * Dexter before the image picker opens. If they stay denied, the app's settings screen is opened.
 * showReplyMode sets up the EventBus subscription and the keyboard listener that onDestroyView
 * releases.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import b.t.s;

import app.ui.util.TextHelper;
import com.google.gson.Gson;

import com.asksira.bsimagepicker.BSImagePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welmelio.nohsadonozda.model.FileDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.UploadRes;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomStatus;
import com.welmelio.nohsadonozda.model.event.SendImage;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

public class ReplyFragment extends BaseFragment{
    public EditText messageInput;
    public Button sendButton;
    public TextView titleText;
    public CardView docCard;
    public CardView cameraCard;
    public CardView galleryCard;
    /**
     * The conversation being answered. The same object is edited in place on each send, so its row
     * id, text, attachment and room status are overwritten every time.
     */
    public ConversationDTO conversation;
    public LinearLayout footer;
    public CardView attachCard;
    public Unregistrar keyboardUnregistrar;
    public TextView hintText;
    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the delayed scroll
     * adjustment and the delayed opening of the settings screen.
     */
    public Handler handler = new Handler();
    public ScrollView scrollView;
    public FrameLayout container;
    /**
     * Stays null until an upload completes successfully. Nothing in this class clears it, so each
     * later send from this fragment carries the same attachment.
     */
    public Integer uploadedFileId;
    public View overlay;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // keyboardUnregistrar is assigned only in showReplyMode. If it is null, this
        // throws and is only logged.
        try {
            keyboardUnregistrar.unregister();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public ReplyFragment() {
    }

    /**
     * Returns false at the first of the three permissions that is not granted, and true only when
     * all are. Unlike the Dexter paths, it never prompts the user.
     */
    public final boolean hasPermissions() {
        int res = 0;
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        for (String perms : permissions) {
            res = getActivity().checkCallingOrSelfPermission(perms);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    public final void showFilePicker(String type){
        final String authority = "com.welmelio.nohsadonozda.filepicker.provider";
        BSImagePicker.Builder builder = new BSImagePicker.Builder(authority);
        builder.setMaximumDisplayingImages(24);
        builder.setSpanCount(3);
        builder.setGridSpacing(s.a(2));
        builder.setPeekHeight(s.a(360));
        // The same type string is used as the picker's tag and as the fragment-manager tag it is
        // shown under.
        builder.setTag(type);
        builder.build().show(getFragmentManager(), type);
    }


    /**
     * The request goes through openFilePicker with type "doc", so the permission request runs
     * before any picker opens. It is handed to s.a together with container instead of being run
     * directly.
     */
    public void openDocumentPicker(){
        s.a(container, new Runnable() {
            @Override
            public void run() {
                openFilePicker(ReplyFragment.this,"doc");
            }
        });
    }



    public void showReplyMode() {
        // The selected chat must be non-null and non-empty. Otherwise taking its last element
        // below throws.
        List<ConversationDTO> conversations = PreferenceHandler.getSelectedChat();
        attachCard.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        galleryCard.setVisibility(View.GONE);
        cameraCard.setVisibility(View.GONE);
        docCard.setVisibility(View.GONE);
        titleText.setText("ارسال پاسخ");
        hintText.setVisibility(View.GONE);
        // Reply to the most recent message of the selected chat
        conversation = conversations.get(conversations.size() - 1);
        // This clears any attachment inherited from the stored message, so a send carries a file
        // only when uploadedFileId is set.
        conversation.setAttache(null);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored and no request is made.
                if (!TextHelper.isEmpty(messageInput)) {
                    // The row id is cleared so the reply does not carry the id of the stored
                    // message it was copied from.
                    conversation.setRowId(null);

                    // Windows line breaks are replaced first; otherwise the following "\n" pass
                    // would leave a stray "\r" before each tag. With this order, both "a\r\nb" and
                    // "a\nb" become "a<br />b".
                    String text = messageInput.getText().toString().replace("\r\n", "<br />");
                    text = text.replace("\n", "<br />");
                    conversation.setText(text);
                    conversation.getConversationRoom().setLastStatus(ConversationRoomStatus
                            .NEW_MESSAGE);
                    // An uploaded image is attached by id only. The FileDTO carries nothing but
                    // the row id from the earlier upload.
                    if (uploadedFileId != null) {
                        FileDTO fileDTO = new FileDTO();
                        fileDTO.setRowId(uploadedFileId.intValue());
                        conversation.setAttache(fileDTO);
                    }
                    progressDialog = s.a(getFragmentManager());
                    ServiceHelper.getInstance().answerTheTicket(conversation).enqueue(new
                            SendReplyCallback(ReplyFragment.this, conversation));
                }
            }
        });
        // Show the overlay while the keyboard is open
        keyboardUnregistrar = s.a(getActivity(), shown -> {
            try {
                if (shown) {
                    // The null checks let the keyboard listener fire safely when overlay has not
                    // been bound.
                    if (overlay !=null) {
                        overlay.setVisibility(View.VISIBLE);
                        // Once the keyboard is shown, ReplyScrollAdjuster runs 100 ms later
                        // instead of at once.
                        handler.postDelayed(new ReplyScrollAdjuster(ReplyFragment.this), 100);
                    }
                } else {
                    if (overlay !=null) {
                        overlay.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // showReplyMode may run more than once, and EventBus throws on a second registration of
        // the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runtime permissions exist only from API 23. Below that they are granted at install, so
        // the request is made only there, and only when hasPermissions finds one missing.
        if (!hasPermissions()) {
            if (Build.VERSION.SDK_INT >= 23) {
                Dexter.withActivity(getActivity())
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new ReplyPermissionListener(this)).check();
            }
        }
    }

    @Subscribe
    public void getEvent(SendImage sendImage) {
        // TextUtils.isEmpty also covers null, so an event without an image path is dropped.
        if (!TextUtils.isEmpty(sendImage.image)) {
            uploadFile(getActivity(), new File(sendImage.image));
        }
    }



    public void uploadFile(final Context activity, final File file) {
        try {
            // The server-side name comes from the current time in milliseconds, not from the file
            // itself. A time of 1234567 gives "1234567.jpg" even for a file that is not a JPEG.
            long longDate = System.currentTimeMillis();
            String filename = String.valueOf(longDate) + ".jpg";
            progressDialog = s.a(getFragmentManager());
            // The request carries the stored token as "ticket" and the file's byte length in a
            // parameter whose name embeds the generated filename, for example
            // "file-1234567.jpg-size". A failed transfer is retried up to 4 times.
            new MultipartUploadRequest(activity, "https://files.example/service/file/save")
                            .addFileToUpload(file.getAbsolutePath(), "file", filename)
                            .setNotificationConfig(new UploadNotificationConfig())
                            .setMaxRetries(4)
                            .addParameter("ticket", PreferenceHandler.getToken())
                            .addParameter("description", "tag")
                            .addParameter("useTitle", "tag")
                            .addParameter("useEntity", "tag")
                            .addParameter("path", "tag")
                            .addParameter("active", "true")
                            .addParameter("file-" + filename + "-size", String.valueOf(file.length()))
                            .setNotificationConfig(new UploadNotificationConfig().setTitleForAllStatuses("آپلود"))
                            .setDelegate(new UploadStatusDelegate() {
                                @Override
                                public void onProgress(Context context, UploadInfo uploadInfo) {
                                    TextHelper.startWith("").append(uploadInfo.getProgressPercent()).toString();
                                }

                                @Override
                                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                                    dismissProgressDialog();
                                    s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                                }

                                @Override
                                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                                    // The dialog is dismissed before the body is parsed, so a
                                    // parse failure leaves no dialog open and is only logged.
                                    dismissProgressDialog();
                                    try {
                                        Gson parser = new Gson();
                                        UploadRes storeRes = parser.fromJson(serverResponse.getBodyAsString(), UploadRes.class);
                                        if (!storeRes.getDone()) {
                                            // A failed result without an error description is
                                            // dropped without any message.
                                            if (!TextUtils.isEmpty(storeRes.getErrorDesc())) {
                                                s.b(getActivity(), storeRes.getErrorDesc());
                                            }
                                        } else {
                                            // The first result element is expected to be a Long.
                                            // Any other type throws ClassCastException, which is
                                            // caught below and leaves uploadedFileId as it was.
                                            uploadedFileId = ((Long) storeRes.getResult().get(0)).intValue();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onCancelled(Context context, UploadInfo uploadInfo) {

                                    dismissProgressDialog();
                                    s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                                }
                            })
                            .startUpload();
        } catch (Exception ex) {
            // Exceptions from building or starting the request end the same way as onError: the
            // dialog is dismissed and the upload-failed message is shown.
            dismissProgressDialog();
            s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
        }
    }

    public static boolean isPermissionGranted(ReplyFragment replyFragment) {
        return replyFragment.hasPermissions();
    }
    public static void showFilePickerFor(ReplyFragment replyFragment, String type) {
        replyFragment.showFilePicker(type);
    }

    /**
     * openDocumentPicker uses this entry point. It always goes through the permission request
     * instead of showing the picker directly.
     */
    public static void openFilePicker(final ReplyFragment replyFragment, final String type) {
        replyFragment.requestFilePermissions(type);
    }
    public final void requestFilePermissions(final String type) {
        // Below API 23 there is nothing to request, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // When Dexter asks for a rationale, the picker is shown if all three
                    // permissions turn out to be granted already. Otherwise the app settings
                    // screen opens 200 ms later so the user can grant them there.
                    if (!isPermissionGranted(ReplyFragment.this)) {
                        // Send the user to the app settings to grant the permissions
                        handler.postDelayed(() -> {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI naming this app makes the details-settings
                                // action open this app's own settings page.
                                Uri uri = Uri.fromParts("package",
                                        getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        },200);

                    } else {

                        showFilePickerFor(ReplyFragment.this,type);
                    }
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    // If Dexter reports a denial but hasPermissions still finds all three granted,
                    // neither branch runs and nothing is shown.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {

                        showFilePickerFor(ReplyFragment.this, type);
                    } else if (!isPermissionGranted(ReplyFragment.this)) {
                        handler.postDelayed(() -> {

                            try {
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        },200);
                    }
                }
            }).check();
        } else {
            showFilePicker(type);
        }
    }

}
