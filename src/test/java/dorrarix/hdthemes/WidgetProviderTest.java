/*
 * Checks that the manifest declares one widget update receiver in this package, that the receiver
 * is WidgetProvider and carries the placeholder label, and that its provider info names
 * widget_layout. It then checks that a widget created from that layout shows the placeholder text.
 */
package dorrarix.hdthemes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void listedWidgetShowsItsPlaceholderText() throws Exception{
		PackageManager pm = context.getPackageManager();
		// setPackage limits the query to this app, so the count of exactly one counts only its own
		// receivers.
		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
		// GET_META_DATA makes the returned activityInfo carry the meta-data that loadXmlMetaData
		// reads to find the provider XML.
		List<ResolveInfo> receivers = pm.queryBroadcastReceivers(update, PackageManager.GET_META_DATA);
		assertEquals(1, receivers.size());
		ActivityInfo provider = receivers.get(0).activityInfo;
		assertEquals(WidgetProvider.class.getName(), provider.name);
		assertEquals(context.getString(R.string.dummy_widget_label), provider.loadLabel(pm).toString());

		// The host reads initialLayout from the provider info that the meta-data names.
		XmlResourceParser info = provider.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
		// The parser starts before the root element, so this steps forward until it reaches the
		// appwidget-provider element whose attributes are read next.
		while (!"appwidget-provider".equals(info.getName())){
			info.next();
		}
		// The attribute is looked up in the Android namespace, and a missing attribute gives the
		// default 0, which fails the next assertion.
		int layout = info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
		assertEquals(R.layout.widget_layout, layout);
		AppWidgetManager widgets = AppWidgetManager.getInstance(context);
		// The shadow creates a widget for WidgetProvider and inflates the given layout as its
		// view.
		int id = shadowOf(widgets).createWidget(WidgetProvider.class, layout);
		// The cast requires the layout's root view to be a TextView.
		TextView shown = (TextView) shadowOf(widgets).getViewFor(id);
		assertEquals(context.getString(R.string.dummy_widget_text), shown.getText().toString());
	}
}
