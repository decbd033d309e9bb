/*
 * Overrides b to report the view's hasOverlappingRendering through aa instead of returning true.
 */
package android.support.a.d;

import android.view.View;

class s extends q
{

    s()
    {
    }

    public boolean b(View view)
    {
        return aa.a(view);
    }
}
