/*
 * Provides one shared MapFactory, reached through getInstance, whose createMap builds a new
 * AutoValue_Map from the eight values MapCursorMapper reads; mapId is a plain int, while the other
 * numeric and Boolean fields may be null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class MapFactoryInstance implements MapModel.MapFactory<MapModel>{

    private final static MapFactoryInstance instance = new MapFactoryInstance();

    public static MapModel.MapFactory getInstance() {
        return instance;
    }

    private MapFactoryInstance() { } // Prevent inadvertent instantiation by using static factory methods

    @Override
    public MapModel createMap(int mapId, Integer mapWidth, Integer mapHeight, Integer zoomLevel, Boolean visible, String mapName, String mapFile, Integer sortOrder) {
        return new AutoValue_Map(mapId,mapWidth,mapHeight,zoomLevel,visible,
                mapName, mapFile, sortOrder);
    }
}
