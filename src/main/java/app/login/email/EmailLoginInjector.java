package app.login.email;

import com.rallevex.sticker.login.email.EmailLoginActivity;

public interface EmailLoginInjector {
    /**
     * Called from EmailLoginActivityBase.onCreate, before super.onCreate, with the object returned
     * by b().
     */
    void inject(EmailLoginActivity emailLoginActivity);

}
