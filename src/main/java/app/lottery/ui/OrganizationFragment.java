/*
 * Fills an organization screen from an OrganizationDTO: a description extended with address and
 * phone lines, optional link rows, a logo, and click handlers that open the links through
 * AppUtils.openUrl. The static bind only forwards to bindOrganization, which needs the view fields
 * assigned before it runs.
 */
package app.lottery.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.util.AppUtils;
import app.ui.util.ImageLoader;
import app.ui.util.TextHelper;

import com.welmelio.nohsadonozda.model.OrganizationDTO;
import com.welmelio.nohsadonozda.utils.PersianTextView;

public class OrganizationFragment extends BaseFragment {

    public ImageView logoView;
    public PersianTextView descriptionView;
    public TextView instagramView, telegramView, clubUrlView;
    public LinearLayout extraLayout, instagramLayout, telegramLayout, clubUrlLayout;

    public static void bind(OrganizationFragment fragment, OrganizationDTO org) {
        fragment.bindOrganization(org);
    }

    public final void bindOrganization(final OrganizationDTO dto) {
        // Set description and extra info
        String fullDescription = dto.getDescription();
        // Address, then phone, are added only when non-empty: each passes the text so far and a
        // newline-led label to TextHelper.startWith, then appends the value, so with both present
        // the description gains two lines.
        if (!TextUtils.isEmpty(dto.getAddress())) {
            fullDescription = TextHelper.startWith(fullDescription, "\n"+"آدرس: ").append(dto.getAddress()).toString();
        }
        if (!TextUtils.isEmpty(dto.getTel())) {
            fullDescription = TextHelper.startWith(fullDescription, "\n"+" تلفن: ").append(dto.getTel()).toString();
        }
        descriptionView.setText(fullDescription);

        // Set extra values
        if (!TextUtils.isEmpty(dto.getClubUrl())) {
            clubUrlView.setText(dto.getClubUrl());
        } else {
            clubUrlLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dto.getTelegram())) {
            // The display drops the fixed URL prefix, so that prefix followed by "name" shows
            // "name"; the click handler below still opens the full stored value.
            telegramView.setText(dto.getTelegram().replace("https://t.me/", ""));
        } else {
            telegramLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dto.getInstagram())) {
            instagramView.setText(dto.getInstagram().replace("https://instagram.com/", ""));
        } else {
            instagramLayout.setVisibility(View.GONE);
        }

        //Load logo image
        try {
            // A missing logo leaves logoView untouched; loading errors are caught and printed, so
            // the listeners below are still attached.
            if (dto.getLogoImage() != null)
                ImageLoader.loadImage(getActivity(), logoView, dto.getLogoImage().getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Initialize listeners
        instagramView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUrl(mainActivity, dto.getInstagram());
            }
        });
        telegramView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUrl(mainActivity, dto.getTelegram());
            }
        });
        clubUrlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openUrl(mainActivity, dto.getClubUrl());
            }
        });
    }
}
