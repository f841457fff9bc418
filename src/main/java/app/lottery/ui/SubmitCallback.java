/*
 * Retrofit callback for the suggestion form in LotterySuggestFragment: a done response clears the
 * title and message inputs and passes the result text with the value 6000 to s.a, while a not-done
 * response passes the error description to s.b.
 */
package app.lottery.ui;

import b.t.s;

import com.welmelio.nohsadonozda.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<BaseResponse<String>> {

    public final LotterySuggestFragment owner;

    public SubmitCallback( LotterySuggestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
        try {
            if (response.code() == 200) {
                if (response.body().getDone()) {
                    owner.titleInput.setText("");
                    owner.messageInput.setText("");
                    s.a(owner.getFragmentManager(), response.body().getResult(),6 * 1000);
                } else {
                    s.b(owner.getActivity(), response.body().getErrorDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
        // A network failure leaves the inputs filled and only closes the progress dialog.
        owner.dismissProgressDialog();
    }
}
