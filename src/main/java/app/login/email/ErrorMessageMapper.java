/*
 * Maps an Integer to text from the application's string resources: null or -1 gives one fixed
 * string, and any other value is formatted into a second string.
 */
package app.login.email;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;

import com.rallevex.sticker.login.email.EmailLoginViewModel;
import com.rallevex.sticker.ui.App;

public final class ErrorMessageMapper implements Function<Integer, String> {
    @Override
    public final String apply(Integer obj) {
        AndroidViewModel model = this.viewModel;
        Integer value = obj;
        if (value != null) {
        	if (value.intValue() != -1) {
        		// For example, 25 is passed as the format argument of this resource, while null
        		// and -1 both fall through to the other resource.
        		return ((App) model.getApplication()).getString(2131886177, value);
        	}
        }
        return ((App) model.getApplication()).getString(2131886394);
    }

    public ErrorMessageMapper(EmailLoginViewModel emailLoginViewModel) {
        this.viewModel = emailLoginViewModel;
    }

    public final EmailLoginViewModel viewModel;
}
