/*
 * Forwards a tap on a notification row to the adapter's item listener, passing the notification at
 * the bound position.
 */
package app.ui.adapter;

public class NotificationClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final NotificationAdapter adapter;

    public NotificationClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        // With no listener set, the tap is ignored.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(adapter.notifications.get(position));
        }
    }
}
