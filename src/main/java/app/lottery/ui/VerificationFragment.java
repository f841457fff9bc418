/*
 * Screen for entering a five-character verification code spread over five single-character fields.
 * initViews wires the fields into a focus chain, starts a resend countdown, hooks up the submit
 * and resend buttons, and registers for SendSmsEvent so that a received code fills the fields and
 * is submitted without typing. Submitting and resending both store a progressDialog and then
 * enqueue an asynchronous web call whose reply goes to a separate callback class. The countdown is
 * stopped in onDestroyView and the event subscription is dropped in onDestroy. login stores the
 * returned user data in preferences before moving on.
 */
package app.lottery.ui;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import b.t.s;

import app.ui.util.AppUtils;

import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.UserInfo;
import com.welmelio.nohsadonozda.model.event.SendSmsEvent;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class VerificationFragment extends BaseFragment {
    public Button submitButton;
    public EditText codeDigit1;
    public EditText codeDigit2;
    public EditText codeDigit3;
    public EditText codeDigit4;
    public EditText codeDigit5;
    public TextView resendButton;
    public TextView timerText;
    /**
     * Created on the thread that builds the fragment, so getEvent's delayed work runs there.
     */
    public Handler handler = new Handler();
    public CountDownTimer countDownTimer;
    public int remainingSeconds = 60;

    @Override
    public void detachListener() {
        mainActivity.popBackStack();
        mainActivity.setBackPressListener(null);
    }

    public void initViews(){
        // The resend link starts hidden and is not made visible anywhere in this class.
        resendButton.setVisibility(View.GONE);
        linkDigitFields(codeDigit1, codeDigit2);
        linkDigitFields(codeDigit2, codeDigit3);
        linkDigitFields(codeDigit3, codeDigit4);
        linkDigitFields(codeDigit4, codeDigit5);
        // The last field has no successor, so filling it takes the else branch in
        // afterTextChanged: the keyboard is hidden and focus moves to the submit button.
        linkDigitFields(codeDigit5, null);

        // two-minute countdown ticking every second
        countDownTimer = new ResendCountdownTimer(this, 120000L, 1000L).start();

        // Set here and cleared in detachListener, which also pops this screen off the back stack.
        mainActivity.setBackPressListener(this);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity(), getView());
                // collectCode is read up to three times, and a request goes out only when the
                // joined text has at least five characters; for example, fields 1, 2, empty, 4, 5
                // give 1245 and nothing is sent.
                if(!TextUtils.isEmpty(collectCode(VerificationFragment.this)) && collectCode(VerificationFragment.this).length() >= 5) {
                    requestActivationCode(VerificationFragment.this, collectCode(VerificationFragment.this));
                }
            }
        });

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCode(VerificationFragment.this);
            }
        });

        // EventBus rejects registering the same subscriber twice, so this check lets initViews run
        // again without throwing.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static void stopCountdown(VerificationFragment fragment) {
        fragment.resetCountdown();
    }

    /**
     * CountDownTimer.cancel stops the ticks without calling onFinish, so onFinish is called by
     * hand to run the timer's finish handling at once; any exception from it is only printed.
     */
    public final void resetCountdown() {
        try {
            if(countDownTimer != null) {
                remainingSeconds = 60;
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void getEvent(SendSmsEvent event) {
        // Each field takes one character by position, so the text must hold at least five
        // characters; the work is posted to the handler with a 200 ms delay.
        if(!TextUtils.isEmpty(event.sms)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each setText fires that field's watcher, which moves focus on to the next
                    // field just as typing would.
                    codeDigit1.setText(event.sms.substring(0, 1));
                    codeDigit2.setText(event.sms.substring(1, 2));
                    codeDigit3.setText(event.sms.substring(2, 3));
                    codeDigit4.setText(event.sms.substring(3, 4));
                    codeDigit5.setText(event.sms.substring(4, 5));
                    // The raw event text is sent rather than collectCode, so any characters past
                    // the fifth are included too.
                    requestActivationCode(VerificationFragment.this, event.sms);
                }
            },200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void requestActivationCode(final VerificationFragment fragment, final String code) {
        // progressDialog is replaced with what s.a returns before the call is enqueued;
        // VerifyCodeCallback receives the fragment to handle the reply.
        fragment.progressDialog = s.a(fragment.getChildFragmentManager());
        ServiceHelper.getInstance().sendActivationCodee(code).enqueue(new VerifyCodeCallback(fragment));
    }

    public static void resendCode(final VerificationFragment fragment) {
        fragment.progressDialog = s.a(fragment.getChildFragmentManager());
        ServiceHelper.getInstance().resendCode().enqueue(new ActivationCodeCallback(fragment));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown along with the view, so the timer does not keep ticking after the
        // fields are gone.
        resetCountdown();
    }

    public static String collectCode(VerificationFragment fragment){
        // Blank fields are skipped rather than padded, so the result is shorter than five
        // characters when a field is empty and longer when a field holds several characters.
        String code = "";
        if (!TextUtils.isEmpty(fragment.codeDigit1.getText()))
            code = code + fragment.codeDigit1.getText().toString();
        if (!TextUtils.isEmpty(fragment.codeDigit2.getText()))
            code = code + fragment.codeDigit2.getText().toString();
        if (!TextUtils.isEmpty(fragment.codeDigit3.getText()))
            code = code + fragment.codeDigit3.getText().toString();
        if (!TextUtils.isEmpty(fragment.codeDigit4.getText()))
            code = code + fragment.codeDigit4.getText().toString();
        if (!TextUtils.isEmpty(fragment.codeDigit5.getText()))
            code = code + fragment.codeDigit5.getText().toString();
        return code;
    }

    public final void linkDigitFields(final EditText current, final EditText next){
        current.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus advances only when this field holds exactly one character and a next field
                // exists; clearing a field to length 0 also takes the else branch and sends focus
                // to the submit button.
                if (s.toString().length() == 1 && next != null){
                    next.setFocusableInTouchMode(true);
                    next.requestFocus();
                }
                else {
                    AppUtils.hideKeyboard(getActivity(), getView());
                    submitButton.requestFocus();
                }
            }
        });

        current.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                current.setBackground(getResources().getDrawable(R.drawable.edit_text_view_active));
            } else {
                current.setBackground(getResources().getDrawable(R.drawable.edit_text_view_background_shape));
            }
        });
    }

    public final void login(final String userId, final String password) {
        // Both outcomes dismiss the progress dialog first; only HTTP 200 is handled further, and
        // other status codes are dropped silently.
        ServiceHelper.getInstance().login(userId, password).enqueue(new Callback<BaseResponse<UserInfo>>() {
            @Override
            public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                dismissProgressDialog();
                try {
                    if (response.code() == 200 ) {
                        if (response.body().getDone()) {
                            // When the result says the app hint should not be shown, the stored
                            // hint is deleted; the user id, the user info and the ticket as token
                            // are then stored before showInviteOrTabs is called.
                            if (!response.body().getResult().isViewAppHint())
                                PreferenceHandler.deleteHint();
                            PreferenceHandler.setUserId(userId);
                            PreferenceHandler.setUserInfo(response.body().getResult());
                            PreferenceHandler.setToken(response.body().getResult().getTicket());
                            mainActivity.showInviteOrTabs();
                        } else {
                            // A result that is not done passes its error description to s.b, but
                            // only when that description is non-empty.
                            if (!TextUtils.isEmpty(response.body().getErrorDesc()))
                                s.b(getActivity(), response.body().getErrorDesc());
                        }
                    }
                } catch (Exception e) {
                    // A null body or result throws inside the try and is only printed, leaving the
                    // user on this screen.
                    e.printStackTrace();
                }
            }
        });
    }
}
