/*
 * Holds the views of one contact row in a grouped list and routes a tap on the row to the hosting
 * screen. The context must be a FavoriteActivity or a SearchAllActivity, because the click handler
 * casts it to one or the other. In either case the handler passes the id of the contact field.
 */
package garteto;

import amar.police.phonebook.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.sequences.FavoriteActivity;
import kotlin.sequences.SearchAllActivity;

/**
 * A contact row under a main-category group (FavoriteActivity and SearchAllActivity); a tap opens
 * the screen's contact dialog.
 */
public class ContactChildHolder extends ChildHolder {
    public Context context;
    public ImageView iconView;
    /**
     * Must be set before the row can be tapped. The click handler reads contact.id when the click
     * happens, not at construction, so a null contact throws on tap.
     */
    public ContactDetail contact;
    public ItemGroup group;
    public TextView nameText;
    public TextView detailsText;
    public TextView mobileText;
    public TextView phoneText;
    public TextView faxText;
    public TextView emailText;
    public View rowView;

    public ContactChildHolder(View view, Context context, FavoriteListAdapter.GroupClickListener groupListener, FavoriteListAdapter.ChildClickListener childListener) {
        super(view);
        this.context = context;
        this.iconView = view.findViewById(R.id.image);
        this.nameText = view.findViewById(R.id.title);
        this.detailsText = view.findViewById(R.id.finalDescription);
        this.mobileText = view.findViewById(R.id.finalDemo);
        this.phoneText = view.findViewById(R.id.finalExtra);
        this.faxText = view.findViewById(R.id.finalData);
        this.emailText = view.findViewById(R.id.finalStatus);
        this.rowView = view.findViewById(R.id.llView);
        this.rowView.setOnClickListener(v -> {
            if (context instanceof FavoriteActivity) {
                ((FavoriteActivity) context).showContactOptions(contact.id);
            } else {
                ((SearchAllActivity) context).showContactDialog(contact.id);
            }
        });
    }

    /**
     * Looks up a drawable by its trimmed name within the app's package. getIdentifier returns 0
     * when no such drawable exists, so callers must check for 0 before using the result.
     */
    public int getIconResource(String name) {
        return context.getResources().getIdentifier(StringUtils.concatTwo("@drawable/", name.trim()), null, context.getPackageName());
    }
}
