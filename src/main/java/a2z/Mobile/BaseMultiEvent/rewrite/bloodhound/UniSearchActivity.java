/*
 * Drawer activity whose creation only defers to AbsDrawerActivity and adds nothing of its own.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.bloodhound;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;

import android.os.Bundle;

public class UniSearchActivity extends AbsDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
