/*
 * Static package-manager helpers: one reports whether a package is installed, the other disables a
 * widget component in the caller's package.
 */
package dorrarix.hdthemes;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class Util {

	/**
	 * Any lookup failure gives false.
	 */
	public static boolean isAppInstalled(Context appCtx, String packageName) {
		PackageManager pm = appCtx.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	
	public static void disableWidget(Context ctx){
		// The class name is a fixed string, so it must be kept in step if the widget class is
		// renamed or moved.
		ComponentName thisWidget = new ComponentName(ctx.getPackageName(), "dorrarix.hdthemes." + "WidgetProvider");
		PackageManager pm = ctx.getPackageManager();
		pm.setComponentEnabledSetting(thisWidget, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	}

}
