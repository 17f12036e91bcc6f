package app.resources3;

import bd.com.robi.myairtellite.R;

/**
 * Colour ids used by the app code, taken from the R class that aapt generates.
 */
public abstract class ColorRes {
    public static int colorAccent = R.color.colorAccent;
    public static int colorPrimary = R.color.colorPrimary;
    public static int dark_purple = R.color.dark_purple;
    public static int dark_yellow = R.color.dark_yellow;
    public static int silver = R.color.silver;
}
