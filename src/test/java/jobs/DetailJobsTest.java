package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.ui.LotteryDetailFragment_;
import app.ui.adapter.LotteryListAdapter;
import app.ui.dialog.VideoDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.utils.DigitalTimer;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import host.Device;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    private static final String PHONE = "09121234567";
    /** A 2 x 2 PNG picture. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==");

    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    /** Job 11: the detail's fields, the countdown to its end, a photo and the video button, the map card; the server counts the view. */
    @Test
    public void detailShowsTheLotteryAndCountsTheView() throws Exception {
        LocalDateTime end = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).plusDays(40).plusHours(3).plusMinutes(30);
        launchAt(1);
        JsonObject lottery = device.server.lotteryRow(1);
        lottery.addProperty("toDate", jalali(end.toLocalDate()));
        lottery.addProperty("toTime", end.toLocalTime() + ":00");
        JsonArray files = new JsonArray();
        files.add(upload());
        files.add(device.server.baseUrl() + "/service/file/img/tag-clip.mp4");
        lottery.add("filesPath", files);
        LotteryDetailFragment_ detail = skipInvite();

        assertEquals("Gold coin lottery", text("title"));
        assertEquals("Buy from the shop and win a gold coin.", text("description_text"));
        assertEquals("جوایز: One gold coin", text("rewards"));
        assertEquals("برگزار کننده:Gold shop", text("organizer_text"));
        assertEquals("Tehran, Valiasr St.", text("address_text"));
        assertEquals("تهران|تهران", text("province_text"));
        assertEquals("۰۲۱۸۸۷۷۶۶۵۵", text("phone_text"));
        assertEquals("تاریخ اعلام نتایج: ۱۴۰۶/۰۷/۰۵", text("time_zone"));
        assertEquals("Keep your receipt.", text("participate_help_text"));
        assertEquals("1", text("id_text"));
        assertEquals(View.VISIBLE, device.top("guaranteed_icon").getVisibility());
        assertEquals(View.VISIBLE, device.top("map_card").getVisibility());
        assertEquals("40 3", left(end));
        assertEquals(left(end), shown(detail.countdownTimer));
        assertEquals(1, device.server.lotteryRow(1).get("viewCount").getAsInt());

        assertEquals(1, detail.imagePager.getAdapter().getCount());
        assertNotNull(((ImageView) detail.imagePager.findViewById(R.id.image)).getDrawable());
        tapTop("text_website");
        assertEquals(Uri.parse("https://gold.example"), device.handedOn.get(device.handedOn.size() - 1).getData());
        device.tap("report_button");
        assertTrue(fragment(VideoDialog.class).videoUri.endsWith("tag-clip.mp4"));
        assertTrue(device.find("video").isShown());
    }

    /** Job 14: like and unlike flip the icon and the count, and the server's count follows. */
    @Test
    public void likeAndUnlike() throws Exception {
        launchAt(2);
        skipInvite();

        device.tap("vote_icon");
        assertEquals("۱", text("cycle_view"));
        assertEquals(R.mipmap.ic_vote_on, icon("vote_icon"));
        assertEquals(1, device.server.lotteryRow(2).get("likeCount").getAsInt());

        device.tap("vote_icon");
        assertEquals("۰", text("cycle_view"));
        assertEquals(R.mipmap.ic_vote_off, icon("vote_icon"));
        assertEquals(0, device.server.lotteryRow(2).get("likeCount").getAsInt());
    }

    /** Job 15: favourite, unfavourite and favourite again on the detail; the bookmarks list lists it, opens it and removes it. */
    @Test
    public void favouriteAndTheBookmarksList() throws Exception {
        launchAt(1);
        skipInvite();

        device.tap("favourite_icon");
        assertEquals(R.drawable.ic_like, icon("favourite_icon"));
        assertEquals(1, device.server.lotteryRow(1).get("favouriteCount").getAsInt());
        device.tap("favourite_icon");
        assertEquals(R.drawable.dislike, icon("favourite_icon"));
        assertEquals(0, device.server.lotteryRow(1).get("favouriteCount").getAsInt());
        device.tap("favourite_icon");
        device.back();

        device.tap("tab_account");
        device.tap("card_bookmarks");
        assertTrue(device.texts().contains("Gold coin lottery"));
        // a reused card keeps no picture of the lottery it showed before
        RecyclerView bookmarks = (RecyclerView) device.top("recyclerView");
        LotteryListAdapter cards = (LotteryListAdapter) bookmarks.getAdapter();
        RecyclerView.ViewHolder card = bookmarks.findViewHolderForAdapterPosition(0);
        ImageView picture = card.itemView.findViewById(R.id.image);
        assertNotNull(picture.getDrawable());
        LotteryDTO plain = new LotteryDTO();
        plain.setName("Plain");
        cards.lotteries.add(plain);
        cards.onBindViewHolder(card, 1);
        assertNull(picture.getDrawable());
        cards.lotteries.remove(plain);
        cards.onBindViewHolder(card, 0);
        tapTop("card_layout");
        assertEquals("1", text("id_text"));
        device.back();

        tapTop("menu_button");
        assertTrue(device.texts().contains("قرعه کشی نشان شده ای ندارید!"));
        assertFalse(device.texts().contains("Gold coin lottery"));
        assertEquals(0, device.server.lotteryRow(1).get("favouriteCount").getAsInt());
        // a favourite again, and a pull shows it where the empty page was
        ServiceHelper.getInstance().addToFavorite("1").execute();
        device.drag(device.top("refreshLayout"), 100, 10, 0, 400);
        assertTrue(device.texts().contains("Gold coin lottery"));
        assertFalse(device.texts().contains("قرعه کشی نشان شده ای ندارید!"));
    }

    /** Job 16: a comment is stored and counted on the server, the input is cleared and the progress dialog closes. */
    @Test
    public void comment() throws Exception {
        launchAt(1);
        skipInvite();

        fill("comment_input", "Nice one");
        tapTop("submit_button");
        List<JsonObject> comments = device.server.comments();
        assertEquals(1, comments.size());
        assertEquals("Nice one", comments.get(0).get("content").getAsString());
        assertEquals(1, comments.get(0).get("subjectId").getAsInt());
        assertEquals(1, device.server.lotteryRow(1).get("commentCount").getAsInt());
        assertEquals("", text("comment_input"));
        assertEquals("\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, device.windows().size());
    }

    /** Job 17: the share icon opens the lottery's web link, which is copied to the clipboard and handed to a share intent. */
    @Test
    public void shareTheWebLink() throws Exception {
        launchAt(3);
        skipInvite();

        device.tap("report");
        String link = "https://www.app-site.example/3";
        assertEquals(link, text("link_website"));
        device.tap("btn_copy_url");
        ClipboardManager clipboard = (ClipboardManager) device.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کپی شد", ShadowToast.getTextOfLatestToast());
        device.tap("share_copy");
        Intent share = device.handedOn.get(device.handedOn.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 18: a violation report with title, text and a picked, cropped and uploaded picture; the server's answer is shown. */
    @Test
    public void reportAViolationWithAPicture() throws Exception {
        launchAt(1);
        skipInvite();

        tapTop("layout_header");
        assertEquals("گزارش تخلفات", text("do_title"));
        // the server's refusal is shown
        String ticket = PreferenceHandler.getToken();
        PreferenceHandler.setToken("stale");
        fill("title", "Fake prizes");
        fill("message", "Not real");
        tapTop("submit");
        assertEquals("Session expired, please log in again", ShadowToast.getTextOfLatestToast());
        PreferenceHandler.setToken(ticket);
        ((TextView) device.top("title")).setText("");
        ((TextView) device.top("message")).setText("");
        fill("title", "Fake prizes");
        fill("message", "The prize\nis not real");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "proof.png").toPath(), PICTURE);
        tapTop("attachFrame");
        device.tapItem(0);
        device.run(5000);
        assertEquals(View.VISIBLE, device.top("imgPreview").getVisibility());
        tapTop("submit");

        List<JsonObject> rooms = device.server.rooms(PHONE);
        assertEquals(1, rooms.size());
        assertEquals("Fake prizes", rooms.get(0).get("name").getAsString());
        assertEquals("Violation", rooms.get(0).getAsJsonObject("conversationRoomType").get("val").getAsString());
        JsonObject message = rooms.get(0).getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("The prize<br />is not real", message.get("text").getAsString());
        assertTrue(message.getAsJsonObject("attache").get("path").getAsString().endsWith(".jpg"));
        assertTrue(device.texts().toString(), device.texts().contains("Received. Tracking number: " + rooms.get(0).get("rowId").getAsLong()));
        assertEquals("", text("title"));
        assertEquals(View.GONE, device.top("imgPreview").getVisibility());
    }

    /** The countdown runs to the Jalali end date and time; with less than a day left it takes the urgent colour. */
    @Test
    public void countdownFromTheJalaliEndDate() throws Exception {
        LocalDateTime end = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).plusHours(5).plusMinutes(30);
        launchAt(4);
        JsonObject lottery = device.server.lotteryRow(4);
        lottery.addProperty("toDate", jalali(end.toLocalDate()));
        lottery.addProperty("toTime", end.toLocalTime() + ":00");
        DigitalTimer timer = skipInvite().countdownTimer;

        assertEquals("0 5", left(end));
        assertEquals(left(end), shown(timer));
        assertEquals(ContextCompat.getColor(device.activity(), R.color.timer_urgent),
                ((PorterDuffColorFilter) timer.dayDigits.getBackground().getColorFilter()).getColor());
        // a day count that falls from three digits to two shows both digits again
        timer.setBaseTime(Duration.ofDays(100).toMillis());
        timer.updateTime();
        timer.setBaseTime(Duration.ofDays(99).toMillis());
        timer.updateTime();
        assertEquals("99 0", shown(timer));
    }

    /** An empty comment is not sent; an empty report title or text gives its message and nothing is sent. */
    @Test
    public void emptyFieldsAreNotSent() throws Exception {
        launchAt(1);
        skipInvite();

        tapTop("submit_button");
        assertTrue(device.server.comments().isEmpty());
        assertEquals(1, device.windows().size());

        tapTop("layout_header");
        fill("message", "Text without a title");
        tapTop("submit");
        assertEquals("عنوان پیام خالی است", ShadowToast.getTextOfLatestToast());
        ((TextView) device.top("message")).setText("");
        fill("title", "Title without a text");
        tapTop("submit");
        assertEquals("متن پیام خالی است", ShadowToast.getTextOfLatestToast());
        assertTrue(device.server.rooms(PHONE).isEmpty());
    }

    /** Launches the app by the lottery's web link and signs a new user up, up to the invitation screen. */
    private void launchAt(long lotteryId) throws Exception {
        device = Device.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/" + lotteryId)));
        device.signUp(PHONE);
    }

    /** Skips the invitation code, after which the app opens the linked lottery's detail; the coach marks over it are touched away. */
    private LotteryDetailFragment_ skipInvite() {
        device.tap("skip_invite");
        device.run(3000);
        for (String tab : new String[] {"tab_account", "tab_lottery", "tab_chat", "tab_list"}) {
            device.touch(tab);
        }
        return fragment(LotteryDetailFragment_.class);
    }

    /** Uploads a picture as the app's uploads do and gives its image URL, as the server lists a lottery's files. */
    private String upload() throws Exception {
        String reply = new OkHttpClient().newCall(new Request.Builder().url(device.server.baseUrl() + "/service/file/save")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("ticket", PreferenceHandler.getToken())
                        .addFormDataPart("path", "tag")
                        .addFormDataPart("file", "photo.png", RequestBody.create(MediaType.parse("image/png"), PICTURE))
                        .build())
                .build()).execute().body().string();
        return device.server.baseUrl() + "/service/file/img/tag-" + reply.replaceAll(".*\\[(\\d+)].*", "$1") + ".png";
    }

    /**
     * The Jalali "y/m/d" of a day from 1 Farvardin 1405 (21 March 2026) on: the first six months
     * have 31 days, the next five 30 and the last 29, or 30 in the leap year 1408.
     */
    private static String jalali(LocalDate day) {
        int year = 1405;
        long d = ChronoUnit.DAYS.between(LocalDate.of(2026, 3, 21), day);
        while (d >= (year == 1408 ? 366 : 365)) {
            d -= year == 1408 ? 366 : 365;
            year++;
        }
        int month = d < 186 ? (int) d / 31 + 1 : (int) (d - 186) / 30 + 7;
        int dayOfMonth = d < 186 ? (int) d % 31 + 1 : (int) (d - 186) % 30 + 1;
        return year + "/" + month + "/" + dayOfMonth;
    }

    /** The days and hours left until end, as "days hours". */
    private static String left(LocalDateTime end) {
        Duration left = Duration.between(LocalDateTime.now(), end);
        return left.toDays() + " " + left.toHoursPart();
    }

    /** The days and hours the timer shows, as "days hours". */
    private static String shown(DigitalTimer timer) {
        String days = timer.dayTens.getText() + (timer.dayUnits.getVisibility() == View.VISIBLE ? "" + timer.dayUnits.getText() : "");
        return Integer.parseInt(days) + " " + Integer.parseInt("" + timer.hourTens.getText() + timer.hourUnits.getText());
    }

    /** The fragment of that class on screen (the last one added). */
    private <T extends Fragment> T fragment(Class<T> type) {
        T found = device.fragment(type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    /** Taps the view with that id name in the screen opened last. */
    private void tapTop(String idName) {
        device.top(idName).performClick();
        device.run(1500);
    }

    /** The resource the image view with that id name in the screen opened last shows. */
    private int icon(String idName) {
        return shadowOf(((ImageView) device.top(idName)).getDrawable()).getCreatedFromResId();
    }

    private String text(String idName) {
        return String.valueOf(((TextView) device.top(idName)).getText());
    }

    /** Types into the field of the screen opened last. */
    private void fill(String idName, String text) {
        device.top(idName).requestFocus();
        device.keys(text);
    }
}
