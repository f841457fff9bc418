/*
 * Lists notification send jobs in a RecyclerView, one row per NotificationSendJobDTO showing its
 * title, content, a prefixed send date and an icon chosen by whether the job is active. Each bind
 * attaches a NotificationClickListener with the row's position. On a tap, that listener looks the
 * item up in this adapter's public notifications list and hands it to clickListener.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.NotificationSendJobDTO;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<NotificationSendJobDTO> notifications = new ArrayList<>();
    public OnItemClickListener<NotificationSendJobDTO> clickListener;

    public NotificationAdapter(List<NotificationSendJobDTO> notifications) {
        // Stores the list as given and replaces the empty default. A null list is allowed because
        // getItemCount treats it as empty.
        this.notifications = notifications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(parent.getContext());
        android.view.View v = inflater.inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public int getItemCount() {
        if (notifications == null) {
            return 0;
        }
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
        // The listener captures the bind-time position; the notification is read from the list
        // only when tapped.
        holder.itemView.setOnClickListener(new NotificationClickListener(this, position));
        holder.titleView.setText(notifications.get(position).getTitle());
        holder.contentView.setText(notifications.get(position).getContent());
        // The send date follows a fixed label. Java string concatenation turns a null date into
        // the text "null".
        holder.dateView.setText("تاریخ: " + notifications.get(position).getSendDate());
        // Inactive jobs show the info badge and active ones the warning badge. Both branches set
        // the icon, so a reused row never keeps the old one.
        if (!notifications.get(position).isActive()) {
            holder.icon.setImageResource(R.mipmap.badge_info_icon);
        } else {
            holder.icon.setImageResource(R.mipmap.badge_warning_icon);
        }
    }

    /**
     * Looks up the row's four views once per inflated layout.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public android.widget.TextView titleView;
        public android.widget.TextView contentView;
        public android.widget.TextView dateView;
        public android.widget.ImageView icon;

        public NotificationViewHolder(android.view.View v) {
            super(v);
            icon = (android.widget.ImageView) v.findViewById(R.id.icon);
            titleView = v.findViewById(R.id.title);
            dateView = v.findViewById(R.id.date);
            contentView = v.findViewById(R.id.description);
        }
    }


}
