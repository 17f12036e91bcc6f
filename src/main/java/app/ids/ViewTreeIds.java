package app.ids;

/**
 * Resource id of the view tree lifecycle owner tag.
 */
public abstract class ViewTreeIds {

    /**
     * Not final, so the value is read at run time rather than inlined into callers.
     */
    public static int view_tree_lifecycle_owner = 2131231407;

}
