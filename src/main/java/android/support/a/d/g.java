/*
 * Adapts a k callback to LayoutInflater.Factory. Each three-argument onCreateView call is
 * forwarded to the callback with a null parent view, because Factory supplies no parent. toString
 * prints the class name followed by the callback in braces.
 */
package android.support.a.d;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class g
    implements LayoutInflater.Factory
{

    final k a;

    g(k factorycallback)
    {
        a = factorycallback;
    }

    public View onCreateView(String s, Context context, AttributeSet attributeset)
    {
        return a.a(null, s, context, attributeset);
    }

    public String toString()
    {
        return (new StringBuilder()).append(getClass().getName()).append("{").append(a).append("}").toString();
    }
}
