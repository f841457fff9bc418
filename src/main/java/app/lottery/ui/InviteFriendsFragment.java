/*
 * Declares the invite screen's state as public fields: the invitation-code text, three clickable
 * cards, and cached profile and version data. It has no methods, so a subclass does all filling
 * and wiring.
 */
package app.lottery.ui;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.VersionDTO;

/**
 * InviteFriendsFragment_ binds these views. It fills personOrganization and versionData from
 * PreferenceHandler.
 */
public class InviteFriendsFragment extends BaseFragment {

    public TextView invitationCodeText;

    public CardView cardOne;

    public CardView cardTwo;

    public CardView cardThree;
    public PersonOrganizationRelationDTO personOrganization;
    public VersionDTO versionData;

}
