/*
 * Covers the account tab on a signed-up device: editing and saving the profile, the form's checks,
 * coin reports, invitations, hints, log out, deactivation and the score page. Each test calls
 * loggedIn() to launch and sign up, then drives views by id name or shown text, waiting with
 * device.run. It checks results both on screen and in the JSON records of the device's local
 * server. friendUsesMyCode() plays a second user by posting straight to that server's service
 * endpoints with post(), so the signed-in user gets a referral reward without a second device.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.lottery.ui.InvitedFriendsFragment;
import app.lottery.ui.InvitedSumCallback;
import app.lottery.ui.ProfileTabsFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.InvitedSumModel;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import host.Device;

import net.gotev.uploadservice.UploadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The phone number of the signed-up user; the server's profile records are looked up by it.
     */
    private static final String PHONE = "09121234567";
    /**
     * The invited friend's phone; reward and invitation lists are checked for it as shown text.
     */
    private static final String FRIEND = "09351112233";

    private Device device;

    @After
    public void close() {
        // device stays null if launching fails inside a test, and the check keeps that failure
        // from being hidden by a NullPointerException here.
        if (device != null) {
            device.close();
        }
    }

    /** Job 25: the header, then the form: checks passed, dates, province then city, a location; saved, merged and shown. */
    @Test
    public void editProfileSavesOnServerAndRefillsTheForm() throws Exception {
        loggedIn();
        device.tap("tab_account");
        // Gives the account tab time to load before the header is read.
        device.run(1500);
        // Before any name is saved, the header shows the phone number in Persian digits.
        assertEquals("۰۹۱۲۱۲۳۴۵۶۷", text(header("name")));
        openForm();
        fill("national_id", "0084575948");
        fill("name", "Ali");
        fill("last_name", "Rezaei");
        fill("phone_prefix", "021");
        fill("phone", "1234567");
        pick("spinner_province", "تهران");
        pick("spinner_city", "شمیران");
        device.top("birth_date").performClick();
        device.run(500);
        device.tap("تائید");
        String birth = text(device.top("birth_date"));
        // The picker's default date must come back as a 14xx year with two-digit month and day,
        // for example 1403/05/12.
        assertTrue(birth, birth.matches("14\\d\\d/\\d\\d/\\d\\d"));
        device.top("anniversary_date").performClick();
        device.run(500);
        device.tap("تائید");
        // an upload that cannot reach the server closes its dialog and gives the upload's failure message
        try (ServerSocket closed = new ServerSocket(0)) {
            UploadService.hostOverride = "http://127.0.0.1:" + closed.getLocalPort();
        }
        choosePhoto();
        device.run(2000);   // the upload's own thread gives up after its retries
        assertEquals("آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.", ShadowToast.getTextOfLatestToast());
        // A single window means the upload's progress dialog has closed and only the activity is
        // left.
        assertEquals(1, device.windows().size());
        // Points uploads back at the local server so the second photo reaches it.
        UploadService.hostOverride = device.server.baseUrl();
        choosePhoto();
        device.top("profile_location_button").performClick();
        device.run(500);
        device.tap("تائید");
        device.run(2000);
        // Touching the map drops the location whose latitude and longitude are checked below.
        device.touch("map");
        device.tap("confirmButton");
        device.run(1000);
        // Ticking the terms box is required, otherwise the save is stopped (see
        // profileFormChecksStopTheSave).
        device.top("terms_check").performClick();
        device.top("btn_save_profile").performClick();
        device.run(2000);
        assertTrue(device.texts().toString(), device.shows("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f"));
        JsonObject saved = device.server.profile(PHONE);
        assertEquals("Ali", saved.get("firstName").getAsString());
        assertEquals("0084575948", saved.get("nationalId").getAsString());
        // The saved number is the prefix followed by the number: "021" + "1234567" gives
        // "0211234567".
        assertEquals("0211234567", saved.get("phoneNumber").getAsString());
        // These are the ids the server holds for the province and city picked above.
        assertEquals(1, saved.get("provinceId").getAsInt());
        assertEquals(102, saved.get("cityId").getAsInt());
        assertEquals(birth, saved.get("birthDate").getAsString());
        // Both date dialogs were confirmed without changing their default, so the anniversary
        // equals the birth date.
        assertEquals(birth, saved.get("anniversary").getAsString());
        assertTrue(saved.getAsJsonObject("image").get("path").getAsString().endsWith(".jpg"));
        assertTrue(saved.has("latitude") && saved.has("longitude"));
        // Waits for the saved profile to come back to the header, which then shows the full name
        // and the loaded picture.
        device.run(5000);
        assertEquals("Ali Rezaei", text(header("name")));
        assertNotNull(((ImageView) header("image")).getDrawable());

        // Leaves the form and opens it again, so the fields below are filled from the stored
        // profile, not from what was typed.
        device.back();
        device.tap("icon_profile_info");
        device.run(2000);
        assertEquals("Ali", text(device.top("name")));
        assertEquals("021", text(device.top("phone_prefix")));
        assertEquals("1234567", text(device.top("phone")));
        assertEquals("شمیران", ((Spinner) device.top("spinner_city")).getSelectedItem());
        // Once the terms were accepted, the refilled form hides the terms row.
        assertEquals(View.GONE, device.top("terms_row").getVisibility());
    }

    /** The form's checks: a wrong national code, an area code not of three digits, the terms box unticked; each stops the save. */
    @Test
    public void profileFormChecksStopTheSave() throws Exception {
        loggedIn();
        device.tap("tab_account");
        openForm();
        fill("last_name", "Rezaei");
        // Differs only in its last digit from the code accepted below, so the national code check
        // must reject it.
        fill("national_id", "0084575947");
        device.top("btn_save_profile").performClick();
        device.run(1000);
        assertEquals("\u06a9\u062f \u0645\u0644\u06cc \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f", ShadowToast.getTextOfLatestToast());

        fill("national_id", "0084575948");
        // Two digits fail the three-digit area code rule; the national code is corrected first so
        // this is the only error left.
        fill("phone_prefix", "21");
        device.top("btn_save_profile").performClick();
        device.run(1000);
        assertEquals("\u067e\u06cc\u0634 \u0634\u0645\u0627\u0631\u0647 \u0628\u0627\u06cc\u062f \u06f3 \u0631\u0642\u0645\u06cc \u0628\u0627\u0634\u062f", ShadowToast.getTextOfLatestToast());

        fill("phone_prefix", "021");
        // Every other field is now valid and the terms box is still unticked, so only the terms
        // message can appear.
        device.top("btn_save_profile").performClick();
        device.run(1000);
        assertEquals("\u0628\u062f\u0648\u0646 \u0642\u0628\u0648\u0644 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a \u0634\u0645\u0627 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u0627\u0646\u062c\u0627\u0645 \u062f\u0647\u06cc\u062f", ShadowToast.getTextOfLatestToast());
        // The last name was typed but never saved, which shows that none of the three attempts
        // reached the server.
        assertFalse(device.server.profile(PHONE).has("lastName"));
    }

    /** Job 26: the totals card and the history, first empty with its text, then with the reward of a friend who used my code. */
    @Test
    public void coinTotalsAndRewardHistory() throws Exception {
        loggedIn();
        device.tap("tab_account");
        device.tap("گزارش سکه ها");
        device.tap("card_rewards");
        // With no rewards yet, the history shows its empty-list text.
        assertTrue(device.texts().toString(), device.shows("شما هنوز سکه ای دریافت نکرده اید !"));
        device.back();

        friendUsesMyCode();
        // Tapping these labels leaves and reopens the report, so the totals are fetched again
        // after the friend's reward.
        device.tap("قرعه کشی ها من");
        device.tap("گزارش سکه ها");
        device.run(1000);
        // The totals card writes 100 in Persian digits, while the history row at the end shows it
        // as "100".
        assertEquals("۱۰۰", text(device.find("rewards_text")));
        assertEquals("۱۰۰", text(device.find("points_text")));
        device.tap("card_rewards");
        assertFalse(device.shows("شما هنوز سکه ای دریافت نکرده اید !"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) device.top("recycler_view")).getAdapter().getItemCount());
        assertTrue(device.texts().toString(), device.shows("تعداد سکه: 100") && device.shows(FRIEND));
    }

    /** Job 27: copy and share my code, the friends I invited, and the leaderboard. */
    @Test
    public void inviteFriendsCopyShareListAndLeaderboard() throws Exception {
        loggedIn();
        friendUsesMyCode();
        device.tap("tab_account");
        device.tap("دعوت از دوستان");
        String code = text(device.find("invitation_code"));
        assertEquals(device.server.profile(PHONE).get("invitationCode").getAsString(), code);

        device.tap("card_copy_code");
        ClipboardManager clipboard = (ClipboardManager) device.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کد دعوت کپی شد", ShadowToast.getTextOfLatestToast());

        device.tap("card_share_code");
        // handedOn holds the intents passed to other apps; the last one is the share just tapped.
        Intent shared = device.handedOn.get(device.handedOn.size() - 1);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));

        device.tap("card_invited_friends");
        assertTrue(device.texts().toString(), device.shows(FRIEND));
        device.tap("btn_invite");
        List<String> texts = device.texts();
        // The leaderboard row holds the rank, the friend's phone as this user and the 100 coins.
        assertTrue(texts.toString(), texts.containsAll(List.of("1", PHONE, "100")));
        // a leaderboard reply that comes after the screen was left is dropped
        InvitedFriendsFragment board = device.fragment(InvitedFriendsFragment.class);
        device.back();
        BaseResponse<List<InvitedSumModel>> late = new BaseResponse<>();
        late.setDone(true);
        late.setResult(new ArrayList<>());
        // The reply is delivered to the left fragment; the test passes only if this throws
        // nothing.
        new InvitedSumCallback(board).onResponse(null, Response.success(late));
    }

    /** The profile guide comes half a second after it is asked for; an app closed in that time builds none and goes on. */
    @Test
    public void theProfileGuideIsNotBuiltForAClosedApp() throws Exception {
        loggedIn();
        device.tap("tab_account");
        ProfileTabsFragment profile = device.fragment(ProfileTabsFragment.class);
        // Clearing the seen flag makes showAppHint schedule the guide.
        PreferenceHandler.setHintProfile(false);
        profile.showAppHint();
        // Restarts before the half-second delay ends; the test then only needs the app to come up
        // on its tabs.
        device.restart(null);
        device.run(3000);
        assertTrue(device.texts().toString(), device.shows("tab_account"));
    }

    /** Job 29: log out after the confirm dialog; the ticket ends on the server, the stored session goes, the phone screen opens. */
    @Test
    public void logOutAfterConfirm() throws Exception {
        loggedIn();
        device.tap("tab_account");
        device.tap("btn_edit_profile");
        // The edit button opens a confirm dialog whose title is read here.
        assertEquals("خروج", text(device.find("title")));
        Activity before = device.activity();
        device.tap("خروج از حساب");
        // Logging out finishes the activity that was on screen and opens the phone screen in a new
        // one.
        assertTrue(before.isDestroyed());
        assertFalse(device.server.profile(PHONE).get("signedIn").getAsBoolean());
        // Either form, null or empty, counts as no stored ticket.
        assertTrue(PreferenceHandler.getToken() == null || PreferenceHandler.getToken().isEmpty());
        assertEquals(null, PreferenceHandler.getDataProfile());
        assertTrue(device.texts().toString(), device.shows("phoneText"));
    }

    /** Job 30: deactivate after its confirm dialog; the server deactivates the account, then as log out. */
    @Test
    public void deactivateAfterConfirm() throws Exception {
        loggedIn();
        device.tap("tab_account");
        device.tap("btn_deactivate");
        // cardC opens the deactivate confirm dialog; cardB, used in scorePageFromSettings, opens
        // the score page.
        device.tap("cardC");
        assertEquals("غیر فعال کردن حساب کاربری", text(device.find("title")));
        Activity before = device.activity();
        device.tap("تائید");
        assertTrue(before.isDestroyed());
        JsonObject user = device.server.profile(PHONE);
        assertTrue(user.get("deactivated").getAsBoolean());
        assertFalse(user.get("signedIn").getAsBoolean());
        assertEquals("اکانت شما غیر فعال شد", ShadowToast.getTextOfLatestToast());
        assertEquals(null, PreferenceHandler.getDataProfile());
        assertTrue(device.texts().toString(), device.shows("phoneText"));
    }

    /** Job 33: the terms link on the phone screen goes to the browser. */
    @Test
    public void termsLinkOpensInBrowser() throws Exception {
        device = Device.launch(null);
        // The intro has several slides; skipping until the phone field shows does not depend on
        // how many there are.
        while (!device.shows("phoneText")) {
            device.tap("skip_text");
        }
        device.tap("actionText");
        Intent browser = device.handedOn.get(device.handedOn.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The terms link is handed to the browser as a view intent.
        assertEquals("http://app.example/term/", browser.getDataString());
    }

    /** Job 35: the score page from the settings card shows my coin total; back returns to the settings. */
    @Test
    public void scorePageFromSettings() throws Exception {
        loggedIn();
        friendUsesMyCode();
        device.tap("tab_account");
        device.tap("btn_deactivate");
        device.tap("cardB");
        assertEquals("100", text(device.top("score_text")));
        device.back();
        assertTrue(device.texts().toString(), device.shows("cardC"));
    }

    /** The user on another phone who signs up and enters my invitation code, through the backend's own endpoints. */
    private void friendUsesMyCode() throws Exception {
        // Read before signing the friend up, because the friend's own profile gets a code of its
        // own.
        String code = device.server.profile(PHONE).get("invitationCode").getAsString();
        JsonObject q = new JsonObject();
        q.addProperty("deviceId", "friend-phone");
        q.addProperty("phone", FRIEND);
        // The sign-up call makes the server create the SMS code that lastCode reads on the next
        // line, so this order is needed.
        post("verification/signup", q);
        q.addProperty("code", device.server.lastCode(FRIEND));
        // The verify reply's result holds the user id and a list of persons; the first person's
        // rowId is used for login.
        JsonObject verified = post("verification/verifyAndGetPersonsForLogin", q).getAsJsonObject("result");
        JsonObject login = new JsonObject();
        login.addProperty("userId", verified.get("userId").getAsString());
        login.addProperty("personId", verified.getAsJsonArray("persons").get(0).getAsJsonObject().get("rowId").getAsString());
        JsonObject invite = new JsonObject();
        // The login ticket authorises the invitation-code call, which must report done for the
        // reward to exist.
        invite.addProperty("ticket", post("verification/login", login).getAsJsonObject("result").get("ticket").getAsString());
        invite.addProperty("invitationCode", code);
        assertTrue(post("coUserService/invitationCode", invite).get("done").getAsBoolean());
    }

    private JsonObject post(String path, JsonObject body) throws Exception {
        // Builds the address from the local server's base URL, so the call goes to the same
        // backend the app uses.
        HttpURLConnection c = (HttpURLConnection) new URL(device.server.baseUrl() + "/service/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream on an error status, so a rejected call
        // fails the test instead of returning a JSON body.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    private void loggedIn() throws Exception {
        device = Device.launch(null);
        device.signUp(PHONE);
        device.tap("skip_invite");
        // Lets the main tabs finish loading after the invitation screen is skipped.
        device.run(3000);
    }

    /** Opens the profile form from the header's info icon and allows the camera and storage that its first dialog asks for. */
    private void openForm() {
        device.tap("icon_profile_info");
        device.run(1000);
        // Confirms the permission dialog the form shows first, before its fields are used.
        device.tap("تائید");
    }

    /** Taps the photo box and picks the one picture in the phone's picture folder; it is cropped and uploaded. */
    private void choosePhoto() throws Exception {
        // Puts the picture in place before the picker opens, so tapItem(0) chooses it.
        CreateJobsTest.picture("me.jpg");
        device.top("photo_picker").performClick();
        device.run(1500);
        device.tapItem(0);
        // Leaves time for the crop and the upload thread before the next step.
        device.run(3500);
    }

    /**
     * Sets text directly without key events, so no typing behaviour is exercised.
     */
    private void fill(String field, String text) {
        ((TextView) device.top(field)).setText(text);
    }

    /** Opens the spinner in the screen opened last and taps the entry with that text. */
    private void pick(String spinner, String entry) {
        ((Spinner) device.top(spinner)).performClick();
        // Waits for the spinner's list to open so its entry can be tapped by text.
        device.run(500);
        device.tap(entry);
    }

    /** The view with that id name in the profile tab. */
    private View header(String idName) {
        // Searches the current activity's fragments for the profile tab, so the id lookup is
        // limited to that tab's views.
        for (Fragment f : ((FragmentActivity) device.activity()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileTabsFragment) {
                return f.getView().findViewById(id(idName));
            }
        }
        throw new AssertionError("no profile tab");
    }

    private int id(String idName) {
        // Resolves an id name at run time from the app's resources, so the test needs no R class.
        return device.activity().getResources().getIdentifier(idName, "id", device.activity().getPackageName());
    }

    private static String text(View v) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) v).getText());
    }
}
