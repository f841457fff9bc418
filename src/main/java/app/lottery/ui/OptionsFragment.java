package app.lottery.ui;

import androidx.cardview.widget.CardView;

/**
 * Holds the three cards that MenuFragment binds to click listeners and clears on view destruction.
 */
public class OptionsFragment extends BaseFragment {

    public CardView cardOne;

    public CardView cardTwo;

    public CardView cardThree;
}
