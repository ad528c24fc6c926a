package dorrarix.hdthemes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SplashActivity extends Activity {
	
	//Analytics
	public static final String ANALYTICS_REFERER = "&referrer=utm_source%3D$APP_PACKAGE_NAME%26utm_medium%3Dpromo%26utm_content%3D$CONTENT";

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		Button linkBtn = findViewById(R.id.linkBtn);
		// For package name p this yields
		// "&referrer=utm_source%3Dp%26utm_medium%3Dpromo%26utm_content%3Dtheme-installed-wo-hdw",
		// appended directly after the id parameter.
		final String analyticsReferer = ANALYTICS_REFERER.replace("$APP_PACKAGE_NAME", getPackageName()).replace("$CONTENT", "theme-installed-wo-hdw");
		linkBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dorrarix.hdwidgets" + analyticsReferer));
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    
	    if (doesPackageExist(this, "dorrarix.hdwidgets")) {
	    	PackageManager pm = getPackageManager();
	        // DONT_KILL_APP keeps the process alive, so finish() on the next line still runs after
	        // the component is disabled.
	        pm.setComponentEnabledSetting(getComponentName(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	    	finish();
	    }
	}
	
	public boolean doesPackageExist(Context ctx, String targetPackage){
	    PackageManager pm = ctx.getPackageManager();
	    try {
	        pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }
	    return true;
	}
}
