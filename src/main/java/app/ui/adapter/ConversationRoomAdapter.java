/*
 * Shows conversation rooms in a RecyclerView, one row per ConversationRoomDTO with its name, its
 * last message rendered from HTML, and a status label, icon and text colour chosen from the room's
 * last status. Each bind resets every status-driven view before it applies the room's values,
 * because holders are reused across positions. Taps go through a ConversationRoomClickListener
 * that is created on each bind with that row's position. That listener reads this adapter's public
 * conversations list and clickListener field when the tap happens, so a listener set after binding
 * still receives clicks.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomDTO;

import java.util.ArrayList;
import java.util.List;

public class ConversationRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so counting and binding work when the constructor receives null. A
     * list passed in is kept by reference, not copied.
     */
    public List<ConversationRoomDTO> conversations = new ArrayList<>();
    /**
     * Optional: ConversationRoomClickListener checks it for null on every tap, so rows can be
     * tapped before it is set.
     */
    public OnItemClickListener<ConversationRoomDTO> clickListener;
    /**
     * Used during binding to look up the status text colours.
     */
    public android.content.Context context;

    /**
     * A null list leaves the empty default in place.
     */
    public ConversationRoomAdapter(List<ConversationRoomDTO> conversations, android.content.Context context) {
        if (conversations != null) {
            this.conversations = conversations;
        }
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        android.view.View v = inflater.inflate(R.layout.item_conversation_room, parent, false);
        return new ConversationViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The public field can be reassigned to null from outside, and this reports 0 rows instead
        // of throwing.
        if (conversations == null) {
            return 0;
        }
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConversationViewHolder holder = (ConversationViewHolder) viewHolder;
        // The listener captures the position at bind time; the room it reports is read from the
        // list only when the tap happens.
        holder.itemView.setOnClickListener(new ConversationRoomClickListener(this, position));
        holder.titleView.setText(conversations.get(position).getName());
        // Cleared first so that a reused row whose room has no last message does not keep the
        // previous room's text.
        holder.messageView.setText("");
        // The last message is decoded twice: toPlainText strips markup, then fromHtml decodes what
        // remains. For example, "&lt;b&gt;hi&lt;/b&gt;" becomes "<b>hi</b>" and then a bold "hi".
        if (!android.text.TextUtils.isEmpty(conversations.get(position).getLastConversation())) {
            // API 24 and later use the overload that takes flags, with compact mode; older
            // releases only have the single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                holder.messageView.setText(android.text.Html.fromHtml(toPlainText(conversations.get(position).getLastConversation()), android.text.Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.messageView.setText(android.text.Html.fromHtml(toPlainText(conversations.get(position).getLastConversation())));
            }
        }

        // Without a status (or its label) the row shows none, like an unknown status.
        holder.statusView.setText("");
        // These defaults match the default branch of the switch below, so a reused row drops the
        // previous room's icon and colour.
        holder.icon.setImageResource(R.drawable.ic_read_unabled_guide);
        holder.statusView.setTextColor(context.getResources().getColor(R.color.colorSubTitle));
        if (conversations.get(position).getLastStatus() != null) {
            if (!android.text.TextUtils.isEmpty(conversations.get(position).getLastStatus().getValuePersian())) {
                holder.statusView.setText(conversations.get(position).getLastStatus().getValuePersian());
            }
            // Matches the status value, not the label shown above. For example, a value of "In
            // Progress" gives the green unread icon and the success colour, and any value not
            // listed falls to the default branch.
            switch (conversations.get(position).getLastStatus().getValue()) {
                case "New message":
                    holder.icon.setImageResource(R.drawable.ic_unread);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    break;
                case "In Progress":
                    holder.icon.setImageResource(R.drawable.ic_unread_green);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.colorSuccessText));
                    break;
                // Awaiting Customer Response, Resolved and Answered share one look: the read icon
                // with black text.
                case "Awaiting Customer Response":
                    holder.icon.setImageResource(R.drawable.ic_read);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    break;
                case "Resolved":
                    holder.icon.setImageResource(R.drawable.ic_read);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    break;
                case "Answered":
                    holder.icon.setImageResource(R.drawable.ic_read);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.colorBlackText));
                    break;
                default:
                    holder.icon.setImageResource(R.drawable.ic_read_unabled_guide);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.colorSubTitle));
                    break;
            }
        }
    }

    /**
     * Parses the body as HTML and keeps only its characters, because toString drops the spans; the
     * result is parsed again in onBindViewHolder. API 24 and later request legacy mode explicitly,
     * and older releases use the single-argument call.
     */
    public String toPlainText(String body) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return android.text.Html.fromHtml(body, android.text.Html.FROM_HTML_MODE_LEGACY).toString();
        }
        return android.text.Html.fromHtml(body).toString();
    }

    /**
     * Looks up the row's four views once per inflated layout, so binding does not call
     * findViewById again.
     */
    public class ConversationViewHolder extends RecyclerView.ViewHolder {
        public android.widget.TextView titleView;
        public android.widget.TextView messageView;
        public android.widget.ImageView icon;
        public android.widget.TextView statusView;

        public ConversationViewHolder(android.view.View v) {
            super(v);
            statusView = v.findViewById(R.id.status);
            titleView = v.findViewById(R.id.title);
            messageView = v.findViewById(R.id.description);
            icon = (android.widget.ImageView) v.findViewById(R.id.icon);
        }
    }


}
