package app.core;

import android.app.Application;

import com.rallevex.sticker.ui.App;

public abstract class AppBase extends Application
        implements h.a.b.b<Object> {

    /**
     * Created with the Application itself, so b() needs no lock here.
     */
    public final h.a.a.b.c.c componentManager =
            new h.a.a.b.c.c(new h.a.a.b.c.d_2() {
            });

    @Override
    public final Object b() {
        return componentManager.b();
    }

    @Override
    public void onCreate() {
        ((AppInjector) b()).injectApp((App) this);
        // Injection precedes super.onCreate; this must be an App.
        super.onCreate();
    }
}
