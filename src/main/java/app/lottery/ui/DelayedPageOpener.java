/*
 * When run, shows a new EditProfileFragment_ through the fragment's main activity, titled with a
 * string resource.
 */
package app.lottery.ui;

public class DelayedPageOpener implements Runnable {
    public final ProfileTabsFragmentBase fragment;

    public DelayedPageOpener(ProfileTabsFragmentBase fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mainActivity.showFragment(true, new EditProfileFragment_(), null, true, 1, fragment.getString(2131755009));
    }
}
