/*
 * Empty widget provider that overrides no AppWidgetProvider callbacks.
 */
package dorrarix.hdthemes;

import android.appwidget.AppWidgetProvider;

public class WidgetProvider extends AppWidgetProvider{

}
