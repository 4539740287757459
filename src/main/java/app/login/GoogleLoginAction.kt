/*
 * Starts Google sign-in for the login fragment, using the default sign-in options plus the email
 * request, and launches the client's sign-in intent for a result.
 */
package app.login

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.rallevex.sticker.login.LoginFragment

class GoogleLoginAction(val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        val fragment: Fragment = fragment
        // Copy the base options and add the email scope
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val context: Context = fragment.requireContext()
        val googleSignInClient = GoogleSignIn.getClient(context, options)
        // The result comes back to this fragment's onActivityResult under request code 200.
        fragment.startActivityForResult(googleSignInClient.signInIntent, 200)

    }
}
