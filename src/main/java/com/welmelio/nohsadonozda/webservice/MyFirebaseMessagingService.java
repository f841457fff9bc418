/*
 * Receives Firebase Cloud Messaging events. Each incoming message becomes a system notification
 * that opens MainActivity_ with the payload's type and, for place messages, its id. A message with
 * a non-empty data map also schedules a MyJobService job through FirebaseJobDispatcher. A new
 * registration token is stored in PreferenceHandler first. ServiceHelper's SetNotificationId call
 * is then enqueued only when a session token is stored, and its reply is ignored.
 */
package com.welmelio.nohsadonozda.webservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welmelio.nohsadonozda.MainActivity_;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = "MyFirebaseMsgService";
    /**
     * The payload keys double as Intent extra names, so MainActivity_ reads extras under the same
     * keys.
     */
    public static final String ITEM_ID = "id";
    public static final String TYPE_NOTIF = "type";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Runs first and for every message, regardless of the payload checks below.
        sendNotification(remoteMessage);

        String from = "From: " + remoteMessage.getFrom();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String dataPayload = "Message data payload: " + remoteMessage.getData();
            // Scheduled only when the data map has at least one entry.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String notificationBody = "Message Notification Body: " + remoteMessage.getNotification().getBody();
        }
    }



    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        // GooglePlayDriver hands the job to Google Play services for execution.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    private void handleNow() {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessage FCM message body received.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, MainActivity_.class);
        // If MainActivity_ is already in the task, every activity above it is closed rather than a
        // new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // Trace: type "place" with id "7" adds both extras, while type "news" adds only the
            // type. A missing type makes equals throw, the catch swallows it, and the activity
            // opens with no extras.
            if (remoteMessage.getData().get(TYPE_NOTIF).equals("place"))
                intent.putExtra(ITEM_ID, remoteMessage.getData().get(ITEM_ID));
            intent.putExtra(TYPE_NOTIF, remoteMessage.getData().get(TYPE_NOTIF));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // FLAG_ONE_SHOT lets this intent fire once. After that it is cancelled.
        // Its own request code keeps it apart from an earlier notification's, with other extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The same id names the builder's channel and the channel created below, so the
        // notification lands in that channel.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "919",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A millisecond-based id makes consecutive notifications usually differ, so each one is
        // shown separately instead of replacing the last.
        notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        String refreshedToken = "Refreshed token: " + token;
        // Stored before any check, so the token is kept even when no session exists or the request
        // fails.
        PreferenceHandler.setFCMToken(token);


        sendRegistrationToServer(token);

        // TextUtils.isEmpty is true for null or empty text, so nothing is sent without a stored
        // session token.
        if (TextUtils.isEmpty(PreferenceHandler.getToken()))
            return;

        // Both callbacks are empty, so a failed request is neither retried nor reported.
        ServiceHelper.getInstance().SetNotificationId().enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

            }
        });

    }

    private void sendRegistrationToServer(String token) {
        if (TextUtils.isEmpty(token))
            return;
        if (TextUtils.isEmpty(PreferenceHandler.getToken()))
            return;
    }
}
