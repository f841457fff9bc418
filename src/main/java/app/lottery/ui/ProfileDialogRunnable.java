package app.lottery.ui;

    /**
     * Opens the profile edit form, with a title from resources.
     */
    public class ProfileDialogRunnable implements Runnable {
        public final  ProfileFragment2 profileFragment;

        public ProfileDialogRunnable(ProfileFragment2 profileFragment) {

            this.profileFragment = profileFragment;
        }

        @Override
        public void run() {

            profileFragment.mainActivity.showFragment(true, new EditFormFragment(),null,true,1,profileFragment.getString(2131755009));
        }
}
