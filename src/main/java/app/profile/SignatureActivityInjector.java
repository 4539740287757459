/*
 * Field injection entry for SignatureActivity, called through its generated component.
 */
package app.profile;

import com.rallevex.sticker.profile.SignatureActivity;

public interface SignatureActivityInjector {
   void injectSignature(SignatureActivity activity);
}
