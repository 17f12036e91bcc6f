/*
 * Holds one menu identifier, 2131558400, as a mutable static int that callers read through the
 * class name.
 */
package app.resources3;

public abstract class MenuIds {
    public static int menu = 2131558400;
}
