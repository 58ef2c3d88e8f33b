package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.f.i;
import android.text.TextUtils;

import com.squareup.c.d;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.f_2;
import rx.schedulers.Schedulers;

/**
 * Owns one composite of Rx subscriptions; onLoadStarted clears it and onLoadReset unsubscribes it,
 * so the view is only touched while attached.
 */
public class ExhibitorListPresenterImpl2 implements ExhibitorListContract2.ExhibitorListPresenter {
    final com.squareup.b.b_2 database;
    final SharedPreferences preferences;
    final SharedPreferences favoritePreferences;
    final Map<Integer, MediaLibrary.Builder> mediaLibraries;
    Set<Booth> shownBooths;
    ExhibitorListContract2.ExhibitorListView view;
    private rx.h.b_2 subscriptions;
    private int boothCount;

    ExhibitorListPresenterImpl2(final com.squareup.b.b_2 database,
                                final SharedPreferences preferences,
                                final SharedPreferences favoritePreferences) {
        // Memoize some queries
        this.database = database;
        this.subscriptions = new rx.h.b_2();
        // Blocks the constructing thread until the first MediaLibrary emission, keyed by booth id,
        // so the booth mappers can tell whether a booth has media.
        mediaLibraries = (Map) database.a(
                "MediaLibrary",
                MediaLibrary.factory.selectAll().a, new String[0])
                .b(MediaLibrary.builderCursorMapper)
                .b(1)
                .e(new rx.b.e() {
                    @Override
                    public Object a(Object list) {
                        return f_2.a((Iterable) list);
                    }
                })
                .h(getMediaLibraryBoothId())
                .b(Schedulers.io())
                .a(Schedulers.io())
                .k()
                .a();
        // Blocking first-emission count of all booths; it is the limit passed to every favorites
        // page request.
        boothCount = (int) ((Long) database.a("Booth", Booth.factory.count().a, new String[0])
                .a(Booth.longCursorMapper)
                .b(1)
                .k()
                .a()).longValue();


        shownBooths = new HashSet<Booth>();

        this.preferences = preferences;
        this.favoritePreferences = favoritePreferences;
    }

    @Override
    public void onLoadFinished(ExhibitorListContract2.ExhibitorListView view, Bundle arguments) {
        this.view = view;
        // Argument keys are checked in this order, so a bundle with several keys is handled by the
        // first match; a non-empty bundle with none of them loads nothing.
        if (arguments.keySet().size() == 0) {
            loadBooths(false, 300, arguments);
        } else if (arguments.containsKey("exhibitor_category")) {
            // Filtered modes clear the list first, while 300 and 304 reached through "search" keep
            // what is shown.
            view.clearItems();
            loadBooths(false, 301, arguments);
        } else if (arguments.containsKey("subprodcatid")) {
            view.clearItems();
            loadBooths(false, 302, arguments);
        } else if (arguments.containsKey("prodcatid")) {
            view.clearItems();
            loadBooths(false, 303, arguments);
        } else if (arguments.containsKey("search")) {
            loadBooths(false, 304, arguments);
        } else if (arguments.containsKey("keyword")) {
            // An empty keyword falls back to the full paged list instead of a search for "".
            if (TextUtils.isEmpty(arguments.getString("keyword"))) {
                loadBooths(false, 300, arguments);
            } else {
                view.clearItems();
                loadBooths(false, 304, arguments);
            }
        }
    }

    private rx.b.e getMediaLibraryBoothId() {
        return new rx.b.e() {
            @Override
            public Object a(Object builder) {
                return ((MediaLibrary.Builder) builder).getBoothId();
            }
        };
    }

    @Override
    public void onLoadStarted() {
        // The view is dropped before pending subscriptions are cleared, so callbacks that still
        // arrive see null and skip the view.
        view = null;
        subscriptions.a();
    }

    @Override
    public void onLoadReset() {
        subscriptions.unsubscribe();
    }

    // loadMode: 300 paged list, 301 exhibitor category, 302 sub-category, 303 category, 304 keyword search
    private f_2<List<i<Booth, Boolean>>> queryBooths(final int loadMode, final Bundle args) {
        final com.squareup.b.c queryObservable;
        switch (loadMode) {

            case 301:
                final ExhibitorCategory ec = args.getParcelable("exhibitor_category");
                // A sub-category id of 0 means the category has no sub-category, so the query
                // filters by product category instead.
                if (ec.getSubProdCatId() == 0) {
                    final d query = Booth.factory.byProdCatId(ec.getProdCatId());
                    queryObservable = database.a("Booth", query.a, query.b);
                } else {
                    final d query = Booth.factory.bySubProdCatId(ec.getSubProdCatId());
                    queryObservable = database.a("Booth", query.a, query.b);
                }
                break;
            case 302:
                final d query = Booth.factory.bySubProdCatId(args.getInt("subprodcatid"));
                queryObservable = database.a("Booth", query.a, query.b);
                break;
            case 303:
                final d categoryQuery = Booth.factory.byProdCatId(args.getInt("prodcatid"));
                queryObservable = database.a("Booth", categoryQuery.a, categoryQuery.b);
                break;
            case 300:
                // Mode 300 returns its own stream from offset 0 and skips the booth mapping below,
                // since the repository supplies the pairs.
                return BoothRepository.getInstance().getFavoritesPage(database, 0, boothCount)
                        .a(rx.a.b.a_2.a())
                        .b(Schedulers.io());
            case 304:
                // "keyword" wins over "search" when both are present.
                final String searchString = args.getString("keyword", args.getString("search"));
                // The same search string is bound to all six query parameters.
                final d searchQuery = Booth.factory.byKeyword(searchString, searchString, searchString, searchString, searchString, searchString);
                queryObservable = database.a("Booth", searchQuery.a, searchQuery.b);
                break;
            default: {
                queryObservable = database.a("Booth", Booth.factory.selectAll().a, new String[0]);
                break;
            }
        }
        // Only the first query emission is taken; each booth is paired with whether it has a media
        // library entry, then collected into one list.
        return queryObservable
                .b(Booth.cursorMapper)
                .b(1)
                .e(new rx.b.e() {
                    @Override
                    public Object a(Object list) {
                        return f_2.a((Iterable) list);
                    }
                })
                .f(new rx.b.e() {
                    @Override
                    public Object a(Object o) {
                        Booth booth = (Booth) o;
                        return new i<Booth, Boolean>(booth, mediaLibraries.containsKey(booth.getId()));
                    }
                })
                .a(rx.a.b.a_2.a())
                .b(Schedulers.io())
                .l();
    }

    public void loadBooths(final boolean refresh, final int loadMode, final Bundle args) {
        if (view != null) {
            view.setLoading(true);
        }
        subscriptions.a(queryBooths(loadMode, args)
                .a(new rx.b.b_2() {
                    @Override
                    public void call(Object o) {
                        List<i<Booth, Boolean>> result = (List<i<Booth, Boolean>>) o;
                        // An empty result leaves the loading indicator on and the previous items
                        // unchanged.
                        if (result.size() > 0 && view != null) {
                            view.setLoading(false);
                            view.showSearchResults(result, null, loadMode);
                            // Records the first booth of a paged load so loadPage can spot a page
                            // that was already shown.
                            if (loadMode == 300
                                    && !shownBooths.contains(result.get(0).a)) {
                                shownBooths.add(result.get(0).a);
                            }
                        }
                    }
                }, new rx.b.b_2() {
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
    public void loadPage(final int offset) {
        if (view != null) {
            view.setLoading(true);
        }
        subscriptions.a(BoothRepository.getInstance().getFavoritesPage(database, offset, boothCount)
                .a(rx.a.b.a_2.a())
                .b(Schedulers.io())
                .a(new rx.b.b_2() {
                    @Override
                    public void call(Object o) {
                        List<i<Booth, Boolean>> result = (List<i<Booth, Boolean>>) o;
                        if (view != null) {
                            view.setLoading(false);
                            if (result.size() > 0
                                    && !shownBooths.contains(result.get(0).a)) {
                                view.showItems(result);
                                shownBooths.add(result.get(0).a);
                            }
                        }
                    }
                }, new rx.b.b_2() {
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
        // Clears earlier searches so results from an older keyword cannot arrive after newer ones.
        subscriptions.a();
        if (!TextUtils.isEmpty(keyword)) {
            subscriptions.a(queryBooths(304, bundle)
                    .d(200L, TimeUnit.MILLISECONDS)
                    .a(rx.a.b.a_2.a())
                    .b(Schedulers.io())
                    .a(new rx.b.b_2() {
                        @Override
                        public void call(Object o) {
                            List<i<Booth, Boolean>> result = (List<i<Booth, Boolean>>) o;
                            if (view != null) {
                                view.setLoading(false);
                                // Search results report mode 300 to the view, not 304.
                                view.showSearchResults(result, keyword, 300);
                            }
                        }
                    }, new rx.b.b_2() {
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
            // An empty keyword restores the default list.
            loadBooths(false, 300, new Bundle());
        }
    }

    @Override
    public void setFavorite(final int position, final Booth booth, final boolean favorite) {
        final ContentValues values = new ContentValues();
        values.put("IsFavoriteonDevice", favorite);
        final String where = String.format("%s = ?", "BoothID");
        final String[] whereArgs = {String.valueOf(booth.getId())};
        f_2.a(database.a("Booth", values, where, whereArgs))
                .d(new rx.b.e() {
                    @Override
                    public Object a(Object count) {
                        return ((Integer) count) > 0;
                    }
                })
                .f(new rx.b.e() {
                    @Override
                    public Object a(
                            final Object rowsAffected) {
                        return loadBoothItem(booth.getId());
                    }
                })
                .a(new rx.b.b_2() {
                    @Override
                    public void call(
                            final Object boothPair) {
                        BoothRepository.getInstance().updatePair((i) boothPair);
                    }
                })
                .b(Schedulers.io())
                .a(rx.a.b.a_2.a())
                .a(new rx.b.b_2() {
                    @Override
                    public void call(Object o) {
                        i result = (i) o;
                        if (view != null) {
                            view.updateItem(position, result);
                        }
                        BoothRepository.getInstance().syncFavoriteToExpo(database, preferences, favoritePreferences, (Booth) result.a);
                    }
                }, new rx.b.b_2() {
                    @Override
                    public void call(Object o) {
                        ((Throwable) o).printStackTrace();
                    }
                });
    }

    /**
     * Blocks until the first emission for the id; it is called off the main thread by setFavorite.
     */
    final i<Booth, Boolean> loadBoothItem(final int id) {
        final d query = Booth.factory.byId(id);
        return (i<Booth, Boolean>) database.a("Booth", query.a, query.b)
                .a(Booth.cursorMapper)
                .f(new rx.b.e() {
                    @Override
                    public Object a(Object o) {
                        Booth booth = (Booth) o;
                        return new i<Booth, Boolean>(booth, mediaLibraries.containsKey(booth.getId()));
                    }
                })
                .b(1)
                .k()
                .a();
    }
}
