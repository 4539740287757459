/*
 * Dialog button handler for logging out. It resets stored user data through the fragment's
 * context. It then navigates the fragment's NavController to a fixed destination id.
 */
package app.my.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.rallevex.sticker.my.MyFragment;

public final class MyLogoutDialogListener implements DialogInterface.OnClickListener {
    public final MyFragment fragment;

    public MyLogoutDialogListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyFragment myFragment = this.fragment;
        Context requireContext = myFragment.requireContext();
        // The reset runs before navigation, so the destination is reached only after this call
        // returns.
        app.sticker.util.AccountKt.resetUserData(requireContext);
        Fragment fragment2 = this.fragment;
        NavController findNavController = NavHostFragment.findNavController(fragment2);
        // The null arguments and null options request a plain navigation with no bundle and
        // default transitions.
        findNavController.navigate(2131296328, null, null);
    }
}
