package app.login

import android.accounts.Account
import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.rallevex.sticker.login.LoginFragment
import java.util.Objects

class GoogleLoginAction(val fragment: LoginFragment) : () -> Unit {

    override fun invoke() {
        val fragment: Fragment = fragment
        val googleSignInOptions = GoogleSignInOptions.l
        HashSet<Scope>()
        HashMap<Int, g.d.b.b.c.a.e.e.a>()
        // Throws NullPointerException with "null reference" if the base options are null.
        Objects.requireNonNull(googleSignInOptions, "null reference")
        // Copy the base options and add one more requested scope
        val scopes = HashSet(googleSignInOptions.b)
        val serverAuthCodeRequested = googleSignInOptions.e
        val forceCodeForRefreshToken = googleSignInOptions.f
        val idTokenRequested = googleSignInOptions.d_4
        val serverClientId = googleSignInOptions.g
        val account: Account? = googleSignInOptions.c
        val hostedDomain = googleSignInOptions.h
        val extensions = GoogleSignInOptions.h(googleSignInOptions.i)
        val logSessionId = googleSignInOptions.j
        scopes.add(GoogleSignInOptions.n)
        // When q is present, p is removed from the set.
        if (scopes.contains(GoogleSignInOptions.q)) {
            val scope: Scope = GoogleSignInOptions.p
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        // n was just added, so the set is never empty here; o is always added whenever an ID token
        // is requested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.o)
        }
        val options = GoogleSignInOptions(
            3,
            ArrayList(scopes),
            account,
            idTokenRequested,
            serverAuthCodeRequested,
            forceCodeForRefreshToken,
            serverClientId,
            hostedDomain,
            extensions,
            logSessionId
        )
        val context: Context = fragment.requireContext()
        val googleSignInClient = g.d.b.b.c.a.e.b(context, options)
        // The result comes back to the fragment under request code 200.
        fragment.startActivityForResult(googleSignInClient.d(), 200)

    }
}
