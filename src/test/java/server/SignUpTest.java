/*
 * Runs sign-up, SMS code verification, login and a profile load as a chain of synchronous
 * ServiceHelper calls against a BackendStandIn server, with no screen involved. Each step feeds
 * the next: the server's recorded code verifies the phone, the verified user id and the first
 * person's rowId log in, and the login ticket, stored as the token, makes the profile call return
 * this phone. A wrong code is refused along the way.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.UserInfo;
import com.welmelio.nohsadonozda.model.VerificationRes;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpTest {

    /** Sign-up, the SMS code and login, through the app's own ServiceHelper against the stand-in. */
    @Test
    public void signUpVerifyAndLogInGiveATicket() throws Exception {
        // Hawk storage is built before PreferenceHandler stores the phone and the token.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        BackendStandIn server = BackendStandIn.start(0);
        try {
            // Replacing the shared instance makes every getInstance call below talk to this
            // server.
            ServiceHelper.instance = new ServiceHelper(server.baseUrl());
            String phone = "09121234567";
            PreferenceHandler.setPhone(phone);
            assertTrue(ServiceHelper.getInstance().getActiveCode(phone).execute().body().getDone());
            String code = server.lastCode(phone);

            // The wrong code only has to differ from the real one: "11111" when the real code is
            // "00000", otherwise "00000".
            BaseResponse<VerificationRes> refused = ServiceHelper.getInstance()
                    .sendActivationCodee(code.equals("00000") ? "11111" : "00000").execute().body();
            assertFalse(refused.getDone());

            VerificationRes verified = ServiceHelper.getInstance().sendActivationCodee(code).execute().body().getResult();
            BaseResponse<UserInfo> login = ServiceHelper.getInstance().login(String.valueOf(verified.getUserId()),
                    String.valueOf(verified.getPersons().get(0).getRowId())).execute().body();
            assertTrue(login.getDone());
            assertFalse(TextUtils.isEmpty(login.getResult().getTicket()));

            PreferenceHandler.setToken(login.getResult().getTicket());
            assertEquals(phone, ServiceHelper.getInstance().loadProfile().execute().body().getResult().getMobileNumber());
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }
}
