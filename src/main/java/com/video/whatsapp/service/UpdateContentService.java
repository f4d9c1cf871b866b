/*
 * Fetches content JSON from Splash.CONTENT_URL on a background thread each time the service is
 * started, and passes it to HandleSharePref.saveJson. If the returned NewContent reports new
 * content, it posts a notification listing the new categories; tapping the notification opens
 * Splash. The service stops itself after the result is handled, whether or not anything was
 * fetched.
 */
package com.video.whatsapp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.video.whatsapp.activities.Splash;
import com.video.whatsapp.model.NewContent;
import com.video.whatsapp.utils.HandleSharePref;
import com.video.whatsapp.utils.HttpHelper;
import com.video.whatsapp.utils.Logs;

import org.json.JSONObject;

import video.whatsapp.forfree.R;

public class UpdateContentService extends Service {

    final String tag="UpdateContentService";
    private final IBinder mBinder= new MyBinder();
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logs.d(tag, "onStartCommand");

        // The network load runs in doInBackground so that it stays off the main thread. Saving the
        // result and posting the notification happen in onPostExecute.
        new AsyncTask<Void, Void, JSONObject >() {
            @Override
            protected JSONObject doInBackground(Void... params) {

                return HttpHelper.loadJSON(UpdateContentService.this, Splash.CONTENT_URL);
            }

            @Override
            protected void onPostExecute(JSONObject json) {
                super.onPostExecute(json);
                // A null result skips the save but still reaches stopSelf.
                if(json!=null){
                    try {
                        NewContent newCont = HandleSharePref.saveJson(UpdateContentService.this, json);
                        if(newCont.getNewContent()){
                            Logs.d(tag,"NEW CONTENT FROM API");
                            StringBuffer str= new StringBuffer();

                            // The categories are joined with commas and no trailing separator. For
                            // example, ["Music","Sport"] gives "Music,Sport", and an empty list
                            // gives "".
                            for(int i=0; i< newCont.getCategories().size(); i++){
                                str.append(newCont.getCategories().get(i));
                                if(i+1 != newCont.getCategories().size()){
                                    str.append(",");
                                }
                            }


                            showNotification(str.toString());

                        }else{
                            Logs.d(tag,"NOTHING NEW FROM API");
                        }
                    }catch (Exception e){
                        Logs.d(tag,e);
                    }


                }
                stopSelf();
            }
        }.execute();

        // START_NOT_STICKY means the service is not recreated if the system kills it before
        // stopSelf runs.
        return Service.START_NOT_STICKY;
    }

    public void showNotification(String categories){
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        int icon = R.drawable.app_icon;
        String MyText =  getResources().getString(R.string.app_name);

        @SuppressWarnings("deprecation")
        Notification mNotification = new Notification(icon,MyText,System.currentTimeMillis());

        String MyNotificationTitle = getResources().getString(R.string.notify_new_content_title);

        Intent MyIntent = new Intent(this, Splash.class);
        // CLEAR_TOP removes activities above an existing Splash instead of stacking a new one on
        // top of them.
        MyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        @SuppressWarnings("static-access")
        PendingIntent StartIntent = PendingIntent.getActivity(getApplicationContext(),0, MyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        mNotification.setLatestEventInfo(getApplicationContext(), MyNotificationTitle, categories, StartIntent);

        // AUTO_CANCEL removes the notification when the user taps it.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Using a fixed id means each new notification replaces the previous one rather than
        // adding another.
        final int NOTIFICATION_ID = 1;
        notificationManager.notify(NOTIFICATION_ID, mNotification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    public class MyBinder extends Binder {
        UpdateContentService getService() {
            return UpdateContentService.this;
        }
    }
}
