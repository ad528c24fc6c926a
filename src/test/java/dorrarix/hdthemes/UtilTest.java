/*
 * Tests the two package helpers against Robolectric's shadow package manager: looking up installed
 * packages by name, and switching off the widget provider component.
 */
package dorrarix.hdthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void isAppInstalledIsTrueOnlyForAnInstalledPackage(){
		PackageInfo widgetsApp = new PackageInfo();
		widgetsApp.packageName = "dorrarix.hdwidgets";
		// Registering the package with the shadow makes it visible to later lookups in this
		// process.
		shadowOf(context.getPackageManager()).installPackage(widgetsApp);
		assertTrue(Util.isAppInstalled(context, "dorrarix.hdwidgets"));
		// The second name is never installed, so the helper has to answer false for it.
		assertFalse(Util.isAppInstalled(context, "dorrarix.notinstalled"));
	}

	@Test
	public void disableWidgetTurnsTheWidgetProviderOff(){
		Util.disableWidget(context);
		// The ComponentName is built from the app's own context and WidgetProvider, so this reads
		// back the state of the component that disableWidget switched off.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(context, WidgetProvider.class)));
	}
}
