/*
 * Runs the home-screen walkthrough as a Runnable. It first records the hint as seen, then builds
 * four TapTarget highlights over bottom-bar tabs that share one typeface loaded from assets. It
 * starts them in order as a TapTargetSequence on the activity.
 */
package app.main.callbacks;

import android.graphics.Typeface;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import com.welmelio.nohsadonozda.MainActivity;
import com.welmelio.nohsadonozda.R;
import com.welmelio.nohsadonozda.model.PreferenceHandler;

import java.util.Collections;

/**
 * Shows the home screen hint sequence over the bottom bar tabs.
 */
public class TutorialStarter implements Runnable {
    public final MainActivity activity;


    public TutorialStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The hint is marked before anything is shown, so it counts as seen even if the sequence
        // is cancelled, in which case the listener does nothing.
        PreferenceHandler.setHintHome(true);
        activity.markHintsSeen();

        // The typeface is loaded once and set as the title, description and text typeface on every
        // target; createFromAsset throws if the asset path does not exist.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/iran_sans.ttf");
        TapTargetSequence seq = new TapTargetSequence(activity);
        // Each target anchors on the tab view returned by bottomBar.getTabWithId, so run() relies
        // on the bar already holding these tab ids.
        TapTarget accountTarget = TapTarget.forView(activity.bottomBar.getTabWithId(R.id.tab_account), "حساب کاربری", "در این بخش میتوانید اطلاعات کاربری و سوابق خود و را مشاهده نمایید ");
        accountTarget.titleTypeface(tf);
        accountTarget.descriptionTypeface(tf);
        accountTarget.textTypeface(tf);

        TapTarget lotteryTarget = TapTarget.forView(activity.bottomBar.getTabWithId(R.id.tab_lottery), "قرعه کشی های فعال", "در این بخش قرعه کشی های فعالی که می توانید در آن ها شرکت کنید را می بینید");
        lotteryTarget.titleTypeface(tf);
        lotteryTarget.descriptionTypeface(tf);
        lotteryTarget.textTypeface(tf);

        TapTarget chatTarget = TapTarget.forView(activity.bottomBar.getTabWithId(R.id.tab_chat), "صندوق پیام", "در این بخش میتوانید پیام های ارسالی و دریافتی خود از طرف  ۷۷۷ را مشاهده کنید");
        chatTarget.titleTypeface(tf);
        chatTarget.descriptionTypeface(tf);
        chatTarget.textTypeface(tf);

        TapTarget addLotteryTarget = TapTarget.forView(activity.bottomBar.getTabWithId(R.id.tab_list), "اضافه کردن قرعه کشی" , "در این بخش می توانید قرعه کشی خود را  ایجاد کرده و پس از تایید آن را بین دوستان خود به اشتراک بگذارید");
        addLotteryTarget.titleTypeface(tf);
        addLotteryTarget.descriptionTypeface(tf);
        addLotteryTarget.textTypeface(tf);
        // Only the last step gets these colour overrides; the first three keep their defaults.
        addLotteryTarget.dimColor(R.color.update_stroke);
        addLotteryTarget.outerCircleColor(R.color.amber_shadow);
        addLotteryTarget.targetCircleColor(R.color.black_overlay);
        addLotteryTarget.titleTextColor(android.R.color.white);
        addLotteryTarget.descriptionTextColor(android.R.color.white);

        // The display order follows this argument order: account, active lotteries, chat, then
        // adding a lottery.
        seq.targets(accountTarget, lotteryTarget, chatTarget, addLotteryTarget);
        // Two listener methods repeat the hint-seen marking, while onSequenceCanceled does nothing.
        seq.listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceFinish() {
                PreferenceHandler.setHintHome(true);
                activity.markHintsSeen();
            }

            @Override
            public void onSequenceCanceled(TapTarget step) {}

            @Override
            public void onSequenceStep(TapTarget step, boolean isForward) {
                PreferenceHandler.setHintHome(true);
                activity.markHintsSeen();
            }
        });
        seq.start();
    }
}
