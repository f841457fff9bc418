/*
 * On a click, if the terms box is checked and the phone field is not empty, hides the keyboard and
 * requests an activation code for the entered number. An unchecked box passes a message to s.b
 * instead. This check runs inside a Runnable handed to s.a with the clicked view.
 */
package app.lottery.ui;

import android.view.View;

import b.t.s;

import app.ui.util.TextHelper;

import app.ui.util.AppUtils;

public class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        s.a(view, new Runnable() {
            @Override
            public void run() {
                if (fragment.termsCheckBox.isChecked()) {
                    // An empty phone field with the box checked does nothing and shows no message.
                    if (!TextHelper.isEmpty(fragment.phoneInput)) {
                        AppUtils.hideKeyboard(fragment.getActivity(), fragment.getView());
                        fragment.requestActiveCode(fragment.phoneInput.getText().toString());
                    }
                } else
                    s.b(fragment.getActivity(), "برای ثبت نام و ورود باید قوانین و شرایط ستاره را مطالعه کرده و سپس موافقت کنید");
            }
        });
    }
}
