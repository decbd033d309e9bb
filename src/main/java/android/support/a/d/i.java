/*
 * Extends the g adapter to LayoutInflater.Factory2, so the four-argument onCreateView hands the
 * real parent view to the callback; g's three-argument form still passes null.
 */
package android.support.a.d;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class i extends g
    implements LayoutInflater.Factory2
{

    i(k factorycallback)
    {
        super(factorycallback);
    }

    public View onCreateView(View view, String s, Context context, AttributeSet attributeset)
    {
        return a.a(view, s, context, attributeset);
    }
}
