package app.login.email;

import com.rallevex.sticker.login.email.EmailLoginActivity;

public interface EmailLoginInjector {
    /**
     * Called from EmailLoginActivityBase.onCreate, before super.onCreate, with the object returned
     * by generatedComponent().
     */
    void inject(EmailLoginActivity emailLoginActivity);

}
