package garteto;

import java.util.List;

public class ItemGroup extends ListGroup<ContactDetail> {
    public int iconId;
    public String key;
    public String title;
    public String subtitle;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ItemGroup))
            return false;
        ItemGroup otherItem = (ItemGroup) obj;
        // Keys are compared by content, and hashCode is computed from the key to match.
        return java.util.Objects.equals(this.key, otherItem.key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.key);
    }

    /**
     * iconId is the group's icon resource id, 0 for none.
     */
    public ItemGroup(String key, String groupTitle, List<ContactDetail> list, int iconId, String title, String subtitle) {
        super(groupTitle, list);
        this.iconId = iconId;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
    }
}
