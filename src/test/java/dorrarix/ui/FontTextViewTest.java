/*
 * Inflates a test layout of FontTextView children and checks the typeface each one ends up with. A
 * font attribute loads that asset, and two views with the same path get the same instance. A
 * missing asset or no font attribute leaves the default typeface.
 */
package dorrarix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class FontTextViewTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Inflates the test layout: two views with one font asset, one with a missing asset, one without font. */
	private Typeface[] typefaces(){
		// The layout is looked up by name at run time, and getIdentifier returns 0 if no such
		// layout exists.
		int id = context.getResources().getIdentifier("font_views", "layout", context.getPackageName());
		ViewGroup views = (ViewGroup) LayoutInflater.from(context).inflate(id, null);
		Typeface[] result = new Typeface[views.getChildCount()];
		for (int i = 0; i < result.length; i++){
			// The cast requires every child of the layout to be a FontTextView.
			result[i] = ((FontTextView) views.getChildAt(i)).getTypeface();
		}
		return result;
	}

	@Test
	public void fontAttributeLoadsTheAssetOncePerPath(){
		Typeface[] typefaces = typefaces();
		// Robolectric's shadow typeface records the asset path it was created from as its family
		// name.
		assertEquals("fonts/DejaVuSansMono.ttf", shadowOf(typefaces[0]).getFontDescription().getFamilyName());
		// assertSame checks that both views hold one shared object, not just equal ones.
		assertSame(typefaces[0], typefaces[1]);
	}

	@Test
	public void missingAssetOrNoFontKeepsTheDefault(){
		Typeface[] typefaces = typefaces();
		// A plain TextView supplies the baseline typeface that views without a loaded font should
		// match.
		Typeface plain = new TextView(context).getTypeface();
		assertEquals(plain, typefaces[2]);
		assertEquals(plain, typefaces[3]);
	}
}
