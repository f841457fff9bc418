package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.lottery.ui.SearchResultFragmentBase;
import app.lottery.ui.LotteryListFragment;
import app.lottery.ui.SearchResultDetailCallback;
import app.ui.adapter.LotteryCardAdapter;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.MapsActivity;
import com.welmelio.nohsadonozda.MapsActivity_;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.createLottery.RewardsListDTO;
import com.welmelio.nohsadonozda.utils.DigitalTimer;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import host.Device;

import retrofit2.Response;

/** Jobs 6-10, 12, 13: browse, search, open and locate lotteries (issue 11). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BrowseJobsTest {

    static final String PHONE = "09121234567";
    static final String NEED_LOCATION = "لطفا موقعیت خود بر روی نقشه را مشخص کنید";

    Device device;

    @After
    public void close() {
        device.close();
    }

    /** A new user signed up from a fresh install (opened by link, or null: the launcher), on the home list. */
    void signedUp(Intent link) throws Exception {
        device = Device.launch(link);
        device.signUp(PHONE);
        device.tap("skip_invite");
        device.run(2000);
    }

    /** The phone's own position, as its location provider reports it. */
    static void located(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(here);
    }

    /** The markers on the map, by the name of their lottery ("" for one without). */
    TreeMap<String, View> markers() {
        TreeMap<String, View> out = new TreeMap<>();
        ViewGroup map = (ViewGroup) device.find("map");
        for (int i = 0; i < map.getChildCount(); i++) {
            Object lottery = ((Marker) map.getChildAt(i).getTag()).getTag();
            out.put(lottery == null ? "" : ((LotteryDTO) lottery).getName(), map.getChildAt(i));
        }
        return out;
    }

    /** The Filter params of the app's last request to that service, as "name condition value". */
    List<String> lastParams(String service) {
        List<JsonObject> sent = device.server.requests(service);
        List<String> out = new ArrayList<>();
        for (JsonElement p : sent.get(sent.size() - 1).getAsJsonArray("params")) {
            JsonObject param = p.getAsJsonObject();
            out.add(param.get("name").getAsString() + " " + param.get("condition").getAsString() + " " + param.get("value").getAsString());
        }
        return out;
    }

    void choose(String spinner, String item) {
        device.tap(spinner);
        device.tap(item);
    }

    /** Job 6: the advert carousel and the lottery cards; a pull reloads both from page 1; after the tab is tapped again a tap still opens the card's detail. */
    @Test
    public void homeShowsAdvertsAndCardsRefreshesOnPullAndOpensATappedCard() throws Exception {
        signedUp(null);
        RecyclerView gallery = (RecyclerView) device.find("gallery");
        assertTrue(gallery.getChildCount() > 0);
        // with the advert before it peeking in, a slow fling either way settles on the advert nearest the middle
        gallery.scrollBy((gallery.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1 : -1) * gallery.getWidth() / 3, 0);
        SnapHelper snap = (SnapHelper) gallery.getOnFlingListener();
        RecyclerView.LayoutManager carousel = gallery.getLayoutManager();
        int nearest = carousel.getPosition(snap.findSnapView(carousel));
        assertEquals(nearest, snap.findTargetSnapPosition(carousel, 100, 0));
        assertEquals(nearest, snap.findTargetSnapPosition(carousel, -100, 0));
        // a recycled card keeps no end date or countdown of the lottery it showed before
        RecyclerView cards = (RecyclerView) device.find("list");
        LotteryCardAdapter cardAdapter = (LotteryCardAdapter) cards.getAdapter();
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(0);
        assertFalse(((TextView) card.itemView.findViewById(R.id.time)).getText().toString().isEmpty());
        LotteryDTO undated = new LotteryDTO();
        undated.setName("Undated");
        cardAdapter.lotteries.add(undated);
        cardAdapter.onBindViewHolder(card, cardAdapter.lotteries.size() - 1);
        assertEquals("", ((TextView) card.itemView.findViewById(R.id.time)).getText().toString());
        DigitalTimer countdown = card.itemView.findViewById(R.id.countdownTimer);
        assertEquals("00", "" + countdown.dayTens.getText() + countdown.dayUnits.getText());
        cardAdapter.lotteries.remove(undated);
        cardAdapter.onBindViewHolder(card, 0);
        assertTrue(device.shows("Shop opening lottery"));
        assertTrue(device.shows("برگزار کننده: Gold shop"));
        int lists = device.server.requests("rewardsList/activeList").size();
        int adverts = device.server.requests("gallery/advertiseGalleryList").size();

        device.drag("refresh", 100, 10, 0, 400);
        List<JsonObject> sent = device.server.requests("rewardsList/activeList");
        assertEquals(lists + 1, sent.size());
        assertEquals("1", sent.get(lists).get("pageNo").getAsString());
        assertEquals(adverts + 1, device.server.requests("gallery/advertiseGalleryList").size());
        assertEquals(4, ((RecyclerView) device.find("list")).getAdapter().getItemCount());

        device.tap("tab_lottery");
        device.tap("Shop opening lottery");
        assertTrue(device.shows("جوایز: Gift cards"));
        assertFalse(device.shows("gallery"));
    }

    /** The home list asks for the next page when its last card shows, and stops once it holds allDataCount. */
    @Test
    public void pagingStopsAtAllDataCount() throws Exception {
        device = Device.launch(null);
        device.signUp(PHONE);
        for (int i = 0; i < 8; i++) {
            RewardsListDTO dto = new RewardsListDTO();
            dto.setName("Extra " + i);
            ServiceHelper.getInstance().createLottery(dto).execute();
        }
        for (JsonObject mine : device.server.lotteriesOf(PHONE)) {
            device.server.approve(mine.get("rowId").getAsLong());
        }
        device.tap("skip_invite");
        device.run(2000);
        RecyclerView list = (RecyclerView) device.find("list");
        assertEquals(5, list.getAdapter().getItemCount());

        for (int i = 0; i < 12; i++) {
            device.drag("list", 100, 300, 0, -2000);
        }
        assertEquals(12, list.getAdapter().getItemCount());
        List<String> pages = new ArrayList<>();
        for (JsonObject page : device.server.requests("rewardsList/activeList")) {
            pages.add(page.get("pageNo").getAsString());
        }
        assertEquals(List.of("1", "2", "3"), pages);

        // while page one is still on its way, the tab turning visible asks for it no second time
        LotteryListFragment home = device.fragment(LotteryListFragment.class);
        home.adapter.lotteries.clear();
        home.loading = true;
        home.setUserVisibleHint(true);
        device.run(1000);
        assertEquals(3, device.server.requests("rewardsList/activeList").size());
    }

    /** Job 7: a name search lists the matching lotteries, a tap opens one; no match shows "No results". */
    @Test
    public void quickSearchByNameListsMatchesOrNoResults() throws Exception {
        signedUp(null);
        device.type("search_input", "phone");
        device.tap("btn_search");
        assertEquals(List.of("name CONTAINS phone"), lastParams("rewardsList/activeList"));
        assertTrue(device.shows("Mobile phone giveaway"));
        assertFalse(device.shows("Shop opening lottery"));
        // a detail reply that holds no lottery opens nothing
        SearchResultFragmentBase results = device.fragment(SearchResultFragmentBase.class);
        BaseResponse<List<LotteryDTO>> none = new BaseResponse<>();
        none.setDone(true);
        none.setResult(new ArrayList<>());
        new SearchResultDetailCallback(results).onResponse(null, Response.success(none));
        assertTrue(device.shows("Mobile phone giveaway"));
        device.tap("Mobile phone giveaway");
        assertTrue(device.shows("جوایز: A mobile phone"));

        device.back();
        device.back();
        device.type("search_input", "zzz");
        device.tap("btn_search");
        assertTrue(device.shows("نتیجه ای یافت نشد!"));
    }

    /** Job 8: name, category, province then city, guaranteed and prize narrow the list to one lottery; a tap opens it. */
    @Test
    public void advancedSearchFindsTheMatchingLottery() throws Exception {
        signedUp(null);
        device.tap("btn_advanced_search");
        device.type("search_input", "lottery");
        choose("spinner_category", "Shop");
        choose("spinner_province", "تهران");
        choose("spinner_city", "تهران");
        View guaranteed = device.find("switch_guaranteed");
        device.drag("switch_guaranteed", guaranteed.getWidth() / 2f, guaranteed.getHeight() / 2f, 0, 0);
        device.type("reward_value_input", "50000000");
        device.tap("btn_search_submit");
        assertTrue(device.shows("Gold coin lottery"));
        assertFalse(device.shows("Shop opening lottery"));
        device.tap("Gold coin lottery");
        assertTrue(device.shows("جوایز: One gold coin"));
    }

    /** Each filter of the advanced search as the backend receives it; reset clears them all. */
    @Test
    public void advancedSearchSendsEachFilterAndResetClearsThem() throws Exception {
        signedUp(null);
        device.tap("btn_advanced_search");
        device.type("search_input", "lottery");
        choose("spinner_category", "Shop");
        choose("spinner_province", "تهران");
        choose("spinner_city", "شمیران");
        View guaranteed = device.find("switch_guaranteed");
        device.drag("switch_guaranteed", guaranteed.getWidth() / 2f, guaranteed.getHeight() / 2f, 0, 0);
        device.tap("date_label");
        device.tap("تائید");
        String date = String.valueOf(((android.widget.TextView) device.find("date_label")).getText());
        device.type("reward_value_input", "5000000");
        device.tap("btn_search_submit");
        assertEquals(List.of("name CONTAINS lottery", "cityId EQUAL 102", "provinceId EQUAL 1", "categoryId EQUAL 1000101",
                "guaranteed EQUAL 1", "resultAnnouncementDate EQUAL " + date, "mostValuableReward EQUAL 5000000"),
                lastParams("rewardsList/activeList"));

        device.back();
        device.tap("btn_reset");
        assertFalse(device.shows("Shop"));
        assertFalse(device.shows("شمیران"));
        assertTrue(device.shows("انتخاب استان"));
        assertFalse(device.shows(date));
        device.tap("btn_search_submit");
        assertEquals(List.of(), lastParams("rewardsList/activeList"));
        assertTrue(device.shows("Shop opening lottery"));
    }

    /** A radius without a place on the map asks for one and searches nothing; without the radius the search runs. */
    @Test
    public void aRadiusWithoutALocationAsksForOne() throws Exception {
        signedUp(null);
        device.tap("btn_advanced_search");
        choose("spinner_radius", "100");
        int searches = device.server.requests("rewardsList/activeList").size();
        device.tap("btn_search_submit");
        assertEquals(NEED_LOCATION, ShadowToast.getTextOfLatestToast());
        assertEquals(1, device.stack.size());
        assertEquals(searches, device.server.requests("rewardsList/activeList").size());
        assertEquals(0, device.server.requests("rewardsList/ByLocation").size());

        choose("spinner_radius", "شعاع به کیلومتر");
        device.tap("btn_search_submit");
        assertEquals(searches + 1, device.server.requests("rewardsList/activeList").size());
        assertTrue(device.shows("Shop opening lottery"));
    }

    /** Job 9: the map around the phone shows one marker per lottery within the radius; a marker opens its detail. */
    @Test
    public void mapShowsTheLotteriesNearbyAndAMarkerOpensOne() throws Exception {
        signedUp(null);
        located(35.70, 51.40);
        device.tap("btn_map");
        device.tap("تائید");
        assertTrue(device.activity() instanceof MapsActivity_);
        assertEquals(List.of("radius EQUAL 250", "latitude EQUAL 35.7", "longitude EQUAL 51.4"), lastParams("rewardsList/ByLocation"));
        assertEquals(List.of("", "Gold coin lottery", "Shop opening lottery"), new ArrayList<>(markers().keySet()));

        // the phone's own marker holds no lottery, and the map stays
        markers().get("").performClick();
        device.run(1500);
        assertTrue(device.activity() instanceof MapsActivity_);
        markers().get("Gold coin lottery").performClick();
        device.run(1500);
        assertEquals(1, device.stack.size());
        assertTrue(device.shows("جوایز: One gold coin"));
    }

    /**
     * The map without a source shows the point it is given; a list around given coordinates loads the lotteries there;
     * without location access the dialog goes and a tap still picks a point; a search without a point looks around Tehran.
     */
    @Test
    public void theMapForEachSource() throws Exception {
        signedUp(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent point = new Intent(device.activity(), MapsActivity_.class).putExtra("lat", "35.804").putExtra("lng", "51.433");
        device.activity().startActivityForResult(new Intent(point), 7);
        device.run(1500);
        assertEquals(List.of(""), new ArrayList<>(markers().keySet()));
        assertFalse(((MapsActivity) device.activity()).progressDialog.isAdded());
        device.back();

        device.activity().startActivityForResult(new Intent(point).putExtra("isfrom", "LIST"), 7);
        device.run(1500);
        assertEquals(List.of("radius EQUAL 250", "latitude EQUAL 35.804", "longitude EQUAL 51.433"), lastParams("rewardsList/ByLocation"));
        assertTrue(markers().containsKey("Shop opening lottery"));
        device.back();

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        device.activity().startActivityForResult(new Intent(device.activity(), MapsActivity_.class).putExtra("isfrom", "ADD_LOCATION"), 7);
        device.run(1500);
        assertFalse(((MapsActivity) device.activity()).progressDialog.isAdded());
        device.touch("map");
        assertEquals(List.of(""), new ArrayList<>(markers().keySet()));
        device.back();

        ServiceHelper.getInstance().getLotteryByLocation("", "", "10").execute();
        assertEquals(List.of("radius EQUAL 10", "latitude EQUAL 35.6892", "longitude EQUAL 51.3890"), lastParams("rewardsList/ByLocation"));
    }

    /** Job 10: a tap on the map sets the search's point, confirm returns it; the search around it goes by the map. */
    @Test
    public void aPlacePickedOnTheMapIsWhereTheSearchLooks() throws Exception {
        signedUp(null);
        located(35.70, 51.40);
        device.tap("btn_advanced_search");
        device.tap("location_button");
        device.tap("تائید");
        View map = device.find("map");
        device.drag("map", map.getWidth() / 2f + 100, map.getHeight() / 2f, 0, 0);
        device.tap("confirmButton");
        assertEquals(1, device.stack.size());
        assertTrue(device.shows("ویرایش موقعیت روی نقشه"));

        choose("spinner_radius", "10");
        device.tap("btn_search_submit");
        List<String> sent = lastParams("rewardsList/ByLocation");
        assertEquals("radius EQUAL 10", sent.get(0));
        assertEquals(35.70, Double.parseDouble(sent.get(1).split(" ")[2]), 1e-9);
        assertEquals(51.40 + 100 * 360 / (256 * Math.pow(2, 16)), Double.parseDouble(sent.get(2).split(" ")[2]), 1e-9);
        assertEquals(List.of("", "Gold coin lottery"), new ArrayList<>(markers().keySet()));
        markers().get("Gold coin lottery").performClick();
        device.run(1500);
        assertTrue(device.shows("جوایز: One gold coin"));
    }

    /** Job 12: a link whose path is a lottery's id opens it after sign-up; its similar list opens another. */
    @Test
    public void aLinkOpensItsLotteryAndTheSimilarListOpensAnother() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/1")).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> apps = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, apps.size());
        signedUp(link.setClassName(apps.get(0).activityInfo.packageName, apps.get(0).activityInfo.name));
        assertTrue(device.shows("جوایز: One gold coin"));
        assertEquals(List.of("rowId EQUAL 1"), lastParams("rewardsList/similar"));
        device.tap("Shop opening lottery");
        assertTrue(device.shows("جوایز: Gift cards"));
        assertFalse(device.shows("جوایز: One gold coin"));
    }

    /** A link whose path is no lottery id opens the app on its home list. */
    @Test
    public void aLinkWithoutALotteryIdOpensTheHomeList() throws Exception {
        signedUp(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/about/us")));
        assertTrue(device.shows("Shop opening lottery"));
        assertEquals(View.VISIBLE, ((MainActivity) device.activity()).bottomBar.getVisibility());
        assertTrue(device.server.requests("rewardsList/similar").isEmpty());
    }

    /** Job 13: the lottery's place on the map, and a tap on it hands directions there to the maps app. */
    @Test
    public void theLotteryOnTheMapAndDirectionsToIt() throws Exception {
        signedUp(null);
        device.tap("Shop opening lottery");
        device.tap("map_card");
        device.tap("تائید");
        assertTrue(device.activity() instanceof MapsActivity_);
        View marker = markers().get("");
        assertEquals("Shop opening lottery", ((Marker) marker.getTag()).getTitle());

        marker.performClick();
        device.run(1500);
        Intent directions = device.handedOn.get(device.handedOn.size() - 1);
        assertEquals("com.google.android.apps.maps", directions.getComponent().getPackageName());
        assertEquals("http://maps.google.com/maps?f=d&daddr=35.804,51.433", directions.getDataString());
    }
}
