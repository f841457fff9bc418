/*
 * Main lottery list screen: a paged list of lottery cards loaded five at a time, an image gallery
 * carousel, text search, a link to advanced search, a map screen and a one-time tour of the search
 * and map buttons. setupViews seeds the list and gallery from PreferenceHandler and wires every
 * listener. Reaching the last card, pull-to-refresh and becoming visible all call loadLotteries,
 * whose callback advances pageNumber and sets allLoaded once the adapter holds the server's total
 * count. The loading flag keeps the scroll listener from starting a second page request while one
 * is running. Opening a card records its position in selectedPosition, which survives recreation
 * and tells getEvent which row to replace when an updated item arrives over EventBus.
 */
package app.lottery.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FileAdapter;
import app.ui.adapter.LotteryCardAdapter;
import app.ui.adapter.OnItemPositionClickListener;
import app.ui.util.ScrollSnapHelper;
import app.ui.util.TextHelper;

import b.t.s;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.welmelio.nohsadonozda.MapsActivity_;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.GalleryDTO;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.event.SendRefreshEvent;
import com.welmelio.nohsadonozda.utils.AutoScrollRecycler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryListFragment extends BaseFragment {

    /**
     * Used as the request code for every map launch and compared in onActivityResult.
     */
    private static final int REQUEST_MAP = 200;

    public RecyclerView lotteryList;

    public AutoScrollRecycler galleryScroller;

    public EditText searchInput;

    public ImageView mapButton, advancedSearchButton, searchButton;

    public RecyclerRefreshLayout refreshLayout;

    public ProgressBar loadingBar;

    public Handler handler = new Handler();
    /**
     * Next page to request, starting at 1. It becomes 2 when a cached first page is shown, and
     * each done reply adds 1.
     */
    public Integer pageNumber = 1;
    public LotteryCardAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * loading starts true, so the scroll listener waits until setupViews or a load callback clears
     * it. allLoaded stops further paging until a refresh resets it.
     */
    public boolean loading = true, allLoaded = false;
    /**
     * Adapter position of the last card opened. It is saved in the instance state under
     * "position".
     */
    public int selectedPosition;

    public LotteryListFragment() {
        // Required empty public constructor
    }

    // check permission access location
    public final boolean hasLocationPermission() {
        // checkCallingOrSelfPermission also counts permissions this app holds itself. Both fine
        // and coarse location must be granted for a true result.
        int permission1 = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int permission2 = getActivity().checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        return permission1 == PackageManager.PERMISSION_GRANTED && permission2 == PackageManager.PERMISSION_GRANTED;
    }

    // open map on map imageView click
    public void requestMapAccess() {
        // With permission already held, the map opens straight away. Otherwise a confirmation
        // dialog is shown first, and MapPermissionCallback receives this fragment to continue from
        // there.
        s.a(mapButton, new Runnable() {
            @Override
            public void run() {
                if (!hasLocationPermission()) {
                    s.a(getFragmentManager(), "دسترسی موقعیت جغرافیایی",
                            "برای اینکه بتوانید قرعه کشی های فعال را بر اساس موقعیت جغرافیایی خود مشاهده کنید نیاز است دسترسی های لازم را به اپلیکیشن ۹۱۹ دهید",
                            null, new MapPermissionCallback(LotteryListFragment.this), "تائید");

                } else {
                    openMap();
                }
            }
        });
    }

    public void setupViews() {
        // fill guest gallery
        showGalleries(PreferenceHandler.getGalleryDTO());

        // setup recyclerView
        layoutManager = new LinearLayoutManager(getActivity());
        lotteryList.setLayoutManager(layoutManager);

        // setup card adapter and attach to recyclerView
        adapter = new LotteryCardAdapter(getActivity(), PreferenceHandler.getLottery());
        lotteryList.setAdapter(adapter);

        // A cached list means page 1 is already on screen, so paging resumes at page 2 and no
        // request is sent. Without a cached list, loading stays true while loadLotteries fetches
        // page 1.
        if (PreferenceHandler.getLottery() != null) {
            loading = false;
            pageNumber = 2;
        } else {
            loading = true;
            //load first lottery list too here
            loadLotteries();
        }

        // setup card adapter click
        adapter.clickListener = new OnItemPositionClickListener() {
            @Override
            public void onItemPositionClick(Object object, int position) {
                final LotteryDTO dto = (LotteryDTO) object;
                if (dto != null) {
                    // Opening the detail is deferred by 400 ms. SelectLotteryRunnable records the
                    // item and its position before switching fragments.
                    handler.postDelayed(new SelectLotteryRunnable(position, dto), 400);
                }
            }
        };

        // search lottery on search imageButton click
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        // An empty search field sends nothing. Otherwise the text goes to
                        // filterLottery, and LotterySearchCallback receives this fragment to
                        // handle the reply.
                        if (!TextHelper.isEmpty(searchInput)) {
                            String text = searchInput.getText().toString();
                            progressDialog = s.a(getFragmentManager());
                            ServiceHelper.getInstance().filterLottery(text).enqueue(new LotterySearchCallback(LotteryListFragment.this));
                        }
                    }
                });
            }
        });

        // open advanced search button
        advancedSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.showFragment(true, new AdvancedSearchFragment_(), null, true, 1, getString(2131755010));
                    }
                });
            }
        });

        // setup swipe refresh and start loading refresh
        refreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging to page 1, empties the adapter and marks a load as running
                // before the request goes out, so the scroll listener cannot start another load
                // meanwhile. The gallery is reloaded as well.
                allLoaded = false;
                if (adapter != null)
                    adapter.clearLotteries();
                pageNumber = 1;
                loading = true;
                refreshLayout.setRefreshing(true);

                progressDialog = s.a(getFragmentManager());

                //load lottery list
                loadLotteries();

                //load galleries
                loadGalleries();
            }
        });

        // search lottery on enter key (keyboard)
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action is consumed. With text present, the search button's click
                // is replayed 100 ms later, so the search runs through the same path as a tap.
                // Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextHelper.isEmpty(searchInput)) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                searchButton.performClick();
                            }
                        }, 100);
                    }
                    return true;
                }
                return false;
            }
        });

        //setup on scroll lottery list listener
        lotteryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
                // Paging is checked on scroll-state changes, not on every scrolled pixel. When the
                // last visible position is the adapter's last item and no load is running or
                // finished, the next page is requested. For example, with 5 cards loaded and
                // pageNumber at 2, settling on position 4 requests page 2.
                final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (adapter != null) {
                    if (lastVisibleItem == adapter.getItemCount() - 1) {
                        if (!loading && !allLoaded) {
                            loadingBar.setVisibility(View.VISIBLE);
                            loading = true;
                            loadLotteries();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
            }
        });
    }

    public final void showHints() {
        // Nothing is shown once the stored user info says the hints were viewed, or once the
        // hint-filter flag is set.
        if (PreferenceHandler.getUserInfo().isViewAppHint()) return;
        if (!PreferenceHandler.getHintFilter()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If loading this typeface or building the sequence throws, the catch
                        // block records the hints as seen and builds the same two targets without
                        // custom typefaces.
                        final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/iran_sans.ttf");
                        // The flag is set before the tour starts, so the tour counts as seen even
                        // if it is cancelled, which this listener ignores.
                        PreferenceHandler.setHintFilter(true);
                        mainActivity.markHintsSeen();
                        TapTargetSequence seq = new TapTargetSequence(getActivity());
                        TapTarget advancedSearchTarget = TapTarget.forView(advancedSearchButton, "جستجوی پیشرفته", "با لمس این آیکون شما میتوانید وارد بخش جستجوی پیشرفته ی قرعه کشی های ۹۱۹ شوید و خیلی  راحت قرعه کشی مورد نظر خودتون رو پیدا کنید");
                        advancedSearchTarget.dimColor(2131099818);
                        advancedSearchTarget.outerCircleColor(2131099754);
                        advancedSearchTarget.targetCircleColor(2131099757);
                        advancedSearchTarget.titleTypeface(typeface);
                        advancedSearchTarget.descriptionTypeface(typeface);
                        advancedSearchTarget.textTypeface(typeface);
                        advancedSearchTarget.titleTextColor(android.R.color.white);
                        advancedSearchTarget.descriptionTextColor(android.R.color.white);
                        TapTarget mapTarget = TapTarget.forView(mapButton, "نقشه", "از طریق این گزینه می توانید نزدیک ترین قرعه کشی های فعال به خود را بر روی نقشه مشاهده کنید");
                        mapTarget.dimColor(2131099818);
                        mapTarget.outerCircleColor(2131099754);
                        mapTarget.targetCircleColor(2131099757);
                        mapTarget.titleTypeface(typeface);
                        mapTarget.descriptionTypeface(typeface);
                        mapTarget.textTypeface(typeface);
                        mapTarget.titleTextColor(android.R.color.white);
                        mapTarget.descriptionTextColor(android.R.color.white);
                        seq.targets(advancedSearchTarget, mapTarget);
                        seq.listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                PreferenceHandler.setHintFilter(true);
                                mainActivity.markHintsSeen();
                            }

                            @Override
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                PreferenceHandler.setHintFilter(true);
                                mainActivity.markHintsSeen();
                            }

                            @Override
                            public void onSequenceCanceled(TapTarget lastTarget) {
                            }
                        });
                        seq.start();
                    } catch (Exception e) {
                        PreferenceHandler.setHintFilter(true);
                        mainActivity.markHintsSeen();
                        // Without an attached activity, the fallback stops after recording the
                        // hints as seen.
                        if (getActivity() == null) return;
                        TapTargetSequence seq = new TapTargetSequence(getActivity());
                        TapTarget advancedSearchTarget = TapTarget.forView(advancedSearchButton, "جستجوی پیشرفته", "با لمس این آیکون شما میتوانید وارد بخش جستجوی پیشرفته ی قرعه کشی های ۹۱۹ شوید و خیلی  راحت قرعه کشی مورد نظر خودتون رو پیدا کنید");
                        advancedSearchTarget.dimColor(2131099818);
                        advancedSearchTarget.outerCircleColor(2131099754);
                        advancedSearchTarget.targetCircleColor(2131099757);
                        advancedSearchTarget.titleTextColor(android.R.color.white);
                        advancedSearchTarget.descriptionTextColor(android.R.color.white);
                        TapTarget mapTarget = TapTarget.forView(mapButton, "نقشه", "از طریق این گزینه می توانید نزدیک ترین قرعه کشی های فعال به خود را بر روی نقشه مشاهده کنید");
                        mapTarget.dimColor(2131099818);
                        mapTarget.outerCircleColor(2131099754);
                        mapTarget.targetCircleColor(2131099757);
                        mapTarget.titleTextColor(android.R.color.white);
                        mapTarget.descriptionTextColor(android.R.color.white);
                        seq.targets(advancedSearchTarget, mapTarget);
                        seq.listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                PreferenceHandler.setHintFilter(true);
                                mainActivity.markHintsSeen();
                            }

                            @Override
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                PreferenceHandler.setHintFilter(true);
                                mainActivity.markHintsSeen();
                            }

                            @Override
                            public void onSequenceCanceled(TapTarget lastTarget) {
                                PreferenceHandler.setHintFilter(true);
                                mainActivity.markHintsSeen();
                            }
                        });
                        seq.start();
                    }
                }
            }, 500);
        }
    }

    public final void openMap() {
        // Below API 23, location permissions are granted at install time, so the map opens without
        // a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasLocationPermission()) {
                Intent intent = MapsActivity_.intentBuilder(getActivity()).get();
                // Every map launch in this class puts "LIST" under the extra key "isfrom".
                intent.putExtra("isfrom", "LIST");
                startActivityForResult(intent, REQUEST_MAP);
                return;
            }
            // Dexter asks for both location permissions, and the map opens only when all of them
            // are granted. When a rationale is due, the map opens if both are already held;
            // otherwise the request continues without showing a rationale.
            Dexter.withActivity(getActivity())
                    .withPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                Intent intent = MapsActivity_.intentBuilder(getActivity()).get();
                                intent.putExtra("isfrom", "LIST");
                                startActivityForResult(intent, REQUEST_MAP);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            if (hasLocationPermission()) {
                                Intent intent = MapsActivity_.intentBuilder(getActivity()).get();
                                intent.putExtra("isfrom", "LIST");
                                startActivityForResult(intent, REQUEST_MAP);
                            } else
                                token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            Intent intent = MapsActivity_.intentBuilder(getActivity()).get();
            intent.putExtra("isfrom", "LIST");
            startActivityForResult(intent, REQUEST_MAP);
        }
    }

    // open the lottery selected on the map
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_MAP) {
            try {
                // The lottery to open is read from PreferenceHandler rather than from the returned
                // intent, and its row id is passed to loadLotteryDetail.
                if (PreferenceHandler.getSelectedLottery() != null)
                    loadLotteryDetail(PreferenceHandler.getSelectedLottery().getRowId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the opened card's position lets getEvent address the same row after the
        // fragment is recreated.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", selectedPosition);
    }

    // setup first information on user visible
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // Visibility drives setup. Becoming visible schedules the loads after two chained 200 ms
        // delays and registers this fragment with EventBus, which delivers any pending sticky
        // SendRefreshEvent at once. Becoming hidden unregisters, so getEvent runs only while the
        // list is visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // load lottery list
                                if (!loading && (adapter == null || adapter.getItemCount() == 0)) {
                                    loadLotteries();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // show hint
                            if (!PreferenceHandler.getHintFilter() && PreferenceHandler.getHintHome()) {
                                showHints();
                            }

                            // load galleries
                            loadGalleries();

                            // Auto-scroll starts 400 ms after the gallery request was enqueued,
                            // with a 2500 ms interval. Any exception is caught and printed.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        galleryScroller.startAutoScroll(2500);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 400);
                        }
                    }, 200);
                }
            }, 200);
            // register subscriber
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }

    // load lotteries
    public void loadLotteries() {
        // Pages hold five items, and both the page number and the size are sent as strings.
        ServiceHelper.getInstance().getLottery(String.valueOf(pageNumber), "5").enqueue(new Callback<BaseResponse<List<LotteryDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
                try {
                    loadingBar.setVisibility(View.GONE);
                    loading = false;
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            // pageNumber advances only on a done reply, so a page that was not
                            // delivered is requested again the next time the list is scrolled to
                            // its end.
                            pageNumber = pageNumber + 1;
                            adapter.addLotteries(response.body().getResult());
                            // Paging ends once the adapter holds at least the server's total
                            // count. For example, a total of 12 ends after page 3, when 5 + 5 + 2
                            // items are in the adapter.
                            if (adapter.getItemCount() >= response.body().getAllDataCount())
                                allLoaded = true;
                        }
                    }
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    // loading is cleared here as well, so an exception while reading the reply
                    // does not block later pages.
                    loading = false;
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
                // On failure, the flags and indicators are reset but pageNumber is left unchanged,
                // so the same page is requested next time.
                try {
                    loading = false;
                    loadingBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }
        });
    }

    public final void loadLotteryDetail(long rowId) {
        progressDialog = s.a(getFragmentManager());
        ServiceHelper.getInstance().getDetailLottery(rowId).enqueue(new Callback<BaseResponse<List<LotteryDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            // Only the first item of the result is stored as the selected reward
                            // before the detail fragment opens.
                            PreferenceHandler.setSelectedReward(response.body().getResult().get(0));
                            mainActivity.showFragment(true, new LotteryDetailFragment_(), null, true, 1, getString(2131755014));
                        } else {
                            s.b(getActivity(), response.body().getErrorDesc());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    // load galleries
    public final void loadGalleries() {
        ServiceHelper.getInstance().advertiseGalleryList().enqueue(new Callback<BaseResponse<List<GalleryDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<GalleryDTO>>> call, Response<BaseResponse<List<GalleryDTO>>> response) {
                try {
                    refreshLayout.setRefreshing(false);
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            // The stored gallery is what setupViews shows immediately the next
                            // time the screen is built.
                            PreferenceHandler.setGalleryDTO(response.body().getResult());
                            showGalleries(response.body().getResult());
                        } else if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                            mainActivity.logOut();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<GalleryDTO>>> call, Throwable t) {
                try {
                    if (refreshLayout != null)
                        refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // show gallery
    public final void showGalleries(List<GalleryDTO> result) {
        // Only the first gallery's files are shown, wrapped in InfiniteScrollAdapter so the
        // carousel cycles. A null or empty list hides the scroller.
        if (result != null && result.size() != 0) {
            galleryScroller.setVisibility(View.VISIBLE);
            galleryScroller.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.7F)
                    .build());
            galleryScroller.setOrientation(DSVOrientation.HORIZONTAL);
            galleryScroller.setSlideOnFling(false);
            galleryScroller.setInterval(2500L);
            galleryScroller.setSlideBorderMode(1);
            final FileAdapter adapter2 = new FileAdapter(getActivity(), result.get(0).getFiles());
            galleryScroller.setAdapter(new InfiniteScrollAdapter<>(adapter2));
            try {
                // A failure to attach the snap helper is caught, so the remaining carousel
                // settings are still applied.
                new ScrollSnapHelper().attachToRecyclerView(galleryScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryScroller.setInterval(2500L);
            galleryScroller.setCycle(true);
            galleryScroller.setStopScrollWhenTouch(true);
            galleryScroller.setBorderAnimation(true);
        } else {
            galleryScroller.setVisibility(View.GONE);
        }
    }

    // get subscriber eventBus
    @Subscribe(sticky = true)
    public void getEvent(SendRefreshEvent event) {
        // The row at selectedPosition is replaced with the updated item. This relies on that
        // position still being within the list.
        // A tab re-select posts the event with no item, which leaves the rows as they are.
        if (event.to.equals("lotteryList") && event.dto != null) {
            if (adapter != null) {
                adapter.lotteries.remove(selectedPosition);
                adapter.lotteries.add(selectedPosition, event.dto);
                adapter.notifyItemChanged(selectedPosition);
            }
        }
        // Removing the sticky event after handling it keeps the event from being delivered again
        // on the next registration, which happens each time the fragment becomes visible.
        SendRefreshEvent stickyEvent = EventBus.getDefault().getStickyEvent(SendRefreshEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    // select lottery runnable
    private class SelectLotteryRunnable implements Runnable {

        private final int position;
        private final LotteryDTO dto;

        SelectLotteryRunnable(int position, LotteryDTO dto) {
            this.position = position;
            this.dto = dto;
        }

        @Override
        public void run() {
            // Recording the position here is what lets getEvent replace this card later with the
            // updated item.
            PreferenceHandler.setSelectedReward(dto);
            selectedPosition = position;
            mainActivity.showFragment(true, new LotteryDetailFragment_(), null, true, 1, getString(2131755014));
        }
    }
}
