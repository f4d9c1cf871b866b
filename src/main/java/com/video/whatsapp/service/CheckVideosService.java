package com.video.whatsapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.video.whatsapp.utils.HandleSharePref;
import com.video.whatsapp.utils.Logs;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each start checks the videos of one category, rotating through the stored menu ids one category
 * per run.
 */
public class CheckVideosService extends Service {


    final String tag="CheckVideos";

    private final IBinder mBinder= new MyBinder();

    JSONObject menuData;
    String menuId="";

    /**
     * Holds youtube ids (the "valor" field), not attribute ids; deleteVideosFromPref matches
     * against valor.
     */
    ArrayList<String> videosIdToDelete;
    @Override
    public void onCreate() {
        super.onCreate();



    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logs.d(tag, "onStartCommand");
        loadVideosFromPref();

        // The system does not recreate this service after killing it.
        return Service.START_NOT_STICKY;
    }

    /**
     * With 3 menu ids, runs check positions 0, 1 and 2. A stored 3 is reset to 0, and 1 is saved
     * for the next run.
     */
    public void loadVideosFromPref(){
        // get next category position
        int pos = HandleSharePref.getPosLastCategoryChecked(getApplicationContext());
        JSONArray menuIds = HandleSharePref.getMenuIdsArray(getApplicationContext());
        //if maze check ostala je jos nepregledanih kategorija
        if (pos<menuIds.length()) {
            Logs.d(tag,"Next Category Position "+(pos+1));
            //sledeci put da se proveri sledeca u nizu
            HandleSharePref.savePosLastCategoryChecked(getApplicationContext(), pos+1);

        // ako nema daljih vraca se na pocetak
        }else{
            // An empty menu id list also lands here, and getString(0) then throws and is caught
            // below, so nothing is checked.
            pos=0;
            Logs.d(tag,"Next Category Position "+(pos+1));
            HandleSharePref.savePosLastCategoryChecked(getApplicationContext(), pos+1);
        }


        // menuId must be set before the check chain starts, because deleteVideosFromPref reads it
        // at the end.
        try {
            videosIdToDelete=new ArrayList<String>();

            //nadji cije je videose treba proveriti
            menuData = HandleSharePref.getMenuData(getApplicationContext(), menuIds.getString(pos));
            //uzmi njegov ID
             menuId = menuData.getString("id");
            //uzmi njegovim ids od videos jer je videos isto sto i atributi
            JSONArray videosIds = HandleSharePref.getMenuAttrIDsArray(getApplicationContext(), menuId);

            performCheck(videosIds,0);



        } catch (JSONException e) {
            e.printStackTrace();
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }




    }

    //provera video sa nizu videosa po redu
    public void performCheck(JSONArray videosIds,int position){

        //ako nije stiglo do kraja array-a izvrsi proveru
        if(position<videosIds.length()) {

            // Videos are checked one at a time: the next check starts only from onPostExecute of
            // the previous one. A JSONException here ends the chain and the service, and no deletion happens.
            try {
              //uzmi podatke video(iz pref po njegovom ID)
                JSONObject videoData = HandleSharePref.getAttrData(getApplicationContext(), videosIds.getString(position));

                String youtubeId=videoData.getString("valor");
                asyncTask(videosIds, position,youtubeId);
            } catch (JSONException e) {
                e.printStackTrace();
                stopSelf();
            }
        }else{
            //zavrsio je proveru i sad je vreme da obrise videos koji su obrisani sa youtubea
            deleteVideosFromPref();
        }
    }


 // provera da li video jos postoji na youtube-u
    public void asyncTask(final JSONArray videos,final int position,final String youtubeId){
        AsyncTask<Void, Void, Boolean > asyncTask = new AsyncTask<Void, Void,  Boolean>(){
            @Override
            protected Boolean doInBackground(Void... param) {
                // Stays false on any exception, so network failures never mark a video for
                // deletion. Only a received non-200 status does.
                boolean noVideoData=false;
                HttpClient httpclient = new DefaultHttpClient();
                // link da se pristupi videosu
                HttpGet httpGet = new HttpGet(String.format("http://gdata.youtube.com/feeds/api/videos/%s", youtubeId));
                HttpResponse response;
                try {
                    response = httpclient.execute(httpGet);
                    //ako je jednako sa OK, znaci zivi
                    if (!(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)) {
                        noVideoData = true;

                    }
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    httpclient.getConnectionManager().shutdown();
                }

               // vraca true ako video vise ne postoji
                return noVideoData;
            }

            @Override
            protected void onPostExecute(Boolean noVideoData) {
                super.onPostExecute(noVideoData);

                if(noVideoData){
                    videosIdToDelete.add(youtubeId);
                }

                // Runs on the main thread, so videosIdToDelete is only touched from there.
                performCheck(videos, position+1);

            }

        };
        asyncTask.execute();
    }


    /**
     * Rewrites the id list only when something was marked. Kept ids stay in their original order.
     */
    public void deleteVideosFromPref(){

        try {


            // Re-read here rather than reusing the array passed through the check chain.
            JSONArray videosIds= HandleSharePref.getMenuAttrIDsArray(getApplicationContext(), menuId);
            Logs.d(tag,"initially in preferences "+videosIds.length()+" videos");
            // ako ima video koji se obrisa
            if(videosIdToDelete.size()>0) {
                // preko ovog kreira novi modifikoavan
                JSONArray array = new JSONArray();

                Logs.d(tag,"have to delected "+videosIdToDelete.size()+" videos");
                // Compares each video's valor with the marked youtube ids but stores the attribute
                // "id", because the saved list holds attribute ids.
                for (int i = 0; i < videosIds.length(); i++) {

                    // uzmi informacija na postojim video
                    JSONObject videoData = HandleSharePref.getAttrData(getApplicationContext(), videosIds.getString(i));
                    // da li se treba obrisi?
                    if(!delete(videoData.getString("valor"))) {
                        // ako ne dodaj u novi kojim ce se ponititi postojim
                        array.put(videoData.getString("id"));
                    }

                }
                //save ne objektu videosa kljucem menu Id
                HandleSharePref.saveMenuAttrIDsArray(getApplicationContext(), menuId, array);
                Logs.d(tag,"finally in preferences "+array.length()+" videos");
            }
              else{
              Logs.d(tag,"no videos to delete");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopSelf();
    }

    /**
     * Linear search; duplicate marks make no difference.
     */
    public boolean delete(String id){
        try {
            for (int i = 0; i < videosIdToDelete.size(); i++) {
                if (videosIdToDelete.get(i).equals(id)) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    public class MyBinder extends Binder {
        CheckVideosService getService() {
            return CheckVideosService.this;
        }
    }
}
