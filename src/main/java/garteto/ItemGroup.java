package garteto;

import java.util.List;

public class ItemGroup extends ListGroup<ContactDetail> {
    public int hash;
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
     * hash is the group's icon id, stored as given; it is not computed from key.
     */
    public ItemGroup(String key, String groupTitle, List<ContactDetail> list, int hash, String title, String subtitle) {
        super(groupTitle, list);
        this.hash = hash;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
    }
}
