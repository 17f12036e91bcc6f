/*
 * Holds two icon identifiers as mutable static ints whose values run consecutively in name order.
 */
package app.resources3;

public abstract class MipmapIds {
    public static int ic_app_notification_icon = 2131623936;
    public static int ic_launcher = 2131623937;
}
