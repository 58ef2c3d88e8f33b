/*
 * Pairs a planner screen with its presenter: the view builds, hides and titles its tabs and opens
 * an appointment, while the presenter attaches to such a view through the item-load listener
 * calls.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.planner;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;

public interface PlannerContract
{
    interface PlannerView extends BundleSource
    {
        void updateSubtitle(String firstScreen);

        void setupTabs(String[] screens);

        void hideTabs();

        void openAppointment(Appointment appointment);
    }

    interface PlannerPresenterContract extends ItemLoadListener<PlannerView>
    {

    }
}
