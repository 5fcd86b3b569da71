package config;

/**
 * Whether the app shows ads.
 */
public final class AdConfig {
    /**
     * Not final, so a change made at run time applies to every later read.
     */
    public static boolean showAds = true;
}
