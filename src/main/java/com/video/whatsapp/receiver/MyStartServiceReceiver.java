/*
 * Broadcast receiver that starts one of two services based on the integer extra "service": 0
 * starts UpdateContentService and 1 starts CheckVideosService. Any other value, or an intent with
 * no extras at all, only logs.
 */
package com.video.whatsapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.video.whatsapp.service.CheckVideosService;
import com.video.whatsapp.service.UpdateContentService;

public class MyStartServiceReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MyStartServiceReceiver","onReceive");

        if(intent.getExtras()!=null){
            Log.d("MyStartServiceReceiver","intent.getExtras() != null");
            // Bundle.getInt returns 0 when the key is absent. An intent that carries extras but no
            // "service" key therefore starts UpdateContentService.
            int id= intent.getExtras().getInt("service");


            if(id==0){
                Log.d("MyStartServiceReceiver","SERVICES_IDS.NEW_CONTENT");
                Intent startServiceIntent = new Intent(context, UpdateContentService.class);
                context.startService(startServiceIntent);
            } else if(id==1){
                Log.d("MyStartServiceReceiver","SERVICES_IDS.CHECK_VIDEOS");
                Intent startServiceIntent = new Intent(context, CheckVideosService.class);
                context.startService(startServiceIntent);
            }

        }else{
            // Nothing is started when there are no extras.
            Log.d("MyStartServiceReceiver","intent.getExtras() = null");
        }

    }
}
