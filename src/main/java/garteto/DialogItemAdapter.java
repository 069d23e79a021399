/*
 * Binds a list of DialogItem actions to rows of the given layout, setting each row's image and
 * title from the item at that position.
 */
package garteto;

import amar.police.phonebook.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the contact dialog's actions, each row an icon and a text.
 */
public class DialogItemAdapter extends ArrayAdapter<DialogItem> {

    public final int layoutId;

    public DialogItemAdapter(Context context, int layoutId, ArrayList<DialogItem> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only refilled below; a new one is inflated without
        // attaching it, because the list adds the row to the parent itself.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        DialogItem item = getItem(position);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(item.icon);
        ((TextView) view.findViewById(R.id.title)).setText(item.text);
        return view;
    }
}
