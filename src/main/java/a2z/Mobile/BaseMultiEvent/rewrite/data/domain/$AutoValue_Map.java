/*
 * Holds one map record: a required int id plus nullable width, height, zoom, visibility, name,
 * file and sort order. Equality compares all eight values, the id with == and the rest with a
 * null-aware equals test. The hash mixes the same values, so equal maps hash alike.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Map. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_Map extends Map {

    /**
     * A primitive, so every map has an id; 0 is stored and compared like any other number.
     */
    private final int mapId;
    private final Integer mapWidth;
    private final Integer mapHeight;
    private final Integer zoomLevel;
    /**
     * A boxed Boolean with three states: null, true and false. equals treats null as different
     * from false, so a missing flag and an explicit false make two maps unequal.
     */
    private final Boolean visible;
    private final String mapName;
    private final String mapFile;
    private final Integer sortOrder;

    $AutoValue_Map(
        int mapId,
        Integer mapWidth,
        Integer mapHeight,
        Integer zoomLevel,
        Boolean visible,
        String mapName,
        String mapFile,
        Integer sortOrder) {
        this.mapId = mapId;
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
        this.zoomLevel = zoomLevel;
        this.visible = visible;
        this.mapName = mapName;
        this.mapFile = mapFile;
        this.sortOrder = sortOrder;
    }

    @Override
    public int getMapId() {
        return mapId;
    }

    @Override
    public Integer getMapWidth() {
        return mapWidth;
    }

    @Override
    public Integer getMapHeight() {
        return mapHeight;
    }

    @Override
    public Integer getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Returns the Boolean as stored; writing if (map.isVisible()) unboxes it and throws
     * NullPointerException when the value is null.
     */
    @Override
    public Boolean isVisible() {
        return visible;
    }

    @Override
    public String getMapName() {
        return mapName;
    }

    @Override
    public String getMapFile() {
        return mapFile;
    }

    @Override
    public Integer getSortOrder() {
        return sortOrder;
    }

    @Override
    public String toString() {
        return "Map{"
                + "mapId=" + mapId
                + ", mapWidth=" + mapWidth
                + ", mapHeight=" + mapHeight
                + ", zoomLevel=" + zoomLevel
                + ", visible=" + visible
                + ", mapName=" + mapName
                + ", mapFile=" + mapFile
                + ", sortOrder=" + sortOrder
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Map) {
            Map that = (Map) o;
            // The int id is compared directly with ==, and each remaining field goes through the
            // null-aware check.
            return (this.mapId == that.getMapId())
                    && ((this.mapWidth == null) ? (that.getMapWidth() == null) : this.mapWidth.equals(that.getMapWidth()))
                    && ((this.mapHeight == null) ? (that.getMapHeight() == null) : this.mapHeight.equals(that.getMapHeight()))
                    && ((this.zoomLevel == null) ? (that.getZoomLevel() == null) : this.zoomLevel.equals(that.getZoomLevel()))
                    && ((this.visible == null) ? (that.isVisible() == null) : this.visible.equals(that.isVisible()))
                    && ((this.mapName == null) ? (that.getMapName() == null) : this.mapName.equals(that.getMapName()))
                    && ((this.mapFile == null) ? (that.getMapFile() == null) : this.mapFile.equals(that.getMapFile()))
                    && ((this.sortOrder == null) ? (that.getSortOrder() == null) : this.sortOrder.equals(that.getSortOrder()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // An int's hash is the value itself, so the id is xored in directly; mapId 7, for example,
        // flips the low three bits of the running value.
        h ^= mapId;
        h *= 1000003;
        h ^= (mapWidth == null) ? 0 : mapWidth.hashCode();
        h *= 1000003;
        h ^= (mapHeight == null) ? 0 : mapHeight.hashCode();
        h *= 1000003;
        h ^= (zoomLevel == null) ? 0 : zoomLevel.hashCode();
        h *= 1000003;
        h ^= (visible == null) ? 0 : visible.hashCode();
        h *= 1000003;
        h ^= (mapName == null) ? 0 : mapName.hashCode();
        h *= 1000003;
        h ^= (mapFile == null) ? 0 : mapFile.hashCode();
        h *= 1000003;
        h ^= (sortOrder == null) ? 0 : sortOrder.hashCode();
        return h;
    }
}
