/*
 * Static wrappers that read and set a view's layer type with an optional paint, and toggle whether
 * the view's state is saved along with its parent's.
 */
package android.support.a.d;

import android.graphics.Paint;
import android.view.View;

class z
{

    public static int a(View view)
    {
        return view.getLayerType();
    }

    public static void a(View view, int i, Paint paint)
    {
        view.setLayerType(i, paint);
    }

    public static void a(View view, boolean flag)
    {
        view.setSaveFromParentEnabled(flag);
    }
}
