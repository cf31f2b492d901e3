package android.app.wallpaper;

/** Robolectric 4.18.1's WallpaperManager shadow names this class, which SDK 35 lacks. */
public class WallpaperDescription {
}
