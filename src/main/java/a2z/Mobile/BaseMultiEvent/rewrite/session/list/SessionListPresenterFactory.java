/*
 * Builds a new SessionListPresenter over the shared database each time the loader asks for
 * callbacks; each presenter sets up its own dates query in its constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.CallbackProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;

import com.squareup.sqlbrite.BriteDatabase;

public class SessionListPresenterFactory implements CallbackProvider {
  private final BriteDatabase database;

  @Override
  public ItemLoadListener getCallbacks() {
    return newPresenter();
  }

  public SessionListPresenterFactory(BriteDatabase database) {
    this.database = database;
  }

  public SessionListPresenter newPresenter() {
    return new SessionListPresenter(database);
  }
}
