// Stand-in for Tencent QQ connect (a sign-in and share service no registry serves): the callback
// the QQ SDK answers login and share requests with.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
