/*
 * Holds three card views and a static deactivate helper. The helper stores the result of s.a as
 * the fragment's progressDialog and then enqueues the deactivate request, whose reply goes to
 * DeactivateCallback.
 */
package app.lottery.ui;

import androidx.cardview.widget.CardView;

import b.t.s;

import com.welmelio.nohsadonozda.webservice.ServiceHelper;

public class DeactivateFragment extends BaseFragment {

    public CardView cardFirst;
    public CardView cardSecond;
    public CardView cardThird;


    public static void deactivate(DeactivateFragment fragment) {
        fragment.progressDialog = s.a(fragment.getFragmentManager());
        ServiceHelper.getInstance().deActivate().enqueue(new DeactivateCallback(fragment));
    }



}
