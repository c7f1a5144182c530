// Stand-in for the data binding adapters library (androidx.databinding:databinding-adapters), which no
// registry serves: only the adapters the generated binding classes call.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
