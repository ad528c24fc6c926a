/*
 * Robolectric tests of the launcher screen, each started through launch() the way the launcher
 * would start it. They check that the button opens the store page for the widgets package with a
 * referrer. They check that the screen stays open when nothing can handle that link. They also
 * check that once the widgets package is installed, the next resume finishes the screen and
 * disables its launcher entry.
 */
package dorrarix.hdthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts the activity that the manifest's launch intent names, as the launcher does. */
	private ActivityController<SplashActivity> launch(){
		// The launch intent comes from the manifest's launcher entry, so this resolves whatever
		// activity the manifest marks as the entry point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// If the manifest points the launcher anywhere else, every test in this class fails here.
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs the activity through create, start and resume, so the views exist when the
		// tests look them up.
		return Robolectric.buildActivity(SplashActivity.class, launch).setup();
	}

	@Test
	public void launcherScreenButtonOpensTheWidgetsAppInTheStore(){
		SplashActivity activity = launch().get();
		Button link = (Button) activity.findViewById(R.id.linkBtn);
		assertEquals(View.VISIBLE, link.getVisibility());
		assertEquals(activity.getString(R.string.get_hd_widgets), link.getText().toString());
		assertFalse(link.getText().toString().isEmpty());

		link.performClick();
		// The shadow records the intent that the click passed to startActivity instead of opening
		// it, and this reads that recorded intent.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// The referrer value is percent-encoded, so its inner key-value pairs stay inside the
		// single referrer parameter of the store link.
		assertEquals("market://details?id=dorrarix.hdwidgets&referrer=utm_source%3Ddorrarix.hdthemes.colourform.free"
				+ "%26utm_medium%3Dpromo%26utm_content%3Dtheme-installed-wo-hdw", started.getDataString());
	}

	@Test
	public void buttonKeepsTheScreenOpenWhenNoAppHandlesTheStoreLink(){
		SplashActivity activity = launch().get();
		// With this switch on, startActivity throws ActivityNotFoundException when no activity
		// resolves the intent, and the click must survive that without closing the screen.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.linkBtn).performClick();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void screenStaysUntilTheWidgetsAppIsInstalledThenDisablesItself(){
		ActivityController<SplashActivity> controller = launch();
		SplashActivity activity = controller.get();
		ComponentName launcher = activity.getComponentName();
		PackageManager pm = context.getPackageManager();
		assertFalse(activity.isFinishing());
		assertNotEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));

		PackageInfo widgetsApp = new PackageInfo();
		widgetsApp.packageName = "dorrarix.hdwidgets";
		shadowOf(pm).installPackage(widgetsApp);
		// The install check has to run again on resume, not only when the screen is first created.
		controller.pause().resume();
		assertTrue(activity.isFinishing());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
		// DONT_KILL_APP lets the process keep running while its own launcher component is switched
		// off.
		assertEquals(PackageManager.DONT_KILL_APP, shadowOf(pm).getComponentEnabledSettingFlags(launcher));
	}
}
