// Stand-in for the support library's Fragment, under the obfuscated name the app uses.
// It hands on to the platform's android.app.Fragment, which does the real work.
package android.support.a.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o extends Fragment
{

    public r d()
    {
        return (r)getActivity();
    }

    public Bundle b()
    {
        return getArguments();
    }

    public void b(Bundle bundle)
    {
        setArguments(bundle);
    }

    public Context c()
    {
        return getActivity();
    }

    public void a(Intent intent)
    {
        startActivity(intent);
    }

    public View i()
    {
        return getView();
    }

    public void d(Bundle bundle)
    {
    }

    public View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return null;
    }

    public void a(View view, Bundle bundle)
    {
    }

    public void e(Bundle bundle)
    {
    }

    public void k()
    {
    }

    public void l()
    {
    }

    public void n()
    {
    }

    public void o()
    {
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        d(bundle);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return a(layoutinflater, viewgroup, bundle);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        a(view, bundle);
    }

    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        e(bundle);
    }

    public void onResume()
    {
        super.onResume();
        k();
    }

    public void onPause()
    {
        super.onPause();
        l();
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        n();
    }

    public void onDestroy()
    {
        super.onDestroy();
        o();
    }
}
