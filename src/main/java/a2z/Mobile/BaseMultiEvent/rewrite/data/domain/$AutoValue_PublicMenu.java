/*
 * Stores a menu entry's seven nullable values, returns them through the PublicMenu getters, and
 * gives the type value equality with a matching hash. A nested mutable Builder collects values one
 * setter at a time, and build() passes the current ones, in constructor order, to a new
 * AutoValue_PublicMenu; any setter never called leaves its value null. build() only reads the
 * builder's fields, so the same builder can be changed and built again.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for PublicMenu. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_PublicMenu extends PublicMenu {

    private final Integer menuId;
    /**
     * A null parent id stays null rather than becoming 0, so equals tells a missing parent id
     * apart from an id of 0.
     */
    private final Integer parentId;
    private final String title;
    private final String description;
    private final String iconUrl;
    private final String linkUrl;
    private final Integer sortOrder;

    /**
     * Takes its arguments in declaration order; build() below passes its fields in this same
     * order.
     */
    $AutoValue_PublicMenu(
        Integer menuId,
        Integer parentId,
        String title,
        String description,
        String iconUrl,
        String linkUrl,
        Integer sortOrder) {
        this.menuId = menuId;
        this.parentId = parentId;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.linkUrl = linkUrl;
        this.sortOrder = sortOrder;
    }

    @Override
    public Integer getMenuId() {
        return menuId;
    }

    @Override
    public Integer getParentId() {
        return parentId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public Integer getSortOrder() {
        return sortOrder;
    }

    @Override
    public String toString() {
        return "PublicMenu{"
                + "menuId=" + menuId
                + ", parentId=" + parentId
                + ", title=" + title
                + ", description=" + description
                + ", iconUrl=" + iconUrl
                + ", linkUrl=" + linkUrl
                + ", sortOrder=" + sortOrder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PublicMenu) {
            PublicMenu that = (PublicMenu) o;
            // Compares field by field through the other object's getters, so any PublicMenu with
            // equal values matches; null equals only null.
            return ((this.menuId == null) ? (that.getMenuId() == null) : this.menuId.equals(that.getMenuId()))
                    && ((this.parentId == null) ? (that.getParentId() == null) : this.parentId.equals(that.getParentId()))
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.iconUrl == null) ? (that.getIconUrl() == null) : this.iconUrl.equals(that.getIconUrl()))
                    && ((this.linkUrl == null) ? (that.getLinkUrl() == null) : this.linkUrl.equals(that.getLinkUrl()))
                    && ((this.sortOrder == null) ? (that.getSortOrder() == null) : this.sortOrder.equals(that.getSortOrder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seven rounds of multiply by 1000003 then XOR the field's hash, nulls as 0; because each
        // field enters at a different step, two menus with title and description swapped generally
        // hash differently.
        int h = 1;
        h *= 1000003;
        h ^= (menuId == null) ? 0 : menuId.hashCode();
        h *= 1000003;
        h ^= (parentId == null) ? 0 : parentId.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        h *= 1000003;
        h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
        h *= 1000003;
        h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
        return h;
    }

    /**
     * Builder of a menu row. Each setter sets the column of its name; the page content is LinkURL.
     */
    static final class Builder extends PublicMenu.Builder {
        /**
         * Builder fields start as null; any not set before build() reaches the new menu as null.
         */
        private Integer menuId;
        private Integer parentId;
        private String title;
        private String description;
        private String iconUrl;
        private String linkUrl;
        private Integer sortOrder;

        Builder() {
        }


        @Override
        public PublicMenu.Builder setMenuId(Integer v) {
            // Returns this so setters can be chained; calling a setter again overwrites the
            // earlier value, and passing null clears it.
            this.menuId = v;
            return this;
        }

        @Override
        public PublicMenu.Builder setSortOrder(Integer v) {
            this.sortOrder = v;
            return this;
        }

        @Override
        public PublicMenu.Builder setParentId(Integer v) {
            this.parentId = v;
            return this;
        }

        @Override
        public PublicMenu.Builder setLinkUrl(String v) {
            this.linkUrl = v;
            return this;
        }

        @Override
        public PublicMenu.Builder setTitle(String v) {
            this.title = v;
            return this;
        }

        @Override
        public PublicMenu.Builder setIconUrl(String v) {
            this.iconUrl = v;
            return this;
        }

        @Override
        public PublicMenu.Builder setDescription(String v) {
            this.description = v;
            return this;
        }


        @Override
        public PublicMenu build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the builder's current fields as menuId, parentId, title, description,
            // iconUrl, linkUrl, sortOrder, matching the constructor above, so setters may be
            // called in any order beforehand.
            return new AutoValue_PublicMenu(
                    this.menuId,
                    this.parentId,
                    this.title,
                    this.description,
                    this.iconUrl,
                    this.linkUrl,
                    this.sortOrder);
        }
    }

}
