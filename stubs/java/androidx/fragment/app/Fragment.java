// Stand-in for androidx.fragment's Fragment (shrunk names): its lifecycle is run by the FragmentManager stand-in b.n.b.r.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.b.c.j;
import b.p.b0;
import b.p.f0;
import b.p.z;

public class Fragment {

    /** The arguments. */
    public Bundle g_3;
    /** Set once the activity is created. */
    public boolean D;

    private j host;
    private View view;
    private final f0 store = new f0();

    /** Runs onCreate, onCreateView and onActivityCreated in that order, then shows the view. */
    public void attach(j activity, ViewGroup container) {
        host = activity;
        C(g_3);
        // No saved bundle ever reaches C, D or A; the library passes the restored one after
        // recreation.
        view = D(LayoutInflater.from(activity), container, null);
        A(null);
        show(container);
    }

    protected void show(ViewGroup container) {
        if (container != null && view != null) {
            container.addView(view);
        }
    }

    public View getView() {
        return view;
    }

    public void V(Bundle arguments) {
        g_3 = arguments;
    }

    public void C(Bundle savedInstanceState) {
    }

    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void A(Bundle savedInstanceState) {
        D = true;
    }

    public j f() {
        return host;
    }

    public Context k() {
        return host;
    }

    public Resources r() {
        return host.getResources();
    }

    public f0 j() {
        return store;
    }

    /** The default factory: a model made with its no-argument constructor. */
    public b0 i() {
        // Unlike the library's SavedStateViewModelFactory, this fills no Application or
        // SavedStateHandle constructor.
        return new b0() {
            @Override
            public <T extends z> T a(Class<T> modelClass) {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }
}
