/*
 * Presents the exhibitor booth list by loading booth rows from a SqlBrite database in one of
 * several modes and pairing each booth with whether a media-library entry exists for its id. The
 * constructor blocks to build the media-library map and the booth count, and later queries reuse
 * both. onLoadFinished attaches the view and picks a load mode from the argument bundle. loadPage,
 * search and setFavorite run further queries, and loads keep their subscriptions in one composite
 * that onLoadStarted clears and onLoadReset ends. Results arrive on the Android main thread, and
 * every callback checks the view for null because it is detached between loads.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.squareup.sqldelight.SqlDelightStatement;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ExhibitorListPresenterImpl2 implements ExhibitorListContract2.ExhibitorListPresenter {
    final com.squareup.sqlbrite.BriteDatabase database;
    final SharedPreferences preferences;
    final SharedPreferences favoritePreferences;
    /**
     * Media-library builders keyed by booth id, filled once in the constructor; only the keys are
     * read, to set the Boolean half of each booth pair.
     */
    final Map<Integer, MediaLibrary.Builder> mediaLibraries;
    /**
     * First booths of pages already shown by mode 300 or loadPage, used to drop a page whose first
     * booth was shown before.
     */
    Set<Booth> shownBooths;
    /**
     * Null between onLoadStarted and the next onLoadFinished, so every callback checks it before
     * use.
     */
    ExhibitorListContract2.ExhibitorListView view;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Total booth rows, read once at construction and passed with every getFavoritesPage call; the
     * long count is narrowed to int here.
     */
    private int boothCount;

    ExhibitorListPresenterImpl2(final com.squareup.sqlbrite.BriteDatabase database,
                                final SharedPreferences preferences,
                                final SharedPreferences favoritePreferences) {
        // Memoize some queries
        this.database = database;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        // toBlocking makes the caller's thread wait for the result despite the io schedulers, and
        // take(1) ends the query after its first snapshot instead of following table changes. When
        // two builders share a booth id, toMap keeps the later one.
        mediaLibraries = (Map) database.createQuery(
                "MediaLibrary",
                MediaLibrary.factory.selectAll().statement, new String[0])
                .mapToList(MediaLibrary.builderCursorMapper)
                .take(1)
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object list) {
                        return Observable.from((Iterable) list);
                    }
                })
                .toMap(getMediaLibraryBoothId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toBlocking()
                .first();
        boothCount = (int) database.createQuery("Booth", Booth.factory.count().statement, new String[0])
                .mapToOne(Booth.longCursorMapper)
                .take(1)
                .toBlocking()
                .first().longValue();


        shownBooths = new HashSet<Booth>();

        this.preferences = preferences;
        this.favoritePreferences = favoritePreferences;
    }

    @Override
    public void onLoadFinished(ExhibitorListContract2.ExhibitorListView view, Bundle arguments) {
        this.view = view;
        // Keys are checked in a fixed order and the first match wins, so a bundle holding both
        // prodcatid and search loads mode 303. A bundle whose keys match none of these starts no
        // load.
        if (arguments.keySet().size() == 0) {
            loadBooths(false, 300, arguments);
        } else if (arguments.containsKey("exhibitor_category")) {
            view.clearItems();
            loadBooths(false, 301, arguments);
        } else if (arguments.containsKey("subprodcatid")) {
            view.clearItems();
            loadBooths(false, 302, arguments);
        } else if (arguments.containsKey("prodcatid")) {
            view.clearItems();
            loadBooths(false, 303, arguments);
        } else if (arguments.containsKey("search")) {
            // Unlike the keyword branch, a search key does not clear the shown items first.
            loadBooths(false, 304, arguments);
        } else if (arguments.containsKey("keyword")) {
            // An empty keyword falls back to the full mode-300 list without clearing the view.
            if (TextUtils.isEmpty(arguments.getString("keyword"))) {
                loadBooths(false, 300, arguments);
            } else {
                view.clearItems();
                loadBooths(false, 304, arguments);
            }
        }
    }

    private rx.functions.Func1 getMediaLibraryBoothId() {
        return new rx.functions.Func1() {
            @Override
            public Object call(Object builder) {
                return ((MediaLibrary.Builder) builder).getBoothId();
            }
        };
    }

    @Override
    public void onLoadStarted() {
        view = null;
        // clear cancels pending loads but leaves the composite usable for the next onLoadFinished.
        subscriptions.clear();
    }

    @Override
    public void onLoadReset() {
        // Unlike clear, unsubscribe leaves the composite closed, and RxJava cancels at once any
        // subscription added to it afterwards.
        subscriptions.unsubscribe();
    }

    // loadMode: 300 paged list, 301 exhibitor category, 302 sub-category, 303 category, 304 keyword search
    private Observable<List<Pair<Booth, Boolean>>> queryBooths(final int loadMode, final Bundle args) {
        final com.squareup.sqlbrite.QueryObservable queryObservable;
        switch (loadMode) {

            case 301:
                final ExhibitorCategory ec = args.getParcelable("exhibitor_category");
                // A sub-category id of 0 filters by the product category id; any other value
                // filters by sub-category alone.
                if (ec.getSubProdCatId() == 0) {
                    final SqlDelightStatement query = Booth.factory.byProdCatId(ec.getProdCatId());
                    queryObservable = database.createQuery("Booth", query.statement, query.args);
                } else {
                    final SqlDelightStatement query = Booth.factory.bySubProdCatId(ec.getSubProdCatId());
                    queryObservable = database.createQuery("Booth", query.statement, query.args);
                }
                break;
            case 302:
                final SqlDelightStatement query = Booth.factory.bySubProdCatId(args.getInt("subprodcatid"));
                queryObservable = database.createQuery("Booth", query.statement, query.args);
                break;
            case 303:
                final SqlDelightStatement categoryQuery = Booth.factory.byProdCatId(args.getInt("prodcatid"));
                queryObservable = database.createQuery("Booth", categoryQuery.statement, categoryQuery.args);
                break;
            case 300:
                // Mode 300 skips the media-library pairing below because the repository already
                // returns booth pairs; it asks for offset 0 together with boothCount.
                return BoothRepository.getInstance().getFavoritesPage(database, 0, boothCount)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
            case 304:
                // The keyword key wins, and the search key is read only when keyword is absent;
                // the same string fills all six placeholders of the keyword statement.
                final String searchString = args.getString("keyword", args.getString("search"));
                final SqlDelightStatement searchQuery = Booth.factory.byKeyword(searchString, searchString, searchString, searchString, searchString, searchString);
                queryObservable = database.createQuery("Booth", searchQuery.statement, searchQuery.args);
                break;
            default: {
                // Any unrecognised mode lists every booth.
                queryObservable = database.createQuery("Booth", Booth.factory.selectAll().statement, new String[0]);
                break;
            }
        }
        // take(1) turns the live query into one snapshot. The rows are flattened and paired one by
        // one, then toList gathers them into a single list emitted once. For example, booths 5 and
        // 9 with a media-library entry only for 9 give [(5, false), (9, true)].
        return queryObservable
                .mapToList(Booth.cursorMapper)
                .take(1)
                .flatMap(new rx.functions.Func1() {
                    @Override
                    public Object call(Object list) {
                        return Observable.from((Iterable) list);
                    }
                })
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o) {
                        Booth booth = (Booth) o;
                        return new Pair<Booth, Boolean>(booth, mediaLibraries.containsKey(booth.getBoothId()));
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toList();
    }

    public void loadBooths(final boolean refresh, final int loadMode, final Bundle args) {
        if (view != null) {
            view.setLoading(true);
        }
        // The subscription is kept in the composite so that onLoadStarted or search can cancel
        // this load before it delivers.
        subscriptions.add(queryBooths(loadMode, args)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        List<Pair<Booth, Boolean>> result = (List<Pair<Booth, Boolean>>) o;
                        // An empty result turns the loading indicator off and leaves the previous
                        // items unchanged.
                        if (view != null) {
                            view.setLoading(false);
                        }
                        if (result.size() > 0 && view != null) {
                            view.showSearchResults(result, null, loadMode);
                            // Recording the first booth of the mode-300 list lets loadPage skip a
                            // page that starts with the same booth.
                            if (loadMode == 300
                                    && !shownBooths.contains(result.get(0).first)) {
                                shownBooths.add(result.get(0).first);
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        // Errors are printed and, if a view is attached, reported as an error
                        // state.
                        if (view != null) {
                            view.showError();
                        }
                    }
                }));
    }

    @Override
    public void loadPage(final int offset) {
        if (view != null) {
            view.setLoading(true);
        }
        // Fetches the repository page at the given offset, then appends it to the view with
        // showItems rather than replacing the list.
        subscriptions.add(BoothRepository.getInstance().getFavoritesPage(database, offset, boothCount)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        List<Pair<Booth, Boolean>> result = (List<Pair<Booth, Boolean>>) o;
                        if (view != null) {
                            view.setLoading(false);
                            // A page is dropped when empty or when its first booth is already in
                            // shownBooths, for example when the offset-0 page loaded by mode 300
                            // comes back here.
                            if (result.size() > 0
                                    && !shownBooths.contains(result.get(0).first)) {
                                view.showItems(result);
                                shownBooths.add(result.get(0).first);
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showError();
                        }
                    }
                }));
    }

    @Override
    public void search(final String keyword) {
        if (view != null) {
            view.setLoading(true);
        }
        final Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        // Clearing first cancels every in-flight load and earlier search, so only the newest
        // keyword's results reach the view.
        subscriptions.clear();
        if (!TextUtils.isEmpty(keyword)) {
            // Keyword results are shown with the keyword and mode 300. An empty or null keyword
            // goes to the else branch and reloads the full list.
            subscriptions.add(queryBooths(304, bundle)
                    .debounce(200L, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            List<Pair<Booth, Boolean>> result = (List<Pair<Booth, Boolean>>) o;
                            if (view != null) {
                                view.setLoading(false);
                                view.showSearchResults(result, keyword, 300);
                            }
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            Throwable throwable = (Throwable) o;
                            throwable.printStackTrace();
                            if (view != null) {
                                view.showError();
                            }
                        }
                    }));
        } else {
            loadBooths(false, 300, new Bundle());
        }
    }

    @Override
    public void setFavorite(final int position, final Booth booth, final boolean favorite) {
        final ContentValues values = new ContentValues();
        values.put("IsFavoriteonDevice", favorite);
        // Builds "BoothID = ?" and binds the booth id as its argument.
        final String where = String.format("%s = ?", "BoothID");
        final String[] whereArgs = {String.valueOf(booth.getBoothId())};
        // Observable.just evaluates its argument immediately, so the update runs on the calling
        // thread; subscribeOn affects only the filter, reload and repository steps that follow.
        // When no row matches the id, filter drops the zero count and nothing else happens.
        Observable.just(database.update("Booth", values, where, whereArgs))
                .filter(new rx.functions.Func1() {
                    @Override
                    public Object call(Object count) {
                        return ((Integer) count) > 0;
                    }
                })
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(
                            final Object rowsAffected) {
                        // Re-reads the updated booth with its media flag; loadBoothItem blocks,
                        // and here it runs on the io scheduler.
                        return loadBoothItem(booth.getBoothId());
                    }
                })
                .doOnNext(new rx.functions.Action1() {
                    @Override
                    public void call(
                            final Object boothPair) {
                        BoothRepository.getInstance().updatePair((Pair) boothPair);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        Pair result = (Pair) o;
                        if (view != null) {
                            view.updateItem(position, result);
                        }
                        // The favorite is synced with both preference stores even when no view is
                        // attached.
                        BoothRepository.getInstance().syncFavoriteToExpo(database, preferences, favoritePreferences, (Booth) result.first);
                    }
                }, new rx.functions.Action1() {
                    // Failures are only printed, and the view is not told.
                    @Override
                    public void call(Object o) {
                        ((Throwable) o).printStackTrace();
                    }
                });
    }

    /**
     * Blocks the calling thread until the booth row with this id has been read once. It then pairs
     * the row with its media-library flag, the same way queryBooths does.
     */
    final Pair<Booth, Boolean> loadBoothItem(final int id) {
        final SqlDelightStatement query = Booth.factory.byId(id);
        return (Pair<Booth, Boolean>) database.createQuery("Booth", query.statement, query.args)
                .mapToOne(Booth.cursorMapper)
                .map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o) {
                        Booth booth = (Booth) o;
                        return new Pair<Booth, Boolean>(booth, mediaLibraries.containsKey(booth.getBoothId()));
                    }
                })
                .take(1)
                .toBlocking()
                .first();
    }
}
