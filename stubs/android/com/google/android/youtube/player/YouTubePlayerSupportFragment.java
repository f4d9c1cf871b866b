// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (not served by any
// registry): no video plays; the fragment shows, as plain text, the id of the video that its player
// was told to load.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private String videoId = "";
    private TextView view;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Succeeds at once and ignores the developer key, whereas the API's fragment first
        // connects to the YouTube service and can report failure.
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String id) {
                videoId = id;
                if (view != null) {
                    view.setText(id);
                }
            }
        }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new TextView(getActivity());
        view.setText(videoId);
        return view;
    }
}
