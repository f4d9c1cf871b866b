/*
 * Exposes this package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package video.whatsapp.forfree;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="video.whatsapp.forfree.permission.C2D_MESSAGE";
    }
}
