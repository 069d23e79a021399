package garteto;

/**
 * One action of the contact dialog: an icon and its text.
 */
public class DialogItem {

    /**
     * A drawable resource id, shown with setImageResource.
     */
    public final int icon;

    public final String text;

    public DialogItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }
}
