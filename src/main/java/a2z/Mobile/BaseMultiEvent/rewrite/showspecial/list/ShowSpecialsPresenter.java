/*
 * Loads the show specials once from the database on an I/O thread and hands the resulting list to
 * the attached view on the main thread. attachView stores the view and starts load with the label
 * type read from the bundle. Each load cancels the previous one through the shared subscription
 * set. detach drops the view and cancels loads, so a later attachView starts afresh, while release
 * ends the set for good.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;
import a2z.Mobile.BaseMultiEvent.rewrite.showspecial.ShowSpecialLabelType;

import android.os.Bundle;
import android.support.v4.util.Pair;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the show specials labelled and sorted by company or by title, for the show-specials list.
 */
public class ShowSpecialsPresenter implements ItemLoadListener<ShowSpecialListContract.View> {

    private final BriteDatabase database;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Null while no view is attached; the static helpers check it before each call.
     */
    ShowSpecialListContract.View view;

    ShowSpecialsPresenter(BriteDatabase database) {
        this.database = database;
    }

    /**
     * The row label of a special: its company name for COMPANY, else its title.
     */
    static Pair<String, ShowSpecials> mapName(String labelType, ShowSpecials specials) {
        // The label type travels as text, so it is compared as a string; any other value, null
        // included, picks the title.
        String label = ShowSpecialLabelType.COMPANY.toString().equals(labelType)
                ? specials.getCompanyName()
                : specials.getTitle();
        return Pair.create(label, specials);
    }

    @SuppressWarnings("unchecked")
    static void showSpecials(ShowSpecialsPresenter presenter, String labelType, List specials) {
        // A result can arrive when no view is attached, and it is then dropped.
        if (presenter.view != null) {
            presenter.view.showSpecials(specials, labelType);
        }
    }

    static void showError(ShowSpecialsPresenter presenter, Throwable throwable) {
        throwable.printStackTrace();
        if (presenter.view != null) {
            presenter.view.showError();
        }
    }

    /**
     * Loads the list labelled by the bundle's "label_type", COMPANY when it has none.
     */
    @Override
    public void attachView(ShowSpecialListContract.View view, Bundle bundle) {
        this.view = view;
        // A name that is not a ShowSpecialLabelType constant makes valueOf throw
        // IllegalArgumentException.
        load(ShowSpecialLabelType.valueOf(bundle.getString("label_type", ShowSpecialLabelType.COMPANY.name())));
    }

    /**
     * COMPANY sorts by company name, SHOW_SPECIAL by title; the latest call replaces any load
     * still running.
     */
    @SuppressWarnings("unchecked")
    public void load(ShowSpecialLabelType labelType) {
        SqlDelightStatement query = labelType == ShowSpecialLabelType.COMPANY
                ? ShowSpecials.factory.createByExhibitorQuery()
                : ShowSpecials.factory.createByTitleQuery();
        String label = labelType.toString();
        // clear() unsubscribes an earlier load but keeps the set usable, unlike the unsubscribe()
        // in release.
        subscriptions.clear();
        // createQuery emits again whenever its tables change; take(1) keeps only the first result,
        // so each load reads the list once and it does not refresh by itself, and toList gathers
        // the items into the one list the view receives.
        subscriptions.add(database.createQuery(query.tables, query.statement, query.args)
                .mapToList(ShowSpecials.cursorMapper)
                .take(1)
                .flatMap(ListToItemsFunc.getInstance())
                .map(ShowSpecialNameMapper.create(label))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowSpecialsListConsumer.create(this, label), ShowSpecialsErrorConsumer.create(this)));
    }

    @Override
    public void detach() {
        view = null;
        subscriptions.clear();
    }

    @Override
    public void release() {
        // After this, RxJava unsubscribes anything added to the set at once, so a later load
        // delivers nothing.
        subscriptions.unsubscribe();
    }
}
