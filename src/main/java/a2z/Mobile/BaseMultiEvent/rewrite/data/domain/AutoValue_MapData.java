/*
 * Holds one map entry's sixteen values (ids, names, file, version and several label, hint and
 * error strings) as an immutable object with value-based equals and hashCode. ContentMapBuilder
 * collects those values through chained setters that each return the same builder, and build()
 * copies them into a new instance. toBuilder goes the other way, seeding a fresh builder from an
 * existing entry so that a few fields can be changed and rebuilt without touching the original.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable map entry built by ContentMapBuilder.
 */
final class AutoValue_MapData extends MapData {

    /**
     * All fields are final and set only in the constructor. The boxed types, including the
     * Booleans isDefault and active, may be null. hidden and passwordToggle are primitives, so
     * they are always true or false.
     */
    private final Integer mapId;
    private final String mapName;
    private final String description;
    private final String imageUrl;
    private final Boolean isDefault;
    private final String fileName;
    private final String version;
    private final Boolean active;
    private final String updatedAt;
    private final String title;
    private final String hint;
    private final boolean hidden;
    private final String secondHint;
    private final boolean passwordToggle;
    private final String errorOne;
    private final String errorTwo;

    /**
     * Takes every value as given, with no null checks or copying. Whatever ContentMapBuilder.build
     * passes becomes visible unchanged through the getters.
     */
    AutoValue_MapData(
        Integer mapId,
        String mapName,
        String description,
        String imageUrl,
        Boolean isDefault,
        String fileName,
        String version,
        Boolean active,
        String updatedAt,
        String title,
        String hint,
        boolean hidden,
        String secondHint,
        boolean passwordToggle,
        String errorOne,
        String errorTwo) {
        this.mapId = mapId;
        this.mapName = mapName;
        this.description = description;
        this.imageUrl = imageUrl;
        this.isDefault = isDefault;
        this.fileName = fileName;
        this.version = version;
        this.active = active;
        this.updatedAt = updatedAt;
        this.title = title;
        this.hint = hint;
        this.hidden = hidden;
        this.secondHint = secondHint;
        this.passwordToggle = passwordToggle;
        this.errorOne = errorOne;
        this.errorTwo = errorTwo;
    }

    @Override
    public Integer getMapId() {
        return mapId;
    }

    @Override
    public String getMapName() {
        return mapName;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public Boolean isDefault() {
        return isDefault;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public Boolean isActive() {
        return active;
    }

    @Override
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getHint() {
        return hint;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String getSecondHint() {
        return secondHint;
    }

    @Override
    public boolean isPasswordToggle() {
        return passwordToggle;
    }

    @Override
    public String getErrorOne() {
        return errorOne;
    }

    @Override
    public String getErrorTwo() {
        return errorTwo;
    }

    @Override
    public String toString() {
        return "MapData{"
                + "mapId=" + mapId
                + ", mapName=" + mapName
                + ", description=" + description
                + ", imageUrl=" + imageUrl
                + ", isDefault=" + isDefault
                + ", fileName=" + fileName
                + ", version=" + version
                + ", active=" + active
                + ", updatedAt=" + updatedAt
                + ", title=" + title
                + ", hint=" + hint
                + ", hidden=" + hidden
                + ", secondHint=" + secondHint
                + ", passwordToggle=" + passwordToggle
                + ", errorOne=" + errorOne
                + ", errorTwo=" + errorTwo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MapData implementation can compare equal, because the other side is read only
        // through its getters.
        if (o instanceof MapData) {
            MapData that = (MapData) o;
            // Reference fields compare null-safely: both null matches, one null does not,
            // otherwise equals decides. The two primitive booleans compare with ==.
            return ((this.mapId == null) ? (that.getMapId() == null) : this.mapId.equals(that.getMapId()))
                    && ((this.mapName == null) ? (that.getMapName() == null) : this.mapName.equals(that.getMapName()))
                    && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
                    && ((this.isDefault == null) ? (that.isDefault() == null) : this.isDefault.equals(that.isDefault()))
                    && ((this.fileName == null) ? (that.getFileName() == null) : this.fileName.equals(that.getFileName()))
                    && ((this.version == null) ? (that.getVersion() == null) : this.version.equals(that.getVersion()))
                    && ((this.active == null) ? (that.isActive() == null) : this.active.equals(that.isActive()))
                    && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()))
                    && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && ((this.hint == null) ? (that.getHint() == null) : this.hint.equals(that.getHint()))
                    && (this.hidden == that.isHidden())
                    && ((this.secondHint == null) ? (that.getSecondHint() == null) : this.secondHint.equals(that.getSecondHint()))
                    && (this.passwordToggle == that.isPasswordToggle())
                    && ((this.errorOne == null) ? (that.getErrorOne() == null) : this.errorOne.equals(that.getErrorOne()))
                    && ((this.errorTwo == null) ? (that.getErrorTwo() == null) : this.errorTwo.equals(that.getErrorTwo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 1, then for each field multiplies by 1000003 and XORs that field's hash, so
        // equal entries, as equals defines them, get equal hashes. int overflow wraps without
        // error.
        int h = 1;
        h *= 1000003;
        h ^= (mapId == null) ? 0 : mapId.hashCode();
        h *= 1000003;
        h ^= (mapName == null) ? 0 : mapName.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (isDefault == null) ? 0 : isDefault.hashCode();
        h *= 1000003;
        h ^= (fileName == null) ? 0 : fileName.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        h *= 1000003;
        h ^= (active == null) ? 0 : active.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (hint == null) ? 0 : hint.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the
        // primitive hashes the same way a boxed Boolean would.
        h ^= hidden ? 1231 : 1237;
        h *= 1000003;
        h ^= (secondHint == null) ? 0 : secondHint.hashCode();
        h *= 1000003;
        h ^= passwordToggle ? 1231 : 1237;
        h *= 1000003;
        h ^= (errorOne == null) ? 0 : errorOne.hashCode();
        h *= 1000003;
        h ^= (errorTwo == null) ? 0 : errorTwo.hashCode();
        return h;
    }

    /**
     * Returns a new, independent builder holding this entry's values. Changes made through it do
     * not affect this instance, because its fields are final.
     */
    @Override
    public MapData.MapDataBuilder toBuilder() {
        return new ContentMapBuilder(this);
    }

    /**
     * Builder of a map entry; every property may stay null.
     */
    static final class ContentMapBuilder extends MapData.MapDataBuilder {
        /**
         * Mutable counterparts of the entry's fields. With the no-argument constructor, the
         * reference fields start as null and the two booleans as false.
         */
        private Integer mapId;
        private String mapName;
        private String description;
        private String imageUrl;
        private Boolean isDefault;
        private String fileName;
        private String version;
        private Boolean active;
        private String updatedAt;
        private String title;
        private String hint;
        private boolean hidden;
        private String secondHint;
        private boolean passwordToggle;
        private String errorOne;
        private String errorTwo;

        /**
         * Starts empty: build() on a builder with no setter calls yields an entry whose reference
         * fields are all null and whose booleans are false.
         */
        ContentMapBuilder() {
        }

        /**
         * Copies all sixteen values from source through its getters, so any MapData implementation
         * can seed the builder, not only AutoValue_MapData.
         */
        ContentMapBuilder(MapData source) {
            this.mapId = source.getMapId();
            this.mapName = source.getMapName();
            this.description = source.getDescription();
            this.imageUrl = source.getImageUrl();
            this.isDefault = source.isDefault();
            this.fileName = source.getFileName();
            this.version = source.getVersion();
            this.active = source.isActive();
            this.updatedAt = source.getUpdatedAt();
            this.title = source.getTitle();
            this.hint = source.getHint();
            this.hidden = source.isHidden();
            this.secondHint = source.getSecondHint();
            this.passwordToggle = source.isPasswordToggle();
            this.errorOne = source.getErrorOne();
            this.errorTwo = source.getErrorTwo();
        }

        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained. Calling a setter twice keeps the last value.
         */
        @Override
        public MapData.MapDataBuilder setMapId(Integer v) {
            this.mapId = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder setMapName(String v) {
            this.mapName = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder setDefault(Boolean v) {
            this.isDefault = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder setActive(Boolean v) {
            this.active = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder setUpdatedAt(String v) {
            this.updatedAt = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder setDescription(String v) {
            this.description = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder setImageUrl(String v) {
            this.imageUrl = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder setFileName(String v) {
            this.fileName = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder setVersion(String v) {
            this.version = v;
            return this;
        }

        /**
         * label stores into title, which getTitle later returns.
         */
        @Override
        public MapData.MapDataBuilder label(String v) {
            this.title = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder hint(String v) {
            this.hint = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder hidden(boolean v) {
            this.hidden = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder secondaryHint(String v) {
            this.secondHint = v;
            return this;
        }

        /**
         * required stores into passwordToggle, which isPasswordToggle later returns.
         */
        @Override
        public MapData.MapDataBuilder required(boolean v) {
            this.passwordToggle = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder errorLabel(String v) {
            this.errorOne = v;
            return this;
        }

        @Override
        public MapData.MapDataBuilder errorHint(String v) {
            this.errorTwo = v;
            return this;
        }

        @Override
        public MapData build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Creates a new AutoValue_MapData on each call from the builder's current values. The
            // builder stays usable, and later setter calls do not change entries already built.
            return new AutoValue_MapData(
                    this.mapId,
                    this.mapName,
                    this.description,
                    this.imageUrl,
                    this.isDefault,
                    this.fileName,
                    this.version,
                    this.active,
                    this.updatedAt,
                    this.title,
                    this.hint,
                    this.hidden,
                    this.secondHint,
                    this.passwordToggle,
                    this.errorOne,
                    this.errorTwo);
        }
    }

}
