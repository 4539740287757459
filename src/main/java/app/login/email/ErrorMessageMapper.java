package app.login.email;

import com.rallevex.sticker.login.email.EmailLoginViewModel;
import com.rallevex.sticker.ui.App;

public final class ErrorMessageMapper implements d.d.a.c.a {
    @Override
    public final Object apply(Object obj) {
        d.r.b model = this.viewModel;
        Integer value = (Integer) obj;
        // Null and -1 both map to the message without an argument; any other value is passed as
        // the format argument of the other string.
        if (value != null) {
        	if (value.intValue() != -1) {
        		return ((App) model.c_4).getString(2131886177, value);
        	}
        }
        return ((App) model.c_4).getString(2131886394);
    }

    public ErrorMessageMapper(EmailLoginViewModel emailLoginViewModel) {
        this.viewModel = emailLoginViewModel;
    }

    public final EmailLoginViewModel viewModel;
}
