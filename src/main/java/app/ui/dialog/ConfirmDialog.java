/*
 * Fragment dialog that shows an optional icon, a title, a message, one action button and a close
 * button. The public fields are read once in onCreateView, so they must be set before the view is
 * created. The action button reports true with code 0 through callback and then dismisses. The
 * close button only dismisses, so this code never gives the callback false.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b.t.s;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.karumi.dexter.R;

public class ConfirmDialog extends AppDialog {

    public ResultCallback<Boolean> callback;
    public View rootView;
    public ImageView iconView;
    public ImageView closeButton;
    public TextView titleView;
    public TextView messageView;
    public Button actionButton;
    private Handler closeHandler = new Handler();
    public Integer iconRes;
    public String titleText;
    public String messageText;
    public String buttonText;

    public ConfirmDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.dialog_confirm, container);
        rootView.post(() -> {
            try {
                YoYo.with(Techniques.FadeIn).playOn(rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        iconView = rootView.findViewById(R.id.icon);
        titleView = rootView.findViewById(R.id.title);
        actionButton = rootView.findViewById(R.id.action_button);
        closeButton = rootView.findViewById(R.id.btn_close);
        messageView = rootView.findViewById(R.id.message);

        // A null iconRes hides the icon view instead of leaving an empty image in place.
        if (iconRes != null)
            iconView.setImageResource(iconRes);
        else
            iconView.setVisibility(View.GONE);

        // A null titleText or messageText leaves that view blank, because TextView.setText treats
        // null as empty text.
        titleView.setText(titleText);
        messageView.setText(messageText);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        // With a null callback the action button does nothing, not even dismiss;
                        // otherwise the callback runs before dismissal is requested.
                        if (callback != null) {
                            callback.onResult(true, 0);
                            dismiss();
                        }
                    }
                });
            }
        });

        // An empty buttonText keeps the layout's label.
        if (!TextUtils.isEmpty(buttonText))
            actionButton.setText(buttonText);

        return rootView;
    }

}
