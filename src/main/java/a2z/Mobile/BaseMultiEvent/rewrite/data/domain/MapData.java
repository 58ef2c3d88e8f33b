package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

public abstract class MapData {

    public static abstract class MapDataBuilder{
        public abstract MapDataBuilder setMapId(final Integer value);
        public abstract MapDataBuilder setMapName(final String value);
        public abstract MapDataBuilder setDefault(final Boolean value);
        public abstract MapDataBuilder setActive(final Boolean value);
        public abstract MapDataBuilder setUpdatedAt(final String value);
        public abstract MapDataBuilder setDescription(final String value);
        public abstract MapDataBuilder setImageUrl(final String value);
        public abstract MapDataBuilder setFileName(final String value);
        public abstract MapDataBuilder setVersion(final String value);
        public abstract MapData build();

        /**
         * The login form's name for setMapId: the option's position in the login list.
         */
        public MapDataBuilder id(final int value) {
            return setMapId(value);
        }

        /**
         * The login form's name for setMapName: the login type ("ecode", "email", ...).
         */
        public MapDataBuilder type(final String value) {
            return setMapName(value);
        }

        public abstract MapDataBuilder label(final String value);
        public abstract MapDataBuilder hint(final String value);
        public abstract MapDataBuilder hidden(final boolean value);
        public abstract MapDataBuilder secondaryHint(final String value);
        public abstract MapDataBuilder required(final boolean value);
        public abstract MapDataBuilder errorLabel(final String value);
        public abstract MapDataBuilder errorHint(final String value);
    }

    /**
     * Presets imageUrl and version to null, so build() succeeds when a caller never sets them.
     * Every other field still has to be set before build().
     */
    public static MapData.MapDataBuilder builder(){

        return new AutoValue_MapData.ContentMapBuilder()
                .setImageUrl(null)
                .setVersion(null);
    }

    public abstract  Integer getMapId();

    public abstract String getMapName();

    public abstract String getDescription();

    public abstract String getImageUrl();

    public abstract Boolean isDefault();

    public abstract String getFileName();

    public abstract String getVersion();

    public abstract Boolean isActive();

    public abstract String getUpdatedAt();

    /**
     * A login option's title (the builder's label).
     */
    public abstract String getTitle();

    /**
     * The hint of a login option's first field.
     */
    public abstract String getHint();

    public abstract boolean isHidden();

    /**
     * The hint of a login option's second field; empty or null when the option has one field.
     */
    public abstract String getSecondHint();

    /**
     * True when the second field is a password (the builder's required).
     */
    public abstract boolean isPasswordToggle();

    /**
     * The error shown on a login option's first field (the builder's errorLabel), or null.
     */
    public abstract String getErrorOne();

    /**
     * The error shown on a login option's second field (the builder's errorHint), or null.
     */
    public abstract String getErrorTwo();

    /**
     * Returns a builder copied from this value, so one field can be changed without rebuilding the
     * rest.
     */
    public abstract MapData.MapDataBuilder toBuilder();
}
