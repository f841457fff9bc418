package app.lottery.ui;

import android.text.TextUtils;
import android.view.View;

import com.welmelio.nohsadonozda.model.BaseResponse;

import m.x;

/**
 * When the server returns a code already registered, this shows it and locks the form. Loading is
 * hidden on every path.
 */
public class CodeSubmitCallback implements m.d_2<BaseResponse<String>> {
    public final LotteryFragment dialog;

    public CodeSubmitCallback(LotteryFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(m.b_2<BaseResponse<String>> call, x<BaseResponse<String>> response) {

        try {
            if (response.a() == 200) {
                // A non-empty result means a code is already on record. The input becomes
                // read-only, and submit is disabled and made INVISIBLE, which keeps its space in
                // the layout.
                if (response.a.isSuccessful() && !TextUtils.isEmpty(response.b.getResult())) {
                    dialog.codeInput.setText(response.b.getResult());
                    dialog.codeInput.setEnabled(false);
                    dialog.submitButton.setEnabled(false);
                    dialog.thirdText.setVisibility(View.GONE);
                    dialog.submitButton.setVisibility(View.INVISIBLE);
                    dialog.secondText.setText("شما قبلا با کد دعوت زیر ثبت نام کرده اید.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try so that loading is hidden even when handling the body throws.
        dialog.hideLoading();
    }

    @Override
    public void onFailure(m.b_2<BaseResponse<String>> call, Throwable t) {
        dialog.hideLoading();
    }
}
