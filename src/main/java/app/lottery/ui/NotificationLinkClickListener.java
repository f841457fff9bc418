/*
 * Opens one notification's link when its view is clicked, passing the fragment's activity and
 * dto.getLink() to AppUtils.openUrl. The DTO is fixed at construction.
 */
package app.lottery.ui;

import android.view.View;

import app.ui.util.AppUtils;

import com.welmelio.nohsadonozda.model.NotificationSendJobDTO;

public class NotificationLinkClickListener implements View.OnClickListener {
    public final NotificationFragmentBase fragment;
    public final NotificationSendJobDTO dto;

    public NotificationLinkClickListener(NotificationFragmentBase fragment, NotificationSendJobDTO dto) {
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(fragment.getActivity(), dto.getLink());
    }
}
