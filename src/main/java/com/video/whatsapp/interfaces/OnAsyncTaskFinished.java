/*
 * Callback that receives a JSON response with a task id and reference id.
 */
package com.video.whatsapp.interfaces;

import org.json.JSONObject;

public interface OnAsyncTaskFinished {
    public void onAsyncTaskFinished(JSONObject JsonResponse, int asyncTaskId, int refId);
}
