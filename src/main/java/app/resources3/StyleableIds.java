/*
 * Pairs a four-entry array of attribute ids with index fields that name positions in that array.
 */
package app.resources3;

public abstract class StyleableIds {
    /**
     * This field has no initializer, so it holds Java's default 0 and points at the first slot of
     * CircleImageView.
     */
    public static int CircleImageView_civ_border_color;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_circle_background_color = 3;
    /**
     * The index fields select entries: CircleImageView[CircleImageView_civ_border_width] is
     * CircleImageView[2], which holds 2130903261. Both the array reference and its elements can be
     * changed.
     */
    public static int[] CircleImageView = new int[]{2130903259, 2130903260, 2130903261, 2130903262};
}
