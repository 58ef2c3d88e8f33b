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
     * Returns a builder copied from this value, so one field can be changed without rebuilding the
     * rest.
     */
    public abstract MapData.MapDataBuilder toBuilder();
}
