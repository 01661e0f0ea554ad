/*
 * Text view that applies a custom typeface named by the fontName XML attribute, fetched from
 * FontManager's singleton. The face is applied with the view's existing style. All constructors
 * funnel into the three-argument one, where the lookup happens.
 */
package kz.dorvotia.am.ktk.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import kz.dorvotia.am.ktk.R;

public class FontText extends AppCompatTextView {

    public FontText(Context context){
        this(context, null);
    }

    public FontText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Return if the attribute is being edited from within Android Studio
        if (isInEditMode()) {
            // In the layout editor preview no font lookup runs, so the view shows its default
            // typeface there.
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontText);

        // Return if there are no attributes
        if(typedArray == null) {
            return;
        }

        // Font name is the first attribute of the FontText styleable
        String fontName = typedArray.getString(R.styleable.FontText_fontName);
        // The array is recycled as soon as the name is read, since nothing else is taken from it.
        typedArray.recycle();

        if (!TextUtils.isEmpty(fontName)) {
            Typeface typeface = FontManager.getInstance().getFont(fontName);

            // Keeps the style already set by the parent constructor, falling back to NORMAL when
            // there is no typeface. A view styled bold, for example, gets the custom face with
            // BOLD.
            int weight = getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle();

            if (typeface != null) {
                setTypeface(typeface, weight);
            }
            else {
                // A font that cannot be loaded is only logged, and the view keeps its default
                // typeface.
                Log.d("FontText", String.format("Could not create a font from asset: %s", fontName));
            }
        }
    }

}
