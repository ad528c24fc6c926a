package dorrarix.util;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.graphics.Typeface;

public class Typefaces {
	// One typeface per asset path, shared by every view that names it.
	private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

	public static Typeface get(final Context context, final String path){
		// Holding the lock across the lookup and the put means concurrent callers never load one
		// path twice.
		synchronized (cache){
			Typeface tf = cache.get(path);
			if (tf == null){
				tf = Typeface.createFromAsset(context.getAssets(), path);
				cache.put(path, tf);
			}
			return tf;
		}
	}
}
