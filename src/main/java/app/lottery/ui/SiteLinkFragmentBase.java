/*
 * Holds the link text, its view and the two buttons that SiteLinkFragment binds and clears.
 */
package app.lottery.ui;

import android.widget.Button;
import android.widget.TextView;

public class SiteLinkFragmentBase extends BaseFragment {

    public Button primaryButton;
    public Button secondaryButton;

    public String url;
    public TextView urlView;
}
