package video.whatsapp.forfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
