/*
 * A TextView that reads a "font" attribute from its layout XML and applies the typeface that
 * Typefaces.get returns for that path. Each constructor sets the path before calling init.
 */
package dorrarix.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import dorrarix.util.Typefaces;

public class FontTextView extends TextView {
	private String path;

	public FontTextView(final Context context, final AttributeSet attrs,
			final int defStyle){
		super(context, attrs, defStyle);
		// The null namespace matches an attribute written without a prefix, such as font="...".
		path = attrs.getAttributeValue(null, "font");
		init();
	}

	public FontTextView(final Context context, final AttributeSet attrs){
		super(context, attrs);
		path = attrs.getAttributeValue(null, "font");
		init();
	}

	public FontTextView(final Context context){
		super(context);
		// Only the constructors that take attributes set the path, so a view built here gets no
		// custom font.
		init();
	}

	private void init(){
		if (!isInEditMode() && path != null && !"".equals(path)){
			try{
				final Typeface tf = Typefaces.get(getContext(), path);
				setTypeface(tf);
			} catch (final Exception e){
				e.printStackTrace();
			}
		}
	}
}
