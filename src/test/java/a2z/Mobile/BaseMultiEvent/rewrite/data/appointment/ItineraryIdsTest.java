package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import rx.Observable;

/** The id list that the itinerary sync sends to the server, joined as SessionRepository joins it. */
public class ItineraryIdsTest {

    private static String joined(List<?> ids) {
        return (String) Observable.just(ids)
                .map(JoinIdsMapper.getInstance())
                .map(EmptyToCommaMapper.getInstance())
                .toBlocking().first();
    }

    @Test
    public void idsAreJoinedWithCommasAndAnEmptyListSendsAComma() {
        assertEquals("3,7", joined(Arrays.asList(3, 7)));
        assertEquals(",", joined(Collections.emptyList()));
    }
}
