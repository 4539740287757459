// Stand-in for the Tencent QQ SDK's com.tencent.tauth.IUiListener (the QQ SDK is not on Maven Central):
// the result callback of a QQ call, with the members the app's listener implements.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
