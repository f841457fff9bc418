package app.ui.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Tells the user that the lottery was saved and is shown once it is approved. Both buttons close
 * it; listener, if set, hears true when it closes.
 */
public class NoticeDialog extends ConfirmDialog {

    public ResultCallback<Boolean> listener;

    public NoticeDialog() {
        titleText = "ثبت قرعه کشی";
        messageText = "قرعه کشی شما با موفقیت ثبت شد و پس از تائید نمایش داده می شود.";
        buttonText = "تائید";
        // The action button closes the dialog only when a callback is set.
        callback = new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean res, int i) {
            }
        };
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null)
            listener.onResult(true, 0);
    }
}
