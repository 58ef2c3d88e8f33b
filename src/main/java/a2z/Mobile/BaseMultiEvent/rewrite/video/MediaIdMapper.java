/*
 * Shared, stateless RxJava function that takes a MediaLibrary.Builder emitted by the query
 * pipeline and returns the MediaLibrary it builds, one item at a time.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.video;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import rx.functions.Func1;

final class MediaIdMapper implements Func1 {
    private static final MediaIdMapper instance = new MediaIdMapper();
    private MediaIdMapper() { }
    public static Func1 getInstance() {
        return instance;
    }

    @Override public Object call(Object builder) {
        return ((MediaLibrary.Builder) builder).build();
    }
}
