/*
 * Callback that builds a view from a parent, a tag name, a context and attributes.
 */
package android.support.a.d;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface k
{

    public abstract View a(View view, String s, Context context, AttributeSet attributeset);
}
