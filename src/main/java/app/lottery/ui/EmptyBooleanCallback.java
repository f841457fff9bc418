package app.lottery.ui;

import com.welmelio.nohsadonozda.model.BaseResponse;

import m.b_2;
import m.d_2;
import m.x;

/**
 * Both the response and the failure are ignored; nothing is shown or updated.
 */
public class EmptyBooleanCallback implements d_2<BaseResponse<Boolean>> {

    public EmptyBooleanCallback(CityListenerHolder listener) {
    }

    @Override
    public void onFailure(b_2<BaseResponse<Boolean>> c, Throwable t) {
    }

    @Override
    public void onResponse(
            b_2<BaseResponse<Boolean>> c,
            x<BaseResponse<Boolean>> response
    ) {
    }
}
