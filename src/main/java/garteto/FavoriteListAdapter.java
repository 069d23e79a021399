/*
 * Binds grouped contact entries to rows of an expandable list: groups show an icon and a title,
 * and children show a name plus details, mobile, telephone, fax and email lines. The language
 * string chooses the text. "ENGLISH" selects nameEnglish and title, and any other value selects
 * nameLocal and subtitle. Font size, text colour and row background come from the application of
 * the context, which is cast to BaseActivity, so the context must be one. Holders are inflated
 * from child_item_row and group_item_row, and the two click listeners are handed to each child
 * holder.
 */
package garteto;

import amar.police.phonebook.R;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.annotation.BaseActivity;

public class FavoriteListAdapter extends ExpandableListAdapterBase {
    public Context context;
    public GroupClickListener groupListener;
    public ChildClickListener childListener;
    /**
     * Compared with equals during binding, so a null language throws on the first child bind.
     */
    public String language;

    public FavoriteListAdapter(ArrayList<? extends ListGroup> groups, Context context, GroupClickListener groupClickListener, ChildClickListener childClickListener, String language) {
        super(groups);
        this.context = context;
        this.groupListener = groupClickListener;
        this.childListener = childClickListener;
        this.language = language;
    }

    @Override
    public void bindChildViewHolder(ChildHolder childHolder, int flatPosition, ListGroup group, int childIndex) {
        ContactChildHolder holder = (ContactChildHolder) childHolder;
        ItemGroup itemGroup = (ItemGroup) group;
        ContactDetail contactDetail = itemGroup.getItems().get(childIndex);
        String iconName = contactDetail.iconName;
        // A zero resource id falls back to ic_launcherss; otherwise the lookup runs a second time
        // to load the drawable.
        if (holder.getIconResource(iconName) == 0) {
            StringUtils.setImageFromResource(holder.context, R.drawable.ic_launcherss, holder.iconView);
        } else {
            holder.iconView.setImageDrawable(holder.context.getResources().getDrawable(holder.getIconResource(iconName)));
        }
        holder.contact = contactDetail;
        holder.group = itemGroup;
        if (this.language.equals("ENGLISH")) {
            holder.nameText.setText(Html.fromHtml(contactDetail.nameEnglish));
        } else {
            holder.nameText.setText(Html.fromHtml(contactDetail.nameLocal));
        }
        StringUtils.setTextColorFromKey(((BaseActivity) this.context).application, this.context.getResources(), holder.nameText);
        holder.nameText.setTextSize(((BaseActivity) this.context).application.getFontSize());
        // A null details string throws here; telephone, fax and email are trimmed the same way.
        if (contactDetail.details.trim().equals("")) {
            holder.detailsText.setVisibility(View.GONE);
        } else {
            holder.detailsText.setVisibility(View.VISIBLE);
            holder.detailsText.setText(Html.fromHtml(contactDetail.details));
            StringUtils.setTextColorFromKey(((BaseActivity) this.context).application, this.context.getResources(), holder.detailsText);
            // Secondary lines are drawn 4 units smaller than the name, so a font size of 18 gives
            // 14 for the details, mobile, telephone, fax and email lines.
            holder.detailsText.setTextSize(((BaseActivity) this.context).application.getFontSize() - 4);
        }
        // The mobile line is always shown; a blank mobile leaves only the bold "Mob : " label, and
        // a null mobile throws.
        holder.mobileText.setVisibility(View.VISIBLE);
        holder.mobileText.setText(Html.fromHtml(StringUtils.newBuilder("<b>Mob : </b>").append(contactDetail.mobile.trim()).toString()));
        StringUtils.setTextColorFromKey(((BaseActivity) this.context).application, this.context.getResources(), holder.mobileText);
        holder.mobileText.setTextSize(((BaseActivity) this.context).application.getFontSize() - 4);
        if (contactDetail.telephone.trim().equals("")) {
            holder.phoneText.setVisibility(View.GONE);
        } else {
            holder.phoneText.setVisibility(View.VISIBLE);
            // appendHtmlText receives the label builder and the raw value; unlike mobile, the
            // value is not trimmed before display.
            StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Tel : </b>"), contactDetail.telephone, holder.phoneText);
            StringUtils.setTextColorFromKey(((BaseActivity) this.context).application, this.context.getResources(), holder.phoneText);
            holder.phoneText.setTextSize(((BaseActivity) this.context).application.getFontSize() - 4);
        }
        if (contactDetail.fax.trim().equals("")) {
            holder.faxText.setVisibility(View.GONE);
        } else {
            holder.faxText.setVisibility(View.VISIBLE);
            StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Fax : </b>"), contactDetail.fax, holder.faxText);
            StringUtils.setTextColorFromKey(((BaseActivity) this.context).application, this.context.getResources(), holder.faxText);
            holder.faxText.setTextSize(((BaseActivity) this.context).application.getFontSize() - 4);
        }
        if (contactDetail.email.trim().equals("")) {
            holder.emailText.setVisibility(View.GONE);
        } else {
            holder.emailText.setVisibility(View.VISIBLE);
            StringUtils.appendHtmlText(StringUtils.newBuilder("<b>Email : </b>"), contactDetail.email, holder.emailText);
            StringUtils.setTextColorFromKey(((BaseActivity) this.context).application, this.context.getResources(), holder.emailText);
            holder.emailText.setTextSize(((BaseActivity) this.context).application.getFontSize() - 4);
        }
        // getBgColor returns a colour resource id written in decimal; a non-numeric string throws
        // NumberFormatException.
        holder.rowView.setBackgroundColor(this.context.getResources().getColor(Integer.parseInt(((BaseActivity) this.context).application.getBgColor())));
    }

    @Override
    public void bindGroupViewHolder(GroupHolder groupHolder, int flatPosition, ListGroup group) {
        GroupHeaderHolder holder = (GroupHeaderHolder) groupHolder;
        // Dereferences holder, so a null holder fails here before any binding.
        holder.getClass();
        // A group that is not an ItemGroup keeps the icon and title already in the reused holder;
        // only the text size is applied.
        if (group instanceof ItemGroup) {
            ItemGroup itemGroup = (ItemGroup) group;
            if (itemGroup.iconId == 0) {
                StringUtils.setImageFromResource(holder.context, R.drawable.ic_launcherss, holder.iconView);
            } else {
                holder.iconView.setImageDrawable(holder.context.getResources().getDrawable(itemGroup.iconId));
            }
            // Uses the holder's own language, which is the adapter's language passed in
            // onCreateGroupViewHolder.
            if (holder.language.equals("ENGLISH")) {
                holder.titleText.setText(itemGroup.title);
            } else {
                holder.titleText.setText(itemGroup.subtitle);
            }
        }
        holder.titleText.setTextSize(((BaseActivity) this.context).application.getFontSize());
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        return new ContactChildHolder(StringUtils.inflateLayout(viewGroup, R.layout.child_item_row, viewGroup, false), this.context, this.groupListener, this.childListener);
    }

    @Override
    public GroupHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        return new GroupHeaderHolder(StringUtils.inflateLayout(viewGroup, R.layout.group_item_row, viewGroup, false), this.context, this.language);
    }

    /**
     * Neither listener interface declares methods; both are only passed through to each child
     * holder.
     */
    public interface ChildClickListener {
    }

    public interface GroupClickListener {
    }
}
