/*
 * Lists the user's support conversations and lets them open one or start a new message.
 * loadConversations builds one filter per stored conversation type and fetches the rooms. The
 * reply either replaces the list adapter or shows the no-data page, and tapping a row calls
 * loadChatHistory, which hands its reply to ConversationHistoryCallback. Reloads come from
 * pull-to-refresh, from a delayed run each time the page becomes visible, and from a
 * SendRefreshEvent while the fragment is registered on the EventBus.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.t.s;

import app.ui.adapter.ConversationRoomAdapter;
import app.ui.adapter.OnItemClickListener;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PairValue;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomDTO;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;
import com.welmelio.nohsadonozda.utils.NoDataPage;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationListFragment extends BaseFragment {
    public TextView messageButton;
    public ConversationRoomAdapter conversationAdapter;
    public RecyclerRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NoDataPage noDataPage;
    public CardView cardView;
    /**
     * Created without a looper argument, so it posts to the thread that built the fragment; here
     * it only delays the visibility refresh.
     */
    public Handler handler = new Handler();

    public static void refreshConversations(ConversationListFragment fragment) {
        fragment.loadConversations();
    }

    public final void loadConversations() {
        // With no stored conversation types, no request is made, so the current list and any
        // running refresh spinner stay as they are.
        if (PreferenceHandler.getConversatonType() == null)
            return;
        List<PairValue> data = new ArrayList<>();
        // Each type adds one EQUAL condition on category.rowId, so two stored types with rowIds 3
        // and 7 send two filters.
        for (SupportProblemTypeModel model : PreferenceHandler.getConversatonType()) {
            data.add(new PairValue("category.rowId", String.valueOf(model.getRowId()), PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        }
        ServiceHelper.getInstance().getConversations(data).enqueue(new Callback<BaseResponse<List<ConversationRoomDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ConversationRoomDTO>>> bCall, Response<BaseResponse<List<ConversationRoomDTO>>> response) {
                try {
                    // The spinner is stopped before the reply is checked, so it also stops when
                    // the reply is rejected or reading its body throws.
                    if (refreshLayout != null)
                        refreshLayout.setRefreshing(false);
                    if ((response.code() == 200) && response.body().getDone()) {
                        // A null or empty result counts as no data: the empty page is shown and
                        // the previous adapter is left attached beneath it.
                        if (response.body().getResult() != null && response.body().getResult().size() != 0) {
                            noDataPage.setVisibility(View.GONE);
                            // A new adapter is built for each reply, replacing the whole list
                            // rather than updating it.
                            conversationAdapter = new ConversationRoomAdapter(response.body().getResult(), getContext());
                            conversationAdapter.clickListener = new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object item) {
                                    ConversationRoomDTO conversationDTO = (ConversationRoomDTO) item;
                                    // The room's rowId becomes the conversation id for the history
                                    // request; a null item is ignored.
                                    if (conversationDTO != null)
                                        loadChatHistory(ConversationListFragment.this, String.valueOf(conversationDTO.getRowId()));
                                }
                            };
                            recyclerView.setAdapter(conversationAdapter);
                        } else {
                            noDataPage.setVisibility(View.VISIBLE);

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ConversationRoomDTO>>> bCall, Throwable t) {
                try {
                    if (refreshLayout != null)
                        refreshLayout.setRefreshing(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses noDataPage, cardView, recyclerView, messageButton and refreshLayout without null
     * checks, so all must be bound before this runs; it ends with the first load.
     */
    public void setupViews() {
        noDataPage.hideButton();
        noDataPage.hideIcon();
        noDataPage.setText("شما پیامی ارسال نکرده اید");
        cardView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageButton.setText("ارسال پیام");
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "msg");
                mainActivity.showFragment(true, new CreateTicketFragment(), bundle, true, 1, getString(R.string.conversations));
            }
        });
        refreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                refreshConversations(ConversationListFragment.this);
            }
        });

        loadConversations();
    }

    @Subscribe
    public void getEvent(SendRefreshEvent event) {
        // Only refresh events addressed to "SendedMsg" reload the list; a null event.to would
        // throw here.
        if (event.isRefresh && event.to.equals("SendedMsg")) {
            loadConversations();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, a reload is posted 200 ms later and the fragment
        // subscribes to events; hiding it unsubscribes. The isRegistered checks stop a repeated
        // visibility report from registering twice, which EventBus rejects.
        if (isVisibleToUser) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshConversations(ConversationListFragment.this);
                }
            }, 200);
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public static void loadChatHistory(ConversationListFragment fragment, String conversationId) {
        // The dialog is assigned before the request is queued, so it exists by the time either
        // callback method calls dismissProgressDialog.
        fragment.progressDialog = s.a(fragment.getFragmentManager());
        ServiceHelper.getInstance().getHistoryConversation(conversationId).enqueue(new ConversationHistoryCallback(fragment));
    }
}
