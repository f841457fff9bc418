/*
 * Shows a map on which the user picks a point or a lottery, with behaviour set by the "isfrom"
 * extra held in source. initFromIntent reads the extras into source, latitude, longitude and
 * radius, puts up the wait dialog and asks for the map. onMapReady then centres on the given point
 * or on one location fix. For SEARCH and LIST, loadLotteries fetches lotteries around that point
 * and adds a tagged marker for each, and a marker tap hands the lottery back through
 * PreferenceHandler with result 200 or 230. A map tap moves the point, and the confirm button
 * returns it as the lng and lat extras.
 */
package com.welmelio.nohsadonozda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import b.t.s;

import app.ui.util.AppUtils;
import app.ui.dialog.WaitDialog;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Acts as its own map-ready, map-tap and marker-tap listener; its view fields are set by the
 * subclass before initFromIntent runs.
 */
public class MapsActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    public GoogleMap map;
    public DialogFragment progressDialog;
    public Bitmap markerIcon;
    public Bitmap selectedMarkerIcon;
    /**
     * Filled by loadLotteries with each lottery's marker keyed by its row id; a repeated row id
     * replaces the earlier entry while both markers stay on the map.
     */
    public HashMap<Long, Marker> markersById;
    public CardView searchCard;
    public Button confirmButton;

    /**
     * Value of the "isfrom" extra, where SEARCH, LIST and LOTTERY_DETAIL select behaviour;
     * onMapReady turns null into an empty string so later equals calls never meet null.
     */
    public String source;

    /**
     * Position kept as text, either as it came from the extras or from String.valueOf of a double;
     * an empty string means no position, and each use parses it again.
     */
    public String latitude;

    public String longitude;

    /**
     * Radius text from the "rad" extra, sent unchanged to the lottery query; loadLotteries uses
     * "250" when it is empty.
     */
    public String radius;

    public MapsActivity() {
        new Handler();
        markersById = new HashMap<>();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tapped point replaces the stored position, so the confirm button and any following
        // query both use it.
        longitude = String.valueOf(latLng.longitude);
        latitude = String.valueOf(latLng.latitude);
        // Clearing removes every marker, including lottery markers from an earlier query, before
        // the single tap marker is drawn.
        map.clear();
        map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))).icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
        // Only SEARCH and LIST query again: a new wait dialog replaces progressDialog and is
        // dismissed by the loadLotteries callback, while other sources just move the marker.
        if (!TextUtils.isEmpty(source) && (source.equals("SEARCH") || source.equals("LIST"))) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            WaitDialog dialog = new WaitDialog();
            s.a(dialog, fragmentManager);
            progressDialog = dialog;
            loadLotteries();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        try {
            map = googleMap;
            // Without an "isfrom" extra the source is empty, and the literal checks below take
            // the no-source branches.
            if (source == null) source = "";
            // Without either location permission the method returns before the camera moves or a
            // marker is set; only taps are heard.
            if (ContextCompat.checkSelfPermission(MapsActivity.this, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(MapsActivity.this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                // A point can still be picked by tapping; only the dialog goes.
                map.setOnMapClickListener(MapsActivity.this);
                progressDialog.dismiss();
                return;

            }
            // Reached only when at least one location permission is granted, which the my-location
            // layer needs.
            map.setMyLocationEnabled(true);
            map.setOnMapClickListener(MapsActivity.this);
            map.getUiSettings().setMyLocationButtonEnabled(true);
            map.getUiSettings().setRotateGesturesEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(true);
            map.getUiSettings().setRotateGesturesEnabled(true);
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Marker taps are handled only for the sources that the switch in onMarkerClick acts
            // on.
            if (source.equals("LIST") || source.equals("LOTTERY_DETAIL") || source.equals("SEARCH")) {
                map.setOnMarkerClickListener(this);
            }

            // A given point is used directly. For example, SEARCH with lat and lng extras takes
            // this branch, centres at zoom 16, adds a plain marker and queries, whereas SEARCH or
            // LIST without a point waits for one location fix below.
            if (TextUtils.isEmpty(source) || source.equals("LOTTERY_DETAIL") || !TextUtils.isEmpty(longitude)) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 16.0f));
                // LOTTERY_DETAIL shows the selected-marker icon titled with the selected reward's
                // name; the finally block adds the marker with an empty title even when reading
                // the name throws.
                if (source.equals("LOTTERY_DETAIL")) {
                    String title = "";
                    try {
                        title = PreferenceHandler.getSelectedReward().getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))).title(title).icon(BitmapDescriptorFactory.fromBitmap(selectedMarkerIcon))).showInfoWindow();
                    }

                } else {
                    map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))).icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
                    // For SEARCH and LIST the dialog stays up until the loadLotteries callback
                    // dismisses it.
                    if (source.equals("SEARCH") || source.equals("LIST")) {
                        loadLotteries();
                    } else {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Runs with the device position: it stores the position as the current point and
                // in PreferenceHandler as the last location, marks and centres it, then queries
                // for SEARCH and LIST or closes the dialog.
                OnLocationUpdatedListener listener = new OnLocationUpdatedListener() {
                    @Override
                    public void onLocationUpdated(Location location) {
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        PreferenceHandler.setLastLocation(location);
                        map.addMarker(new MarkerOptions().position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude))).icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 16.0f));
                        if (!TextUtils.isEmpty(source)) {
                            if (source.equals("SEARCH") || source.equals("LIST")) {
                                loadLotteries();
                            } else {
                                try {
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                };
                // oneFix asks for a single update, so the listener is not called again after the
                // first position.
                SmartLocation.with(MapsActivity.this).location().oneFix().start(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Tags are set only by loadLotteries, so markers from taps, from the start position or
        // from LOTTERY_DETAIL give null here.
        LotteryDTO lottery = (LotteryDTO) marker.getTag();
        // source is not null here because this listener is registered only after onMapReady has
        // replaced a null source, and only for the three cases below.
        switch (source) {
            case "LIST":
                // The untagged marker of a tap or of the phone's position holds no lottery.
                if (lottery == null) break;
                PreferenceHandler.setSelectedLottery(lottery);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("show", true);
                // LIST answers with 200 and SEARCH with 230; the lottery itself travels through
                // PreferenceHandler, and the intent carries only show=true.
                setResult(200, returnIntent);
                finish();
                break;
            case "SEARCH":
                if (lottery == null) break;
                PreferenceHandler.setSelectedLottery(lottery);
                Intent searchResult = new Intent();
                searchResult.putExtra("show", true);
                setResult(230, searchResult);
                finish();
                break;
            case "LOTTERY_DETAIL":
                try {
                    // Any exception while opening the lottery's position is only logged.
                    // The lottery's marker carries no tag; its position is the lottery's.
                    AppUtils.openMap(this, marker.getPosition().latitude, marker.getPosition().longitude);
                    Location lastLocation = PreferenceHandler.getLastLocation();
                    double startLat = lastLocation.getLatitude();
                    double startLng = lastLocation.getLongitude();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Returning false lets the map also run its default marker handling, such as showing the
        // info window.
        return false;
    }


    /**
     * Sends the current latitude, longitude and radius to the lottery-by-location service
     * asynchronously; callers put up progressDialog first, and both callbacks dismiss it.
     */
    public final void loadLotteries() {
        if (TextUtils.isEmpty(radius)) {
            // Stored back into the field, so later queries also use 250.
            radius = "250";
        }
        ServiceHelper.getInstance().getLotteryByLocation(latitude, longitude, radius).enqueue(new Callback<BaseResponse<List<LotteryDTO>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
                // Markers are added only when code() is 200 and getDone() is true; otherwise only the
                // dialog closes.
                if (response.code() == 200 && response.body().getDone()) {
                    if (response.body().getResult() != null) {
                        List<Marker> markerList = new ArrayList<>();
                        for (LotteryDTO lottery : response.body().getResult()) {
                            LatLng latLng = new LatLng(lottery.getLatitude(), lottery.getLongitude());
                            // Each lottery's marker uses a bitmap rendered with its name, so every
                            // query inflates and draws one view per result.
                            Marker marker = map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(lottery.getName())))
                            );
                            // The tag lets onMarkerClick recover the lottery from the tapped
                            // marker.
                            marker.setTag(lottery);
                            markerList.add(marker);
                            markersById.put(lottery.getRowId(), marker);
                        }
                        // With no results the camera stays put; otherwise it animates to the
                        // smallest box holding all lottery markers with no padding, which leaves
                        // out the plain point marker.
                        if (markerList.size() != 0) {
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            for (Marker marker : markerList) {
                                builder.include(marker.getPosition());
                            }
                            LatLngBounds bounds = builder.build();
                            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 0);
                            map.animateCamera(cu);
                        }
                    }
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
                // On a network or conversion failure nothing is drawn, and only the dialog closes.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called after searchCard and confirmButton are bound, since it sets their visibility; it
     * fills the fields from the intent and shows the wait dialog before asking for the map, so
     * onMapReady finds progressDialog set.
     */
    public void initFromIntent() {
        if (this.getIntent() != null) {
            if (!TextUtils.isEmpty(this.getIntent().getStringExtra("isfrom"))) {
                source = this.getIntent().getStringExtra("isfrom");
                // SEARCH shows the search card, hides the confirm button and also reads a radius;
                // LIST and LOTTERY_DETAIL hide the button too, so it shows only for another source
                // or none.
                if (source.equals("SEARCH")) {
                    searchCard.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.GONE);
                    longitude = this.getIntent().getStringExtra("lng");
                    latitude = this.getIntent().getStringExtra("lat");
                    radius = this.getIntent().getStringExtra("rad");
                } else {
                    longitude = this.getIntent().getStringExtra("lng");
                    latitude = this.getIntent().getStringExtra("lat");
                    if (source.equals("LIST") || source.equals("LOTTERY_DETAIL")) {
                        confirmButton.setVisibility(View.GONE);
                    }
                }

            } else {
                longitude = this.getIntent().getStringExtra("lng");
                latitude = this.getIntent().getStringExtra("lat");
            }

        }

        try {
            // A longitude of exactly "0.0" is taken as no position and both fields are emptied; a
            // missing longitude throws here, the exception is logged, and the field stays null.
            if (longitude.equals("0.0")) {
                longitude = "";
                latitude = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        WaitDialog dialog = new WaitDialog();
        s.a(dialog, fragmentManager);
        this.progressDialog = dialog;
        // Both icons are decoded once and reused for every plain and selected marker.
        markerIcon = BitmapFactory.decodeResource(getResources(), 2131623955);
        selectedMarkerIcon = BitmapFactory.decodeResource(getResources(), 2131623954);

        try {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns the current point as text with result 200, the same code LIST uses for a marker
        // tap but with lng and lat extras instead of show.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("lng", longitude);
                returnIntent.putExtra("lat", latitude);
                setResult(200, returnIntent);
                finish();
            }
        });

    }

    /**
     * Renders a layout with the given title into a bitmap at the layout's natural size, for use as
     * a marker icon.
     */
    private Bitmap getMarkerBitmapFromView(String title) {

        View customMarkerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131492909, null);
        TextView markerTextView = (TextView) customMarkerView.findViewById(R.id.title);
        markerTextView.setText(title);

        // UNSPECIFIED lets the view take the size its content wants, and layout must run before
        // drawing so the children have positions.
        customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
        customMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable drawable = customMarkerView.getBackground();
        // The background is drawn first so the view's content lands over it.
        if (drawable != null)
            drawable.draw(canvas);
        customMarkerView.draw(canvas);
        return returnedBitmap;

    }


}
