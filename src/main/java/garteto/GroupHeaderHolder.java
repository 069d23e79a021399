package garteto;

import amar.police.phonebook.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A main-category group header (FavoriteActivity and SearchAllActivity): icon and title in the
 * screen's language.
 */
public class GroupHeaderHolder extends GroupHolder {
    public Context context;
    public ImageView iconView;
    public String language;
    public TextView titleText;

    public GroupHeaderHolder(View view, Context context, String language) {
        super(view);
        this.context = context;
        // The language is stored as given. The views are looked up once, so the header layout must
        // contain R.id.image and R.id.title.
        this.language = language;
        this.iconView = view.findViewById(R.id.image);
        this.titleText = view.findViewById(R.id.title);
    }
}
