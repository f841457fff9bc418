package lib.filebrowser.core.callbacks;

import lib.filebrowser.core.Constants;

/**
 * Stand-in for the file browser library's ModeChangeListener: the screen's side of choice modes.
 */
public interface ModeChangeListener {
    void changeBottomNavMenu(Constants.ChoiceMode mode);

    void switchMode(Constants.ChoiceMode mode);

    void onActionModeFinished();

    void reloadAdapter();
}
