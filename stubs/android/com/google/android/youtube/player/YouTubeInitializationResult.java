// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (not served by any
// registry): the stand-in player never fails, so no reason is ever handed out.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * The API's enum has many more values, SUCCESS among them.
     */
    SERVICE_MISSING
}
