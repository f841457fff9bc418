/*
 * Robolectric tests that drive the app through a Device. Each test except one starts with
 * Device.launch and signUp, acts through taps, typing and touches, and then checks both the screen
 * and the records and requests kept by device.server. Helpers such as createTab, pickLocation and
 * saved use the shared device field, so they need loggedIn to have run first. The recycled-row
 * test builds an adapter directly and never launches a device. Files written by picture and video
 * land in the device's storage folders, where the pickers list them.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.ui.CreateLotteryFragment;
import app.lottery.ui.EditProfileFragment_;
import app.lottery.ui.MyLotteriesFragment;
import app.ui.adapter.LotteryAdapter;

import com.google.gson.JsonObject;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.event.SendImage;
import com.welmelio.nohsadonozda.model.createLottery.RewardsListDTO;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.Device;

/** Jobs 19-21: create a lottery, my lotteries, suggest a lottery (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class CreateJobsTest {

    /**
     * The number every test signs up with, and the key under which lotteriesOf and rooms look up
     * this user's records on the server.
     */
    static final String PHONE = "09121234567";

    Device device;

    @After
    public void close() {
        // device stays null in the test that builds an adapter without launching, so closing it
        // unconditionally would throw there.
        if (device != null) {
            device.close();
        }
    }

    /** A new user, signed up and on the main tabs. */
    void loggedIn() throws Exception {
        device = Device.launch(null);
        // Sign-up must come before skip_invite, because the invite step only appears once sign-up
        // has finished.
        device.signUp(PHONE);
        device.tap("skip_invite");
    }

    /** Through the four-step tutorial over the tabs, a touch on each tab it shows. */
    void pastTutorial() {
        // Runs the device 3000 ms first, so the tutorial is showing before the tabs are touched.
        device.run(3000);
        for (String tab : new String[]{"tab_account", "tab_lottery", "tab_chat", "tab_list"}) {
            device.touch(tab);
        }
    }

    /** The create tab, once the camera and gallery access it asks for is given. */
    CreateLotteryFragment createTab() {
        device.tap("tab_list");
        // Confirms the access prompt that opening the tab raises; the form fragment is looked up
        // only after that.
        device.tap("تائید");
        return fragment(CreateLotteryFragment.class);
    }

    <T> T fragment(Class<T> kind) {
        return device.fragment(kind);
    }

    String text(String target) {
        return ((TextView) device.find(target)).getText().toString();
    }

    String field(String target) {
        // Restricts the lookup to an EditText, so the value read is what was typed into the input.
        return ((TextView) device.find(target, EditText.class)).getText().toString();
    }

    /** The text with Persian digits as Latin ones. */
    static String latin(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Persian digits are consecutive code points starting at '۰', so each maps to '0' plus
            // its offset; "۱۲:۳۰" becomes "12:30", and every other character passes through
            // unchanged.
            out.append(c >= '۰' && c <= '۹' ? (char) ('0' + c - '۰') : c);
        }
        return out.toString();
    }

    static String toast() {
        // String.valueOf turns a missing toast into "null", so a comparison fails as a mismatch
        // rather than a NullPointerException.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** A picked picture that cannot be read gives the upload's failure message and leaves no progress dialog up. */
    static void unreadablePicture(Device device, String tag) {
        // Posts the same event a picker would send, but with a path to no file, so the upload path
        // runs and fails.
        EventBus.getDefault().post(new SendImage(tag, "/nowhere/missing.jpg"));
        device.run(1000);
        assertEquals("آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.", toast());
        // One window means only the activity is left, so no progress dialog opened for the upload
        // is still showing.
        assertEquals(1, device.windows().size());
    }

    /** A place from the map: the location access given, a tap on the map, confirmed. */
    void pickLocation() {
        device.tap("location_button");
        device.tap("تائید");
        device.touch("map");
        device.tap("confirmButton");
    }

    /** An image in the device's picture folder. */
    static void picture(String name) throws Exception {
        // Writes a 300x200 red JPEG at quality 90 into the public Pictures folder, where the photo
        // picker will list it for tapItem(0).
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A video in the device's movie folder. */
    static File video(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // The byte cast wraps every 256 values, so byte 300 holds 44; the file is exactly size
            // bytes long.
            bytes[i] = (byte) i;
        }
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void createLotterySavesItPendingWithWhatWasEnteredAndResetsTheForm() throws Exception {
        loggedIn();
        pastTutorial();
        CreateLotteryFragment form = createTab();
        // The incomplete-profile notice shows over the form; its button opens profile editing, and
        // back returns to the form.
        assertTrue(device.shows("اطلاعات حساب کاربری شما کامل نیست"));
        device.tap("btn_complete_profile");
        assertNotNull(fragment(EditProfileFragment_.class));
        device.back();

        device.type("name", "Book fair");
        device.type("description_input", "Ten books");
        // The counter shows what is left of 3000 characters: "Ten books" has 9, so 3000 - 9 =
        // 2991.
        assertEquals("2991", text("char_counter"));
        device.type("prize_input", "A phone");
        device.tap("prize_value");
        // Keys are sent one at a time so the field regroups the digits as they arrive; "1500000"
        // then reads "1,500,000".
        device.keys("1500000");
        assertEquals("1,500,000", field("prize_value"));
        device.type("result_method_input", "Live video");
        device.type("participate_help_input", "Buy a ticket");
        device.type("website_field", "example.com");
        device.type("instagram", "fair.insta");
        device.type("telegram", "fair_tg");
        device.type("phone_prefix", "021");
        device.type("phone", "5551234");
        device.type("address_field", "Main street");
        device.tap("start_date");
        device.tap("تائید");
        device.tap("start_time");
        device.tap("OK");
        device.tap("end_date");
        device.tap("تائید");
        device.tap("result_date");
        device.tap("تائید");
        device.tap("spinner_province");
        device.tap("تهران");
        device.tap("spinner_city");
        device.tap("شمیران");
        device.tap("spinner_category");
        device.tap("Online");
        device.type("tag_search", "go");
        // Each type replaces the text, so only "tr" filters: #travel matches and #gold does not.
        // Clearing the text brings #gold back so it can be tapped.
        device.type("tag_search", "tr");
        assertTrue(device.shows("#travel"));
        assertFalse(device.shows("#gold"));
        device.type("tag_search", "");
        device.tap("#gold");
        device.touch("switch_documents");
        pickLocation();
        picture("fair.jpg");
        device.tap("photo_picker");
        device.tapItem(0);
        video("fair.mp4", 40000);
        device.tap("add_video_button");
        device.tap("fair.mp4");
        // Read before submit because the form resets afterwards. The time is shown in Persian
        // digits and is converted for comparison with the saved value, which has ":00" seconds
        // added.
        String from = text("start_date"), time = latin(text("start_time"));

        device.tap("btn_create_lottery");
        assertTrue(device.shows("قرعه کشی شما با موفقیت ثبت شد و پس از تائید نمایش داده می شود."));
        List<JsonObject> mine = device.server.lotteriesOf(PHONE);
        assertEquals(1, mine.size());
        JsonObject saved = mine.get(0);
        assertEquals(0, saved.get("confirmed").getAsInt());
        assertEquals("Book fair", saved.get("name").getAsString());
        assertEquals("Ten books", saved.get("description").getAsString());
        assertEquals("A phone", saved.get("rewards").getAsString());
        assertEquals(1500000, saved.get("mostValuableReward").getAsLong());
        assertEquals("Live video", saved.get("resultAnnouncementMethod").getAsString());
        assertEquals("Buy a ticket", saved.get("participateHelp").getAsString());
        assertEquals("example.com", saved.get("webSite").getAsString());
        assertEquals("fair.insta", saved.get("instagram").getAsString());
        assertEquals("fair_tg", saved.get("telegram").getAsString());
        // The prefix and number are joined: "021" + "5551234".
        assertEquals("0215551234", saved.get("phone").getAsString());
        assertEquals("Main street", saved.get("address").getAsString());
        assertEquals(from, saved.get("fromDate").getAsString());
        assertEquals(time + ":00", saved.get("fromTime").getAsString());
        // Each date dialog was confirmed on the same default, so the end and result dates equal
        // the start date.
        assertEquals(from, saved.get("toDate").getAsString());
        assertEquals(from, saved.get("resultAnnouncementDate").getAsString());
        assertEquals(102, saved.get("cityId").getAsInt());
        assertEquals(1000102, saved.get("categoryId").getAsInt());
        assertEquals("gold", saved.getAsJsonArray("tags").get(0).getAsJsonObject().get("tagName").getAsString());
        assertTrue(saved.get("requestForGuarantee").getAsBoolean());
        assertTrue(saved.has("latitude") && saved.has("longitude"));
        // One entry for the picked photo and one for the video.
        assertEquals(2, saved.getAsJsonArray("filesPath").size());

        // Confirming the success message clears the inputs, the chosen files, the tags and the
        // picked location.
        device.tap("تائید");
        assertEquals("", field("name") + field("prize_input") + field("phone") + field("prize_value"));
        assertEquals("تاریخ شروع", text("start_date"));
        assertTrue(form.uploadedFiles.isEmpty() && form.selectedTags.isEmpty());
        assertEquals(null, form.lottery.getLatitude());
    }

    /** Saves a lottery through the app's own client, as the create form does. */
    long saved(String name, String toDate) throws Exception {
        RewardsListDTO dto = new RewardsListDTO();
        dto.setName(name);
        dto.setRewards("A prize");
        dto.setToDate(toDate);
        ServiceHelper.getInstance().createLottery(dto).execute();
        List<JsonObject> mine = device.server.lotteriesOf(PHONE);
        // Takes the last record for PHONE as the one just created, so this relies on lotteriesOf
        // returning records in creation order.
        return mine.get(mine.size() - 1).get("rowId").getAsLong();
    }

    boolean highlighted(View row, int badge) {
        // A badge counts as lit when its text colour equals text_on_color; any other colour reads
        // as unlit.
        return ((TextView) row.findViewById(badge)).getCurrentTextColor() == ContextCompat.getColor(row.getContext(), R.color.text_on_color);
    }

    @Test
    public void myLotteriesShowTheirBadgesAndTheSwitchChangesTheServer() throws Exception {
        loggedIn();
        // Only this lottery is approved; it has a past end date, while "Coming" stays pending with
        // a later one.
        long ended = saved("Ended", "1400/01/01");
        device.server.approve(ended);
        saved("Coming", "1410/01/01");
        device.tap("tab_account");
        device.tap("card_my_lotteries");
        assertFalse(device.shows("شما هنوز قرعه کشی ای نساخته اید"));
        RecyclerView list = fragment(MyLotteriesFragment.class).recyclerView;
        View coming = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Coming", ((TextView) coming.findViewById(R.id.title)).getText().toString());
        assertTrue(highlighted(coming, R.id.pending_badge) && highlighted(coming, R.id.upcoming_badge));
        assertFalse(highlighted(coming, R.id.approved_badge) || highlighted(coming, R.id.expired_badge));
        // Row 1 may not be laid out yet; scrolling and running the device lets
        // findViewHolderForAdapterPosition return it.
        list.scrollToPosition(1);
        device.run(500);
        View old = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(highlighted(old, R.id.approved_badge) && highlighted(old, R.id.expired_badge));
        assertFalse(highlighted(old, R.id.pending_badge) || highlighted(old, R.id.upcoming_badge));

        list.scrollToPosition(0);
        device.run(500);
        // The effect is checked on the server records, not on the switch, so the test fails unless
        // the toggle reached the backend.
        device.tap("active_switch");
        List<JsonObject> mine = device.server.lotteriesOf(PHONE);
        assertTrue(mine.get(0).get("active").getAsBoolean());
        assertFalse(mine.get(1).get("active").getAsBoolean());
    }

    /** A recycled row of my lotteries shows only its own lottery's badges, and binding its switch reports no toggle. */
    @Test
    public void aRecycledRowShowsOnlyItsOwnBadgesAndReportsNoToggle() {
        Context context = RuntimeEnvironment.getApplication();
        LotteryDTO ended = new LotteryDTO();
        ended.setConfirmed(1);
        ended.setToDate("1400/01/01");
        ended.setActive(true);
        LotteryDTO coming = new LotteryDTO();
        coming.setConfirmed(0);
        coming.setToDate("1410/01/01");
        LotteryAdapter adapter = new LotteryAdapter(context, new ArrayList<>(List.of(ended, coming)));
        List<Boolean> toggles = new ArrayList<>();
        // Records every checked value the adapter reports; an empty list at the end means binding
        // the row fired no toggle.
        adapter.checkListener = (target, checked, position) -> toggles.add(checked);
        RecyclerView.ViewHolder row = SupportJobsTest.recycled(adapter, 0);
        assertTrue(highlighted(row.itemView, R.id.pending_badge) && highlighted(row.itemView, R.id.upcoming_badge));
        assertFalse(highlighted(row.itemView, R.id.approved_badge) || highlighted(row.itemView, R.id.expired_badge));
        assertEquals(List.of(), toggles);
    }

    @Test
    public void suggestLotterySendsTitleTextAndImageAndShowsTheAnswer() throws Exception {
        loggedIn();
        device.tap("tab_account");
        device.tap("card_suggest");
        device.tap("تائید");
        device.tap("submit_button");
        // The title is checked before the message, so the title error appears first even though
        // both are empty.
        assertEquals("عنوان خالی است", toast());
        device.type("title", "Book fair");
        device.tap("submit_button");
        assertEquals("متن پیام خالی است", toast());
        device.type("message", "Ten books");
        // A failed upload runs first, to show that a valid picture can still be attached and sent
        // after it.
        unreadablePicture(device, "image");
        picture("idea.jpg");
        device.tap("image_container");
        device.tapItem(0);
        device.tap("submit_button");

        JsonObject room = device.server.rooms(PHONE).get(0);
        assertEquals("Book fair", room.get("name").getAsString());
        assertEquals("Offer", room.getAsJsonObject("conversationRoomType").get("val").getAsString());
        JsonObject message = room.getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("Ten books", message.get("text").getAsString());
        assertNotNull(device.server.storedFile(message.getAsJsonObject("attache").get("rowId").getAsLong()));
        assertTrue(device.shows("Received. Tracking number: " + room.get("rowId").getAsLong()));
        assertEquals("", field("title") + field("message"));
        // the notice closes itself on time, also with the app in the background
        ActivityController<?> app = (ActivityController<?>) device.stack.getLast()[0];
        app.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        app.start().resume();
        device.run(500);
        assertFalse(device.shows("Received. Tracking number: " + room.get("rowId").getAsLong()));
    }

    /** Each check of the create form stops the submit with its message, in the form's order. */
    @Test
    public void createFormChecksGiveTheirMessages() throws Exception {
        loggedIn();
        createTab();
        device.tap("btn_create_lottery");
        assertEquals("عنوان قرعکشی نمی تواند خالی باشد", toast());
        device.type("name", "Book fair");
        device.type("phone", "5551234");
        device.tap("btn_create_lottery");
        // The number is filled in but the prefix is empty, which reaches the prefix check.
        assertEquals(" پیش شماره خالی است", toast());
        device.type("phone_prefix", "21");
        device.tap("btn_create_lottery");
        // "21" has two digits, so the length check fails; "021" passes it.
        assertEquals(" پیش شماره باید ۳ رقمی باشد", toast());
        device.type("phone_prefix", "021");
        device.tap("btn_create_lottery");
        assertEquals("جایزه اجباری است", toast());
        device.type("prize_input", "A phone");
        device.tap("btn_create_lottery");
        assertEquals("موقعیت جغرافیایی اجباری است", toast());
        pickLocation();
        device.tap("btn_create_lottery");
        // The expected toast ends with a space, and the comparison is exact.
        assertEquals("تاریخ شروع ", toast());
        device.tap("start_date");
        device.tap("تائید");
        device.tap("btn_create_lottery");
        assertEquals("یک عکس برای قرعه کشی باید آپلود شود", toast());
        // None of the failed submits saved a record for this user.
        assertTrue(device.server.lotteriesOf(PHONE).isEmpty());
    }
}
