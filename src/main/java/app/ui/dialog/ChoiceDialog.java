/*
 * Fragment dialog that offers up to three link buttons and hides each button whose link is empty.
 * Tapping a button opens its link in an external viewer through AppUtils.openUrl. The public
 * fields are read once in onCreateView, so they must be set before the view is created. Only the
 * first button also dismisses the dialog and reports its link to callback with code 0. The second
 * and third buttons leave the dialog open and report nothing.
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
import android.widget.ProgressBar;

import b.t.s;

import app.ui.util.AppUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.karumi.dexter.R;

public class ChoiceDialog extends AppDialog {

    /**
     * Receives firstLink and 0 after the first button opens it; when it is null, nothing is
     * reported.
     */
    public ResultCallback<String> callback;
    /**
     * Replaces the first button's label when it is non-empty; otherwise the layout's own text
     * stays.
     */
    public String firstButtonText;
    public View rootView;
    public String firstLink;
    public String secondLink;
    public String thirdLink;

    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    private Handler closeHandler = new Handler();

    public ChoiceDialog() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.dialog_download, container);
        // View.post defers the fade until the inflated view is attached, so the animation runs on
        // a view that is already in a window; any animation error is printed and ignored.
        rootView.post(() -> {
            try {
                YoYo.with(Techniques.FadeIn).playOn(rootView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ImageView iconView = rootView.findViewById(R.id.icon);
        firstButton = rootView.findViewById(R.id.cafe_bazaar);
        ProgressBar progressBar = rootView.findViewById(2131298392);
        secondButton = rootView.findViewById(R.id.myket);
        thirdButton = rootView.findViewById(R.id.github);

        // Hiding happens only here, so changing a link after the view is created does not show or
        // hide its button again.
        if (TextUtils.isEmpty(thirdLink))
            thirdButton.setVisibility(View.GONE);

        if (TextUtils.isEmpty(secondLink))
            secondButton.setVisibility(View.GONE);

        if (TextUtils.isEmpty(firstLink))
            firstButton.setVisibility(View.GONE);

        firstButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        // Order is: open the link, request dismissal, then call back. With an
                        // empty link at click time, the else branch passes a fixed message and the
                        // context to s.b and opens nothing.
                        if (!TextUtils.isEmpty(firstLink)) {
                            AppUtils.openUrl(getContext(), firstLink);
                            dismiss();
                            if (callback != null) {
                                callback.onResult(firstLink, 0);
                            }
                        } else
                            s.b(getContext(), "لطفا از روش دیگری استفاده کنید");
                    }
                });
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the first button, there is no dismiss and no callback, so the
                        // dialog stays open and another link can still be chosen.
                        if (!TextUtils.isEmpty(secondLink))
                            AppUtils.openUrl(getContext(), secondLink);
                        else
                            s.b(getContext(), "لطفا از روش دیگری استفاده کنید");
                    }
                });
            }
        });

        thirdButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                s.a(view, new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(thirdLink))
                            AppUtils.openUrl(getContext(), thirdLink);
                        else
                            s.b(getContext(), "لطفا از روش دیگری استفاده کنید");
                    }
                });
            }
        });

        if (!TextUtils.isEmpty(firstButtonText))
            firstButton.setText(firstButtonText);

        return rootView;
    }

}
