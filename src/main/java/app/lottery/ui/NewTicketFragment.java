/*
 * Builds a support ticket form. setupViews fills the message type and priority spinners from lists
 * cached in PreferenceHandler, or fetches them through ServiceHelper callbacks. It also shows the
 * organization address and phone, registers with EventBus and asks for camera and storage
 * permissions. A picked image arrives as a SendImage event, is sent as a multipart upload, and the
 * server's file id is kept in attachedFileId. submitTicket gives s.a a runnable that checks the
 * form, builds a ConversationRoomDTO holding one ConversationDTO, and enqueues it with
 * NewTicketCallback. The ticket field is the shared state: spinner listeners write to it, the
 * submit runnable reads it, and setupViews and resetForm replace it, so setupViews must run before
 * either of the others.
 */
package app.lottery.ui;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import b.t.s;

import app.ui.util.TextHelper;
import com.google.gson.Gson;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.ComboValDTO;
import com.welmelio.nohsadonozda.model.FileDTO;
import com.welmelio.nohsadonozda.model.OrganizationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;
import com.welmelio.nohsadonozda.model.UploadRes;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomDTO;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomStatus;
import com.welmelio.nohsadonozda.model.event.ProgressEvent;
import com.welmelio.nohsadonozda.model.event.SendImage;
import com.welmelio.nohsadonozda.utils.PersianTextView;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class NewTicketFragment extends BaseFragment {
    public CardView cardA;
    public CardView cardB;
    public CardView cardC;

    public Button sendButton;

    public FrameLayout attachContainer;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. It runs the delayed scroll adjuster, the permission messages and
     * the delayed upload start.
     */
    public Handler handler=new Handler();

    public Spinner prioritySpinner;
    public Spinner categorySpinner;
    public EditText subjectInput;
    public Spinner roomTypeSpinner;

    public EditText messageInput;
    public FrameLayout imagePreview;
    public ImageView imagePreviewView;

    public ImageView removeImageButton;

    public PersianTextView addressText;

    public PersianTextView phoneText;

    public ScrollView scrollView;

    public View progressView;

    public LinearLayout optionsLayout;

    public Unregistrar keyboardUnregistrar;

    /**
     * The request being assembled. The spinner listeners set its type, priority and category, and
     * submitTicket adds the name, the conversation and the token.
     */
    public ConversationRoomDTO ticket;
    /**
     * Row id of the uploaded image, taken from the first entry of the server's upload result. Null
     * means no attachment; the remove button and resetForm set it back to null.
     */
    public Integer attachedFileId;


    public void setupViews() {

        // Arguments with a non-empty "type" hide the options layout and the address text. Missing
        // arguments, or an empty type, show the options layout.
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString("type"))) {
                getArguments().getString("type");
                optionsLayout.setVisibility(View.GONE);
                addressText.setVisibility(View.GONE);

            } else {
                optionsLayout.setVisibility(View.VISIBLE);
            }

        } else {
            optionsLayout.setVisibility(View.VISIBLE);
        }
        //default state
        ticket = new ConversationRoomDTO();


        cardC.setVisibility(View.GONE);
        cardA.setVisibility(View.VISIBLE);
        cardB.setVisibility(View.VISIBLE);


        // Each list comes from PreferenceHandler when cached, otherwise from the matching fetch
        // callback. Conversation types are only fetched and never shown in a spinner; submitTicket
        // reads them for the category.
        if (PreferenceHandler.getTypeProblem() == null) {
            ServiceHelper.getInstance().getProblemType().enqueue(new SupportTypeCallback(this));
        } else {
            setupSpinner(PreferenceHandler.getTypeProblem(), "نوع پیام", roomTypeSpinner);
        }

        if (PreferenceHandler.getPriority() == null) {
            ServiceHelper.getInstance().getPriority().enqueue(new PriorityCallback(this));
        } else {
            setupSpinner(PreferenceHandler.getPriority(), "اولویت ", prioritySpinner);
        }

        if (PreferenceHandler.getConversatonType() == null) {
            ServiceHelper.getInstance().getTypeSupport().enqueue(new ConversationTypeCallback(this));
        }

        // The listener given to s.a shows progressView and schedules NewTicketScrollAdjuster 100
        // ms later when called with true, and hides progressView when called with false. The
        // returned Unregistrar is kept so that onDestroyView can release it.
        keyboardUnregistrar = s.a(getActivity(), isSucceed -> {
            try {
                if (isSucceed) {
                    if (progressView != null) {
                        progressView.setVisibility(View.VISIBLE);

                        handler.postDelayed(new NewTicketScrollAdjuster(NewTicketFragment.this), 100);
                    }

                } else {
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        });

        // setup address
        OrganizationDTO org = PreferenceHandler.getOrg();
        // Address and phone are each set only when non-empty; otherwise the view keeps whatever
        // text it had.
        if (org != null) {
            if (!TextUtils.isEmpty(org.getAddress())) {
                addressText.setText(TextHelper.startWith("آدرس: ").append(org.getAddress()).toString());
            }
            if (!TextUtils.isEmpty(org.getTel())) {
                phoneText.setText(TextHelper.startWith("شماره تماس: ").append(org.getTel()).toString());
            }
        }

        removeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePreview.setVisibility(View.GONE);
                // Clearing attachedFileId is what drops the attachment from the next submit;
                // hiding the preview alone would still send the file id.
                attachedFileId = null;
                imagePreviewView.setImageBitmap(null);
            }
        });
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // setupViews calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (!hasPermissions()) {
            requestPermissions();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in setupViews, so SendImage events stop reaching this fragment
        // once its view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // If keyboardUnregistrar is null because setupViews never ran, the call throws, and the
        // exception is only printed.
        try {
            keyboardUnregistrar.unregister();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public void setupAttachment() {

        // s.a is given attachContainer and a runnable that opens the picker tagged "doc".
        s.a(attachContainer, new Runnable() {
            @Override
            public void run() {
                NewTicketFragment.openFilePicker(NewTicketFragment.this, "doc");
            }
        });


        // The cast throws ClassCastException unless this fragment is a
        // MainActivity.BackPressListener. resetMainActivity clears the listener again.
        mainActivity.setBackPressListener((MainActivity.BackPressListener) this);
        mainActivity.setSubtitle("پشتیبانی");
    }

    @Override
    public void resetMainActivity() {
        mainActivity.popBackStack();
        mainActivity.setTitleText("");
        mainActivity.showTitle();
        mainActivity.setBackPressListener(null);
    }

    /**
     * Builds the entries as the header at index 0 followed by the model names at 1..n, after
     * reversing the passed list in place. Example: models [A, B, C] become [C, B, A], giving
     * entries ["header", C, B, A]. Selecting position 2 then reads typeModels.get(1), which is B,
     * so labels and row ids stay matched.
     */
    public void setupSpinner(final List<SupportProblemTypeModel> typeModels, String header, final Spinner spinner) {
        Collections.reverse(typeModels);
        String[] types = new String[typeModels.size() + 1];
        types[0] = header;
        for (int i = 1; i <= typeModels.size(); i++) {
            types[i] = typeModels.get(i - 1).getName();

        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getActivity(), R.layout.spinner_item_no_arrow, types);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header row. Choosing it keeps the earlier choice on the ticket
                // rather than clearing it.
                if (position != 0) {
                    try {
                        ComboValDTO model = new ComboValDTO();
                        // The spinner's identity picks the ticket field to set. A spinner that
                        // matches none of the three changes nothing.
                        if (spinner == categorySpinner) {
                            model.setRowId(typeModels.get(position - 1).getRowId());
                            ticket.setCategory(model);
                        } else if (spinner == prioritySpinner) {
                            model.setRowId(typeModels.get(position - 1).getRowId());
                            ticket.setPriority(model);
                        } else if (spinner == roomTypeSpinner) {
                            model.setRowId(typeModels.get(position - 1).getRowId());
                            ticket.setConversationRoomType(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three are
     * granted. Example: camera denied and both storage permissions granted gives -1 + 0 + 0 = -1,
     * so the method returns false.
     */
    public final boolean hasPermissions() {
        int res = 0;

        res = getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        res += getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        res += getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (res == 0);
    }

    /**
     * Static wrapper used by the permission listeners and openFilePicker.
     */
    public static boolean isPermissionGranted(NewTicketFragment fragment) {
        return fragment.hasPermissions();
    }

    public final void requestPermissions() {
        // Below API 23 nothing is requested here, because those versions grant permissions at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {

                    // The notice goes to s.b only when the report lacks a grant and a fresh check
                    // also fails.
                    if (!report.areAllPermissionsGranted() && !isPermissionGranted(NewTicketFragment.this)) {

                        s.b(getActivity(), " برای اینکه بتوانید عکسی را ضمیمه ی پیام خود کنیدلطفا دسترسی های مورد نیاز را به اپلیکیشن دهید");

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 200);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {


                    // When a rationale is due and permissions are still missing, the notice is
                    // passed to s.b after 200 ms. The token then continues the request so the
                    // system prompt appears again.
                    if (!isPermissionGranted(NewTicketFragment.this)) {

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                s.b(getActivity(), " برای اینکه بتوانید عکسی را ضمیمه ی پیام خود کنید لطفا دسترسی های مورد نیاز را به اپلیکیشن دهید");

                                try {
                                    token.continuePermissionRequest();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }, 200);
                    }
                }
            })
                    .check();
        }
    }

    /**
     * The runnable checks the message type, priority, subject and message text, in that order. The
     * first failure passes its message to s.b and returns without sending anything.
     */
    public void submitTicket() {
        s.a(sendButton, new Runnable() {
            @Override
            public void run() {
                if (ticket.getConversationRoomType() == null) {
                    s.b(getActivity(), "نوع پیام مشخص نشده است");
                    return;
                }

                if (ticket.getPriority() == null) {
                    s.b(getActivity(), "اولویت انتخاب نشده است");
                    return;
                }

                if (TextHelper.isEmpty(subjectInput)) {
                    s.b(getActivity(), "عنوان خالی است");
                    return;
                } else {
                    //name
                    ticket.setName(subjectInput.getText().toString());
                }


                if (TextHelper.isEmpty(messageInput)) {
                    s.b(getActivity(), "متن پیام خالی است");
                    return;

                }


                List<ConversationDTO> list = new ArrayList<>();
                ConversationRoomDTO room = new ConversationRoomDTO();
                // A new room marked NEW_MESSAGE is attached to the conversation; its other fields
                // are left unset here.
                room.setLastStatus(ConversationRoomStatus.NEW_MESSAGE);
                ConversationDTO conversationDTO = new ConversationDTO();
                conversationDTO.setTicket(PreferenceHandler.getToken());
                conversationDTO.setActive(true);
                conversationDTO.setConversationRoom(room);
                // CRLF is replaced before LF so that "a\r\nb" becomes "a<br />b" and not "a\r<br
                // />b".
                conversationDTO.setText(
                        messageInput.getText().toString()
                                .replace("\r\n", "<br />")
                                .replace("\n", "<br />")
                );


                // The attachment is included only after an upload completed with done set.
                if (attachedFileId != null) {
                    FileDTO dto = new FileDTO();
                    dto.setRowId(attachedFileId);
                    conversationDTO.setAttache(dto);
                }


                list.add(conversationDTO);
                ticket.setConversations(list);
                ticket.setActive(true);
                // The category is the first conversation type, whether fetched now or cached.
                if (PreferenceHandler.getConversatonType() != null) {
                    ComboValDTO category = new ComboValDTO();
                    category.setRowId(PreferenceHandler.getConversatonType().get(0).getRowId());
                    ticket.setCategory(category);
                }
                ticket.setTicket(PreferenceHandler.getToken());

                // The result of s.a is stored in progressDialog before the request is enqueued,
                // and the reply is handled by NewTicketCallback.
                progressDialog = s.a(getChildFragmentManager());
                ServiceHelper.getInstance().sendNewTicket(ticket).enqueue(new NewTicketCallback(NewTicketFragment.this));

            }
        });

    }

    /**
     * Setting both spinners to index 0 alone would not clear the ticket, because the listener
     * ignores position 0. Replacing ticket is what drops the chosen priority and type.
     */
    public static void resetForm(NewTicketFragment fragment) {
        fragment.subjectInput.setText("");
        fragment.messageInput.setText("");
        fragment.prioritySpinner.setSelection(0);
        fragment.roomTypeSpinner.setSelection(0);
        fragment.ticket = new ConversationRoomDTO();
        fragment.imagePreview.setVisibility(View.GONE);
        fragment.attachedFileId = null;
    }

    /**
     * With permissions granted, it builds a picker showing up to 24 images in 3 columns, with
     * spacing s.a(2) and peek height s.a(360), tagged and shown under type. Without them, it only
     * requests permissions, and the user must open the picker again afterwards.
     */
    public static void openFilePicker(final NewTicketFragment fragment, String type) {
        if (NewTicketFragment.isPermissionGranted(fragment)) {

            BSImagePicker.Builder builder = new BSImagePicker.Builder("com.welmelio.nohsadonozda.filepicker.provider");
            builder.setMaximumDisplayingImages(24);
            builder.setSpanCount(3);
            builder.setGridSpacing(s.a(2));
            builder.setPeekHeight(s.a(360));
            builder.setTag(type);
            builder.build().show(fragment.getFragmentManager(), type);


        } else {
            fragment.requestPermissions();

        }
    }

    @Subscribe
    public void getEvent(final SendImage event) {

        // An empty image path is ignored. Otherwise the upload starts 400 ms later on handler,
        // using the current activity as context.
        if (!TextUtils.isEmpty(event.image)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadImage(getActivity(), new File(event.image));

                }
            }, 400);
        }


    }

    public void uploadImage(Context activity, File scaledImage) {
        try {

            // The upload file name is the current millisecond count followed by ".jpg". The same
            // name forms the size parameter key "file-<name>-size", whose value is the file length
            // in bytes.
            String id = String.valueOf(System.currentTimeMillis()) + ".jpg";
            progressDialog = s.a(getFragmentManager());


            // The request is retried up to 4 times and carries the session token from
            // PreferenceHandler. The notification config set here is replaced by the one set
            // further down.
            MultipartUploadRequest request = new MultipartUploadRequest(activity, "https://service.example/service/file/save")
                    .addFileToUpload(scaledImage.getAbsolutePath(), "file", id)
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(4)
                    .addParameter("ticket", PreferenceHandler.getToken())
                    .addParameter("description", "tag")
                    .addParameter("useTitle", "tag")
                    .addParameter("useEntity", "tag")
                    .addParameter("path", "tag")
                    .addParameter("active", "true")
                    .addParameter("file-" + id + "-size", String.valueOf(scaledImage.length()));
            UploadNotificationConfig config = new UploadNotificationConfig();
            config.setTitleForAllStatuses("آپلود");

            request.setNotificationConfig(config);
            request.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    try {

                        // Upload progress is passed on as a ProgressEvent, carrying the
                        // percentage, through the default EventBus.
                        EventBus.getDefault().post(new ProgressEvent(uploadInfo.getProgressPercent()));
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {

                    try {
                        dismissProgressDialog();
                        s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                    } catch (Exception ignore) {
                        ignore.printStackTrace();

                    }

                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    // The dialog is dismissed before parsing, so a body that fails to parse as
                    // UploadRes leaves only a printed stack trace and no message.
                    dismissProgressDialog();
                    try {

                        UploadRes res = new Gson().fromJson(serverResponse.getBodyAsString(), UploadRes.class);

                        if (res.getDone()) {
                            // The first result entry is converted with intValue to become the
                            // attachment id. The preview is loaded from the local file, not from
                            // the server.
                            attachedFileId = res.getResult().get(0).intValue();
                            Glide.with(getActivity())
                                    .load(scaledImage)
                                    .into(imagePreviewView);
                            imagePreview.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(res.getErrorDesc())) {
                                s.b(getActivity(),res.getErrorDesc());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    dismissProgressDialog();
                    s.b(getActivity(),"آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                }
            });


            // If building or starting the request throws, the catch dismisses the dialog and
            // passes the failure notice to s.b.
            request.startUpload();

        } catch (Exception ignore) {
            dismissProgressDialog();
            s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
        }

    }
}
