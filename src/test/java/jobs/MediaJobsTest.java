/*
 * Drives the lottery-creation form through picking, cropping and uploading pictures, then a video,
 * on a launched device with its local server. The test reads the form's uploadedFiles slots to
 * find each upload's row id, then compares the server's stored bytes with the local file. crops()
 * drains the record of started activities, so every call forgets earlier launches. The failed
 * upload points UploadService at a port that was opened and then closed, and close() resets that
 * static override.
 */
package jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.lottery.ui.CreateLotteryFragment;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import net.gotev.uploadservice.UploadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.Device;

/** Job 28 of issue 16: attach media (pick, crop, upload; a video; a failed upload). */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    static final String PHONE = "09121234567";

    Device device;

    @After
    public void close() {
        // hostOverride is static and outlives this test, so it is reset before the next test
        // starts a device.
        UploadService.hostOverride = null;
        device.close();
    }

    /** The crop screens started since the last call, oldest first. */
    static List<Intent> crops() {
        List<Intent> out = new ArrayList<>();
        // Each getNextStartedActivity call takes one intent off Robolectric's record until it
        // returns null, so a call leaves nothing behind for the next one.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(UCropActivity.class.getName())) {
                // Inserting at index 0 reverses the order in which the record yields the intents;
                // any launch other than UCropActivity is dropped.
                out.add(0, i);
            }
        }
        return out;
    }

    @Test
    public void picturesAreCroppedAndUploadedUpToThreeAVideoTooAndAFailedUploadShowsItsMessage() throws Exception {
        device = Device.launch(null);
        device.signUp(PHONE);
        device.tap("skip_invite");
        device.tap("tab_list");
        device.tap("تائید");
        CreateLotteryFragment form = device.fragment(CreateLotteryFragment.class);
        CreateJobsTest.unreadablePicture(device, "image");
        CreateJobsTest.picture("shot.jpg");
        // Empties the record of launches from sign-up and the tabs, so the crops() call below sees
        // only the crop from this pick.
        crops();
        device.tap("photo_picker");
        device.tapItem(0);
        Intent crop = crops().get(0);
        assertEquals("shot.jpg", crop.<Uri>getParcelableExtra("com.yalantis.ucrop.InputUri").getLastPathSegment());
        AspectRatio ratio = crop.<AspectRatio>getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions").get(0);
        // The first aspect-ratio option must be 3:2 in proportion, for example 3/2 = 1.5, within
        // 0.001.
        assertEquals(1.5f, ratio.getAspectRatioX() / ratio.getAspectRatioY(), 0.001f);
        File cropped = new File(crop.<Uri>getParcelableExtra("com.yalantis.ucrop.OutputUri").getPath());
        // Slots start at 1, so the first picture lands in slot 1, and the server must hold exactly
        // the cropped file's bytes.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), device.server.storedFile(form.uploadedFiles.get(1).getRowId()));
        // Two more picks fill slots 2 and 3, which reaches the limit of three pictures.
        for (int slot = 2; slot <= 3; slot++) {
            device.tap("photo_picker");
            device.tapItem(0);
            assertNotNull(device.server.storedFile(form.uploadedFiles.get(slot).getRowId()));
        }
        device.tap("photo_picker");
        assertEquals("شما تنها میتوانید ۳ عکس برای قرعه کشی خود داشته باشید", CreateJobsTest.toast());
        // The refused fourth pick leaves slot 4 empty; that slot is then taken by the video.
        assertNull(form.uploadedFiles.get(4));

        File clip = CreateJobsTest.video("clip.mp4", 40000);
        device.tap("add_video_button");
        device.tap("clip.mp4");
        long video = form.uploadedFiles.get(4).getRowId();
        assertArrayEquals(Files.readAllBytes(clip.toPath()), device.server.storedFile(video));

        // with the first picture removed, beside the video, a new pick takes its place and moves no other
        long third = form.uploadedFiles.get(3).getRowId();
        device.tap("delete_image1");
        device.tap("photo_picker");
        device.tapItem(0);
        assertNotNull(form.uploadedFiles.get(1));
        assertEquals(third, (long) form.uploadedFiles.get(3).getRowId());

        // Port 0 takes a free port, and the block closes the socket at once, so uploads to that
        // address are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            UploadService.hostOverride = "http://127.0.0.1:" + closed.getLocalPort();
        }
        device.tap("add_video_button");
        device.tap("clip.mp4");
        assertEquals("آپلود مدارک با موفقیت انجام نشد .لطفا مجددا تلاش کنید.", CreateJobsTest.toast());
        // The failed video upload keeps the earlier video in slot 4 instead of clearing it.
        assertEquals(video, (long) form.uploadedFiles.get(4).getRowId());
    }
}
