/*
 * Rx transformer that regroups a stream of session lists into parent sessions. Each list is
 * flattened into single sessions, collected into one multimap keyed by SessionIdSelector's key,
 * and buildParentSessions turns that map into a single emitted list.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SessionParentTransformer implements Observable.Transformer<List<Session>, List<ParentSession>> {
    final boolean includeChildren;

    public SessionParentTransformer(boolean includeChildren) {
        this.includeChildren = includeChildren;
    }

    @Override
    public Observable<List<ParentSession>> call(Observable<List<Session>> source) {
        // toMultimap waits for the source to complete, so one parent list is emitted per source,
        // covering every list it sent.
        return source
                .flatMap(ListToObservable.getInstance())
                .toMultimap(SessionIdSelector.getInstance())
                .flatMap(SessionMapFunc.of(this));
    }

    // sessions under key 0 become parents; a parent's children are the sessions keyed by its id
    static Observable buildParentSessions(SessionParentTransformer transformer, Map<Integer, Collection<Session>> sessionsByParent) {
        List<Session> topLevel = new ArrayList<>();
        if (sessionsByParent.containsKey(0)) {
            topLevel.addAll(sessionsByParent.get(0));
        }
        List<ParentSession> parents = new ArrayList<>();
        for (Session session : topLevel) {
            // Example: with A (id 1) under key 0, B under key 1 and C under key 5, A becomes a
            // parent with child B, while C appears nowhere because no top-level session has id 5.
            if (sessionsByParent.containsKey(session.id())) {
                List<Session> children = new ArrayList<>(sessionsByParent.get(session.id()));
                parents.add(ParentSession.builder()
                        .children(children)
                        .session(session)
                        .includeChildren(transformer.includeChildren)
                        .build());
                continue;
            }
            // Parents without children are built without the includeChildren setting.
            parents.add(ParentSession.builder().session(session).build());
        }
        return Observable.just((Object) parents);
    }
}
