/*
 * Wraps View.hasOverlappingRendering in a static call that takes the view.
 */
package android.support.a.d;

import android.view.View;

class aa
{

    public static boolean a(View view)
    {
        return view.hasOverlappingRendering();
    }
}
