/*
 * Shows the selected chat's conversations in a pull-to-refresh list, in the reverse of the stored
 * order. It reloads them from the server on a pull or when a SendRefreshEvent addressed to
 * "historyTicket" arrives on the default EventBus. Each reload goes through HistoryCallback, which
 * saves the result to PreferenceHandler and calls setupList again, so the list is always rebuilt
 * from the stored copy. setupList registers the fragment with the EventBus, and onDestroyView
 * unregisters it.
 */
package app.lottery.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ConversationAdapter;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ConversationAdapter adapter;
    /**
     * setupList replaces this with the list from PreferenceHandler. The initial empty list only
     * matters before the first setup.
     */
    public List<ConversationDTO> conversations = new ArrayList<>();
    public RecyclerRefreshLayout refreshLayout;
    public CardView inputCard;

    public void setupList() {
        inputCard.setVisibility(View.VISIBLE);
        conversations = PreferenceHandler.getSelectedChat();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Newest conversation first
        Collections.reverse(conversations);
        // A new adapter is built on every setup instead of updating the old one, because the
        // conversations reference has just been replaced.
        adapter = new ConversationAdapter(conversations, getActivity());
        recyclerView.setAdapter(adapter);
        inputCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.showFragment(true, new ReplyFragment_(), null, true, 1, getString(2131755018));
            }
        });

        // setupList runs again after every reload, and EventBus throws if an object is registered
        // twice, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    refreshLayout.setRefreshing(true);
                    // After the reversal, index 0 holds the conversation whose room row id keys
                    // the reload. If the list is null or empty there is nothing to key on, so the
                    // spinner is stopped at once.
                    if (conversations != null && conversations.size() > 0) {
                        loadHistory(String.valueOf(conversations.get(0).getConversationRoom().
                                getRowId()));
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    refreshLayout.setRefreshing(false);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The request is asynchronous. HistoryCallback stops the spinner this method leaves running
     * and refills the list.
     */
    public final void loadHistory(String cR) {
        ServiceHelper.getInstance().getHistoryConversation(cR).enqueue(new HistoryCallback(this));
    }


    @Subscribe
    public void getEvent(SendRefreshEvent refreshEvent) {
        String cr;
        // Events with an id of 0 or another target are ignored. The id doubles as the room key, so
        // an event with id 42 reloads room "42".
        if (refreshEvent.id != 0 && refreshEvent.to.equals("historyTicket")) {
            cr = String.valueOf(refreshEvent.id);
            ServiceHelper.getInstance().getHistoryConversation(cr).enqueue(new HistoryCallback
                    (this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops the bus from holding the fragment and delivering events to it after its views
        // are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
