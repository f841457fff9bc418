/*
 * Collects a new lottery on a form (title, texts, contact fields, dates, location, category, tags,
 * up to three pictures and one video) and sends it as a RewardsListDTO through
 * ServiceHelper.createLottery. Pictures and the video are uploaded as soon as they are picked.
 * Each returned row id is kept in uploadedFiles under a fixed key, and submit later copies these
 * into the lottery's documents. Picks arrive as EventBus SendImage events while setUserVisibleHint
 * keeps the fragment registered, or through onActivityResult from the map and file-picker screens.
 * The lottery object, uploadedFiles, selectedTags and tagMap are shared state: setupListeners
 * creates it, the callbacks fill it and resetForm clears it. Spinners and tags are built from
 * PreferenceHandler caches, which fetchTags and loadLotteryCategories refresh from the server.
 */
package app.lottery.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import app.ui.util.AppUtils;
import app.ui.util.ImageLoader;
import app.ui.util.date.DatePickerDialog;
import app.ui.util.datetimepicker.time.TimePickerDialog;

import com.asksira.bsimagepicker.BSImagePicker;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelio.nohsadonozda.FilePickerActivity_;
import com.welmelio.nohsadonozda.MapsActivity_;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.CityDTO;
import com.welmelio.nohsadonozda.model.ComboValDTO;
import com.welmelio.nohsadonozda.model.FileDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.ProvinceDTO;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;
import com.welmelio.nohsadonozda.model.UploadRes;
import com.welmelio.nohsadonozda.model.createLottery.RewardsListDTO;
import com.welmelio.nohsadonozda.model.createLottery.TagDTO;
import com.welmelio.nohsadonozda.model.event.ProgressEvent;
import com.welmelio.nohsadonozda.model.event.SendImage;
import com.welmelio.nohsadonozda.utils.AutoScaleTextView;
import com.welmelio.nohsadonozda.utils.PersianTextView;
import com.welmelio.nohsadonozda.utils.filepicker.config.Configurations;
import com.welmelio.nohsadonozda.utils.filepicker.model.MediaFile;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;
import com.suke.widget.SwitchButton;

import b.t.s;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.abhinay.input.CurrencyEditText;
import me.kaede.tagview.OnTagClickListener;
import me.kaede.tagview.Tag;
import me.kaede.tagview.TagView;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment(R.layout.create_lottery_fragment)
public class CreateLotteryFragment extends BaseFragment {
    @ViewById(R.id.submit)
    public Button submitButton;
    @ViewById(R.id.titleInput2)
    public EditText nameInput;
    @ViewById(R.id.mobilePrefixInput)
    public EditText phonePrefixInput;
    @ViewById(R.id.mobileInput)
    public EditText phoneInput;
    @ViewById(R.id.redTrophyTag)
    public FrameLayout imageContainer;
    @ViewById(R.id.deleteRedTrophyButton)
    public ImageView removeImageButton;
    @ViewById(R.id.deleteImage1)
    public ImageView removeImage1Button;
    @ViewById(R.id.deleteImage2)
    public ImageView removeImage2Button;
    @ViewById(R.id.loading_box)
    public View progressView;
    @ViewById(R.id.scrollView1)
    public NestedScrollView scrollView;
    @ViewById(R.id.descriptionInput)
    public EditText descriptionInput;
    @ViewById(R.id.titleInput)
    public EditText rewardsInput;
    @ViewById(R.id.lotteryResultInput)
    public EditText resultMethodInput;
    @ViewById(R.id.instagramInput)
    public EditText instagramInput;
    @ViewById(R.id.telegramInput)
    public EditText telegramInput;
    @ViewById(R.id.imageView)
    public RoundedImageView imageView;
    @ViewById(R.id.redTrophyTag1)
    public FrameLayout image1Container;
    /**
     * Although bound to the addImageButton id, this view starts the video pick. uploadFile and the
     * video remove button switch its text between adding and changing a video.
     */
    @ViewById(R.id.addImageButton)
    public TextView addVideoButton;
    @ViewById(R.id.deleteVideoButton)
    public ImageView removeVideoButton;
    @ViewById(R.id.tag_group)
    public TagView tagView;
    @ViewById(R.id.imageView1)
    public RoundedImageView image1View;
    @ViewById(R.id.redTrophyTag2)
    public FrameLayout image2Container;
    @ViewById(R.id.imageView2)
    public RoundedImageView image2View;
    /**
     * Bound to the cancel id, yet setupListeners uses it to open EditProfileFragment_.
     */
    @ViewById(R.id.cancel)
    public Button completeProfileButton;
    @ViewById(R.id.content)
    public LinearLayout photoPickerLayout;
    /**
     * loadProfileStatus makes this visible when the server reports false for the profile status
     * and hides it again when the server reports true.
     */
    @ViewById(R.id.original_layout)
    public RelativeLayout profileWarningLayout;
    @ViewById(R.id.tagInput)
    public EditText tagInput;
    /**
     * Shows how many of the 3000 description characters remain. The description watcher writes it
     * 50 ms after each edit.
     */
    @ViewById(R.id.characterCounterView)
    public TextView charCounter;
    @ViewById(R.id.website_input)
    public EditText websiteInput;
    /**
     * setupListeners configures this field with no currency text, ',' as group separator and no
     * decimals. Submit reads its cleaned integer value, not the displayed text.
     */
    @ViewById(R.id.prizeInput)
    public CurrencyEditText priceInput;
    /**
     * yesRadio and noRadio are kept opposite by the two checked-change listeners set in
     * setupListeners.
     */
    @ViewById(R.id.yesNeedActive)
    public RadioButton yesRadio;
    @ViewById(R.id.noNeedActive)
    public RadioButton noRadio;
    @ViewById(R.id.addressInput)
    public EditText addressInput;
    @ViewById(R.id.dateStartInput)
    public TextView startDateText;
    @ViewById(R.id.dateEndInput)
    public TextView endDateText;
    @ViewById(R.id.needActive)
    public SwitchButton needConfirmSwitch;
    @ViewById(R.id.documentActive)
    public SwitchButton documentsConfirmSwitch;
    @ViewById(R.id.participateMethodInput)
    public EditText participateHelpInput;
    /**
     * Its text is replaced only after both map coordinates have been parsed, so a changed label
     * means lottery received them.
     */
    @ViewById(R.id.location_text)
    public AutoScaleTextView locationText;
    @ViewById(R.id.start_label)
    public PersianTextView startTimeText;
    @ViewById(R.id.end_label)
    public PersianTextView endTimeText;
    /**
     * resetForm hides resultCard, startCard and endCard; no other method of this class changes
     * their visibility.
     */
    @ViewById(R.id.resultView)
    public CardView resultCard;
    @ViewById(R.id.result_label)
    public PersianTextView resultTimeText;
    @ViewById(R.id.dateResultInput)
    public TextView resultDateText;
    @ViewById(R.id.start_card)
    public CardView startCard;
    @ViewById(R.id.end_card)
    public CardView endCard;
    /**
     * The three spinners share the listener built in setupSpinner, which tells them apart by
     * comparing references with these fields.
     */
    @ViewById(R.id.provinceInput)
    public Spinner provinceSpinner;
    @ViewById(R.id.cityInput)
    public Spinner citySpinner;
    @ViewById(R.id.categoryInput)
    public Spinner categorySpinner;

    /**
     * Spinner position p shows provinces.get(p - 1), because setupSpinner puts a label at position
     * 0. loadProvinces fills this list from PreferenceHandler.getState while it is empty.
     */
    public List<ProvinceDTO> provinces = new ArrayList<>();
    /**
     * Follows the same offset rule as provinces. loadCategories fills it from
     * PreferenceHandler.getLotteryCategory while it is empty.
     */
    public List<SupportProblemTypeModel> lotteryCategories = new ArrayList<>();
    /**
     * Read at position - 1 when a city is picked, so its entries must match the city spinner's
     * adapter item for item.
     */
    public List<CityDTO> cities = new ArrayList<>();
    /**
     * Every delayed step in this class goes through this Handler. Because it is built without a
     * Looper argument, it posts to the thread that creates the fragment.
     */
    public Handler handler = new Handler();
    /**
     * This is the request body that submit sends. Picker callbacks, spinner picks and the map
     * result write into it between submits, and resetForm replaces it with a fresh object.
     */
    public RewardsListDTO lottery;
    /**
     * These strings copy the last non-empty field values taken by submit, and resetForm sets them
     * to "". The values actually sent live on lottery.
     */
    public String title;
    public String description;
    public String website;
    public String instagram;
    public String telegram;
    public String phonePrefix;
    public String phone;
    public String address;
    public String participateHelp;
    /**
     * latitude and longitude hold the raw extras from the map result; lottery holds their parsed
     * Double values.
     */
    public String latitude;
    public String longitude;
    /**
     * The file getImageEvent prepared for the latest picture: a JPEG copy in the cache's images
     * folder, or the picked file itself when the copy fails.
     */
    public File imageFile = null;
    // keys 1-3 hold the uploaded images, key 4 the uploaded video
    public HashMap<Integer, FileDTO> uploadedFiles = new HashMap<>(3);
    /**
     * Kept from the keyboard-visibility registration made in setupListeners.
     */
    public Unregistrar keyboardUnregistrar;
    /**
     * Holds picked tags keyed by Tag.id, which renderTags sets from the tag's row id, so clicking
     * a tag twice keeps one entry. Submit sends only the row ids.
     */
    public HashMap<Integer, TagDTO> selectedTags = new HashMap<>();
    /**
     * Links each Tag shown in tagView to the TagDTO it came from. The tag click listener looks up
     * picks here.
     */
    public HashMap<Tag, TagDTO> tagMap = new HashMap<>();
    /**
     * Target path for a compressed video. onActivityResult sets it before starting
     * CompressVideoTask, and doInBackground overwrites it with the path the task was given.
     */
    public String compressedVideoPath;

    /**
     * Runs once after the views are bound. It creates the empty lottery, wires every input and
     * button, starts the tag search watcher and asks the server for the profile status. The
     * listeners set here read fields such as lottery and uploadedFiles at the moment they fire, so
     * they see the current objects, including the fresh lottery made by resetForm.
     */
    @AfterViews
    public void setupListeners() {
        // The price field shows grouped digits without currency or decimals, so 1500000 typed
        // appears as 1,500,000.
        priceInput.setCurrency("");
        priceInput.setSeparator(",");
        priceInput.setDecimals(false);
        lottery = new RewardsListDTO();
        AppUtils.tintBackground(getResources(), charCounter, R.drawable.rounded_view_blue, R.drawable.rounded_view_blue_btn);
        // Checking noRadio unchecks yesRadio, whose own listener then calls
        // noRadio.setChecked(true). CompoundButton ignores a setChecked that does not change the
        // state, so the pair settles after one round.
        noRadio.setOnCheckedChangeListener((buttonView, isChecked) -> yesRadio.setChecked(!isChecked));

        // Until a province is picked, the city spinner holds only its label entry, so position 0
        // is its single choice.
        setupSpinner(new String[]{}, getString(R.string.city_select_title), citySpinner);

        yesRadio.setOnCheckedChangeListener((buttonView, isChecked) -> noRadio.setChecked(!isChecked));

        startDateText.setOnClickListener(v -> showDatePicker(this, "start", startDateText));
        // Each time picker passes the same keys as the date pickers ("start", "end" or "result"),
        // together with the label the chosen time is written to.
        startTimeText.setOnClickListener(v -> showTimePickerWithTitle(this, "start", startTimeText, "تعیین ساعت شروع"));
        endTimeText.setOnClickListener(v -> showTimePickerWithTitle(this, "end", endTimeText, "تعیین ساعت پایان"));
        resultTimeText.setOnClickListener(v -> showTimePickerWithTitle(this, "result", resultTimeText, "تعیین ساعت اعلام نتایج"));
        endDateText.setOnClickListener(v -> showDatePicker(this, "end", endDateText));

        resultDateText.setOnClickListener(v -> showDatePicker(this, "result", resultDateText));
        // When isShow is true, the lambda shows progressView and posts CreateLotteryScrollAdjuster
        // 100 ms later; when it is false, it hides progressView. Any exception inside is printed
        // and swallowed. The returned Unregistrar is released in onDestroyView.
        keyboardUnregistrar = s.a(getActivity(), isShow -> {
            try {
                if (isShow) {
                    if (progressView != null) {
                        progressView.setVisibility(View.VISIBLE);
                        handler.postDelayed(new CreateLotteryScrollAdjuster(this), 100);
                    }
                } else {
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        });
        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Inside this watcher, s is the Editable parameter, not the class s used
                // elsewhere. The count is written 50 ms later: 120 characters give 2880, while
                // 3200 characters give -200 and the counter shows 0.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int count = 3000 - s.toString().length();
                        if (count >= 0)
                            charCounter.setText(String.valueOf(count));
                        else
                            charCounter.setText("0");
                    }
                }, 50);

            }
        });
        // Without all three camera and storage permissions, the click goes to s.a with an
        // AttachmentCallback for "video". With them, it goes to requestMediaPermissions, which
        // opens openFilePicker once the grant holds.
        addVideoButton.setOnClickListener(mainView -> {
            if (!hasCameraPermissions()) {
                s.a(getFragmentManager(), "دسترسی دوربین و گالری", "برای اینکه بتوانید برای قرعه کشی خود عکس یا فیلم انتخاب کنید نیاز است که دسترسی های لازم را به اپلیکیشن ۹۱۹ دهید.", null, new AttachmentCallback(this, "video"), "تائید");
            } else
                requestMediaPermissions();

        });

        // Builds the lottery from the form. Checks run in this order, and each failure shows a
        // message and stops: title, prefix length, number without prefix, reward,
        // latitude, start date, documents. Fields set before a failed check stay on lottery and go
        // out with the next attempt.
        submitButton.setOnClickListener(mainView -> s.a(mainView, new Runnable() {
            @Override
            public void run() {
                // An empty title skips every other step and goes straight to the final else
                // branch, leaving lottery untouched.
                if (!TextUtils.isEmpty(nameInput.getText().toString())) {
                    // The title is taken as typed. The optional fields below are
                    // set only when non-empty, so clearing one does not remove a value set by an
                    // earlier attempt.
                    title = nameInput.getText().toString();
                    lottery.setName(title);
                    if (!TextUtils.isEmpty(descriptionInput.getText().toString())) {
                        description = descriptionInput.getText().toString();
                        lottery.setDescription(description);
                    }
                    if (!TextUtils.isEmpty(resultMethodInput.getText().toString())) {
                        lottery.setResultAnnouncementMethod(resultMethodInput.getText().toString());
                    }
                    if (!TextUtils.isEmpty(websiteInput.getText().toString())) {
                        website = websiteInput.getText().toString();
                        lottery.setWebSite(website);
                    }
                    if (!TextUtils.isEmpty(instagramInput.getText().toString())) {
                        instagram = instagramInput.getText().toString();
                        lottery.setInstagram(instagram);
                    }
                    if (!TextUtils.isEmpty(telegramInput.getText().toString())) {
                        telegram = telegramInput.getText().toString();
                        lottery.setTelegram(telegram);
                    }

                    if (!TextUtils.isEmpty(phonePrefixInput.getText().toString())) {
                        // The prefix must be exactly three characters: "021" passes, while "21" or
                        // "0211" stop the submit. A valid prefix with no number is accepted and
                        // leaves the phone unset, and "021" with "1234567" sends "0211234567".
                        if (phonePrefixInput.getText().toString().length() != 3) {
                            s.b(getActivity(), " پیش شماره باید ۳ رقمی باشد");
                            return;
                        }
                        phonePrefix = phonePrefixInput.getText().toString();
                        if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                            phone = phoneInput.getText().toString();
                            lottery.setPhone(phonePrefix + phone);
                        }
                    } else if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                        s.b(getActivity(), " پیش شماره خالی است");
                        return;
                    }
                    if (!TextUtils.isEmpty(addressInput.getText().toString())) {
                        address = addressInput.getText().toString();
                        lottery.setAddress(address);
                    }
                    if (!TextUtils.isEmpty(participateHelpInput.getText().toString())) {
                        participateHelp = participateHelpInput.getText().toString();
                        lottery.setParticipateHelp(participateHelp);

                    }

                    if (!TextUtils.isEmpty(rewardsInput.getText().toString())) {
                        lottery.setRewards(rewardsInput.getText().toString());
                    } else {
                        s.b(getActivity(), "جایزه اجباری است");
                        return;

                    }
                    // getCleanIntValue returns the number without the ',' separators, so a field
                    // showing 1,500,000 becomes a BigDecimal of 1500000.
                    if (!TextUtils.isEmpty(priceInput.getText().toString())) {
                        lottery.setMostValuableRewardPrice(new BigDecimal(priceInput.getCleanIntValue()));
                    }
                    lottery.setNeedToConfirm(needConfirmSwitch.isChecked());

                    // Each selected tag is copied into a new TagDTO that holds only its row id.
                    // When nothing is selected, setTags is not called, so lottery keeps whatever
                    // tag list it already had.
                    if (selectedTags != null) {
                        List<TagDTO> tagDTOS = new ArrayList<>();
                        for (Map.Entry<Integer, TagDTO> tagEntry : selectedTags.entrySet()) {
                            TagDTO tagDTO = new TagDTO();
                            tagDTO.setRowId(tagEntry.getValue().getRowId());
                            tagDTOS.add(tagDTO);
                        }
                        if (tagDTOS.size() != 0) {
                            lottery.setTags(tagDTOS);
                        }
                    }
                    // In this class, lottery's latitude is set only by the map result in
                    // onActivityResult, so a submit without a map pick stops here.
                    if (lottery.getLatitude() == null) {
                        s.b(getActivity(), "موقعیت جغرافیایی اجباری است");
                        return;
                    }
                    // This check reads lottery's fromDate, not startDateText, so the label text
                    // alone does not satisfy it.
                    if (TextUtils.isEmpty(lottery.getFromDate())) {
                        s.b(getActivity(), "تاریخ شروع ");
                        return;
                    }
                    // documents is rebuilt from uploadedFiles on each attempt, in the map's
                    // iteration order and including the video under key 4. A removed picture is
                    // therefore left out of the next request.
                    try {
                        List<FileDTO> documents = new ArrayList<>();
                        for (Map.Entry<Integer, FileDTO> fileEntry : uploadedFiles.entrySet()) {
                            documents.add(fileEntry.getValue());
                        }
                        lottery.setDocuments(documents);
                    } catch (Exception ab) {
                        ab.printStackTrace();
                    }
                    lottery.setNeedToConfirm(documentsConfirmSwitch.isChecked());

                    // Any uploaded file passes this check: with only the video under key 4,
                    // documents has one entry and the submit goes on.
                    if (lottery.getDocuments() == null || lottery.getDocuments().isEmpty()) {
                        s.b(getActivity(), "یک عکس برای قرعه کشی باید آپلود شود");
                        return;
                    }
                    // The value returned by s.a is stored in progressDialog before the request is
                    // queued. The response goes to NavigationCallback, which receives this
                    // fragment.
                    progressDialog = s.a(getFragmentManager());
                    ServiceHelper.getInstance().createLottery(lottery).enqueue(new NavigationCallback(CreateLotteryFragment.this));

                } else {
                    s.b(getActivity(), "عنوان قرعکشی نمی تواند خالی باشد");
                }

            }
        }));

        // Each remove button clears its preview and its uploadedFiles key. pickImage then reuses
        // the lowest freed picture key, and submit no longer sends that file.
        removeVideoButton.setOnClickListener(v -> {
            removeVideoButton.setVisibility(View.GONE);
            addVideoButton.setText("افزودن ویدیو");
            uploadedFiles.remove(4);
        });
        removeImageButton.setOnClickListener(mainView -> {
            imageView.setImageBitmap(null);
            imageContainer.setVisibility(View.GONE);
            uploadedFiles.remove(1);
        });
        removeImage1Button.setOnClickListener(mainView -> {
            image1View.setImageBitmap(null);
            image1Container.setVisibility(View.GONE);
            uploadedFiles.remove(2);
        });
        removeImage2Button.setOnClickListener(mainView -> {
            image2View.setImageBitmap(null);
            image2Container.setVisibility(View.GONE);
            uploadedFiles.remove(3);
        });

        // The runnable opens EditProfileFragment_ with this fragment's title string. onResume
        // later reloads the profile status, which hides profileWarningLayout once the server
        // reports true.
        completeProfileButton.setOnClickListener(mainView -> s.a(mainView, new Runnable() {
            @Override
            public void run() {
                mainActivity.showFragment(true, new EditProfileFragment_(), null, true, 1, getString(R.string.fragment_create_lotter_title));
            }
        }));
        // The tag list comes from the PreferenceHandler cache at setup time. TagSearchWatcher
        // receives it together with a separate empty list.
        final List<TagDTO> tags = PreferenceHandler.getTags();
        final List<TagDTO> autocompleteTags = new ArrayList<>();
        tagInput.addTextChangedListener(new TagSearchWatcher(this, tags, autocompleteTags));
        // The status is requested here and again 200 ms after every onResume.
        loadProfileStatus();

    }

    /**
     * Returns every input, label and picker to its starting state and drops all uploads, tag picks
     * and the lottery object. selectedTags is cleared before the tags are rendered again, so no
     * tag is drawn as selected.
     */
    public void resetForm() {
        nameInput.setText("");
        phoneInput.setText("");
        phonePrefixInput.setText("");
        descriptionInput.setText("");
        participateHelpInput.setText("");
        addressInput.setText("");
        instagramInput.setText("");
        telegramInput.setText("");
        websiteInput.setText("");
        rewardsInput.setText("");
        startDateText.setText("تاریخ شروع");
        startTimeText.setText("ساعت شروع");
        endDateText.setText("تاریخ پایان");
        endTimeText.setText("ساعت پایان");
        resultDateText.setText("تاریخ اعلام نتایج");
        resultTimeText.setText("ساعت اعلام نتایج");
        addVideoButton.setText("افرزودن ویدیو");
        needConfirmSwitch.setChecked(false);
        selectedTags.clear();
        tagMap.clear();
        title = "";
        description = "";
        website = "";
        instagram = "";
        telegram = "";
        phonePrefix = "";
        phone = "";
        address = "";
        participateHelp = "";
        latitude = "";
        longitude = "";
        imageView.setImageBitmap(null);
        image1View.setImageBitmap(null);
        image2View.setImageBitmap(null);
        uploadedFiles.clear();
        imageContainer.setVisibility(View.GONE);
        image2Container.setVisibility(View.GONE);
        image1Container.setVisibility(View.GONE);
        endCard.setVisibility(View.GONE);
        startCard.setVisibility(View.GONE);
        resultCard.setVisibility(View.GONE);
        priceInput.setText("");
        resultMethodInput.setText("");
        // Each spinner step sits in its own try, so a failure there is printed and the rest of the
        // reset still runs.
        try {
            categorySpinner.setSelection(0);
            provinceSpinner.setSelection(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // The city spinner goes back to its single label entry until a province is picked
            // again.
            setupSpinner(new String[0], getString(R.string.city_select_title), citySpinner);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This must come before renderTags below, which does nothing while tagView holds any tag.
        tagView.removeAllTags();
        // The new lottery drops the province, city, category, coordinates, dates and documents
        // that were set on the old one.
        lottery = new RewardsListDTO();
        renderTags(PreferenceHandler.getTags());
    }

    /**
     * Fetches a Boolean profile status, then shows profileWarningLayout when the result is false
     * and hides it when the result is true. A non-200 code or a false done flag changes nothing.
     * An exception, such as a null body or unbound views, is printed, and a network failure is
     * ignored.
     */
    public void loadProfileStatus() {
        ServiceHelper.getInstance().profileStatus().enqueue(new Callback<BaseResponse<Boolean>>() {
            @Override
            public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                try {
                    if (response.code() == 200 && response.body().getDone()) {
                        if (!response.body().getResult())
                            profileWarningLayout.setVisibility(View.VISIBLE);
                        else
                            profileWarningLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {

            }
        });
    }

    /**
     * Creates the 919 folder on external storage with its Compressed Videos and Temp subfolders.
     * mkdirs returns false for a folder that already exists and that result is ignored, so
     * repeated calls leave existing folders as they are.
     */
    public void createMediaDirectories() {
        File folder = new File(Environment.getExternalStorageDirectory(), "919");
        folder.mkdirs();
        File compressedFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "919", "/Compressed Videos/");
        compressedFolder.mkdirs();
        File tempFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "919", "/Temp/");
        tempFolder.mkdirs();

    }

    /**
     * Reloads the profile status 200 ms after each resume, so the warning follows changes made
     * while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadProfileStatus();
            }
        }, 200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The object stored in setupListeners is called when the view goes away. Any
        // failure is only logged.
        try {
            keyboardUnregistrar.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registration follows visibility: becoming visible registers with EventBus unless the
     * fragment is already registered, since EventBus rejects a second registration of the same
     * subscriber, and becoming hidden unregisters. Each time the fragment becomes visible, it also
     * checks the camera and storage permissions and posts StartupRunnable 400 ms later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (!hasCameraPermissions())
                s.a(getFragmentManager(), "دسترسی دوربین و گالری", "برای اینکه بتوانید برای قرعه کشی خود عکس یا فیلم انتخاب کنید نیاز است که دسترسی های لازم را به اپلیکیشن ۹۱۹ دهید.", null, new ResetCallback(this), "تائید");
            handler.postDelayed(new StartupRunnable(this), 400);
        } else if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers this on the posting thread, and the body runs 400 ms later on the
     * fragment's Handler. A "video" tag either starts CompressVideoTask with the event's two paths
     * or uploads the picked file under key 4. Any other tag with a non-empty path is copied to the
     * cache, previewed and uploaded into a picture key.
     */
    @Subscribe
    public void getImageEvent(SendImage event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (event.tag.equals("video")) {
                    if (event.needComp) {
                        new CompressVideoTask().execute(new String[]{event.image, event.compressedVideoPath});
                    } else {
                        // uploadFile opens no dialog for video, so one is stored here first; the
                        // upload delegate dismisses it when the transfer ends.
                        progressDialog = s.a(getFragmentManager());
                        uploadFile(getActivity(), new File(event.image), "video", 4);
                    }
                    return;
                }
                if (!TextUtils.isEmpty(event.image)) {
                    // A failed copy of this pick must not upload the previous pick's file.
                    CreateLotteryFragment.this.imageFile = null;
                    try {
                        // The copy goes to the app cache's images folder under the picked file's
                        // name, so picking the same file twice overwrites a single copy.
                        String outputDir = getActivity().getCacheDir().getPath() + File.separator + "images";
                        String fileName = new File(event.image).getName();
                        String filePath = outputDir + File.separator + fileName;
                        File newFile = new File(filePath);
                        File parent = newFile.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        FileOutputStream fOut = null;
                        try {
                            fOut = new FileOutputStream(filePath);
                            // The bitmap returned by s.a for the picked file, 612 and 816 is
                            // written as JPEG at quality 80. The finally block flushes and closes
                            // the stream even when this throws, and the exception then reaches the
                            // outer catch.
                            Bitmap bitmap = s.a(new File(event.image), 612, 816);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                        } finally {
                            if (fOut != null) {
                                fOut.flush();
                                fOut.close();
                            }
                        }
                        // imageFile is set only after the stream has closed without error.
                        CreateLotteryFragment.this.imageFile = new File(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (CreateLotteryFragment.this.imageFile == null)
                        CreateLotteryFragment.this.imageFile = new File(event.image);
                    // When uploads already exist, the tag picks the slot: "image1" gives case 1,
                    // the image1View preview and key 2; "image2" gives case 2, image2View and key
                    // 3.
                    if (uploadedFiles != null && uploadedFiles.size() != 0) {
                        try {
                            // a tag without a number ("image") fails to parse and goes to the first slot
                            switch (Integer.valueOf(event.tag.replace("image", ""))) {
                                case 1:
                                    ImageLoader.loadImage(getActivity(), image1View, event.image);
                                    uploadFile(getActivity(), CreateLotteryFragment.this.imageFile, event.tag, 2);
                                    break;
                                case 2:
                                    ImageLoader.loadImage(getActivity(), image2View, event.image);
                                    uploadFile(getActivity(), CreateLotteryFragment.this.imageFile, event.tag, 3);
                                    break;
                            }
                        } catch (Exception ex) {
                            ImageLoader.loadImage(getActivity(), imageView, event.image);
                            uploadFile(getActivity(), CreateLotteryFragment.this.imageFile, event.tag, 1);
                        }
                    } else {
                        // With no uploads yet, Glide previews the cached copy while the picked
                        // file itself is uploaded under key 1.
                        Glide.with(getActivity()).load(CreateLotteryFragment.this.imageFile).into(imageView);
                        uploadFile(getActivity(), new File(event.image), event.tag, 1);
                    }
                }
            }
        }, 400);


    }

    /**
     * Fills the province spinner the first time it finds provinces empty, taking names from the
     * PreferenceHandler cache in list order; with a filled list it does nothing. A null cache
     * returns early, and any exception is printed.
     */
    public final void loadProvinces() {
        try {
            if (provinces.size() == 0) {
                provinces = PreferenceHandler.getState();
                if (provinces == null) {
                    return;
                }
                String[] stateArray = new String[provinces.size()];
                for (int i = 0; i < provinces.size(); i++) {
                    stateArray[i] = provinces.get(i).getProvinceName();
                }
                setupSpinner(stateArray, getString(R.string.province_select_title), provinceSpinner);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the tag chips from a list once: it returns at once while tagView holds tags or when
     * the list is null. Each named tag gets a '#' prefix, its row id as Tag.id and fixed colours,
     * and is recorded in tagMap; tags with empty names are skipped.
     */
    public final void renderTags(List<TagDTO> activeTags) {
        try {
            if (tagView.getTags() != null && tagView.getTags().size() != 0) {
                return;
            }
            if (activeTags == null) {
                return;
            }
            List<Tag> inputList = new ArrayList<>();
            for (TagDTO tagModel : activeTags) {
                if (!TextUtils.isEmpty(tagModel.getTagName())) {
                    Tag tag = new Tag("#" + tagModel.getTagName());
                    tag.isDeletable = false;
                    tag.id = tagModel.getRowId().intValue();
                    tag.tagTextColor = Color.parseColor("#000000");
                    tag.layoutColor = Color.parseColor("#e3e3e9");
                    tag.layoutColorPress = Color.parseColor("#ec0000");
                    inputList.add(tag);
                    tagMap.put(tag, tagModel);
                }
            }
            tagView.addTags(inputList);
            // When picks exist, a tag in tagMap is recoloured if selectedTags holds the same row
            // id under its id. The whole view is then rebuilt from tagMap, so the new order
            // follows HashMap iteration, not the input list.
            if (tagMap != null && tagMap.size() != 0 && selectedTags != null && selectedTags.size() != 0) {
                List<Tag> selected = new ArrayList<>();

                // highlight the tags that are already selected, then show the list again
                for (Map.Entry<Tag, TagDTO> stringDTOEntry : tagMap.entrySet()) {
                    try {
                        if (selectedTags.get(stringDTOEntry.getKey().id) != null && selectedTags.get(stringDTOEntry.getKey().id).getRowId().equals(stringDTOEntry.getValue().getRowId())) {
                            stringDTOEntry.getKey().tagTextColor = Color.parseColor("#ffffff");
                            stringDTOEntry.getKey().layoutColor = Color.parseColor("#ec0000");
                            stringDTOEntry.getKey().layoutColorPress = Color.parseColor("#afb6bb");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    selected.add(stringDTOEntry.getKey());
                }
                tagView.removeAllTags();
                tagView.addTags(selected);
            }

            tagView.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(Tag tag, int position) {
                    // A click stores the tag's DTO under its id, and clicking the same tag again
                    // overwrites that entry.
                    selectedTags.put(tag.id, tagMap.get(tag));
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Uses the same one-time pattern as loadProvinces for the category spinner: names come from
     * PreferenceHandler.getLotteryCategory, and the spinner is built only while lotteryCategories
     * is empty.
     */
    public final void loadCategories() {
        try {

            if (lotteryCategories.size() == 0) {
                lotteryCategories = PreferenceHandler.getLotteryCategory();
                if (lotteryCategories == null)
                    return;
                String[] lotteryArray = new String[lotteryCategories.size()];
                for (int i = 0; i < lotteryCategories.size(); i++) {
                    lotteryArray[i] = lotteryCategories.get(i).getName();
                }
                setupSpinner(lotteryArray, getString(R.string.lottery_category), categorySpinner);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the server's categories in PreferenceHandler and calls loadCategories. Because
     * loadCategories skips a filled list, a fetch after the spinner has been built updates the
     * cache but not the spinner.
     */
    public final void loadLotteryCategories() {
        ServiceHelper.getInstance().getCategoryLottery().enqueue(new Callback<BaseResponse<List<SupportProblemTypeModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
                if (response.code() == 200 && response.body().getDone()) {
                    PreferenceHandler.setLotteryCategoty(response.body().getResult());
                    loadCategories();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {

            }
        });
    }

    /**
     * Returns true only when both fine and coarse location are granted. requestLocation uses it to
     * choose between the s.a prompt and the map picker.
     */
    public final boolean hasLocationPermissions() {

        int perm1 = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int perm2 = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

        return (perm1 == PackageManager.PERMISSION_GRANTED && perm2 == PackageManager.PERMISSION_GRANTED);

    }

    /**
     * Returns true only when camera, read storage and write storage are all granted; if any one is
     * missing, the callers go to their s.a prompt.
     */
    public final boolean hasCameraPermissions() {
        int perm1 = getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        int perm2 = getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int perm3 = getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return (perm1 == PackageManager.PERMISSION_GRANTED && perm2 == PackageManager.PERMISSION_GRANTED && perm3 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Missing location permission goes to s.a with a SettingCallback. Otherwise openLocationPicker
     * runs, which still asks Dexter on M and above.
     */
    public void requestLocation() {
        if (!hasLocationPermissions()) {
            s.a(getFragmentManager(), "دسترسی موقعیت جغرافیایی", "برای اینکه بتوانید موقعیت خود بر روی نقشه ثبت کنید نیاز است دسترسی های لازم را به اپلیکیشن ۹۱۹ دهید", null, new SettingCallback(this), "تائید");
        } else {
            openLocationPicker();
        }
    }

    /**
     * The pick runs inside the runnable given to s.a with photoPickerLayout. Missing permissions
     * go to s.a with an AttachmentCallback for "image"; otherwise pickImage chooses the tag.
     */
    public void pickImageWithPermission() {
        s.a(photoPickerLayout, new Runnable() {
            @Override
            public void run() {
                if (!hasCameraPermissions()) {
                    s.a(getFragmentManager(), "دسترسی دوربین و گالری", "برای اینکه بتوانید برای قرعه کشی خود عکس یا فیلم انتخاب کنید نیاز است که دسترسی های لازم را به اپلیکیشن ۹۱۹ دهید.", null, new AttachmentCallback(CreateLotteryFragment.this, "image"), "تائید");
                } else
                    pickImage();

            }
        });

    }

    /**
     * The tag follows the first free image key: 1 gives "image", 2 gives "image1", 3 gives
     * "image2", and with all three taken the pick is refused. getImageEvent turns these into keys
     * 1, 2 and 3, so the video's key 4 or a removed picture's key moves no other picture.
     */
    void pickImage() {
        // With keys 1 and 4 taken, free becomes 2 and the tag is "image1". With keys 1, 2 and 3
        // taken, free becomes 4, or 5 when the video holds key 4, and the pick is refused.
        int free = 1;
        while (uploadedFiles != null && uploadedFiles.containsKey(free)) free++;
        if (uploadedFiles != null && uploadedFiles.size() != 0) {
            if (free > 3) {
                s.b(getActivity(), "شما تنها میتوانید ۳ عکس برای قرعه کشی خود داشته باشید");
            } else
                pickMedia(free == 1 ? "image" : "image" + String.valueOf(free - 1));
        } else {
            pickMedia("image");
        }
    }

    /**
     * On M and above, Dexter asks for both location permissions, and when all are granted the map
     * screen starts with isfrom set to ADD_LOCATION and request code 200. Below M, permissions are
     * granted at install time, so the map opens directly.
     */
    public final void openLocationPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (!report.areAllPermissionsGranted()) {
                        hasLocationPermissions();
                    } else {
                        Intent intent = MapsActivity_.intentBuilder(getActivity()).get();
                        intent.putExtra("isfrom", "ADD_LOCATION");
                        startActivityForResult(intent, 200);
                    }

                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    if (!hasLocationPermissions()) {
                        permissionToken.continuePermissionRequest();
                    } else {
                        Intent intent = MapsActivity_.intentBuilder(getActivity()).get();
                        intent.putExtra("isfrom", "ADD_LOCATION");
                        startActivityForResult(intent, 200);
                    }
                }
            }).check();
        } else {
            Intent intent = MapsActivity_.intentBuilder(getActivity()).get();
            intent.putExtra("isfrom", "ADD_LOCATION");
            startActivityForResult(intent, 200);
        }
    }

    /**
     * Puts labelTitle in front of the items: {"A", "B"} becomes {label, "A", "B"}, so picking "B"
     * gives position 2 and the backing list is read at index 1. Position 0 clears the matching
     * field on lottery.
     */
    public void setupSpinner(String[] itemArray, String labelTitle, Spinner spinner) {
        String[] spinnerArray = new String[itemArray.length + 1];
        spinnerArray[0] = labelTitle;
        System.arraycopy(itemArray, 0, spinnerArray, 1, itemArray.length);
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(R.layout.support_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the label entry, so list items are offset by one
                if (position != 0) {
                    // A province pick also fetches its cities, and LotteryCityListCallback handles the
                    // list. These are separate ifs, so after the province branch the city and
                    // category checks still run without matching.
                    if (spinner == provinceSpinner) {
                        // Only the row id is copied into a new ProvinceDTO. A province pick also
                        // stores the dialog from s.a before the city request is queued.
                        ProvinceDTO province = new ProvinceDTO();
                        province.setRowId(provinces.get(position - 1).getRowId());
                        lottery.setProvince(province);
                        int provinceId = provinces.get(position - 1).getRowId().intValue();
                        progressDialog = s.a(getFragmentManager());
                        ServiceHelper.getInstance().getCity(provinceId).enqueue(new LotteryCityListCallback(CreateLotteryFragment.this));

                    }
                    if (spinner == citySpinner) {
                        CityDTO city = new CityDTO();
                        city.setRowId(cities.get(position - 1).getRowId());
                        lottery.setCity(city);
                    } else if (spinner == categorySpinner) {
                        ComboValDTO cat = new ComboValDTO();
                        cat.setRowId(lotteryCategories.get(position - 1).getRowId());
                        lottery.setLotteryCategory(cat);
                    }
                } else {
                    if (spinner == provinceSpinner) {
                        lottery.setProvince(null);
                    }
                    if (spinner == citySpinner) {
                        lottery.setCity(null);
                    } else if (spinner == categorySpinner) {
                        lottery.setLotteryCategory(null);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // Returning false leaves the touch to the spinner, so the keyboard is hidden and the
        // drop-down still opens.
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                AppUtils.hideKeyboard(getContext(), getView());
                return false;
            }
        });


    }

    /**
     * Limits the picker to one non-empty, non-hidden video, with the picker's own permission check
     * turned off. The result returns with request code 900.
     */
    public final void openFilePicker() {
        Intent intent = FilePickerActivity_.createIntentBuilder(getActivity()).get();
        Configurations.Builder builder = new Configurations.Builder();
        builder.showImages = false;
        builder.showVideos = true;
        builder.showAudios = false;
        builder.showDocs = false;
        builder.skipZeroSizeFiles = true;
        builder.showHidden = false;
        if (!builder.singleChoiceMode) {
            builder.maxSelection = 1;
        }
        builder.singleChoiceMode = true;
        builder.maxSelection = 1;
        builder.rootPath = null;
        builder.checkPermission = false;
        Configurations configurations = builder.build();
        intent.putExtra("CONFIGS", configurations);
        startActivityForResult(intent, 900);
    }

    /**
     * A static helper that takes the fragment explicitly. key serves as the dialog's fragment tag
     * and is passed to TimeSelectionListener with the label the chosen time goes to.
     */
    public static void showTimePickerWithTitle(CreateLotteryFragment fragment, String key, TextView label, String title) {
        AppUtils.hideKeyboard(fragment.getContext(), fragment.getView());
        TimePickerDialog timePickerDialog = new TimePickerDialog();
        timePickerDialog.title = title;
        timePickerDialog.listener = new TimeSelectionListener(fragment, key, label);
        timePickerDialog.show(fragment.getFragmentManager(), key);
    }

    /**
     * The picker shows up to 24 images in three columns, with spacing and peek height taken from
     * s.a(2) and s.a(360). The string is the FileProvider authority handed to the picker, and tag
     * is given both to the builder and as the dialog's fragment tag.
     */
    public final void showMediaPickerDialog(String tag) {
        BSImagePicker.Builder builder = new BSImagePicker.Builder("com.welmelio.nohsadonozda.filepicker.provider");
        builder.setMaximumDisplayingImages(24);
        builder.setSpanCount(3);
        builder.setGridSpacing(s.a(2));
        builder.setPeekHeight(s.a(360));
        builder.setTag(tag);
        builder.build().show(getFragmentManager(), tag);
    }

    /**
     * key tells DateTimeSelectionListener which date the pick belongs to: "start", "end" or "result".
     */
    public static void showDatePicker(CreateLotteryFragment fragment, String key, TextView label) {
        AppUtils.hideKeyboard(fragment.getContext(), fragment.getView());
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getActivity());
        datePickerDialog.positiveText = "تائید";
        datePickerDialog.negativeText = "انصراف";
        datePickerDialog.todayText = "امروز";
        datePickerDialog.showToday = true;
        datePickerDialog.minOffset = 0;
        datePickerDialog.maxOffset = -1;
        datePickerDialog.textColor = Color.GRAY;
        datePickerDialog.listener = new DateTimeSelectionListener(fragment, key, label);
        datePickerDialog.show();

    }

    /**
     * Stores the server's tags in PreferenceHandler and calls renderTags. renderTags skips when
     * tagView already shows tags, so in that case only the cache changes.
     */
    public final void fetchTags() {
        ServiceHelper.getInstance().getTags().enqueue(new Callback<BaseResponse<List<TagDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<TagDTO>>> call, Response<BaseResponse<List<TagDTO>>> response) {
                if (response.code() == 200) {
                    if (response.body().getDone()) {
                        PreferenceHandler.setTags(response.body().getResult());
                        renderTags(response.body().getResult());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<TagDTO>>> call, Throwable t) {

            }
        });
    }

    /**
     * Uploads one file as a multipart request and, on success, stores the server's first row id
     * under index in uploadedFiles. The part name is the current time in milliseconds plus .jpg or
     * .mp4. tag is sent as description, useTitle, useEntity and path, along with the token, an
     * active flag and the file's size. Pictures store a new dialog here; for video, the remove
     * button and the add button's text change before the upload starts.
     */
    public void uploadFile(final Context activity, final File originalFile, final String tag, final int index) {
        try {
            String name;
            if (!tag.equals("video")) {
                progressDialog = s.a(getFragmentManager());
                name = String.valueOf(System.currentTimeMillis()) + ".jpg";
            }

            else {
                name = String.valueOf(System.currentTimeMillis()) + ".mp4";
                removeVideoButton.setVisibility(View.VISIBLE);

                addVideoButton.setText("تغییر ویدیو قرعه کشی");

            }
            // The request retries up to four times. If building or starting it throws, the outer
            // catch dismisses the dialog and calls s.b.
            MultipartUploadRequest upload = new MultipartUploadRequest(activity, "https://uploads.example/service/file/save").addFileToUpload(originalFile.getAbsolutePath(),
                    "file", name).setNotificationConfig(new UploadNotificationConfig()).setMaxRetries(
                    4)
                    .addParameter("ticket", PreferenceHandler.getToken())
                    .addParameter("description", tag)
                    .addParameter("useTitle", tag)
                    .addParameter("useEntity", tag)
                    .addParameter("path", tag)
                    .addParameter("active", "true").addParameter("file-" + name + "-size", String.valueOf(originalFile.length())).setNotificationConfig(new UploadNotificationConfig().setTitleForAllStatuses("آپلود(۹۱۹)"));

            // startUpload returns before the transfer ends, so the work begun here is finished by
            // these delegate callbacks.
            upload.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    try {
                        String msg = "" + uploadInfo.getProgressPercent();
                        // Progress percentages are posted as ProgressEvent on the default EventBus
                        // for any subscriber.
                        EventBus.getDefault().post(new ProgressEvent(uploadInfo.getProgressPercent()));
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
                    try {
                        s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                        String result = serverResponse.getBodyAsString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismissProgressDialog();

                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
                    dismissProgressDialog();
                    String result = serverResponse.getBodyAsString();

                    try {
                        // The body is parsed with Gson into UploadRes. A false done flag shows its
                        // error text only when that text is non-empty, and any parse failure is
                        // printed.
                        UploadRes uploadRes = new Gson().fromJson(serverResponse.getBodyAsString(), UploadRes.class);
                        if (!uploadRes.getDone()) {
                            if (!TextUtils.isEmpty(uploadRes.getErrorDesc()))
                                s.b(getActivity(), uploadRes.getErrorDesc());
                        } else {
                            FileDTO file = new FileDTO();
                            file.setRowId(uploadRes.getResult().get(0));
                            // The first result id becomes the FileDTO row id, and an earlier file
                            // under the same index is replaced. The tag then decides which preview
                            // becomes visible; "video" matches none, so only the key is stored.
                            uploadedFiles.put(index, file);
                            if (tag.equals("image")) {
                                imageContainer.setVisibility(View.VISIBLE);
                                Glide.with(getActivity()).load(originalFile).into(imageView);
                            }
                            if (tag.equals("image1")) {
                                image1Container.setVisibility(View.VISIBLE);
                                Glide.with(getActivity()).load(originalFile).into(image1View);
                            }
                            if (tag.equals("image2")) {
                                Glide.with(getActivity()).load(originalFile).into(image2View);
                                image2Container.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(Context context, UploadInfo uploadInfo) {
                    try {
                        dismissProgressDialog();
                        s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            upload.startUpload();

        } catch (Exception e) {
            dismissProgressDialog();
            s.b(getActivity(), "آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.");
        }
    }

    /**
     * On M and above, asks Dexter for camera and both storage permissions; neither callback opens
     * a picker. Below M it does nothing.
     */
    public final void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (!report.areAllPermissionsGranted()) {
                        hasCameraPermissions();
                    }

                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    if (!hasCameraPermissions()) {
                        permissionToken.continuePermissionRequest();
                    }
                }
            }).check();
        }

    }

    /**
     * Asks for the same three permissions; once they are granted, openFilePicker runs. A denial,
     * or a rationale while they are still missing, opens the app's system settings page 200 ms
     * later. Below M the picker opens directly.
     */
    public final void requestMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (!report.areAllPermissionsGranted()) {
                        if (!hasCameraPermissions()) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 200);
                        }
                    } else {
                        openFilePicker();
                    }


                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    if (!hasCameraPermissions()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 200);
                    } else {
                        openFilePicker();

                    }

                }
            }).check();
        } else
            openFilePicker();

    }

    /**
     * Works like requestMediaPermissions, but a grant opens showMediaPickerDialog with tag. A
     * rationale while permissions are still missing continues the request 200 ms later instead of
     * opening settings.
     */
    public final void pickMedia(String tag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (!report.areAllPermissionsGranted()) {
                        if (!hasCameraPermissions()) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 200);
                        }
                    } else {
                        showMediaPickerDialog(tag);
                    }


                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    if (!hasCameraPermissions()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    permissionToken.continuePermissionRequest();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 200);
                    } else {
                        showMediaPickerDialog(tag);
                    }

                }
            }).check();
        } else
            showMediaPickerDialog(tag);
    }

    /**
     * Handles three results: result code 200 carries the map's coordinates, request 600 carries a
     * selection of video Uris, and request 900 carries the file picker's MediaFile list.
     * Everything runs inside one catch, so a failed step is printed and the later steps of that
     * branch are skipped.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // the map screen reports the chosen location with result code 200
            if (resultCode == 200) {
                longitude = data.getStringExtra("lng");
                latitude = data.getStringExtra("lat");
                // Double.valueOf throws on a missing or non-numeric extra; the outer catch then
                // prints it, and locationText keeps its old text.
                lottery.setLatitude(Double.valueOf(latitude));
                lottery.setLongitude(Double.valueOf(longitude));
                locationText.setText("ویرایش موقعیت روی نقشه");
            } else if (requestCode == 600) {
                if (data == null) {
                    return;
                }
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        createMediaDirectories();
                        // Locale.US keeps the timestamp in ASCII digits whatever the device
                        // locale, giving names of the form VIDEO_yyyyMMdd_HHmmss.mp4.
                        compressedVideoPath = Environment.getExternalStorageDirectory() + File.separator + "919/Compressed Videos/VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The loading dialog appears 400 ms after the result.
                                // It takes the place of the compression task's own.
                                dismissProgressDialog();
                                progressDialog = s.a(getFragmentManager());
                            }
                        }, 400);
                        try {
                            ArrayList<Uri> mediaPaths = data.getParcelableArrayListExtra("SELECTED_ITEMS");
                            if (mediaPaths != null) {
                                // Files over 30000 bytes on an ABI that AppUtils.isSupportedAbi
                                // accepts go to CompressVideoTask, and the break skips the delayed
                                // dismiss below. Other cases fall through to that dismiss.
                                if (AppUtils.isSupportedAbi(Build.CPU_ABI)) {
                                    if (new File(mediaPaths.get(0).getPath()).length() > 30000) {
                                        new CompressVideoTask().execute(new String[]{new File(mediaPaths.get(0).getPath()).getPath(), compressedVideoPath});
                                        break;
                                    }
                                }
                            } else {
                                dismissProgressDialog();
                            }
                            // Without a compression task the dialog closes once it has shown.
                            handler.postDelayed(() -> dismissProgressDialog(), 400);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } else if (requestCode == 900) {
                try {
                    if (data == null) {
                        return;
                    }
                    createMediaDirectories();
                    ArrayList<MediaFile> mediaPaths = data.getParcelableArrayListExtra("MEDIA_FILES");

                    compressedVideoPath = Environment.getExternalStorageDirectory() + File.separator + "919/Compressed Videos/VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
                    // Applies the same 30000-byte rule using the MediaFile's size. Larger files on
                    // a supported ABI are compressed first, while others are uploaded as they are
                    // under key 4 after 400 ms.
                    if (AppUtils.isSupportedAbi(Build.CPU_ABI) && mediaPaths.get(0).size > 30000) {
                        new CompressVideoTask().execute(new String[]{mediaPaths.get(0).getPath(), compressedVideoPath});
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mediaPaths != null && mediaPaths.size() != 0) {
                                    uploadFile(getActivity(), new File(mediaPaths.get(0).getPath()), "video", 4);
                                }
                            }
                        }, 400);
                    }

                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the video compression off the main thread. onPreExecute stores a dialog, doInBackground
     * calls c.v.a.c.b().a with the source and target paths and returns its result, and
     * onPostExecute uploads the target file under key 4 when that result is true. uploadFile opens
     * no dialog for video, so the one stored here stays until the upload delegate dismisses it.
     */
    public class CompressVideoTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = s.a(getFragmentManager());

        }

        @Override
        public Object doInBackground(Object[] objects) {
            // objects holds the source path and the target path of the compressed video
            String[] strings = (String[]) objects;
            // The compressed file is uploaded from the target path this task was given.
            compressedVideoPath = strings[1];
            // The returned value must be a Boolean, since onPostExecute casts it.
            return c.v.a.c.b().a(strings[0], strings[1]);
        }

        @Override
        public void onPostExecute(Object result) {
            Boolean booleanResult = (Boolean) result;
            super.onPostExecute(booleanResult);
            if (booleanResult) {
                uploadFile(getActivity(), new File(compressedVideoPath), "video", 4);
            } else {
                try {
                    // On a false result, the task calls s.b and dismisses its stored dialog
                    // directly; a failure while doing so is printed.
                    s.b(getActivity(), "متاسفانه در فشرده سازی ویدیو مشکلی پیش آمده لطفا مچددا تلاش کنید یا ویدیویی با حجم کمتری انتخاب کنید.");
                    progressDialog.dismiss();
                } catch (Exception m) {
                    m.printStackTrace();
                }

            }
        }


    }


}
