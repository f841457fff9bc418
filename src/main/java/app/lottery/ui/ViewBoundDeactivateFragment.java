package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.welmelio.nohsadonozda.R;

import l.a.a.b.a_2;
import l.a.a.b.c_2;

/**
 * Binds the three cards once the view exists and drops them when it is destroyed.
 */
public final class ViewBoundDeactivateFragment extends DeactivateFragment
        implements a_2, l.a.a.b.b_2 {

    public View rootView;

    public final c_2 viewBinder = new c_2();

    /**
     * Returns null when there is no view, before onCreateView or after onDestroyView.
     */
    @Override
    public <T extends View> T a(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this fragment's binder is the active one while super.onCreate runs
        c_2 oldBinderInstance = c_2.b;
        c_2.b = viewBinder;

        c_2.a((l.a.a.b.b_2) this);

        super.onCreate(savedInstanceState);

        // The previous static value is restored after super.onCreate, so the swap lasts only for
        // this call.
        c_2.b = oldBinderInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // This layout is inflated only when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.deactivate_right_bottom_fragment, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared so the fields keep no references to the destroyed view.
        rootView = null;
        cardFirst = null;
        cardSecond = null;
        cardThird = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding runs after super.onViewCreated, with rootView already set by onCreateView.
        viewBinder.a((a_2) this);
    }


    @Override
    public void a(a_2 finder) {
        cardFirst = (CardView) finder.a(R.id.cardA);
        cardSecond = (CardView) finder.a(R.id.cardB);
        cardThird = (CardView) finder.a(R.id.cardC);
        cardFirst.setOnClickListener(new ShowDialogClickListener(this));
        cardSecond.setOnClickListener(new RewardClickListener(this));
        cardThird.setOnClickListener(new DeactivateClickListener(this));
    }
}
