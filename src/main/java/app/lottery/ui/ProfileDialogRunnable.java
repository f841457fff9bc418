/*
 * Runnable that, when run, asks the held profile fragment's main activity to show a new
 * edit-profile fragment.
 */
package app.lottery.ui;

    public class ProfileDialogRunnable implements Runnable {
        public final  ProfileTabsFragmentBase profileFragment;

        public ProfileDialogRunnable(ProfileTabsFragmentBase profileFragment) {

            this.profileFragment = profileFragment;
        }

        @Override
        public void run() {

            // The string resource is looked up only when run executes, not when the runnable is
            // built.
            profileFragment.mainActivity.showFragment(true, new EditProfileFragment_(),null,true,1,profileFragment.getString(2131755009));
        }
}
