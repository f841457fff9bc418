/*
 * Robolectric tests that drive the app's support screens through a Device: the received
 * notifications list, new tickets from the sent tab and from the profile, a conversation thread
 * with a reply, and the room and message adapters bound directly. Each screen test first calls
 * loggedIn, which launches the app against a fresh backend and signs PHONE up, and the @After
 * method closes the activities and the server. Results are checked twice: on screen through
 * device.top and device.texts, and in what the backend stored through device.server.rooms(PHONE).
 * The helpers fill, pick and attachPicture act on the screen opened last.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lottery.ui.HistoryFragment_;
import app.ui.adapter.ConversationAdapter;
import app.ui.adapter.ConversationRoomAdapter;

import com.google.gson.JsonObject;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.User;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomDTO;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomStatus;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import host.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /**
     * Used both to sign up and to look up the rooms the backend stored for this user.
     */
    private static final String PHONE = "09121234567";

    /**
     * Set only by loggedIn; the two adapter tests never launch a device, so it stays null there.
     */
    private Device device;

    @After
    public void close() {
        // Null when the test bound adapters directly, with no app or server to close.
        if (device != null) {
            device.close();
        }
    }

    /** Job 22: the received list, a pull that reloads it, and one notification opened with its image, another with its link. */
    @Test
    public void receivedNotificationsListRefreshAndOpen() throws Exception {
        loggedIn();
        device.tap("tab_chat");
        List<String> texts = device.texts();
        // Passing the whole text list as the message shows everything on screen when the check
        // fails.
        assertTrue(texts.toString(), texts.contains("Gold lottery") && texts.contains("تاریخ: 1405/09/01"));

        // The row is found by its visible text; listOf then climbs from it to the RecyclerView
        // that holds it.
        RecyclerView list = listOf(device.find("Gold lottery"));
        RecyclerView.Adapter<?> before = list.getAdapter();
        // A finger at (100, 10) of the list's parent moved 400 px down in ten steps is a pull to
        // refresh; a new adapter instance, not the old one updated, shows the list was reloaded.
        device.drag((View) list.getParent(), 100, 10, 0, 400);
        assertNotSame(before, list.getAdapter());
        assertEquals(2, list.getAdapter().getItemCount());

        device.tap("Gold lottery");
        assertEquals("The gold lottery results are out.", text(device.top("footer")));
        assertEquals("۱۴۰۵/۰۹/۲۰", text(device.top("message")));
        // Three seconds of device time let the notification's image arrive over the network before
        // its drawable is checked.
        device.run(3000);
        assertNotNull(((ImageView) device.top("image")).getDrawable());
        // This notification has no link, so its action button is hidden.
        assertEquals(View.GONE, device.top("btnAction").getVisibility());
        device.back();

        // The second notification carries a link: its action button hands an intent to another
        // app, which the device records last in handedOn.
        device.tap("Welcome");
        assertEquals("Welcome", text(device.top("title")));
        device.top("btnAction").performClick();
        // The half second lets the device pick up the started intent and file it in handedOn.
        device.run(500);
        assertEquals("https://app.example/news", device.handedOn.get(device.handedOn.size() - 1).getDataString());
    }

    /** Job 23 from the sent tab: type and priority from the server's lists, a picture attached, the ticket stored, the list reloaded. */
    @Test
    public void newTicketFromSentTabIsStoredAndListed() throws Exception {
        loggedIn();
        device.tap("tab_chat");
        device.tap("پیام های ارسالی");
        // A freshly signed-up user has sent nothing, so the sent tab shows its empty-state text.
        assertTrue(device.texts().contains("شما پیامی ارسال نکرده اید"));
        device.tap("card_new_ticket");
        // Type and priority entries are listed by the server; pick opens each spinner and taps the
        // entry by its text.
        pick("spinner_message_type", "Technical");
        pick("spinner_priority", "High");
        fill("title", "Login");
        fill("description_text", "Fails");
        attachPicture("attach_button");
        // The attached picture shows as a preview in image_box before submitting.
        assertEquals(View.VISIBLE, device.top("image_box").getVisibility());
        device.tap("btn_submit");

        assertEquals("پیام شما با موفقیت ارسال شد", ShadowToast.getTextOfLatestToast());
        // The backend is new for this test, so the first room stored for PHONE is this ticket.
        JsonObject room = device.server.rooms(PHONE).get(0);
        assertEquals("Login", room.get("name").getAsString());
        assertEquals(1000201, room.getAsJsonObject("conversationRoomType").get("rowId").getAsLong());
        assertEquals(1000403, room.getAsJsonObject("priority").get("rowId").getAsLong());
        // No category is picked on this form, yet the room is stored with category 1000301, the
        // same value the profile's form stores.
        assertEquals(1000301, room.getAsJsonObject("category").get("rowId").getAsLong());
        JsonObject message = room.getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("Fails", message.get("text").getAsString());
        // The "attache" key shows the picture was sent along with the first message.
        assertTrue(message.has("attache"));
        // A successful submit clears the form.
        assertEquals("", text(device.top("title")));
        device.back();
        List<String> texts = device.texts();
        // Back on the sent tab, the reloaded list shows the title, the message text and the label
        // of a new room.
        assertTrue(texts.toString(), texts.contains("Login") && texts.contains("Fails") && texts.contains("جدید"));
    }

    /** Job 24: the room with the support's answer and its status, the thread in order with mine and the support's apart, a reply. */
    @Test
    public void conversationThreadAndReply() throws Exception {
        loggedIn();
        // The ticket is sent straight through ServiceHelper and executed synchronously, so the
        // thread starts with one stored message without using the form.
        ConversationRoomDTO ticket = new ConversationRoomDTO();
        ticket.setName("Coins");
        ConversationDTO first = new ConversationDTO();
        first.setText("Missing");
        ticket.setConversations(Collections.singletonList(first));
        ServiceHelper.getInstance().sendNewTicket(ticket).execute();
        device.tap("tab_chat");
        device.tap("پیام های ارسالی");
        // The room's rowId is needed to have the server add the support's answer to it.
        long roomId = device.server.rooms(PHONE).get(0).get("rowId").getAsLong();
        device.server.answer(roomId, "Checked");
        // The list does not learn of the answer by itself; the pull reloads it.
        device.drag((View) listOf(device.find("Coins")).getParent(), 100, 10, 0, 400);
        List<String> texts = device.texts();
        // The row now shows the answer as its last message and the answered status label.
        assertTrue(texts.toString(), texts.contains("Coins") && texts.contains("Checked") && texts.contains("پاسخ داده شده"));

        device.tap("Coins");
        RecyclerView thread = (RecyclerView) device.top("recycler_view");
        // Newest first: child 0 is the support's answer, child 1 is the user's opening message.
        assertEquals(2, thread.getChildCount());
        ViewGroup newest = (ViewGroup) thread.getChildAt(0), mine = (ViewGroup) thread.getChildAt(1);
        assertEquals("Checked", text(newest.findViewById(R.id.chat_text)));
        assertEquals("Support", text(newest.findViewById(R.id.sender_name)));
        assertEquals("Missing", text(mine.findViewById(R.id.chat_text)));
        // The user's own message shows no sender name.
        assertEquals("", text(mine.findViewById(R.id.sender_name)));
        // The user's bubble starts further right than the support's, so the two sides are laid
        // apart.
        assertTrue(mine.getChildAt(0).getLeft() > newest.getChildAt(0).getLeft());
        // a pull on a thread with nothing to reload stops its spinner
        HistoryFragment_ shown = device.fragment(HistoryFragment_.class);
        // The thread's list is emptied for the pull and refilled after it, so the reply below
        // works on the full thread.
        List<ConversationDTO> kept = new ArrayList<>(shown.conversations);
        shown.conversations.clear();
        device.drag((View) thread.getParent(), 100, 10, 0, 400);
        assertEquals(View.GONE, spinnerOf(shown.refreshLayout).getVisibility());
        shown.conversations.addAll(kept);

        // Tapping the input card opens the reply form on top.
        device.tap("layout_input_card");
        CreateJobsTest.unreadablePicture(device, "image");
        fill("description_text", "Thanks");
        attachPicture("attach_button");
        device.tap("btn_submit");
        assertEquals("پیام شما با موفقیت ارسال شد", ShadowToast.getTextOfLatestToast());
        // The reply field is cleared after a successful send.
        assertEquals("", text(device.top("description_text")));
        // After the opening message and the answer, the reply is the third stored message.
        JsonObject reply = device.server.rooms(PHONE).get(0).getAsJsonArray("messages").get(2).getAsJsonObject();
        assertEquals("Thanks", reply.get("text").getAsString());
        assertTrue(reply.has("attache"));
        device.back();
        // The view is looked up again on the screen that back leaves on top.
        thread = (RecyclerView) device.top("recycler_view");
        assertEquals(3, thread.getAdapter().getItemCount());
        assertEquals("Thanks", text(thread.getChildAt(0).findViewById(R.id.chat_text)));
        // The newest row is the reply, and its picture is shown.
        assertEquals(View.VISIBLE, thread.getChildAt(0).findViewById(R.id.image).getVisibility());
    }

    /** The ticket form (from the profile's settings) names each missing field in turn and sends nothing; complete, it is stored. */
    @Test
    public void ticketFormNamesEachMissingField() throws Exception {
        loggedIn();
        device.tap("tab_account");
        device.tap("btn_deactivate");
        // In the profile, btn_deactivate and then cardA lead to the ticket form.
        device.tap("cardA");
        // Each submit shows one toast for the first field still missing, in the order type,
        // priority, title, text.
        device.tap("btn_submit");
        assertEquals("نوع پیام مشخص نشده است", ShadowToast.getTextOfLatestToast());
        pick("spinner_message_type", "Technical");
        device.tap("btn_submit");
        assertEquals("اولویت انتخاب نشده است", ShadowToast.getTextOfLatestToast());
        pick("spinner_priority", "Normal");
        device.tap("btn_submit");
        assertEquals("عنوان خالی است", ShadowToast.getTextOfLatestToast());
        fill("title", "Hi");
        device.tap("btn_submit");
        assertEquals("متن پیام خالی است", ShadowToast.getTextOfLatestToast());
        // Four refused submits stored no room.
        assertTrue(device.server.rooms(PHONE).isEmpty());

        fill("description_text", "Text");
        device.tap("btn_submit");
        assertEquals("پیام شما با موفقیت ارسال شد", ShadowToast.getTextOfLatestToast());
        JsonObject room = device.server.rooms(PHONE).get(0);
        assertEquals(1000301, room.getAsJsonObject("category").get("rowId").getAsLong());
        // Priority "Normal" is stored as 1000402, where "High" in the sent-tab test gave 1000403.
        assertEquals(1000402, room.getAsJsonObject("priority").get("rowId").getAsLong());
    }

    /** Each room status shows its label in its colour; a status without a label (SEE) shows "unknown" in the subtitle colour. */
    @Test
    public void roomStatusLabels() {
        Context context = RuntimeEnvironment.getApplication();
        List<ConversationRoomDTO> rooms = new ArrayList<>();
        // One room per status in declaration order, named after the status so a failed check names
        // it.
        for (ConversationRoomStatus status : ConversationRoomStatus.values()) {
            ConversationRoomDTO room = new ConversationRoomDTO();
            room.setName(status.name());
            room.setLastStatus(status);
            rooms.add(room);
        }
        ConversationRoomAdapter adapter = new ConversationRoomAdapter(rooms, context);
        // The labels and colours go by index in the order of ConversationRoomStatus.values(); the
        // second status is the one without a label of its own.
        String[] labels = {"جدید", "نا مشخص", "در حال پیگیری", "کامل شده", "در انتظار پاسخ مشتری", "پاسخ داده شده"};
        int[] colours = {R.color.colorBlackText, R.color.colorSubTitle, R.color.colorSuccessText, R.color.colorBlackText,
                R.color.colorBlackText, R.color.colorBlackText};
        for (int i = 0; i < labels.length; i++) {
            // Each row is created with a FrameLayout parent and view type 0 and bound at index i,
            // with no RecyclerView involved.
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(row, i);
            TextView status = row.itemView.findViewById(R.id.status);
            assertEquals(rooms.get(i).getName(), labels[i], text(status));
            // The colour resource is resolved to its int, since getCurrentTextColor returns the
            // resolved colour.
            assertEquals(rooms.get(i).getName(), context.getColor(colours[i]), status.getCurrentTextColor());
        }
    }

    /** A recycled row shows nothing of the message or room it showed before: a message without text, a room without a last message or status. */
    @Test
    public void recycledRowsKeepNothingOfTheirLastItem() {
        Context context = RuntimeEnvironment.getApplication();
        ConversationRoomDTO answered = new ConversationRoomDTO();
        answered.setName("Coins");
        answered.lastConversation = "Checked";
        answered.setLastStatus(ConversationRoomStatus.ANSWERED);
        ConversationRoomDTO bare = new ConversationRoomDTO();
        bare.setName("Login");
        // The room row is bound to the answered room and then to the bare one; the bare room's
        // empty description and status must replace the text from the first bind.
        RecyclerView.ViewHolder room = recycled(new ConversationRoomAdapter(List.of(answered, bare), context), 0);
        assertEquals("", text(room.itemView.findViewById(R.id.description)));
        assertEquals("", text(room.itemView.findViewById(R.id.status)));

        ConversationDTO said = new ConversationDTO();
        said.setText("Checked");
        said.createdBy = new User(9);
        said.createdBy.fullName = "Support";
        ConversationDTO picture = new ConversationDTO();
        picture.createdBy = new User(9);
        // Rows of view type 2: the first message has text and a sender name, the second has
        // neither, so both fields must be emptied on the second bind.
        RecyclerView.ViewHolder message = recycled(new ConversationAdapter(List.of(said, picture), context), 2);
        assertEquals("", text(message.itemView.findViewById(R.id.chat_text)));
        assertEquals("", text(message.itemView.findViewById(R.id.sender_name)));
    }

    /** A row of the adapter's given type that showed its item 0 and then, recycled, its item 1. */
    static <H extends RecyclerView.ViewHolder> H recycled(RecyclerView.Adapter<H> adapter, int type) {
        // onCreateViewHolder is given a FrameLayout parent to inflate into, as it is not attached
        // to a RecyclerView.
        H row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), type);
        adapter.onBindViewHolder(row, 0);
        // Binding the same holder again is what RecyclerView does on reuse; any field the second
        // bind does not set still shows item 0.
        adapter.onBindViewHolder(row, 1);
        return row;
    }

    /**
     * Looks only at the refresh layout's direct children and returns the first ProgressBar, or
     * null when there is none.
     */
    private static View spinnerOf(ViewGroup refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ProgressBar) return refresh.getChildAt(i);
        }
        return null;
    }

    private void loggedIn() throws Exception {
        // A null intent starts the launcher screen; signUp runs from the intro through the SMS
        // code to the invitation screen.
        device = Device.launch(null);
        device.signUp(PHONE);
        device.tap("skip_invite");
        // Three seconds let the main screen load its data after the invitation is skipped.
        device.run(3000);
    }

    private static RecyclerView listOf(View row) {
        View v = row;
        // The view must lie inside a RecyclerView; the loop climbs parents until it meets one.
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return (RecyclerView) v;
    }

    private static String text(View v) {
        // The view must be a TextView; String.valueOf turns its CharSequence, styled or not, into
        // a plain string.
        return String.valueOf(((TextView) v).getText());
    }

    /** Types into the field of the screen opened last. */
    private void fill(String field, String text) {
        // Focus comes first, since keys types into whichever field has the focus, one character at
        // a time.
        device.top(field).requestFocus();
        device.keys(text);
    }

    /** Opens the spinner in the screen opened last and taps the entry with that text. */
    private void pick(String spinner, String entry) {
        ((Spinner) device.top(spinner)).performClick();
        // The half second lets the drop-down open, so the entry's text can be found and tapped as
        // a row of its list.
        device.run(500);
        device.tap(entry);
    }

    /** Taps the attach button and picks the one picture in the phone's picture folder. */
    private void attachPicture(String button) throws Exception {
        // The picture file is written first, so the picker that opens lists it as its only item.
        CreateJobsTest.picture("shot.jpg");
        device.top(button).performClick();
        device.run(1500);
        // The picture has no text to find, so it is tapped by position in the topmost list.
        device.tapItem(0);
        device.run(5000);
    }
}
