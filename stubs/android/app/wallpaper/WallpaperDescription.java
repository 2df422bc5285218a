/*
 * Stand-in, on the test class path only: an empty class of an API 36 name. Robolectric 4.18.1's
 * WallpaperManager shadow names it, and android-all 15 lacks it, so without it
 * WallpaperManager.getInstance throws NoClassDefFoundError under the tests.
 */
package android.app.wallpaper;

/**
 * Declares no members, unlike the platform class, so any use beyond naming the type fails to
 * compile.
 */
public final class WallpaperDescription {
}
