/*
 * Forwards a tap on a conversation row to the adapter's item listener, passing the room found at
 * the position captured when the row was bound.
 */
package app.ui.adapter;

public class ConversationRoomClickListener implements android.view.View.OnClickListener {
    public final int position;
    public final ConversationRoomAdapter adapter;

    public ConversationRoomClickListener(ConversationRoomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        // With no listener set, the tap is ignored.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(adapter.conversations.get(position));
        }
    }
}
