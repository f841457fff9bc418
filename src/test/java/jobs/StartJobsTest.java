/*
 * Covers first start on a fresh install: the splash with a stored ticket, the version check, intro
 * slides, phone sign-up, the SMS code screen and the invitation code screen. Each test launches a
 * Device backed by a local server, acts through view id names and reads results from
 * PreferenceHandler's stored values, shown toasts and the server's user records. The helpers
 * signedUp() and phoneScreen() bring the device to a fixed screen, and typeCode() fills the five
 * code fields from the first one.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import app.lottery.ui.InviteProfileCallback;
import app.lottery.ui.StartupProfileCallback;

import com.orhanobut.hawk.Hawk;
import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Device;

import java.io.IOException;

/** Jobs 1-5: start, intro, sign-up, SMS code, invitation code (issue 10). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The phone number most tests sign up with.
     */
    static final String PHONE = "09121234567";

    Device device;

    @After
    public void close() {
        device.close();
    }

    /** Launches a fresh install and signs a new user up, up to the invitation screen. */
    Device signedUp(String phone) throws Exception {
        // The device is kept in the field so close() can shut it after the test.
        device = Device.launch(null);
        device.signUp(phone);
        return device;
    }

    /** Launches a fresh install and goes through the intro to the phone screen. */
    void phoneScreen() throws Exception {
        device = Device.launch(null);
        // The loop stops as soon as the phone field shows, whatever the number of slides.
        while (!device.shows("phoneText")) {
            device.tap("skip_text");
        }
    }

    boolean tabsShown() {
        // The bottom bar is visible only once the main tabs are open.
        return ((MainActivity) device.activity()).bottomBar.getVisibility() == View.VISIBLE;
    }

    String typeCode(String code) {
        // Typing starts in the first digit box; the keys are expected to move on to the following
        // boxes.
        device.tap("code_digit1");
        device.keys(code);
        return code;
    }

    @Test
    public void startWithTicketRefreshesLoginPreloadsAndOpensTabs() throws Exception {
        signedUp(PHONE).tap("skip_invite");
        String ticket = PreferenceHandler.getToken();
        // Removing these cached values makes the restart fetch them again, so the checks below
        // show the start preloads them.
        for (String key : new String[]{PreferenceHandler.VERSION_DATA, PreferenceHandler.DATA_PROFILE,
                PreferenceHandler.LOTTERY, PreferenceHandler.Gallery, PreferenceHandler.TYPE_PROBLEM}) {
            Hawk.delete(key);
        }
        device.restart(null);
        device.run(6000);
        // A restart with a stored ticket logs in again and stores a new ticket.
        assertNotEquals(ticket, PreferenceHandler.getToken());
        assertEquals("16", PreferenceHandler.getVersionData().getVersion());
        assertNotNull(PreferenceHandler.getDataProfile());
        assertFalse(PreferenceHandler.getLottery().isEmpty());
        assertFalse(PreferenceHandler.getGalleryDTO().isEmpty());
        assertFalse(PreferenceHandler.getTypeProblem().isEmpty());
        assertTrue(tabsShown());
        // a failed profile request whose error has no message is passed over
        new StartupProfileCallback(null).onFailure(null, new IOException());
        new InviteProfileCallback(null).onFailure(null, new IOException());
    }

    @Test
    public void versionAbove16StopsStartAtTheUpdateDialog() throws Exception {
        signedUp(PHONE).tap("skip_invite");
        // A server version above the app's 16 must stop the start at the update dialog.
        device.server.setVersion("17");
        Hawk.delete(PreferenceHandler.DATA_PROFILE);
        device.restart(null);
        device.run(10000);
        assertTrue(device.shows("cafe_bazaar"));
        assertTrue(device.shows("splash_logo"));
        assertFalse(tabsShown());
        // The profile was deleted before the restart and stays missing, so start stops before it
        // fetches the profile.
        assertNull(PreferenceHandler.getDataProfile());
    }

    @Test
    public void introSlidesLeadToThePhoneScreen() throws Exception {
        device = Device.launch(null);
        assertTrue(PreferenceHandler.getIntro());
        // The first three skips stay within the intro; the fourth reaches the phone screen.
        for (int i = 0; i < 3; i++) {
            device.tap("skip_text");
            assertFalse(device.shows("phoneText"));
        }
        device.tap("skip_text");
        assertTrue(device.shows("phoneText"));
        assertTrue(device.shows("termsCheckBox"));
    }

    @Test
    public void signUpRequestsTheCodeAndOpensTheCodeScreen() throws Exception {
        phoneScreen();
        device.type("phoneText", PHONE);
        device.tap("termsCheckBox");
        device.tap("submitButton");
        assertEquals(PHONE, PreferenceHandler.getPhone());
        assertNotNull(device.server.lastCode(PHONE));
        assertTrue(device.shows("code_digit1"));
        assertTrue(device.shows("btn_verify_code"));
    }

    @Test
    public void signUpNeedsTheTermsAndAPhone() throws Exception {
        phoneScreen();
        device.type("phoneText", PHONE);
        device.tap("submitButton");
        // Without the terms box ticked the request is refused with a toast and no code is created
        // on the server.
        assertEquals("برای ثبت نام و ورود باید قوانین و شرایط ستاره را مطالعه کرده و سپس موافقت کنید", ShadowToast.getTextOfLatestToast());
        assertNull(device.server.lastCode(PHONE));
        device.type("phoneText", "");
        device.tap("termsCheckBox");
        // Clears earlier toasts so that a null below means this tap showed none.
        ShadowToast.reset();
        device.tap("submitButton");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(device.shows("phoneText"));
        assertFalse(device.shows("code_digit1"));
    }

    @Test
    public void smsCodeLogsInAndResendsAfterTheCountdown() throws Exception {
        phoneScreen();
        device.type("phoneText", PHONE);
        device.tap("termsCheckBox");
        device.tap("submitButton");
        String first = device.server.lastCode(PHONE);
        assertFalse(device.shows("resend_code"));
        // Runs the clock two minutes (120000 ms) so the resend link appears.
        device.run(120000);
        device.tap("resend_code");
        assertEquals("کد فعال سازی مجددا برای شما ارسال شد", ShadowToast.getTextOfLatestToast());
        String code = device.server.lastCode(PHONE);
        assertNotEquals(first, code);
        device.tap("code_digit1");
        // Delivers the latest code as an SMS, which must fill the boxes without typing.
        device.smsCode();
        String[] digits = {"code_digit1", "code_digit2", "code_digit3", "code_digit4", "code_digit5"};
        for (int i = 0; i < 5; i++) {
            // Each of the five boxes holds one digit of the code, in order.
            assertEquals(code.substring(i, i + 1), ((EditText) device.find(digits[i])).getText().toString());
        }
        device.tap("btn_verify_code");
        device.run(3000);
        assertNotNull(PreferenceHandler.getToken());
        assertEquals(PHONE, PreferenceHandler.getUserInfo().getUsername());
        assertTrue(device.shows("skip_invite"));
    }

    @Test
    public void shortOrWrongCodeDoesNotLogIn() throws Exception {
        phoneScreen();
        device.type("phoneText", PHONE);
        device.tap("termsCheckBox");
        device.tap("submitButton");
        String code = device.server.lastCode(PHONE);
        ShadowToast.reset();
        // Only four digits are typed, so verify does nothing and no toast is shown.
        typeCode(code.substring(0, 4));
        device.tap("btn_verify_code");
        assertNull(ShadowToast.getTextOfLatestToast());
        // A wrong five-digit code with leading zeros kept, for example "12345" gives 12346 +
        // 100000 = 112346 and then "12346", and "99999" wraps to 0, giving "00000".
        String wrong = String.valueOf((Integer.parseInt(code) + 1) % 100000 + 100000).substring(1);
        // Clears the four filled boxes; the fifth is still empty from the short attempt.
        device.type("code_digit1", "");
        device.type("code_digit2", "");
        device.type("code_digit3", "");
        device.type("code_digit4", "");
        typeCode(wrong);
        device.tap("btn_verify_code");
        device.run(2000);
        assertEquals("The activation code is wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(device.shows("btn_verify_code"));
        // Either form, null or empty, counts as not logged in.
        assertTrue(PreferenceHandler.getToken() == null || PreferenceHandler.getToken().isEmpty());
    }

    @Test
    public void invitationCodeIsStoredOnceAndThenShownLocked() throws Exception {
        signedUp("09120000001").tap("skip_invite");
        // The first user's own invitation code, which the second user then enters as the referrer.
        String inviterCode = device.server.user("09120000001").get("invitationCode").getAsString();
        ((MainActivity) device.activity()).logOut();
        device.restart(null);
        device.signUp(PHONE);
        device.type("invite_code_input", inviterCode);
        device.tap("btn_submit");
        device.run(2000);
        assertEquals("\u06a9\u062f \u0645\u0639\u0631\u0641 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
                ShadowToast.getTextOfLatestToast());
        // The server stores the entered code as the second user's referrer.
        assertEquals(inviterCode, device.server.user(PHONE).get("referrer").getAsString());
        device.tap("skip_invite");
        assertTrue(tabsShown());
        ((MainActivity) device.activity()).logOut();
        device.restart(null);
        device.signUp(PHONE);
        // At the second sign-up the stored referrer code is shown in the field, locked, with no
        // submit button.
        EditText input = (EditText) device.find("invite_code_input");
        assertEquals(inviterCode, input.getText().toString());
        assertFalse(input.isEnabled());
        assertFalse(device.shows("btn_submit"));
    }
}
