/*
 * Declares one accessor through which an implementer supplies an Android Bundle.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.loader;

import android.os.Bundle;

public interface BundleSource {

    Bundle getBundle();

}
