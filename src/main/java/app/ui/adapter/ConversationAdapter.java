/*
 * Binds a list of chat messages to a RecyclerView and picks an outgoing or incoming row layout by
 * comparing each message's creator id with the stored user id. getItemViewType decides the type,
 * and onCreateViewHolder inflates the matching layout and passes the type to MessageViewHolder so
 * it looks up the right text field. onBindViewHolder recomputes the type to know which field to
 * fill. Message text is rendered as HTML, and an attached image is loaded through ImageLoader or
 * hidden when the message has none.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;

import app.ui.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Held by reference from the constructor and read on every count and bind; a null list makes
     * getItemCount return 0.
     */
    public List<ConversationDTO> conversations;
    public Context context;

    public ConversationAdapter(List<ConversationDTO> conversations, Context context)
    {
        this.conversations = new ArrayList<>();
        this.conversations = conversations;
        this.context = context;
    }

    /**
     * The value returned here feeds both onCreateViewHolder and onBindViewHolder, so all three
     * must agree on 1 and 2. getCreatedBy() and its row id must be non-null, since equals is
     * called on the id.
     */
    @Override
    public int getItemViewType(int position)
    {
        // 1: sent by the current user, 2: received
        if (this.conversations.get(position).getCreatedBy().getRowId().equals(PreferenceHandler.getUserId()))
        {
            return 1;
        } else
        {
            return 2;
        }
    }

    /**
     * Type 1 and the default branch, which covers type 2, each inflate their own message layout;
     * types 3 and 4 get layouts of their own.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        switch (viewType)
        {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(2131493008, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(2131493009, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(2131493007, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(2131493006, parent, false);
                break;
        }
        // MessageViewHolder needs the view type because the text field it stores depends on it,
        // and onBindViewHolder casts to MessageViewHolder for types 1 and 2.
        if (3 == viewType || 4 == viewType)
        {
            return new ImageViewHolder(view);
        } else
        {
            return new MessageViewHolder(view, viewType);
        }
    }

    @Override
    public int getItemCount()
    {
        return conversations == null ? 0 : conversations.size();
    }

    /**
     * The type is recomputed from the message at this position and decides which holder fields are
     * written; any type other than 1 or 2 binds nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch (getItemViewType(position))
        {
            case 2:
                MessageViewHolder incoming = (MessageViewHolder) holder;
                // A recycled row keeps no text of the message it showed before.
                incoming.incomingText.setText("");
                incoming.senderName.setText("");
                // The sender name is filled only when the message has text, so a message with only
                // an attachment shows the empty name set just above.
                if (!TextUtils.isEmpty(conversations.get(position).getText()))
                {
                    // From API 24 (N) the two-argument fromHtml is used with compact mode; older
                    // versions only offer the one-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        incoming.incomingText.setText(Html.fromHtml(conversations.get(position).getText(), Html.FROM_HTML_MODE_COMPACT));
                    } else
                    {
                        incoming.incomingText.setText(Html.fromHtml(conversations.get(position).getText()));
                    }
                    if (!TextUtils.isEmpty(conversations.get(position).getCreatedBy().getFullName()))
                    {
                        incoming.senderName.setText(conversations.get(position).getCreatedBy().getFullName());
                    }
                }
                // Visibility is set in both branches so a recycled row never keeps the attachment
                // of the message it showed before; an attachment counts only when it has a
                // non-empty path.
                if (conversations.get(position).getAttache() != null && !TextUtils.isEmpty(conversations.get(position).getAttache().getPath()))
                {
                    incoming.attachmentImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, incoming.attachmentImage, conversations.get(position).getAttache().getPath());
                } else
                {
                    incoming.attachmentImage.setVisibility(View.GONE);
                }
                break;
            case 1:
                MessageViewHolder outgoing = (MessageViewHolder) holder;
                outgoing.outgoingText.setText("");
                // An exception while rendering the outgoing text is printed, the row keeps the
                // empty text set above, and binding goes on to the attachment.
                try
                {
                    if (!TextUtils.isEmpty(conversations.get(position).getText()))
                    {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        {
                            outgoing.outgoingText.setText(Html.fromHtml(conversations.get(position).getText(), Html.FROM_HTML_MODE_COMPACT));
                        } else
                        {
                            outgoing.outgoingText.setText(Html.fromHtml(conversations.get(position).getText()));
                        }
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (conversations.get(position).getAttache() != null && !TextUtils.isEmpty(conversations.get(position).getAttache().getPath()))
                {
                    outgoing.attachmentImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(context, outgoing.attachmentImage, conversations.get(position).getAttache().getPath());
                } else
                {
                    outgoing.attachmentImage.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Holds the views of one text message row; for type 1 the text view is stored in outgoingText
     * and incomingText stays null, and for type 2 the reverse.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder
    {
        public TextView outgoingText;
        public TextView incomingText;
        public ImageView attachmentImage;
        public TextView senderName;

        public MessageViewHolder(View itemView, int viewType)
        {
            super(itemView);
            // Both layouts are searched with the same ids, and only the field that receives the
            // text view differs, matching the field onBindViewHolder writes for each type. Any
            // other type leaves every field null.
            switch (viewType)
            {
                case 1:
                    TextView sentTime = (TextView) itemView.findViewById(2131298588);
                    this.attachmentImage = itemView.findViewById(R.id.image);
                    this.outgoingText = itemView.findViewById(2131298589);
                    this.senderName = itemView.findViewById(R.id.sender_name);
                    break;
                case 2:
                    this.attachmentImage = itemView.findViewById(R.id.image);
                    TextView receivedTime = (TextView) itemView.findViewById(2131298588);
                    this.incomingText = itemView.findViewById(2131298589);
                    this.senderName = itemView.findViewById(R.id.sender_name);
                    break;
            }
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder
    {

        public ImageViewHolder(View itemView)
        {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.image);

        }
    }
}
