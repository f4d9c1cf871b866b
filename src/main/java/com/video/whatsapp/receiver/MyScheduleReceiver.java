/*
 * Broadcast receiver that logs each broadcast it gets and then calls Utils.startAlarm and
 * Utils.startAlarmCheckVideos with the received context.
 */
package com.video.whatsapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.video.whatsapp.utils.Utils;

public class MyScheduleReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MyScheduleReceiver","onReceive");

        Utils.startAlarm(context);
        Utils.startAlarmCheckVideos(context);

    }
}
