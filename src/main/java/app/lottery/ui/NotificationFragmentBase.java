/*
 * Holds public references to an image, a title, an action button and two Persian text views;
 * nothing here assigns or reads them.
 */
package app.lottery.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.nohsadonozda.utils.PersianTextView;

public class NotificationFragmentBase extends BaseFragment {

    public ImageView imageView;
    public TextView titleView;
    public Button actionButton;

    public PersianTextView descriptionView;
    public PersianTextView footerView;
}
