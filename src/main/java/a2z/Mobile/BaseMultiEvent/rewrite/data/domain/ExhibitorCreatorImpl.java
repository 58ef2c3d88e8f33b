/*
 * Holds one shared ExhibitorCreator, built at class load and reached only through instance()
 * because the constructor is private.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class ExhibitorCreatorImpl implements ExhibitorModel.ExhibitorCreator {

    private static final ExhibitorCreatorImpl INSTANCE = new ExhibitorCreatorImpl();

    private ExhibitorCreatorImpl() {
    }

    public static ExhibitorModel.ExhibitorCreator instance() {
        return INSTANCE;
    }
}
