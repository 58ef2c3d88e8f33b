/*
 * Splits one list of sessions into a ParentSession and emits it as a one-item Observable through a
 * shared singleton. With parent ids [5, 0, 5], the second session becomes the parent and the other
 * two become children.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class SessionListFunc implements Func1 {

  private static final SessionListFunc INSTANCE = new SessionListFunc();

  private SessionListFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    List<Session> sessionList = (List<Session>) o;
    Session parent = null;
    List<Session> children = new ArrayList<>(sessionList);
    // The first session without a parent id becomes the parent; the others stay as children.
    for (int i = 0; i < sessionList.size(); i++) {
      if (sessionList.get(i).getParentSessionId() == 0) {
        parent = sessionList.get(i);
        // Removing by index is valid because the copy still has the original order.
        children.remove(i);
        break;
      }
    }
    // When no session has parent id 0, the first session becomes the parent and also stays among
    // the children; an empty list throws here.
    if (parent == null) {
      parent = sessionList.get(0);
    }
    ParentSession result = ParentSession.builder()
        .parent(parent)
        .children(children)
        .build();
    return Observable.just(result);
  }
}
