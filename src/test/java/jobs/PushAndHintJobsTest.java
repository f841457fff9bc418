/*
 * Tests push messages, the push token's path to the server, and the coach-mark hints shown on
 * first use. The push test calls MyFirebaseMessagingService's callbacks directly, then reads the
 * posted notifications and their saved intents through Robolectric shadows. The hint tests find
 * the visible TapTargetView in any window with find() and read its private title field with
 * reflection in coachMark(), dismissing each mark by touching its target. They also check the
 * local hint flags in PreferenceHandler and the server's viewAppHint field, which only turns true
 * once every hint group has been seen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.messaging.RemoteMessage;
import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.MainActivity_;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import host.Device;

/** Jobs 31 and 32 of issue 16: push notifications and token, first-run hints. */
@RunWith(RobolectricTestRunner.class)
public class PushAndHintJobsTest {

    /**
     * The phone each test signs up with; the server's user record is read by it.
     */
    static final String PHONE = "09121234567";

    Device device;

    @After
    public void close() {
        device.close();
    }

    /** The title of the coach mark on screen, or null when none shows. */
    String coachMark() throws Exception {
        // Coach marks may sit in a window other than the activity, so every window root is
        // searched.
        for (View root : device.windows()) {
            TapTargetView mark = find(root);
            if (mark != null) {
                // TapTargetView offers no getter for its title, so the private field is read by
                // reflection.
                Field title = TapTargetView.class.getDeclaredField("title");
                title.setAccessible(true);
                return String.valueOf(title.get(mark));
            }
        }
        return null;
    }

    static TapTargetView find(View v) {
        // A mark that is attached but not shown is skipped, so dismissed marks read as none.
        if (v instanceof TapTargetView && v.isShown()) {
            return (TapTargetView) v;
        }
        // Depth-first search; the first shown mark found wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TapTargetView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pushShowsANotificationThatOpensTheAppAndNewTokensReachTheServer() throws Exception {
        device = Device.launch(null);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The token arrives before anyone is logged in, so it is only stored locally until sign-up
        // sends it to the server.
        service.onNewToken("token-1");
        assertEquals("token-1", PreferenceHandler.getFCMToken());
        device.signUp(PHONE);
        device.tap("skip_invite");
        device.run(3000);
        assertEquals("token-1", device.server.user(PHONE).get("fcmToken").getAsString());
        service.onNewToken("token-2");
        // A new token while logged in must reach the server, which the run gives time for.
        device.run(3000);
        assertEquals("token-2", PreferenceHandler.getFCMToken());
        assertEquals("token-2", device.server.user(PHONE).get("fcmToken").getAsString());

        service.onMessageReceived(new RemoteMessage.Builder("919").addData("type", "place").addData("id", "7")
                .setNotification("A new lottery", "Join it now").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("A new lottery", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Join it now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent is read back through its shadow to get the intent a tap
        // would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity_.class.getName(), tap.getComponent().getClassName());
        assertEquals("7", tap.getStringExtra("id"));
        // a second notification opens with its own message, the first still with its own
        device.run(100);
        service.onMessageReceived(new RemoteMessage.Builder("919").addData("type", "place").addData("id", "8")
                .setNotification("Another lottery", "Join it too").build());
        // Each notification's tap must carry its own id, matched through its title: "A new..." to
        // 7, the other to 8.
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            String id = shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("id");
            assertEquals(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("A new") ? "7" : "8", id);
        }
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        // Starting from the notification's intent must still open the main tabs.
        device.restart(tap);
        device.run(3000);
        assertEquals(View.VISIBLE, ((MainActivity) device.activity()).bottomBar.getVisibility());
    }

    @Test
    public void hintsShowOnceEachAndTheServerIsToldWhenAllAreSeen() throws Exception {
        device = Device.launch(null);
        device.signUp(PHONE);
        device.tap("skip_invite");
        device.run(3000);
        String[] tabs = {"tab_account", "tab_lottery", "tab_chat", "tab_list"};
        String[] titles = {"حساب کاربری", "قرعه کشی های فعال", "صندوق پیام", "اضافه کردن قرعه کشی"};
        // The four home hints show in order, and touching each target tab dismisses its mark and
        // brings the next one.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], coachMark());
            device.touch(tabs[i]);
        }
        assertNull(coachMark());
        assertTrue(PreferenceHandler.getHintHome());

        device.tap("tab_account");
        device.run(2000);
        assertEquals("تکمیل  اطلاعات", coachMark());
        device.touch("icon_profile_info");
        assertNull(coachMark());
        assertTrue(PreferenceHandler.getHintProfile());
        // The server is not told yet, because the filter hints are still unseen.
        assertFalse(device.server.user(PHONE).get("viewAppHint").getAsBoolean());

        device.tap("tab_lottery");
        device.run(2000);
        assertEquals("جستجوی پیشرفته", coachMark());
        device.touch("btn_advanced_search");
        // Touching the advanced search target brings the map hint next.
        assertEquals("نقشه", coachMark());
        device.touch("btn_map");
        assertNull(coachMark());
        assertTrue(PreferenceHandler.getHintFilter());
        // Gives the request that tells the server all hints were seen time to finish.
        device.run(2000);
        assertTrue(device.server.user(PHONE).get("viewAppHint").getAsBoolean());
    }

    @Test
    public void loginOfAUserWhoHasNotSeenTheHintsClearsTheLocalFlags() throws Exception {
        device = Device.launch(null);
        // Flags left set from an earlier user on this install.
        PreferenceHandler.setHintHome(true);
        PreferenceHandler.setHintProfile(true);
        PreferenceHandler.setHintFilter(true);
        device.signUp(PHONE);
        // Sign-up of a user who has not seen the hints on the server resets all three local flags,
        // so the home hints show again.
        assertFalse(PreferenceHandler.getHintHome());
        assertFalse(PreferenceHandler.getHintProfile());
        assertFalse(PreferenceHandler.getHintFilter());
        device.tap("skip_invite");
        device.run(3000);
        assertEquals("حساب کاربری", coachMark());
    }
}
