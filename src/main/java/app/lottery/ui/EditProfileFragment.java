/*
 * Profile editing screen that fills a form from the stored profile, collects edits into a draft
 * and sends the draft to the profile service. initViews sets up spinners, date pickers, image
 * buttons and a keyboard listener. It then checks registration status, which in turn loads the
 * profile and calls populateForm. Picked images arrive as SendImage events on the EventBus, are
 * shrunk and re-saved, then uploaded; a successful profile upload stores the returned file id in
 * the draft. submitProfile validates, copies non-empty fields into the draft, falls back to saved
 * location and image, and enqueues the update.
 */
package app.lottery.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import b.t.s;

import app.ui.util.TextHelper;
import app.ui.util.AppUtils;
import app.ui.util.ImageLoader;
import app.ui.util.date.DatePickerDialog;
import app.ui.dialog.ResultCallback;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.MapsActivity_;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.CityDTO;
import com.welmelio.nohsadonozda.model.FileDTO;
import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.ProvinceDTO;
import com.welmelio.nohsadonozda.model.UploadRes;
import com.welmelio.nohsadonozda.model.event.ProgressEvent;
import com.welmelio.nohsadonozda.model.event.SendImage;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;
import com.welmelio.nohsadonozda.utils.AutoScaleTextView;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;
import retrofit2.Call;
import retrofit2.Callback;

public class EditProfileFragment extends BaseFragment {

    /**
     * Request code sent with the map intent. onActivityResult tests only the result code, not this
     * value.
     */
    private static final int REQUEST_LOCATION_PICK = 200;

    /**
     * Replaced by the stored list in populateForm. A spinner position p maps to provinces.get(p -
     * 1), because position 0 is the hint.
     */
    public List<ProvinceDTO> provinces = new ArrayList<>();
    /**
     * Read by populateCities and the city spinner listener, using the same one-item hint offset as
     * provinces.
     */
    public List<CityDTO> cities = new ArrayList<>();
    /**
     * The object submitProfile sends. initViews creates a new one each time, so draft edits from
     * an earlier view do not carry over.
     */
    public PersonOrganizationRelationDTO profileDraft;
    /**
     * The profile stored in preferences, loaded by populateForm. submitProfile and the location
     * picker read it to fill gaps in the draft and to pass the current position to the map.
     */
    public PersonOrganizationRelationDTO savedProfile;

    /**
     * Set after a map result. While true, initViews skips the status request and the profile
     * reload.
     */
    public boolean locationPicked;
    public EditText nationalId;
    public EditText firstName;
    public EditText lastName;
    public EditText job;
    public EditText email;
    public EditText companyName;
    public EditText address;
    public EditText phonePrefix;
    public EditText phoneNumber;
    public Spinner provinceSpinner;
    public Spinner citySpinner;
    public Spinner sexSpinner;
    public Spinner educationSpinner;
    public TextView birthDate;
    public TextView anniversary;
    public TextView documentButton;
    public TextView nationalImageButton;
    public ImageView clearImageButton;
    public RoundedImageView profileImage;
    public Button submitButton;
    public LinearLayout photoLayout;
    public FrameLayout imageContainer;
    public LinearLayout termsLayout;
    public RadioButton termsCheckBox;
    /**
     * Runs the delayed work: the 400 ms upload, the 200 ms permission and map steps, the 600 ms
     * dialog and the 100 ms scroll.
     */
    public Handler handler = new Handler();
    public AutoScaleTextView locationText;
    public ScrollView scrollView;
    public View progressView;
    /**
     * Raw strings from the map result. They are converted to doubles for the draft in
     * onActivityResult.
     */
    public String latitude;
    public String longitude;
    /**
     * Stops the keyboard listener; onDestroyView calls unregister() on it.
     */
    public Unregistrar keyboardUnregistrar;
    /**
     * The file that will be uploaded: either the re-saved copy or, when that fails or comes out
     * empty, the originally picked file.
     */
    public File imageFile;

    @Subscribe
    public void getEvent(SendImage event) {

        // Only events tagged "profile" with a non-empty image path are handled. The document and
        // national-card tags are ignored here.
        if (!TextUtils.isEmpty(event.tag) && event.tag.equals("profile") && !TextUtils.isEmpty(event.image)) {
            try {
                // forget the file of an earlier pick so a failed conversion falls back to this pick
                imageFile = null;
                String cachePath = getActivity().getCacheDir().getPath() + File.separator + "images";
                // The copy goes to the public pictures directory under the picked file's own name,
                // so picking a file with the same name again overwrites the earlier copy.
                String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                File f = new File(event.image);
                String file_name = f.getName();
                String finalPath = folderPath + File.separator + file_name;
                File file = new File(finalPath);
                File parent = file.getParentFile();
                // Creates the pictures directory when it does not exist yet, so opening the output
                // stream does not fail for a missing folder.
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(finalPath);
                    // s.a receives the picked file and the numbers 640 and 480 and returns a
                    // Bitmap, which is written as PNG. PNG is lossless, so the quality value 75
                    // has no effect.
                    Bitmap bmp = s.a(f, 640, 480);
                    bmp.compress(Bitmap.CompressFormat.PNG, 75, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
                this.imageFile = new File(finalPath);
            } catch (Exception e2) {
                Crashlytics.logException(e2);
                e2.printStackTrace();
            }
            // Fallback case: if the copy was never made (null) or has zero bytes, the original
            // picked path is uploaded instead.
            if (this.imageFile == null || this.imageFile.length() == 0) {
                imageFile = new File(event.image);
            }

            // The upload starts 400 ms later. It reads the imageFile field at run time, not at
            // posting time.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadImage(getActivity(), imageFile, event.tag);
                }
            }, 400);

        }
    }

    /**
     * Must run after the views are bound, since it uses the clickable fields without null checks.
     * EventBus registration happens at most once, and onDestroyView undoes it.
     */
    public void initViews() {
        profileDraft = new PersonOrganizationRelationDTO();
        // The city spinner starts with only its hint. populateCities later fills it with real
        // entries.
        setupSpinner(new String[0], getString(R.string.city_hint), this.citySpinner);
        if (!EventBus.getDefault().isRegistered((Object) this)) {
            EventBus.getDefault().register(this);
        }
        this.birthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("birth", EditProfileFragment.this.birthDate);
            }
        });
        this.anniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker("married", EditProfileFragment.this.anniversary);
            }
        });

        this.documentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and above, camera and both storage permissions are requested together.
                // The document picker opens only when the report says all are granted and the
                // direct check agrees. Below 23 it opens at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    Dexter.withActivity(getActivity())
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted() && hasCameraStoragePermission()) {
                                        showImagePicker("document");

                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                                    // If a rationale is due but the permissions are already held,
                                    // the picker opens directly. Otherwise the request continues
                                    // after 200 ms, and any exception from the token is printed.
                                    if (hasCameraStoragePermission()) {
                                        showImagePicker("document");
                                    } else {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    token.continuePermissionRequest();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, 200);
                                    }
                                }
                            }).check();
                } else {
                    showImagePicker("document");
                }
            }
        });
        this.nationalImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission flow as the document button, with the picker tagged "national".
                if (Build.VERSION.SDK_INT >= 23) {
                    Dexter.withActivity(getActivity())
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted() && hasCameraStoragePermission()) {
                                        showImagePicker("national");

                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                                    if (hasCameraStoragePermission()) {
                                        showImagePicker("national");
                                    } else {
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    token.continuePermissionRequest();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, 200);
                                    }
                                }
                            }).check();
                } else {
                    showImagePicker("national");
                }
            }
        });

        this.clearImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the image from both the draft and the saved profile, so submitProfile's
                // image fallback finds nothing to restore.
                imageContainer.setVisibility(View.GONE);
                profileDraft.setImage(null);
                savedProfile.setImage(null);
                profileImage.setImageBitmap(null);

            }
        });
        this.photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s.a(v, new Runnable() {
                    @Override
                    public void run() {
                        // Without the three permissions, the explanation dialog comes first, and
                        // its confirm leads to requestImagePick("profile"). With them, the picker
                        // request starts straight away.
                        if (!EditProfileFragment.this.hasCameraStoragePermission()) {
                            showPermissionDialog();
                        } else {
                            requestImagePick("profile");
                        }
                    }
                });
            }
        });

        // Education is stored as position minus one. populateForm selects the stored value plus
        // one; for example, a stored 2 selects position 3, the third option after the hint.
        setupSpinner(new String[]{"\u0633\u06cc\u06a9\u0644", "\u062f\u06cc\u067e\u0644\u0645",
                        "\u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u06cc",
                        "\u06a9\u0627\u0631\u0634\u0646\u0627\u0633 \u0627\u0631\u0634\u062f", "\u062f\u06a9\u062a\u0631\u0627"},
                "\u062a\u062d\u0635\u06cc\u0644\u0627\u062a", this.educationSpinner);
        // The sex spinner uses the same offset: position 1 stores 0 and position 2 stores 1.
        setupSpinner(new String[]{"\u0645\u0631\u062f", "\u0632\u0646"},
                "\u0627\u0646\u062a\u062e\u0627\u0628 \u062c\u0646\u0633\u06cc\u062a", this.sexSpinner);
        // On keyboard open, progressView is shown and a ScrollAdjuster is posted 100 ms later; on
        // close, the view is hidden. Both branches check progressView for null, and any exception
        // is printed.
        keyboardUnregistrar = s.a(getActivity(), isOpen -> {
            try {
                if (isOpen) {
                    if (EditProfileFragment.this.progressView != null) {
                        EditProfileFragment.this.progressView.setVisibility(View.VISIBLE);
                        handler.postDelayed(new ScrollAdjuster(EditProfileFragment.this), 100);
                    }
                } else if (EditProfileFragment.this.progressView != null) {
                    EditProfileFragment.this.progressView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The value from s.a is kept in progressDialog before the status request. fetchProfile
        // dismisses it when the profile reply arrives or fails.
        if (!locationPicked) {
            progressDialog = s.a(getFragmentManager());
            checkRegistrationStatus();
        }
    }

    /**
     * fetchProfile(false) runs first in both success and failure, whatever the status code. Only a
     * 200 reply with done set changes the form. Any exception, such as a null body, is printed.
     */
    public void checkRegistrationStatus() {
        ServiceHelper.getInstance().profileStatus().enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {

                try {
                    fetchProfile(false);

                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            // A false result leaves the user unregistered and shows the terms row,
                            // which submitProfile then requires to be checked.
                            if (!response.body().getResult())//not registered
                            {
                                termsLayout.setVisibility(View.VISIBLE);
                            } else {
                                // A true result is saved to preferences, the terms row is hidden
                                // and the identity fields are disabled so they cannot be edited.
                                PreferenceHandler.setRegister(true);
                                termsLayout.setVisibility(View.GONE);
                                job.setEnabled(false);
                                companyName.setEnabled(false);
                                nationalId.setEnabled(false);
                                firstName.setEnabled(false);
                                lastName.setEnabled(false);
                                birthDate.setEnabled(false);
                                sexSpinner.setEnabled(false);

                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                fetchProfile(false);
            }
        });

    }

    public final boolean hasLocationPermission() {
        boolean permission = true;

        int coarsePermission = getActivity().checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION);
        int finePermission = getActivity().checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION);

        // Returns true only when both coarse and fine location are granted. Either one missing
        // gives false.
        if (coarsePermission != PackageManager.PERMISSION_GRANTED ||
                finePermission != PackageManager.PERMISSION_GRANTED)
            permission = false;

        return permission;

    }

    public void submitProfile() {
        // Validation stops at the first failure and returns before any request is made. A
        // non-empty national id must pass isValidNationalCode.
        if (!TextHelper.isEmpty(this.nationalId)) {
            if (AppUtils.isValidNationalCode(this.nationalId.getText().toString())) {
                profileDraft.setNationalId(this.nationalId.getText().toString());
            } else {
                s.b(getActivity(), "\u06a9\u062f \u0645\u0644\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f");
                return;
            }
        }
        // Empty fields are skipped rather than cleared, so the draft keeps any value it already
        // holds for them.
        if (!TextHelper.isEmpty(this.firstName)) {
            profileDraft.setFirstName(this.firstName.getText().toString());
        }
        if (!TextHelper.isEmpty(this.lastName)) {
            profileDraft.setLastName(this.lastName.getText().toString());
        }
        if (!TextHelper.isEmpty(this.email)) {
            profileDraft.setEmail(this.email.getText().toString());
        }
        if (!TextHelper.isEmpty(this.address)) {
            profileDraft.setAddress(this.address.getText().toString());
        }
        if (!TextHelper.isEmpty(this.companyName)) {
            profileDraft.setCompanyName(this.companyName.getText().toString());
        }

        if (!TextHelper.isEmpty(this.phonePrefix)) {
            // The prefix must be exactly three characters, or submission stops with a message.
            if (this.phonePrefix.length() != 3) {
                s.b(this.getActivity(), "\u067e\u06cc\u0634 \u0634\u0645\u0627\u0631\u0647 \u0628\u0627\u06cc\u062f \u06f3 \u0631\u0642\u0645\u06cc \u0628\u0627\u0634\u062f");
                return;
            }
            if (!TextHelper.isEmpty(this.phoneNumber)) {
                // The phone is saved as prefix plus number; for example, "021" and "5551234"
                // become "0215551234". populateForm splits it back at index 3.
                profileDraft.setPhoneNumber(this.phonePrefix.getText().toString() + this.phoneNumber.getText().toString());
            }
        } else {
            if (!TextHelper.isEmpty(this.phoneNumber))
                s.b(this.getActivity(), "\u062f\u0631 \u0635\u0648\u0631\u062a \u067e\u0631  \u06a9\u0631\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0628\u0627\u06cc\u062f \u067e\u06cc\u0634 \u0634\u0645\u0627\u0631\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
        }
        if (!TextHelper.isEmpty(this.job)) {
            profileDraft.setJob(this.job.getText().toString());
        }
        // Location falls back to the saved profile only when the draft has no latitude. Latitude
        // and longitude are copied independently, each only if present.
        if (profileDraft.getLatitude() == null) {
            if (savedProfile.getLatitude() != null) {
                this.profileDraft.setLatitude(savedProfile.getLatitude());
            }
            if (savedProfile.getLongitude() != null) {
                this.profileDraft.setLongitude(savedProfile.getLongitude());
            }
        }
        // A draft without an image takes the saved profile's image, unless the clear button has
        // nulled both.
        if (this.profileDraft.getImage() == null) {
            if (this.savedProfile.getImage() != null)
                this.profileDraft.setImage(this.savedProfile.getImage());
        }
        // A date is sent only when its text is non-empty and differs from the placeholder string
        // resource.
        if (!TextUtils.isEmpty(this.birthDate.getText().toString()) && !this.birthDate.getText().toString().equals(getString(R.string.date_picker_birth_date))) {
            profileDraft.setBirthDate(this.birthDate.getText().toString());
        }
        if (!TextUtils.isEmpty(this.anniversary.getText().toString()) && !this.anniversary.getText().toString().equals(getString(R.string.date_picker_anniversary))) {
            profileDraft.setAnniversary(this.anniversary.getText().toString());
        }
        // The terms check applies only while the terms row is visible, which
        // checkRegistrationStatus sets for unregistered users.
        if (this.termsLayout.getVisibility() == View.VISIBLE) {
            if (!this.termsCheckBox.isChecked()) {
                s.b(getActivity(), "\u0628\u062f\u0648\u0646 \u0642\u0628\u0648\u0644 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a \u0634\u0645\u0627 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f");
                return;
            }
        }
        progressDialog = s.a(getFragmentManager());
        // The value from s.a is stored in progressDialog, and ActivateCallback receives the update
        // reply.
        ServiceHelper.getInstance().profileImprovement(this.profileDraft).enqueue(new ActivateCallback(this));
    }

    public final void populateForm() {
        // Replaces savedProfile with the stored copy and writes each non-empty value into its
        // field. Empty values leave the field's current content as it is.
        savedProfile = PreferenceHandler.getDataProfile();
        if (!TextUtils.isEmpty(savedProfile.getFirstName()))
            firstName.setText(savedProfile.getFirstName());
        if (!TextUtils.isEmpty(savedProfile.getJob()))
            job.setText(savedProfile.getJob());
        if (!TextUtils.isEmpty(savedProfile.getLastName()))
            lastName.setText(savedProfile.getLastName());
        if (!TextUtils.isEmpty(savedProfile.getEmail()))
            email.setText(savedProfile.getEmail());
        if (!TextUtils.isEmpty(savedProfile.getCompanyName()))
            companyName.setText(savedProfile.getCompanyName());
        if (!TextUtils.isEmpty(savedProfile.getNationalId()))
            nationalId.setText(savedProfile.getNationalId());
        if (!TextUtils.isEmpty(savedProfile.getAddress()))
            address.setText(savedProfile.getAddress());
        if (!TextUtils.isEmpty(savedProfile.getBirthDate())) {
            this.birthDate.setText(savedProfile.getBirthDate());
        }
        if (!TextUtils.isEmpty(savedProfile.getAnniversary())) {
            this.anniversary.setText(savedProfile.getAnniversary());
        }
        if (!TextUtils.isEmpty(savedProfile.getPhoneNumber())) {
            try {
                // The first three characters go to the prefix and the rest to the number. A value
                // shorter than three characters throws on substring(3), and the catch puts the
                // whole value into the number field; for example, "12" shows as number "12".
                this.phoneNumber.setText(savedProfile.getPhoneNumber().substring(3));
                this.phonePrefix.setText(savedProfile.getPhoneNumber().substring(0, 3));
            } catch (Exception e) {
                e.printStackTrace();
                this.phoneNumber.setText(savedProfile.getPhoneNumber());
            }
        }
        if (savedProfile.getEducation() != null) {
            // Plus one skips the hint item at position 0.
            this.educationSpinner.setSelection(savedProfile.getEducation() + 1);
        }
        if (savedProfile.getLatitude() != null) {
            // Any saved latitude changes the location label, whether or not a longitude is
            // present.
            this.locationText.setText("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0648\u0642\u0639\u06cc\u062a \u0631\u0648\u06cc \u0646\u0642\u0634\u0647");
        }
        if (savedProfile.getImage() != null) {
            // A saved image is loaded from its path and its container is made visible.
            ImageLoader.loadImage(getActivity(), this.profileImage, savedProfile.getImage().getPath());
            this.imageContainer.setVisibility(View.VISIBLE);
        }
        if (savedProfile.getSex() != null) {
            this.sexSpinner.setSelection(savedProfile.getSex() + 1);
        }
        provinces = PreferenceHandler.getState();
        if (provinces != null) {
            String[] names = new String[provinces.size()];
            int defaultIndex=-1;
            for (int i = 0; i < provinces.size(); i++) {
                names[i] = provinces.get(i).getProvinceName();
                // Finds the saved province by comparing the saved province id with each rowId. The
                // match at index i becomes spinner position i + 1, and with no match the hint
                // stays selected.
                if (savedProfile != null && savedProfile.getProvinceId() != null && savedProfile.getProvinceId().equals(provinces.get(i).getRowId())) {
                    defaultIndex=i;
                }

            }
            setupSpinner(names, getString(R.string.province_hint), provinceSpinner);


             // Selecting a province goes through the spinner listener, which writes the province
             // id into the draft and requests that province's cities.
             if(defaultIndex!=-1)
                 this.provinceSpinner.setSelection(defaultIndex+1);
        } else {
            // With no stored province list, the spinner holds only its hint.
            setupSpinner(new String[0], getString(R.string.province_hint), provinceSpinner);

        }


    }

    public final void showPermissionDialog() {
        try {
            // The Boolean returned by the dialog is not read. Any result leads to
            // requestImagePick("profile"), which asks for permissions again.
            s.a(getFragmentManager(), "\u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0648\u0631\u0628\u06cc\u0646 \u0648 \u06af\u0627\u0644\u0631\u06cc", "\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646\u06a9\u0647 \u0628\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0631\u0627\u06cc \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u062e\u0648\u062f \u0639\u06a9\u0633 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0628\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u06f9\u06f1\u06f9 \u062f\u0647\u06cc\u062f.", null, new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean result, int requestCode) {
                    requestImagePick("profile");

                }
            }, "\u062a\u0627\u0626\u06cc\u062f");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasCameraStoragePermission() {
        boolean result = true;
        int permission1 = this.getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        int permission2 = this.getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission3 = this.getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Returns true only when camera, read storage and write storage are all granted.
        if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
            result = false;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 is handled. The coordinates are read from the "lng" and "lat"
        // extras.
        if (resultCode == 200) {
            try {
                longitude = data.getStringExtra("lng");
                latitude = data.getStringExtra("lat");
                try {
                    // A missing or non-numeric value throws here and is printed. The draft keeps
                    // its earlier coordinates, but the label and locationPicked are still set.
                    profileDraft.setLongitude(Double.valueOf(longitude));
                    profileDraft.setLatitude(Double.valueOf(latitude));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                locationText.setText("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0648\u0642\u0639\u06cc\u062a \u0631\u0648\u06cc \u0646\u0642\u0634\u0647");
                locationPicked = true;

            } catch (Exception e) {
                Crashlytics.logException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * If any of the three image permissions is missing, the explanation dialog is posted 600 ms
     * after creation. Its confirm goes to BooleanResultHandler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean allPermissions = true;
        int permission1 = getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        int permission2 = getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission3 = getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Any one of the three permissions missing is enough to schedule the dialog.
        if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
            allPermissions = false;
        }
        if (!allPermissions) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    s.a(getFragmentManager(), "\u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0648\u0631\u0628\u06cc\u0646 \u0648 \u06af\u0627\u0644\u0631\u06cc", "\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646\u06a9\u0647 \u0628\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0631\u0627\u06cc \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u062e\u0648\u062f \u0639\u06a9\u0633 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0628\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u06f9\u06f1\u06f9 \u062f\u0647\u06cc\u062f.", null, new BooleanResultHandler(EditProfileFragment.this), "\u062a\u0627\u0626\u06cc\u062f");
                }
            }, 600);
        }
    }

    /**
     * keyboardUnregistrar is unregistered here. Any failure there, including a null field, is
     * only printed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            this.keyboardUnregistrar.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Undoes the registration made in initViews, checked first so a view that never registered
        // is skipped.
        if (EventBus.getDefault().isRegistered((Object) this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void fetchProfile(final boolean showSummaryDialog) {
        ServiceHelper.getInstance().loadProfile().enqueue(new Callback<BaseResponse<PersonOrganizationRelationDTO>>() {
            @Override
            public void onResponse(Call<BaseResponse<PersonOrganizationRelationDTO>> call, Response<BaseResponse<PersonOrganizationRelationDTO>> response) {

                try {
                    // Only a 200 reply with done set stores the profile. The form is refreshed
                    // only while an activity is attached, and a SendRefreshEvent tagged "profile"
                    // is posted.
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            PreferenceHandler.setDataProfile(response.body().getResult());
                            if (getActivity() != null)
                                populateForm();
                            // When requested, a message built with a 2000 value is passed to s.a
                            // after the form refresh.
                            if (showSummaryDialog) {
                                s.a(getFragmentManager(), "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f", 2000);
                                PreferenceHandler.setDataProfile(response.body().getResult());

                            }
                            EventBus.getDefault().post(new SendRefreshEvent(true, "profile"));

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every response path, including exceptions, so the dialog from
                // initViews or submit does not stay open. onFailure dismisses it as well.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<PersonOrganizationRelationDTO>> call, Throwable t) {
                dismissProgressDialog();

            }
        });
    }

    public final void requestCameraAndStorage() {
        // Below API 23, nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity())
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (!report.areAllPermissionsGranted()) {
                                hasCameraStoragePermission();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                            if (!hasCameraStoragePermission()) {
                                token.continuePermissionRequest();
                            }
                        }
                    }).check();
        }
    }

    /**
     * Every launch path builds the same intent: "isfrom" set to ADD_LOCATION, plus the saved
     * coordinates when both are present. Below API 23 the picker opens at once. After a grant it
     * opens 200 ms later. A denial posts NoOpRunnable instead.
     */
    public final void openLocationPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasLocationPermission()) {
                MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder(getActivity());
                builder.get().putExtra("isfrom", "ADD_LOCATION");
                // Both coordinates must be present before either is added, so the map gets a
                // complete pair or none.
                if (this.savedProfile.getLatitude() != null && this.savedProfile.getLongitude() != null) {
                    builder.get().putExtra("lat", String.valueOf(this.savedProfile.getLatitude()));
                    builder.get().putExtra("lng", String.valueOf(this.savedProfile.getLongitude()));
                }
                startActivityForResult(builder.get(), REQUEST_LOCATION_PICK);
            } else {
                Dexter.withActivity(getActivity())
                        .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (!report.areAllPermissionsGranted()) {
                                    if (!hasLocationPermission()) {
                                        handler.postDelayed(NoOpRunnable.INSTANCE, 200);
                                    }
                                } else {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder(getActivity());
                                            builder.get().putExtra("isfrom", "ADD_LOCATION");
                                            if (savedProfile.getLatitude() != null && savedProfile.getLongitude() != null) {
                                                builder.get().putExtra("lat", String.valueOf(savedProfile.getLatitude()));
                                                builder.get().putExtra("lng", String.valueOf(savedProfile.getLongitude()));
                                            }
                                            startActivityForResult(builder.get(), REQUEST_LOCATION_PICK);
                                        }
                                    }, 200);

                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                                // A rationale callback with the permissions already granted opens
                                // the map after 200 ms. Otherwise the request continues after 200
                                // ms, and any exception from the token is printed.
                                if (hasLocationPermission()) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder(getActivity());
                                            builder.get().putExtra("isfrom", "ADD_LOCATION");
                                            if (savedProfile.getLatitude() != null && savedProfile.getLongitude() != null) {
                                                builder.get().putExtra("lat", String.valueOf(savedProfile.getLatitude()));
                                                builder.get().putExtra("lng", String.valueOf(savedProfile.getLongitude()));
                                            }
                                            startActivityForResult(builder.get(), REQUEST_LOCATION_PICK);
                                        }
                                    }, 200);
                                } else {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                token.continuePermissionRequest();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }, 200);
                                }
                            }
                        }).check();
            }
        } else {
            MapsActivity_.IntentBuilder builder = MapsActivity_.intentBuilder(getActivity());
            builder.get().putExtra("isfrom", "ADD_LOCATION");
            if (this.savedProfile.getLatitude() != null && this.savedProfile.getLongitude() != null) {
                builder.get().putExtra("lat", String.valueOf(this.savedProfile.getLatitude()));
                builder.get().putExtra("lng", String.valueOf(this.savedProfile.getLongitude()));
            }
            startActivityForResult(builder.get(), REQUEST_LOCATION_PICK);
        }
    }

    public void populateCities() {
        // A null list leaves the city spinner unchanged. Otherwise it is rebuilt with the hint
        // first, and the saved city is selected at index plus one.
        if (cities != null) {
            String[] names = new String[cities.size()];
            int defaultIndex=-1;
            for (int i = 0; i < cities.size(); i++) {
                names[i] = cities.get(i).getCityName();
                // The match compares the saved cityId with each rowId. No match leaves the hint
                // selected.
                if (savedProfile != null && savedProfile.getCityId() != null && savedProfile.getCityId().equals(cities.get(i).getRowId())) {
                    defaultIndex=i;
                }
            }
            setupSpinner(names, getString(R.string.city_hint), citySpinner);
            if(defaultIndex!=-1)
                citySpinner.setSelection(defaultIndex+1);
        }
    }

    /*
     * Start location picker
     */
    public void pickLocation() {
        // Without location permission, an explanation dialog with a ReloadCallback goes through
        // s.a. With permission, openLocationPicker runs directly.
        if (!hasLocationPermission()) {
            s.a(getFragmentManager(), "\u062f\u0633\u062a\u0631\u0633\u06cc \u0645\u0648\u0642\u0639\u06cc\u062a \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc", "\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646\u06a9\u0647 \u0628\u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u0648\u0642\u0639\u06cc\u062a \u062e\u0648\u062f \u0628\u0631 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u0644\u0627\u0632\u0645 \u0631\u0627 \u0628\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u06f9\u06f1\u06f9 \u062f\u0647\u06cc\u062f", null, new ReloadCallback(this), "\u062a\u0627\u0626\u06cc\u062f");

        } else {
            openLocationPicker();
        }
    }

    public void setupSpinner(final String[] options, String hint, final Spinner spinner) {
        // Builds the adapter items with the hint at position 0 followed by the options; for
        // example, hint "h" with options {"a","b"} gives ["h","a","b"]. Empty options give a
        // one-item spinner.
        String[] items = new String[(options.length + 1)];
        items[0] = hint;
        System.arraycopy(options, 0, items, 1, options.length);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinner.setAdapter(adapter);

        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Hides the keyboard on touch and returns false, so the spinner still handles the
                // touch and opens.
                AppUtils.hideKeyboard(getContext(), getView());
                return false;
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the hint and clears the matching draft field. Any other position p
                // reads list index p - 1.
                if (position != 0) {
                    if (spinner == provinceSpinner) {
                        // The rowId is stored both as the draft's province id and as an int for
                        // the city request.
                        profileDraft.setProvinceId(provinces.get(position - 1).getRowId());
                        int rowid = provinces.get(position - 1).getRowId().intValue();
                        // Each province choice replaces the dialog in progressDialog and requests
                        // the cities for that row id. ProfileCityListCallback handles the reply.
                        // The replaced dialog is closed first, or it would stay on screen.
                        dismissProgressDialog();
                        progressDialog = s.a(getFragmentManager());
                        ServiceHelper.getInstance().getCity(rowid).enqueue(new ProfileCityListCallback(EditProfileFragment.this));
                    } else if (spinner == citySpinner) {
                        // The city id comes from the cities list at the same minus-one offset.
                        profileDraft.setCityId(cities.get(position - 1).getRowId());
                    } else if (spinner == educationSpinner) {
                        profileDraft.setEducation(position - 1);
                    } else if (spinner == sexSpinner) {
                        profileDraft.setSex(position - 1);
                    }
                } else {
                    if (spinner == provinceSpinner) {
                        // Returning a province to its hint clears the city id as well as the
                        // province id.
                        profileDraft.setProvinceId(null);
                        profileDraft.setCityId(null);
                    } else if (spinner == citySpinner) {
                        profileDraft.setCityId(null);
                    } else if (spinner == educationSpinner) {
                        profileDraft.setEducation(null);
                    }
                    if (spinner == sexSpinner) {
                        profileDraft.setSex(null);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * dateType and the target view go to DateFieldListener, which receives the picked date.
     */
    public void showDatePicker(final String dateType, final TextView container) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity());

        datePickerDialog.positiveText = "\u062a\u0627\u0626\u06cc\u062f";
        datePickerDialog.negativeText = "\u0627\u0646\u0635\u0631\u0627\u0641";
        datePickerDialog.todayText = "\u0627\u0645\u0631\u0648\u0632";
        datePickerDialog.showToday = true;
        // These settings differ from the search screen's picker, which uses -1 for maxOffset.
        datePickerDialog.maxOffset = 0;
        datePickerDialog.minOffset = -1;
        datePickerDialog.textColor = Color.GRAY;
        datePickerDialog.listener = new DateFieldListener(this, container, dateType);
        datePickerDialog.show();
    }

    public final void showImagePicker(String tag) {

        // The given tag is set on the builder and is also used as the dialog's fragment tag.
        BSImagePicker.Builder filePickerDialog = new BSImagePicker.Builder("com.welmelio.nohsadonozda.filepicker.provider");
        filePickerDialog.setMaximumDisplayingImages(24);
        filePickerDialog.setSpanCount(3);
        filePickerDialog.setGridSpacing(s.a(2));
        filePickerDialog.setPeekHeight(s.a(360));
        filePickerDialog.setTag(tag);

        filePickerDialog.build().show(getFragmentManager(), tag);
    }

    public final void requestImagePick(String tag) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity())
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Same check as the document buttons: the picker opens only when the
                            // report and the direct permission check agree.
                            if (report.areAllPermissionsGranted() && hasCameraStoragePermission()) {
                                showImagePicker(tag);

                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, final PermissionToken token) {
                            // If a rationale is due but the permissions are already held, the
                            // picker opens. Otherwise the request continues after 200 ms.
                            if (hasCameraStoragePermission()) {
                                showImagePicker(tag);
                            } else {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            token.continuePermissionRequest();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 200);
                            }
                        }
                    }).check();
        } else {
            // Below API 23, no runtime permission is needed, so the picker opens directly.
            showImagePicker(tag);
        }
    }

    public void uploadImage(Context context, File file, String tag) {
        try {

            // The value from s.a is kept in progressDialog for the delegate callbacks to dismiss.
            this.progressDialog = s.a(getFragmentManager());
            // starting the upload

            String fileName = "";

            // The upload name is the current millisecond clock value followed by ".jpg", whatever
            // format the file has.
            fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
            MultipartUploadRequest request = null;
            // Sends the file as the "file" part with up to 4 retries. It passes the stored token,
            // the tag in four fields, an active flag, and a size field whose key contains the file
            // name.
            request = new MultipartUploadRequest(context, "https://uploads.example/service/file/save")
                    .addFileToUpload(file.getAbsolutePath(), "file", fileName)
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(4)
                    .addParameter("ticket", PreferenceHandler.getToken())
                    .addParameter("description", tag)
                    .addParameter("useTitle", tag)
                    .addParameter("useEntity", tag)
                    .addParameter("path", tag)
                    .addParameter("active", "true")
                    .addParameter("file-" + fileName + "-size", String.valueOf(file.length()))
                    .setNotificationConfig(new UploadNotificationConfig().setTitleForAllStatuses("\u0622\u067e\u0644\u0648\u062f"))
                    .setDelegate(new UploadStatusDelegate() {
                        @Override
                        public void onProgress(Context context, UploadInfo uploadInfo) {
                            try {
                                // The dialog closes once progress reaches 100. Every progress
                                // value is also posted as a ProgressEvent.
                                if (uploadInfo.getProgressPercent() >= 100)
                                    dismissProgressDialog();
                                String match = String.valueOf(uploadInfo.getProgressPercent());
                                EventBus.getDefault().post(new ProgressEvent(uploadInfo.getProgressPercent()));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Context arg0, UploadInfo arg1, ServerResponse response, Exception arg3) {
                            try {
                                // Error and cancel both close the dialog and show the same failure
                                // message. A null server response is tolerated.
                                String body = response == null ? null : response.getBodyAsString();
                                dismissProgressDialog();
                                s.b(getActivity(), "\u0622\u067e\u0644\u0648\u062f \u0645\u062f\u0627\u0631\u06a9 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f .\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCompleted(Context arg0, UploadInfo arg1, ServerResponse response) {
                            dismissProgressDialog();
                            String params = response.getBodyAsString();
                            try {
                                Gson parser = new Gson();
                                // The reply body is parsed into UploadRes. On done with a
                                // non-empty result, the first element, cast to Long, becomes the
                                // new FileDTO's row id.
                                UploadRes res = parser.fromJson(response.getBodyAsString(), UploadRes.class);
                                if (res.getDone()) {
                                    FileDTO temp = new FileDTO();
                                    if (res.getResult() != null && res.getResult().size() != 0) {
                                        temp.setRowId((Long) res.getResult().get(0));
                                        // Only a "profile" upload puts the file into the draft and
                                        // shows it, loading the local file rather than a server
                                        // copy.
                                        if (tag.equals("profile")) {
                                            profileDraft.setImage(temp);
                                            imageContainer.setVisibility(View.VISIBLE);
                                            Glide.with(EditProfileFragment.this.getActivity()).load(file).into(profileImage);
                                        }
                                    }
                                } else {
                                    // A reply that is not done shows the server's error
                                    // description only when it is non-empty. Parse or cast
                                    // failures are printed.
                                    if (!TextUtils.isEmpty(res.getErrorDesc())) {
                                        s.b(getActivity(), res.getErrorDesc());
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }

                        @Override
                        public void onCancelled(Context arg0, UploadInfo uploadInfo) {
                            try {
                                String match = uploadInfo.toString();
                                dismissProgressDialog();
                                s.b(getActivity(), "\u0622\u067e\u0644\u0648\u062f \u0645\u062f\u0627\u0631\u06a9 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f .\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            request.startUpload();
        } catch (Exception e) {
            // Failure while building or starting the request closes the dialog and shows the same
            // failure message as the delegate's error path.
            dismissProgressDialog();
            s.b(getActivity(), "\u0622\u067e\u0644\u0648\u062f \u0645\u062f\u0627\u0631\u06a9 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f .\u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
        }
    }
}
